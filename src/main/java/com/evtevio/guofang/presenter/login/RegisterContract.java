/*
 * Declares the registration contract: a view receiving StatusWo results tagged with requestAction,
 * and an abstract presenter with two code requests and two register requests, each in a plain form
 * and a B form.
 */
package com.evtevio.guofang.presenter.login;

import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.AbstractBasePresenterImp;
import com.evtevio.guofang.presenter.BaseView;

public class RegisterContract {
    public interface View {
        void responseSuccess(Integer requestAction, StatusWo statusWo);
    }

    public static abstract class Presenter extends AbstractBasePresenterImp {


        public Presenter(BaseView baseView) {
            super(baseView);
        }

        /**
         * The one registered view receives the results of all four post methods.
         */
        public abstract void addViewListener(View registerView);

        public abstract void postRegisterCode(String userName, Integer checkMethod, String equipmentCode, int requestAction);

        public abstract void postRegisterCodeB(String userName, String equipmentCode, int requestAction);

        /**
         * Callers must pass the eight fields in this exact order, with requestAction last, because
         * they are all positional parameters.
         */
        public abstract void postRegister(String userName, String password, Integer checkMethod, String mobile, String email, String name, String validCode, Integer isInstitution, int requestAction);

        public abstract void postRegisterB(Integer regType, String mainMobile, String mobile, String validCode, Integer isInstitution, int requestAction);
    }
}
