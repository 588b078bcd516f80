/*
 * Sends both web-service requests through a Retrofit-built OnlineServiceObservable and passes each
 * parsed response to the one registered WebView. Each post method wraps its request in
 * getCommonObservable with the action and subscribes a Consumer that returns that same action, so
 * a screen can match replies to calls.
 */
package com.evtevio.guofang.presenter.web;

import com.evtevio.guofang.model.webhttp.RetrofitManager;
import com.evtevio.guofang.model.webhttp.observable.OnlineServiceObservable;
import com.evtevio.guofang.model.webhttp.wo.ServiceTypeWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.BaseView;

import io.reactivex.functions.Consumer;

public class WebPresenter extends WebContract.Presenter{

    /**
     * 在线服务接口
     */
    private OnlineServiceObservable onlineServiceObservable =
            RetrofitManager.getCommonObservable(OnlineServiceObservable.class);

    /**
     * Holds a single listener, so a later addWebViewListener replaces the earlier one. It stays
     * null until registered, and it is read when the response arrives rather than when the request
     * is posted.
     */
    private WebContract.WebView webView;

    public WebPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void addWebViewListener(final WebContract.WebView webView) {
        this.webView = webView;
    }

    @Override
    public void postListServiceType(final int action, String code, Integer parentID, Integer grade) {
        // The action parameter is final so the anonymous Consumer can capture it and report it
        // back unchanged. Null code, parentID or grade pass straight to listServiceType.
        getCommonObservable(action,
                onlineServiceObservable.listServiceType(code, parentID, grade))
                .subscribe(new Consumer<ServiceTypeWo>() {
                    @Override
                    public void accept(ServiceTypeWo wo) throws Exception {
                        webView.responseSuccess(action, wo);
                    }
                });
    }

    @Override
    public void postAddTradeMarkTrust(final int action, Integer id, Integer serviceID, String content, String company,
                                      String contact, String qq, String telephone, String email) {
        // The arguments go to addTradeMarkTrust in the same order as the method signature.
        // Swapping any two String fields, such as qq and telephone, would still compile but send
        // the wrong values.
        getCommonObservable(action,
                onlineServiceObservable.addTradeMarkTrust(id, serviceID, content, company, contact, qq, telephone, email))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(StatusWo wo) throws Exception {
                        webView.responseSuccess(action, wo);
                    }
                });
    }
}
