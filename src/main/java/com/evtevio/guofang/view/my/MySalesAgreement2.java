/*
 * Shows the second page of the interview-card sales terms; the confirm button, its only action,
 * closes the screen.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.view.BaseActivity;

public class MySalesAgreement2 extends BaseActivity {

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_sales_agreement2;
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("面谈卡销售协议条款", true);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                finish();
                break;
        }
    }

}
