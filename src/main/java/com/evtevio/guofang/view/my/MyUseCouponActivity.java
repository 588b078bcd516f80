/*
 * Lets the user type a coupon number and a check code, then returns them as extras to the activity
 * that started it through startForResult. It sends no requests itself. Of its BaseView callbacks,
 * only the error callback does anything, closing a loading dialog.
 */
package com.evtevio.guofang.view.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.view.BaseActivity;

public class MyUseCouponActivity extends BaseActivity implements BaseView {


    @BindView(R.id.et_coupon_num)
    EditText etCouponNum;
    @BindView(R.id.et_coupon_checking)
    EditText etCouponChecking;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    public static final String INTENT_KEY_COUPON_NUM = "INTENT_KEY_COUPON_NUM";
    public static final String INTENT_KEY_COUPON_CHECKING = "INTENT_KEY_COUPON_CHECKING";

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("使用活动优惠券",true);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_use_coupon;
    }

    /**
     * The caller's onActivityResult receives this requestCode back, together with RESULT_OK and
     * the two extras.
     */
    public static void startForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, MyUseCouponActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        // Reuses the intent that started this activity as the result, so any extras it carried are
        // returned too.
        Intent intent = getIntent();
        // The extras hold the fields' CharSequence content as typed, not trimmed. Empty fields
        // still come back with RESULT_OK.
        intent.putExtra(INTENT_KEY_COUPON_NUM,etCouponNum.getText());
        intent.putExtra(INTENT_KEY_COUPON_CHECKING,etCouponChecking.getText());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void requestStart(Integer request) {

    }

    @Override
    public void requestError(Integer request, Throwable e) {
        closeLoadingDialog();
        if(isHandleThrowable(e)) return;

    }

    @Override
    public void requestComplete(Integer request) {

    }
}
