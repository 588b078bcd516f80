/*
 * Handles password recovery in two calls over UserUnLoginObservable. postPasswordCode asks for a
 * verification code, and postChangePasswordCode submits a code together with the new password.
 * Both results go to the single view set by addViewListener, and only the requestAction the caller
 * passes tells them apart.
 */
package com.evtevio.guofang.presenter.login;

import com.evtevio.guofang.model.webhttp.RetrofitManager;
import com.evtevio.guofang.model.webhttp.observable.UserUnLoginObservable;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.utils.MD5Uitl;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class GetPasswordPresent extends GetPasswordContract.Presenter {

    private final UserUnLoginObservable userUnLoginObservable;

    public GetPasswordPresent(BaseView baseView) {
        super(baseView);
        userUnLoginObservable = RetrofitManager.getCommonObservable(UserUnLoginObservable.class);
    }

    private GetPasswordContract.View getPasswordView;

    @Override
    public void addViewListener(GetPasswordContract.View registerView) {
        // Must be set before either response arrives, because both callbacks call getPasswordView
        // directly.
        this.getPasswordView = registerView;
    }

    @Override
    public void postPasswordCode(Integer checkMethod,String equipmentCode, int requestAction) {
        getCommonObservable(requestAction, userUnLoginObservable.getPasswordCode(checkMethod,equipmentCode)).subscribe(new Consumer<StatusWo>() {
            @Override
            public void accept(@NonNull StatusWo statusWo) throws Exception {
                getPasswordView.responseSuccess(requestAction, statusWo);
            }
        });
    }

    @Override
    public void postChangePasswordCode(Integer checkMethod,String equipmentCode, String validCode, String password, int requestAction) {
        // The service receives only the MD5 value computed here, never the raw password.
        // LoginPresenter.postLogin hashes with the same helper, so a changed password is sent in
        // the same form that login later sends.
        String md5Value = MD5Uitl.getMd5Value(password);
        getCommonObservable(requestAction, userUnLoginObservable.changePasswordCode(checkMethod,equipmentCode, validCode, md5Value))
                .subscribe(new Consumer<StatusWo>() {
                    @Override
                    public void accept(@NonNull StatusWo statusWo) throws Exception {
                        getPasswordView.responseSuccess(requestAction, statusWo);
                    }
                });
    }
}
