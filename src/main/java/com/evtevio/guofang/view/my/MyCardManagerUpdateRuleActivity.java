/*
 * Lets the user pick how payments on one card are verified and submit that choice together with a
 * verification code. `start` puts the card id and number into the Intent, and `onMyCreate` reads
 * them back, creates a `MyPresenter` and registers this activity as its update view. The radio
 * listener and the password dialog write `validMethod` and `password`. The submit click reads
 * those two fields and the typed code and passes them to the presenter. Presenter callbacks then
 * open and close the loading dialog and show toasts, told apart by the two request codes.
 */
package com.evtevio.guofang.view.my;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.utils.MD5Uitl;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.dialog.ValidMethodDialog;
import com.evtevio.guofang.viewcommon.radiobutton.DrawableCenterRadioButton;

/**
 * Describe:修改扣费规则的界面
 */

public class MyCardManagerUpdateRuleActivity extends BaseActivity implements BaseView, MyContract.UpdateValidMethodView {
    /**
     * Request codes travel through the presenter and come back in the callbacks, so
     * `responseSuccess` can tell the send-code reply from the submit reply.
     */
    private static final int REQUEST_ACTION_POST_VALID_METHOD_CODE = 1;        // 发送扣费规则验证码
    private static final int REQUEST_ACTION_POST_UPDATE_VALID_METHOD = 2;        // 提交扣费规则修改
    private static final String INTENT_KEY_CARD_ID = "INTENT_KEY_CARD_ID";
    private static final String INTENT_KEY_CARD_NUM = "INTENT_KEY_CARD_NUM";
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_get_valid_code)
    TextView tvGetValidCode;
    @BindView(R.id.et_valid_code)
    EditText etValidCode;
    @BindView(R.id.rb_valid_password)
    DrawableCenterRadioButton rbValidPassword;
    @BindView(R.id.rb_valid_code)
    DrawableCenterRadioButton rbValidCode;
    @BindView(R.id.rb_valid_none)
    DrawableCenterRadioButton rbValidNone;
    @BindView(R.id.rg_valid_method)
    RadioGroup rgValidMethod;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    Integer cardID;
    private String cardNum;
    MyContract.Presenter presenter;
    /**
     * Stays -1 until a choice is recorded, and submit refuses -1. Picking the password button does
     * not set 0 here; only confirming the dialog does.
     */
    Integer validMethod = -1;     // -1，无选中；0，支付密码；1，验证码；2，无需验证
    /**
     * Empty unless the password dialog was confirmed, and reset to "" when it is cancelled. Its
     * MD5 is submitted whatever method is chosen.
     */
    String password = "";
    String validCode;

    public static void start(Activity context, Integer cardID, String cardNum) {
        Intent intent = new Intent(context, MyCardManagerUpdateRuleActivity.class);
        intent.putExtra(INTENT_KEY_CARD_ID, cardID);
        intent.putExtra(INTENT_KEY_CARD_NUM, cardNum);
        context.startActivity(intent);
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("修改规则");
        // `getIntExtra` falls back to 0 when the Intent carries no card id.
        cardID = getIntent().getIntExtra(INTENT_KEY_CARD_ID, 0);
        cardNum = getIntent().getStringExtra(INTENT_KEY_CARD_NUM);
        tvCardNum.setText(cardNum);
        // The views must be bound before `setText`, and the presenter must exist before any click,
        // because `onViewClicked` calls it directly.
        presenter = new MyPresenter(this);
        presenter.addUpdateValidMethodView(this);

        initradioGroupView();
    }

    /**
     * 初始化单选按钮的选择
     */
    private void initradioGroupView() {
        rgValidMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the "none" and "code" choices set `validMethod` right away. The password
                // choice waits for the dialog's result.
                switch (checkedId) {
                    case R.id.rb_valid_none:
                        validMethod = 2;
                        break;
                    case R.id.rb_valid_code:
                        validMethod =1;
                        break;
                    case R.id.rb_valid_password:
                        showValidMethodDialog();
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private ValidMethodDialog validMethodDialog = null;

    /**
     * 显示设置密码的弹出框
     */
    private void showValidMethodDialog() {
        // The dialog is built on first use and reused after that, so its two listeners are created
        // once.
        if (validMethodDialog == null) {
            validMethodDialog = new ValidMethodDialog(this, new ValidMethodDialog.OnSureClickListener() {
                @Override
                public void onSureClick(String password) {
                    // The qualified `this` is needed because the callback parameter `password`
                    // hides the field.
                    MyCardManagerUpdateRuleActivity.this.password = password;
                    MyCardManagerUpdateRuleActivity.this.validMethod = 0;
                }
            }, new ValidMethodDialog.OnCancelClickListener() {
                @Override
                public void onCancelClick() {
                    // `clearCheck` fires the change listener with id -1, which falls to the
                    // default case, so the state is reset by hand here.
                    rgValidMethod.clearCheck();
                    validMethod = -1;
                    password = "";
                }
            });
        }
        validMethodDialog.show();
    }


    @OnClick({R.id.tv_get_valid_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_valid_code:
                // Sending a code does not depend on which rule is selected.
                presenter.postValidMethodCode(REQUEST_ACTION_POST_VALID_METHOD_CODE);
                break;
            case R.id.btn_submit:
                // The code is checked before the rule, so an empty code shows its toast even when
                // no rule is chosen either.
                validCode = etValidCode.getText().toString().trim();
                if (TextUtils.isEmpty(validCode)) {
                    toastMsg("请输入验证码");
                } else {
                    if (validMethod == -1) {
                        toastMsg("请选择扣费规则");
                    } else {
                        // Example: with "none" selected and code "123456", this sends `cardID`, 2,
                        // "123456" and the MD5 of the empty `password`.
                        presenter.postUpdateValidMethod(REQUEST_ACTION_POST_UPDATE_VALID_METHOD, cardID, validMethod, validCode, MD5Uitl.getMd5Value(password));
                    }
                }

                break;
        }
    }

    @Override
    public void requestStart(Integer requestCode) {
        // Every request shows the loading dialog, and `requestError` or `requestComplete` closes
        // it.
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestCode, Throwable e) {
        closeLoadingDialog();
        // When `isHandleThrowable` returns true, the generic error toast is skipped.
        if (isHandleThrowable(e))
            return;
        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer requestCode) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(int requestCode, StatusWo wo) {
        // 1.发送验证码
        if (requestCode == REQUEST_ACTION_POST_VALID_METHOD_CODE) {
            // Only status 1 counts as success; any other status shows the failure toast.
            if (wo.getStatus() == 1) {
                toastMsg("发送验证码成功");
            } else {
                toastMsg("发送验证码失败");
            }
            // 2.修改扣费规则
        } else if (requestCode == REQUEST_ACTION_POST_UPDATE_VALID_METHOD) {
            if (wo.getStatus() == 1) {
                toastMsg("修改规则成功");
            } else {
                toastMsg("修改规则失败");
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_card_manager_update_rule;
    }
}
