/*
 * Declares the login screen's contract. It has a view with one callback per response type, a
 * second single-callback view for login checks, and an abstract presenter listing every request
 * the screen can make. Every callback carries back the requestAction the caller passed, so one
 * view can serve several requests that return the same payload type.
 */
package com.evtevio.guofang.presenter.login;

import android.app.Activity;
import android.net.Uri;

import com.evtevio.guofang.model.webhttp.wo.NotifitySysWo;
import com.evtevio.guofang.model.webhttp.wo.NotifyListWo;
import com.evtevio.guofang.model.webhttp.wo.NotifyWo;
import com.evtevio.guofang.model.webhttp.wo.StandardTimeWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.UpdateInfoWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.AbstractBasePresenterImp;
import com.evtevio.guofang.presenter.BaseView;

import java.io.File;
import java.util.List;

import zlc.season.rxdownload2.entity.DownloadStatus;

public class LoginContract {
    public interface View {


        /**
         * These responseSuccess methods are overloads, so the one a presenter reaches is chosen at
         * compile time from the payload's static type. For example, passing a StatusWo runs the
         * StatusWo version and passing a NotifyListWo runs the NotifyListWo version.
         */
        void responseSuccess(Integer requestAction, UserInfoWo userInfoWo);

        void responseSuccess(Integer requestAction, StatusWo statusWo);

        void responseSuccess(Integer requestAction, StandardTimeWo standardTimeWo);

        void responseSuccess(Integer requestAction, NotifitySysWo standardTimeWo);

        void responseSuccess(Integer requestAction, NotifyWo notifyWo);

        void responseSuccess(Integer requestAction, NotifyListWo notifyWo);

        void responseSuccessGetUpdateInfoWo(Integer requestAction, UpdateInfoWo updateInfoWo);

        /**
         * LoginPresenter calls this once for every status the download emits, before
         * responseDownloadNewAppComplete.
         */
        void responseDownloadNewAppStatus(Integer requestAction, DownloadStatus status);

        /**
         * Receives a file Uri for the downloaded package after the download completes.
         */
        void responseDownloadNewAppComplete(Integer requestAction, Uri uri);
    }

    public static abstract class Presenter extends AbstractBasePresenterImp {

        public Presenter(BaseView baseView) {
            super(baseView);
        }

        public abstract void addViewListener(View loginView);

        public abstract void postLogin(String userName, String password, int requestAction);

        public abstract void postLoginB(String userName, String validCode, int requestAction);

        public abstract void postLoginCheck(String userName, String validCode, int requestAction);

        public abstract void addUserInfoWoViewListener(UserInfoWoView loginCheckView);

        public abstract void postPlatformUpdate(int requestAction);

        public abstract void downloadNewApp(Activity activity, UpdateInfoWo updateInfoWo, int requestAction);

        public abstract void postUploadTest(List<File> files);

        /**
         * Replaces the service used by the notification requests with a freshly obtained instance.
         */
        public abstract void resetUserLoginedObservable();

        public abstract void postNotifyList(int requestAction, Integer ntType);

        public abstract void postNotify(int requestAction, Integer ntid);

        public abstract void postNotifyReaded(int requestAction, Integer ntid);

        public abstract void postValidCode(String userName, int requestAction);

        public abstract void postSrvtime(int requestAction, Integer timeType);

        public abstract void postNotifySys(int requestAction);
    }

    /**
     * A separate listener lets login-check results reach a different receiver than the main View.
     * LoginPresenter sends only postLoginCheck results here.
     */
    public interface UserInfoWoView {
        void responseSuccess(Integer requestAction, UserInfoWo userInfoWo);
    }

}
