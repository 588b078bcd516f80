/*
 * Registration by mobile number. The user asks for an SMS code, enters it, accepts the terms and
 * confirms a dialog, and then the presenter posts the registration. Both requests go through
 * RegisterPresenter and come back through requestStart, responseSuccess, requestError and
 * requestComplete, told apart by request codes 1 and 2. Asking for a code starts a 60-second
 * countdown on the code button that blocks further taps until it ends, the request fails or the
 * activity is destroyed. On success the entered number is returned to the caller as the activity
 * result.
 */
package com.evtevio.guofang.view.Login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.login.RegisterContract;
import com.evtevio.guofang.presenter.login.RegisterPresenter;
import com.evtevio.guofang.utils.ValidUtil;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 用户注册
 */

public class RegisterActivity extends BaseActivity implements BaseView, RegisterContract.View {
    /**
     * Result extra keys; the caller reads the registered number under INTENT_KEY_USER_NAME.
     */
    public static final String INTENT_KEY_USER_NAME = "INTENT_KEY_USER_NAME";
    public static final String INTENT_KEY_PASSWORD = "INTENT_KEY_PASSWORD";
    private static final int REQUEST_ACTION_REGISTER = 1;
    private static final int REQUEST_ACTION_VALIDE_CODE = 2;

    @BindView(R.id.rb_main_mobile)
    RadioButton rbMainMobile;
    @BindView(R.id.rb_sub_mobile)
    RadioButton rbSubMobile;
    @BindView(R.id.rg_register_type)
    RadioGroup rgRegisterType;
    @BindView(R.id.ll_main_mobile)
    LinearLayout llMainMobile;
    @BindView(R.id.et_main_mobile)
    EditText etMainMobile;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_get_register_code)
    TextView tvGetRegisterCode;
    @BindView(R.id.et_validCode)
    EditText etValidCode;
    @BindView(R.id.tv_register_submit)
    TextView tvRegisterSubmit;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_provision)
    TextView tvProvision;
    @BindView(R.id.cb_is_read)
    CheckBox cbIsRead;
    /**
     * Handle of the running countdown, set when it subscribes and used to cancel it; it stays null
     * until the first code request.
     */
    Disposable disposable = null;
    private RegisterContract.Presenter registerPresenter;

    /**
     * The caller gets RESULT_OK and the number in onActivityResult under the request code it
     * passes here.
     */
    public static void startForResult(Activity activity, final int requestCode) {
        activity.startActivityForResult(new Intent(activity, RegisterActivity.class), requestCode);
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("用户注册");

        registerPresenter = new RegisterPresenter(this);
        registerPresenter.addViewListener(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it stops updating the button once the screen is gone.
        setTvGetRegisterCodeFinish();
    }

    private void initView() {

        // The main-mobile row is hidden for the main option and shown for the sub option; any
        // other id leaves it unchanged.
        rgRegisterType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_main_mobile:
                    llMainMobile.setVisibility(View.GONE);
                    break;
                case R.id.rb_sub_mobile:
                    llMainMobile.setVisibility(View.VISIBLE);
                    break;
                default:
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register_2;
    }

    @OnClick({2131296592, R.id.tv_get_register_code, R.id.tv_register_submit, R.id.tv_privacy_policy, R.id.tv_provision})
    public void onViewClicked(View view) {
        // Ids with no case here fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.tv_register_submit:
                submitRegister();
                break;
            case R.id.tv_privacy_policy:
                // Each policy link opens in whatever app handles ACTION_VIEW for its address.
                Uri privacyPolicyUri = Uri.parse("http://www.brandsearch.example/sbIdent/PrivacyPolicy.html");
                startActivity(new Intent(Intent.ACTION_VIEW, privacyPolicyUri));
                break;
            case R.id.tv_provision:
                Uri provisionUri = Uri.parse("http://www.brandsearch.example/sbIdent/yonghuxieyi.html");
                startActivity(new Intent(Intent.ACTION_VIEW, provisionUri));
                break;
            case R.id.tv_get_register_code:
                submitRegisterCode();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestStart(final Integer requestCode) {

        // Only the two known requests show the loading dialog, but requestComplete closes it for
        // any code.
        if (requestCode == REQUEST_ACTION_REGISTER || requestCode == REQUEST_ACTION_VALIDE_CODE) {
            showLoadingDialog();
        }
    }

    @Override
    public void requestError(final Integer requestCode, final Throwable throwable) {
        closeLoadingDialog();
        // A failed code request ends the countdown early so the user can ask again.
        if (requestCode == REQUEST_ACTION_VALIDE_CODE) {
            setTvGetRegisterCodeFinish();
        }

        if (this.isHandleThrowable(throwable)) {
        }
    }

    @Override
    public void requestComplete(final Integer requestCode) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(final Integer requestCode, final StatusWo data) {
        final int status = data.getStatus();
        // This default message stays for any status that is not matched below.
        String errMsg = "未能成功注册";

        if (requestCode == REQUEST_ACTION_REGISTER) {
            if (status == 1) {
                toastMsg("注册成功");

                // Reuses the intent that started this screen as the result and adds the trimmed
                // number to it.
                Intent intent = getIntent();
                intent.putExtra(INTENT_KEY_USER_NAME, etMobile.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Negative statuses map to server reasons: duplicate account, number or email,
                // code mismatch, too many attempts, or rate limits. For example, -4 shows the
                // code-mismatch text.
                switch (status) {
                    case -1:
                        errMsg = "该帐号已注册";
                        break;
                    case -2:
                        errMsg = "手机号码已注册";
                        break;
                    case -3:
                        errMsg = "电子邮箱已注册";
                        break;
                    case -4:
                        errMsg = "验证码不匹配";
                        break;
                    case -5:
                        errMsg = "验证次数超过限制";
                        break;
                    case -6:
                        errMsg = "同一手机号码或邮箱一分钟内请求超过 1 次";
                        break;
                    case -7:
                        errMsg = "同一设备一分钟内请求超过 1 次";
                        break;
                    default:
                        break;
                }
                toastMsg(errMsg);
            }

        } else if (requestCode == REQUEST_ACTION_VALIDE_CODE) {
            if (status == 1) {
                // On success the countdown keeps running, so the button stays blocked for the rest
                // of the 60 seconds.
                toastMsg("发送验证码成功");
            } else {
                int stateCode=data.getStatus();
                if (stateCode==-1){
                    errMsg="该帐号已注册";
                }else if (stateCode==-2){
                    errMsg="手机号码已注册";
                }else if (stateCode==-3){
                    errMsg="电子邮箱已注册";
                }else if (stateCode==-4){
                    errMsg="验证码不匹配";
                }else if (stateCode==-5){
                    errMsg="验证次数超过限制";
                }else if (stateCode==-6){
                    errMsg="一分钟内请求超过1次";
                }
                toastMsg(errMsg);
                // A refused send, unlike a successful one, re-enables the button at once.
                setTvGetRegisterCodeFinish();
            }

        }
    }

    private void submitRegisterCode() {
        // The user name and the telephone argument are both read from the same mobile field.
        String userName = etMobile.getText().toString();
        String telephone = etMobile.getText().toString();
        if (!ValidUtil.isTelephone(telephone)) {
            showToastDialog("请输入正确的电话号码");
            return;
        }

        // The countdown starts before the request is posted, which blocks a second tap while the
        // request is still pending.
        startCountTimeView(60);
        registerPresenter.postRegisterCodeB(userName, telephone, REQUEST_ACTION_VALIDE_CODE);

    }

    private void submitRegister() {

        // The checks run in order: number format, non-empty code, then terms accepted; the first
        // failure shows a dialog and stops.
        if (!ValidUtil.isTelephone(etMobile.getText().toString().trim())) {
            showToastDialog("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(etValidCode.getText().toString().trim())) {
            showToastDialog("请输入验证码");
            return;
        }
        if (!cbIsRead.isChecked()) {
            showToastDialog("请阅读并同意《服务条款》");
            return;
        }

        //提交注册
        showDialogBeforRegister();
    }

    private void showDialogBeforRegister() {
        // Registration type 1, an empty second argument and institution flag 0 are fixed. The
        // number and code are read now, before the dialog is shown, so later edits are not sent.
        final Integer regType=1;
        final String mobile=etMobile.getText().toString().trim();
        final String validCode=etValidCode.getText().toString().trim();
        final Integer isInstitution=0;
        // The registration is posted from this click handler, after the trial notice has been
        // shown.
        ToastDialog toastDialog=new ToastDialog(this, true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                registerPresenter.postRegisterB(regType,"",mobile,validCode,isInstitution,REQUEST_ACTION_REGISTER);
                dialog.dismiss();
            }
        });

        toastDialog.setTvContent("当您安装完成并成功注册后，自今日起享有3天的免费试用时间，如果您暂时没空试用，建议等待您有空时再安装注册。");
        toastDialog.show();
    }

    /**
     * 启动倒计时
     */
    protected void startCountTimeView(final int countTime) {
        setTvGetRegisterCodeBegin(countTime);

        // interval emits 0, 1, 2 and so on, one per second starting at once. take(countTime + 1)
        // stops after countTime + 1 values, and map turns them into a falling count. For 60, the
        // button shows 60s down to 0s over 60 seconds, and then the stream completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countTime + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return countTime - aLong.intValue();
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable ad) throws Exception {
                        // Storing the handle lets setTvGetRegisterCodeFinish cancel the countdown
                        // after a failure or in onDestroy.
                        disposable = ad;
                    }
                })
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer count) throws Exception {
                        tvGetRegisterCode.setText(count + "s");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after 0s has been shown and restores the button.
                        setTvGetRegisterCodeFinish();
                    }
                })
                .subscribe();
    }

    /**
     * A gray background, the full starting count and disabled clicks mark the button as waiting
     * before the first tick arrives.
     */
    private void setTvGetRegisterCodeBegin(int second) {
        tvGetRegisterCode.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
        tvGetRegisterCode.setText(String.valueOf(second) + "s");
        tvGetRegisterCode.setClickable(false);
    }

    private void setTvGetRegisterCodeFinish() {
        // The handle is null before any countdown has started, and disposing a countdown that has
        // already finished has no effect.
        if (disposable != null) {
            disposable.dispose();
        }
        tvGetRegisterCode.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        tvGetRegisterCode.setText("获取验证码");
        tvGetRegisterCode.setClickable(true);
    }
}
