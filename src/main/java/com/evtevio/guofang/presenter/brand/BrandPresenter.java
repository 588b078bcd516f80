/*
 * Implements the brand presenter on top of three service objects taken from RetrofitManager: one
 * for brand and search calls, one for logged-in user data and one for cards. Screens register
 * through the add methods, which fill one field per view interface. Each post method builds a
 * request observable, wraps it with getCommonObservable for threading and start, error and
 * completion reporting, and subscribes a consumer that hands the result to the registered views.
 * Results that several screens use go to each matching view that is set, while single-purpose
 * results go to one view only.
 */
package com.evtevio.guofang.presenter.brand;

import com.evtevio.guofang.MyApplication;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.RetrofitManager;
import com.evtevio.guofang.model.webhttp.observable.BrandObservable;
import com.evtevio.guofang.model.webhttp.observable.CardObservable;
import com.evtevio.guofang.model.webhttp.observable.UserLoginedObservable;
import com.evtevio.guofang.model.webhttp.wo.AlgorDetailWo;
import com.evtevio.guofang.model.webhttp.wo.AlgorismWo;
import com.evtevio.guofang.model.webhttp.wo.BrandItemInfoWo;
import com.evtevio.guofang.model.webhttp.wo.ImageMergeWo;
import com.evtevio.guofang.model.webhttp.wo.ImagePartitionWo;
import com.evtevio.guofang.model.webhttp.wo.ImageSimilarWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.TaskIDWo;
import com.evtevio.guofang.model.webhttp.wo.TaskWo;
import com.evtevio.guofang.model.webhttp.wo.UserCardListWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class BrandPresenter extends BrandContract.Presenter {

    private BrandObservable brandObservable;
    /**
     * View slots stay null until the matching add method runs; each holds at most one view, and a
     * second registration replaces the first.
     */
    private BrandContract.ImgPartitionView imgPartitionView;
    private BrandContract.SimilarImgView similarImgView;
    /**
     * Service for calls made as a logged-in user; only postUserInfo uses it.
     */
    private UserLoginedObservable loginedObservable;
    /**
     * Card service, used only by postUserCardList.
     */
    private CardObservable cardObservable;
    private BrandContract.SearchTradeView searchTradeView;
    private BrandContract.MyDealProcessView myDealProcessView;
    private BrandContract.ImgMergeView imgMergeView;
    private BrandContract.AlgorithmDetailsView algorithmDetailsView;
    private BrandContract.AlgorismWoView algorismWoView;

    /**
     * Service objects are built once here and shared by all post calls, so one presenter instance
     * serves many requests.
     */
    public BrandPresenter(BaseView baseView) {
        super(baseView);
        brandObservable = RetrofitManager.getCommonObservable(BrandObservable.class);
        loginedObservable = RetrofitManager.getCommonObservable(UserLoginedObservable.class);
        cardObservable = RetrofitManager.getCommonObservable(CardObservable.class);
    }

    /**
     * Setting this slot to null stops algorism and detail results from reaching this view, since
     * both routes check it for null.
     */
    @Override
    public void addAlgorismWoView(BrandContract.AlgorismWoView algorismWoView) {
        this.algorismWoView = algorismWoView;
    }

    @Override
    public void addImgPartitionView(BrandContract.ImgPartitionView imgPartitionView) {
        this.imgPartitionView = imgPartitionView;
    }

    @Override
    public void addImgMergeView(BrandContract.ImgMergeView imgMergeView) {
        this.imgMergeView = imgMergeView;
    }

    @Override
    public void addSimilarImgView(BrandContract.SimilarImgView similarImgView) {
        this.similarImgView = similarImgView;
    }

    @Override
    public void addSearchTradeView(BrandContract.SearchTradeView searchTradeView) {
        // Must be set before a postTaskID or postSearchTradeMarkInfo response arrives, since those
        // deliver to it directly; the shared routes check it for null.
        this.searchTradeView = searchTradeView;
    }

    @Override
    public void addMyDealProcessView(BrandContract.MyDealProcessView myDealProcessView) {
        // Must be set before a postTaskList response arrives; the other routes to this view check
        // it for null.
        this.myDealProcessView = myDealProcessView;
    }

    @Override
    public void addAlgorithmDetailsView(BrandContract.AlgorithmDetailsView algorithmDetailsView) {
        this.algorithmDetailsView = algorithmDetailsView;
    }

    @Override
    public void postAlgorism(final int requestAction, String typeCode) {
        // The request is only built here; getCommonObservable reports the start right away, and
        // subscribe starts the network call.
        Observable<AlgorismWo> algorism = brandObservable.algorism(typeCode);
        getCommonObservable(requestAction, algorism)
                .subscribe(new Consumer<AlgorismWo>() {
                    @Override
                    public void accept(AlgorismWo response) throws Exception {
                        // Algorithm list results go to both algorithm view slots, each only if
                        // registered; with neither set, the result reaches no view, though
                        // completion is still reported.
                        if (algorismWoView != null) {
                            algorismWoView.responseSuccess(requestAction, response);
                        }
                        if (algorithmDetailsView != null) {
                            algorithmDetailsView.responseSuccess(requestAction, response);
                        }
                    }
                });
    }

    @Override
    public void postAlgorDetail(final int requestAction, String queryMethod, String contentType, String algorType) {
        Observable<AlgorDetailWo> algorDetail = brandObservable.getAlgorDetail(queryMethod, contentType, algorType);
        getCommonObservable(requestAction, algorDetail)
                .subscribe(new Consumer<AlgorDetailWo>() {
                    @Override
                    public void accept(AlgorDetailWo response) throws Exception {
                        // Detail results are routed the same way as algorism results, except that
                        // the detail view is tried first.
                        if (algorithmDetailsView != null) {
                            algorithmDetailsView.responseSuccess(requestAction, response);
                        }
                        if (algorismWoView != null) {
                            algorismWoView.responseSuccess(requestAction, response);
                        }
                    }
                });
    }

    @Override
    public void postImgPartition(final int requestAction, String srcImgID) {
        Observable<ImagePartitionWo> imagePartition = brandObservable.imgPartition(srcImgID);

        // The result goes only to imgPartitionView, so addImgPartitionView has to run before this
        // response arrives.
        getCommonObservable(requestAction, imagePartition)
                .subscribe(new Consumer<ImagePartitionWo>() {
                    @Override
                    public void accept(ImagePartitionWo response) throws Exception {
                        imgPartitionView.responseSuccess(requestAction, response);
                    }
                });
    }

    @Override
    public void postImgMerge(final int requestAction, String srcImgID, String num) {
        Observable<ImageMergeWo> imgMerge = brandObservable.imgMerge(srcImgID, num);
        getCommonObservable(requestAction, imgMerge)
                .subscribe(new Consumer<ImageMergeWo>() {
                    @Override
                    public void accept(ImageMergeWo response) throws Exception {
                        // Same single-recipient pattern: imgMergeView must be registered first.
                        imgMergeView.responseSuccess(requestAction, response);
                    }
                });
    }

    @Override
    public void postSimilarImg(final int requestAction, String srcImgID, String imgIDs, Integer topCount) {
        Observable<ImageSimilarWo> similarImg = brandObservable.getSimilarImg(srcImgID, imgIDs, topCount);
        getCommonObservable(requestAction, similarImg)
                .subscribe(new Consumer<ImageSimilarWo>() {
                    @Override
                    public void accept(ImageSimilarWo response) throws Exception {
                        // topCount is passed through unchanged with srcImgID and imgIDs; the
                        // result goes only to similarImgView.
                        similarImgView.responseSuccess(requestAction, response);
                    }
                });
    }

    @Override
    public void postTaskID(final int requestAction) {
        // The user name is read from shared preferences through the application context when the
        // call is made, so it reflects whatever name is stored at that moment.
        Observable<TaskIDWo> taskID = brandObservable.getTaskID(UserInfoSharePreference.getUserName(MyApplication.getContext()));
        getCommonObservable(requestAction, taskID)
                .subscribe(new Consumer<TaskIDWo>() {
                    @Override
                    public void accept(TaskIDWo response) throws Exception {
                        // The task ID goes to searchTradeView alone, which must be registered
                        // before the response arrives.
                        searchTradeView.responseSuccess(requestAction, response);
                    }
                });
    }

    @Override
    public void postSearchResultByTaskID(final int requestAction, Integer taskID, String sortType, Integer beginRow, Integer endRow, Integer dataType, Integer cltType) {
        Observable<BrandItemInfoWo> searchResultByTaskID = brandObservable.getSearchResultByTaskID(taskID, sortType, beginRow, endRow, dataType, cltType);
        getCommonObservable(requestAction, searchResultByTaskID)
                .subscribe(new Consumer<BrandItemInfoWo>() {
                    @Override
                    public void accept(BrandItemInfoWo response) throws Exception {
                        // Search results by task ID serve both the search screen and the deal
                        // process screen. Each is called only if registered, and when both are set
                        // both receive the same object.
                        if (searchTradeView != null)
                            searchTradeView.responseSuccess(requestAction, response);
                        if (myDealProcessView != null)
                            myDealProcessView.responseSuccess(requestAction, response);
                    }
                });
    }

    @Override
    public void postSearchTradeMarkInfo(final int requestAction, Integer taskID, Integer frontCount, String searchMode, String searchType, String content, String markClass, String markGroup, String queryMode, String algorithm, String state, String dateType, String beginDate, String endDate, Integer isGwQuery) {
        // Fourteen query values are forwarded in order to searchTradeMarkInfo. The order must
        // match that method's parameters, because many neighbours are Strings and a swap would
        // still compile.
        Observable<BrandItemInfoWo> brandItemInfoWoObservable = brandObservable.searchTradeMarkInfo(taskID, frontCount, searchMode, searchType, content, markClass, markGroup, queryMode, algorithm, state, dateType, beginDate, endDate, isGwQuery);
        getCommonObservable(requestAction, brandItemInfoWoObservable)
                .subscribe(new Consumer<BrandItemInfoWo>() {
                    @Override
                    public void accept(BrandItemInfoWo brandItemInfoWo) throws Exception {
                        // Unlike postSearchResultByTaskID, this result reaches only
                        // searchTradeView.
                        searchTradeView.responseSuccess(requestAction, brandItemInfoWo);
                    }
                });
    }

    @Override
    public void postTaskList(final int requestAction, Integer pageSize, Integer page) {
        Observable<TaskWo> taskList = brandObservable.getTaskList(pageSize, page);
        getCommonObservable(requestAction, taskList)
                .subscribe(new Consumer<TaskWo>() {
                    @Override
                    public void accept(TaskWo taskWo) throws Exception {
                        // The task list page goes only to myDealProcessView, the only interface
                        // with a TaskWo overload.
                        myDealProcessView.responseSuccess(requestAction, taskWo);
                    }
                });
    }

    @Override
    public void postUserInfo(final int requestAction) {
        // User info goes to both interfaces that declare a UserInfoWo overload, with the deal
        // process view first.
        Observable<UserInfoWo> infoWoObservable = loginedObservable.userInfo("");
        getCommonObservable(requestAction, infoWoObservable)
                .subscribe(new Consumer<UserInfoWo>() {
                    @Override
                    public void accept(UserInfoWo userInfoWo) throws Exception {
                        if (myDealProcessView != null)
                            myDealProcessView.responseSuccess(requestAction, userInfoWo);
                        if (searchTradeView != null)
                            searchTradeView.responseSuccess(requestAction, userInfoWo);
                    }
                });
    }

    @Override
    public void postUserCardList(final int requestAction, Integer activeState, Integer pageSize, Integer page) {
        // activeState, pageSize and page are forwarded to the card service; the card list fans out
        // to both views, as user info does.
        Observable<UserCardListWo> observable = cardObservable.userCardList(activeState, pageSize, page);
        getCommonObservable(requestAction, observable)
                .subscribe(new Consumer<UserCardListWo>() {
                    @Override
                    public void accept(UserCardListWo userCardListWo) throws Exception {
                        if (myDealProcessView != null)
                            myDealProcessView.responseSuccess(requestAction, userCardListWo);
                        if (searchTradeView != null)
                            searchTradeView.responseSuccess(requestAction, userCardListWo);
                    }
                });
    }

    @Override
    public void postTaskPayCode(final int requestAction) {
        // The pay code request reports through StatusWo, the same type as postTaskPay, so views
        // can tell the two apart only by requestAction.
        Observable<StatusWo> observable = brandObservable.getTaskPayCode("");
        getCommonObservable(requestAction, observable)
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                        if (myDealProcessView != null)
                            myDealProcessView.responseSuccess(requestAction, statusWo);
                        if (searchTradeView != null)
                            searchTradeView.responseSuccess(requestAction, statusWo);
                    }
                });
    }

    @Override
    public void postTaskPay(final int requestAction, Integer taskID, String validCode) {
        Observable<StatusWo> observable = brandObservable.taskPay(taskID, validCode);
        // Payment status for the given task and code fans out to both views. Callers pass a
        // requestAction distinct from the one used for postTaskPayCode, so the StatusWo overload
        // can route the result and dispose cancels the intended request.
        getCommonObservable(requestAction, observable)
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo statusWo) throws Exception {
                        if (myDealProcessView != null)
                            myDealProcessView.responseSuccess(requestAction, statusWo);
                        if (searchTradeView != null)
                            searchTradeView.responseSuccess(requestAction, statusWo);
                    }
                });
    }

}
