/*
 * Runs the login screen's network work: logins, login checks, verification codes, server time,
 * notifications, the update check, the app download and a multipart upload. Requests that need no
 * session use userUnLoginObservable, and notification requests use the replaceable
 * userLoginedObservable. All calls except the download and upload are wrapped by
 * getCommonObservable with the caller's requestAction and report to loginView; login checks report
 * to loginCheckView instead. The download brackets its work with the base class hooks
 * requestStart, requestError and requestComplete.
 */
package com.evtevio.guofang.presenter.login;

import android.app.Activity;
import android.net.Uri;

import com.apkfuns.logutils.LogUtils;
import com.evtevio.guofang.MyApplication;
import com.evtevio.guofang.bean.BaseResponseBean;
import com.evtevio.guofang.model.webhttp.HttpConfigure;
import com.evtevio.guofang.model.webhttp.RetrofitManager;
import com.evtevio.guofang.model.webhttp.observable.UploadObservable;
import com.evtevio.guofang.model.webhttp.observable.UserLoginedObservable;
import com.evtevio.guofang.model.webhttp.observable.UserUnLoginObservable;
import com.evtevio.guofang.model.webhttp.upload.ProgressRequestBody;
import com.evtevio.guofang.model.webhttp.wo.NotifitySysWo;
import com.evtevio.guofang.model.webhttp.wo.NotifyListWo;
import com.evtevio.guofang.model.webhttp.wo.NotifyWo;
import com.evtevio.guofang.model.webhttp.wo.StandardTimeWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.UpdateInfoWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.utils.MD5Uitl;
import com.evtevio.mylibrary.utils.AppUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import zlc.season.rxdownload2.RxDownload;

public class LoginPresenter extends LoginContract.Presenter {
    /**
     * Used for calls made without a session: the logins, the code request, the update check,
     * server time and system notices.
     */
    private final UserUnLoginObservable userUnLoginObservable;
    /**
     * Used only by postUploadTest.
     */
    private final UploadObservable uploadObservable;
    private final RxDownload rxDownload;

    public LoginPresenter(BaseView baseView) {
        super(baseView);
        userUnLoginObservable = RetrofitManager.getCommonObservable(UserUnLoginObservable.class);
        uploadObservable = RetrofitManager.getCommonObservable(UploadObservable.class);
        // Built from the application context, not from the activity passed to downloadNewApp.
        rxDownload = RxDownload.getInstance(MyApplication.getContext());
    }

    /**
     * Unlike the other services, this field is not final and is set at initialization, so
     * resetUserLoginedObservable can swap it. postNotifyList, postNotify and postNotifyReaded read
     * whichever instance is current when they are called.
     */
    private UserLoginedObservable userLoginedObservable = RetrofitManager.getCommonObservable(UserLoginedObservable.class);

    @Override
    public void resetUserLoginedObservable() {
        userLoginedObservable = RetrofitManager.getCommonObservable(UserLoginedObservable.class);
    }

    private LoginContract.View loginView;

    @Override
    public void addViewListener(LoginContract.View loginView) {
        this.loginView = loginView;
    }

    /**
     * Receives only postLoginCheck results. postLogin and postLoginB report to loginView instead.
     */
    private LoginContract.UserInfoWoView loginCheckView;

    @Override
    public void addUserInfoWoViewListener(LoginContract.UserInfoWoView loginCheckView) {
        this.loginCheckView = loginCheckView;
    }

