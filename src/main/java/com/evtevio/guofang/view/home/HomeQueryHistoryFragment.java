/*
 * Shows the user's paged list of query tasks and opens the results of a finished task, paying for
 * it first when the task is listed as unpaid. Startup asks the presenter for user info. That
 * response either fetches the card list, which leads to a dialog pointing to recharge or card
 * management, or requests the first task page. Task pages fill taskBeanList, which the adapter
 * shares. A tap on a finished row may run a pay flow, then a result search whose non-empty answer
 * opens DistinguishResultListActivity. Request codes route the shared presenter callbacks, and
 * isCanClick blocks taps while a result search is running.
 */
package com.evtevio.guofang.view.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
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
import com.evtevio.guofang.view.BaseFragment;
import com.evtevio.guofang.view.distinguish.SearchResultListActivity;
import com.evtevio.guofang.view.distinguish.DistinguishResultListActivity;
import com.evtevio.guofang.view.my.MyCardManagerActivity;
import com.evtevio.guofang.view.my.MyRechargeActivity;
import com.evtevio.guofang.viewcommon.dialog.TaskPayDialog;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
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

public class HomeQueryHistoryFragment extends BaseFragment implements BaseView, BrandContract.MyDealProcessView, OnLoadmoreListener {

    /**
     * Request codes are passed to each presenter call and come back in requestStart, requestError
     * and responseSuccess, so these shared callbacks can tell which call answered; requestError
     * rolls back page only for LIST_MORE.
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

    /**
     * Task-list paging: page starts at 1, onLoadmore raises it before asking, and a failed
     * LIST_MORE lowers it again so the next load-more asks for the same page.
     */
    Integer pageSize = SearchResultListActivity.PAGE_SIZE;
    Integer page = 1;
    /**
     * These four are fixed arguments of the result search by task id, so it always asks for rows 1
     * to PAGE_SIZE with an empty sort type.
     */
    String SortType = "";
    Integer BeginRow = 1;
    Integer EndRow = SearchResultListActivity.PAGE_SIZE;
    Integer dataType = 1;
    /**
     * Set when a finished row is tapped; read both by the direct search and by the search that
     * follows a successful payment, and passed on to the result screen.
     */
    Integer TaskID;

    Integer queryType = 0;

    BrandContract.Presenter presenter;

    private MyRecyclerAdapter recyclerAdapter;
    /**
     * The same list object is handed to the adapter, so the adapter sees later changes; the click
     * handler indexes it by adapter position.
     */
    private List<TaskWo.DataBean.TaskListBean> taskBeanList = new ArrayList<>();
    /**
     * Id of the last tapped finished task; the pay dialogs and the pay-success handler read it
     * when they fire, so it decides which task gets paid.
     */
    private Integer curClickTaskId = 0;
    /**
     * False while a result search is pending, so repeated taps don't start a second search; each
     * request's complete or error callback sets it back to true.
     */
    private boolean isCanClick = true;

    /**
     * Created on first use and then reused for every later payment.
     */
    private TaskPayDialog passwordTaskPayDialog = null;
    private TaskPayDialog validCodeTaskPayDialog = null;
    /**
     * Text from the latest successful task-list response; a tap checks whether the task id's
     * decimal text appears in it, and a successful payment removes that text.
     */
    private String unpay;
    /**
     * Taken from the user-info response; its validMethod picks which pay flow a tap on an unpaid
     * task starts.
     */
    private UserInfoWo.UserInfoBean.UserCardBean userCard;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home_query_history;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(getActivity());
        presenter = new BrandPresenter(this);
        presenter.addMyDealProcessView(this);

