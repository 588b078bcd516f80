/*
 * Shows search results handed in through the launching Intent, as a list or a three-column grid,
 * and loads more rows 25 at a time when the user pulls up. Tab clicks, filter choices and
 * load-more all go through postSearchResultByTaskId, which records the sort type and row window
 * and asks DistinguishPresenter for rows in one of two modes. The presenter answers through
 * requestStart, requestError and responseSuccess, each keyed by a REQUEST_ACTION code. Each
 * accepted response is copied into the single BrandItemInfoWo received at start, whose result list
 * both adapters share. isLoadingData blocks tab and button clicks while a search request is open.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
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
import com.evtevio.guofang.model.webhttp.wo.GwCltTypeWo;
import com.evtevio.guofang.model.webhttp.wo.GwTaskIdWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.distinguish.DistinguishContract;
import com.evtevio.guofang.presenter.distinguish.DistinguishPresenter;
import com.evtevio.guofang.utils.WechatUtil;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.dialog.FilterDialog;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchResultListActivityTest extends BaseActivity implements BaseView
        , DistinguishContract.BrandItemView
        , DistinguishContract.SimulationView,OnLoadmoreListener
        , PopupResultListFilter.OnFilterClickLIstener
        , PopupSearchResultToolbarMenu.OnToolbarMenuClickListener
{


    /**
     * The views below are filled by ButterKnife.bind in onMyCreate, so no method that touches them
     * may run before that call.
     */
    @BindView(R.id.tv_a_model)
    TextView tvAModel;
    @BindView(R.id.tv_mix_model)
    TextView tvMixModel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_sort_type_more)
    TextView tvSortTypeMore;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_switch_view)
    TextView tvSwitchView;
    @BindView(R.id.tv_menu_right)
    TextView tvMenuRight;

    /**
     * Extra keys used by start() and read back in initData; the item info travels as a
     * Serializable and the task id as an int.
     */
    public static final String INTENT_KEY_BRAND_ITEM_INFO_WO = "INTENT_KEY_BrandItemInfoWo";
    public static final String INTENT_KEY_TASK_ID = "INTENT_KEY_TASK_ID";

    public static void start(Activity activity, BrandItemInfoWo brandItemInfoWo,Integer taskId) {
        Intent intent = new Intent(activity,SearchResultListActivityTest.class);
        intent.putExtra(INTENT_KEY_BRAND_ITEM_INFO_WO,brandItemInfoWo);
        intent.putExtra(INTENT_KEY_TASK_ID, taskId);
        activity.startActivity(intent);
    }

    private BrandItemInfoWo brandItemInfoWo;
    private DistinguishContract.Presenter presenter;
    private MyListAdapter myListAdapter;
    private MyGridAdapter myGridAdapter;
    private PopupResultListFilter popupResultListFilter;
    private PopupSearchResultToolbarMenu popupSearchResultToolbarMenu;
    private GridSpacingItemDecoration gridSpacingItemDecoration;
    private RecycleViewDivider recycleViewDivider;
    /**
     * Chooses which adapter switchView builds and which adapter refreshData and responseSuccess
     * update.
     */
    private boolean curIsShowListView=true;//true 显示list
    /**
     * Milliseconds counted by startInterval since the progress dialog opened, used to derive the
     * percentage.
     */
    private long timeCount=0L;
    /**
     * Milliseconds since the dots last toggled, once the percentage has stopped at 99.
     */
    private long periodCount=0L;
    private boolean isFourPoint=false;//用于数据加载时显示的圆点个数

    /**
     * Read from the Intent with a default of 0 and sent with every search request.
     */
    Integer TaskID;
    /**
     * Current 1-based row window; it starts at 1..25 and each load-more moves both ends forward by
     * PAGE_SIZE, so the second page asks for 26..50.
     */
    Integer BeginRow =1;
    Integer EndRow =25;
    public static final Integer PAGE_SIZE = 25;
    /**
     * AMODEL sends search type 1 to the presenter and MIXMODEL sends type 3; refreshTextColor and
     * workWithData also read this state.
     */
    private State modelState = State.AMODEL;
    private enum State{
        AMODEL,MIXMODEL
    }
    /**
     * Set when a search request is sent and cleared in requestError and responseSuccess; while
     * true, onViewClicked ignores every click.
     */
    private boolean isLoadingData = false;
    /**
     * Once true, MIXMODEL responses are shown directly and the deep-search tab stays hidden.
     */
    private boolean isMixModelComplete = false;
    private ToastDialog mixModelDialog=null;

    /**
     * The presenter passes these codes back to requestStart, requestError and responseSuccess so
     * each callback knows which request it is answering.
     */
    private static final int REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST = 1;
    private static final int REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE = 2;
    private static final int REQUEST_ACTION_POST_TASK_ID = 3;
    private static final int REQUEST_ACTION_POST_SEARCH = 4;
    private static final int REQUEST_ACTION_POST_CltType = 5;

    private FilterDialog filterDialog=null;
    String GwTaskID;
    String tempMarkClass="";//在选择时把选择的markClass存入
    /**
     * After a picker result, at most one of tempMarkClass and tempMarkGroup is non-empty.
     */
    String tempMarkGroup="";
    /**
     * Last filter tag sent; onLoadmore reuses it so that later pages keep the same sort.
     */
    String SortType;
    private LoadingDialogBar loadingDialogBar;
    /**
     * onLoadmore stops once EndRow reaches this; with 25-row pages that happens after 119
     * load-mores, when EndRow is 3000, so at most 3000 rows are shown.
     */
    private static final int RESULT_LIMIT = 3000;
    private ToastDialog limitTipDialog=null;

    /**
     * Request code for the classification picker; its reply is handled in onActivityResult.
     */
    public static final int REQUEST_CODE_GET_CLASSFIY_CODE = 1;

    @Override
    protected void onMyCreate() {
        // Binding must come first because initData may hide tvMixModel, and initListView and
        // initCountView use the bound views.
        ButterKnife.bind(this);
        initData();
        showToolbar("查询结果",true);
        tvAModel.setText("查询结果");
        tvMixModel.setText("深度智查");
        popupResultListFilter = new PopupResultListFilter(this);
        popupResultListFilter.setOnFilterClickLIstener(this);
        popupSearchResultToolbarMenu=new PopupSearchResultToolbarMenu(this);
        popupSearchResultToolbarMenu.setOnToolbarMenuClickListener(this);
        recycleViewDivider=new RecycleViewDivider(this,LinearLayoutManager.VERTICAL);
        gridSpacingItemDecoration=new GridSpacingItemDecoration(3,4,false);
        // Both view listeners are registered before any request is sent, so every callback reaches
        // this activity.
        presenter = new DistinguishPresenter(this);
        presenter.addBrandItemViewListener(this);
        presenter.addSimulationViewListener(this);
        initListView();
        // Shows the server's total count next to the number of rows received with the Intent.
        initCountView(brandItemInfoWo.getData().getICount(),brandItemInfoWo.getData().getResult().size());
        refreshTextColor();
        refreshLayout.setOnLoadmoreListener(this);
        // setDefaultRefreshFooterCreater is a static setter, so it changes the class-wide default
        // footer instead of configuring only this refreshLayout.
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter classicsFooter =   new ClassicsFooter(context);
                classicsFooter.setBackgroundResource(android.R.color.white);
                classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
                return classicsFooter;
            }
        });

    }




    private void initData() {
        // Every later method reads results through this object, so responses are copied into it
        // rather than replacing it.
        brandItemInfoWo = (BrandItemInfoWo) getIntent().getSerializableExtra(INTENT_KEY_BRAND_ITEM_INFO_WO);
        if(brandItemInfoWo!=null){
            // A DownState of 7 makes the activity open in MIXMODEL with the mode marked complete
            // and its tab hidden; any other value opens in AMODEL.
            if(brandItemInfoWo.getData().getDownState()==7){
                isMixModelComplete=true;
                modelState= State.MIXMODEL;
                tvMixModel.setVisibility(View.GONE);
            }else{
                isMixModelComplete=false;
                modelState= State.AMODEL;
            }
        }
        TaskID = getIntent().getIntExtra(INTENT_KEY_TASK_ID,0);

    }

    private void initListView() {

        // The adapter is built on the result list of brandItemInfoWo itself, so copies made by
        // cloneBrandItemInfoWo and rows added by addData land in the list shown on screen.
        myListAdapter = new MyListAdapter(brandItemInfoWo.getData().getResult());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The grid decoration is removed before the divider is added, so switching views never
        // leaves both decorations on the RecyclerView.
        rvList.removeItemDecoration(gridSpacingItemDecoration);
        rvList.addItemDecoration(recycleViewDivider);
        rvList.setAdapter(myListAdapter);

        myListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the shared result list, which is the list the adapter
                // displays, so both refer to the same row.
                BrandItemInfoWo.DataBean.ResultBean resultBean=brandItemInfoWo.getData().getResult().get(position);
                SearchResultDetailActvity.start(SearchResultListActivityTest.this,resultBean.getMarkNo(),resultBean.getMarkClass());
            }
        });
    }

    private void initGridView() {

        // Like initListView, it builds a new adapter on the same result list, so rows already
        // loaded stay visible after a switch; it uses a three-column grid and replaces the divider
        // with spacing.
        myGridAdapter = new MyGridAdapter(brandItemInfoWo.getData().getResult());
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.removeItemDecoration(recycleViewDivider);
        rvList.addItemDecoration(gridSpacingItemDecoration);
        rvList.setAdapter(myGridAdapter);

        myGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BrandItemInfoWo.DataBean.ResultBean resultBean=brandItemInfoWo.getData().getResult().get(position);
                SearchResultDetailActvity.start(SearchResultListActivityTest.this,resultBean.getMarkNo(),resultBean.getMarkClass());
            }
        });
    }

    private void initCountView(int iCount,int curCount) {
        // For a total of 120 with 25 rows loaded it reads 符合记录的共120条数据，当前显示前25条数据.
        tvCount.setText("符合记录的共" + iCount + "条数据，当前显示前" + curCount + "条数据");
    }

    @OnClick({R.id.tv_a_model, R.id.tv_mix_model, R.id.tv_filter,
            R.id.iv_wecha_circle_of_friend,R.id.iv_wecha_friend,R.id.tv_switch_view
            ,R.id.tv_sort_type_more})
    public void onViewClicked(View view) {
        // Clicks are dropped while a search is open, so a second request cannot change the row
        // window or mode mid-flight.
        if(isLoadingData){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sort_type_more:
                popupResultListFilter.showPopupWindow(tvSortTypeMore);
                break;
            case R.id.tv_a_model:
                if(modelState == State.AMODEL){
                    return;
                }
                // The mode changes before the request, so postSearchResultByTaskId sends type 1;
                // the sort type resets to "0" and rows 1..25 are fetched again.
                modelState = State.AMODEL;
                refreshTextColor();
                postSearchResultByTaskId("0", 1, PAGE_SIZE, false);
                break;
            case R.id.tv_mix_model:
                if(modelState == State.MIXMODEL){
                    return;
                }
                // Switching to MIXMODEL waits for confirmation in the dialog; the state does not
                // change unless the user confirms.
                showMixModelDialog();
                break;
            case R.id.tv_filter:
                showFilterDialog();
                break;
            case R.id.iv_wecha_friend:
                // The friend button passes 0 and the circle-of-friends button passes 1 to
                // WechatUtil.shareImage.
                WechatUtil.shareImage(this, 0);
                break;
            case R.id.iv_wecha_circle_of_friend:
                WechatUtil.shareImage(this, 1);
                break;
            case R.id.tv_switch_view:
                switchView();
                break;
        }

    }

    private void showMixModelDialog() {
        LogUtils.d("pwj showMixModelDialog()");
        // The dialog is built once and reused; its confirm button sets MIXMODEL before requesting
        // the first page, so the request carries type 3.
        if(mixModelDialog == null){
            mixModelDialog = new ToastDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    modelState = State.MIXMODEL;
                    refreshTextColor();
                    postSearchResultByTaskId("0", 1, PAGE_SIZE, false);
                    dialog.dismiss();
                }
            });
            mixModelDialog.setTvContent("深度智查是运用人工智能技术和传统查询技术相结合的新型复杂算法所进行的独特查询，运算时间可能相对较长并在后台智能处理，如果还没有返馈结果，请稍后再点击查看。");
        }

        mixModelDialog.show();
    }

    private void showFilterDialog(){
        // The dialog is built lazily and reused; its second button opens the classification
        // picker, whose reply goes to onActivityResult.
        if(filterDialog == null){
            filterDialog = new FilterDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ProductClassfiyActivity.startForResult(
                            SearchResultListActivityTest.this
                            , REQUEST_CODE_GET_CLASSFIY_CODE
                            , new int[]{
                                2
                                , 3
                            });
                }
            });
        }

        filterDialog.show();

    }
    @Override
    public void onFilterClick(String tag) {
        // Tags "10" and "11" share to the two WeChat targets; any other tag is sent as the sort
        // type and reloads the first page. Unlike onViewClicked, this method does not check
        // isLoadingData.
        if(tag.equals("10")){
            WechatUtil.shareImage(this, 0);
        }else if(tag.equals("11")){
            WechatUtil.shareImage(this, 1);
        }else{
            postSearchResultByTaskId(tag, 1, PAGE_SIZE, false);
        }
    }
    @Override
    public void onToolbarMenuClick(int id) {
        switch (id){
            case PopupSearchResultToolbarMenu.TAG_SWITCH_VIEW://切换图形示方式
                switchView();
                break;
            case PopupSearchResultToolbarMenu.TAG_WECHAT_CIRCLE_OF_FRIENDS:
                WechatUtil.shareImage(this, 1);
                break;
            case PopupSearchResultToolbarMenu.TAG_WECHAT_FRIEND:
                WechatUtil.shareImage(this, 0);
                break;
            case PopupSearchResultToolbarMenu.TAG_MORE_QUERY:
                LogUtils.d("pwj onToolbarMenuClick TAG_MORE_QUERY");
                // Sends a task-id request with action 3; its reply arrives in responseSuccess for
                // GwTaskIdWo.
                presenter.postTaskID(REQUEST_ACTION_POST_TASK_ID);
                break;
        }
    }

    private void switchView() {
        // The flag flips before the rebuild, so the new adapter matches what refreshData and
        // responseSuccess will update.
        curIsShowListView=!curIsShowListView;
        if(curIsShowListView){
            initListView();
        }else{
            initGridView();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_result_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("pwj onResume()");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with RESULT_OK are handled; any other result code leaves the
        // filter values unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GET_CLASSFIY_CODE:
                    String codeType = data.getStringExtra("INTENT_KEY_SELECT_CODE_TYPE");
                    String markResult = data.getStringExtra("INTENT_KEY_SELECT_CODE");

                    // A class selection stores the class and clears the group; the value 全类 clears
                    // the class. Any other code type stores the group and clears the class.
                    if(codeType.equals("TYPE_TYPE_CODE")){
                        if(markResult.equals("全类")){
                            tempMarkClass = "";
                        }else{
                            tempMarkClass = markResult;
                        }
                        tempMarkGroup = "";
                    }else{
                        tempMarkGroup = markResult;
                        tempMarkClass = "";
                    }

                    // The dialog shows the chosen value only if it has already been created.
                    if(filterDialog != null){
                        filterDialog.setMarkResult(markResult);
                    }
                    break;
            }
        }
    }

    /**
     * 重新更新查询
     * @param filterType
     */
    private void postSearchResultByTaskId(String filterType, Integer beginRow, Integer endRow, boolean isMore) {
        LogUtils.d("pwj postSearchResultByTaskId model is:"+modelState);
        // The flag is set before the request goes out, so clicks are blocked until requestError or
        // responseSuccess clears it.
        isLoadingData = true;
        SortType = filterType;
        // The window is stored before sending, so a failed load-more can step it back by one page
        // in requestError or responseSuccess.
        BeginRow = beginRow;
        EndRow = endRow;
        Integer requestAction = REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST;
        if(isMore){
            requestAction = REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE;
        }else{
            // A new query clears the no-more-data state left by an earlier one, so load-more works
            // again.
            refreshLayout.setLoadmoreFinished(false);
        }
        if(modelState == State.AMODEL){
            presenter.postSearchResultByTaskID(requestAction,TaskID,filterType,beginRow,endRow,1,1);
        }else if(modelState == State.MIXMODEL){
            presenter.postSearchResultByTaskID(requestAction,TaskID,filterType,beginRow,endRow,3,1);
        }
    }


    @Override
    public void requestStart(Integer requestAction) {
        LogUtils.d("requestStart...."+"requestAction is:"+requestAction);
        // Only a first-page search opens the blocking loading dialog; load-more relies on the
        // footer's own spinner.
        if(requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST){
            showLoadingDialog();
        }else if(requestAction == REQUEST_ACTION_POST_SEARCH){
            showCountLoadingDialog();
        }
    }

    @Override
    public void requestError(Integer requestAction, Throwable e) {
        switch (requestAction){
            case REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST:
                closeLoadingDialog();
                break;
            // A failed load-more moves the window back one page, so the next pull asks for the
            // same rows; for example a failed 26..50 returns to 1..25 and the next onLoadmore
            // requests 26..50 again.
            case REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE:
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
            case REQUEST_ACTION_POST_CltType:
                break;
        }
        // Cleared for every action, so a failure never leaves clicks blocked.
        isLoadingData = false;

        // When isHandleThrowable returns true, neither toast below is shown; otherwise the
        // exception text picks between the timeout and data-format messages.
        if (isHandleThrowable(e)) return;
        if (e.toString().contains("SocketTimeoutException")) { // 请求超时：java.net.SocketTimeoutException: connect timed out 或 timeout
            toastMsg("请求超时");
        }
        if (e.toString().contains("JsonException")) {
            toastMsg("返回数据格式有误");
        }
    }

    @Override
    public void responseSuccess(Integer requestAction, GwTaskIdWo gwTaskIdWo) {

    }



    /**
     * Checks that the response carries data and a result list, then decides by mode whether to
     * show it.
     */
    private void workWithData(Integer requestAction, BrandItemInfoWo brandItemInfoWo) {
        BrandItemInfoWo.DataBean data = brandItemInfoWo.getData();
        if (data == null) {
            toastMsg("未能连接服务器");
            return;
        }

        if (data.getResult() == null) {
            toastMsg("未能连接服务器");
            return;
        }

        String status = data.getState();
        switch (modelState){
            case AMODEL:
                refreshData(requestAction,brandItemInfoWo);
                break;
            case MIXMODEL:
                if(isMixModelComplete){
                    refreshData(requestAction,brandItemInfoWo);
                }else{
                    // In MIXMODEL before completion, only a state of 完成 marks the mode complete,
                    // hides its tab and shows the rows; any other state falls back to AMODEL and
                    // keeps the current rows, and the tab colours are refreshed in both cases.
                    if(status.equals("完成") ){
                        isMixModelComplete = true;
                        tvMixModel.setVisibility(View.GONE);
                        refreshData(requestAction,brandItemInfoWo);
                    }else{
                        modelState= State.AMODEL;
                    }
                   refreshTextColor();
                }
                break;
        }

    }

    private void refreshData(Integer requestAction, BrandItemInfoWo brandItemInfoWo) {
        BrandItemInfoWo.DataBean data = brandItemInfoWo.getData();
        // An empty total copies the empty response into the held object, which clears the shared
        // list, and stops further load-more.
        if (data.getICount() == 0) {
            cloneBrandItemInfoWo(brandItemInfoWo,this.brandItemInfoWo);
            toastMsg("数据全部加载完毕");
            refreshLayout.setLoadmoreFinished(true);
        } else {
            // Stops when the page start is already past the total; with a total of 40, a request
            // for 51..75 gives 75 - 25 = 50 ≥ 40 and is treated as finished, while 26..50 gives 25
            // < 40 and its rows are appended.
            if (EndRow.intValue()-PAGE_SIZE >= data.getICount()) {
                toastMsg("数据全部加载完毕");
                refreshLayout.setLoadmoreFinished(true);
            } else {
                if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE) {
                    if(data.getResult().size() == 0){
                        toastMsg("数据返回为空");
                    }else{
                        if(curIsShowListView){
                            // addData appends to the adapter's list, which is the shared result
                            // list, so brandItemInfoWo grows along with the view.
                            myListAdapter.addData(brandItemInfoWo.getData().getResult());
                        }else{
                            myGridAdapter.addData(brandItemInfoWo.getData().getResult());
                        }
                    }
                } else if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_FIRST) {
                    // A first-page reply replaces the shared list's contents in place, so the
                    // adapter keeps the same list reference.
                    this.brandItemInfoWo.getData().getResult().clear();
                    cloneBrandItemInfoWo(brandItemInfoWo,this.brandItemInfoWo);
                }
            }
        }
        // The total comes from the response and the shown count from the shared list, so after
        // load-more it reflects every row loaded so far.
        initCountView(brandItemInfoWo.getData().getICount(),this.brandItemInfoWo.getData().getResult().size());
    }

    @Override
    public void responseSuccess(Integer requestAction, BrandItemInfoWo brandItemInfoWo) {
        if (brandItemInfoWo.getStatus() == 1) {
            workWithData(requestAction, brandItemInfoWo);
            // cloneBrandItemInfoWo changes the shared list without telling the adapter, so the
            // active adapter is notified here.
            if(curIsShowListView){
                myListAdapter.notifyDataSetChanged();
            }else{
                myGridAdapter.notifyDataSetChanged();
            }
        } else {
            // A rejected load-more steps the window back one page, in the same way as
            // requestError.
            if (requestAction == REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID_MORE) {
                BeginRow -= PAGE_SIZE;
                EndRow -= PAGE_SIZE;
            }
            if (TextUtils.isEmpty(brandItemInfoWo.getErr())) {
                toastMsg("获取数据失败！");
            } else {
                toastMsg(brandItemInfoWo.getErr());
            }
        }
        // These run for every action and status: clicks are unblocked, the footer stops spinning
        // and the loading dialog closes.
        isLoadingData = false;
        refreshLayout.finishLoadmore();
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(Integer requestAction, GwCltTypeWo gwCltTypeWo) {
        // Only logs the returned count and type, then closes the progress dialog whatever the
        // status.
        if (gwCltTypeWo.getStatus() == 1) {
            LogUtils.d("gwCltTypeWo.getiCount() is "+gwCltTypeWo.getData().getiCount());
            LogUtils.d("gwCltTypeWo.getCltType() is "+gwCltTypeWo.getData().getCltType());
        }
        closeCountLoadingDialog();
    }

    @Override
    public void requestComplete(Integer requestAction) {
    }

    public void refreshTextColor() {
        tvAModel.setTextColor(Color.WHITE);
        tvMixModel.setTextColor(Color.WHITE);

        // The deep-search tab turns yellow only while in MIXMODEL and not yet complete; in every
        // other case the first tab is highlighted, including MIXMODEL after completion, when the
        // deep-search tab is hidden.
        if((isMixModelComplete == false ) && (modelState != State.AMODEL)){
            tvMixModel.setTextColor(Color.YELLOW);
        }else{
            tvAModel.setTextColor(Color.YELLOW);
        }
    }
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        LogUtils.d("加载更多onLoadmore....");
        // Once the window's end reaches RESULT_LIMIT, load-more is switched off and the limit
        // dialog is shown instead of sending a request.
        if(EndRow >=RESULT_LIMIT){
            this.refreshLayout.setLoadmoreFinished(true);
            showLimitTipDialog();

            return;
        }
        // The next window is one page further on, with the sort type of the last query.
        postSearchResultByTaskId(this.SortType, BeginRow + PAGE_SIZE, EndRow + PAGE_SIZE,true);
    }


    /**
     * Copies the fields into target in place instead of replacing the object, because both
     * adapters hold target's result list; the list is cleared and refilled, not swapped.
     */
    private void cloneBrandItemInfoWo(BrandItemInfoWo src,BrandItemInfoWo target){
        target.setStatus(src.getStatus());
        target.setSrcImgID(src.getSrcImgID());
        target.setUrl(src.getUrl());

        target.getData().setFinishTime(src.getData().getFinishTime());
        target.getData().setICount(src.getData().getICount());
        target.getData().setState(src.getData().getState());
        target.getData().setSubTime(src.getData().getSubTime());

        target.getData().getResult().clear();
        target.getData().getResult().addAll(src.getData().getResult());;
        target.getData().setDownCount(src.getData().getDownCount());
        target.getData().setDownState(src.getData().getDownState());
        target.getData().setDownMsg(src.getData().getDownMsg());
        target.getData().setDownRecCount(src.getData().getDownRecCount());
        target.getData().setPageBegin(src.getData().getPageBegin());
    }


    @Override
    protected void showLoadingDialog() {
        // The dialog is created once and made non-cancelable, so a first-page search cannot be
        // dismissed by the user before its reply arrives.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    protected void closeCountLoadingDialog() {
        // Disposing the interval stops its ticks from updating a dialog that is being closed.
        if(this.countLoadingDisposable != null){
            this.countLoadingDisposable.dispose();
        }
        if (loadingDialogBar != null && loadingDialogBar.isShowing()) {
            loadingDialogBar.dismiss();
        }
    }


    @Override
    protected void showCountLoadingDialog() {
        if(loadingDialogBar == null){
            loadingDialogBar = new LoadingDialogBar(this);
        }
        // A new timer starts only when the dialog is not already showing, so repeated calls do not
        // stack intervals.
        if(!loadingDialogBar.isShowing()){
            loadingDialogBar.setContent("更新查询中"+"  %...");
            loadingDialogBar.show();
            // The percentage climbs over 30000 ms and then holds at 99 until
            // closeCountLoadingDialog runs.
            startInterval(30000L);
        }
    }

    private void showLimitTipDialog(){
        if(this.limitTipDialog == null){
            this.limitTipDialog = new ToastDialog(this);
            this.limitTipDialog.setTvContent("部分图形要素匹配的结果与输入图像的特征差异相对较大，构成近似商标的可能性较低，因此这里不全部显示，确需要获取这一数据，请联系供应商。");
        }

        this.limitTipDialog.show();
    }

    private void startInterval(long totalTime) {
        countNum = 0;
        timeCount=0l;
        // Ticks every 100 ms, starting at once, on the io scheduler, with results observed on the
        // main thread because they update the dialog.
        Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The disposable is kept so that closeCountLoadingDialog can stop this
                        // interval.
                        SearchResultListActivityTest.this.countLoadingDisposable = disposable;
                    }
                }).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if(countNum < 99){
                            timeCount+=100;
                            // Percentage of totalTime elapsed; with 30000 ms, 150 ticks give 15000
                            // * 100 / 30000 = 50, and at 29700 ms it reaches 99 and stops rising.
                            countNum = (int)(timeCount*100/totalTime);
                            if(countNum > 99){
                                countNum = 99;
                            }
                            loadingDialogBar.setContent("更新查询中" +" " +countNum+"%...", countNum);
                        }else{
                            periodCount+=100;
                            // After reaching 99, the text alternates between three and four dots
                            // once every 1000 ms, that is every ten ticks.
                            if(periodCount>=1000){
                                periodCount=0;
                                isFourPoint=!isFourPoint;
                                if(isFourPoint){
                                    loadingDialogBar.setContent("更新查询中" + " "+countNum+"%....", countNum);
                                }else{
                                    loadingDialogBar.setContent("更新查询中" + " "+countNum+"%...", countNum);
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Builds a row from the result's image and a multi-line text block of number, class, holder,
     * application date, registration date and status.
     */
    private class MyListAdapter extends BaseQuickAdapter<BrandItemInfoWo.DataBean.ResultBean, BaseViewHolder> {

        public MyListAdapter(List<BrandItemInfoWo.DataBean.ResultBean> data) {
            super(R.layout.item_search_result_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandItemInfoWo.DataBean.ResultBean item) {
            ImageView imageView = helper.getView(R.id.iv_heard);
            Glide.with(SearchResultListActivityTest.this)
                    .load(item.getMarkImagePath())
                    .into(imageView);

            // A missing registration date is shown as an empty string; the other fields are
            // concatenated as they are.
            String tempRegisterPublishDate = "";
            if(!TextUtils.isEmpty(item.getRegisterPublishDate())){
                tempRegisterPublishDate=item.getRegisterPublishDate();
            }

            String shortInfo = "第" + item.getMarkNo() + "号  " + "第"
                    + item.getMarkClass() + "类" + "\n" + "注册人" + "："
                    + item.getHolderNameCn() + "\n" + "申请日期" + "："
                    + item.getApplicationDate() + "\n" + "注册日期" + "："
                    + tempRegisterPublishDate + "\n";
            shortInfo+="状态"+"："+item.getIsValid();
            helper.setText(R.id.tv_content, shortInfo);
        }
    }

    /**
     * Builds a grid cell from the result's image and a short label of class and number.
     */
    private class MyGridAdapter extends BaseQuickAdapter<BrandItemInfoWo.DataBean.ResultBean, BaseViewHolder> {

        public MyGridAdapter(List<BrandItemInfoWo.DataBean.ResultBean> data) {
            super(R.layout.item_search_result_grid, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandItemInfoWo.DataBean.ResultBean item) {
            ImageView imageView = helper.getView(R.id.iv_heard);
            Glide.with(SearchResultListActivityTest.this)
                    .load(item.getMarkImagePath())
                    .into(imageView);
            helper.setText(R.id.tv_content, item.getMarkClass() + "类" + item.getMarkNo());
        }
    }

}
