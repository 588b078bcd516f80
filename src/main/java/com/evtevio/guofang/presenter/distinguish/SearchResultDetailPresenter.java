/*
 * Fetches four kinds of trademark detail for one mark number and class, and sends each result to
 * its own registered view: basic info, bulletins, process steps and goods. Each add method stores
 * one view in a field. Each post method builds a request from the shared BrandObservable, wraps it
 * with getCommonObservable along with the caller's requestAction, and passes the success value to
 * the matching view. A view must be registered before the response of its post method arrives,
 * because each callback calls the stored field directly.
 */
package com.evtevio.guofang.presenter.distinguish;

import com.evtevio.guofang.model.webhttp.RetrofitManager;
import com.evtevio.guofang.model.webhttp.observable.BrandObservable;
import com.evtevio.guofang.model.webhttp.wo.BrandBulletinWo;
import com.evtevio.guofang.model.webhttp.wo.BrandGoodsWo;
import com.evtevio.guofang.model.webhttp.wo.BrandInfoWo;
import com.evtevio.guofang.model.webhttp.wo.BrandProcessWo;
import com.evtevio.guofang.presenter.BaseView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class SearchResultDetailPresenter extends SearchResultDetailContract.Presenter {

    private final BrandObservable brandObservable;

    public SearchResultDetailPresenter(BaseView baseView) {
        super(baseView);
        // The service proxy is obtained once per presenter, and all four post methods reuse it.
        brandObservable = RetrofitManager.getCommonObservable(BrandObservable.class);

    }

    /**
     * Set by addDetailView and read only in the postTmInfbyMarkNo callback. Registering again
     * replaces the view for any later responses.
     */
    private SearchResultDetailContract.DetailView detailView;

    @Override
    public void addDetailView(SearchResultDetailContract.DetailView detailView) {
        this.detailView = detailView;
    }

    private SearchResultDetailContract.NoticeView noticeView;

    @Override
    public void addNoticeView(SearchResultDetailContract.NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    private SearchResultDetailContract.ProcessView processView;

    @Override
    public void addProcessView(SearchResultDetailContract.ProcessView processView) {
        this.processView = processView;
    }

    private SearchResultDetailContract.ServiceView serviceView;

    @Override
    public void addServiceView(SearchResultDetailContract.ServiceView serviceView) {
        this.serviceView = serviceView;
    }

    @Override
    public void postTmInfbyMarkNo(int requestAction, String markNo, Integer markClass) {
        // markNo and markClass are forwarded unchanged. requestAction is handed back to the view
        // so it can tell which call a result answers. Only the success value is consumed here.
        getCommonObservable(requestAction, brandObservable.getTmInfbyMarkNo(markNo, markClass)).subscribe(new Consumer<BrandInfoWo>() {
            @Override
            public void accept(@NonNull BrandInfoWo brandInfoWo) throws Exception {
                detailView.responseSuccess(requestAction, brandInfoWo);
            }
        });
    }

    @Override
    public void postBulletinInfo(int requestAction, String markNo, Integer markClass) {
        // Same flow as postTmInfbyMarkNo, but the bulletin result goes to noticeView, set by
        // addNoticeView.
        getCommonObservable(requestAction, brandObservable.getBulletinInfo(markNo, markClass)).subscribe(new Consumer<BrandBulletinWo>() {
            @Override
            public void accept(@NonNull BrandBulletinWo brandBulletinWo) throws Exception {
                noticeView.responseSuccess(requestAction, brandBulletinWo);
            }
        });
    }

    @Override
    public void postMarkProcess(int requestAction, String markNo, Integer markClass) {
        // Process results go to processView, so addProcessView must have been called first.
        getCommonObservable(requestAction, brandObservable.getMarkProcess(markNo, markClass)).subscribe(new Consumer<BrandProcessWo>() {
            @Override
            public void accept(@NonNull BrandProcessWo brandProcessWo) throws Exception {
                processView.responseSuccess(requestAction, brandProcessWo);
            }
        });
    }


    @Override
    public void postMarkGoods(int requestAction, String markNo, Integer markClass) {
        // Goods results go to serviceView, the fourth view, registered through addServiceView.
        getCommonObservable(requestAction, brandObservable.getMarkGoods(markNo, markClass)).subscribe(new Consumer<BrandGoodsWo>() {
            @Override
            public void accept(@NonNull BrandGoodsWo brandGoodsWo) throws Exception {
                serviceView.responseSuccess(requestAction, brandGoodsWo);
            }
        });
    }
}
