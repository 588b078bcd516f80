/*
 * Lists the user's orders, filtered by a date range and a paid/unpaid tab, fetched through
 * MyPresenter. Startup is a chain: onMyCreate asks for the server time, and that response fills
 * the end date, sets the start date 92 days earlier, builds the date-picker dialog and runs the
 * first order query. Later queries come from the search button, the tabs and a returning detail
 * screen, and all reuse the current from, to and payStatus fields. Order responses refill the
 * single orderList instance the adapter shares, clearing it first, so an error or a failed status
 * leaves an empty list.
 */
package com.evtevio.guofang.view.my;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.OrderItemWo;
import com.evtevio.guofang.model.webhttp.wo.StandardTimeWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.itemdecoration.LinearLayoutItemDecoration;
import com.vondear.rxtools.RxTimeUtils;
import com.vondear.rxtools.view.dialog.RxDialogWheelYearMonthDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyOrderActivity extends BaseActivity implements BaseView, MyContract.OrderListView {



    /**
     * Paid filter sent with every order query: 0 for the unpaid tab, which is the default, and 1
     * for the paid tab.
     */
    Integer payStatus = 0;@BindView(R.id.tv_begin_date)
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
    @BindView(R.id.tv_un_pay)
    TextView tvUnPay;
    @BindView(R.id.tv_has_pay)
    TextView tvHasPay;
    /**
     * Date range as dash-separated year-month-day text; both stay null until the server time
     * response arrives, and the date picker overwrites them.
     */
    String from;
    String to;
    /**
     * Fixed query values passed unchanged with every order request; page starts equal to pageSize,
     * and nothing here changes either.
     */
    Integer orderType = -8;
    Integer pageSize = -1;
    Integer page = pageSize;
    List<OrderItemWo.DataBean> orderList = new ArrayList<>();
    MyRecyclerAdapter adapter;
    MyContract.Presenter presenter;
    //格式化日期选择器控件
    private RxDialogWheelYearMonthDay mRxDialogWheelYearMonthDay;
    /**
     * Which date the picker edits: 1 for the start date, 2 for the end date.
     */
    private int curDataSelectType = 1;
    /**
     * First year offered by the picker, one before the server year; year wheel indexes are years
     * minus this value.
     */
    int beginYear;

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("我的订单");
        presenter=new MyPresenter(this);
        presenter.addOrderListView(this);
        adapter = new MyRecyclerAdapter(orderList);
        rvList.addItemDecoration(new LinearLayoutItemDecoration(this));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrderActivity.this.curClickPosition=position;
                OrderItemWo.DataBean dataBean = orderList.get(position);
                // The detail screen reports back through onActivityResult under
                // REQUEST_CODE_GET_ORDER_DELETE_STATUS.
                MyOrderDetailsActivity.startForResult(MyOrderActivity.this, dataBean.getId(), REQUEST_CODE_GET_ORDER_DELETE_STATUS);
            }
        });
        // Server time comes first because both the default date range and the picker's year range
        // are built from it.
        presenter.postStandardTime(REQUEST_ACTION_POST_STANDARD_LIME, REQUEST_ACTION_POST_STANDARD_LIME);
    }

    private static final int REQUEST_ACTION_POST_ORDER_LIST = 1;
    private static final int REQUEST_ACTION_POST_STANDARD_LIME = 2;

    @OnClick({R.id.ll_begin_date, R.id.ll_end_date, R.id.btn_search, R.id.tv_un_pay, R.id.tv_has_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_begin_date:
                curDataSelectType=1;
                showRxDialogWheelYearMonthDay();
                break;
            case R.id.ll_end_date:
                curDataSelectType=2;
                showRxDialogWheelYearMonthDay();
                break;
            case R.id.btn_search:
                // Equal dates pass the check, so a one-day range is allowed; the query uses the
                // current tab's payStatus.
                if(isDateFromLessDateTo())
                presenter.postOrderList(REQUEST_ACTION_POST_ORDER_LIST,from,to,payStatus,orderType,pageSize,page);
                else
                    toastMsg("开始时间不能大于结束时间");
                break;
            case R.id.tv_un_pay:
                // Switching tabs highlights the chosen tab, sets payStatus and queries again at
                // once with the current dates.
                tvUnPay.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tvHasPay.setTextColor(ContextCompat.getColor(this, R.color.black));
                payStatus = 0;
                presenter.postOrderList(REQUEST_ACTION_POST_ORDER_LIST, from, to, payStatus, orderType, pageSize, page);
                break;
            case R.id.tv_has_pay:
                tvUnPay.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvHasPay.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                payStatus = 1;
                presenter.postOrderList(REQUEST_ACTION_POST_ORDER_LIST, from, to, payStatus, orderType, pageSize, page);
                break;
        }
    }

    /**
     * Parses both dates with the same pattern and compares milliseconds; returns true also when
     * they fall on the same day.
     */
    private boolean isDateFromLessDateTo(){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        return RxTimeUtils.string2Milliseconds(from,simpleDateFormat)<=
                RxTimeUtils.string2Milliseconds(to,simpleDateFormat);
    }

    @Override
    public void requestStart(Integer requestType) {
            showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestType, Throwable e) {
        // A failed request clears the list and refreshes the view before any toast, so stale
        // orders are not left on screen.
        closeLoadingDialog();
        orderList.clear();
        adapter.notifyDataSetChanged();
        if(isHandleThrowable(e))
            return;
        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer requestType) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(int requestType, OrderItemWo orderItemWo) {
        // Cleared before the status check: a status other than 1 shows an empty list along with
        // the failure toast, and null data with status 1 also ends empty.
        orderList.clear();
        if (orderItemWo.getStatus() == 1) {
            List<OrderItemWo.DataBean> data = orderItemWo.getData();
            if (data != null)
                orderList.addAll(data);
        } else {
            toastMsg("获取数据失败");
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void responseSuccess(int requestType, StandardTimeWo standardTimeWo) {
        to = standardTimeWo.getSysTime();
        from = get3MonthAgo(to);
        tvBeginDate.setText(from);
        tvEndDate.setText(to);
        initWheelYearMonthDayDialog();
        // Request type 1 here is the same value as REQUEST_ACTION_POST_ORDER_LIST.
        presenter.postOrderList(1, from, to, payStatus, orderType, pageSize, page);
    }

    private class MyRecyclerAdapter extends BaseQuickAdapter<OrderItemWo.DataBean, BaseViewHolder> {

        public MyRecyclerAdapter(List<OrderItemWo.DataBean> data) {
            super(R.layout.item_my_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderItemWo.DataBean item) {
            helper.setText(R.id.tv_order_code, item.getOrderCode());

            helper.setText(R.id.tv_price, "¥" + item.getSumPrice() + "元");
            helper.setText(R.id.tv_order_time, item.getOrderTime());
            TextView textView = helper.getView(R.id.tv_pay_status);
            // Paid orders get a gray label and unpaid ones a red label.
            if (item.isPayStatus()) {
                textView.setTextColor(ContextCompat.getColor(MyOrderActivity.this, R.color.deep_gray_2));
                textView.setText("已付款");
            } else {
                textView.setTextColor(ContextCompat.getColor(MyOrderActivity.this, R.color.red));
                textView.setText("未付款");
            }
        }
    }

    private static final int REQUEST_CODE_GET_ORDER_DELETE_STATUS = 1;

    public String get3MonthAgo(String cur) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long milliseconds = RxTimeUtils.string2Milliseconds(cur, simpleDateFormat);
        // 92 days in milliseconds: 60*60*24*92 = 7,948,800 seconds still fits in an int, and the
        // trailing long literal makes the final multiply long, giving 7,948,800,000, which an int
        // could not hold.
        long ninetyTwoDays = 60 * 60 * 24 * 92 * 1000l;
        return RxTimeUtils.milliseconds2String(milliseconds - ninetyTwoDays, simpleDateFormat);
    }

    private int curClickPosition=0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK){
            switch (requestCode) {
                case REQUEST_CODE_GET_ORDER_DELETE_STATUS:
                    // Only a true flag from the detail screen triggers a new query with the
                    // unchanged filters; the list itself is replaced when that response arrives.
                    boolean isNeedReflash = data.getBooleanExtra("INTENT_KEY_IS_NEED_REFLASH", false);
                    if(isNeedReflash) {
                        presenter.postOrderList(REQUEST_ACTION_POST_ORDER_LIST, from, to, payStatus, orderType, pageSize, page);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default: break;
            }

        }


    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_order;
    }

    /**
     * getYear, getMonth and getDate split on "-" and parse one part, so input must have three
     * numeric parts; month "03" parses to 3, and unpadded parts such as "3" work as well.
     */
    private int getYear(String time) {
        String[] split = time.split("-");
        return Integer.parseInt(split[0]);
    }

    private int getMonth(String time) {
        String[] split = time.split("-");
        return Integer.parseInt(split[1]);
    }

    private int getDate(String time) {
        String[] split = time.split("-");
        return Integer.parseInt(split[2]);
    }

    private void initWheelYearMonthDayDialog() {
        String time = to;
        int year = getYear(time);
        // The picker spans two years, beginYear and the server year, and item 1, the server year,
        // is preselected.
        beginYear = year-1;
        mRxDialogWheelYearMonthDay = new RxDialogWheelYearMonthDay(this, beginYear, year);
        mRxDialogWheelYearMonthDay.getYear().setCurrentItem(1);
        mRxDialogWheelYearMonthDay.getTv_sure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month and day are joined without zero padding, and the text replaces from or to
                // according to curDataSelectType; nothing is queried until search or a tab is
                // pressed.
                String time = mRxDialogWheelYearMonthDay.getSelectorYear() + "-" + mRxDialogWheelYearMonthDay.getSelectorMonth() + "-"
                        + mRxDialogWheelYearMonthDay.getSelectorDay();
                if(curDataSelectType==1) {
                    MyOrderActivity.this.from = time;
                    MyOrderActivity.this.tvBeginDate.setText(time);
                }
                else if(curDataSelectType==2) {
                    MyOrderActivity.this.to = time;
                    MyOrderActivity.this.tvEndDate.setText(time);
                }
                mRxDialogWheelYearMonthDay.cancel();
            }
        });
        mRxDialogWheelYearMonthDay.getTv_cancle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRxDialogWheelYearMonthDay.cancel();
            }
        });
    }

    private void showRxDialogWheelYearMonthDay() {
        // Before the server time arrives the dialog does not exist, so taps on the date fields do
        // nothing.
        if (mRxDialogWheelYearMonthDay == null)
            return;
        String curTime;
        if(curDataSelectType==1)
            curTime= (String) tvBeginDate.getText();
        else curTime= (String) tvEndDate.getText();
        // Wheels are zero-based: a date in beginYear maps to year index 0 and one in the server
        // year to 1; month 3 maps to index 2 and day 15 to index 14.
        mRxDialogWheelYearMonthDay.getYear().setCurrentItem(getYear(curTime)-beginYear);
        mRxDialogWheelYearMonthDay.getMonth().setCurrentItem(getMonth(curTime) - 1);
        mRxDialogWheelYearMonthDay.getDay().setCurrentItem(getDate(curTime) - 1);
        mRxDialogWheelYearMonthDay.show();
    }
}
