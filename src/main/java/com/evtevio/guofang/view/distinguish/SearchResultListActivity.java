/*
 * Shows a task's search results as a list or a three-column grid and pages more rows from the
 * presenter when the user pulls to load more. onMyCreate builds everything from the intent's
 * BrandItemInfoWo. User actions go through postSearchResultByTaskId, which records the row window
 * and sort, then calls the presenter. The presenter answers through requestStart, requestError and
 * responseSuccess, and the request action code picks the branch. In mixed mode, while the server
 * state is not "完成", MixModelLoadingDialog polls: a Timer fires after 3 s and posts to
 * bModelHander, which re-requests, and the response goes back into the dialog's refresh. The
 * result list inside brandItemInfoWo is the list both adapters read from.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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
 * 查询结果
 * <p>
 * 查询结果有2种显示样式，一种是列表，一种是网格
 */
public class SearchResultListActivity extends BaseActivity implements BaseView, DistinguishContract.BrandItemView, OnLoadmoreListener, PopupResultListFilter.OnFilterClickLIstener, PopupSearchResultToolbarMenu.OnToolbarMenuClickListener {

    /**
     * Both decorations are kept so each view switch can remove the other mode's decoration before
     * adding its own.
     */
    private GridSpacingItemDecoration gridSpacingItemDecoration;
    private RecycleViewDivider recycleViewDivider;
    private DistinguishContract.Presenter presenter;
    private PopupResultListFilter popupResultListFilter;
    private PopupSearchResultToolbarMenu popupSearchResultToolbarMenu;
    private MyGridAdapter myGridAdapter;
    private MyListAdapter myListAdapter;
    private BrandItemInfoWo brandItemInfoWo;
    private Bundle myBundle;
    /**
     * Selects which adapter receives addData and notifyDataSetChanged; only the adapter of the
     * current mode is attached.
     */
    private boolean curIsShowListView = true;
    private LoadingDialogBar loadingDialogBar;
    /**
     * Milliseconds of fake progress counted by startInterval; converted to a percentage of its
     * times argument.
     */
    private long timeCount = 0;
    /**
     * Milliseconds accumulated after progress stops at 99%, used to toggle the trailing dots once
     * per second.
     */
    private long periodCount = 0;
    private boolean isFourPoint = false;

