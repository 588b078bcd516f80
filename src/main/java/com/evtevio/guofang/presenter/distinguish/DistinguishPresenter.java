/*
 * Implements the trademark search contract by turning each post call into a Retrofit request and
 * routing the parsed reply to listeners held in five fields. Every request goes through the base
 * class's getCommonObservable together with its requestAction, and the subscribed Consumer handles
 * only emitted values. Each Consumer reads the listener fields when the reply arrives, so a
 * listener must be set by then, not necessarily before the call. Some callbacks check for null and
 * skip, while others call the listener directly. Three service proxies from RetrofitManager split
 * the calls by area: brand searches and tasks, user info, and cards.
 */
package com.evtevio.guofang.presenter.distinguish;

import com.evtevio.guofang.MyApplication;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.RetrofitManager;
import com.evtevio.guofang.model.webhttp.observable.BrandObservable;
import com.evtevio.guofang.model.webhttp.observable.CardObservable;
import com.evtevio.guofang.model.webhttp.observable.UserLoginedObservable;
import com.evtevio.guofang.model.webhttp.wo.BrandItemInfoWo;
import com.evtevio.guofang.model.webhttp.wo.GraphTransWo;
import com.evtevio.guofang.model.webhttp.wo.GwCltTypeWo;
import com.evtevio.guofang.model.webhttp.wo.GwTaskIdWo;
import com.evtevio.guofang.model.webhttp.wo.ImageWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.TaskIDWo;
import com.evtevio.guofang.model.webhttp.wo.UserCardListWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;

import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds one listener per kind, so callers register the ones they need and leave the rest null.
 */
public class DistinguishPresenter extends DistinguishContract.Presenter{

    /**
     * Read at reply time inside each Consumer rather than captured at request time, so registering
     * a different listener between request and reply redirects the reply.
     */
    private DistinguishContract.CommonView commonView = null;
    private DistinguishContract.BrandItemView brandItemView = null;
    private DistinguishContract.UploadView uploadView = null;
    private DistinguishContract.ResposeGraphTransListener resposeGraphTransListener = null;
    private DistinguishContract.SimulationView simulationView = null;

    /**
     * Service proxy for the search, task, upload, payment and simulation endpoints, created once
     * as each presenter is built.
     */
    private final BrandObservable brandObservable = RetrofitManager.getCommonObservable(BrandObservable.class);
    /**
     * Used only by postUserInfo.
     */
    private UserLoginedObservable loginedObservable = RetrofitManager.getCommonObservable(UserLoginedObservable.class);
    /**
     * Used only by postUserCardList.
     */
    private CardObservable cardObservable = RetrofitManager.getCommonObservable(CardObservable.class);

    /**
     * BaseView goes to AbstractBasePresenterImp, and the field initialisers above run right after
     * that call returns.
     */
    public DistinguishPresenter(BaseView baseView) {
        super(baseView);
    }

    /**
     * Overwrites the previous CommonView, if any, so only one is held at a time.
     */
    @Override
    public void addCommonViewListener(DistinguishContract.CommonView commonView) {
        this.commonView = commonView;
    }

    @Override
    public void addBrandItemViewListener(DistinguishContract.BrandItemView brandItemView) {
        this.brandItemView = brandItemView;
    }

    @Override
    public void addUploadViewListener(DistinguishContract.UploadView uploadView) {
        this.uploadView = uploadView;
    }

    @Override
    public void addResposeGraphTransListener(DistinguishContract.ResposeGraphTransListener resposeGraphTransListener) {
        this.resposeGraphTransListener = resposeGraphTransListener;
    }

    @Override
    public void addSimulationViewListener(DistinguishContract.SimulationView simulationView) {
        this.simulationView = simulationView;
    }

    /**
     * Forwards all twenty-three query values to searchByImg and gives the BrandItemInfoWo to
     * CommonView only. BrandItemView is not told about this search.
     */
    @Override
    public void postBrandDistingush(int requestAction,
                                           Integer taskID,
                                           Integer frontCount,
                                           String queryMode,
                                           String srcImgID,
                                           String imgIDs,
                                           String cnContent,
                                           String enContent,
                                           String imageCode,
                                           String markClass,
                                           String markGroup,
                                           String imageQueryMode,
                                           String imageAlgorithm,
                                           String cnQueryMode,
                                           String cnAlgorithm,
                                           String enQueryMode,
                                           String enAlgorithm,
                                           String codeQueryMode,
                                           String codeAlgorithm,
                                           String state,
                                           String dateType,
                                           String beginDate,
                                           String endDate,
                                           Integer selectImg) {
        // Argument order must match searchByImg's parameters exactly; nearly all of them are
        // Strings, so a swapped pair would still compile.
        getCommonObservable(requestAction,
                brandObservable.searchByImg(taskID,frontCount,queryMode,srcImgID,imgIDs,cnContent,enContent,imageCode,markClass,
                        markGroup,imageQueryMode,imageAlgorithm,cnQueryMode,cnAlgorithm,enQueryMode,enAlgorithm,codeQueryMode,codeAlgorithm,state,
                        dateType,beginDate,endDate,selectImg)).subscribe(new Consumer<BrandItemInfoWo>() {
            @Override
            public void accept(BrandItemInfoWo wo) throws Exception {
                // There is no null check here, so a CommonView has to be registered by the time
                // the reply arrives.
                commonView.responseSuccess(requestAction,wo);
            }
        });
    }

