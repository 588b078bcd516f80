/*
 * Declares the web-service contract: an abstract presenter with a service-type list request and a
 * trademark trust submission, plus the WebView listener that receives their results. A screen
 * registers its WebView through addWebViewListener before posting, because the implementation
 * delivers each result to that listener along with the caller's action value.
 */
package com.evtevio.guofang.presenter.web;

import com.evtevio.guofang.model.webhttp.wo.ServiceTypeWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.AbstractBasePresenterImp;
import com.evtevio.guofang.presenter.BaseView;

public class WebContract {

    public static abstract class Presenter extends AbstractBasePresenterImp {

        public Presenter(BaseView baseView) {
            super(baseView);
        }

        /**
         * 提交商标委托
         * @param action
         */
        public abstract void postAddTradeMarkTrust(int action,
                        Integer id,
                        Integer serviceID,
                        String content,
                        String company,
                        String contact,
                        String qq,
                        String telephone,
                        String email);
        /**
         * 获取服务类型列表
         * @param action
         * @param code
         */
        public abstract void postListServiceType(int action, String code, Integer parentID, Integer grade);

        /**
         * 添加web的监听
         * @param webViewListener
         */
        public abstract void addWebViewListener(WebView webViewListener);

    }

    /**
     * Each overload handles one response type: ServiceTypeWo answers postListServiceType and
     * StatusWo answers postAddTradeMarkTrust, so the caller's action tells apart repeated calls of
     * the same kind.
     */
    public interface WebView{

        /**
         * @param action
         * @param wo
         */
        void responseSuccess(int action, ServiceTypeWo wo);

        /**
         * 上传数据返回
         * @param action
         * @param wo
         */
        void responseSuccess(int action, StatusWo wo);
    }

}
