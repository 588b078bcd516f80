/*
 * Sends product group and product service list requests to the data-dictionary service and routes
 * each reply to its own view. Both views sit in fields read at reply time, and neither callback
 * checks for null, so the matching view must be registered before its reply arrives.
 */
package com.evtevio.guofang.presenter.distinguish;

import com.apkfuns.logutils.LogUtils;
import com.evtevio.guofang.model.webhttp.RetrofitManager;
import com.evtevio.guofang.model.webhttp.observable.DataDictionaryObservable;
import com.evtevio.guofang.model.webhttp.wo.ProductGroupWo;
import com.evtevio.guofang.model.webhttp.wo.ProductServiceWo;
import com.evtevio.guofang.presenter.BaseView;

import io.reactivex.functions.Consumer;

public class ProductClassfiyPresenter extends ProductClassfiyContract.Presenter {

    /**
     * One slot per reply kind, each null until its add method runs.
     */
    private ProductClassfiyContract.GroupView groupView = null;
    private ProductClassfiyContract.ServiceView serviceView = null;

    private DataDictionaryObservable dataDictionaryObservable = RetrofitManager.getCommonObservable(DataDictionaryObservable.class);

    public ProductClassfiyPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void addGroupView(ProductClassfiyContract.GroupView groupView) {
        this.groupView = groupView;
    }

    @Override
    public void addServiceView(ProductClassfiyContract.ServiceView serviceView) {
        this.serviceView = serviceView;
    }

    /**
     * typeCode, groupCode, pageSize and page go unchanged to productGroupList.
     */
    @Override
    public void postProductGroupList(int requestAction, String typeCode, String groupCode, Integer pageSize, Integer page) {
        getCommonObservable(requestAction,
                dataDictionaryObservable.productGroupList(typeCode, groupCode, pageSize, page))
                .subscribe(new Consumer<ProductGroupWo>() {
                    @Override
                    public void accept(ProductGroupWo productGroupWo) throws Exception {
                        // Logs the whole reply at debug level before it reaches the view.
                        LogUtils.d(productGroupWo);
                        groupView.responseSuccess(requestAction,productGroupWo);
                    }
                });
    }

    /**
     * Works like the group request with productName added, and the ProductServiceWo reply goes
     * only to serviceView.
     */
    @Override
    public void postProductServiceList(int requestAction, String typeCode, String groupCode, String productName, Integer pageSize, Integer page) {
        getCommonObservable(requestAction,
                dataDictionaryObservable.productServiceList(typeCode, groupCode, productName, pageSize, page))
                .subscribe(new Consumer<ProductServiceWo>() {
                    @Override
                    public void accept(ProductServiceWo productServiceWo) throws Exception {
                        serviceView.responseSuccess(requestAction, productServiceWo);
                    }
                });
    }
}
