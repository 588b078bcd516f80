/*
 * Defines the callbacks and the abstract presenter for the trademark search screens. A view
 * registers one listener of each kind it needs through the add methods, then calls the post
 * methods. Each request carries an int requestAction that comes back unchanged with its reply, so
 * one view can serve several requests and tell the replies apart. Replies are sorted by type: the
 * listener method called is the one whose second parameter matches the parsed response object.
 * Which listener must be registered for each call is decided by DistinguishPresenter.
 */
package com.evtevio.guofang.presenter.distinguish;

import com.evtevio.guofang.model.webhttp.wo.BrandItemInfoWo;
import com.evtevio.guofang.model.webhttp.wo.GraphTransWo;
import com.evtevio.guofang.model.webhttp.wo.GwCltTypeWo;
import com.evtevio.guofang.model.webhttp.wo.GwTaskIdWo;
import com.evtevio.guofang.model.webhttp.wo.ImageWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.TaskIDWo;
import com.evtevio.guofang.model.webhttp.wo.UserCardListWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.AbstractBasePresenterImp;
import com.evtevio.guofang.presenter.BaseView;

/**
 * Serves only as a namespace for the nested types and holds no state.
 */
public class DistinguishContract {

    /**
     * Receives user, payment, task, upload and combined-search replies, with the overload chosen
     * by the reply's type. The first three overloads take requestAction as int and the last three
     * as Integer.
     */
    public interface CommonView {
        void responseSuccess(int requestAction,UserInfoWo userInfoWo);
        /**
         * Receives the page requested through postUserCardList.
         */
        void responseSuccess(int requestAction,UserCardListWo userInfoWo);
        /**
         * Shared by postTaskPayCode and postTaskPay, so only requestAction tells these two
         * StatusWo replies apart.
         */
        void responseSuccess(int requestAction,StatusWo userInfoWo);
        /**
         * Gets postBrandDistingush results, and also postSearchResultByTaskID results when a
         * CommonView is registered.
         */
        void responseSuccess(Integer requestAction, BrandItemInfoWo brandItemInfoWo);
        /**
         * Gets the reply to postTaskID.
         */
        void responseSuccess(Integer requestAction, TaskIDWo taskIDWo);
        /**
         * Called by uploadImage before UploadView gets the same ImageWo.
         */
        void responseSuccess(Integer requestAction, ImageWo image); //上传图片
    }

    /**
     * Narrow listener for result lists, so a results screen need not implement CommonView. The
     * trademark search and the task-ID, combined and simulation result searches deliver here.
     */
    public interface BrandItemView{
        void responseSuccess(Integer requestAction,BrandItemInfoWo brandItemInfoWo);
    }

    /**
     * Receives only uploadImage replies, so a screen can watch uploads without implementing
     * CommonView.
     */
    public interface UploadView{
        void responseSuccess(Integer requestAction,ImageWo imageWo);
    }

    /**
     * 响应图形要素提取结果的监听
     */
    public interface ResposeGraphTransListener{
        /**
         * Called with the GraphTransWo from postGraphTranslation, and takes requestAction as int.
         */
        void resposeGraphTrans(int requestAction, GraphTransWo transWo);
    }

    /**
     * 响应模拟服务的接口
     */
    public interface SimulationView{
        /**
         * Receives the reply to postGwTaskID.
         */
        void responseSuccess(Integer requestAction,GwTaskIdWo gwTaskIdWo);
        /**
         * Receives the reply to postGwCltType.
         */
        void responseSuccess(Integer requestAction,GwCltTypeWo gwCltTypeWo);
    }


    /**
     * Implemented by DistinguishPresenter, which keeps one slot per listener kind and fills it
     * from the add methods below.
     */
    public static abstract class Presenter extends AbstractBasePresenterImp {

        /**
         * Hands the BaseView to AbstractBasePresenterImp, whose getCommonObservable carries every
         * request in the implementation.
         */
        public Presenter(BaseView baseView) {
            super(baseView);
        }

        /**
         * Each add method stores a single listener, so calling it again replaces the earlier one
         * instead of adding another.
         */
        public abstract void addCommonViewListener(CommonView commonView);
        public abstract void addBrandItemViewListener(BrandItemView brandItemView);
        public abstract void addUploadViewListener(UploadView uploadView);
        public abstract void addResposeGraphTransListener(ResposeGraphTransListener resposeGraphTransListener);
        public abstract void addSimulationViewListener(SimulationView simulationView);

