/*
 * Declares separate callbacks for product groups and product services, plus an abstract presenter
 * that registers each one and issues paged list requests. Group and service replies go to
 * different views, so a screen can register only the one it needs.
 */
package com.evtevio.guofang.presenter.distinguish;

import com.evtevio.guofang.model.webhttp.wo.ProductGroupWo;
import com.evtevio.guofang.model.webhttp.wo.ProductServiceWo;
import com.evtevio.guofang.presenter.AbstractBasePresenterImp;
import com.evtevio.guofang.presenter.BaseView;

public class ProductClassfiyContract {

    /**
     * Receives ProductGroupWo replies from postProductGroupList.
     */
    public interface GroupView{
        void responseSuccess(Integer requestAction,ProductGroupWo productGroupWo);
    }

    /**
     * Receives ProductServiceWo replies from postProductServiceList.
     */
    public interface ServiceView{
        void responseSuccess(Integer requestAction,ProductServiceWo serviceListWo);
    }


    public static abstract class Presenter extends AbstractBasePresenterImp {

        public Presenter(BaseView baseView) {
            super(baseView);
        }

        /**
         * Each add call replaces any earlier view of that kind.
         */
        public abstract void addGroupView(GroupView groupView);
        public abstract void addServiceView(ServiceView serviceView);

        /**
         * 获取商品列表
         * @param requestAction
         * @param typeCode
         * @param groupCode
         * @param pageSize
         * @param page
         */
        public abstract void postProductGroupList(
                int requestAction,
                String typeCode,
                String groupCode,
                Integer pageSize,
                Integer page);
        /**
         * 获取服务列表
         * @param requestAction
         * @param typeCode
         * @param groupCode
         * @param productName
         * @param pageSize
         * @param page
         */
        public abstract void postProductServiceList(
                int requestAction,
                String typeCode,
                String groupCode,
                String productName,
                Integer pageSize,
                Integer page);
    }
}
