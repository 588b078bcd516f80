/*
 * Collects a verification code, the old password and a new password, checks them locally, then
 * hands them to MyPresenter and reacts to its callbacks. Two request codes tag the calls so the
 * shared callbacks can tell a code request from a password update. The submit path keeps the
 * entered new password in a field. When the update succeeds, the success callback writes that
 * value to preferences, opens the login screen and finishes every activity.
 */
package com.evtevio.guofang.view.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.utils.MD5Uitl;
import com.evtevio.guofang.utils.ValidUtil;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.view.Login.LoginActivity;
import com.vondear.rxtools.RxActivityUtils;

public class MyUpdatePasswordActivity extends BaseActivity implements BaseView , MyContract.UpdatePasswordView {
    /**
     * Created in onMyCreate and null until then.
     */
    MyContract.Presenter presenter;

    @BindView(R.id.et_valid_code)
    EditText etValidCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password_repeat)
    EditText etNewPasswordRepeat;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Copied from the inputs on submit. They stay set afterwards because responseSuccess reads
     * newPassword only after the server answers.
     */
    String validCode;
    String oldPassword;
    String newPassword;

    /**
     * Passed with each presenter call and received back as the request argument of the callbacks,
     * where responseSuccess branches on them.
     */
    private static final int REQUEST_ACTION_POST_NEW_PASSWORD_CODE = 1;
    private static final int REQUEST_ACTION_POST_UPDATE_PASSWORD = 2;
    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("修改登录密码");
        presenter = new MyPresenter(this);
        // Registers this activity as the receiver of update-password results, which arrive in
        // responseSuccess.
        presenter.addUpdatePasswordView(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_update_password;
    }

    @OnClick({R.id.btn_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // The code request carries no user input, only the request tag.
                presenter.postNewPasswordCode(REQUEST_ACTION_POST_NEW_PASSWORD_CODE);
                break;
            case R.id.btn_submit:
                // The checks run in field order and stop at the first failure, so one tap shows
                // one message. For example, an empty code and an empty old password show only the
                // code prompt.
                validCode = etValidCode.getText().toString().trim();
                if(TextUtils.isEmpty(validCode)){
                    toastMsg("请输入验证码");
                    return;
                }
                oldPassword = etOldPassword.getText().toString().trim();
                if(TextUtils.isEmpty(oldPassword)){
                    toastMsg("请输入旧密码");
                    return;
                }
                newPassword = etNewPassword.getText().toString().trim();
                if(TextUtils.isEmpty(newPassword)){
                    toastMsg("请输入新密码");
                    return;
                }

                // The rule is delegated to ValidUtil with 8 as the minimum-length argument. A
                // failure here shows a dialog rather than a toast.
                if(!ValidUtil.isContainWord(newPassword) ||
                        !ValidUtil.isGreaterMinLength(8,newPassword)){
                    showToastDialog("密码要求最少8位的字母与数字组合");
                    return;
                }
                String newPasswordRepeat = etNewPasswordRepeat.getText().toString().trim();
                if(TextUtils.isEmpty(newPasswordRepeat)){
                    toastMsg("请输入确认新密码");
                    return;
                }
                // Both values were trimmed, so "abc12345 " and "abc12345" count as equal.
                if(!newPassword.equals(newPasswordRepeat)){
                    showToastDialog("新密码与确认新密码不一致");
                    return;
                }

                // Both passwords are sent as MD5 values from MD5Uitl, while the verification code
                // is sent unchanged.
                presenter.postUpdatePassword(REQUEST_ACTION_POST_UPDATE_PASSWORD,
                        MD5Uitl.getMd5Value(oldPassword),
                        MD5Uitl.getMd5Value(newPassword),
                        validCode);
                break;
        }
    }

    @Override
    public void requestStart(Integer request) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer request, Throwable e) {
        closeLoadingDialog();
        // Errors the base class recognises are handled there, and any other error gets a generic
        // toast.
        if(isHandleThrowable(e)) return;
        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer request) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(Integer request, StatusWo response) {
        // A status of 1 means success for either request, and any other status shows the failure
        // toast.
        if(request == REQUEST_ACTION_POST_NEW_PASSWORD_CODE){
            if(response.getStatus()==1){
                toastMsg("发送验证码成功");
            }else{
                toastMsg("发送验证码失败");
            }
        }else if(request ==REQUEST_ACTION_POST_UPDATE_PASSWORD){
            if(response.getStatus()==1){
                toastMsg("修改密码成功");
                // Saves the typed new password rather than its MD5 value. It then starts the login
                // screen and finishes all activities, so no earlier screen stays on the back
                // stack.
                UserInfoSharePreference.savePassword(this,newPassword);
                startActivity(new Intent(this, LoginActivity.class));
                RxActivityUtils.finishAllActivity();
            }else{
                toastMsg( "修改密码失败");
            }
        }
    }
}
