/*
 * Shows the first page of the interview-card sales terms for the current user and the card passed
 * in the intent. The card's name and price come from a serializable extra, and a placeholder text
 * is shown when it is absent. Tapping the underlined terms heading opens the second page,
 * MySalesAgreement2, and the confirm button closes this screen.
 */
package com.evtevio.guofang.view.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.wo.CardDictionaryWo;
import com.evtevio.guofang.utils.HtmlUtil;
import com.evtevio.guofang.view.BaseActivity;

public class MySalesAgreement extends BaseActivity {


    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_card_name_and_price)
    TextView tvCardNameAndPrice;

    private CardDictionaryWo.DataBean cardData = null;

    /**
     * The card travels as a serializable extra under "cardData", the key onMyCreate reads back.
     */
    public static void start(Activity activity, CardDictionaryWo.DataBean cardData) {
        Intent starter = new Intent(activity, MySalesAgreement.class);
        starter.putExtra("cardData", cardData);
        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_sales_agreement;
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("面谈卡销售协议条款", true);

        // HtmlUtil.fromHtml renders the <u> tags, so the heading is shown underlined as a link to
        // the detailed terms.
        tvAgreement.setText(HtmlUtil.fromHtml("<u>二. 面谈卡销售协议具体条款</u>"));
        // The phone number field is filled from the stored user name, not from a contact number.
        tvPhoneNumber.setText(UserInfoSharePreference.getUserName(this));
        tvUserName.setText(UserInfoSharePreference.getName(this));
        String CardNameAndPrice = "";
        Intent intent = getIntent();
        cardData = (CardDictionaryWo.DataBean) intent.getSerializableExtra("cardData");
        // Without a card, the screen shows a notice that no card has been chosen yet.
        if (cardData == null) {
            CardNameAndPrice = "先未选中要购买的面谈卡";
        } else {
            cardData.getCardTypeab();
            cardData.getCardType();
            cardData.getName();
            cardData.getPrice();
            // For example, a card named A with price 100 is shown as "A 金额：100元".
            CardNameAndPrice = cardData.getName() + " 金额：" + cardData.getPrice() + "元";
        }
        tvCardNameAndPrice.setText(CardNameAndPrice);
    }

    @OnClick({R.id.btn_confirm, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                startActivity(new Intent(this, MySalesAgreement2.class));
                break;
            case R.id.btn_confirm:
                finish();
                break;
        }
    }


}
