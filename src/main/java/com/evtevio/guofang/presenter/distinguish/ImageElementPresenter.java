/*
 * Fetches a page of image elements from the data-dictionary service and hands the ImageBasicWo to
 * the single registered view, tagged with the caller's requestAction.
 */
package com.evtevio.guofang.presenter.distinguish;

import com.evtevio.guofang.model.webhttp.RetrofitManager;
import com.evtevio.guofang.model.webhttp.observable.DataDictionaryObservable;
import com.evtevio.guofang.model.webhttp.wo.ImageBasicWo;
import com.evtevio.guofang.presenter.BaseView;

import io.reactivex.functions.Consumer;

public class ImageElementPresenter extends ImageElementContract.Presenter {

    /**
     * Retrofit proxy made once per presenter.
     */
    private DataDictionaryObservable dataDictionaryObservable= RetrofitManager.getCommonObservable(DataDictionaryObservable.class);
    private ImageElementContract.View responseView;

    public ImageElementPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void addView(ImageElementContract.View view) {
        this.responseView = view;
    }

    /**
     * The view is read when the reply arrives and is called without a null check, so addView must
     * have run by then.
     */
    @Override
    public void postImageBasicList(int requestAction, String parentCode, Integer pageSize, Integer page) {
        getCommonObservable(requestAction,
                dataDictionaryObservable.imageBasicList(parentCode,pageSize,page)).subscribe(new Consumer<ImageBasicWo>() {
                    @Override
                    public void accept(ImageBasicWo imageBasicWo) throws Exception {
                        responseView.responseSuccess(requestAction,imageBasicWo);
                    }
                });
    }
}
