/*
 * Groups the screen-side callback interfaces of the brand feature with the abstract presenter that
 * serves them. Each view interface overloads responseSuccess by result type, and Java picks the
 * overload from the static type of the result, so one view can take several kinds of response. A
 * screen registers itself through the matching add method and then triggers post calls. Each
 * result comes back with the requestAction of its call, so the screen can tell calls apart.
 */
package com.evtevio.guofang.presenter.brand;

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
import com.evtevio.guofang.presenter.AbstractBasePresenterImp;
import com.evtevio.guofang.presenter.BaseView;

public class BrandContract {

    /**
     * Takes both algorithm list and algorithm detail results. It has the same methods as
     * AlgorismWoView, and BrandPresenter feeds both interfaces from the same two requests.
     */
    public interface AlgorithmDetailsView {

        void responseSuccess(int requestAction, AlgorDetailWo result);
        
        void responseSuccess(int requestAction, AlgorismWo result);
    }

    public interface AlgorismWoView {
        
        void responseSuccess(int requestAction, AlgorDetailWo result);
        
        void responseSuccess(int requestAction, AlgorismWo result);
    }

    public interface ImgPartitionView {
        
        void responseSuccess(int requestAction, ImagePartitionWo result);
    }

    public interface ImgMergeView {

        void responseSuccess(int requestAction, ImageMergeWo result);
    }

    public interface SimilarImgView {

        void responseSuccess(int requestAction, ImageSimilarWo result);
    }

    /**
     * Covers the search flow: task ID, search results, status responses from the pay code and
     * payment calls, user info and the card list.
     */
    public interface SearchTradeView {

        void responseSuccess(int requestAction, TaskIDWo result);
        
        void responseSuccess(int requestAction, BrandItemInfoWo result);

        void responseSuccess(int requestAction, StatusWo result);

        void responseSuccess(int requestAction, UserInfoWo result);

        void responseSuccess(int requestAction, UserCardListWo result);
    }

    /**
     * Like SearchTradeView, but it takes a TaskWo page instead of a TaskIDWo; BrandPresenter sends
     * both views the result types they share.
     */
    public interface MyDealProcessView {

        void responseSuccess(int requestAction, TaskWo result);

        void responseSuccess(int requestAction, BrandItemInfoWo result);

        void responseSuccess(int requestAction, StatusWo result);

        void responseSuccess(int requestAction, UserInfoWo result);

        void responseSuccess(int requestAction, UserCardListWo result);
    }

    /**
     * The constructor hands the BaseView to AbstractBasePresenterImp, which then receives start,
     * error and completion for every post call.
     */
    public static abstract class Presenter extends AbstractBasePresenterImp {

        public Presenter(BaseView baseView) {
            super(baseView);
        }

        /**
         * Each add method keeps one view per interface; in BrandPresenter a later call replaces
         * the earlier one.
         */
        public abstract void addAlgorismWoView(AlgorismWoView algorismWoView);

        public abstract void addImgPartitionView(ImgPartitionView imgPartitionView);

        public abstract void addImgMergeView(ImgMergeView imgMergeView);

        public abstract void addSimilarImgView(SimilarImgView similarImgView);

        public abstract void addSearchTradeView(SearchTradeView searchTradeView);

        public abstract void addMyDealProcessView(MyDealProcessView myDealProcessView);

        public abstract void addAlgorithmDetailsView(AlgorithmDetailsView algorithmDetailsView);

        /**
         * Every post method starts a request tagged with requestAction. The result goes to the
         * registered views, and start, error and completion go to the BaseView.
         */
        public abstract void postAlgorism(int requestAction, String typeCode);

        public abstract void postAlgorDetail(int requestAction, String queryMethod, String contentType, String algorType);

        public abstract void postImgPartition(int requestAction, String srcImgID);

        public abstract void postImgMerge(int requestAction, String srcImgID, String num);

        public abstract void postSimilarImg(int requestAction, String srcImgID, String imgIDs, Integer topCount);

        public abstract void postTaskID(int requestAction);

        public abstract void postSearchResultByTaskID(int requestAction, Integer taskID, String sortType, Integer beginRow, Integer endRow, Integer dataType, Integer cltType);

        public abstract void postSearchTradeMarkInfo(int requestAction, Integer taskID, Integer frontCount, String searchMode, String searchType, String content, String markClass, String markGroup, String queryMode, String algorithm, String state, String dateType, String beginDate, String endDate, Integer isGwQuery);

        /**
         * pageSize and page are passed straight through to the task list request.
         */
        public abstract void postTaskList(int requestAction, Integer pageSize, Integer page);

        public abstract void postUserInfo(int requestAction);

        public abstract void postUserCardList(int requestAction, Integer activeState, Integer pageSize, Integer page);

        public abstract void postTaskPayCode(int requestAction);

        public abstract void postTaskPay(int requestAction, Integer taskID, String validCode);
    }
}