    /**
     * Sends the user name saved in UserInfoSharePreference, read from the application context at
     * call time, so a later change of the stored user is picked up on the next call.
     */
    @Override
    public void postTaskID(int requestAction) {
        getCommonObservable(requestAction,
                brandObservable.getTaskID(UserInfoSharePreference.getUserName(MyApplication.getContext())))
        .subscribe(new Consumer<TaskIDWo>() {
            @Override
            public void accept(TaskIDWo wo) throws Exception {
                // Delivery is skipped silently when no CommonView is registered.
                if (commonView != null)
                commonView.responseSuccess(requestAction,wo);
            }
        });
    }

    /**
     * The same BrandItemInfoWo goes to both listeners, CommonView first, so a screen registered as
     * both gets it twice.
     */
    @Override
    public void postSearchResultByTaskID(
            int requestAction, Integer taskId,
            String sortType,
            Integer beginRow, Integer endRow, Integer dataType, Integer cltType
    ) {
        getCommonObservable(requestAction,
                brandObservable.getSearchResultByTaskID(
                        taskId,
                        sortType,
                        beginRow,endRow,dataType,cltType)).subscribe(new Consumer<BrandItemInfoWo>() {
            @Override
            public void accept(BrandItemInfoWo wo) throws Exception {
                if (commonView != null)
                commonView.responseSuccess(requestAction,wo);
                if (brandItemView != null)
                brandItemView.responseSuccess(requestAction,wo);
            }
        });
    }

