/*
 * Runs the first step of password recovery: the user picks phone or email, enters that address,
 * and asks for a verification code. On the button press the text is checked against the chosen
 * channel, and the channel (1 phone, 2 email) and the text are kept in fields and passed to the
 * presenter. The presenter reports back through requestStart, requestComplete and requestError,
 * which show or hide the loading dialog, and through responseSuccess, which maps the status code
 * to a message. On status 1 it opens GetPasswordNextActivity with both saved values and closes
 * itself.
 */
package com.evtevio.guofang.view.Login;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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

public class GetPasswordActivity extends BaseActivity implements BaseView, GetPasswordContract.View{

    /**
     * Action id given to the presenter and passed back in each callback; the callbacks here ignore
     * it because this screen sends only one kind of request.
     */
    private static final int REQUEST_ACTION_FIND_PASSWORD = 1;
    @BindView(R.id.rb_method_phone)
    RadioButton rbMethodPhone;
    @BindView(R.id.rb_method_email)
    RadioButton rbMethodEmail;
    @BindView(R.id.rg_checkMethod)
    RadioGroup rgCheckMethod;
    @BindView(R.id.tv_check_method_title)
    TextView tvCheckMethodTitle;
    @BindView(R.id.et_check_method_value)
    EditText etCheckMethodValue;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * 1 means phone and 2 means email. The default is overwritten on every click from the radio
     * state, so the value sent always matches the checked button.
     */
    private Integer checkMethod = 1;
    private GetPasswordContract.Presenter getPasswordPresent;
    /**
     * Set on each click and read later in responseSuccess, so it must keep the submitted text
     * until the response arrives.
     */
    private String equipmentCode;


    @Override
    protected void onMyCreate() {
        // Binding must come before initView, which reads rgCheckMethod and would otherwise hit a
        // null field.
        ButterKnife.bind(this);
        showToolbar("密码找回");
        getPasswordPresent = new GetPasswordPresent(this);
        // Registers this activity to receive the presenter's callbacks.
        getPasswordPresent.addViewListener(this);
        initView();

    }

    private void initView() {
        rgCheckMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the label and hint change; typed text stays, so after a switch the old text
                // is checked against the newly chosen channel.
                switch (checkedId) {
                    case R.id.rb_method_phone:
                        tvCheckMethodTitle.setText("手机号码：");
                        etCheckMethodValue.setHint("请输入手机号码");
                        break;
                    case R.id.rb_method_email:
                        tvCheckMethodTitle.setText("电子邮箱：");
                        etCheckMethodValue.setHint("请输入邮箱地址");
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_get_password;
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        equipmentCode = etCheckMethodValue.getText().toString();
        // Any state other than phone checked, including nothing checked, is treated as email.
        if (rbMethodPhone.isChecked()){
            checkMethod = 1;
            if (!ValidUtil.isTelephone(equipmentCode)){
                showToastDialog("请输入正确的电话号码");
                return;
            }
        }else {
            checkMethod = 2;
            if (!ValidUtil.isEmail(equipmentCode)){
                showToastDialog("请输入正确的邮箱");
                return;
            }
        }
        // Reached only after the validator for the chosen channel accepts the text.
        getPasswordPresent.postPasswordCode(checkMethod,equipmentCode,REQUEST_ACTION_FIND_PASSWORD);
    }

    @Override
    public void requestStart(Integer action) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer action, Throwable e) {
        closeLoadingDialog();
        if (isHandleThrowable(e)){
            return ;
        }
    }

    @Override
    public void requestComplete(Integer action) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(Integer action, StatusWo wo) {
        // A status not listed here shows no message at all.
        if (wo.getStatus() == 1){
            toastMsg("获取验证码成功");
            Intent intent = new Intent(GetPasswordActivity.this,GetPasswordNextActivity.class);
            // These extra keys must match the ones read in GetPasswordNextActivity.onMyCreate.
            intent.putExtra("checkMethod",checkMethod);
            intent.putExtra("equipmentCode",equipmentCode);
            startActivity(intent);
            // Finishing here means that leaving the next screen skips this one.
            finish();
        }else if (wo.getStatus() == 0){
            toastMsg("获取验证码失败");
        }else if (wo.getStatus() == -1){
            toastMsg("手机号码或电子邮箱不存在");
        }else if (wo.getStatus()==-2){
            toastMsg("验证码不匹配");
        }else if (wo.getStatus()==-3){
            toastMsg("验证次数超过 限制");
        }else if (wo.getStatus()==-4){
            toastMsg("一分钟内请求超过 1 次");
        }
    }
}
