/*
 * Changes the user's verification method to mobile or email. start passes the new method code and
 * the new address; initData loads the stored profile and places that address in mobile or email by
 * method. The user asks for an unbind code and a bind code, enters both, and submit sends the
 * whole profile with both codes. Replies are told apart by request code; a successful update
 * stores the new method and address locally and closes the screen.
 */
package com.evtevio.guofang.view.my;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.view.BaseActivity;

public class MyRegisterInfoUpdateCheckMethodActivity extends BaseActivity implements BaseView, MyContract.UpdateCheckMethodView {

    /**
     * responseSuccess branches on these codes to choose the message and whether to save.
     */
    private static final int REQUEST_ACTION_POST_UPDATE_USER_INFO = 1;
    private static final int REQUEST_ACTION_POST_UN_BIND_CODE = 2;
    private static final int REQUEST_ACTION_POST_BIND_CODE = 3;

    private static final String INTENT_KEY_NEW_CHECK_METHOD = "INTENT_KEY_NEW_CHECK_METHOD";
    private static final String INTENT_KEY_EQUIPMENTCODE = "INTENT_KEY_EQUIPMENTCODE";

    @BindView(R.id.et_old_code)
    EditText etOldCode;
    @BindView(R.id.tv_get_old_code)
    TextView tvGetOldCode;
    @BindView(R.id.et_new_code)
    EditText etNewCode;
    @BindView(R.id.tv_get_new_code)
    TextView tvGetNewCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    MyContract.Presenter presenter;

    /**
     * mobile and email start empty, so only the one that matches the new method has a value and
     * the other is sent as an empty string.
     */
    String name, mobile = "", email = "", address, country, area, contact, contactTel,
            contactMobile, contactEmail, checkMethod = "", newCheckMethod = "", unBindCode = "", bindCode = "";
    private UserInfoWo userInfoWo;
    String equipmentCode;

    public static void start(Activity activity, String checkMethod, String equipmentCode) {
        Intent intent = new Intent(activity, MyRegisterInfoUpdateCheckMethodActivity.class);
        intent.putExtra(INTENT_KEY_NEW_CHECK_METHOD, checkMethod);
        intent.putExtra(INTENT_KEY_EQUIPMENTCODE, equipmentCode);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_register_update_check_method;
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("注册信息");
        presenter = new MyPresenter(this);
        presenter.addUpdateCheckMethodView(this);
        initData();
    }

    private void initData() {
        // This must be non-null, because equals is called on it below.
        newCheckMethod = getIntent().getStringExtra(INTENT_KEY_NEW_CHECK_METHOD);
        equipmentCode = getIntent().getStringExtra(INTENT_KEY_EQUIPMENTCODE);
        userInfoWo = UserInfoSharePreference.getUserInfo(this);
        UserInfoWo.UserInfoBean userInfoBean = userInfoWo.getUserInfo();
        name = userInfoBean.getName();
        // "0" puts the address in mobile and "1" in email; any other code leaves both empty.
        if (newCheckMethod.equals("0")) {
            mobile = equipmentCode;
        } else if (newCheckMethod.equals("1")) {
            email = equipmentCode;
        }
        address = userInfoBean.getAddress();
        country = userInfoBean.getCountry();
        area = userInfoBean.getArea();
        contact = userInfoBean.getContact();
        contactTel = userInfoBean.getContactTel();
        contactMobile = userInfoBean.getContactMobile();
        contactEmail = userInfoBean.getContactEmail();
        // Appending an empty string turns the stored method into text, so a stored 1 becomes "1".
        checkMethod = userInfoBean.getCheckMethod() + "";
    }

    @OnClick({R.id.tv_get_old_code, R.id.tv_get_new_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_old_code:
                // Only the request code is passed here, while the bind request below also carries
                // the new method and address.
                presenter.postUnBindCode(REQUEST_ACTION_POST_UN_BIND_CODE);
                break;
            case R.id.tv_get_new_code:
                presenter.postBindCode(REQUEST_ACTION_POST_BIND_CODE, newCheckMethod, equipmentCode);
                break;
            case R.id.btn_submit:
                // Both codes must be non-empty after trimming; the first empty one shows a message
                // and nothing is sent.
                unBindCode = etOldCode.getText().toString().trim();
                if (TextUtils.isEmpty(unBindCode)) {
                    toastMsg("解绑验证码不能为空");
                    return;
                }
                bindCode = etNewCode.getText().toString().trim();
                if (TextUtils.isEmpty(bindCode)) {
                    toastMsg("绑定验证码不能为空");
                    return;
                }

                // All profile fields go back as loaded, except that mobile or email holds the new
                // address.
                presenter.postUpdateUserInfo(REQUEST_ACTION_POST_UPDATE_USER_INFO, name, mobile, email, address, country, area, contact, contactTel,
                        contactMobile, contactEmail, checkMethod, newCheckMethod, unBindCode, bindCode);
                break;
        }
    }

    @Override
    public void requestStart(Integer what) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer what, Throwable throwable) {
        closeLoadingDialog();
        if (isHandleThrowable(throwable))
            return;
        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer what) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(Integer what, StatusWo response) {
        if (what == REQUEST_ACTION_POST_UN_BIND_CODE) {
            if (response.getStatus() == 1) {
                toastMsg("已成功发送解绑验证码");
            } else {
                toastMsg("发送解绑验证码失败");
            }
        } else if (what == REQUEST_ACTION_POST_BIND_CODE) {
            if (response.getStatus() == 1) {
                toastMsg("已成功发送绑定验证码");
            } else {
                toastMsg("发送绑定验证码失败");
            }
        } else if (what == REQUEST_ACTION_POST_UPDATE_USER_INFO) {
            if (response.getStatus() == 1) {
                toastMsg("修改验证方式成功");
                // An empty or non-numeric code falls back to 0, so "1" saves 1 and "abc" saves 0.
                int checkMethod = 0;
                if (!TextUtils.isEmpty(newCheckMethod)) {
                    try {
                        checkMethod = Integer.parseInt(newCheckMethod);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                UserInfoSharePreference.savecheckMethod(this, checkMethod);
                if (newCheckMethod.equals("0")) {
                    UserInfoSharePreference.saveMobile(MyRegisterInfoUpdateCheckMethodActivity.this, mobile);
                } else if (newCheckMethod.equals("1")) {
                    UserInfoSharePreference.saveEmail(MyRegisterInfoUpdateCheckMethodActivity.this, email);
                }
                // The screen closes only on success; a failed update leaves it open so the codes
                // can be entered again.
                finish();
            } else {
                toastMsg("修改验证方式失败");
            }
        }
    }

}