    /**
     * Builds a single-part multipart form upload from filePath and sends it through uploadFile.
     */
    @Override
    public void uploadImage(int requestAction, String filePath) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The part is always labelled image/png, whatever the file's real format.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"),
                new File(filePath));
        // The form field is named file, and the filename sent is the path's last segment; for
        // example, photos/logo.jpg gives logo.jpg.
        builder.addFormDataPart("file",new File(filePath).getName(),requestBody);
        // FORM makes the body multipart/form-data, whereas the builder's default would be
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);

        getCommonObservable(requestAction,brandObservable.uploadFile(builder.build()))
                .subscribe(new Consumer<ImageWo>() {
                    @Override
                    public void accept(ImageWo imageWo) throws Exception {
                        // CommonView receives the ImageWo before UploadView, and each is skipped
                        // when unset.
                        if (commonView != null)
                        commonView.responseSuccess(requestAction,imageWo);
                        if (uploadView != null)
                        uploadView.responseSuccess(requestAction,imageWo);
                    }
                });
    }

    /**
     * The reply goes straight to CommonView without a null check.
     */
    @Override
    public void postUserInfo(int requestAction) {
        getCommonObservable(requestAction,
                loginedObservable.userInfo("")).subscribe(new Consumer<UserInfoWo>() {
                    @Override
                    public void accept(UserInfoWo wo) throws Exception {
                        commonView.responseSuccess(requestAction, wo);
                    }
                });
    }

    /**
     * The paging values pass to userCardList unchanged, and the UserCardListWo reply needs a
     * registered CommonView.
     */
    @Override
    public void postUserCardList(int requestAction, Integer activeState, Integer pageSize, Integer page) {
        getCommonObservable(requestAction,
                cardObservable.userCardList(activeState,pageSize,page)).subscribe(new Consumer<UserCardListWo>() {
                    @Override
                    public void accept(UserCardListWo wo) throws Exception {
                        commonView.responseSuccess(requestAction, wo);
                    }
                });
    }

    /**
     * The reply reaches CommonView with no null check.
     */
    @Override
    public void postTaskPayCode(int requestAction) {
        getCommonObservable(requestAction,brandObservable.getTaskPayCode(""))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo wo) throws Exception {
                        commonView.responseSuccess(requestAction, wo);
                    }
                });
    }

    /**
     * taskId and validCode go to taskPay as given, and the reply needs a registered CommonView.
     */
    @Override
    public void postTaskPay(int requestAction, Integer taskId, String validCode) {
        getCommonObservable(requestAction,brandObservable.taskPay(taskId,validCode))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo wo) throws Exception {
                        commonView.responseSuccess(requestAction, wo);
                    }
                });
    }

    /**
     * Passes the six extraction values to graphTranslation in order. The GraphTransWo reply goes
     * only to the graph listener, which must be registered by then.
     */
    @Override
    public void postGraphTranslation(int requestAction, String srcImgID, Integer isAutoImgToWord, Integer isAutoImgToImgbasic, String unionType, String cnContent, String enContent) {
        getCommonObservable(requestAction,
                brandObservable.graphTranslation(srcImgID,isAutoImgToWord,isAutoImgToImgbasic,unionType,cnContent,enContent))
                .subscribe(new Consumer<GraphTransWo>() {
                    @Override
                    public void accept(GraphTransWo wo) throws Exception {
                        resposeGraphTransListener.resposeGraphTrans(requestAction,wo);
                    }
                });
    }

    /**
     * The reply goes only to BrandItemView, unchecked, so that view must be set before the reply
     * comes back; CommonView is not told.
     */
    @Override
    public void postSearchTradeMarkInfo(int requestAction, Integer taskID, Integer frontCount, String searchMode, String searchType, String content, String markClass, String markGroup, String queryMode, String algorithm, String state, String dateType, String beginDate, String endDate, Integer isGwQuery) {
        getCommonObservable(requestAction,
                brandObservable.searchTradeMarkInfo(taskID,frontCount,searchMode,searchType,content,markClass,markGroup,queryMode,algorithm,
                        state,dateType,beginDate,endDate,isGwQuery))
                .subscribe(new Consumer<BrandItemInfoWo>() {
                    @Override
                    public void accept(BrandItemInfoWo wo) throws Exception {
                        brandItemView.responseSuccess(requestAction,wo);
                    }
                });
    }

    /**
     * taskID is the search task ID, and the GwTaskIdWo reply goes to SimulationView with no null
     * check.
     */
    @Override
    public void postGwTaskID(int requestAction, Integer taskID) {
        getCommonObservable(requestAction,
                brandObservable.getGwTaskID(taskID))
                .subscribe(new Consumer<GwTaskIdWo>() {
                    @Override
                    public void accept(GwTaskIdWo wo) throws Exception {
                        simulationView.responseSuccess(requestAction,wo);
                    }
                });
    }

    /**
     * Looks results up by gwTaskID rather than by the search task ID used elsewhere, and only
     * BrandItemView receives them.
     */
    @Override
    public void postGwSearchResult(int requestAction, String gwTaskID, String sortType, Integer beginRow, Integer endRow) {
        getCommonObservable(requestAction,
                brandObservable.GetGwSearchResult(gwTaskID,sortType,beginRow,endRow))
                .subscribe(new Consumer<BrandItemInfoWo>() {
                    @Override
                    public void accept(BrandItemInfoWo wo) throws Exception {
                        if (brandItemView != null)
                        brandItemView.responseSuccess(requestAction,wo);
                    }
                });
    }

    /**
     * Calls the four-argument getComSearchResultByTaskID, so no cltType is sent.
     */
    @Override
    public void postComSearchResultByTaskID(int requestAction, String taskid, String sortType, Integer beginRow, Integer endRow) {
        getCommonObservable(requestAction,
                brandObservable.getComSearchResultByTaskID(taskid,sortType,beginRow,endRow))
                .subscribe(new Consumer<BrandItemInfoWo>() {
                    @Override
                    public void accept(BrandItemInfoWo wo) throws Exception {
                        if (brandItemView != null)
                        brandItemView.responseSuccess(requestAction,wo);
                    }
                });
    }

    /**
     * Calls the five-argument getComSearchResultByTaskID with cltType ahead of sortType, and the
     * replies go to BrandItemView only.
     */
    @Override
    public void postComSearchResultByTaskID(int requestAction, String taskid, String cltType, String sortType, Integer beginRow, Integer endRow) {
        getCommonObservable(requestAction,
                brandObservable.getComSearchResultByTaskID(taskid,cltType,sortType,beginRow,endRow))
                .subscribe(new Consumer<BrandItemInfoWo>() {
                    @Override
                    public void accept(BrandItemInfoWo wo) throws Exception {
                        if (brandItemView != null)
                        brandItemView.responseSuccess(requestAction,wo);
                    }
                });
    }

    /**
     * The GwCltTypeWo reply is delivered only when a SimulationView is registered.
     */
    @Override
    public void postGwCltType(int requestAction) {
        getCommonObservable(requestAction, brandObservable.GetGwCltType(""))
                .subscribe(new Consumer<GwCltTypeWo>() {
                    @Override
                    public void accept(GwCltTypeWo gwCltTypeWo) throws Exception {
                        if (simulationView != null)
                        simulationView.responseSuccess(requestAction,gwCltTypeWo);
                    }
                });
    }

    /**
     * Results reach BrandItemView only, and only when one is registered; CommonView is not told.
     */
    @Override
    public void postGwSearchResultByTaskID(int requestAction, String taskId, String keyword, String sortType, int beginRow, int endRow) {
        getCommonObservable(requestAction, brandObservable.GetGwSearchResultByTaskID(taskId,sortType,beginRow,endRow))
                .subscribe(new Consumer<BrandItemInfoWo>() {
                    @Override
                    public void accept(BrandItemInfoWo wo) throws Exception {
                        if (brandItemView != null)
                        brandItemView.responseSuccess(requestAction,wo);
                    }
                });
    }
}
