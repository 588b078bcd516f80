/*
 * Declares the password-recovery contract: a view that receives StatusWo results tagged with
 * requestAction, and an abstract presenter that requests a verification code and submits a
 * password change.
 */
package com.evtevio.guofang.presenter.login;

import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.AbstractBasePresenterImp;
import com.evtevio.guofang.presenter.BaseView;

public class GetPasswordContract {
    public interface View {
        void responseSuccess(Integer requestAction, StatusWo statusWo);
    }

    public static abstract class Presenter extends AbstractBasePresenterImp {


        public Presenter(BaseView baseView) {
            super(baseView);
        }

        /**
         * The one registered view receives the results of both post methods.
         */
        public abstract void addViewListener(View registerView);

        public abstract void postPasswordCode(Integer checkMethod,String equipmentCode, int requestAction);

        public abstract void postChangePasswordCode(Integer checkMethod, String equipmentCode, String validCode, String password,int requestAction);
    }
}
