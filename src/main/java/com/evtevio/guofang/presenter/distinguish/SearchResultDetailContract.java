/*
 * Declares four single-method views, one per detail reply type, and an abstract presenter that
 * registers them and issues four requests keyed by the same mark number and class. Each view
 * receives an Integer requestAction with its reply, so replies can be matched to the request that
 * caused them.
 */
package com.evtevio.guofang.presenter.distinguish;

import com.evtevio.guofang.model.webhttp.wo.BrandBulletinWo;
import com.evtevio.guofang.model.webhttp.wo.BrandGoodsWo;
import com.evtevio.guofang.model.webhttp.wo.BrandInfoWo;
import com.evtevio.guofang.model.webhttp.wo.BrandProcessWo;
import com.evtevio.guofang.presenter.AbstractBasePresenterImp;
import com.evtevio.guofang.presenter.BaseView;

public class SearchResultDetailContract {

    /**
     * Callback for the BrandInfoWo reply.
     */
    public interface DetailView{
        void responseSuccess(Integer requestAction,BrandInfoWo brandInfoWo);
    }

    public interface NoticeView{
        void responseSuccess(Integer requestAction,BrandBulletinWo brandBulletinWo);
    }

    public interface ProcessView{
        void responseSuccess(Integer requestAction,BrandProcessWo brandProcessWo);
    }

    public interface ServiceView{
        void responseSuccess(Integer requestAction,BrandGoodsWo brandGoodsWo);
    }

    public static abstract class Presenter extends AbstractBasePresenterImp {

        public Presenter(BaseView baseView) {
            super(baseView);
        }

        /**
         * Each add method takes one view, one per reply type declared above.
         */
        public abstract void addDetailView(DetailView detailView);
        public abstract void addNoticeView(NoticeView noticeView);
        public abstract void addProcessView(ProcessView processView);
        public abstract void addServiceView(ServiceView serviceView);

        /**
         * All four requests take the same markNo and markClass pair, so a detail page can issue
         * them together and sort the replies by requestAction.
         */
        public abstract void postTmInfbyMarkNo(int requestAction, String markNo, Integer markClass);
        /**
         * markClass is an Integer here, unlike the String markClass taken by the search calls in
         * DistinguishContract.
         */
        public abstract void postMarkGoods(int requestAction, String markNo, Integer markClass);
        public abstract void postMarkProcess(int requestAction, String markNo, Integer markClass);
        public abstract void postBulletinInfo(int requestAction, String markNo, Integer markClass);
    }
}
