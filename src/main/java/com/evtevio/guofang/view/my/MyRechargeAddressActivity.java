/*
 * Collects company, contact name, address, mobile and email, joins them into one dash-separated
 * string and returns it to the caller as an activity result. Callers launch it through start with
 * a request code and read INTENT_KEY_ADDRESS_ALL from the result intent.
 */
package com.evtevio.guofang.view.my;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.view.BaseActivity;

public class MyRechargeAddressActivity extends BaseActivity {
    public static final String INTENT_KEY_ADDRESS_ALL = "INTENT_KEY_ADDRESS_ALL";
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_recharge_address;
    }

    @Override
    protected void onMyCreate() {
        // Binding must happen before onViewClicked reads the EditText fields.
        ButterKnife.bind(this);
        showToolbar("附属卡地址");
    }

    /**
     * The caller's onActivityResult receives RESULT_OK and the joined string under the given
     * requestCode.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, MyRechargeAddressActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The company text always starts the result, even when empty; each later field is appended
        // after a dash only when it is non-empty. Example: an empty company, name A and mobile 1
        // give "-A-1"; company C and name A give "C-A".
        String addressAll = etCompany.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String email = etEmail.getText().toString().trim();


        if (!TextUtils.isEmpty(name)) {
            addressAll = addressAll + "-" + name;
        }

        if (!TextUtils.isEmpty(address)) {
            addressAll = addressAll + "-" + address;
        }

        if (!TextUtils.isEmpty(mobile)) {
            addressAll = addressAll + "-" + mobile;
        }

        if (!TextUtils.isEmpty(email)) {
            addressAll = addressAll + "-" + email;
        }

        // The launching intent is reused as the result intent, so any extras it already carried
        // are returned too.
        Intent intent = getIntent();
        intent.putExtra(INTENT_KEY_ADDRESS_ALL, addressAll);

        setResult(RESULT_OK, intent);
        finish();
    }
}
