/*
 * Binds one request action to a presenter and passes results to a listener, for callers that do
 * not subscribe themselves. The observable runs on the IO scheduler, and its main-thread events go
 * back through the presenter's protected hooks, which this class can reach because it shares their
 * package.
 */
package com.evtevio.guofang.presenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PresenterManager<T> {

    public AbstractBasePresenterImp abstractBasePresenterImp;
    private final int requestAction;

    public PresenterManager(int requestAction, AbstractBasePresenterImp abstractBasePresenterImp) {
        this.requestAction = requestAction;
        this.abstractBasePresenterImp = abstractBasePresenterImp;
    }

    public void subscribe(Observable<T> observable, final OnResponseListener<T> onResponseListener) {
        abstractBasePresenterImp.requestStart(requestAction);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        abstractBasePresenterImp.addDisposable(requestAction, d);
                    }

                    @Override
                    public void onNext(T o) {
                        // Each emitted item goes to the listener, while start, error and
                        // completion go to the presenter's view, so a success followed by
                        // completion calls both.
                        onResponseListener.responseSuccess(requestAction, o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getCommonObservable, this path does not print the error.
                        abstractBasePresenterImp.requestError(requestAction, e);
                    }

                    @Override
                    public void onComplete() {
                        abstractBasePresenterImp.requestComplete(requestAction);
                    }
                });
    }

    public interface OnResponseListener<K> {
        void responseSuccess(int requestAction, K result);
    }

}
