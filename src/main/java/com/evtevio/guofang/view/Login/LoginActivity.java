/*
 * Drives the phone-number login screen and what follows a login. On creation it asks the presenter
 * for an update check; when no update is needed it fetches system notices, filters them against
 * server time and shows them one at a time. Each request carries an integer action ID, and replies
 * come back through the overloaded responseSuccess, requestError and requestComplete callbacks,
 * which branch on that ID. A successful login fetches the unseen notice list, and the notice
 * dialog's close callback walks that list, marking each notice read, before it opens the home
 * screen.
 */
package com.evtevio.guofang.view.Login;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.baidu.mobstat.StatService;
import com.evtevio.guofang.MyApplication;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.sharepreference.AppSharePreference;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.wo.NotifitySysWo;
import com.evtevio.guofang.model.webhttp.wo.NotifyListWo;
import com.evtevio.guofang.model.webhttp.wo.NotifyWo;
import com.evtevio.guofang.model.webhttp.wo.StandardTimeWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.UpdateInfoWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.login.LoginContract;
import com.evtevio.guofang.presenter.login.LoginPresenter;
import com.evtevio.guofang.utils.CommonUtil;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.view.home.HomeActivity;
import com.evtevio.guofang.viewcommon.dialog.NotifyDialog;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
import com.evtevio.guofang.viewcommon.dialog.UpdateAppDialog2;
import com.vondear.rxtools.RxAppUtils;
import com.vondear.rxtools.RxTimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * A login screen that offers login via mobile number and SMS verification code.
 */
public class LoginActivity extends BaseActivity implements BaseView, LoginContract.View,NotifyDialog.OnCloseClickListener {

