/*
 * Runs request observables on the IO scheduler, delivers them on the Android main thread, and
 * reports start, error and completion to a BaseView under an integer request action. Subclasses
 * pass each network observable through getCommonObservable and subscribe to what it returns. The
 * subscription handle is stored per action, so dispose can later cancel that request.
 */
package com.evtevio.guofang.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractBasePresenterImp implements BasePresenter {

    private BaseView baseView;
    /**
     * Holds the latest Disposable per request action; a second request under the same action
     * replaces the first entry, so dispose then reaches only the newer one.
     */
    private Map<Integer, Disposable> disposableMap;


    public AbstractBasePresenterImp(BaseView baseView) {
        this.baseView = baseView;
        disposableMap = new HashMap<>();
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose(Integer requestAction) {
        // Does nothing when no request was made under this action or its handle is already
        // disposed; the entry stays in the map either way.
        Disposable disposable = disposableMap.get(requestAction);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    protected void addDisposable(Integer requestAction, Disposable d) {
        disposableMap.put(requestAction, d);
    }

    protected void requestStart(Integer requestAction) {
        baseView.requestStart(requestAction);
    }

    protected void requestError(Integer requestAction, Throwable e) {
        baseView.requestError(requestAction, e);
    }

    protected void requestComplete(Integer requestAction) {
        baseView.requestComplete(requestAction);
    }

    protected <T> Observable<T> getCommonObservable(final Integer requestAction, Observable<T> observable) {
        // requestStart fires while the chain is being built, before anyone subscribes, so the view
        // sees the start even if the caller never subscribes.
        requestStart(requestAction);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(requestAction, disposable);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        requestError(requestAction, throwable);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        requestComplete(requestAction);
                    }
                });
    }

}
