/*
 * Runs the second step of password recovery. It receives the channel and address chosen on the
 * previous screen as intent extras, then takes a verification code and a new password typed twice.
 * It checks them locally and sends all of them through the same presenter type. A response status
 * of 1 closes the screen; other known statuses show a message and leave it open for another try.
 */
package com.evtevio.guofang.view.Login;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.login.GetPasswordContract;
import com.evtevio.guofang.presenter.login.GetPasswordPresent;
import com.evtevio.guofang.utils.ValidUtil;
import com.evtevio.guofang.view.BaseActivity;

public class GetPasswordNextActivity extends BaseActivity implements BaseView, GetPasswordContract.View {
    private static final int REQUEST_ACTION_FIND_PASSWORD = 1;
    @BindView(R.id.et_validCode)
    EditText etValidCode;
    @BindView(R.id.et_password_new)
    EditText etPasswordNew;
    @BindView(R.id.et_password_repeat)
    EditText etPasswordRepeat;
    @BindView(R.id.btn_find_password)
    Button btnFindPassword;

    private Integer checkMethod;
    private String equipmentCode;
    private GetPasswordContract.Presenter getPasswordPresent;

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("密码找回");
        getPasswordPresent = new GetPasswordPresent(this);
        getPasswordPresent.addViewListener(this);
        // Falls back to 1 (phone) when the extra is missing; equipmentCode has no fallback and can
        // be null.
        checkMethod = getIntent().getIntExtra("checkMethod", 1);
        equipmentCode = getIntent().getStringExtra("equipmentCode");
        initView();

    }

    private void initView() {
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_get_password_next;
    }

    @OnClick(R.id.btn_find_password)
    public void onViewClicked() {
        // Checks run in order (code present, password rule, passwords equal); the first failure
        // shows a dialog and stops.
        String validCode = etValidCode.getText().toString();
        String newPassword = etPasswordNew.getText().toString();
        String newPasswordRepeat = etPasswordRepeat.getText().toString();

        if (TextUtils.isEmpty(validCode)){
            showToastDialog("请输入验证码");
            return;
        }

        // The message asks for at least 8 characters mixing letters and digits, but the actual
        // test is whatever the two ValidUtil calls do, with 8 passed as the minimum.
        if (!ValidUtil.isContainWord(newPassword) || !ValidUtil.isGreaterMinLength(8,newPassword)){
            showToastDialog("密码要求最少8位的字母与数字组合");
            return;
        }
        // equals compares exactly, so case or stray spaces make the two entries differ.
        if (!newPassword.equals(newPasswordRepeat)){
            showToastDialog("两次输入的密码不相同");
            return;
        }
        // The channel and address come only from the intent; the user cannot edit them on this
        // screen.
        getPasswordPresent.postChangePasswordCode(checkMethod,equipmentCode,validCode,newPassword,REQUEST_ACTION_FIND_PASSWORD);
    }

    @Override
    public void requestStart(Integer action) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer action, Throwable e) {
        closeLoadingDialog();
        if (isHandleThrowable(e)){
            return;
        }
    }

    @Override
    public void requestComplete(Integer action) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(Integer action, StatusWo wo) {
        // Only status 1 closes the screen; an unlisted status leaves it open with no message.
        if (wo.getStatus() == 1){
            toastMsg("密码重置成功");
            finish();
        }else if (wo.getStatus() == 0){
            toastMsg("密码重置失败");
        }else if (wo.getStatus() == -1){
            toastMsg("手机号码或电子邮箱不存在");
        }else if (wo.getStatus() == -2){
            toastMsg("手机或电子邮箱收到的验证码不匹配");
        }else if (wo.getStatus() == -3){
            toastMsg("验证码不匹配");
        }
    }
}