        // User info comes first, because its card check decides whether the task list is loaded at
        // all.
        presenter.postUserInfo(REQUEST_ACTION_POST_USER_INFO);
    }

    @Override
    protected void initView() {
        // Scrolling to the end of the list calls onLoadmore on this fragment.
        refreshLayout.setOnLoadmoreListener(this);
        // The default footer creator is set on the class, not on refreshLayout, and is registered
        // each time initView runs.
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
     * Runs on each successful first page; the new adapter wraps taskBeanList, and clicks read from
     * that list.
     */
    private void initRecyclerView() {
        recyclerAdapter = new MyRecyclerAdapter(taskBeanList);
        recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps while a result search is pending.
                if (!isCanClick) return;
                curClickTaskId = taskBeanList.get(position).getTaskID();
                String state = taskBeanList.get(position).getState();

                // Only rows in the "完成" state react; other rows, drawn grey by convert, ignore
                // taps.
                if (state.equals("完成")) {
                    TaskID = taskBeanList.get(position).getTaskID();
                    queryType = taskBeanList.get(position).getQueryType();
                    // Paying comes before searching; each branch returns, so the search here runs
                    // only for tasks already paid. A validMethod other than 0, 1 or 2 does
                    // nothing.
                    if (unpay.contains(String.valueOf(curClickTaskId))) {
                        // An unpaid task is paid first, by the card's validMethod, as in MyDealProcessActivity.
                        int payType = userCard.getValidMethod();
                        if (payType == 0) {
                            showPasswordTaskPayDialog();
                        } else if (payType == 1) {
                            showValidCodeTaskPayDialog();
                        } else if (payType == 2) {
                            // Method 2 pays at once with an empty credential and shows no dialog.
                            presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, curClickTaskId, "");
                        }
                        return;
                    }
                    //数据直接查询填充列表 判断是否完成已完成
                    isCanClick = false;

                    presenter.postSearchResultByTaskID(REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID, TaskID, SortType, BeginRow, EndRow, dataType, 1);

                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.addItemDecoration(new LinearLayoutItemDecoration(getActivity()));
        rvList.setAdapter(recyclerAdapter);
    }

    // <editor-fold defaultstate="collapsed" desc="程序处理">

    @Override
    public void requestStart(Integer requestCode) {
        // Every request shows the loading dialog; a result search also blocks row taps from the
        // moment it starts.
        showLoadingDialog();
        if (requestCode == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID) isCanClick = false;
    }

    @Override
    public void requestError(Integer requestCode, Throwable throwable) {
        // Any failure reopens taps and stops the footer spinner. The generic toast appears only
        // when the base class's isHandleThrowable has not already dealt with the error.
        closeLoadingDialog();
        isCanClick = true;
        if (requestCode == REQUEST_ACTION_POST_TASK_LIST_MORE) {
            page = page - 1;
        }
        refreshLayout.finishLoadmore();
        if (isHandleThrowable(throwable)) return;
        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer requestCode) {
        // The loading dialog is not closed here; each responseSuccess closes it, or leaves it open
        // when it starts a follow-up request.
        refreshLayout.finishLoadmore();
        isCanClick = true;
    }

    @Override
    public void responseSuccess(int requestCode, TaskWo response) {

        // Status 1 means success. unpay is replaced by every successful page, including load-more
        // pages.
        if (response.getStatus() == 1) {
            unpay = response.getUnpay();
            List<TaskWo.DataBean.TaskListBean> taskList = response.getData().getTaskList();
            // A null or empty page leaves the list unchanged and marks load-more finished, so the
            // footer stops asking for further pages.
            if (taskList == null) {
                refreshLayout.setLoadmoreFinished(true);
            } else if (taskList.size() == 0) {
                refreshLayout.setLoadmoreFinished(true);
            } else {
                // The first page replaces the list and builds a new adapter, so the adapter exists
                // only after a first page with rows; later pages append and refresh it.
                if (requestCode == REQUEST_ACTION_POST_TASK_LIST_FIRST) {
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
        LogUtils.d("pwj test");
        LogUtils.d(response);
        // With no card, or a card whose cardType is 0, the card list is fetched instead of the
        // tasks. On failure the dialog is closed here, because no next request follows.
        if (response.getStatus() == 1) {
            userCard = response.getUserInfo().getUserCard();
            if (userCard == null || userCard.getCardType() == 0) {
                presenter.postUserCardList(REQUEST_ACTION_POST_USER_CARD_LIST, 2, -1, -1);
            } else {
                presenter.postTaskList(REQUEST_ACTION_POST_TASK_LIST_FIRST, pageSize, page);
            }
        } else {
            closeLoadingDialog();
            toastMsg("获取用户详情失败");
        }
    }

    @Override
    public void responseSuccess(int requestCode, UserCardListWo response) {
        // An empty card list leads to a dialog that opens MyRechargeActivity to buy a card. A
        // non-empty list leads to MyCardManagerActivity, with msg kept at its activation text.
        if (response.getStatus() == 1) {
            List<UserCardListWo.DataBean> listWoData = response.getData();
            if (listWoData == null) {
                toastMsg("获取获取用户的国方卡信息失败");
            } else {
                ToastDialog toastDialog;
                String msg = "当前国方卡已过期，请前往 我的-用卡管理 激活卡";
                if (listWoData.size() == 0) {
                    toastDialog = new ToastDialog(getActivity(), true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getActivity().startActivity(new Intent(getActivity(), MyRechargeActivity.class));
                            dialogInterface.dismiss();
                        }
                    });
                    msg = "当前国方卡已过期，请前往 我的-购国方卡 购卡";
                } else {
                    toastDialog = new ToastDialog(getActivity(), true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getActivity().startActivity(new Intent(getActivity(), MyCardManagerActivity.class));
                            dialogInterface.dismiss();
                        }
                    });
                }
                toastDialog.setTvContent(msg);
                toastDialog.show();
            }
        } else {
            toastMsg("获取获取用户的国方卡信息失败");
        }
        closeCountLoadingDialog();
    }

    @Override
    public void responseSuccess(int requestCode, StatusWo response) {

        // The send-code response only reports with a toast; the user still has to enter the code
        // and confirm.
        if (requestCode == REQUEST_ACTION_POST_TASK_PAY_CODE) {
            if (response.getStatus() == 1) {
                toastMsg("成功发送支付验证码");
            } else {
                toastMsg("发送支付验证码失败");
            }
            closeLoadingDialog();
        } else if (requestCode == REQUEST_ACTION_POST_TASK_PAY) {

            if (response.getStatus() == 1) {
                // The paid id's text is removed so the next tap on this task searches directly.
                // The search starts at once, and the loading dialog stays open until its response
                // arrives.
                unpay = unpay.replace(String.valueOf(curClickTaskId), "");
                presenter.postSearchResultByTaskID(REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID, TaskID, SortType, BeginRow, EndRow, dataType, 1);
            } else {
                toastMsg("支付失败");
                closeLoadingDialog();
            }
        }

    }

    @Override
    public void responseSuccess(int requestCode, BrandItemInfoWo response) {
        // The result screen opens only when the result list has at least one row; null and empty
        // both give the same toast.
        if (response.getStatus() == 1) {
            BrandItemInfoWo.DataBean data = response.getData();
            List<BrandItemInfoWo.DataBean.ResultBean> result = data.getResult();
            if (result == null) {
                toastMsg("没对应的查询结果");
            } else {
                if (result.size() == 0) {
                    toastMsg("没对应的查询结果");
                } else {
                    DistinguishResultListActivity.start(getActivity(), response, TaskID);
                }
            }
        } else {
            toastMsg("获取任务详情失败");
        }
        closeLoadingDialog();
    }

    // </editor-fold>

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Asks for the next page; requestError reverses the increment if the request fails.
        page = page + 1;
        presenter.postTaskList(REQUEST_ACTION_POST_TASK_LIST_MORE, pageSize, page);
    }

    /**
     * Binds each task to an item_my_deal_process row: the text, an image, and a background that
     * marks finished tasks.
     */
    private class MyRecyclerAdapter extends BaseQuickAdapter<TaskWo.DataBean.TaskListBean, BaseViewHolder> {
        public MyRecyclerAdapter(List<TaskWo.DataBean.TaskListBean> data) {
            super(R.layout.item_my_deal_process, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskWo.DataBean.TaskListBean item) {

            helper.setText(R.id.tv_content, item.getContent());
            String inputImgUrl = item.getInputImgUrl();
            ImageView trademark = helper.getView(R.id.iv_trademark);
            // An empty or null URL shows a placeholder drawable instead of starting a Glide load.
            if (TextUtils.isEmpty(inputImgUrl)) {
                trademark.setImageResource(R.drawable.word_no_photo);
            } else {
                Glide.with(getActivity()).load(inputImgUrl).into(trademark);
            }
            ViewGroup relativeLayout = helper.getView(R.id.my_relative_layout);
            String state = item.getState();
            // White marks the "完成" rows that the click handler accepts; every other state is light
            // grey.
            if (state.equals("完成")) {
                relativeLayout.setBackgroundColor(Color.WHITE);
            } else {
                relativeLayout.setBackgroundColor(Color.LTGRAY);
            }
        }
    }

    /**
     * The password is MD5-hashed before it goes to postTaskPay, and the dialog closes right after
     * the request is sent.
     */
    private void showPasswordTaskPayDialog() {
        if (passwordTaskPayDialog == null) {
            passwordTaskPayDialog = new TaskPayDialog(getActivity(), TaskPayDialog.STATUS_PASSWORD, new TaskPayDialog.OnSureClickListener() {
                @Override
                public void onSureClick(String password) {
                    presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, curClickTaskId, MD5Uitl.getMd5Value(password));
                    passwordTaskPayDialog.dismiss();
                }
            });
        }
        passwordTaskPayDialog.show();
    }

    /**
     * The first listener asks the presenter to send a pay code, whose response only shows a toast.
     * Confirming sends the entered code unhashed as the pay credential.
     */
    private void showValidCodeTaskPayDialog() {
        if (validCodeTaskPayDialog == null) {
            validCodeTaskPayDialog = new TaskPayDialog(getActivity(), TaskPayDialog.STATUS_VALID_CODE,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            presenter.postTaskPayCode(REQUEST_ACTION_POST_TASK_PAY_CODE);
                        }
                    }, new TaskPayDialog.OnSureClickListener() {
                @Override
                public void onSureClick(String validCode) {
                    presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, curClickTaskId, validCode);
                    validCodeTaskPayDialog.dismiss();
                }
            });
        }
        validCodeTaskPayDialog.show();
    }
}