        /**
         * The UserInfoWo reply goes to CommonView, which must already be registered.
         */
        public abstract void postUserInfo(int requestAction);
        /**
         * activeState, pageSize and page go to the card service unchanged.
         */
        public abstract void postUserCardList(int requestAction,Integer activeState,Integer pageSize,Integer page);
        /**
         * The StatusWo reply goes to CommonView.
         */
        public abstract void postTaskPayCode(int requestAction);
        /**
         * Sends taskId together with validCode, and the StatusWo reply goes to CommonView.
         */
        public abstract void postTaskPay(int requestAction,Integer taskId,String validCode);

        /**
         * taskId is an Integer here, whereas the combined-search overloads take it as a String.
         * The reply goes to CommonView and to BrandItemView, each only when registered.
         */
        public abstract void postSearchResultByTaskID(
                int requestAction, Integer taskId,
                String sortType,
                Integer beginRow, Integer endRow, Integer dataType, Integer cltType
        );


        /**
         * The two overloads differ only by cltType. Use the second one when a cltType value has to
         * be sent.
         */
        public abstract void postComSearchResultByTaskID(
                int requestAction, String taskid,
                String sortType,
                Integer beginRow,Integer endRow
        );

        /**
         * cltType sits between taskid and sortType, and both are Strings, so passing them in the
         * wrong order still compiles.
         */
        public abstract void postComSearchResultByTaskID(
                int requestAction, String taskid,
                String cltType,
                String sortType,
                Integer beginRow,Integer endRow
        );


        /**
         * 提交创建Task
         * @param requestAction
         */
        public abstract void postTaskID(int requestAction);
        /**
         * filePath names a local file that is sent as a multipart image part. The ImageWo reply
         * goes to CommonView and then to UploadView.
         */
        public abstract void uploadImage(int requestAction,String filePath);

        /**
         * 综合品牌识别
         * @param requestAction
         * @param taskID
         * @param frontCount
         * @param queryMode
         * @param srcImgID
         * @param imgIDs
         * @param cnContent
         * @param enContent
         * @param imageCode
         * @param markClass
         * @param markGroup
         * @param imageQueryMode
         * @param imageAlgorithm
         * @param cnQueryMode
         * @param cnAlgorithm 中文查询算法
         * @param enQueryMode
         * @param enAlgorithm
         * @param codeAlgorithm
         * @param state 状态码
         * @param dateType 日期类型
         * @param beginDate 开始日期
         * @param endDate
         */
        public abstract void postBrandDistingush(int requestAction,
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
                                          Integer selectImg);


        /**
         * 图片商标查询
         * @param taskID
         * @param frontCount
         * @param searchMode
         * @param searchType
         * @param content
         * @param markClass
         * @param markGroup
         * @param queryMode
         * @param algorithm
         * @param state
         * 0：无  1：国标类似商品/服务项目群名称  9：国标类似商品/服务项目群编码
         * @param dateType
         * @param beginDate
         * @param endDate
         * @param isGwQuery
         */
        public abstract void postSearchTradeMarkInfo(int requestAction,
                                                     Integer taskID,
                                                     Integer frontCount,
                                                     String searchMode,
                                                     String searchType,
                                                     String content,
                                                     String markClass,
                                                     String markGroup,
                                                     String queryMode,
                                                     String algorithm,
                                                     String state,
                                                     String dateType,
                                                     String beginDate,
                                                     String endDate,
                                                     Integer isGwQuery);


        /////////////////////////////////////图形要素提取 ///////////////////
        public abstract void postGraphTranslation(int requestAction,
                                                         String srcImgID,
                                                         Integer isAutoImgToWord,
                                                         Integer isAutoImgToImgbasic,
                                                         String unionType,
                                                         String cnContent,
                                                         String enContent);

        //////////////////////////////////////模拟服务////////////////////////
        public abstract void postGwCltType(int requestAction);
        /**
         * taskID is the search task ID; the agent-page task ID is fetched for it.
         */
        public abstract void postGwTaskID(int requestAction,Integer taskID);
        //模拟服务的结果搜索
        public abstract void postGwSearchResult(int requestAction,
                                                String gwTaskID,
                                                String sortType,
                                                Integer beginRow,
                                                Integer endRow);

        /**
         * beginRow and endRow are primitive ints here, so both must always be given. The other
         * paged calls take Integers.
         */
        public abstract void postGwSearchResultByTaskID(int requestAction,
                                                String taskId,
                                                String keyword,
                                                String sortType,
                                                int beginRow,
                                                int endRow);

    }
}
