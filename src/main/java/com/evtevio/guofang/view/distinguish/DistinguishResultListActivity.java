/*
 * Shows a task's search results as a list or a three-column grid and pages through them 25 rows at
 * a time, switching among an A mode, a mix mode and a B mode held in modelState. Every results
 * request goes through postSearchResultByTaskId, which records the sort code and row window in
 * shared fields and picks the presenter call from modelState. The presenter's callbacks then route
 * on the echoed request action and on modelState. When a mix answer is not yet complete, its
 * downMsg becomes GwTaskID and MixModelLoadingDialog polls every 3000 ms through a Timer and a
 * main-thread Handler. Polling ends when the data is complete, when the user leaves the dialog, or
 * after ten polls without change. Both adapters sit on the one result list inside brandItemInfoWo,
 * so updates refill that list in place.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.BrandItemInfoWo;
import com.evtevio.guofang.model.webhttp.wo.GwCltTypeWo;
import com.evtevio.guofang.model.webhttp.wo.GwTaskIdWo;
import com.evtevio.guofang.model.webhttp.wo.ImageWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.TaskIDWo;
import com.evtevio.guofang.model.webhttp.wo.UserCardListWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.distinguish.DistinguishContract;
import com.evtevio.guofang.presenter.distinguish.DistinguishPresenter;
import com.evtevio.guofang.utils.CommonUtil;
import com.evtevio.guofang.utils.WechatUtil;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
import com.evtevio.guofang.viewcommon.popupwindow.PopupResultListFilter;
import com.evtevio.guofang.viewcommon.popupwindow.PopupSearchResultToolbarMenu;
import com.evtevio.mylibrary.LoadingDialog;
import com.evtevio.mylibrary.LoadingDialogBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the presenter's view for BrandItemInfoWo answers and as the listener for load-more,
 * the sort filter popup and the toolbar menu popup; the answer to the more-query request arrives
 * on moreQueryView instead.
 */
