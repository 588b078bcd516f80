/*
 * Shows a paged list of usage-log entries filtered by a begin and end date, fetched through
 * MyContract.Presenter. Startup first asks for the server time, and whether that answers or fails,
 * initDate sets the end date to it (or to the device date). It then sets the begin date 92 days
 * earlier, requests page 1, and builds the refresh footer, the list and the date-wheel dialog. The
 * search button restarts at page 1 and scrolling to the bottom loads the next page. Responses
 * replace or extend logList according to the action code they carry, and the fields from, to, page
 * and curDataSelectType are shared by the click handlers, the dialog and the callbacks.
 */
package com.evtevio.guofang.view.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.LogItemWo;
import com.evtevio.guofang.model.webhttp.wo.StandardTimeWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.view.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.vondear.rxtools.RxTimeUtils;
import com.vondear.rxtools.view.dialog.RxDialogWheelYearMonthDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyLogActivity extends BaseActivity implements BaseView, MyContract.UserLogListView, OnLoadmoreListener {
    @BindView(R.id.tv_begin_date)
    TextView tvBeginDate;
    @BindView(R.id.ll_begin_date)
    LinearLayout llBeginDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Begin and end dates as yyyy-MM-dd text; they are sent with every list request and mirrored
     * in tvBeginDate and tvEndDate.
     */
    String from;
    String to;
    MyRecyclerAdapter adapter;
    MyContract.Presenter presenter;

    /**
     * Rows asked for per request; page is 1-based, raised by onLoadmore before each request and
     * lowered again by requestError when that request fails.
     */
    Integer pageSize = 12;
    Integer page = 1;

    /**
     * Backing list handed to the adapter; responses change it in place and then notify the
     * adapter, so the adapter keeps seeing the same list object.
     */
    List<LogItemWo.DataBean> logList = new ArrayList<>();
    private RxDialogWheelYearMonthDay mRxDialogWheelYearMonthDay;
    /**
     * Which date the wheel dialog edits: 1 for begin, 2 for end; set by onViewClicked before the
     * dialog opens and read by the dialog's confirm button.
     */
    private int curDataSelectType = 1;

    /**
     * Action codes go out with each presenter call and come back in the callbacks, which branch on
     * them.
     */
    private static final int REQUEST_ACTION_POST_USER_LOG_LIST_FIRST = 1;
    private static final int REQUEST_ACTION_POST_USER_LOG_LIST_MORE = 2;
    private static final int REQUEST_ACTION_POST_GET_SRV_TIME = 3;
    /**
     * First year on the year wheel; wheel index is year minus BEGIN_YEAR, so a year three past it
     * selects item 3.
     */
    private static final int BEGIN_YEAR = 2017;

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);

        showToolbar("使用日志");

        presenter = new MyPresenter(this);
        presenter.addUserLogListView(this);

        // The log list is not requested here; it waits for initDate, which both the server-time
        // success and its error path call.
        presenter.postStandardTime(REQUEST_ACTION_POST_GET_SRV_TIME, 2);
    }

    /**
     * Has to run before any click, load-more or dialog use, since it creates the adapter and the
     * wheel dialog and fills from and to.
     */
    private void initDate(String endTime) {
        this.to = endTime;
        this.from = get3MonthAgo(to);

        tvBeginDate.setText(from);
        tvEndDate.setText(to);

        presenter.postUserLogList(REQUEST_ACTION_POST_USER_LOG_LIST_FIRST, from, to, pageSize, page);

        initRefreshLayout();
        initRecyclerView();

        initWheelYearMonthDayDialog();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnLoadmoreListener(this);

        // Being a static setter, this sets the default footer for SmartRefreshLayout in general,
        // not only for this layout.
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setBackgroundResource(android.R.color.white);
                classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);

                return classicsFooter;
            }
        });
    }

    private void initRecyclerView() {
        adapter = new MyRecyclerAdapter(logList);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_log;
    }

    /**
     * Binds each entry's time and description into item_my_log, below one header row inflated from
     * heard_my_log.
     */
    private class MyRecyclerAdapter extends BaseQuickAdapter<LogItemWo.DataBean, BaseViewHolder> {
        public MyRecyclerAdapter(List<LogItemWo.DataBean> data) {
            super(R.layout.item_my_log, data);

            addHeardView();
        }

        @Override
        protected void convert(BaseViewHolder helper, LogItemWo.DataBean item) {
            // The header takes adapter position 0, so the first log row shows 1, the second 2, and
            // so on.
            helper.setText(R.id.tv_position, String.valueOf(helper.getAdapterPosition()));
            helper.setText(R.id.tv_add_time, item.getAddTime());
            helper.setText(R.id.tv_describe, item.getDescribe());
        }

        private void addHeardView() {
            // Inflated with a null parent, so the layout params of the XML root are not applied.
            View view = LayoutInflater.from(MyLogActivity.this).inflate(R.layout.heard_my_log, null);

            addHeaderView(view);
        }
    }

    @OnClick({R.id.btn_search, R.id.ll_begin_date, R.id.ll_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Equal dates pass; a begin date after the end date only shows a toast and sends
                // nothing.
                if (isDateFromLessDateTo()) {
                    // Reset so a new search starts from page 1, and the FIRST action makes the
                    // response replace logList instead of appending.
                    this.page = 1;
                    presenter.postUserLogList(REQUEST_ACTION_POST_USER_LOG_LIST_FIRST, from, to, pageSize, page);
                } else {
                    toastMsg("开始时间不能大于结束时间");
                }

                break;
            case R.id.ll_begin_date:
                this.curDataSelectType = 1;

                showRxDialogWheelYearMonthDay();
                break;
            case R.id.ll_end_date:
                this.curDataSelectType = 2;

                showRxDialogWheelYearMonthDay();
                break;
        }
    }

    /**
     * Parses both dates with the same yyyy-MM-dd pattern and compares milliseconds; true when from
     * is on or before to.
     */
    private boolean isDateFromLessDateTo() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long milliseconds1 = RxTimeUtils.string2Milliseconds(from, simpleDateFormat);
        long milliseconds2 = RxTimeUtils.string2Milliseconds(to, simpleDateFormat);

        return milliseconds1 <= milliseconds2;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        presenter.postUserLogList(REQUEST_ACTION_POST_USER_LOG_LIST_MORE, from, to, pageSize, page);
    }

    @Override
    public void requestStart(Integer action) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer action, Throwable e) {
        closeLoadingDialog();

        // If the server time cannot be fetched, the device's current date is used so the screen
        // still initializes.
        if (action == REQUEST_ACTION_POST_GET_SRV_TIME) {
            String date = RxTimeUtils.getCurrentDateTime("yyyy-MM-dd");
            initDate(date);
        } else {
            // Undoes the increment from onLoadmore: if page 2 fails, page goes back to 1 and the
            // next scroll asks for 2 again.
            if (action == REQUEST_ACTION_POST_USER_LOG_LIST_MORE) {
                page--;
            }
            refreshLayout.finishLoadmore();
        }

        if (isHandleThrowable(e)) {
            return;
        }

        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer action) {
        closeLoadingDialog();

        // Runs after every action, so any running load-more spinner is stopped here as well.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void responseSuccess(int action, LogItemWo wo) {
        // Only status 1 counts as success; with null data the list and adapter stay as they were.
        if (wo.getStatus() == 1) {
            List<LogItemWo.DataBean> data = wo.getData();

            if (data != null) {
                if (action == REQUEST_ACTION_POST_USER_LOG_LIST_FIRST) {
                    logList.clear();
                    logList.addAll(data);
                } else if (action == REQUEST_ACTION_POST_USER_LOG_LIST_MORE) {
                    logList.addAll(data);
                }

                adapter.notifyDataSetChanged();
            }
        } else {
            toastMsg("获取数据失败");
        }
    }

    @Override
    public void responseSuccess(int action, StandardTimeWo wo) {
        initDate(wo.getSysTime());
    }

    /**
     * Subtracts 3600000 × 24 × 92 = 7,948,800,000 ms from the parsed date, then formats the result
     * back to yyyy-MM-dd.
     */
    public String get3MonthAgo(String dateStr1) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long milliseconds1 = RxTimeUtils.string2Milliseconds(dateStr1, simpleDateFormat);

        // 92 days back
        long milliseconds2 = milliseconds1 - 3600000L * 24 * 92;

        return RxTimeUtils.milliseconds2String(milliseconds2, simpleDateFormat);
    }

    private void initWheelYearMonthDayDialog() {
        // The year wheel spans BEGIN_YEAR up to the year of the end date at init time and starts
        // on that last year.
        int endYear = getYear(to);

        mRxDialogWheelYearMonthDay = new RxDialogWheelYearMonthDay(this, BEGIN_YEAR, endYear);
        mRxDialogWheelYearMonthDay.getCheckBox_day().setVisibility(View.GONE);

        mRxDialogWheelYearMonthDay.getYear().setCurrentItem(endYear - BEGIN_YEAR);

        mRxDialogWheelYearMonthDay.getTv_sure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked date only updates the field and its label; no request is sent until
                // search is pressed.
                String selectorDate = mRxDialogWheelYearMonthDay.getSelectorYear() + "-" + mRxDialogWheelYearMonthDay.getSelectorMonth() + "-" + mRxDialogWheelYearMonthDay.getSelectorDay();

                if(curDataSelectType == 1) {
                    MyLogActivity.this.from = selectorDate;
                    tvBeginDate.setText(selectorDate);
                } else if(curDataSelectType == 2) {
                    MyLogActivity.this.to = selectorDate;
                    tvEndDate.setText(selectorDate);
                }

                mRxDialogWheelYearMonthDay.cancel();
            }
        });

        mRxDialogWheelYearMonthDay.getTv_cancle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRxDialogWheelYearMonthDay.cancel();
            }
        });
    }

    /**
     * getYear, getMonth and getDate split a yyyy-MM-dd string on '-' and parse part 0, 1 or 2; too
     * few parts or non-digits make them throw.
     */
    private int getYear(String date) {
        String[] split = date.split("-");
        String year = split[0];

        return Integer.parseInt(year);
    }

    private int getMonth(String date) {
        String[] split = date.split("-");
        String month = split[1];

        return Integer.parseInt(month);
    }

    private int getDate(String date) {
        String[] split = date.split("-");
        String dateStr = split[2];

        return Integer.parseInt(dateStr);
    }

    /**
     * Puts the wheels on the date currently shown for the field being edited; month and day wheels
     * count from 0, so month 1 selects item 0.
     */
    private void showRxDialogWheelYearMonthDay() {
        String date;

        if (this.curDataSelectType == 1) {
            date = (String) tvBeginDate.getText();
        } else {
            date = (String) tvEndDate.getText();
        }

        mRxDialogWheelYearMonthDay.getYear().setCurrentItem(getYear(date) - BEGIN_YEAR);
        mRxDialogWheelYearMonthDay.getMonth().setCurrentItem(getMonth(date) - 1);
        mRxDialogWheelYearMonthDay.getDay().setCurrentItem(getDate(date) - 1);

        mRxDialogWheelYearMonthDay.show();
    }
}
