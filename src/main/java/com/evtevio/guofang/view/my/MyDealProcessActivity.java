/*
 * Lists the user's tasks page by page and, when a finished task is tapped, runs a chain of server
 * calls ending on that task's result screen. The tap asks for user info. Without a usable card,
 * the card list is fetched only to pick a message. An unpaid task goes through password, code or
 * direct payment, and a paid one fetches its results. Row taps, pay dialogs and responses share
 * curClickTaskId, TaskID and unpay. The loading dialog opened at the start of a chain stays up
 * through the follow-up calls and is closed by the response that ends it.
 */
package com.evtevio.guofang.view.my;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.BrandItemInfoWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.TaskWo;
import com.evtevio.guofang.model.webhttp.wo.UserCardListWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.brand.BrandContract;
import com.evtevio.guofang.presenter.brand.BrandPresenter;
import com.evtevio.guofang.utils.MD5Uitl;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.view.distinguish.DistinguishResultListActivity;
import com.evtevio.guofang.viewcommon.dialog.TaskPayDialog;
import com.evtevio.guofang.viewcommon.itemdecoration.LinearLayoutItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyDealProcessActivity extends BaseActivity implements BaseView, BrandContract.MyDealProcessView, OnLoadmoreListener {
    /**
     * Request codes echoed back by the presenter; they decide which requests open the loading
     * dialog, whether a failed page is rolled back and how a shared response type is handled.
     */
    private static final int REQUEST_ACTION_POST_TASK_LIST_FIRST = 1;
    private static final int REQUEST_ACTION_POST_TASK_LIST_MORE = 2;
    private static final int REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID = 3;
    private static final int REQUEST_ACTION_POST_USER_INFO = 4;
    private static final int REQUEST_ACTION_POST_USER_CARD_LIST = 5;
    private static final int REQUEST_ACTION_POST_TASK_PAY_CODE = 6;
    private static final int REQUEST_ACTION_POST_TASK_PAY = 7;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    BrandContract.Presenter presenter;
    Integer TaskID;
    /**
     * Page is 1-based and grows by one per load-more; BeginRow and EndRow never change, so every
     * result query asks for rows 1 through 20.
     */
    Integer pageSize = 20;
    Integer page = 1;
    String SortType = "";
    Integer BeginRow = 1;
    Integer EndRow = pageSize;
    private List<TaskWo.DataBean.TaskListBean> taskBeanList = new ArrayList();
    private MyDealProcessActivity.MyRecyclerAdapter recyclerAdapter;
    /**
     * Id of the last tapped row; the pay dialogs and pay response read it when they fire, not when
     * they were built.
     */
    private Integer curClickTaskId = 0;
    /**
     * Server text of unpaid task ids: a task counts as unpaid while String.valueOf its id is
     * contained in it, and a successful payment removes that text.
     */
    private String unpay;
    /**
     * Each pay dialog is built on first use and reused afterwards.
     */
    private TaskPayDialog passwordTaskPayDialog = null;
    private TaskPayDialog validCodeTaskPayDialog = null;

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("未查看或处理中的任务");
        presenter = new BrandPresenter(this);
        presenter.addMyDealProcessView(this);
        // Only the first page is requested here; the adapter is built when that page arrives.
        presenter.postTaskList(REQUEST_ACTION_POST_TASK_LIST_FIRST, pageSize, page);

        refreshLayout.setOnLoadmoreListener(this);
        // A static setting on SmartRefreshLayout, so this white ClassicsFooter with a scaling
        // spinner becomes the default beyond this screen.
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setBackgroundResource(android.R.color.white);
                footer.setSpinnerStyle(SpinnerStyle.Scale);
                return footer;
            }
        });
    }

    /**
     * Called on every non-empty first page, so it builds a fresh adapter over the shared
     * taskBeanList each time.
     */
    private void initRecyclerView() {
        recyclerAdapter = new MyDealProcessActivity.MyRecyclerAdapter(taskBeanList);
        recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is recorded on every tap, but only finished ("完成") tasks go on to fetch
                // user info; a task still in progress does nothing more.
                curClickTaskId = taskBeanList.get(position).getTaskID();
                if (taskBeanList.get(position).getState().equals("完成")) {

                    TaskID = taskBeanList.get(position).getTaskID();
                    presenter.postUserInfo(REQUEST_ACTION_POST_USER_INFO);
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new LinearLayoutItemDecoration(this));
        rvList.setAdapter(recyclerAdapter);
    }

    @Override
    public void requestStart(Integer requestCode) {
        // Only the first page, user info and the two payment requests open the dialog; load-more
        // uses the footer spinner, and the card-list and result queries run while a dialog from
        // earlier in the chain is still up.
        if(requestCode==REQUEST_ACTION_POST_USER_INFO){
            showLoadingDialog();
        }
        else if (requestCode == REQUEST_ACTION_POST_TASK_LIST_FIRST){
            showLoadingDialog();
        }
        else if (requestCode == REQUEST_ACTION_POST_TASK_PAY_CODE){
            showLoadingDialog();
        }
        else if (requestCode == REQUEST_ACTION_POST_TASK_PAY){
            showLoadingDialog();
        }
    }

    @Override
    public void requestError(Integer requestCode, Throwable e) {
        closeLoadingDialog();
        // Rolls back the bump from onLoadmore: after page 2 fails, page is 1 again, and the next
        // load-more asks for page 2 once more.
        if (requestCode == REQUEST_ACTION_POST_TASK_LIST_MORE) {
            page = page - 1;
        }
        // Stopped before the handled-error check, so the footer does not keep spinning on either
        // path.
        refreshLayout.finishLoadmore();
        if (isHandleThrowable(e)) {
            return;
        }
        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer requestCode) {
        // Only the footer stops here; each response handler closes the loading dialog itself, so
        // it can stay open across a follow-up call.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void responseSuccess(int requestCode, TaskWo response) {
        if (response.getStatus() == 1) {
            // Replaced by every successful page, so it holds what the latest page response sent.
            unpay = response.getUnpay();
            List<TaskWo.DataBean.TaskListBean> taskList = response.getData().getTaskList();
            // A missing or empty page turns load-more off; an empty first page leaves the existing
            // rows as they were.
            if (taskList == null) {
                refreshLayout.setLoadmoreFinished(true);
            } else {
                if (taskList.size() == 0) {
                    refreshLayout.setLoadmoreFinished(true);
                } else if (requestCode == REQUEST_ACTION_POST_TASK_LIST_FIRST) {
                    taskBeanList.clear();
                    taskBeanList.addAll(taskList);
                    initRecyclerView();
                } else if (requestCode == REQUEST_ACTION_POST_TASK_LIST_MORE) {
                    taskBeanList.addAll(taskList);
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        } else {
            toastMsg("获取任务列表失败");
        }
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(int requestCode, UserInfoWo response) {
        if (response.getStatus() == 1) {
            UserInfoWo.UserInfoBean.UserCardBean userCard = response.getUserInfo().getUserCard();
            // With no card or a type 0 card there is no payment; the card list is fetched only to
            // choose which message to show.
            if (userCard == null || userCard.getCardType() == 0) {
                presenter.postUserCardList(REQUEST_ACTION_POST_USER_CARD_LIST, 2, -1, -1);
            } else {
                // Unpaid tasks pay by the card's validation method: 0 asks for a password, 1 for a
                // verification code, and 2 pays at once with an empty credential.
                if (unpay.contains(String.valueOf(curClickTaskId))) {
                    int payType = userCard.getValidMethod();
                    if (payType == 0) {
                        // The loading dialog is closed before a pay dialog opens; for method 2 it
                        // stays up through the pay request.
                        closeLoadingDialog();
                        showPasswordTaskPayDialog();
                    } else if (payType == 1) {
                        closeLoadingDialog();
                        showValidCodeTaskPayDialog();
                    } else if (payType == 2) {
                        presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, curClickTaskId, "");
                    }
                } else {
                    // Already paid tasks go straight to the result query for TaskID.
                    presenter.postSearchResultByTaskID(REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID, TaskID, SortType, BeginRow, EndRow, 1, 1);
                }
            }
        } else {
            closeLoadingDialog();
            toastMsg("获取用户详情失败");
        }
    }

    @Override
    public void responseSuccess(int requestCode, UserCardListWo response) {
        if (response.getStatus() == 1) {
            List<UserCardListWo.DataBean> dataBeans = response.getData();
            // No cards leads to a prompt to buy one; a non-empty list leads to a prompt to
            // activate one.
            if (dataBeans == null) {
                toastMsg("当前国方卡已过期，请前往 我的-购国方卡 购卡");
            } else if (dataBeans.size() == 0) {
                toastMsg("当前国方卡已过期，请前往 我的-购国方卡 购卡");
            } else {
                toastMsg("当前国方卡已过期，请前往 我的-用卡管理 激活卡");
            }
        } else {
            toastMsg("获取获取用户的国方卡信息失败");
        }
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(int requestCode, StatusWo response) {
        // The same response type serves both the code request and the payment, so the request code
        // decides the handling.
        if (requestCode == REQUEST_ACTION_POST_TASK_PAY_CODE) {
            if (response.getStatus() == 1) {
                toastMsg("成功发送支付验证码");
            } else {
                toastMsg("发送支付验证码失败");
            }
            closeLoadingDialog();
        } else if (requestCode == REQUEST_ACTION_POST_TASK_PAY) {
            if (response.getStatus() == 1) {
                // Removing the paid id makes a later tap on this task skip payment; the result
                // query then runs with the loading dialog still open.
                unpay = unpay.replace(String.valueOf(curClickTaskId), "");
                presenter.postSearchResultByTaskID(REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID, TaskID, SortType, BeginRow, EndRow, 1, 1);
            } else {
                toastMsg("支付失败");
                closeLoadingDialog();
            }
        }
    }

    @Override
    public void responseSuccess(int requestCode, BrandItemInfoWo response) {
        LogUtils.d(response);
        if (response.getStatus() == 1) {
            List<BrandItemInfoWo.DataBean.ResultBean> resultBeanList = response.getData().getResult();
            // A null or empty result list only shows a message; otherwise the whole response and
            // TaskID go to the result list screen.
            if (resultBeanList == null) {
                toastMsg("没对应的查询结果");
            } else if (resultBeanList.size() == 0) {
                toastMsg("没对应的查询结果");
            } else {
                DistinguishResultListActivity.start(this, response, TaskID);
            }
        } else {
            toastMsg("获取任务详情失败");
        }
        closeLoadingDialog();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advanced before the request so requestError can undo it on failure.
        page = page + 1;
        presenter.postTaskList(REQUEST_ACTION_POST_TASK_LIST_MORE, pageSize, page);
    }

    private void showPasswordTaskPayDialog() {
        if (passwordTaskPayDialog == null) {
            passwordTaskPayDialog = new TaskPayDialog(MyDealProcessActivity.this, TaskPayDialog.STATUS_PASSWORD, new TaskPayDialog.OnSureClickListener() {
                @Override
                public void onSureClick(String text) {
                    // The password is sent as its MD5 value, while the code dialog sends the code
                    // exactly as typed.
                    presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, curClickTaskId, MD5Uitl.getMd5Value(text));
                    passwordTaskPayDialog.dismiss();
                }
            });
        }
        passwordTaskPayDialog.show();
    }

    private void showValidCodeTaskPayDialog() {
        if (validCodeTaskPayDialog == null) {
            validCodeTaskPayDialog = new TaskPayDialog(MyDealProcessActivity.this, TaskPayDialog.STATUS_VALID_CODE, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Asks the server to send a payment verification code; the response only shows
                    // a toast.
                    presenter.postTaskPayCode(REQUEST_ACTION_POST_TASK_PAY_CODE);
                }
            }, new TaskPayDialog.OnSureClickListener() {
                @Override
                public void onSureClick(String text) {
                    presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, curClickTaskId, text);
                    validCodeTaskPayDialog.dismiss();
                }
            });
        }
        validCodeTaskPayDialog.show();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_deal_process;
    }

    private class MyRecyclerAdapter extends BaseQuickAdapter<TaskWo.DataBean.TaskListBean, BaseViewHolder> {
        public MyRecyclerAdapter(List<TaskWo.DataBean.TaskListBean> data) {
            super(R.layout.item_my_deal_process, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskWo.DataBean.TaskListBean item) {
            String state = item.getState();
            TextView tvStatus = helper.getView(R.id.tv_status);
            // Finished rows show "查看>" on the primary background and every other state shows
            // "正在处理" in orange, matching which rows react to taps.
            if (state.equals("完成")) {
                helper.setText(R.id.tv_status, "查看>");
                tvStatus.setBackgroundResource(R.drawable.selector_bg_primary_cor2_sol);
            } else {
                helper.setText(R.id.tv_status, "正在处理");
                tvStatus.setBackgroundResource(R.drawable.shape_bg_orange_cor2_sol);
            }
        }
    }
}