public class DistinguishResultListActivity extends BaseActivity implements BaseView,
        DistinguishContract.BrandItemView, DistinguishContract.SimulationView, OnLoadmoreListener,
        PopupResultListFilter.OnFilterClickLIstener,
        PopupSearchResultToolbarMenu.OnToolbarMenuClickListener {

    private PopupResultListFilter popupResultListFilter;
    private PopupSearchResultToolbarMenu popupSearchResultToolbarMenu;
    /**
     * Both decorations are kept so switchView can remove the other layout's decoration before
     * adding its own; without the removal, a divider and grid spacing would pile up after repeated
     * switches.
     */
    private RecycleViewDivider recycleViewDivider;
    private GridSpacingItemDecoration gridSpacingItemDecoration;

    public static final String INTENT_BUNDLE = "INTENT_BUNDLE";
    public static final String INTENT_KEY_BRAND_ITEM_INFO_WO = "INTENT_KEY_BrandItemInfoWo";
    public static final String INTENT_KEY_TASK_ID = "INTENT_KEY_TASK_ID";

    /**
     * Tags handed to every presenter call and echoed back to requestStart, responseSuccess and
     * requestError. FIRST marks a fresh first page or a poll and shows the loading dialog. MORE
     * appends, and on failure it moves the row window back one page. POST_SEARCH drives the count
     * progress bar.
     */
    private static final int REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST = 1;
    private static final int REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE = 2;
    private static final int REQUEST_ACTION_POST_TASK_ID = 3;
    private static final int REQUEST_ACTION_POST_SEARCH = 4;
    /**
     * Rows per page. onLoadmore moves both ends of the window by this much, so 1–25 becomes 26–50.
     * Each failed or empty load-more moves them back by the same amount, so the next attempt asks
     * for 26–50 again.
     */
    public static final Integer PAGE_SIZE = 25;
    /**
     * Progress dialog for REQUEST_ACTION_POST_SEARCH, made on first use and reused; startInterval
     * writes its text.
     */
    private LoadingDialogBar loadingDialogBar;
    @BindView(R.id.tv_switch_view)
    TextView tvSwitchView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_sort_type_more)
    TextView tvSortTypeMore;
    @BindView(R.id.tv_menu_right)
    TextView tvMenuRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_a_model)
    TextView tvAModel;
    @BindView(R.id.tv_mix_model)
    TextView tvMixModel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Both adapters are built on brandItemInfoWo's result list, and only the one chosen by
     * curIsShowListView is attached. myGridAdapter stays null until the first switch to grid.
     */
    private MyGridAdapter myGridAdapter;
    private MyListAdapter myListAdapter;
    /**
     * Every notifyDataSetChanged or addData call checks this flag, so the call reaches the
     * attached adapter.
     */
    private boolean curIsShowListView = true;
    private DistinguishContract.Presenter presenter;
    /**
     * Simulated-progress state used only by startInterval: elapsed milliseconds, the time since
     * the last dot toggle, and whether four dots are shown.
     */
    private long timeCount = 0;
    private long periodCount = 0;
    private boolean isFourPoint = false;
    private BrandItemInfoWo brandItemInfoWo;
    /**
     * Read from the intent, 0 when absent; it is sent as a number for A mode and as text for mix
     * mode.
     */
    Integer TaskID;
    /**
     * Taken from the downMsg of a mix answer that is not yet complete; while it is empty, B-mode
     * requests are not sent.
     */
    String GwTaskID;
    /**
     * Sort code of the last request, reused by onLoadmore. Values used in this class include "0"
     * and "9", plus whatever code the filter popup sends.
     */
    String SortType;
    /**
     * Window of the last requested page. It is written by postSearchResultByTaskId and moved back
     * by workWithData when a B page comes back empty. initData sets it to end at the rows the
     * caller fetched (a search may ask for 20 rows, a task's first page holds 25).
     */
    Integer BeginRow = 1;
    Integer EndRow = PAGE_SIZE;
    /**
     * AMODEL and MIXMODEL show results, and MIXMODEL_CHECK_IS_COMPLETE waits for the first mix
     * answer. BMODEL_LOADING and MIXMODEL_LOADING are the polling phases, and BMODEL shows B
     * pages. BMODEL_COMPLETE_AND_WAITING_MIXMODEL follows a B load-more whose state reads "完成".
     * Every state except AMODEL highlights the mix tab.
     */
    private State modelState = State.AMODEL;
    /**
     * Set on each postSearchResultByTaskId call, load-more included; the Handler's polls call the
     * presenter directly and leave it unchanged.
     */
    private boolean isLoadingData = false;
    private boolean isForceShowBModeData = false;
    /**
     * Set by MixModelLoadingDialog.refresh once the B data is far enough along; the dialog's
     * commit button does nothing until it is true.
     */
    private boolean isFirstBModelDataCompleted = false;
    /**
     * Remembers that a mix answer arrived complete, so a later tap on the mix tab goes straight to
     * MIXMODEL instead of the check state.
     */
    private boolean isMixModelDataCompleted = false;
    /**
     * Made on first use and reused; showMixModelCompleteDialog and showMixModelTimeoutDialog
     * instead build a new ToastDialog on each call.
     */
    private ToastDialog mixModelDialog = null;
    private ToastDialog bModelLoadingDialog2 = null;
    private MixModelLoadingDialog mixModelLoadingDialog = null;
    private ModelConfirmDialog modelConfirmDialog = null;
    /**
     * Receives the Timer's poll ticks. handleMessage reads modelState when a tick arrives, so a
     * state changed in the meantime stops the poll.
     */
    private Handler modelHander = null;

    /**
     * The BrandItemInfoWo must carry data with a result list, because initData and onMyCreate read
     * getData().getResult() without null checks. The list's size also sets the starting row
     * window.
     */
    public static void start(Activity activity, BrandItemInfoWo brandItemInfoWo, Integer TaskID) {
        Intent intent = new Intent(activity, DistinguishResultListActivity.class);
        intent.putExtra(INTENT_KEY_BRAND_ITEM_INFO_WO, brandItemInfoWo);
        intent.putExtra(INTENT_KEY_TASK_ID, TaskID);
        activity.startActivity(intent);
    }

    private enum State {
        AMODEL, BMODEL, MIXMODEL, BMODEL_LOADING, MIXMODEL_LOADING, BMODEL_COMPLETE_AND_WAITING_MIXMODEL, MIXMODEL_CHECK_IS_COMPLETE
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_result_list;
    }

    @Override
    protected void onMyCreate() {
        // Views must be bound before initListView, initCountView and refreshTextColor touch them
        // further down.
        ButterKnife.bind(this);
        // Runs before the list is set up because initListView and initCountView read
        // brandItemInfoWo.
        initData();
        // The click handler reads popupSearchResultToolbarMenu only when tapped, and by then the
        // lines below have created it.
        showToolbarMenuRight("查询结果", true, "更多", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupSearchResultToolbarMenu.showPopupWindow(tvMenuRight);
            }
        });
        popupResultListFilter = new PopupResultListFilter(this);
        popupResultListFilter.setOnFilterClickLIstener(this);
        popupSearchResultToolbarMenu = new PopupSearchResultToolbarMenu(this);
        popupSearchResultToolbarMenu.setOnToolbarMenuClickListener(this);
        recycleViewDivider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL);
        gridSpacingItemDecoration = new GridSpacingItemDecoration(3, 4, false);
        // Two listeners are registered: this activity for BrandItemInfoWo answers, and
        // moreQueryView for the TaskIDWo answer to the more-query menu item.
        presenter = new DistinguishPresenter(this);
        presenter.addBrandItemViewListener(this);
        presenter.addCommonViewListener(moreQueryView);
        //设置默认显示列表
        initListView();
        initCountView(brandItemInfoWo.getData().getICount(), brandItemInfoWo.getData().getResult().size());
        refreshTextColor();
        refreshLayout.setOnLoadmoreListener(this);
        //经典风格的加载更多底部
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setBackgroundResource(android.R.color.white);
                classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
                return classicsFooter;
            }
        });
        // A Handler built without a Looper binds to the thread that creates it, here the main
        // thread. Ticks sent from the Timer's background thread therefore run their requests and
        // UI work on the main thread.
        modelHander = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Each poll re-enables load-more, undoing any earlier stop.
                refreshLayout.setLoadmoreFinished(false);
                if (modelState == State.BMODEL_LOADING) {
                    // Polls reuse the current row window with sort "9" and the FIRST action, so
                    // requestStart shows the loading dialog. The answer returns through
                    // workWithData to the dialog's refresh, or to pollAgain when it fails, and
                    // either one schedules the next tick.
                    presenter.postGwSearchResult(REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST, GwTaskID, "9", BeginRow, EndRow);
                } else if (modelState == State.MIXMODEL_LOADING) {
                    // refresh moves the state here once the B data is far enough along, and
                    // polling continues against the mix result until its state reads "完成".
                    presenter.postComSearchResultByTaskID(REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST, TaskID + "", "9", BeginRow, EndRow);
                }
            }
        };
    }

    //初始化数据
    private void initData() {
        brandItemInfoWo = (BrandItemInfoWo) getIntent().getSerializableExtra(INTENT_KEY_BRAND_ITEM_INFO_WO);
        TaskID = getIntent().getIntExtra(INTENT_KEY_TASK_ID, 0);
        // The window ends at the rows already fetched: 25 results give 1–25 and 50 give 26–50, so
        // the first load-more asks for the next 25.
        EndRow = brandItemInfoWo.getData().getResult().size();
        BeginRow = EndRow - PAGE_SIZE + 1;
    }

    @OnClick({R.id.iv_wecha_friend, R.id.iv_wecha_circle_of_friend,
            R.id.tv_switch_view, R.id.tv_sort_type_more, R.id.tv_a_model, R.id.tv_mix_model})
    public void onViewClicked(View view) {
        // Taps are ignored while a request is pending, so the shared row window and state are not
        // changed mid-request. The flag is cleared in responseSuccess and requestError.
        if (isLoadingData) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_wecha_friend://微信好友
                WechatUtil.shareImage(this, 0);
                break;
            case R.id.iv_wecha_circle_of_friend://微信朋友圈
                WechatUtil.shareImage(this, 1);
                break;
            case R.id.tv_switch_view://切换列表/格子视图
                switchView();
                break;
            case R.id.tv_sort_type_more://排序类型
                popupResultListFilter.showPopupWindow(tvSortTypeMore);
                break;
            // Switching to A restarts from rows 1–25 with sort "0"; tapping A while already in A
            // does nothing.
            case R.id.tv_a_model:
                if (modelState == State.AMODEL) {
                    return;
                }
                modelState = State.AMODEL;
                refreshTextColor();
                postSearchResultByTaskId("0", 1, PAGE_SIZE, false);
                break;
            case R.id.tv_mix_model:
                // A tap on mix while any mix state is active is ignored, so a mix request is not
                // restarted mid-check or mid-poll.
                if (modelState == State.MIXMODEL || modelState == State.MIXMODEL_CHECK_IS_COMPLETE || modelState == State.MIXMODEL_LOADING) {
                    return;
                }
                if (isMixModelDataCompleted) {//检查混合模式数据是否已经加载完毕
                    modelState = State.MIXMODEL;
                } else {
                    modelState = State.MIXMODEL_CHECK_IS_COMPLETE;
                }
                refreshTextColor();
                // The old results are cleared and the attached adapter is told at once, so A-mode
                // rows do not stay on screen while the mix answer is pending.
                brandItemInfoWo.getData().getResult().clear();
                if (curIsShowListView) {
                    myListAdapter.notifyDataSetChanged();
                } else {
                    myGridAdapter.notifyDataSetChanged();
                }
                // The answer lands in workWithData. In MIXMODEL it is shown or starts B polling.
                // In MIXMODEL_CHECK_IS_COMPLETE it is shown when complete, or else
                // showMixModelDialog asks the user to confirm.
                postSearchResultByTaskId("9", 1, PAGE_SIZE, false);
                break;
        }
    }

    //筛选监听
    @Override
    public void onFilterClick(String tvText) {
        // "10" and "11" call shareImage with mode 0 or 1; any other text becomes the sort code for
        // a fresh 1–25 request in the current mode.
        if (tvText.equals("10")) {
            WechatUtil.shareImage(this, 0);
        } else if (tvText.equals("11")) {
            WechatUtil.shareImage(this, 1);
        } else {
            postSearchResultByTaskId(tvText, 1, PAGE_SIZE, false);
        }
    }

    //右上角菜单监听
    @Override
    public void onToolbarMenuClick(int tag) {
        switch (tag) {
            case PopupSearchResultToolbarMenu.TAG_SWITCH_VIEW://切换视图
                switchView();
                break;
            case PopupSearchResultToolbarMenu.TAG_WECHAT_FRIEND://微信好友
                WechatUtil.shareImage(this, 0);
                break;
            case PopupSearchResultToolbarMenu.TAG_WECHAT_CIRCLE_OF_FRIENDS://微信朋友圈
                WechatUtil.shareImage(this, 1);
                break;
            case PopupSearchResultToolbarMenu.TAG_MORE_QUERY:
                LogUtils.d("pwj onToolbarMenuClick TAG_MORE_QUERY");
                // The answer is handled by moreQueryView, and requestError closes the loading
                // dialog if the request fails.
                presenter.postTaskID(REQUEST_ACTION_POST_TASK_ID);
                break;
        }
    }

    //切换图片视图
    private void switchView() {
        // Each switch builds a fresh adapter for the new layout over the same result list, so the
        // rows survive the switch without a new request.
        curIsShowListView = !curIsShowListView;
        if (curIsShowListView) {
            initListView();
        } else {
            initGridView();
        }
    }

    //初始化列表视图
    private void initListView() {
        myListAdapter = new MyListAdapter(brandItemInfoWo.getData().getResult());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        //设置布局管理器
        rvList.removeItemDecoration(gridSpacingItemDecoration);
        rvList.addItemDecoration(recycleViewDivider);
        //设置分割线
        rvList.setAdapter(myListAdapter);
        // The position indexes the shared result list directly; it matches the adapter because
        // both hold the same rows.
        myListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BrandItemInfoWo.DataBean.ResultBean resultBean = brandItemInfoWo.getData().getResult().get(position);
                SearchResultDetailActvity.start(DistinguishResultListActivity.this, resultBean.getMarkNo(), resultBean.getMarkClass());
            }
        });
    }

    //初始化格子视图
    private void initGridView() {
        myGridAdapter = new MyGridAdapter(brandItemInfoWo.getData().getResult());
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.removeItemDecoration(recycleViewDivider);
        rvList.addItemDecoration(gridSpacingItemDecoration);
        //设置分割线
        rvList.setAdapter(myGridAdapter);
        myGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BrandItemInfoWo.DataBean.ResultBean resultBean = brandItemInfoWo.getData().getResult().get(position);
                SearchResultDetailActvity.start(DistinguishResultListActivity.this, resultBean.getMarkNo(), resultBean.getMarkClass());
            }
        });
    }

    //刷新条目条数信息
    private void initCountView(int iCount, int curCount) {
        // iCount is the server's total and curCount is the number of rows the shared list now
        // holds, for example 60 and 25 after the first page.
        tvCount.setText("符合记录的共" + iCount + "条数据，当前显示前" + curCount + "条数据");
    }

    /**
     * 合并模式前的提醒弹框
     */
    private void showMixModelDialog() {
        LogUtils.d("pwj showMixModelDialog()");
        if (mixModelDialog == null) {
            mixModelDialog = new ToastDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LogUtils.d("pwj mixModelDialog clicked model is:" + String.valueOf(modelState));
                    // OK switches to MIXMODEL and asks again. In that state an incomplete answer
                    // yields GwTaskID and starts B polling.
                    modelState = State.MIXMODEL;
                    postSearchResultByTaskId("9", 1, PAGE_SIZE, false);
                    dialog.dismiss();
                    tvCount.setText("智能查询中");
                }
            });
            mixModelDialog.setTvContent("智能查询是运用人工智能技术和传统技术相结合的新型复杂算法所进行的一种独特查询模式，能获得你意想不到的检索质量，但检索运算时间相对长了一些，请耐心等候！我会努力哦。");
        }
        mixModelDialog.show();
    }

    /**
     * 合并模式完成时的提醒弹框
     */
    private void showMixModelCompleteDialog() {
        // Built anew on each call. It is reached when a B-mode answer arrives in
        // BMODEL_COMPLETE_AND_WAITING_MIXMODEL; OK then reloads rows 1–25 in MIXMODEL.
        ToastDialog toastDialog = new ToastDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                modelState = State.MIXMODEL;
                postSearchResultByTaskId("9", 1, PAGE_SIZE, false);
            }
        });
        toastDialog.setTvContent("智能查询数据整理完毕，将刷新显示结果！");
        toastDialog.show();
    }


    //提醒B模式的数据还在加载中
    private void showBModelLoadingDialog2() {
        // Built once and reused. The dialog only informs; it is the rollback of the row window in
        // workWithData that keeps the next load-more on the same page.
        if (bModelLoadingDialog2 == null) {
            bModelLoadingDialog2 = new ToastDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            bModelLoadingDialog2.setTvContent("仿真数据努力加载中，可稍后再拖动加载下一页！");
        }
        bModelLoadingDialog2.show();
    }

    /**
     * 合并模式的后台加载弹框
     */
    private void showMixModelLoadingDialog(BrandItemInfoWo brandItemInfoWo) {
        // Created once, filling the width with 25 dp of padding on each side. Later calls only
        // show it if it is hidden, then hand it the latest poll answer.
        if (mixModelLoadingDialog == null) {
            mixModelLoadingDialog = new MixModelLoadingDialog(this);
            Window window = mixModelLoadingDialog.getWindow();
            window.getDecorView().setPadding(CommonUtil.dip2px(this, 25), 0, CommonUtil.dip2px(this, 25), 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        if (!mixModelLoadingDialog.isShowing()) {
            mixModelLoadingDialog.show();
        }
        // refresh both updates the task rows and schedules the next poll, so every successful poll
        // answer must pass through here to keep polling alive.
        mixModelLoadingDialog.refresh(brandItemInfoWo);
    }

    /**
     * A模式切换其他模式的选择确认弹框
     */
    private void showModelConfirmDialog(BrandItemInfoWo brandItemInfoWo) {
        // Stores the latest B answer before showing, so the B button appends that answer's rows.
        if (modelConfirmDialog == null) {
            modelConfirmDialog = new ModelConfirmDialog(this);
            Window window = modelConfirmDialog.getWindow();
            window.getDecorView().setPadding(CommonUtil.dip2px(this, 25), 0, CommonUtil.dip2px(this, 25), 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        modelConfirmDialog.setBrandItemInfoWo(brandItemInfoWo);
        if (!modelConfirmDialog.isShowing()) {
            modelConfirmDialog.show();
        }
    }

    /**
     * 仿真混合模式无法连接服务器时的提醒
     */
    private void showMixModelTimeoutDialog() {
        // Reached after ten polls in a row without change; OK drops back to A mode and reloads
        // rows 1–25 with sort "0".
        ToastDialog toastDialog = new ToastDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                modelState = State.AMODEL;
                postSearchResultByTaskId("0", 1, PAGE_SIZE, false);
                refreshTextColor();
                dialog.dismiss();
            }
        });
        toastDialog.setTvContent("智能查询服务器维护中，请稍后再试！");
        toastDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("pwj onResume()");
    }

    @Override
    protected void onDestroy() {
        // Dismissing the loading dialog also stops its Timer and dot animation, and clearing the
        // Handler drops any tick already queued, so no poll request goes out after the activity is
        // gone.
        if (mixModelLoadingDialog != null) {
            mixModelLoadingDialog.dismiss();
        }
        if (modelHander != null) {
            modelHander.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    /**
     * 请求相似条目列表
     */
    private void postSearchResultByTaskId(String sortType, Integer beginRow, Integer endRow, boolean isLoadMore) {
        LogUtils.d("pwj postSearchResultByTaskId model is:" + modelState);
        // These are the window fields that onLoadmore and the failure paths later move by
        // PAGE_SIZE.
        isLoadingData = true;
        SortType = sortType;
        BeginRow = beginRow;
        EndRow = endRow;
        int REQUEST_ACTION;
        if (isLoadMore) {
            REQUEST_ACTION = REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE;
        } else {
            REQUEST_ACTION = REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST;
            // A fresh first page re-enables load-more after an earlier stop.
            refreshLayout.setLoadmoreFinished(false);
        }
        LogUtils.d("pwj postSearchResultByTaskId modelState is:" + modelState);
        // A mode sends TaskID as a number plus two fixed trailing arguments. The B states use
        // GwTaskID, and every mix and waiting state uses the mix call with TaskID as text.
        if (modelState == State.AMODEL) {
            presenter.postSearchResultByTaskID(REQUEST_ACTION, TaskID, sortType, beginRow, endRow, 1, 1);
        } else if (modelState == State.BMODEL || modelState == State.BMODEL_LOADING) {
            if (!TextUtils.isEmpty(GwTaskID)) {
                presenter.postGwSearchResult(REQUEST_ACTION, GwTaskID, sortType, beginRow, endRow);
            }
        } else if (modelState == State.MIXMODEL || modelState == State.MIXMODEL_LOADING ||
                modelState == State.BMODEL_COMPLETE_AND_WAITING_MIXMODEL || modelState == State.MIXMODEL_CHECK_IS_COMPLETE) {
            presenter.postComSearchResultByTaskID(REQUEST_ACTION, TaskID + "", sortType, beginRow, endRow);
        }
    }

    /**
     * 请求开始
     *
     * @param requestAction 请求类型
     */
    @Override
    public void requestStart(Integer requestAction) {
        LogUtils.d("requestStart....requestAction is:" + requestAction);
        // Only FIRST shows the blocking loading dialog; MORE relies on the refresh footer, and
        // POST_SEARCH uses the count progress bar.
        if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST) {
            showLoadingDialog();
        } else if (requestAction == REQUEST_ACTION_POST_SEARCH) {
            showCountLoadingDialog();
        }
    }

    /**
     * 请求完成
     *
     * @param requestAction 请求类型
     */
    @Override
    public void requestComplete(Integer requestAction) {

    }

    /**
     * 请求出错
     *
     * @param requestAction 请求类型
     * @param throwable     错误
     */
    @Override
    public void requestError(Integer requestAction, Throwable throwable) {
        switch (requestAction) {
            // A failed first page only closes the dialog, unless polling is in progress. In that
            // case the failure counts toward the ten unchanged polls and another poll is
            // scheduled.
            case REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST:
                closeLoadingDialog();
                pollAgainAfterFailure(requestAction);
                break;
            case REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE:
                // The load-more window moves back so the next pull asks for the same rows, for
                // example 26–50 again instead of 51–75.
                BeginRow -= PAGE_SIZE;
                EndRow -= PAGE_SIZE;
                refreshLayout.finishLoadmore();
                break;
            case REQUEST_ACTION_POST_TASK_ID:
                closeLoadingDialog();
                break;
            case REQUEST_ACTION_POST_SEARCH:
                closeCountLoadingDialog();
                break;
        }
        // Reset before the throwable checks, so an early return for a handled throwable still
        // unblocks taps.
        isLoadingData = false;
        if (isHandleThrowable(throwable)) {
            return;
        }
        // The throwable is matched on its string form, and other errors show no toast here.
        if (throwable.toString().contains("SocketTimeoutException")) {
            toastMsg("请求超时");
        }
        if (throwable.toString().contains("JsonException")) {
            toastMsg("返回数据格式有误");
        }
    }

    private void pollAgainAfterFailure(Integer requestAction) {
        // Only a failed FIRST request keeps polling, and only while polling with the loading
        // dialog on screen. Any other failure ends the cycle, because nothing schedules a new
        // tick.
        if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST && mixModelLoadingDialog != null
                && mixModelLoadingDialog.isShowing()
                && (modelState == State.BMODEL_LOADING || modelState == State.MIXMODEL_LOADING)) {
            mixModelLoadingDialog.pollAgain();
        }
    }

    /**
     * Routes a status-1 answer by modelState. A missing data bean or result list stops here with a
     * toast, before any state changes.
     */
    private void workWithData(Integer requestAction, BrandItemInfoWo brandItemInfoWo) {
        BrandItemInfoWo.DataBean dataBean = brandItemInfoWo.getData();
        if (dataBean == null) {
            toastMsg("未能连接服务器");
            return;
        }
        List<BrandItemInfoWo.DataBean.ResultBean> resultBeans = dataBean.getResult();
        if (resultBeans == null) {
            toastMsg("未能连接服务器");
            return;
        }
        // Read only by the MIXMODEL and MIXMODEL_CHECK_IS_COMPLETE branches, which compare it with
        // "完成" and expect it to be non-null.
        String state = dataBean.getState();
        switch (modelState) {
            case AMODEL:
                refreshData(requestAction, brandItemInfoWo);
                break;
            case BMODEL:
                // A complete B load-more answer is shown and the state moves on, so the next B
                // answer brings up the completion dialog. An incomplete answer with rows is
                // appended. An empty incomplete answer moves the window back a page and tells the
                // user to wait.
                if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE) {
                    LogUtils.d("pwj BMODEL REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE");
                    if (dataBean.getState().equals("完成")) {
                        refreshData(requestAction, brandItemInfoWo);
                        modelState = State.BMODEL_COMPLETE_AND_WAITING_MIXMODEL;
                    } else {
                        if (resultBeans.size() > 0) {
                            refreshData(requestAction, brandItemInfoWo);
                        } else {
                            EndRow -= PAGE_SIZE;
                            BeginRow -= PAGE_SIZE;
                            showBModelLoadingDialog2();
                        }
                    }
                } else if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST) {
                    LogUtils.d("pwj requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST");
                    refreshData(requestAction, brandItemInfoWo);
                }
                break;
            case MIXMODEL:
                // Complete mix data is shown and remembered. Otherwise downMsg names the B task,
                // and a first B request starts polling.
                if (state.equals("完成")) {
                    isMixModelDataCompleted = true;
                    refreshData(requestAction, brandItemInfoWo);
                } else {
                    GwTaskID = dataBean.getDownMsg();
                    LogUtils.d("pwj GwTaskid is:" + GwTaskID);
                    if (GwTaskID != null) {
                        modelState = State.BMODEL_LOADING;
                        postSearchResultByTaskId("9", 1, PAGE_SIZE, false);
                    } else {
                        LogUtils.d("pwj GwTaskid 为空");
                        toastMsg("未能连接服务器");
                    }
                }
                break;
            // Polling answers are not put in the list; they only update the loading dialog, whose
            // refresh schedules the next poll.
            case BMODEL_LOADING://正在加载模式B的结果
                showMixModelLoadingDialog(brandItemInfoWo);
                break;
            case MIXMODEL_LOADING: //模式B与模式A混合
                showMixModelLoadingDialog(brandItemInfoWo);
                break;
            // The answer's rows are not used here; OK in the dialog reloads rows 1–25 in MIXMODEL.
            case BMODEL_COMPLETE_AND_WAITING_MIXMODEL:
                showMixModelCompleteDialog();
                break;
            case MIXMODEL_CHECK_IS_COMPLETE:
                // The first mix answer after a tap on the mix tab: complete data is shown at once,
                // otherwise the user is asked to confirm the longer search.
                if (state.equals("完成")) {
                    modelState = State.MIXMODEL;
                    isMixModelDataCompleted = true;
                    refreshData(requestAction, brandItemInfoWo);
                } else {
                    showMixModelDialog();
                }
                break;
            default:
                break;
        }
    }

    //刷新数据
    private void refreshData(Integer requestAction, BrandItemInfoWo brandItemInfoWo) {
        // Applies an answer to the shared list and the count text, deciding by the server total
        // and the current window.
        BrandItemInfoWo.DataBean dataBean = brandItemInfoWo.getData();
        // A zero total copies the answer over, refilling or emptying the list. Outside BMODEL and
        // BMODEL_COMPLETE_AND_WAITING_MIXMODEL it also stops load-more with a toast.
        if (dataBean.getICount() == 0) {
            cloneBrandItemInfoWo(brandItemInfoWo, this.brandItemInfoWo);
            if (modelState != State.BMODEL && modelState != State.BMODEL_COMPLETE_AND_WAITING_MIXMODEL) {
                toastMsg("数据全部加载完毕");
                refreshLayout.setLoadmoreFinished(true);
            }
        } else {
            // The window starts past the total. With 60 rows, a load-more for 76–100 gives 100 −
            // 25 = 75 ≥ 60, so nothing is added and load-more stops; 51–75 gives 50 < 60 and
            // appends.
            if (EndRow - PAGE_SIZE >= dataBean.getICount()) {
                if (modelState != State.BMODEL && modelState != State.BMODEL_COMPLETE_AND_WAITING_MIXMODEL) {
                    toastMsg("数据全部加载完毕");
                    refreshLayout.setLoadmoreFinished(true);
                }
            } else {
                // MORE appends to the attached adapter; an empty page only shows a toast and
                // leaves the window where it is.
                if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE) {
                    if (dataBean.getResult().size() == 0) {
                        toastMsg("数据返回为空");
                    } else {
                        if (curIsShowListView) {
                            myListAdapter.addData(brandItemInfoWo.getData().getResult());
                        } else {
                            myGridAdapter.addData(brandItemInfoWo.getData().getResult());
                        }
                    }
                } else if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST) {
                    // FIRST replaces the contents of the existing list object instead of swapping
                    // in a new one, because both adapters and the click handlers hold that list.
                    this.brandItemInfoWo.getData().getResult().clear();
                    cloneBrandItemInfoWo(brandItemInfoWo, this.brandItemInfoWo);
                }
            }
        }
        // The total comes from the answer, and the shown count comes from the shared list after
        // the update.
        initCountView(brandItemInfoWo.getData().getICount(), this.brandItemInfoWo.getData().getResult().size());
    }

    /**
     * 成功回调
     *
     * @param requestAction 请求类型
     * @param brandItemInfoWo   实体数据
     */
    @Override
    public void responseSuccess(Integer requestAction, BrandItemInfoWo brandItemInfoWo) {
        // Status 1 marks success. The adapter is notified after workWithData, because workWithData
        // may change the shared list in place. The loading dialog's close, the flag reset and the
        // footer finish run for either status.
        if (brandItemInfoWo.getStatus() == 1) {
            workWithData(requestAction, brandItemInfoWo);
            if (curIsShowListView) {
                myListAdapter.notifyDataSetChanged();
            } else {
                myGridAdapter.notifyDataSetChanged();
            }
        } else {
            // A rejected load-more moves the window back like a failed one, so the next pull
            // retries the same page.
            if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE) {
                BeginRow -= PAGE_SIZE;
                EndRow -= PAGE_SIZE;
            }
            if (TextUtils.isEmpty(brandItemInfoWo.getErr())) {
                toastMsg("获取数据失败！");
            } else {
                toastMsg(brandItemInfoWo.getErr());
            }
            // A rejected poll is treated like a failed one and keeps polling while the loading
            // dialog is up.
            pollAgainAfterFailure(requestAction);
        }
        closeLoadingDialog();
        isLoadingData = false;
        refreshLayout.finishLoadmore();
    }

    /**
     * 成功回调
     *
     * @param requestAction 请求类型
     * @param gwTaskIdWo    实体数据
     */
    @Override
    public void responseSuccess(Integer requestAction, GwTaskIdWo gwTaskIdWo) {
        // These answers are only logged, and the loading dialog closes whatever the status.
        if (gwTaskIdWo.getStatus() == 1) {
            LogUtils.d(gwTaskIdWo);
        }
        closeLoadingDialog();
    }

    /**
     * 成功回调
     *
     * @param requestAction 请求类型
     * @param gwCltTypeWo   实体数据
     */
    @Override
    public void responseSuccess(Integer requestAction, GwCltTypeWo gwCltTypeWo) {
        // Only logged; the count progress bar and its interval close whatever the status.
        if (gwCltTypeWo.getStatus() == 1) {
            LogUtils.d(gwCltTypeWo);
        }
        closeCountLoadingDialog();
    }

    /**
     * The answer to "更多查询" (postTaskID), which the presenter hands only to a common view.
     */
    private final DistinguishContract.CommonView moreQueryView = new DistinguishContract.CommonView() {
        @Override
        public void responseSuccess(Integer requestAction, TaskIDWo taskIDWo) {
            // The returned TaskID is only logged, and the dialog closes for either status; the
            // other overloads ignore their answers.
            if (taskIDWo.getStatus() == 1) {
                LogUtils.d("pwj more query TaskID is:" + taskIDWo.getTaskID());
            }
            closeLoadingDialog();
        }

        @Override
        public void responseSuccess(int requestAction, UserInfoWo userInfoWo) {
        }

        @Override
        public void responseSuccess(int requestAction, UserCardListWo userCardListWo) {
        }

        @Override
        public void responseSuccess(int requestAction, StatusWo statusWo) {
        }

        @Override
        public void responseSuccess(Integer requestAction, BrandItemInfoWo brandItemInfoWo) {
        }

        @Override
        public void responseSuccess(Integer requestAction, ImageWo image) {
        }
    };

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        LogUtils.d("加载更多onLoadmore....");
        postSearchResultByTaskId(SortType, BeginRow + PAGE_SIZE, EndRow + PAGE_SIZE, true);
    }

    /**
     * Only AMODEL highlights the A tab; every other state, the B states included, highlights the
     * mix tab.
     */
    public void refreshTextColor() {
        tvAModel.setTextColor(Color.WHITE);
        tvMixModel.setTextColor(Color.WHITE);
        if (modelState == State.AMODEL) {
            tvAModel.setTextColor(Color.YELLOW);
        } else {
            tvMixModel.setTextColor(Color.YELLOW);
        }
    }

    //把新数据复制到当前显示的数据中
    private void cloneBrandItemInfoWo(BrandItemInfoWo src, BrandItemInfoWo dest) {
        // Copies src into dest field by field, so dest and its result list keep their identity,
        // and dest must already have a data bean. The list is cleared and refilled from src, so
        // afterwards it holds exactly src's rows.
        dest.setStatus(src.getStatus());
        dest.setSrcImgID(src.getSrcImgID());
        dest.setUrl(src.getUrl());
        dest.getData().setFinishTime(src.getData().getFinishTime());
        dest.getData().setICount(src.getData().getICount());
        dest.getData().setState(src.getData().getState());
        dest.getData().setSubTime(src.getData().getSubTime());
        dest.getData().getResult().clear();
        dest.getData().getResult().addAll(src.getData().getResult());
        dest.getData().setDownCount(src.getData().getDownCount());
        dest.getData().setDownState(src.getData().getDownState());
        dest.getData().setDownMsg(src.getData().getDownMsg());
        dest.getData().setDownRecCount(src.getData().getDownRecCount());
        dest.getData().setPageBegin(src.getData().getPageBegin());
    }

    @Override
    protected void showLoadingDialog() {
        // Reuses one loading dialog and makes it non-cancelable, so the back key cannot close it
        // while a request runs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    protected void closeCountLoadingDialog() {
        // Disposing the interval first stops it from writing into the bar after the bar is
        // dismissed.
        if (countLoadingDisposable != null) {
            countLoadingDisposable.dispose();
        }
        if (loadingDialogBar != null && loadingDialogBar.isShowing()) {
            loadingDialogBar.dismiss();
        }
    }

    @Override
    protected void showCountLoadingDialog() {
        if (loadingDialogBar == null) {
            loadingDialogBar = new LoadingDialogBar(this);
        }
        // Only a hidden bar is shown and given a new interval. Starting a second interval while
        // one runs would replace countLoadingDisposable and leave the first one ticking.
        if (!loadingDialogBar.isShowing()) {
            loadingDialogBar.setContent("更新查询中  %...");
            loadingDialogBar.show();
            startInterval(30000);
        }
    }

    /**
     * 按预计耗时模拟进度，到99%后只闪动省略号
     *
     * @param estimatedTime 预计耗时（毫秒）
     */
    private void startInterval(final long estimatedTime) {
        // Ticks every 100 ms on the main thread. The percent rises with elapsed time against
        // estimatedTime and stops at 99; after that only the dots change.
        countNum = 0;
        timeCount = 0;
        // The disposable is captured on subscribe so closeCountLoadingDialog can stop the ticks.
        Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        countLoadingDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (countNum < 99) {
                            timeCount += 100;
                            // With estimatedTime 30000, the tick at 3000 ms gives 3000 × 100 /
                            // 30000 = 10, and 29700 ms gives 99. The cap catches a jump past 99:
                            // with 250, the third tick gives 120.
                            countNum = (int) (timeCount * 100 / estimatedTime);
                            if (countNum > 99) {
                                countNum = 99;
                            }
                            loadingDialogBar.setContent("更新查询中 " + countNum + "%...", countNum);
                        } else {
                            // Every tenth tick, 1000 ms, flips the text between three and four
                            // dots.
                            periodCount += 100;
                            if (periodCount >= 1000) {
                                periodCount = 0;
                                isFourPoint = !isFourPoint;
                                if (isFourPoint) {
                                    loadingDialogBar.setContent("更新查询中 " + countNum + "%....", countNum);
                                } else {
                                    loadingDialogBar.setContent("更新查询中 " + countNum + "%...", countNum);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Each list row loads the mark image with Glide and shows the number, class, holder, dates and
     * validity as multi-line text.
     */
    private class MyListAdapter extends BaseQuickAdapter<BrandItemInfoWo.DataBean.ResultBean, BaseViewHolder> {

        public MyListAdapter(List<BrandItemInfoWo.DataBean.ResultBean> data) {
            super(R.layout.item_search_result_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandItemInfoWo.DataBean.ResultBean item) {
            ImageView ivHeard = helper.getView(R.id.iv_heard);
            Glide.with(DistinguishResultListActivity.this).load(item.getMarkImagePath()).into(ivHeard);
            String registerPublishDate = "";
            // An empty or null registration date shows as blank rather than as "null".
            if (!TextUtils.isEmpty(item.getRegisterPublishDate())) {
                registerPublishDate = item.getRegisterPublishDate();
            }
            String info = "第" + item.getMarkNo() + "号  第" + item.getMarkClass() + "类\n"
                    + "注册人：" + item.getHolderNameCn() + "\n"
                    + "申请日期：" + item.getApplicationDate() + "\n"
                    + "注册日期：" +registerPublishDate;
            String state = "状态："+item.getIsValid();
            info = info+"\n"+state;
            helper.setText(R.id.tv_content, info);
        }
    }

    private class MyGridAdapter extends BaseQuickAdapter<BrandItemInfoWo.DataBean.ResultBean, BaseViewHolder> {

        public MyGridAdapter(List<BrandItemInfoWo.DataBean.ResultBean> data) {
            super(R.layout.item_search_result_grid, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandItemInfoWo.DataBean.ResultBean item) {
            LogUtils.d("pwj MyGridAdapter.convert()");
            ImageView ivHeard = helper.getView(R.id.iv_heard);
            Glide.with(DistinguishResultListActivity.this).load(item.getMarkImagePath()).into(ivHeard);
            // Grid cells show only the class followed by the mark number under the image.
            helper.setText(R.id.tv_content, item.getMarkClass() + "类" + item.getMarkNo());
        }
    }

    /**
     * Polling dialog for the B and mix phases. Each refresh shows progress over five task rows and
     * counts the polls whose downState did not change. It then schedules one poll 3000 ms later.
     * Ten unchanged or failed polls in a row end polling with the timeout dialog.
     */
    public class MixModelLoadingDialog extends Dialog {
        @BindView(R.id.cb_1)
        CheckBox cb1;
        @BindView(R.id.cb_2)
        CheckBox cb2;
        @BindView(R.id.cb_3)
        CheckBox cb3;
        @BindView(R.id.cb_4)
        CheckBox cb4;
        @BindView(R.id.cb_5)
        CheckBox cb5;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.tv_3)
        TextView tv3;
        @BindView(R.id.tv_4)
        TextView tv4;
        @BindView(R.id.tv_5)
        TextView tv5;
        @BindView(R.id.btn_dialog_commit)
        Button btnDialogCommit;
        @BindView(R.id.sv_task)
        HorizontalScrollView svTask;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_task)
        LinearLayout llTask;
        /**
         * Index of the last finished task row from convert; -1 means none, so updateProgress marks
         * row 1 as in progress.
         */
        private int subscript = -1;
        private ArrayList<CheckBox> checkBoxes;
        private ArrayList<TextView> textViews;
        /**
         * A cancelled Timer or TimerTask cannot be scheduled again, so stopTimer nulls both and
         * the next schedule builds new ones.
         */
        private Timer mixTimer = null;
        private TimerTask mixTimerTask = null;
        /**
         * Handle of the dot animation; a non-null value means it is running.
         */
        private Disposable progressDisposable = null;
        private BrandItemInfoWo dialog_brandItemInfoWo;

        /**
         * downState from the previous refresh, starting at 0, so a first answer with downState 0
         * already counts as unchanged.
         */
        private int downState = 0;
        /**
         * Polls in a row without a downState change, failures included; reset when downState
         * changes or when the count reaches ten.
         */
        private int sameCount = 0;
        /**
         * Number of dots after the in-progress row's label, cycling from 1 to 15.
         */
        private int dotCount = 0;

        public MixModelLoadingDialog(Context context) {
            super(context, R.style.custom_dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_mix_model_loading, null);
            setContentView(view);
            // Binding after setContentView lets the decor-view lookups find the inflated layout.
            ButterKnife.bind(this);
            setCanceledOnTouchOutside(false);
            // Index i in both lists refers to the same task row, which updateProgress relies on.
            checkBoxes = new ArrayList<>(Arrays.asList(cb1, cb2, cb3, cb4, cb5));
            textViews = new ArrayList<>(Arrays.asList(tv1, tv2, tv3, tv4, tv5));
        }

        @OnClick({R.id.btn_dialog_cancel, R.id.btn_dialog_commit})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btn_dialog_cancel:
                    // Cancel ends polling through dismiss and returns to A mode with a fresh 1–25
                    // request.
                    dismiss();
                    modelState = State.AMODEL;
                    refreshTextColor();
                    postSearchResultByTaskId("0", 1, PAGE_SIZE, false);
                    break;
                case R.id.btn_dialog_commit:
                    // Commit does nothing until refresh has judged the B data ready. It then shows
                    // B results from row 1, and the state change makes any late tick do nothing.
                    if (isFirstBModelDataCompleted) {
                        dismiss();
                        modelState = State.BMODEL;
                        postSearchResultByTaskId("9", 1, PAGE_SIZE, false);
                    }
                    break;
            }
        }

        public void refresh(BrandItemInfoWo brandItemInfoWo) {
            LogUtils.d("pwj MixModelLoadingDialog refresh() modelState is:" + String.valueOf(modelState));
            dialog_brandItemInfoWo = brandItemInfoWo;
            BrandItemInfoWo.DataBean dataBean = brandItemInfoWo.getData();
            String state = dataBean.getState();
            // This local shadows the field; this.downState keeps the previous value for the
            // comparison below.
            int downState = dataBean.getDownState();
            int iCount = dataBean.getICount();//记录数
            dataBean.getDownRecCount();
            int downCount = dataBean.getDownCount();
            // During B loading the check marks are reset and redrawn from the current downState on
            // every answer, changed or not.
            if (modelState == State.BMODEL_LOADING) {
                for (int i = 0; i < checkBoxes.size(); i++) {
                    checkBoxes.get(i).setChecked(false);
                }
                int subscript = convert(downState);
                for (int i = 0; i <= subscript; i++) {
                    checkBoxes.get(i).setChecked(true);
                }
            }
            // Any pending tick is cancelled first, so at most one poll is scheduled.
            stopTimer();
            //当前状态和上次一样，继续加载，否则更新状态
            if (this.downState == downState) {
                sameCount++;
                // Each poll waits 3000 ms, so ten unchanged answers take at least 30 seconds
                // before the timeout dialog.
                if (sameCount >= 10) {
                    sameCount = 0;
                    dismiss();
                    showMixModelTimeoutDialog();
                    return;
                }
            } else {
                // A new downState restarts the count and the dots and redraws the rows at once.
                this.downState = downState;
                this.subscript = convert(downState);
                this.sameCount = 0;
                this.dotCount = 1;
                updateProgress();
            }

            switch (modelState) {
                case BMODEL_LOADING: // 加载模式B的数据
                    // B data counts as ready when downState is at least 6 and either every record
                    // is counted (iCount > 0 and downCount equal to it) or a full page of 25 rows
                    // has arrived. For example, downState 7 with 25 rows qualifies and downState 5
                    // does not. Ready moves polling to the mix call and enables commit.
                    if (downState >= 6 && ((iCount > 0 && downCount == iCount) || dataBean.getResult().size() >= PAGE_SIZE)) {
                        modelState = State.MIXMODEL_LOADING;
                        isFirstBModelDataCompleted = true;
                        // The commit button's look tracks readiness: the drawable background when
                        // ready, light gray otherwise.
                        btnDialogCommit.setBackground(getResources().getDrawable(R.drawable.selector_bg_primary_cor2_sol));
                    } else {
                        isFirstBModelDataCompleted = false;
                        btnDialogCommit.setBackgroundColor(Color.LTGRAY);
                    }
                    break;
                case MIXMODEL_LOADING: //合并模式后弹出模式B的数据还未加载时
                    LogUtils.d("pwj refresh MIXMODEL_LOADING");
                    // A complete mix answer ends polling: the dialog closes and the answer
                    // replaces the list as a first page, and responseSuccess notifies the adapter
                    // after this returns. The return skips scheduling.
                    if (state.equals("完成")) {
                        LogUtils.d("pwj refresh MIXMODEL_LOADING  完成");
                        dismiss();
                        modelState = State.MIXMODEL;
                        refreshData(REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST, brandItemInfoWo);
                        return;
                    }
                    break;
            }

            // After stopTimer both are null here, so each schedule uses a fresh Timer and task.
            if (mixTimer == null) {
                mixTimer = new Timer();
            }

            if (mixTimerTask == null) {
                mixTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer thread, so it only posts to modelHander, which makes
                        // the request on the main thread.
                        modelHander.sendEmptyMessage(0);
                    }
                };
            }
            // One-shot run after 3000 ms. Repetition comes only from refresh being called again
            // after the next poll.
            mixTimer.schedule(mixTimerTask, 3000);
        }

        /**
         * A failed poll counts as one without change; the next poll follows 3000 ms later.
         */
        public void pollAgain() {
            stopTimer();
            // Shares sameCount with refresh, so failures and unchanged answers add up toward the
            // same ten.
            sameCount++;
            if (sameCount >= 10) {
                sameCount = 0;
                dismiss();
                showMixModelTimeoutDialog();
                return;
            }
            // Built fresh because stopTimer cancelled the old Timer, which cannot be scheduled
            // again.
            mixTimer = new Timer();
            mixTimerTask = new TimerTask() {
                @Override
                public void run() {
                    modelHander.sendEmptyMessage(0);
                }
            };
            mixTimer.schedule(mixTimerTask, 3000);
        }

        /**
         * Maps downState to the last finished row index. 0 or 1 give -1, 3 gives 1, 4 or 5 give 2,
         * 6 or 7 give 3, and any other value, 2 included, gives 0. For example, 4 gives 2, so rows
         * 1–3 are done and row 4 is in progress.
         */
        private int convert(int state) {
            int retState = 0;
            switch (state) {
                case 0:
                    retState = -1;
                    break;
                case 1:
                    retState = -1;
                    break;
                case 3:
                    retState = 1;
                    break;
                case 4:
                    retState = 2;
                    break;
                case 5:
                    retState = 2;
                    break;
                case 6:
                    retState = 3;
                    break;
                case 7:
                    retState = 3;
                    break;
            }
            return retState;
        }

        /**
         * Repeated calls do nothing once both are null.
         */
        public void stopTimer() {
            if (mixTimer != null) {
                mixTimer.cancel();
                mixTimer = null;
            }
            if (mixTimerTask != null) {
                mixTimerTask.cancel();
                mixTimerTask = null;
            }
        }

        /**
         * Returns at once if the animation is already running, so repeated show calls do not stack
         * intervals. dismiss disposes and clears the handle, so the next show starts a new one.
         */
        private void startCountDotInterval() {
            if (progressDisposable != null) {
                return;
            }
            Observable.interval(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            progressDisposable = disposable;
                        }
                    })
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // After 15 dots the count goes back to 1; at 300 ms per tick, a full
                            // cycle takes 4.5 seconds.
                            dotCount++;
                            if (dotCount > 15) {
                                dotCount = 1;
                            }
                            updateProgress();
                        }
                    });
        }

        /**
         * Rows up to subscript are done, the next row is in progress with dotCount dots, and the
         * rest are plain. With subscript 3, rows 1–4 are done and row 5 shows progress.
         */
        private void updateProgress() {
            for (int i = 0; i < checkBoxes.size(); i++) {
                if (i <= subscript) {
                    checkBoxes.get(i).setChecked(true);
                    textViews.get(i).setText("任务" + (i + 1) + "完成");
                } else if (i == subscript + 1) {
                    checkBoxes.get(i).setChecked(false);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int j = 0; j < dotCount; j++) {
                        stringBuilder.append(".");
                    }
                    String str = stringBuilder.toString();
                    textViews.get(i).setText("任务" + (i + 1) + "进行中 " + str);
                } else {
                    checkBoxes.get(i).setChecked(false);
                    textViews.get(i).setText("任务" + (i + 1));
                }
            }
        }

        @Override
        public void dismiss() {
            // A dismiss from any path also stops the pending poll and the dot animation.
            super.dismiss();
            stopTimer();
            if (progressDisposable != null) {
                progressDisposable.dispose();
                progressDisposable = null;
            }
        }

        @Override
        public void show() {
            super.show();
            startCountDotInterval();
        }

    }

    /**
     * Offers a choice between showing the stored B answer's rows and switching to mix mode. It
     * cannot be cancelled, so one of the two buttons must close it.
     */
    public class ModelConfirmDialog extends Dialog {
        @BindView(R.id.btn_result_b)
        Button btnResultB;
        @BindView(R.id.btn_result_mix)
        Button btnResultMix;
        private BrandItemInfoWo m_brandItemInfoWo = null;

        public ModelConfirmDialog(Context context) {
            super(context, R.style.custom_dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_model_confirm, null);
            setContentView(view);
            ButterKnife.bind(this);
            setCancelable(false);
        }

        /**
         * Replaced on every showModelConfirmDialog call, so the B button uses the most recent
         * answer.
         */
        public void setBrandItemInfoWo(BrandItemInfoWo brandItemInfoWo) {
            m_brandItemInfoWo = brandItemInfoWo;
        }

        @OnClick({R.id.btn_result_b, R.id.btn_result_mix})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_result_b: //仿真B的数据
                    dismiss();
                    if (m_brandItemInfoWo == null) {
                        return;
                    }
                    isForceShowBModeData = true;

                    // The start of the current window is compared with downRecCount instead of the
                    // server total. For example, a window of 26–50 with 20 records gives 25 ≥ 20,
                    // so nothing is added and load-more stops.
                    if (EndRow - PAGE_SIZE >= m_brandItemInfoWo.getData().getDownRecCount()) {
                        toastMsg("数据全部加载完毕");
                        refreshLayout.setLoadmoreFinished(true);
                    } else {
                        if (m_brandItemInfoWo.getData().getResult().size() == 0) {
                            toastMsg("数据返回为空");
                        } else {
                            if (curIsShowListView) {
                                myListAdapter.addData(m_brandItemInfoWo.getData().getResult());
                            } else {
                                myGridAdapter.addData(m_brandItemInfoWo.getData().getResult());
                            }
                        }
                        // The count text uses downRecCount as the total, shown against the size of
                        // the shared list after the append.
                        initCountView(m_brandItemInfoWo.getData().getDownRecCount(), brandItemInfoWo.getData().getResult().size());
                    }
                    refreshLayout.finishLoadmore();
                    break;
                case R.id.btn_result_mix://合并模式
                    // Mix restarts from rows 1–25 with sort "0" under MIXMODEL, and the footer is
                    // finished so a pending load-more spinner stops.
                    modelState = State.MIXMODEL;
                    postSearchResultByTaskId("0", 1, PAGE_SIZE, false);
                    m_brandItemInfoWo.getData();
                    refreshLayout.finishLoadmore();
                    dismiss();
                    break;
            }
        }

    }

}