    /**
     * 加载更多进行查询时，传递参数
     */
    Integer TaskID, BeginRow = 1, EndRow = PAGE_SIZE;
    /**
     * Set by postSearchResultByTaskId and reused by onLoadmore so later pages keep the chosen
     * sort.
     */
    String SortType;
    /**
     * 业务类型
     * 1，A模型
     * 2，B模型
     * 3，混合模型
     */
    private Integer modelType = 1, beforModelType = 1;
    /**
     * Rows per page. BeginRow and EndRow form a 1-based window, for example 1..25 for the first
     * page and 26..50 for the next.
     */
    public static final Integer PAGE_SIZE = 25;
    /**
     * These codes travel with each presenter call and come back in the callbacks, where they
     * choose the cleanup and the data branch.
     */
    private static final int REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST = 1, REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE = 2, REQUEST_ACTION_POST_TASK_ID = 3, REQUEST_ACTION_POST_SEARCH = 4;
    /**
     * While true, onViewClicked ignores taps. It is set when a search is posted and cleared by the
     * error handlers for first-page and more-page requests and by the end of responseSuccess.
     */
    private boolean isLoadingData = false;
    /**
     * Set when the user picks B results in ModelConfirmDialog; after that, completed B-model
     * responses no longer open the "complete" dialog.
     */
    private boolean isForceShowBModeData = false;
    /**
     * Once a mixed-model response reports completion, later incomplete mixed responses no longer
     * show the introductory dialog.
     */
    private boolean isMixModelDataCompleted = false;
    /**
     * True after the user accepts the mixed-model intro dialog, so the next incomplete mixed
     * response opens the progress dialog instead of the intro again.
     */
    private boolean checkingMixModelDataIsCompleted = false;
    /**
     * These dialogs are created lazily and reused; the complete and timeout dialogs are instead
     * created fresh each time.
     */
    private ToastDialog mixModelDialog = null;
    private ToastDialog bModelLoadingDialog2 = null;
    private ModelConfirmDialog modelConfirmDialog = null;
    private MixModelLoadingDialog mixModelLoadingDialog = null;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_a_model)
    TextView tvAModel;
    @BindView(R.id.tv_mix_model)
    TextView tvMixModel;

    @BindView(R.id.tv_menu_right)
    TextView tvMenuRight;
    @BindView(R.id.tv_switch_view)
    TextView tvSwitchView;

    @BindView(R.id.tv_sort_type_more)
    TextView tvSortTypeMore;

    /**
     * Keys for the intent extras read back in initData.
     */
    public static final String INTENT_KEY_BRAND_ITEM_INFO_WO = "INTENT_KEY_BrandItemInfoWo";
    public static final String INTENT_KEY_TASK_ID = "INTENT_KEY_TASK_ID";

    /**
     * 启动查询结果界面
     */
    public static void start(Activity activity, BrandItemInfoWo brandItemInfoWo, Integer taskId, Bundle bundle) {
        Intent intent = new Intent(activity, SearchResultListActivity.class);
        intent.putExtra(INTENT_KEY_BRAND_ITEM_INFO_WO, brandItemInfoWo);
        intent.putExtra(INTENT_KEY_TASK_ID, taskId);
        activity.startActivity(intent);
    }

    /**
     * Convenience overload that supplies a bundle marked "none".
     */
    public static void start(Activity activity, BrandItemInfoWo brandItemInfoWo, Integer taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "none");
        start(activity, brandItemInfoWo, taskId, bundle);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_result_list;
    }

    /**
     * Order matters: views are bound first, and initData must run before initListView and
     * initCountView because both read brandItemInfoWo. The handler is assigned last and is only
     * used by the mix dialog's poll timer.
     */
    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        initData();
        showToolbar("查询结果", true);
        popupResultListFilter = new PopupResultListFilter(this);
        popupResultListFilter.setOnFilterClickLIstener(this);
        popupSearchResultToolbarMenu = new PopupSearchResultToolbarMenu(this);
        popupSearchResultToolbarMenu.setOnToolbarMenuClickListener(this);
        recycleViewDivider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL);
        // Three columns, matching the span count of the GridLayoutManager set in initGridView.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(3, 4, false);
        presenter = new DistinguishPresenter(this);
        presenter.addBrandItemViewListener(this);
        initListView();
        // Total comes from ICount, and the shown count is the size of the shared result list.
        initCountView(this.brandItemInfoWo.getData().getICount(), brandItemInfoWo.getData().getResult().size());
        refreshTextColor();
        refreshLayout.setOnLoadmoreListener(this);
        // This setter is static, so the footer style applies process-wide wherever the default
        // footer creator is used.
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setBackgroundResource(android.R.color.white);
                classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
                return classicsFooter;
            }
        });
        // Created on the main thread, so handleMessage runs there even though the mix dialog's
        // TimerTask sends from the Timer thread. Each message re-requests the current row window
        // as a first-page request. Model 2 uses sort "9" and model 3 uses sort "0"; for model 1 no
        // request is sent.
        bModelHander = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Re-enables load-more so the footer works again after this reload.
                refreshLayout.setLoadmoreFinished(false);
                if (modelType == 2) {
                    presenter.postSearchResultByTaskID(REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST, TaskID, "9", BeginRow, EndRow, 2, 11);
                } else if (modelType == 3) {
                    presenter.postSearchResultByTaskID(REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST, TaskID, "0", BeginRow, EndRow, 2, 1);
                }
            }
        };
    }

    /**
     * Only a first-page request shows the blocking spinner, and only a search shows the percentage
     * bar; load-more relies on the refresh footer.
     */
    @Override
    public void requestStart(Integer requestAction) {
        LogUtils.d("requestStart....requestAction is:" + requestAction);
        if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST) {
            showLoadingDialog();
        } else if (requestAction == REQUEST_ACTION_POST_SEARCH) {
            showCountLoadingDialog();
        }
    }

    /**
     * Per-action cleanup runs first so the dialogs and footer are reset even when the base class
     * then handles the error itself.
     */
    @Override
    public void requestError(Integer requestAction, Throwable e) {
        if (requestAction == REQUEST_ACTION_POST_SEARCH) {
            closeCountLoadingDialog();
        } else if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST) {
            isLoadingData = false;
            closeLoadingDialog();
        } else if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE) {
            isLoadingData = false;
            refreshLayout.finishLoadmore();
        } else if (requestAction == REQUEST_ACTION_POST_TASK_ID) {
            closeLoadingDialog();
        }

        if (isHandleThrowable(e)) {
            return;
        }
        // The exception is matched by the text of its string form, so any exception whose class
        // name contains these words gets the toast.
        if (e.toString().contains("SocketTimeoutException")) {
            toastMsg("请求超时");
        }
        if (e.toString().contains("JsonException")) {
            toastMsg("返回数据格式有误");
        }
    }

    @Override
    public void requestComplete(Integer requestAction) {
    }

    /**
     * Status 1 takes the data path. Among completed responses, the row window decides whether to
     * stop paging, append rows or replace the list. Among incomplete ones, mixed mode goes to the
     * progress dialog, and a short load-more page rolls the window back. Any status other than 1
     * shows the server's error text.
     */
    @Override
    public void responseSuccess(Integer requestAction, BrandItemInfoWo response) {
        if (response.getStatus() == 1) {
            BrandItemInfoWo.DataBean dataBean = response.getData();
            List<BrandItemInfoWo.DataBean.ResultBean> result = dataBean.getResult();
            // A null result is treated as no connection; the method returns early here, so it does
            // its own cleanup.
            if (result == null) {
                toastMsg("未能连接服务器");
                closeLoadingDialog();
                isLoadingData = false;
                refreshLayout.finishLoadmore();
                return;
            }
            // While the progress dialog is open, each successful response, poll replies included,
            // goes to the dialog. stopTimer nulls the Timer and its task so refresh can schedule a
            // fresh task, since a java.util.TimerTask cannot be scheduled twice. This return skips
            // the trailing isLoadingData reset and finishLoadmore.
            if (mixModelLoadingDialog != null && mixModelLoadingDialog.isShowing()) {
                LogUtils.d("pwj mixModelLoadingDialog.isShowing()");
                mixModelLoadingDialog.stopTimer();
                mixModelLoadingDialog.refresh(response);
                closeLoadingDialog();
                return;
            }
            if (response.getData().getState().equals("完成")) {
                if (modelType == 3) {
                    isMixModelDataCompleted = true;
                }
                LogUtils.d("pwj modeltype is:" + modelType + "  isForceShowBModeData is:" + isForceShowBModeData);
                // A completed B-model result, unless the user forced B display, opens a dialog
                // that switches to mixed mode and reloads.
                if (modelType == 2 && !isForceShowBModeData) {
                    showMixModelCompleteDialog();
                    return;
                }

                // With zero matches, the shared list is replaced by the (empty) response and
                // paging stops.
                if (dataBean.getICount() == 0) {
                    toastMsg("数据全部加载完毕");
                    cloneBrandItemInfoWo(response, brandItemInfoWo);
                    refreshLayout.setLoadmoreFinished(true);
                } else if (EndRow - PAGE_SIZE >= dataBean.getICount()) {
                    toastMsg("数据全部加载完毕");
                    refreshLayout.setLoadmoreFinished(true);
                } else if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE) {
                    if (result.size() == 0) {
                        toastMsg("数据返回为空");
                    } else {
                        if (curIsShowListView) {
                            // addData writes into the shared result list, so the count shown below
                            // grows with it.
                            myListAdapter.addData(response.getData().getResult());
                        } else {
                            myGridAdapter.addData(response.getData().getResult());
                        }
                    }
                } else if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST) {
                    // Copied in place so both adapters keep their reference to the same list
                    // object.
                    cloneBrandItemInfoWo(response, brandItemInfoWo);
                }
                if (modelType == 2) {
                    // In B mode the total shown is DownRecCount; other modes show ICount.
                    initCountView(response.getData().getDownRecCount(), brandItemInfoWo.getData().getResult().size());
                } else {
                    initCountView(response.getData().getICount(), brandItemInfoWo.getData().getResult().size());
                }
            } else {
                // The first incomplete mixed response shows the explanation dialog. Returning here
                // skips closeLoadingDialog and the trailing reset; the dialog's button posts the
                // next search.
                if (!isMixModelDataCompleted && (modelType == 3) && !checkingMixModelDataIsCompleted) {
                    showMixModelDialog();
                    return;
                }
                if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE) {
                    LogUtils.d("pwj REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE");
                    // A short page while downloads are unfinished (DownCount != ICount) means the
                    // rows are not ready. The window moves back one page so the next pull asks for
                    // the same rows again. Example: 26..50 returns 10 rows with DownCount 30 of
                    // ICount 100, so the window becomes 1..25 and the next onLoadmore requests
                    // 26..50 again.
                    if (result.size() != PAGE_SIZE && dataBean.getDownCount() != dataBean.getICount()) {
                        EndRow = EndRow - PAGE_SIZE;
                        BeginRow = BeginRow - PAGE_SIZE;
                        showBModelLoadingDialog2();
                    } else {
                        if (curIsShowListView) {
                            myListAdapter.addData(result);
                        } else {
                            myGridAdapter.addData(result);
                        }
                    }
                    initCountView(response.getData().getICount(), brandItemInfoWo.getData().getResult().size());
                } else if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST) {
                    LogUtils.d("pwj requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST");
                    // An incomplete first page empties the shared list; in model 1 it stays empty,
                    // since neither branch below refills it.
                    brandItemInfoWo.getData().getResult().clear();
                    if (modelType == 3) {
                        showMixModelLoadingDialog(response);
                    } else if (modelType == 2) {
                        cloneBrandItemInfoWo(response, brandItemInfoWo);
                        initCountView(response.getData().getICount(), brandItemInfoWo.getData().getResult().size());
                    }
                }
            }
            // cloneBrandItemInfoWo and clear change the list without telling the adapter, so the
            // attached adapter is refreshed here.
            if (curIsShowListView) {
                myListAdapter.notifyDataSetChanged();
            } else {
                myGridAdapter.notifyDataSetChanged();
            }
            closeLoadingDialog();
        } else {
            closeLoadingDialog();
            // Falls back to a generic message when the server sends no error text.
            if (TextUtils.isEmpty(response.getErr())) {
                toastMsg("获取数据失败！");
            } else {
                toastMsg(response.getErr());
            }
        }
        // Common cleanup for the paths that do not return early.
        isLoadingData = false;
        refreshLayout.finishLoadmore();
    }

    /**
     * Created once and reused; its button only closes it, and paging resumes on the user's next
     * pull.
     */
    private void showBModelLoadingDialog2() {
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
     * The parameter is the server response, not the activity field of the same name. The window
     * gets 25 dp side padding and full width. show() starts the dot animation, and refresh() then
     * decides between completion, timeout and the next poll.
     */
    private void showMixModelLoadingDialog(BrandItemInfoWo brandItemInfoWo) {
        if (mixModelLoadingDialog == null) {
            mixModelLoadingDialog = new MixModelLoadingDialog(this);
            Window dialogWindow = mixModelLoadingDialog.getWindow();
            dialogWindow.getDecorView().setPadding(CommonUtil.dip2px(this, 25), 0, CommonUtil.dip2px(this, 25), 0);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(layoutParams);
        }
        if (!mixModelLoadingDialog.isShowing()) {
            mixModelLoadingDialog.show();
        }
        mixModelLoadingDialog.refresh(brandItemInfoWo);
    }

    /**
     * Uses the same window sizing as the progress dialog; the response is stored so the buttons
     * can use its counts and rows.
     */
    private void showModelConfirmDialog(BrandItemInfoWo brandItemInfoWo) {
        if (modelConfirmDialog == null) {
            modelConfirmDialog = new ModelConfirmDialog(this);
            Window dialogWindow = modelConfirmDialog.getWindow();
            dialogWindow.getDecorView().setPadding(CommonUtil.dip2px(this, 25), 0, CommonUtil.dip2px(this, 25), 0);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(layoutParams);
        }
        modelConfirmDialog.setBrandItemInfoWo(brandItemInfoWo);
        if (!modelConfirmDialog.isShowing()) {
            modelConfirmDialog.show();
        }
    }

    /**
     * Created fresh on each call; confirming switches to mixed mode and reloads the first page
     * with sort "0".
     */
    private void showMixModelCompleteDialog() {
        ToastDialog completeDialog = new ToastDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //    model_type type
                //        1，A模型
                //        2, B模型
                //        3，混合模型
                modelType = 3;
                postSearchResultByTaskId("0", 1, PAGE_SIZE, false);
                refreshLayout.finishLoadmore();
                dialog.dismiss();
            }
        });
        completeDialog.setTvContent("智能查询数据整理完毕，将刷新显示结果！");
        completeDialog.show();
    }

    /**
     * Confirming falls back to model 1, reloads the first page and recolours the model tabs to
     * match.
     */
    private void showMixModelTimeoutDialog() {
        ToastDialog timeoutDialog = new ToastDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //    model_type type
                //        1，A模型
                //        2, B模型
                //        3，混合模型
                modelType = 1;
                postSearchResultByTaskId("0", 1, PAGE_SIZE, false);
                refreshTextColor();
                dialog.dismiss();
            }
        });
        timeoutDialog.setTvContent("智能查询服务器维护中，请稍后再试！");
        timeoutDialog.show();
    }

    /**
     * Confirming sets the checking flag before posting, so the reply reaches the progress dialog
     * rather than reopening this one.
     */
    private void showMixModelDialog() {
        if (mixModelDialog == null) {
            mixModelDialog = new ToastDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkingMixModelDataIsCompleted = true;
                    postSearchResultByTaskId("0", 1, PAGE_SIZE, false);
                    dialog.dismiss();
                    tvCount.setText("智能查询中");
                }
            });
            mixModelDialog.setTvContent("智能查询是运用人工智能技术和传统技术相结合的新型复杂算法所进行的一种独特查询模式，能获得你意想不到的检索质量，但检索运算时间相对长了一些，请耐心等候！我会努力哦。");
        }
        mixModelDialog.show();
    }

    /**
     * Null until onMyCreate assigns it; onDestroy checks for null before clearing its messages.
     */
    private Handler bModelHander = null;

    /**
     * Every other value restarts at rows 1..PAGE_SIZE with the new sort.
     */
    @Override
    public void onFilterClick(String sortType) {
        // 10：分享给微信好友，11：分享到朋友圈，其余为排序类型
        if (sortType.equals("10")) {
            WechatUtil.shareImage(this, 0);
        } else if (sortType.equals("11")) {
            WechatUtil.shareImage(this, 1);
        } else {
            postSearchResultByTaskId(sortType, 1, PAGE_SIZE, false);
        }
    }

    /**
     * The view switch and share actions here do the same as the on-screen buttons; the more-query
     * action requests a new task id.
     */
    @Override
    public void onToolbarMenuClick(int menuTag) {
        switch (menuTag) {
            case PopupSearchResultToolbarMenu.TAG_SWITCH_VIEW:
                switchView();
                break;
            case PopupSearchResultToolbarMenu.TAG_WECHAT_FRIEND:
                WechatUtil.shareImage(this, 0);
                break;
            case PopupSearchResultToolbarMenu.TAG_WECHAT_CIRCLE_OF_FRIENDS:
                WechatUtil.shareImage(this, 1);
                break;
            case PopupSearchResultToolbarMenu.TAG_MORE_QUERY:
                LogUtils.d("pwj onToolbarMenuClick TAG_MORE_QUERY");
                presenter.postTaskID(REQUEST_ACTION_POST_TASK_ID);
                break;
        }
    }

    /**
     * Taps are ignored while a search is running, so neither model tab nor the view switch can
     * interleave with a pending request.
     */
    @OnClick({R.id.iv_wecha_friend, R.id.iv_wecha_circle_of_friend, R.id.tv_switch_view, R.id.tv_sort_type_more, R.id.tv_a_model, R.id.tv_mix_model})
    public void onViewClicked(View view) {
        if (isLoadingData) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_wecha_friend:
                WechatUtil.shareImage(this, 0);
                break;
            case R.id.iv_wecha_circle_of_friend:
                WechatUtil.shareImage(this, 1);
                break;
            case R.id.tv_switch_view:
                switchView();
                break;
            case R.id.tv_sort_type_more:
                popupResultListFilter.showPopupWindow(tvSortTypeMore);
                break;
            case R.id.tv_a_model:
                // Re-selecting the current model does nothing; otherwise the previous model is
                // remembered for the mix dialog's cancel button.
                if (modelType == 1) {
                    return;
                }
                beforModelType = modelType;
                modelType = 1;
                refreshTextColor();
                // Clearing this means a later switch back to mixed mode shows the intro dialog
                // again before polling.
                checkingMixModelDataIsCompleted = false;
                postSearchResultByTaskId("0", 1, PAGE_SIZE, false);
                break;
            case R.id.tv_mix_model:
                if (modelType == 3) {
                    return;
                }
                beforModelType = modelType;
                modelType = 3;
                refreshTextColor();
                postSearchResultByTaskId("0", 1, PAGE_SIZE, false);
                break;
        }
    }

    /**
     * Each switch builds a new adapter over the same shared list, so the loaded rows carry over
     * between list and grid.
     */
    private void switchView() {
        curIsShowListView = !curIsShowListView;
        if (curIsShowListView) {
            initListView();
        } else {
            initGridView();
        }
    }

    /**
     * A missing task id extra becomes 0.
     */
    private void initData() {
        brandItemInfoWo = (BrandItemInfoWo) getIntent().getSerializableExtra(INTENT_KEY_BRAND_ITEM_INFO_WO);
        TaskID = getIntent().getIntExtra(INTENT_KEY_TASK_ID, 0);
    }

    /**
     * Removing the grid decoration first keeps decorations from stacking after repeated switches;
     * removing one that was never added has no effect.
     */
    private void initListView() {
        LogUtils.d("pwj initListView()");
        myListAdapter = new MyListAdapter(brandItemInfoWo.getData().getResult());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.removeItemDecoration(gridSpacingItemDecoration);
        rvList.addItemDecoration(recycleViewDivider);
        rvList.setAdapter(myListAdapter);
        myListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the shared list, which is the adapter's own data, so
                // rows and positions line up.
                BrandItemInfoWo.DataBean.ResultBean resultBean = brandItemInfoWo.getData().getResult().get(position);
                SearchResultDetailActvity.start(SearchResultListActivity.this, resultBean.getMarkNo(), resultBean.getMarkClass());
            }
        });
    }

    private void initGridView() {
        LogUtils.d("pwj initGridView()");
        myGridAdapter = new MyGridAdapter(brandItemInfoWo.getData().getResult());
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.removeItemDecoration(recycleViewDivider);
        rvList.addItemDecoration(gridSpacingItemDecoration);
        rvList.setAdapter(myGridAdapter);
        myGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BrandItemInfoWo.DataBean.ResultBean resultBean = brandItemInfoWo.getData().getResult().get(position);
                SearchResultDetailActvity.start(SearchResultListActivity.this, resultBean.getMarkNo(), resultBean.getMarkClass());
            }
        });
    }

    /**
     * Example: count 120 and addNum 25 give "符合记录的共120条数据，当前显示前25条数据".
     */
    private void initCountView(int count, int addNum) {
        tvCount.setText("符合记录的共" + count + "条数据，当前显示前" + addNum + "条数据");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("pwj onResume()");
    }

    /**
     * Dismissing the progress dialog also cancels its Timer and dot animation, and clearing the
     * handler drops queued poll messages so no request starts after destroy.
     */
    @Override
    public void onDestroy() {
        if (mixModelLoadingDialog != null) {
            mixModelLoadingDialog.dismiss();
        }
        if (bModelHander != null) {
            bModelHander.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * The window and sort are stored before the presenter call, so responseSuccess and onLoadmore
     * see the window that was requested. A first-page request also re-enables load-more.
     */
    private void postSearchResultByTaskId(String sortType, Integer beginRow, Integer endRow, boolean isLoadMore) {
        isLoadingData = true;
        this.SortType = sortType;
        this.BeginRow = beginRow;
        this.EndRow = endRow;
        if (isLoadMore) {
            presenter.postSearchResultByTaskID(REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE, TaskID, sortType, beginRow, endRow, modelType, 1);
        } else {
            refreshLayout.setLoadmoreFinished(false);
            presenter.postSearchResultByTaskID(REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST, TaskID, sortType, beginRow, endRow, modelType, 1);
        }
    }

    /**
     * Each grid cell shows the mark image and "class类number".
     */
    private class MyGridAdapter extends BaseQuickAdapter<BrandItemInfoWo.DataBean.ResultBean, BaseViewHolder> {
        public MyGridAdapter(List<BrandItemInfoWo.DataBean.ResultBean> data) {
            super(R.layout.item_search_result_grid, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandItemInfoWo.DataBean.ResultBean item) {
            LogUtils.d("pwj MyGridAdapter.convert()");
            ImageView imageView = helper.getView(R.id.iv_heard);

            Glide.with(SearchResultListActivity.this)
                    .load(item.getMarkImagePath())
                    .into(imageView);
            helper.setText(R.id.tv_content, item.getMarkClass() + "类" + item.getMarkNo());
        }
    }


    private class MyListAdapter extends BaseQuickAdapter<BrandItemInfoWo.DataBean.ResultBean, BaseViewHolder> {
        public MyListAdapter(List<BrandItemInfoWo.DataBean.ResultBean> data) {
            super(R.layout.item_search_result_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandItemInfoWo.DataBean.ResultBean item) {
            ImageView imageView = helper.getView(R.id.iv_heard);
            Glide.with(SearchResultListActivity.this)
                    .load(item.getMarkImagePath())
                    .into(imageView);

            // A missing register date is shown as an empty field.
            String registerDate = "";
            if (!TextUtils.isEmpty(item.getRegisterPublishDate())) {
                registerDate = item.getRegisterPublishDate();
            }
            String content = "第" + item.getMarkNo() + "号" + "  第" + item.getMarkClass() + "类" + "\n" + "注册人：" + item.getHolderNameCn() + "\n" + "申请日期：" + item.getApplicationDate() + "\n" + "注册日期：" + registerDate;
            content = content + "\n状态：" + item.getIsValid();
            helper.setText(R.id.tv_content, content);
        }
    }

    /**
     * Copies each field into the target and replaces the result list's contents in place, not the
     * list object, because the adapters hold that list.
     */
    private void cloneBrandItemInfoWo(BrandItemInfoWo source, BrandItemInfoWo target) {
        //status
        target.setStatus(source.getStatus());
        //srcImgID
        target.setSrcImgID(source.getSrcImgID());
        //url
        target.setUrl(source.getUrl());
        //data    finishTime
        target.getData().setFinishTime(source.getData().getFinishTime());
        //data    iCount
        target.getData().setICount(source.getData().getICount());
        //data    state
        target.getData().setState(source.getData().getState());
        //data    subTime
        target.getData().setSubTime(source.getData().getSubTime());
        //data    result
        target.getData().getResult().clear();
        target.getData().getResult().addAll(source.getData().getResult());

        target.getData().setDownCount(source.getData().getDownCount());
        target.getData().setDownState(source.getData().getDownState());
        target.getData().setDownMsg(source.getData().getDownMsg());
        target.getData().setDownRecCount(source.getData().getDownRecCount());
        target.getData().setPageBegin(source.getData().getPageBegin());
    }

    /**
     * Shows progress of five server tasks for a mixed-model search. refresh receives each poll
     * reply: it closes and reloads when the state is "完成", gives up after ten unchanged replies,
     * and otherwise redraws progress and schedules the next poll in 3 s. Commit opens the current
     * results; cancel restores the earlier model.
     */
    public class MixModelLoadingDialog extends Dialog {
        @BindView(R.id.cb_1)
        CheckBox cb1;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.cb_2)
        CheckBox cb2;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.cb_3)
        CheckBox cb3;
        @BindView(R.id.tv_3)
        TextView tv3;
        @BindView(R.id.cb_4)
        CheckBox cb4;
        @BindView(R.id.tv_4)
        TextView tv4;
        @BindView(R.id.cb_5)
        CheckBox cb5;
        @BindView(R.id.tv_5)
        TextView tv5;
        @BindView(R.id.btn_dialog_commit)
        Button btnDialogCommit;
        /**
         * Index of the last finished task; -1 means none, and each index i marks tasks 1..i+1
         * done.
         */
        private int subscript = -1;
        private boolean isCommitCanClicked = false;
        private Timer mixTimer = null;
        private TimerTask mixTimerTask = null;
        private Disposable progressDisposable = null;
        private ArrayList<CheckBox> checkBoxes = null;
        private ArrayList<TextView> textViews = null;
        private BrandItemInfoWo brandItemInfo = null;
        /**
         * Last downState seen; it starts at 0, so a first reply with a nonzero state counts as a
         * change.
         */
        private int downState = 0;
        /**
         * Consecutive replies with an unchanged downState; ten of them, about 30 s of polling plus
         * request time, trigger the timeout dialog.
         */
        private int sameCount = 0;
        /**
         * Number of trailing dots on the running task, cycling 1..15.
         */
        private int dotCount = 0;

        public MixModelLoadingDialog(Context context) {
            super(context, R.style.custom_dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_mix_model_loading, null);
            setContentView(view);
            ButterKnife.bind(this);
            setCanceledOnTouchOutside(false);
            // List order maps index i to task i+1 for updateProgress.
            checkBoxes = new ArrayList<CheckBox>(Arrays.asList(cb1, cb2, cb3, cb4, cb5));
            textViews = new ArrayList<TextView>(Arrays.asList(tv1, tv2, tv3, tv4, tv5));
        }

        public void refresh(BrandItemInfoWo brandItemInfo) {
            LogUtils.d("pwj MixModelLoadingDialog refresh()");
            this.brandItemInfo = brandItemInfo;
            BrandItemInfoWo.DataBean data = brandItemInfo.getData();
            String state = data.getState();
            int downState = data.getDownState();

            int iCount = data.getICount();
            int downRecCount = data.getDownRecCount();
            int downCount = data.getDownCount();

            // Completion closes the dialog, which stops polling, and reloads the first mixed page,
            // clearing the checking flag for next time.
            if (state.equals("完成")) {
                dismiss();
                modelType = 3;
                isMixModelDataCompleted = true;
                checkingMixModelDataIsCompleted = false;
                postSearchResultByTaskId("0", 1, PAGE_SIZE, false);
            } else {
                // downState 连续多次未变化则视为超时
                if (this.downState == downState) {
                    sameCount++;
                    if (sameCount >= 10) {
                        sameCount = 0;
                        checkingMixModelDataIsCompleted = false;
                        dismiss();
                        showMixModelTimeoutDialog();
                        return;
                    }
                } else {
                    this.downState = downState;
                    subscript = convert(downState);
                    sameCount = 0;
                    dotCount = 1;
                    updateProgress();
                }
                // Commit is enabled at downState 6 once all rows are in or a full page has
                // arrived. With ICount 80 and DownCount 80 it is enabled; with DownCount 40 but 25
                // result rows it is also enabled.
                if (downState == 6 && ((iCount > 0 && downCount == iCount) || brandItemInfo.getData().getResult().size() >= PAGE_SIZE)) {
                    isCommitCanClicked = true;
                    btnDialogCommit.setBackground(getResources().getDrawable(R.drawable.selector_bg_primary_cor2_sol));
                } else {
                    isCommitCanClicked = false;
                    btnDialogCommit.setBackgroundColor(Color.LTGRAY);
                }

                // The Timer and task are made lazily; responseSuccess calls stopTimer before each
                // refresh, so every poll normally gets a fresh pair.
                if (mixTimer == null) {
                    mixTimer = new Timer();
                }

                if (mixTimerTask == null) {
                    mixTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            bModelHander.sendEmptyMessage(0);
                        }
                    };
                }

                // One-shot: after 3000 ms the task posts to the activity handler, whose reply
                // brings the next refresh.
                mixTimer.schedule(mixTimerTask, 3000);
            }
        }

        /**
         * Commit does nothing until enabled. Once enabled, a completed state reloads mixed
         * results, and otherwise it switches to B mode with sort "9". Cancel restores the model
         * chosen before mixed mode.
         */
        @OnClick({R.id.btn_dialog_commit, R.id.btn_dialog_cancel})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btn_dialog_commit:
                    if (isCommitCanClicked) {
                        dismiss();
                        if (brandItemInfo.getData().getState().equals("完成")) {
                            modelType = 3;
                            postSearchResultByTaskId("0", 1, PAGE_SIZE, false);
                        } else {
                            modelType = 2;
                            postSearchResultByTaskId("9", 1, PAGE_SIZE, false);
                        }
                    } else {
                        return;
                    }
                    break;
                case R.id.btn_dialog_cancel:
                    dismiss();
                    checkingMixModelDataIsCompleted = false;
                    modelType = beforModelType;
                    refreshTextColor();
                    postSearchResultByTaskId("0", 1, PAGE_SIZE, false);
                    break;
            }
        }

        /**
         * Both objects are cancelled and nulled so a later refresh builds new ones.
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
         * Runs at most one subscription. Every 300 ms it advances the dot count, wrapping after
         * 15, and redraws on the main thread. The disposable is captured on subscribe so dismiss
         * can stop it.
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
                            dotCount++;
                            if (dotCount > 15) {
                                dotCount = 1;
                            }
                            updateProgress();
                        }
                    });
        }

        /**
         * Example: subscript 1 and dotCount 3 mark tasks 1 and 2 "完成", show task 3 as "进行中 ..."
         * and leave tasks 4 and 5 plain. With subscript 5 all five are checked.
         */
        private void updateProgress() {
            int i = 0;
            for (; i < checkBoxes.size(); i++) {
                if (i <= subscript) {
                    LogUtils.d("pwj subscript is:" + subscript + "   i is:" + i);
                    checkBoxes.get(i).setChecked(true);
                    textViews.get(i).setText("任务" + (i + 1) + "完成");
                } else if (i == subscript + 1) {
                    checkBoxes.get(i).setChecked(false);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int j = 0; j < dotCount; j++) {
                        stringBuilder.append(".");
                    }
                    String dotStr = stringBuilder.toString();
                    textViews.get(i).setText("任务" + (i + 1) + "进行中 " + dotStr);
                } else {
                    checkBoxes.get(i).setChecked(false);
                    textViews.get(i).setText("任务" + (i + 1));
                }
            }
        }

        /**
         * Every dismissal, from buttons, completion or timeout, also stops polling and the dot
         * animation.
         */
        @Override
        public void dismiss() {
            super.dismiss();
            stopTimer();
            if (progressDisposable != null) {
                progressDisposable.dispose();
                progressDisposable = null;
            }
        }

        /**
         * Dots start when the dialog appears and stop in dismiss.
         */
        @Override
        public void show() {
            super.show();
            startCountDotInterval();
        }

        // 将 downState 映射为已完成任务的下标
        private int convert(int downState) {
            // Examples: 2→0 (task 1 done), 4 and 5 both →2, 6→3, 7→5 (all five done); 1 and any
            // unlisted value give -1, no task done.
            int index = -1;
            switch (downState) {
                case 1:
                    break;
                case 2:
                    index = 0;
                    break;
                case 3:
                    index = 1;
                    break;
                case 4:
                case 5:
                    index = 2;
                    break;
                case 6:
                    index = 3;
                    break;
                case 7:
                    index = 5;

                    break;
            }

            return index;
        }
    }

    /**
     * Offers a choice between the current B results and a mixed-model reload; back press cannot
     * close it. The caller must set the response before showing it.
     */
    public class ModelConfirmDialog extends Dialog {
        @BindView(R.id.btn_result_b)
        Button btnResultB;
        @BindView(R.id.btn_result_mix)
        Button btnResultMix;
        private BrandItemInfoWo brandItemInfo = null;

        public ModelConfirmDialog(Context context) {
            super(context, R.style.custom_dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_model_confirm, null);
            setContentView(view);
            ButterKnife.bind(this);
            setCancelable(false);
        }

        public void setBrandItemInfoWo(BrandItemInfoWo brandItemInfo) {
            this.brandItemInfo = brandItemInfo;
        }

        @OnClick({R.id.btn_result_b, R.id.btn_result_mix})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_result_b:
                    dismiss();
                    if (brandItemInfo == null) {
                        return;
                    }
                    isForceShowBModeData = true;
                    // Uses DownRecCount as the total. With 60 and EndRow 75, 75-25=50 < 60, so
                    // rows are appended. With EndRow 100, paging stops.
                    if (EndRow - PAGE_SIZE >= brandItemInfo.getData().getDownRecCount()) {
                        toastMsg("数据全部加载完毕");
                        refreshLayout.setLoadmoreFinished(true);
                    } else {
                        if (brandItemInfo.getData().getResult().size() == 0) {
                            toastMsg("数据返回为空");
                        } else {
                            if (curIsShowListView) {
                                myListAdapter.addData(brandItemInfo.getData().getResult());
                            } else {
                                myGridAdapter.addData(brandItemInfo.getData().getResult());
                            }
                        }
                        // Total shown is DownRecCount, and the shown count is the shared list's
                        // size after the append.
                        initCountView(brandItemInfo.getData().getDownRecCount(), brandItemInfoWo.getData().getResult().size());
                    }
                    refreshLayout.finishLoadmore();
                    break;
                case R.id.btn_result_mix:
                    // Switches to mixed mode and reloads its first page.
                    modelType = 3;
                    postSearchResultByTaskId("0", 1, PAGE_SIZE, false);
                    brandItemInfo.getData();
                    refreshLayout.finishLoadmore();
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Model 1 highlights the A tab; models 2 and 3 both highlight the mixed tab.
     */
    public void refreshTextColor() {
        tvAModel.setTextColor(Color.WHITE);
        tvMixModel.setTextColor(Color.WHITE);

        if (modelType == 1) {
            tvAModel.setTextColor(Color.YELLOW);
        } else {
            tvMixModel.setTextColor(Color.YELLOW);
        }
    }

    /**
     * Moves the window one page forward with the current sort, for example from 1..25 to 26..50.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        LogUtils.d("加载更多onLoadmore....");
        postSearchResultByTaskId(this.SortType, BeginRow + PAGE_SIZE, this.EndRow + PAGE_SIZE, true);
    }

    /**
     * Reuses the base class's loading dialog and makes it non-cancellable so the user waits for
     * the first page.
     */
    @Override
    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Disposing stops the fake-progress interval; the disposable is not nulled, so a repeated call
     * disposes it again.
     */
    @Override
    protected void closeCountLoadingDialog() {
        if (countLoadingDisposable != null) {
            countLoadingDisposable.dispose();
        }

        if (loadingDialogBar != null && loadingDialogBar.isShowing()) {
            loadingDialogBar.dismiss();
        }
    }

    /**
     * The progress bar and its 30-second interval start only when the bar is not already showing,
     * so repeated starts do not stack intervals.
     */
    @Override
    protected void showCountLoadingDialog() {
        if (loadingDialogBar == null) {
            loadingDialogBar = new LoadingDialogBar(this);
        }

        if (!loadingDialogBar.isShowing()) {
            loadingDialogBar.setContent("更新查询中  " + "%...");
            loadingDialogBar.show();
            startInterval(30 * 1000);
        }
    }

    /**
     * Every 100 ms the percentage is elapsed * 100 / times, capped at 99. With times 30000, 3000
     * ms gives 10%, and 99% is reached at 29700 ms. After that, the text switches between three
     * and four dots once per second until closeCountLoadingDialog disposes the interval.
     */
    private void startInterval(final long times) {
        countNum = 0;
        timeCount = 0;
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
                            countNum = (int) (timeCount * 100 / times);
                            if (countNum > 99) {
                                countNum = 99;
                            }
                            loadingDialogBar.setContent("更新查询中 " + countNum + "%...", countNum);
                        } else {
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
}