    /**
     * These view fields are filled by ButterKnife.bind in onMyCreate. They are null before that
     * call, so no code that runs earlier may touch them.
     */
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_valid_code)
    EditText etValidCode;
    @BindView(R.id.btn_valid_code)
    Button btnValidCode;
    @BindView(R.id.btn_login_submit)
    Button btnLoginSubmit;
    @BindView(R.id.sv_login_form)
    ScrollView svLoginForm;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_change_language)
    TextView tvChangeLanguage;
    @BindView(R.id.ll_valid_code)
    LinearLayout llValidCode;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_clear_name)
    ImageView ivClearName;
    @BindView(R.id.iv_clear_password)
    ImageView ivClearPassword;

    /**
     * Created in onMyCreate. Its replies reach this activity because the activity registers itself
     * as the presenter's view listener.
     */
    private LoginContract.Presenter loginPresenter = null;
    /**
     * With the constants declared further down, each request action ID from 1 to 9 is distinct, so
     * every callback switch can tell which request a reply belongs to.
     */
    private static final int REQUEST_ACTION_LOGIN = 3;
    /**
     * Server time in milliseconds, set by the standard-time reply. The system-notice dialog's
     * close handler reuses this value later, so every notice in one queue is checked against the
     * same instant.
     */
    private long nowTimeMillise;

    /**
     * The binding must run before initView and changeCurPageLanguage, because both write to bound
     * views. The view listener is registered before the first request, the update check, is
     * posted.
     */
    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenter(LoginActivity.this);
        loginPresenter.addViewListener(this);
        loginPresenter.postPlatformUpdate(REQUEST_ACTION_UPDATE_CHECK);
        initView();
        // The labels are set from the stored language only here and on a toggle. onResume changes
        // the resource locale but not these hard-coded labels.
        changeCurPageLanguage(AppSharePreference.getAppLanguage(MyApplication.getContext()));
        // Baidu Mobile Stats is given an authorized state of false before start is called.
        StatService.setAuthorizedState(this, false);
        StatService.start(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns, the presenter is resumed and the stored locale is applied
        // again to the resource configuration.
        loginPresenter.resume();
        //读取当前程序语言版本
        initAppLanguage();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the one-second interval, so no tick writes to btnValidCode after the
        // activity is gone.
        if (timeDisposable != null) {
            timeDisposable.dispose();
            timeDisposable = null;
        }
        super.onDestroy();
    }


    private void initView() {
        // The number field is pre-filled with the mobile number saved by the last successful
        // login.
        etUserName.setText(UserInfoSharePreference.getMobile(this));
        tvVersion.setText("V" + RxAppUtils.getAppVersionName(this));
        //添加焦点变化切换事件

        etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                LogUtils.d("hasFocus:" + b);
            }
        });
        // The clear icon mirrors the field. For example, typing "1" shows it, and deleting back to
        // empty hides it again.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    ivClearName.setVisibility(View.GONE);
                } else {
                    ivClearName.setVisibility(View.VISIBLE);
                }
            }
        });

        // This applies the same show-while-not-empty rule to the code field's clear icon.
        etValidCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    ivClearPassword.setVisibility(View.GONE);
                } else {
                    ivClearPassword.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * A single handler serves seven views and dispatches on the clicked view's ID.
     */
    @OnClick({R.id.btn_login_submit, R.id.tv_register, R.id.tv_get_password, R.id.tv_change_language, R.id.btn_valid_code, R.id.iv_clear_name, R.id.iv_clear_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_submit:
                attemptLogin();
                break;
            case R.id.btn_valid_code:
                // The number is trimmed before it is sent. The reply comes back as a StatusWo
                // under action 7.
                loginPresenter.postValidCode(etUserName.getText().toString().trim(), REQUEST_ACTION_VALID_CODE);
                // The button stays unclickable until the countdown ends or the code request does
                // not succeed. Each of those paths re-enables it.
                btnValidCode.setClickable(false);
                break;
            case R.id.tv_change_language:
                changeAppLanguage();
                break;
            case R.id.tv_register:
                // The registration screen can return the entered user name through
                // onActivityResult.
                RegisterActivity.startForResult(this, REQUEST_CODE_REGISTER);
                break;
            case R.id.tv_get_password:
                startActivity(new Intent(this, GetPasswordActivity.class));
                break;
            case R.id.iv_clear_name:
                // Clearing the text fires the watcher, which hides this same clear icon.
                etUserName.setText("");
                break;
            case R.id.iv_clear_password:
                etValidCode.setText("");
                break;
        }
    }

    /**
     * 尝试登录
     */
    private void attemptLogin() {
        // Reset errors.
        etUserName.setError(null);
        // isShown is true only when the code section and all its ancestors are visible. countTime
        // shows the section and a successful login hides it, so the code is required only in that
        // window.
        etValidCode.setError(null);
        boolean isCodeViewShow = llValidCode.isShown();

        // Store values at the time of the login attempt.
        String username = etUserName.getText().toString().trim();
        String password = etValidCode.getText().toString().trim();

        // The checks run in order. The first one that fails sets an error, focuses its field and
        // returns before any request is made.
        if (TextUtils.isEmpty(username)) {
            etUserName.setError("请输入手机号码");
            etUserName.requestFocus();
            return;
        }
        // isUserNameValid returns true for every input, so in practice only the empty check above
        // can stop a login.
        if (!isUserNameValid(username)) {
            etUserName.setError("手机号码不符合规则");
            etUserName.requestFocus();
            return;
        }
        if (isCodeViewShow) {
            if (TextUtils.isEmpty(password)) {
                etValidCode.setError("请输入验证码");
                etValidCode.requestFocus();
                return;
            }
        }

        // This loading dialog is closed by requestError or requestComplete.
        showLoadingDialog();
        // When the code section is hidden, an empty code is sent as is.
        loginPresenter.postLoginB(username, password, REQUEST_ACTION_LOGIN);
    }

    private boolean isUserNameValid(String username) {
        return true;
    }

    private boolean isPasswordValid(String password) {
        return true;
    }

    @Override
    public void requestStart(Integer action) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer action, Throwable t) {
        // The loading dialog is closed first, whatever the action and whether or not
        // isHandleThrowable consumes the error.
        closeLoadingDialog();
        // The code button is restored before the isHandleThrowable check, so a failed code request
        // always gives the button back.
        if (action == REQUEST_ACTION_VALID_CODE) {
            btnValidCode.setClickable(true);
            btnValidCode.setText(getResources().getString(R.string.btn_valid_code));
        }
        // When isHandleThrowable returns true, none of the per-action messages below are shown.
        if (isHandleThrowable(t)) {
            return;
        }
        switch (action) {
            case REQUEST_ACTION_LOGIN:
                toastMsg("登录出现异常");
                break;
            // A failed update check is silent, and no system-notice request follows it.
            case REQUEST_ACTION_UPDATE_CHECK:
                break;
            case REQUEST_ACTION_UPDATE_DOWNLOAD:
                // 下载失败
                updateAppDialog.dismiss();
                break;
            // Unlike the other routes to the home screen, this one finishes the login screen
            // before it starts home.
            case REQUEST_ACTION_NOTIFY_TITLE_LIST_NOT_SEEN:
                toastMsg("未能获取系统通知");
                finish();
                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                break;
        }
    }

    @Override
    public void requestComplete(Integer action) {
        // requestComplete closes the loading dialog for every action; only the download action
        // does anything more.
        closeLoadingDialog();
        switch (action) {
            case REQUEST_ACTION_LOGIN:
                break;
            case REQUEST_ACTION_UPDATE_CHECK:
                break;
            case REQUEST_ACTION_UPDATE_DOWNLOAD:
                updateAppDialog.dismiss();
                break;
        }
    }


    @Override
    public void responseSuccess(Integer action, UserInfoWo userInfoWo) {
        LogUtils.json(userInfoWo.toString());
        switch (action) {
            case REQUEST_ACTION_LOGIN:
                // Status 1 means success, -1 an unregistered number, -2 a device change that needs
                // an SMS code and -4 a wrong code. Any other value is shown as a generic failure.
                if (userInfoWo.getStatus() == 1) {
                    UserInfoSharePreference.saveUserInfo(this, userInfoWo);
                    if (llValidCode.isShown()) llValidCode.setVisibility(View.GONE);
                    // The presenter's logged-in observable is reset before the unseen notice list
                    // is requested. That list's reply decides whether home opens at once or only
                    // after the notices.
                    loginPresenter.resetUserLoginedObservable();
                    loginPresenter.postNotifyList(REQUEST_ACTION_NOTIFY_TITLE_LIST_NOT_SEEN, 1);

                } else if (userInfoWo.getStatus() == -1) {
                    toastMsg("该手机号还未注册");
                } else if (userInfoWo.getStatus() == -2) {
                    // The dialog is built once and reused. Its button requests a code, and the
                    // code section appears only once that request succeeds. Trace: status -2,
                    // click, postValidCode with action 7, StatusWo 1, countTime shows the section,
                    // and the next attemptLogin then requires a code.
                    if (validCodeDialog == null) {
                        validCodeDialog = new ToastDialog(this, false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                loginPresenter.postValidCode(etUserName.getText().toString().trim(), REQUEST_ACTION_VALID_CODE);
                                validCodeDialog.dismiss();
                                btnValidCode.setClickable(false);
                            }
                        });
                    }
                    validCodeDialog.setTvContent("登录设备有变，需要验证，短信验证码已发送，请留意！");
                    validCodeDialog.show();
                } else if (userInfoWo.getStatus() == -4) {
                    toastMsg("验证码不匹配");
                } else {
                    toastMsg("登录失败");
                }
                break;
        }

    }

    /**
     * 验证码倒计时
     */

    private Disposable timeDisposable = null;
    /**
     * Seconds left on the countdown. Each new subscription resets it to 60.
     */
    private int time = 60;

    private void countTime() {
        llValidCode.setVisibility(View.VISIBLE);
        // interval emits its first value after one second, so the label reads 60s for a full
        // second before it reaches 59s.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())//子线程
                .observeOn(AndroidSchedulers.mainThread())//主线程
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Any countdown already running is disposed here, so two quick successful
                        // code requests never decrement the shared counter twice per second.
                        time = 60;
                        btnValidCode.setText(time + "s");
                        if (timeDisposable != null) {
                            timeDisposable.dispose();
                        }
                        timeDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // On the sixtieth tick, time reaches 0 and "0s" is replaced at once by the
                        // normal label. The button therefore unlocks about 60 seconds after the
                        // code was sent.
                        time--;
                        btnValidCode.setText(time + "s");
                        if (time <= 0) {
                            timeDisposable.dispose();
                            timeDisposable = null;
                            btnValidCode.setText(getResources().getString(R.string.btn_valid_code));
                            btnValidCode.setClickable(true);
                        }
                    }
                });


    }

    @Override
    public void responseSuccessGetUpdateInfoWo(Integer action, UpdateInfoWo updateInfoWo) {
        // When an update is flagged but the server version is not above the installed version
        // code, nothing is shown and no system notices are requested.
        if (updateInfoWo.getNeedUpdate()) {
            //需要更新
            if (updateInfoWo.getUpdateInfo().getVersion() > RxAppUtils.getAppVersionCode(this)) {
                showUpdateDialog(updateInfoWo);
            }
        } else {
            //无需更新,检查系统通知
            loginPresenter.postNotifySys(REQUEST_ACTION_NOTIFY_SYS);
        }
    }

    @Override
    public void responseDownloadNewAppComplete(Integer action, Uri path) {
    }

    @Override
    public void responseDownloadNewAppStatus(Integer action, DownloadStatus status) {
    }

    /**
     * Built on first use by showUpdateDialog and reused for later calls.
     */
    private UpdateAppDialog2 updateAppDialog = null;
    private static final int REQUEST_ACTION_UPDATE_CHECK = 1;
    private static final int REQUEST_ACTION_UPDATE_DOWNLOAD = 2;

    public void showUpdateDialog(final UpdateInfoWo updateInfo) {
        // Construction and window sizing happen only once. The texts below are refreshed on every
        // call.
        if (updateAppDialog == null) {
            //显示更新的对话框
            updateAppDialog = new UpdateAppDialog2(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The dialog's button opens a web page through ACTION_VIEW. The in-app
                    // download callbacks above have empty bodies.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/apk/down.html")));
                }
            }, null);

            //调整对话框窗口宽高
            Window dialogWindow = updateAppDialog.getWindow();
            (dialogWindow.getDecorView()).setPadding(CommonUtil.dip2px(this, 25), 0, CommonUtil.dip2px(this, 25), 0);
            // A width of MATCH_PARENT combined with the 25 dp side padding on the decor view makes
            // the dialog span the screen minus those margins.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);

        }
        // The label shows getVersionCode from the server reply, while the comparison above uses
        // getVersion.
        updateAppDialog.setTvVersion(" V" + updateInfo.getUpdateInfo().getVersionCode());
        updateAppDialog.setTvContent(updateInfo.getUpdateInfo().getUpdateInformation());
        updateAppDialog.setNowVersion(" V" + RxAppUtils.getAppVersionName(this));

        updateAppDialog.show();

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    public void onCloseClicked() {
        // The head of notifyListData is always the notice currently on screen, so closing the
        // dialog removes it and marks it read.
        if(notifyListData!=null&&notifyListData.size()>0) {
            NotifyListWo.DataBean timeBean = notifyListData.remove(0);
            loginPresenter.postNotifyReaded(REQUEST_ACTION_NOTIFY_READED, timeBean.getId());
            if (notifyListData.size() > 0) {
                // The next notice's details arrive in responseSuccess(NotifyWo), which refills
                // this same dialog.
                loginPresenter.postNotify(REQUEST_ACTION_NOTIFY_DETAILED, notifyListData.get(0).getId());
            } else {
                notifyDialog.dismiss();
                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
            }
        }else{
            // When no list is held, the close button goes straight to the home screen.
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
        }
    }

    private NotifyDialog notifyDialog = null;
    /**
     * The unseen notices, consumed from the head: index 0 is the one being fetched or shown.
     */
    private List<NotifyListWo.DataBean> notifyListData = null;

    @Override
    public void responseSuccess(Integer action, NotifyListWo notifyWo) {
        // Any status other than 1 is reported and the screen moves on to home without showing
        // notices.
        if (notifyWo.getStatus() == 1) {
            switch (action) {
                case REQUEST_ACTION_NOTIFY_TITLE_LIST_NOT_SEEN:
                    // A count of 0 skips the notice dialogs entirely.
                    if (notifyWo.getCount() == 0) {
                        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    } else {
                        //有，先添加到列表
                        notifyListData = notifyWo.getData();
                        //去请求拿新增通知的详情，并显示
                        //页面的退出在弹框被点击关闭事件中完成。
                        loginPresenter.postNotify(REQUEST_ACTION_NOTIFY_DETAILED, notifyListData.get(0).getId());
                    }
                    break;
            }
        } else {
            toastMsg("未能访问通知列表");
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
        }
    }

    /**
     * Used as the startActivityForResult code. It shares the value 1 with the update-check action,
     * but the two are never compared with each other.
     */
    public static final int REQUEST_CODE_REGISTER = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REGISTER:
                    // Only the user name is put back into the form; the password extra is read but
                    // never used.
                    String inputUser = data.getStringExtra("INTENT_KEY_USER_NAME");
                    String inputPasword = data.getStringExtra("INTENT_KEY_PASSWORD");
                    //以下演示还原保存值
                    etUserName.setText(inputUser);
                    break;
            }
        }
    }

    private static final int REQUEST_ACTION_NOTIFY_READED = 6;
    private static final int REQUEST_ACTION_NOTIFY_DETAILED = 5;
    private static final int REQUEST_ACTION_NOTIFY_SYS = 9;
    private static final int REQUEST_ACTION_NOTIFY_TITLE_LIST_NOT_SEEN = 4;
    private static final int REQUEST_ACTION_VALID_CODE = 7;
    private static final int REQUEST_ACTION_SRV_TIME = 8;
    /**
     * Built lazily on the first status -2 login reply and reused after that.
     */
    private ToastDialog validCodeDialog = null;
    /**
     * The system-notice queue. It is filled by the system-notice reply and consumed from the head
     * by the standard-time reply and by the close handler.
     */
    private List<NotifitySysWo.DataBean> notifitySysData = null;
    private NotifyDialog notifySysDialog = null;

    @Override
    public void responseSuccess(Integer action, NotifyWo wo) {
        // Status 1 shows this notice in the reused dialog. Any other status abandons the rest of
        // the list and opens home.
        if (wo.getStatus() == 1) {
            if (notifyDialog == null) {
                notifyDialog = new NotifyDialog(LoginActivity.this);
                notifyDialog.setOnCloseClickListener(this);
                //调整对话框窗口宽高
                Window dialogWindow = notifyDialog.getWindow();
                (dialogWindow.getDecorView()).setPadding(CommonUtil.dip2px(LoginActivity.this, 25),
                        CommonUtil.dip2px(LoginActivity.this, 20),
                        CommonUtil.dip2px(LoginActivity.this, 25),
                        CommonUtil.dip2px(LoginActivity.this, 20));
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                dialogWindow.setAttributes(lp);
            }
            notifyDialog.setTvTitle(wo.getData().getTitle());
            notifyDialog.setContent(wo.getData().getMessage());
            notifyDialog.show();
        } else {
            toastMsg("未能访问通知列表");
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
        }
    }

    @Override
    public void responseSuccess(Integer action, StandardTimeWo wo) {
        if (wo.getStatus() == 1) {
            // The server's time is used, not the device clock, and both window ends are inclusive.
            // For a notice from 10:00 to 12:00, a server time of 12:00 shows it and 12:01 discards
            // it. If no notice matches, the queue is emptied and nothing is shown.
            nowTimeMillise = RxTimeUtils.string2Milliseconds(wo.getSysTime());
            // Takes notices from the head of the list saved by the system-notice response until one
            // is within its window, and shows that one.
            while (notifitySysData.size() > 0) {
                NotifitySysWo.DataBean bean = notifitySysData.remove(0);
                long begTimeMillise = RxTimeUtils.string2Milliseconds(bean.getBegTime());
                long endTimeMillise = RxTimeUtils.string2Milliseconds(bean.getEndTime());
                if (nowTimeMillise >= begTimeMillise && nowTimeMillise <= endTimeMillise) {
                    showNotifySysDialog(bean.getTitle(), bean.getMessage());
                    break;
                }
            }
        }
    }

    /**
     * The close handler is attached only when the dialog is first built. It continues the same
     * head-first scan against the saved nowTimeMillise.
     */
    private void showNotifySysDialog(String title, String message) {
        if (notifySysDialog == null) {
            notifySysDialog = new NotifyDialog(LoginActivity.this);
            notifySysDialog.setOnCloseClickListener(new NotifyDialog.OnCloseClickListener() {
                @Override
                public void onCloseClicked() {
                    // Each close moves the queue on to the next notice within its window. The
                    // dialog is dismissed once the list holds no such notice.
                    while (notifitySysData.size() > 0) {
                        NotifitySysWo.DataBean bean = notifitySysData.remove(0);
                        long begTimeMillise = RxTimeUtils.string2Milliseconds(bean.getBegTime());
                        long endTimeMillise = RxTimeUtils.string2Milliseconds(bean.getEndTime());
                        if (nowTimeMillise >= begTimeMillise && nowTimeMillise <= endTimeMillise) {
                            notifySysDialog.setTvTitle(bean.getTitle());
                            notifySysDialog.setContent(bean.getMessage());
                            return;
                        }
                    }
                    notifySysDialog.dismiss();
                }
            });
            //调整对话框窗口宽高
            Window dialogWindow = notifySysDialog.getWindow();
            (dialogWindow.getDecorView()).setPadding(CommonUtil.dip2px(LoginActivity.this, 25),
                    CommonUtil.dip2px(LoginActivity.this, 20),
                    CommonUtil.dip2px(LoginActivity.this, 25),
                    CommonUtil.dip2px(LoginActivity.this, 20));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
        }
        // On every call the title and message are replaced, so a reused dialog shows the newest
        // notice.
        notifySysDialog.setTvTitle(title);
        notifySysDialog.setContent(message);
        notifySysDialog.show();
    }

    @Override
    public void responseSuccess(Integer action, NotifitySysWo notifitySysWo) {
        // With status not 1 or a count of 0, the chain stops here and no server time is requested.
        if (notifitySysWo.getStatus() == 1 && notifitySysWo.getNotifyCount() > 0) {
            notifitySysData = notifitySysWo.getData();
            // The notices are stored before the time request because the time reply reads them
            // from this field.
            loginPresenter.postSrvtime(REQUEST_ACTION_SRV_TIME, 1);
        }
    }

    @Override
    public void responseSuccess(Integer action, StatusWo statusWo) {
        switch (action) {
            // The result of marking a notice read is only logged and does not affect the dialog
            // flow.
            case REQUEST_ACTION_NOTIFY_READED:
                if (statusWo.getStatus() == 1) LogUtils.d("通知设置为已读状态");
                else {
                    LogUtils.d("调用为已读，调用失败");
                }
                break;
            case REQUEST_ACTION_VALID_CODE:
                if (statusWo.getStatus() == 1) {
                    //成功拿到验证码
                    LogUtils.d("成功获取手机取验证码");
                    // The countdown, and the code section it reveals, start only after the server
                    // confirms the code was sent.
                    countTime();
                } else {
                    // Status 0 is a failed send and -1 means wait a minute. Any status other than
                    // 1 gives the button back right away, with no countdown.
                    if (statusWo.getStatus() == 0) {
                        LogUtils.d("获手机取验证码失败");
                    }
                    if (statusWo.getStatus() == -1) {
                        toastMsg("请等一分钟后再获取验证码");
                    }
                    btnValidCode.setClickable(true);
                    btnValidCode.setText(getResources().getString(R.string.btn_valid_code));
                }
                break;
        }
    }

    private void installApk(Uri path) {
        RxAppUtils.installApp(this, path.getPath());
    }

    /**
     * Only "zh" and "en" change the locale. Any other stored value leaves the configuration's
     * current locale in place before it is reapplied.
     */
    private void initAppLanguage() {
        String langName = AppSharePreference.getAppLanguage(MyApplication.getContext());
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        LogUtils.d("初始化前：" + config.locale);
        if (langName.equals("zh")) {
            config.locale = Locale.CHINESE;
        } else if (langName.equals("en")) {
            config.locale = Locale.ENGLISH;
        }
        resources.updateConfiguration(config, dm);
        LogUtils.d("初始化后：" + config.locale);
    }

    /**
     * Toggles between the two languages, for example from stored "zh" to an English locale, with
     * "en" saved and the labels rewritten. Any other stored value leaves the locale alone, writes
     * the same value back and leaves the labels unchanged.
     */
    public void changeAppLanguage() {
        String langName = AppSharePreference.getAppLanguage(MyApplication.getContext());
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        if (langName.equals("zh")) {
            config.locale = Locale.ENGLISH;
            langName = "en";
        } else if (langName.equals("en")) {
            config.locale = Locale.CHINESE;
            langName = "zh";
        }
        resources.updateConfiguration(config, dm);
        AppSharePreference.setAppLanguage(MyApplication.getContext(), langName);
        changeCurPageLanguage(langName);
    }

    /**
     * Only these three labels are rewritten, with hard-coded strings. The code button's normal
     * label comes from R.string resources instead.
     */
    public void changeCurPageLanguage(String langName) {
        if (langName.equals("zh")) {
            //修改按钮上的语言值。
            btnLoginSubmit.setText("登录");
            tvRegister.setText("用户注册");
            tvChangeLanguage.setText("切换语言");
        } else if (langName.equals("en")) {
            btnLoginSubmit.setText("Login");
            tvRegister.setText("Register");
            tvChangeLanguage.setText("Switch Language");
        }
    }

}
