/*
 * Runs the card-purchase screen. It loads the user's current card, lists the cards that user may
 * buy, and checks whether a purchase is allowed before opening the order details. Loading is a
 * chain of presenter calls, and each answer comes back through the matching responseSuccess
 * overload. User info comes first. If user info reports no card type, the user card list is
 * fetched next. Last comes the card dictionary that fills the grid. userCardType and
 * userCardTypeab are set early in that chain and are read later by getSectionList and by the order
 * screen, so the dictionary is requested only after they are known. Submitting saves the checked
 * main card in cardData and requests a card-value check; order details open only when the server
 * says the user can buy.
 */
package com.evtevio.guofang.view.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.wo.AddCardOrderWo;
import com.evtevio.guofang.model.webhttp.wo.AttachedCardDictionaryWo;
import com.evtevio.guofang.model.webhttp.wo.CalCardValueWo;
import com.evtevio.guofang.model.webhttp.wo.CardDictionaryWo;
import com.evtevio.guofang.model.webhttp.wo.CouponInfoWo;
import com.evtevio.guofang.model.webhttp.wo.UserCardListWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.utils.HtmlUtil;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.dialog.PayWayDialog;
import com.evtevio.guofang.viewcommon.dialog.RegisterBeforPayDialog;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
import com.evtevio.guofang.viewcommon.popupwindow.PopupSingleSelectFromBottom;

import java.util.ArrayList;
import java.util.List;

public class MyRechargeActivity extends BaseActivity implements BaseView, MyContract.RechargeView {

    @BindView(R.id.tv_money_name)TextView                       tvMoneyName;
    @BindView(R.id.ll_select_pay_type)LinearLayout              llSelectPayType;
    @BindView(R.id.rv_list)RecyclerView                         rvList;
    @BindView(R.id.rb_receive_clause)RadioButton                rbReceiveClause;
    @BindView(R.id.tv_read_clause)TextView                      tvReadClause;
    @BindView(R.id.tv_set_address)TextView                      tvSetAddress;
    @BindView(R.id.btn_submit)Button                            btnSubmit;

