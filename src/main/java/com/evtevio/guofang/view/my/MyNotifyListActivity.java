/*
 * Shows a list of notification titles, taken either from a list handed over in the launch intent
 * or fetched through MyPresenter, and behaves differently depending on the origin key passed at
 * launch. With origin "login" it fetches only unread notices and, once they are dealt with, moves
 * on to HomeActivity. With origin "my" it fetches all notices and reloads after a detail screen
 * returns OK. Results arrive through the NotifyTitleListView callbacks, which refill the one list
 * instance the adapter shares, so every change to that list must be followed by a notify call.
 */
package com.evtevio.guofang.view.my;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.NotifyListWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.view.home.HomeActivity;
import com.evtevio.guofang.viewcommon.itemdecoration.LinearLayoutItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyNotifyListActivity extends BaseActivity implements BaseView, MyContract.NotifyTitleListView {


    /**
     * Request-type values for postNotifyList: 2 selects the full list (origin "my") and 1 the
     * unread list (origin "login").
     */
    private static final int REQUEST_ACTION_NOTIFY_TITLE_LIST_NOT_SEEN = 1;
    private static final int REQUEST_ACTION_NOTIFY_TITLE_LIST_ALL = 2;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MyContract.Presenter presenter;

    private MyRecyclerAdapader myRecyclerAdapader = null;
    private List<NotifyListWo.DataBean> dataBeanList = null;
    public static final String FROM_LOGIN = "login";
    public static final String FROM_MY = "my";
    private String from = null;
    /**
     * Request codes given to MyNotifyActivity; onActivityResult uses them to choose between
     * leaving for HomeActivity (1) and reloading the full list (2).
     */
    public static final int REQUEST_CODE_LOGIN_TIP = 1;
    public static final int REQUEST_CODE_MY = 2;

    public static final String INTENT_KEY_FROM = "INTENT_KEY_FROM";
    public static final String INTENT_KEY_DATA = "INTENT_KEY_DATA_BEAN";

    public static void start(Activity from, String key) {
        start(from, key, null);
    }

    /**
     * The list travels as a Serializable extra, so callers should pass a serializable List such as
     * ArrayList; a null list makes onMyCreate fetch from the server instead.
     */
    public static void start(Activity from, String key, List<NotifyListWo.DataBean> dataBeans) {
        Intent intent = new Intent(from, MyNotifyListActivity.class);
        intent.putExtra(INTENT_KEY_FROM, key);
        intent.putExtra(INTENT_KEY_DATA, (Serializable) dataBeans);
        from.startActivity(intent);
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("系统通知", true);
        presenter = new MyPresenter(this);
        presenter.addNotifyTitleListView(this);
        from = getIntent().getStringExtra(INTENT_KEY_FROM);
        // Unchecked cast of the extra written by start; it is null when the two-argument start was
        // used.
        List<NotifyListWo.DataBean> dataBeans = (List<NotifyListWo.DataBean>) getIntent().getSerializableExtra(INTENT_KEY_DATA);
        // The adapter holds this very list, so later code changes dataBeanList in place and calls
        // notifyDataSetChanged rather than replacing it.
        dataBeanList = new ArrayList<>();
        myRecyclerAdapader = new MyRecyclerAdapader(dataBeanList);

        myRecyclerAdapader.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches open the tapped notice; the request code chosen here decides what
                // onActivityResult does when the detail screen closes.
                if (from.equals(FROM_MY)) {
                    MyNotifyActivity.startForResult(MyNotifyListActivity.this,
                            myRecyclerAdapader.getData().get(position), REQUEST_CODE_MY);
                } else if (from.equals(FROM_LOGIN)) {
                    MyNotifyActivity.startForResult(MyNotifyListActivity.this,
                            myRecyclerAdapader.getData().get(position), REQUEST_CODE_LOGIN_TIP);
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new LinearLayoutItemDecoration(this));
        rvList.setAdapter(myRecyclerAdapader);

        // A passed-in list is shown as is with no request; otherwise the origin picks the full (2)
        // or unread-only (1) query, and an empty origin fetches nothing.
        if (dataBeans != null) {
            dataBeanList.addAll(dataBeans);
            myRecyclerAdapader.notifyDataSetChanged();
        } else {
            if (!TextUtils.isEmpty(from)) {
                if (from.equals(FROM_MY)) {
                    presenter.postNotifyList(REQUEST_ACTION_NOTIFY_TITLE_LIST_ALL, REQUEST_ACTION_NOTIFY_TITLE_LIST_ALL);
                } else if (from.equals(FROM_LOGIN)) {
                    presenter.postNotifyList(REQUEST_ACTION_NOTIFY_TITLE_LIST_NOT_SEEN, REQUEST_ACTION_NOTIFY_TITLE_LIST_NOT_SEEN);
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a login-origin detail screen the user goes on to HomeActivity whether it returned
        // OK or was cancelled; an OK from a my-origin detail reloads the full list so changes show
        // up.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOGIN_TIP:
                    startActivity(new Intent(this, HomeActivity.class));
                    this.finish();
                    break;
                case REQUEST_CODE_MY:
                    presenter.postNotifyList(REQUEST_ACTION_NOTIFY_TITLE_LIST_ALL, REQUEST_ACTION_NOTIFY_TITLE_LIST_ALL);
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_LOGIN_TIP:
                    startActivity(new Intent(this, HomeActivity.class));
                    this.finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_notify_list;
    }

    public class MyRecyclerAdapader extends BaseQuickAdapter<NotifyListWo.DataBean, BaseViewHolder> {
        public MyRecyclerAdapader(List<NotifyListWo.DataBean> data) {
            super(R.layout.item_my_notify_title, data);
            // The header is inflated without a parent and takes adapter position 0, ahead of all
            // items.
            View headerView = LayoutInflater.from(MyNotifyListActivity.this).inflate(R.layout.heard_my_notify_title, null);
            setHeaderView(headerView);
        }

        @Override
        protected void convert(BaseViewHolder helper, NotifyListWo.DataBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_fb_time, item.getSimpleFbTime());
            // Layout position counts the header, so the first notice shows "1", the second "2",
            // and so on.
            helper.setText(R.id.tv_position, helper.getLayoutPosition() + "");
        }
    }

    @Override
    protected void onTopLeftBackPressListener(View view) {
        // Leaving a login-origin list starts HomeActivity before this screen finishes.
        if (from.equals(FROM_LOGIN)) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        MyNotifyListActivity.this.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (from.equals(FROM_LOGIN)) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        MyNotifyListActivity.this.finish();
    }

    //api回调
    @Override
    public void requestStart(Integer requestType) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestType, Throwable e) {
        closeLoadingDialog();
        // When isHandleThrowable reports the error as handled, the generic busy-server toast is
        // skipped.
        if (isHandleThrowable(e))
            return;
        toastMsg("服务器繁忙，请稍候再试");
    }

    @Override
    public void requestComplete(Integer requestType) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(Integer requestType, NotifyListWo notifyListWo) {
        // Without an origin there is no rule for showing results, so they are dropped; only status
        // 1 with non-null data changes anything.
        if (TextUtils.isEmpty(from))
            return;
        switch (notifyListWo.getStatus()) {
            case 1:
                if (notifyListWo.getData() == null)
                    break;
                else if (from.equals(FROM_MY)) {
                    dataBeanList.clear();
                    dataBeanList.addAll(notifyListWo.getData());
                    myRecyclerAdapader.notifyDataSetChanged();
                } else if (from.equals(FROM_LOGIN)) {
                    // Login flow by unread count: 0 goes straight to HomeActivity and finishes, 1
                    // opens that notice directly with the login request code, and 2 or more are
                    // listed for the user to pick from.
                    List<NotifyListWo.DataBean> needReadData = new ArrayList<>();
                    needReadData.addAll(notifyListWo.getData());
                    if (needReadData.size() == 0) {
                        startActivity(new Intent(this, HomeActivity.class));
                        this.finish();
                        break;
                    } else if (needReadData.size() == 1) {
                        MyNotifyActivity.startForResult(this,
                                notifyListWo.getData().get(0), REQUEST_CODE_LOGIN_TIP);
                    } else {

                        dataBeanList.clear();
                        dataBeanList.addAll(notifyListWo.getData());
                        myRecyclerAdapader.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }
}
