/*
 * Shows and edits the signed-in user's registration profile. onMyCreate loads the stored profile
 * from UserInfoSharePreference into userInfoWo and registers this activity with a MyPresenter, and
 * every onResume refills the form from that in-memory copy. Pressing update validates the form in
 * a fixed order and, if all checks pass, posts the values through the presenter, which reports
 * back via requestStart, requestError and the responseSuccess overloads keyed by action code. A
 * status of 1 then copies the edited values into both userInfoWo and preferences, so the next
 * refill shows them.
 */
package com.evtevio.guofang.view.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.wo.DeviceWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.utils.ValidUtil;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.dialog.UpdateRemarkDialog;

import java.util.Locale;

/**
 * 注册信息
 */
public class MyRegisterInfoActivity extends BaseActivity implements BaseView, MyContract.RegisterInfoView {

    /**
     * Action codes are passed to the presenter with each request and come back in the callbacks,
     * where responseSuccess switches on them to tell responses apart.
     */
    private static final int REQUEST_ACTION_POST_USER_INFO = 1;//获取个人信息
    private static final int REQUEST_ACTION_POST_UPDATE_USER_INFO = 2;//更新个人信息
    private static final int REQUEST_ACTION_POST_UPDATE_DEVICE_REMARK = 3;//更新备注
    private static final int REQUEST_ACTION_POST_DEVICE_LIST = 4;//获取设备列表

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_register_type)
    TextView tvRegisterType;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_country)
    EditText etCountry;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_contact_tel)
    EditText etContactTel;
    @BindView(R.id.et_contact_mobile)
    EditText etContactMobile;
    @BindView(R.id.et_contact_email)
    EditText etContactEmail;
    @BindView(R.id.btn_update_info)
    Button btnUpdateInfo;

    @BindView(R.id.et_user_work_unit)
    EditText etUserWorkUnit;

    @BindView(R.id.rg_is_need_invoice)
    RadioGroup rgIsNeedInvoice;
    @BindView(R.id.rb_need_invoice)
    RadioButton rbNeedInvoice;
    @BindView(R.id.rb_no_need_invoice)
    RadioButton rbNoNeedInvoice;

    @BindView(R.id.ll_billing_information)
    LinearLayout llBillingInformation;
    @BindView(R.id.et_buyers_name)
    EditText etBuyersName;
    @BindView(R.id.et_taxpayer_number)
    EditText etTaxpayerNumber;
    @BindView(R.id.et_work_unit_address)
    EditText etWorkUnitAdress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_bank)
    EditText etBand;
    @BindView(R.id.et_bank_account_number)
    EditText etBandAccountNumber;

    /**
     * In-memory profile loaded once in onMyCreate; initView reads it and
     * postSuccessThenUpdateUserInfoLocal writes to it, so it is what the form shows between
     * resumes.
     */
    private UserInfoWo userInfoWo;

    private MyContract.Presenter presenter;
    private int curChangeCheckMethodStatus = 0;
    private int curClickStatus = 1;
    /**
     * Created on first use in showUpdateRemarkDialog and then reused, so its sure listener is set
     * only once.
     */
    private UpdateRemarkDialog updateRemarkDialog = null;
    private int mainDeviceId=0;
    private String deviceRemarkNew = "";

    /**
     * mobile and email come from the stored profile, not from the form.
     */
    String name, address,contact, country, area, mobile = "",      email = "",        contactTel,       contactMobile,
            contactEmail, checkMethod = "", newCheckMethod = "",     unBindCode = "",   bindCode = "";
    /**
     * Holds 0 or 1 as set by the radio group listener; because it lives on the activity, the
     * invoice choice survives onResume, and initView re-checks the matching button from it.
     */
    private Integer isInvoice = 0;//是否需要发票
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_register_info;
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("注册信息");
        // Must happen before onResume, which calls initView and reads userInfoWo.
        userInfoWo = UserInfoSharePreference.getUserInfo(this);
        presenter = new MyPresenter(this);
        // Registers this activity to receive the RegisterInfoView callbacks that the presenter
        // delivers for each request.
        presenter.addRegisterInfoViewListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilling on every resume means unsaved edits are replaced by the stored values whenever
        // the user returns, for example from the verification method screen.
        initView();
    }

    private void initView() {
        UserInfoWo.UserInfoBean userInfoBean = userInfoWo.getUserInfo();
        tvUserName.setText(userInfoBean.getUserName());
        mobile=userInfoBean.getMobile();
        email=userInfoBean.getEmail();
        userInfoBean.getScore();
        etRealName.setText(userInfoBean.getName());
        etAddress.setText(userInfoBean.getAddress());
        String countryStr = userInfoBean.getCountry();
        etCountry.setText(userInfoBean.getCountry());
        // Only an empty stored country is replaced, and only when the device language is Chinese;
        // a non-empty country is always shown as stored.
        if (countryStr.isEmpty() && Locale.getDefault().getLanguage().equals("zh")) {
            etCountry.setText("中国");
        }
        etArea.setText(userInfoBean.getArea());
        etContact.setText(userInfoBean.getContact());
        etContactTel.setText(userInfoBean.getContactTel());
        etContactMobile.setText(userInfoBean.getContactMobile());
        etContactEmail.setText(userInfoBean.getContactEmail());
        // A stored check method of "1" shows the E-mail label; any other value, including none,
        // shows the mobile label.
        tvRegisterType.setText("1".equals(UserInfoSharePreference.getCheckMethod(this)) ? "验证方式：E-mail（点击修改）" : "验证方式：手机（点击修改）");
        //添加radiogroup的选中事件
        rgIsNeedInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (checkId == R.id.rb_need_invoice) {
                    isInvoice = 1;
                    llBillingInformation.setVisibility(View.VISIBLE);
                } else {
                    isInvoice = 0;
                    llBillingInformation.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(llBillingInformation.getWindowToken(), 0);
                }
            }
        });
        // The listener is set before check so a change of selection updates isInvoice and the
        // panel; the explicit visibility calls cover the case where the button was already
        // checked, since RadioGroup.check then fires no event.
        if(isInvoice==1){
            rgIsNeedInvoice.check(R.id.rb_need_invoice);
            llBillingInformation.setVisibility(View.VISIBLE);
        }else{
            rgIsNeedInvoice.check(R.id.rb_no_need_invoice);
            llBillingInformation.setVisibility(View.GONE);
        }

    }



    /**
     * tv_change_device has no field of its own; its listener is bound by id alone.
     */
    @OnClick({R.id.btn_update_info, R.id.tv_register_type, R.id.tv_change_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update_info:
                submitPostUpdateUserInfo();
                break;
            case R.id.tv_register_type:
                // 换成另一种验证方式：手机(0)换E-mail(1)用联系人E-mail，E-mail换手机用联系人手机
                if ("1".equals(UserInfoSharePreference.getCheckMethod(this))) {
                    MyRegisterInfoUpdateCheckMethodActivity.start(this, "0", etContactMobile.getText().toString().trim());
                } else {
                    MyRegisterInfoUpdateCheckMethodActivity.start(this, "1", etContactEmail.getText().toString().trim());
                }
                break;
            case R.id.tv_change_device:
                startActivity(new Intent(this, MyChangeDeviceActivity.class));
                break;
        }
    }

    @Override
    public void requestStart(Integer actionCode) {
        // The loading dialog opened here is closed in requestError or after the update response is
        // handled.
        showLoadingDialog();
    }

    @Override
    public void requestComplete(Integer actionCode) {

    }

    @Override
    public void requestError(Integer actionCode, Throwable e) {
        closeLoadingDialog();
        // When isHandleThrowable returns true the generic toast is skipped.
        if (isHandleThrowable(e)) {
            return;
        }
        toastMsg("出现异常");
    }

    @Override
    public void responseSuccess(Integer actionCode, StatusWo backWo) {
        switch (actionCode) {
            case REQUEST_ACTION_POST_UPDATE_DEVICE_REMARK:
                break;
            case REQUEST_ACTION_POST_UPDATE_USER_INFO:
                // Status 1 means the server accepted the update; only then are the local copies
                // changed, so a rejected update leaves memory and preferences as they were.
                if (backWo.getStatus() == 1) {
                    toastMsg("修改个人信息成功");
                    postSuccessThenUpdateUserInfoLocal();
                } else {
                    toastMsg("修改个人信息失败");
                }
                // Closed on both outcomes of the update, after the local save.
                closeLoadingDialog();
                break;
        }
    }

    @Override
    public void responseSuccess(Integer actionCode, DeviceWo deviceWo) {

    }

    @Override
    public void responseSuccess(Integer actionCode, UserInfoWo userInfoWo) {

    }

    /**
     * 显示修改备注对话框
     */
    private void showUpdateRemarkDialog() {
        if (updateRemarkDialog == null) {
            updateRemarkDialog = new UpdateRemarkDialog(MyRegisterInfoActivity.this, new UpdateRemarkDialog.OnSureClickListener() {
                @Override
                public void onSureClick(String remark) {
                    // The entered remark is kept in deviceRemarkNew and posted for mainDeviceId
                    // with its own action code; the dialog is dismissed right after the request is
                    // started, not after it finishes.
                    deviceRemarkNew = remark;
                    presenter.postUpdateDeviceRemark(REQUEST_ACTION_POST_UPDATE_DEVICE_REMARK, mainDeviceId, remark);
                    updateRemarkDialog.dismiss();
                }
            });
        }
        updateRemarkDialog.show();
    }

    /**
     * 提交数据
     */
    private void submitPostUpdateUserInfo() {
        // Checks run in a fixed order and stop at the first failure with a toast and no request:
        // real name, address, country, contact mobile, contact E-mail, work unit, then the invoice
        // fields. For example, a filled form with an empty contact mobile toasts the mobile
        // message and never reaches the E-mail check.
        name = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toastMsg("真实名字不能为空");
            return;
        }
        address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            toastMsg("地址不能为空");
            return;
        }
        country = etCountry.getText().toString().trim();
        if (TextUtils.isEmpty(country)) {
            toastMsg("国籍不能为空");
            return;
        }
        // Area, contact and contact tel may be empty.
        area = etArea.getText().toString().trim();
        contact = etContact.getText().toString().trim();
        contactTel = etContactTel.getText().toString().trim();
        // A contact mobile must be non-empty and pass ValidUtil.isTelephone, and the two checks
        // give different toasts.
        contactMobile = etContactMobile.getText().toString().trim();
        if (TextUtils.isEmpty(contactMobile)) {
            toastMsg("联系人手机不能为空");
            return;
        }
        if (!ValidUtil.isTelephone(contactMobile)) {
            toastMsg("请输入正确的电话号码");
            return;
        }
        contactEmail = etContactEmail.getText().toString().trim();
        if(TextUtils.isEmpty(contactEmail)){
            toastMsg("E-mail不能为空");
            return;
        }
        if (!ValidUtil.isEmail(contactEmail)) {
            toastMsg("请输入正确的E-mail");
            return;
        }
        if (TextUtils.isEmpty(etUserWorkUnit.getText().toString().trim())) {
            toastMsg("用户工作单位不能为空");
            return;
        }
        // Buyer name and taxpayer number are required only while the need-invoice option is
        // chosen; the other billing fields are never checked.
        if (isInvoice == 1) {
            if (TextUtils.isEmpty(etBuyersName.getText().toString().trim())) {
                toastMsg("购买方名称不能为空");
                return;
            }
            if (TextUtils.isEmpty(etTaxpayerNumber.getText().toString().trim())) {
                toastMsg("纳税人识别号不能为空");
                return;
            }
        }


        // The verification method is read from the stored profile at submit time.
        checkMethod = UserInfoSharePreference.getCheckMethod(this);
        // Sends the values collected above together with the stored mobile, email and check
        // method; the result comes back through responseSuccess under
        // REQUEST_ACTION_POST_UPDATE_USER_INFO.
        presenter.postUpdateUserInfo(REQUEST_ACTION_POST_UPDATE_USER_INFO,
                name, mobile, email, address, country, area, contact, contactTel, contactMobile, contactEmail,
                checkMethod, newCheckMethod, unBindCode, bindCode);
    }

    /**
     * 修改个人信息后，更新本地
     */
    private void postSuccessThenUpdateUserInfoLocal() {
        // Only the edited fields are copied into memory and preferences. mobile and email stay as
        // they were.
        userInfoWo.getUserInfo().setName(name);
        userInfoWo.getUserInfo().setAddress(address);
        userInfoWo.getUserInfo().setCountry(country);
        userInfoWo.getUserInfo().setArea(area);
        userInfoWo.getUserInfo().setContact(contact);
        userInfoWo.getUserInfo().setContactTel(contactTel);
        userInfoWo.getUserInfo().setContactMobile(contactMobile);
        userInfoWo.getUserInfo().setContactEmail(contactEmail);
        // Writing to preferences as well as to userInfoWo keeps the values after the activity is
        // recreated, when onMyCreate reloads the profile from preferences.
        UserInfoSharePreference.saveName(this, name);
        UserInfoSharePreference.saveAddress(this,address);
        UserInfoSharePreference.saveCountry(this,country);
        UserInfoSharePreference.saveArea(this,area);
        UserInfoSharePreference.saveContact(this, contact);
        UserInfoSharePreference.saveContactTel(this, contactTel);
        UserInfoSharePreference.saveContactMobile(this,contactMobile);
        UserInfoSharePreference.saveContactEmail(this,contactEmail);
    }

}
