/*
 * Sends registration requests over UserUnLoginObservable and reports every outcome to the single
 * view set by addViewListener. Each of the four post methods forwards its arguments unchanged to
 * the matching service call, wraps it with getCommonObservable and requestAction, and passes the
 * StatusWo result to registerView.responseSuccess. All four share one callback and one payload
 * type, so requestAction is the only thing that tells the view which request answered.
 */
package com.evtevio.guofang.presenter.login;

import com.evtevio.guofang.model.webhttp.RetrofitManager;
import com.evtevio.guofang.model.webhttp.observable.UserUnLoginObservable;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.BaseView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class RegisterPresenter extends RegisterContract.Presenter {
    private final UserUnLoginObservable userUnLoginObservable;

    public RegisterPresenter(BaseView baseView) {
        super(baseView);
        userUnLoginObservable = RetrofitManager.getCommonObservable(UserUnLoginObservable.class);
    }

    private RegisterContract.View registerView;

    @Override
    public void addViewListener(RegisterContract.View registerView) {
        // Must be set before any response arrives, because every callback calls registerView
        // directly.
        this.registerView = registerView;
    }

    @Override
    public void postRegister(String userName, String password, Integer checkMethod, String mobile, String email, String name, String validCode, Integer isInstitution, int requestAction) {
        // The password goes to register exactly as received. Unlike postLogin, this presenter adds
        // no MD5 step.
        getCommonObservable(requestAction, userUnLoginObservable.register(userName, password, checkMethod, mobile, email, name, validCode, isInstitution)).subscribe(new Consumer<StatusWo>() {
            @Override
            public void accept(@NonNull StatusWo statusWo) throws Exception {
                registerView.responseSuccess(requestAction, statusWo);
            }
        });
    }
    @Override
    public void postRegisterB(Integer regType,String mainMobile,String mobile, String validCode,Integer isInstitution, int requestAction) {
        // regType, mainMobile, mobile, validCode and isInstitution go straight to registerb; this
        // form carries no password.
        getCommonObservable(requestAction, userUnLoginObservable.registerb(regType,mainMobile,mobile,validCode,isInstitution)).subscribe(new Consumer<StatusWo>() {
            @Override
            public void accept(@NonNull StatusWo statusWo) throws Exception {
                registerView.responseSuccess(requestAction, statusWo);
            }
        });
    }
    @Override
    public void postRegisterCode(String userName,Integer checkMethod, String equipmentCode, int requestAction) {
        // userName, checkMethod and equipmentCode are forwarded without any checks in this method.
        getCommonObservable(requestAction, userUnLoginObservable.registerCode(userName, checkMethod, equipmentCode)).subscribe(new Consumer<StatusWo>() {
            @Override
            public void accept(@NonNull StatusWo statusWo) throws Exception {
                registerView.responseSuccess(requestAction, statusWo);
            }
        });
    }

    @Override
    public void postRegisterCodeB(String userName, String equipmentCode, int requestAction) {
        // Same flow as postRegisterCode but without checkMethod. It uses the registerCodeb call
        // and reports to the same view.
        getCommonObservable(requestAction, userUnLoginObservable.registerCodeb(userName, equipmentCode)).subscribe(new Consumer<StatusWo>() {
            @Override
            public void accept(@NonNull StatusWo statusWo) throws Exception {
                registerView.responseSuccess(requestAction, statusWo);
            }
        });
    }
}