    /**
     * Created in onMyCreate. Every request passes one of the REQUEST_ACTION codes, and the results
     * arrive through requestStart, requestError, requestComplete and the typed responseSuccess
     * overloads.
     */
    MyContract.Presenter                                        presenter;
    MyRechargeAdapter2                                          rechargeAdapter;
    PopupSingleSelectFromBottom                                 popupSelectMoneyName = null;  //选择币种
    /**
     * Set only by onActivityResult when the address screen returns RESULT_OK, so it stays empty
     * until then.
     */
    String                                                      remark = "";  //寄宅地址
    /**
     * The same list instance is shared with rechargeAdapter and is refilled in place, so replacing
     * it with a new object would leave the adapter showing old data.
     */
    List<MyRechargeSection>                                     myRechargeSectionList = new ArrayList<>();
    private PayWayDialog                                        payWayDialog = null;   //选择付款方式
    private RegisterBeforPayDialog                              registerBeforPayDialog = null;  //付款前验证用户资料是否完整弹窗
    /**
     * Card type the account already holds: 0 none, 1 times card, 2 period card, as listed in
     * showBeforeBuyCard. It comes from user info, or from the first user card when user info gives
     * 0; userCardTypeab holds that card's A/B class.
     */
    private int                                                 userCardType = 0;
    private String                                              userCardTypeab = "";
    /**
     * Main card checked at submit time, kept so the value-check response opens the order screen
     * with that same card.
     */
    CardDictionaryWo.DataBean                                   cardData = null;
    /**
     * Activity-result code for the address screen. It shares the value 1 with the dictionary
     * action below, but the two live in separate channels, so they do not clash.
     */
    private static final int REQUEST_CODE_GO_INUPT_ADDRESS      = 1;
    /**
     * Labels passed to the presenter with each request. The responseSuccess overloads here choose
     * their work by payload type and never read these values.
     */
    private static final int REQUEST_ACTION_POST_LIST_CARD_DICTIONARY = 1;     //国方卡字典表
    private static final int REQUEST_ACTION_POST_LIST_ATTACHED_CARD   = 2;     //附属字典表
    private static final int REQUEST_ACTION_POST_COUPON_INFO          = 3;
    private static final int REQUEST_ACTION_POST_ADD_CARD_ORDER       = 4;
    private static final int REQUEST_ACTION_POST_USER_CARD_LIST_UN_ACTIVE = 5;
    private static final int REQUEST_ACTION_POST_CAL_CARD_VALUE = 6;
    private static final int REQUEST_ACTION_POST_USER_INFO = 7;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_recharge;
    }

    @Override
    protected void onMyCreate() {
        // Must run before any bound view is used, because those fields are null until binding.
        ButterKnife.bind(this);
        showToolbar(getResources().getString(R.string.my_purchasing_card));

        presenter = new MyPresenter(this);
        // Registers this activity so presenter results reach the RechargeView callbacks below.
        presenter.addRechargeView(this);

        // Starts the load chain. The grid stays empty until user info, possibly the user card
        // list, and then the card dictionary have all answered with status 1.
        presenter.postUserInfo(REQUEST_ACTION_POST_USER_INFO);

        // The adapter holds myRechargeSectionList itself, and the grid uses two columns.
        rechargeAdapter = new MyRechargeAdapter2(MyRechargeActivity.this, myRechargeSectionList, 1);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(rechargeAdapter);

        //获取附属卡
        rechargeAdapter.setOnGetAttacheClickListener(new MyRechargeAdapter2.OnGetAttacheClickListener() {
            @Override
            public void onGetAttacheClick(Integer cardID) {
                presenter.postListAttachedCardDictionary(REQUEST_ACTION_POST_LIST_ATTACHED_CARD, cardID);
            }
        });

        // Coupon lookups take the card type and count chosen in the grid. The CouponInfoWo
        // response passes the result back to the adapter.
        rechargeAdapter.setOnGetCouponClickListener(new MyRechargeAdapter2.OnGetCouponClickListener() {
            @Override
            public void onGetCouponClick(Integer cardType, Integer cardCount) {
                presenter.postCouponInfo(REQUEST_ACTION_POST_COUPON_INFO, cardType, cardCount);
            }
        });

        tvReadClause.setText(HtmlUtil.fromHtml("《面谷卡销售协议条款》<u>(查看协议全文)</u>"));
        tvSetAddress.setText(HtmlUtil.fromHtml("<u>邮寄附属卡的地址</u>"));
    }

    @OnClick({R.id.ll_select_pay_type, R.id.tv_read_clause, R.id.tv_set_address, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_pay_type:  //选择币种
                showPopupSelectMoneyName();
                break;
            case R.id.tv_read_clause:   //阅读条款
                startActivity(new Intent(this, MySalesAgreement2.class));
                break;
            case R.id.tv_set_address:
                MyRechargeAddressActivity.start(this, REQUEST_CODE_GO_INUPT_ADDRESS);
                break;
            case R.id.btn_submit:
                // Purchase goes ahead only when the adapter reports a checked card, because
                // gotoPay reads the checked main card directly.
                if(rechargeAdapter.isSelectCard()){
                    gotoPay();
                }else{
                    toastMsg("请选择要购买的卡");
                }

                break;
        }
    }

    private void showPopupSelectMoneyName(){
        // The popup is built on first use and reused after that. It offers one option, and
        // choosing it only writes that text into tvMoneyName.
        if (popupSelectMoneyName == null){
            List<String> list = new ArrayList<>();
            list.add("人民币");
            popupSelectMoneyName = new PopupSingleSelectFromBottom(this, "选择", list);
            popupSelectMoneyName.setOnItemClickListener(new PopupSingleSelectFromBottom.OnItemClickListener() {
                @Override
                public void onItemClick(String content, int position) {
                    tvMoneyName.setText(content);
                }
            });
        }
        popupSelectMoneyName.showPopupWindow();
    }

    private void gotoPay(){
        // A complete profile, as recorded in shared preferences, is needed before any server call.
        // Otherwise a reused dialog opens, and its button leads to MyRegisterInfoActivity.
        if (!UserInfoSharePreference.getUserInfoBeanIsComplete(MyRechargeActivity.this)){
            if (registerBeforPayDialog == null){
                registerBeforPayDialog = new RegisterBeforPayDialog(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(MyRechargeActivity.this, MyRegisterInfoActivity.class);
                        startActivity(intent);
                    }
                });
            }
            registerBeforPayDialog.show();
            return;
        }

        // Saved before the request so the CalCardValueWo response can pass this card to the order
        // screen.
        cardData = rechargeAdapter.getCheckedMainCard();
        presenter.postCalCardValue(REQUEST_ACTION_POST_CAL_CARD_VALUE, rechargeAdapter.getCheckedMainCard().getId());
    }

    @Override
    public void requestStart(Integer requestAction) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestAction, Throwable e) {
        closeLoadingDialog();
        // When the base class handles the error itself, the generic error toast is skipped.
        if (isHandleThrowable(e)){
            return;
        }
        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer requestAction) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(int requestAction, CardDictionaryWo cardDictionaryWo) {
        // For every response type here, status 1 means success. Any other status shows a toast and
        // leaves the grid data as it was.
        if(cardDictionaryWo.getStatus()== 1){
            // Sections are rebuilt from the current userCardType, so changing that value later
            // does not refilter the grid until the dictionary is loaded again.
            myRechargeSectionList.clear();
            myRechargeSectionList.addAll(getSectionList(cardDictionaryWo));
            rechargeAdapter.notifyDataSetChanged();
        }else{
            toastMsg("获取国方卡失败");
        }
    }

    @Override
    public void responseSuccess(int requestAction, AttachedCardDictionaryWo attachedCardDictionaryWo) {
        if(attachedCardDictionaryWo.getStatus()== 1){
            rechargeAdapter.addAttachedCardData(attachedCardDictionaryWo);
        }else{
            toastMsg("获取附属卡失败");
        }
    }

    @Override
    public void responseSuccess(int requestAction, CouponInfoWo couponInfoWo) {
        if(couponInfoWo.getStatus()== 1){
            rechargeAdapter.addCouponInfoData(couponInfoWo);
        }else{
            toastMsg("获取优惠卡失败");
        }
    }

    @Override
    public void responseSuccess(int requestAction, AddCardOrderWo addCardOrderWo) {
        if(addCardOrderWo.getStatus()== 1){  //提交订单

            // Opens the order details for the new order ID; -1 is passed through as given.
            MyOrderDetailsActivity.startForResult(this, addCardOrderWo.getOrderID(), - 1);

        }else{
            toastMsg("购卡下单失败");
        }
    }

    @Override
    public void responseSuccess(int requestAction, CalCardValueWo calCardValueWo) {

        LogUtils.d("responseSuccess(int requestAction, CalCardValueWo calCardValueWo),  calCardValueWo.getStatus() = "+calCardValueWo.getStatus());
        // Only status 1 goes on. When canBuy is 1, order details open with cardData from gotoPay
        // and the account's current userCardType.
        if(calCardValueWo.getStatus()== 1){
            LogUtils.d("aaa  calCardValueWo.getCanBuey()="+calCardValueWo.getCanBuy());
            if (calCardValueWo.getCanBuy() == 1){   //现在有规则：当有效卡数+未支付订单 >= 2 的时候  不能再进行购卡   canBuy     0 不可以购买    1 可以购买
                MyOrderDetailsActivity.startActivity(this, cardData, userCardType);//判断符合购卡条件
            }else{ //不可购买
                // Both counts are shown in the rule dialog. For example, 1 valid card and 1 unpaid
                // order add up to 2, which blocks the purchase.
                int validCount = calCardValueWo.getValidCount();
                int unPayCount = calCardValueWo.getUnPayCount();
                ToastDialog toastDialog = new ToastDialog(this);
                toastDialog.setTvTitle("购卡规则");
                String tvConditon = "    帐户中有效卡 + 未支付订单 >= 2 时，不能再购买新卡，您目前有效卡数为：" + validCount + "， 未支付订单为：" + unPayCount ;
                toastDialog.getTvContent().setGravity(2);  //设置说明的布局 局左
                toastDialog.setTvContent(tvConditon);
                toastDialog.show();
            }
            closeLoadingDialog();

        }else{
            toastMsg("未能成功购卡");
        }
    }

    @Override
    public void responseSuccess(int requestAction, UserCardListWo userCardListWo) {
        if(userCardListWo.getStatus()== 1){
            // The card list is used only when user info gave type 0 and the list is non-empty; the
            // first entry then supplies type and class. Either way the dictionary is requested
            // next, so an empty list still loads the grid with userCardType 0.
            if (userCardType == 0 && userCardListWo.getData() != null && userCardListWo.getData().size() > 0){
                UserCardListWo.DataBean data = userCardListWo.getData().get(0);
                userCardType = data.getCardType();
                userCardTypeab = data.getCardTypeab();
            }
            presenter.postListCardDictionary(REQUEST_ACTION_POST_LIST_CARD_DICTIONARY, 1 , -1 ,-1, 1);  //请求买卡界面的信息
        }
    }

    @Override
    public void responseSuccess(int requestAction, UserInfoWo userInfoWo) {
        if(userInfoWo.getStatus()== 1){
            // A non-zero type from user info is used as is and skips the card-list step. If status
            // is not 1, nothing more is requested and the grid stays empty.
            userCardType = userInfoWo.getUserInfo().getUserCard().getCardType();
            userCardTypeab = userInfoWo.getUserInfo().getUserCard().getCardTypeab();
            if (userCardType == 0 ){
                presenter.postUserCardList(REQUEST_ACTION_POST_USER_CARD_LIST_UN_ACTIVE, 2 , -1 ,-1);
            }else{
                presenter.postListCardDictionary(REQUEST_ACTION_POST_LIST_CARD_DICTIONARY, 1 , -1 ,-1, 1);  //请求买卡界面的信息
            }
        }
    }


    /**
     * Asks for confirmation when the chosen card would replace or downgrade the account's card,
     * and otherwise goes straight to the value check. Example: the account holds an A period card
     * (2, "A") and picks a B period card; the downgrade dialog opens, the method returns, and
     * confirming sends postCalCardValue with that card ID.
     */
    private void showBeforeBuyCard(){
        cardData = rechargeAdapter.getCheckedMainCard();
        int cardId = cardData.getId();
        int cardType = cardData.getCardType();   //1  次卡   2  期卡
        String cardTypeab = cardData.getCardTypeab();  //卡种类  A  B
        //userCardType  用户已有的 卡类型   0、未购买   1.次卡   2.期卡
        switch (userCardType){
            case 0://账号未购买卡
                break;
            case 1://账号购买的是次卡
                if (cardType == 2){ //选择的是期卡
                    if (userCardTypeab.equals("A")){
                        showConvertCardDialog("您目前使用的是次卡，诺购买A类期卡，原有次卡将进行折旧计算并成为本次购卡的优惠金额，原有旧卡将作废，是否继续操作？", cardId);
                        return;
                    }else if (userCardTypeab.equals("B")){
                        showConvertCardDialog("您目前使用的是次卡，诺购买B类期卡，原有次卡将进行折旧计算并成为本次购卡的优惠金额，原有旧卡将作废，是否继续操作？", cardId);
                        return;
                    }else{
                        break;
                    }

                }else{//选择的是次卡
                    break;
                }
            case 2://账号购买的是期卡
                if (cardType == 2){ //选择的是期卡
                    if (cardTypeab.equals("A")){ //选择A期卡
                        if (userCardTypeab.equals("B")){ //目前购买的是B期卡
                            showConvertCardDialog("您目前使用的是B类期卡，诺购买A类期卡，原有B类期卡将进行折旧计算并成为本次购卡的优惠金额，原有旧卡将作废，是否继续操作？", cardId);
                            return;
                        }else {  //账号购买的是A  或者 未购买期卡    选择的是A   直接进行跟新操作
                            break;
                        }
                    }else if(cardTypeab.equals("B")){ //选择B期卡
                        if (userCardTypeab.equals("A")){ //账号购买的是A期卡
                            showConvertCardDialog("您目前使用的是A类期卡，诺购买B类期卡，将对原有A类期卡进行降级处理，是否继续操作？", cardId);
                            return;
                        }else {
                            break;
                        }
                    }
                }else if (cardType == 1){ //选择的是次卡
                    if (userCardTypeab.equals("A")){
                        showConvertCardDialog("您目前使用的是A类期卡，诺购买次卡，原有A类期卡将进行折旧计算并成为本次购卡的优惠金额，原有旧卡将作废，是否继续操作？", cardId);
                        return;
                    }else if (userCardTypeab.equals("B")){
                        showConvertCardDialog("您目前使用的是B类期卡，诺购买次卡，原有B类期卡将进行折旧计算并成为本次购卡的优惠金额，原有旧卡将作废，是否继续操作？", cardId);
                        return;
                    }else {
                        break;
                    }
                }else {
                    break;
                }
        }

        presenter.postCalCardValue(REQUEST_ACTION_POST_CAL_CARD_VALUE, cardId);

    }

    /**
     * A new dialog is built on each call. Its confirm button sends the value check for cardId and
     * then dismisses the dialog.
     */
    private void showConvertCardDialog(String tvContent, int cardId){
        ToastDialog dialog = new ToastDialog(MyRechargeActivity.this,
                true,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.postCalCardValue(REQUEST_ACTION_POST_CAL_CARD_VALUE, cardId);
                        dialog.dismiss();
                    }
                });
        dialog.setTvContent(tvContent);
        dialog.show();
    }



    /**
     * Sorts the dictionary into three buckets. cardType 1 goes to the times list. cardType 2 goes
     * to A if the name contains "A类", otherwise to B. Any other cardType is dropped. Headers and
     * buckets are then added according to the account's card.
     */
    private List<MyRechargeSection> getSectionList(CardDictionaryWo cardDictionaryWo){
        List<MyRechargeSection> sectionList = new ArrayList<>();
        List<MyRechargeSection> aSectionList = new ArrayList<>();
        List<MyRechargeSection> bSectionList = new ArrayList<>();
        List<MyRechargeSection> sectionTimesCardList = new ArrayList<>();

        for (CardDictionaryWo.DataBean data: cardDictionaryWo.getData()){
            if (data.getCardType() == 1 ){
                sectionTimesCardList.add(new MyRechargeSection(data));
            }else if(data.getCardType() == 2){
                if (data.getName().contains("A类")){
                    aSectionList.add(new MyRechargeSection(data));
                }else {
                    bSectionList.add(new MyRechargeSection(data));
                }
            }
        }

        // The header flag is false for the first header added and true for each later one. With
        // userCardType 0 the order is A header(false), A cards, B header(true), B cards, times
        // header(true), times cards. With type 2 class "B" there is only a B header(false) and its
        // cards. With type 1 there is only a times header(false) and its cards.
        boolean isFirstTitle = false;
        // A period-card account with an empty class is treated like class A.
        if (userCardType == 0 || (userCardType == 2 && (userCardTypeab.equals("A") || userCardTypeab.isEmpty()))){//账号未购买卡  或者 购买了A类卡
            sectionList.add(new MyRechargeSection(true, "A类期卡（含基本商标查询功能，高级识别查询功能）", isFirstTitle));
            sectionList.addAll(aSectionList);
            isFirstTitle = true;
        }
        if (userCardType == 0 || (userCardType == 2 && userCardTypeab.equals("B"))){//账号未购买卡  或者 购买了B类卡
            sectionList.add(new MyRechargeSection(true, "B类期卡（含基本商标查询功能）", isFirstTitle));
            sectionList.addAll(bSectionList);
            isFirstTitle = true;
        }
        if (userCardType != 2){ //账号不是购买期卡   则显示次卡
            sectionList.add(new MyRechargeSection(true, "次卡：", isFirstTitle));  //添加次卡
            sectionList.addAll(sectionTimesCardList);
        }
        return sectionList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled address screen leaves remark unchanged. The full address arrives in the
        // INTENT_KEY_ADDRESS_ALL extra.
        if(resultCode == Activity.RESULT_OK){ //success
            switch (requestCode){
                case REQUEST_CODE_GO_INUPT_ADDRESS: //填写地址
                    remark = data.getStringExtra("INTENT_KEY_ADDRESS_ALL");
                    break;
            }
        }
    }
}
