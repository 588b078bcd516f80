/*
 * Shows the card purchase choice screen and sends each of its three tappable views to a different
 * activity: MyRechargeActivity, MyGroupUserInfoActivity or MySalesAgreement2.
 */
package com.evtevio.guofang.view.my;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.view.BaseActivity;

/**
 * 购买充值
 * 「充值选择」界面
 */

public class MyRechargeSelectActivity extends BaseActivity {

    @BindView(R.id.btn_buy_card)
    Button btnBuyCard;
    @BindView(R.id.btn_buy_cards)
    Button btnBuyCards;
    @BindView(R.id.tv_read_clause)
    TextView tvReadClause;
    @Override
    protected void onMyCreate() {
        // Binding here attaches the click listeners that drive onViewClicked; without it taps
        // would do nothing.
        ButterKnife.bind(this);
        showToolbar(getResources().getString(R.string.my_purchasing_card));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_recharge_select;
    }

    @OnClick({R.id.btn_buy_card, R.id.btn_buy_cards, R.id.tv_read_clause})
    public void onViewClicked(View view) {
        // Each case starts a new activity on top of this one without finishing it, so back returns
        // here; unknown ids reach default and do nothing.
        switch (view.getId()) {
            case R.id.btn_buy_card:
                startActivity(new Intent(this,MyRechargeActivity.class));
                break;
            case R.id.btn_buy_cards:
                startActivity(new Intent(this,MyGroupUserInfoActivity.class));
                break;
            case R.id.tv_read_clause:
                startActivity(new Intent(this,MySalesAgreement2.class));
                break;
            default:
                break;
        }
    }
}