    @Override
    public void postLogin(String userName, String password, int requestAction) {
        // Only the MD5 value of the password is sent. GetPasswordPresent hashes a new password the
        // same way, so the two stay consistent.
        String md5Value = MD5Uitl.getMd5Value(password);
        getCommonObservable(requestAction, userUnLoginObservable
                .login(userName, md5Value)).subscribe(new Consumer<UserInfoWo>() {
            @Override
            public void accept(@NonNull UserInfoWo userinfo) throws Exception {
                loginView.responseSuccess(requestAction, userinfo);
            }

        });
    }
    @Override
    public void postLoginB(String userName, String validCode, int requestAction) {
        // For code-based login, validCode is sent without hashing. The result reaches loginView
        // through the same UserInfoWo overload as postLogin, so requestAction tells them apart.
        getCommonObservable(requestAction, userUnLoginObservable
                .loginb(userName, validCode)).subscribe(new Consumer<UserInfoWo>() {
            @Override
            public void accept(@NonNull UserInfoWo userinfo) throws Exception {
                loginView.responseSuccess(requestAction, userinfo);
            }

        });
    }
    @Override
    public void postLoginCheck(String userName, String validCode, int requestAction) {
        getCommonObservable(requestAction, userUnLoginObservable
                .loginCheck(userName, validCode)).subscribe(new Consumer<UserInfoWo>() {
            @Override
            public void accept(@NonNull UserInfoWo userinfo) throws Exception {
                loginCheckView.responseSuccess(requestAction, userinfo);
            }

        });
    }

    @Override
    public void postPlatformUpdate(int requestAction) {

        // The request carries the fixed Android platform type and the installed app's version
        // code, read from the application context each time the method is called.
        Integer type = HttpConfigure.PLATFORM_TYPE_ANDROID;
        Integer version = AppUtil.getVersionCode(MyApplication.getContext());
        getCommonObservable(requestAction, userUnLoginObservable
                .platformUpdate(type, version)).subscribe(new Consumer<UpdateInfoWo>() {
            @Override
            public void accept(@NonNull UpdateInfoWo updateInfoWo) throws Exception {
                loginView.responseSuccessGetUpdateInfoWo(requestAction, updateInfoWo);
            }

        });
    }

    @Override
    public void downloadNewApp(Activity activity, UpdateInfoWo updateInfoWo, int requestAction) {
        // requestStart runs before subscribing. Afterwards, either the error handler calls
        // requestError or the completion handler calls requestComplete.
        requestStart(requestAction);
        // The download runs on the io scheduler, and its statuses are delivered on the main
        // thread, where each one is logged and passed to the view.
        rxDownload.download(updateInfoWo.getUpdateInfo().getURL())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    LogUtils.d(status);
                    loginView.responseDownloadNewAppStatus(requestAction,status);
                }, e -> {
                    LogUtils.d("下载失败：" + e);
                    requestError(requestAction, e);
                }, () -> {
                    LogUtils.d("下载成功....");

                    // On completion, the downloaded files are looked up again by the same URL.
                    // When an array comes back, its first file becomes a file Uri for the view.
                    // requestComplete runs in either case.
                    File[] realFiles = rxDownload.getRealFiles(updateInfoWo.getUpdateInfo().getURL());
                    if(realFiles != null){
                        File file = realFiles[0];
                        Uri fromFile = Uri.fromFile(file);
                        loginView.responseDownloadNewAppComplete(requestAction,fromFile);
                    }

                    requestComplete(requestAction);
                });
    }

    @Override
    public void postUploadTest(List<File> files) {
        // Builds one multipart part per file, with the list sized to the number of files up front.
        // An empty input list gives an empty part list.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());

        for (File file : files) {
            // Every file is sent with the image/png media type, whatever its extension.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);

            // The progress listener only logs bytes written, total length and speed under the file
            // name; nothing reaches the view.
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestFile, new ProgressRequestBody.Listener() {
                @Override
                public void onRequestProgress(long bytesWritten, long contentLength, long networkSpeed) {
                    LogUtils.d(file.getName() + " bytesWritten: " + bytesWritten);
                    LogUtils.d(file.getName() + " contentLength: " + contentLength);
                    LogUtils.d(file.getName() + " networkSpeed: " + networkSpeed);
                }
            });
            // Every part uses the form field name "file" plus the file's own name. For example,
            // a.png and b.png become two parts, both under the field "file".
            MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                    file.getName(),
                    progressRequestBody);
            parts.add(part);
        }

        Observable<BaseResponseBean<String>> baseResponseBeanObservable = uploadObservable.uploadFilesWithParts(parts);

        // This upload does not go through getCommonObservable. It runs on io, is observed on the
        // main thread, and its observer only logs subscription, errors and completion.
        baseResponseBeanObservable
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResponseBean<String>, ObservableSource<BaseResponseBean<String>>>() {
                    @Override
                    public ObservableSource<BaseResponseBean<String>> apply(@NonNull BaseResponseBean<String> stringBaseResponseBean) throws Exception {
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.d("uploaad onSubscribe...." + d);
            }

            @Override
            public void onNext(@NonNull BaseResponseBean<String> stringBaseResponseBean) {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("uploaad onError...." + e);
            }

            @Override
            public void onComplete() {
                LogUtils.d("uploaad onComplete....");
            }
        });
    }

    @Override
    public void postNotifyList(int requestAction, Integer ntType) {
        // ntType is forwarded as given, and the list arrives at the NotifyListWo overload of
        // loginView.
        getCommonObservable(requestAction, userLoginedObservable
                .getNotifyList(ntType)).subscribe(new Consumer<NotifyListWo>() {
            @Override
            public void accept(@NonNull NotifyListWo searchHistoryWo) throws Exception {
                loginView.responseSuccess(requestAction, searchHistoryWo);
            }

        });
    }

    @Override
    public void postNotify(int requestAction, Integer ntid) {
        // Fetches one notification by ntid through the current userLoginedObservable and delivers
        // it to the NotifyWo overload.
        getCommonObservable(requestAction, userLoginedObservable
                .getNotify(ntid)).subscribe(new Consumer<NotifyWo>() {
            @Override
            public void accept(@NonNull NotifyWo searchHistoryWo) throws Exception {
                loginView.responseSuccess(requestAction, searchHistoryWo);
            }

        });
    }

    @Override
    public void postNotifyReaded(int requestAction, Integer ntid) {
        // Marking a notification as read returns a StatusWo, which reaches the same overload as
        // postValidCode; the view separates the two by requestAction.
        getCommonObservable(requestAction, userLoginedObservable
                .getNotifyReaded(ntid)).subscribe(new Consumer<StatusWo>() {
            @Override
            public void accept(@NonNull StatusWo searchHistoryWo) throws Exception {
                loginView.responseSuccess(requestAction, searchHistoryWo);
            }

        });
    }

    @Override
    public void postValidCode(String userName, int requestAction) {
        // Sends only the user name, and the StatusWo result goes to loginView.
        getCommonObservable(requestAction, userUnLoginObservable
                .getValidCode(userName)).subscribe(new Consumer<StatusWo>() {
            @Override
            public void accept(@NonNull StatusWo searchHistoryWo) throws Exception {
                loginView.responseSuccess(requestAction, searchHistoryWo);
            }

        });
    }

    @Override
    public void postSrvtime(int requestAction, Integer timeType) {
        // timeType is forwarded unchanged, and the StandardTimeWo result goes to loginView.
        getCommonObservable(requestAction, userUnLoginObservable
                .getSrvtime(timeType)).subscribe(new Consumer<StandardTimeWo>() {
            @Override
            public void accept(@NonNull StandardTimeWo wo) throws Exception {
                loginView.responseSuccess(requestAction, wo);
            }

        });
    }

    @Override
    public void postNotifySys(int requestAction) {
        // Every call sends the same fixed argument, and the result uses the NotifitySysWo
        // overload.
        getCommonObservable(requestAction, userUnLoginObservable
                .getNotifySys("")).subscribe(new Consumer<NotifitySysWo>() {
            @Override
            public void accept(@NonNull NotifitySysWo wo) throws Exception {
                loginView.responseSuccess(requestAction, wo);
            }

        });
    }
}
