/*
 * Lets a user trade points for cards: it loads the user's points and card state, lists the cards
 * those points can buy, and submits the chosen exchange. Loading is a chain of presenter calls,
 * each started from the previous reply: user info, then the activated card list (skipped when the
 * user has no card type), then the unactivated list, then the card dictionary, whose reply fills
 * the grid through refreshCardView. Shared fields hold the score, the card type and A/B class, and
 * both card counts; gotoPay reads them to gate an exchange, and the exchange reply updates them
 * locally.
 */
package com.evtevio.guofang.view.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.wo.CardDictionaryWo;
import com.evtevio.guofang.model.webhttp.wo.CardScoreWo;
import com.evtevio.guofang.model.webhttp.wo.UserCardListWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.utils.HtmlUtil;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.dialog.RegisterBeforPayDialog;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.List;

public class MyScoreRechargeActivity extends BaseActivity implements BaseView, MyContract.IntegralRechargeView {

    private static final int REQUEST_CODE_GO_INUPT_ADDRESS = 1;

    // intent key
    public static final String INTENT_KEY_LIST_TYPE = "INTENT_KEY_LIST_TYPE";

    /**
     * Request codes come back in the callbacks; codes 4 and 5 matter because both card lists
     * arrive in the same UserCardListWo callback, which branches on them.
     */
    private static final int REQUEST_ACTION_POST_LIST_CARD_DICTIONARY = 1;

    private static final int REQUEST_ACTION_POST_USER_INFO = 2;

    private static final int REQUEST_ACTION_POST_ADD_CARD_SCORE = 3;

    // 获取未激活国方卡数量
    private static final int REQUEST_ACTION_POST_USER_CARD_LIST_UN_ACTIVE = 4;
    // 获取已激活国方卡数量
    private static final int REQUEST_ACTION_POST_USER_CARD_LIST_ACTIVE = 5;


    MyContract.Presenter presenter;

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_read_clause)
    TextView tvReadClause;
    @BindView(R.id.tv_set_address)
    TextView tvSetAddress;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_exchange_rules)
    TextView tvExchangeRules;
    @BindView(R.id.tv_now_score_tip)
    TextView tvNowScoreTip;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    private int score = 0; // 当前积分
    private Integer cardScore = 0; // 兑换卡的积分数

    private CardDictionaryWo cardDictionaryWo = null; // 获取的卡信息

    /**
     * Decides which card groups getSectionList offers; it comes from the user info reply and may
     * be replaced by the first unactivated card's type or by the type of a card just exchanged.
     */
    private int userCardType = 0; // 用户卡类型  0 暂无卡   2 期卡   1 次卡

    private String userCardTypeAB = ""; // A or B

    /**
     * Stays 0 when the user has no card type, because the activated list is then never requested.
     */
    private int userCardsActivation = 0; // 用户已激活的国方卡数

    /**
     * Raised by one after each successful exchange, so gotoPay's two-card limit counts cards
     * bought on this screen without reloading the lists.
     */
    private int userCardsUnActivation = 0; // 用户未激活的国方卡数

    /**
     * Owned by rechargeAdapter; refreshCardView clears and refills this same instance, so it must
     * not be replaced.
     */
    List<MyRechargeSection> myRechargeSectionList = new ArrayList<>();
    MyRechargeAdapter2 rechargeAdapter;


    public static void start(Activity activity, int listType) {
        Intent intent = new Intent(activity, MyNotifyListActivity.class);
        intent.putExtra(INTENT_KEY_LIST_TYPE, listType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_integral_recharge;
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("积分商城");

        // 初始化p
        presenter = new MyPresenter(this);
        presenter.addIntegralRechargeView(this);
        // 获取数据
        presenter.postUserInfo(REQUEST_ACTION_POST_USER_INFO);

        // list 配置
        rechargeAdapter = new MyRechargeAdapter2(this,myRechargeSectionList, 2);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(rechargeAdapter);

        tvReadClause.setText(HtmlUtil.fromHtml("《软件销售协议》<u>(查看协议全文)</u>"));
        tvSetAddress.setText(HtmlUtil.fromHtml("<u>邮寄附属卡的地址</u>"));
        tvExchangeRules.setText(HtmlUtil.fromHtml("<u>兑换规则</u>"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the score is kept across recreation; card lists and counts are not restored here.
        outState.putInt("score", score);
        LogUtils.d(cardDictionaryWo);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        score = savedInstanceState.getInt("score");
        tvScore.setText("" + score);
    }

    @OnClick({R.id.btn_submit, R.id.tv_read_clause, R.id.tv_set_address, R.id.tv_exchange_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Without a checked card, gotoPay would have no card to read its id and price
                // from.
                if (!rechargeAdapter.isSelectCard()) {
                    toastMsg("请选择要购买的卡");
                    return;
                }

                gotoPay();

                break;
            case R.id.tv_set_address: // 设置卡寄送的地址
                MyRechargeAddressActivity.start(this,REQUEST_CODE_GO_INUPT_ADDRESS);
                break;
            case R.id.tv_exchange_rules:
                final ToastDialog dialog = new ToastDialog(this);
                dialog.setTvTitle("兑换规则");
                dialog.setTvContent("积分可兑换的面谷卡为：20次卡1000分，100次卡5000分，A类月卡40000分。当有足够积分且帐户中有效卡的数量少于2张时，可兑换与帐户中有效卡类型相同的面谷卡");
                dialog.show();
                break;
        }
    }

    private RegisterBeforPayDialog registerBeforPayDialog = null; // 进行支付之前弹出提示注册的dialog
    /**
     *  兑换卡   1.实名制  2.积分是否足够 3.是否符合兑换规则
     */
    private void gotoPay() {
        // 1.实名制判断
        if (!UserInfoSharePreference.getUserInfoBeanIsComplete(this)) { // 不存在就弹出注册对话框
            // Built once and reused on later taps; its button opens the registration screen.
            if (registerBeforPayDialog == null) {
                registerBeforPayDialog = new RegisterBeforPayDialog(MyScoreRechargeActivity.this,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(MyScoreRechargeActivity.this,
                                        MyRegisterInfoActivity.class);
                                startActivity(intent);
                            }
                        });
            }
            registerBeforPayDialog.show();
            return;
        }

        // 兑换规则： 已激活与未激活的卡合计两张及以上时不可进行兑换
        int userHaveAndActivationCards = userCardsActivation + userCardsUnActivation;

        LogUtils.d("userCardsActivation:" + userCardsActivation + "  userCardsUnActivation:" + userCardsUnActivation);

        // Example: one activated plus one unactivated card gives 2 and blocks the exchange; one
        // card in total lets it go on.
        if (userHaveAndActivationCards >= 2) {
            ToastDialog dialog = new ToastDialog(MyScoreRechargeActivity.this);
            dialog.setTvContent("帐户目前有效国方卡数量已超1张，暂时未能兑换。");
            dialog.show();
            return;
        }

        // 3.进入支付

        userExchangeingCard = rechargeAdapter.getCheckedMainCard(); // 获取要购买的卡信息

        int cardId = userExchangeingCard.getId();

        // Kept in a field because the success callback subtracts it later; a price of 0 or less
        // sends nothing and shows nothing.
        cardScore = userExchangeingCard.getScore(); // 积分

        // 积分
        if (cardScore > 0) {
            // Example: score 6000 and a card priced 5000 sends the request; the score itself is
            // lowered only when the success reply arrives.
            if (score >= cardScore) {
                presenter.postAddCardScore(REQUEST_ACTION_POST_ADD_CARD_SCORE, cardId, cardScore);
            } else {
                toastMsg("积分不足");
            }
        }
    }

    private CardDictionaryWo.DataBean userExchangeingCard = null; // 用户选择的卡的实体

    /********************* v **************************/
    @Override
    public void requestStart(Integer requestCode) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestCode, Throwable e) {
        closeLoadingDialog();

        // When the base class handles the error itself, the generic message is skipped.
        if (isHandleThrowable(e)) return;

        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer requestCode) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(int requestCode, CardDictionaryWo cardDictionaryWo) {
        if (cardDictionaryWo.getStatus() == 1) {

            // Stored so refreshCardView can rebuild the grid after an exchange without another
            // request.
            this.cardDictionaryWo = cardDictionaryWo;

            refreshCardView();
        } else {
            toastMsg("获取国方卡失败");
        }
    }

    @Override
    public void responseSuccess(int requestCode, CardScoreWo wo) {
        if (wo.getStatus() == 1) {

            // Lowered locally by the price saved in gotoPay: 6000 - 5000 leaves 1000, which is
            // shown and written to preferences.
            score = score - cardScore; // 积分变化
            tvScore.setText("" + score);

            // 保存信息
            UserInfoSharePreference.saveScore(this, "" + score);

            userCardsUnActivation ++;

            final ToastDialog dialog = new ToastDialog(MyScoreRechargeActivity.this);
            dialog.setTvTitle("购卡成功！");
            dialog.setTvContent("已成功使用积分兑换面谷卡");
            dialog.show();

            // A user without a card type takes the bought card's type and class, and the grid is
            // rebuilt so only matching groups remain; for a user who already had a type, the grid
            // is not rebuilt here.
            if (userCardType == 0) {
                userCardType = userExchangeingCard.getCardType();
                userCardTypeAB = userExchangeingCard.getCardTypeab();

                // 更新卡界面
                refreshCardView();
            }

        } else {
            toastMsg("未能连接服务器，请稍后再试");
        }
    }

    @Override
    public void responseSuccess(int requestCode, UserInfoWo wo) {
        if (wo.getStatus() == 1) {
            // The server's score replaces any restored or locally lowered value.
            score = wo.getUserInfo().getScore();
            UserInfoSharePreference.saveScore(this, "" + score);

            tvScore.setText("" + score);

            userCardType = wo.getUserInfo().getUserCard().getCardType(); // 卡类型
            userCardTypeAB = wo.getUserInfo().getUserCard().getCardTypeab(); // A or B

            // 判断卡类型
            if (userCardType == 0) {
                // With no card type there are no activated cards to count, so the chain goes
                // straight to the unactivated list; arguments 2, -1, -1 go with the unactivated
                // code and 1, -1, -1 with the activated one.
                presenter.postUserCardList(REQUEST_ACTION_POST_USER_CARD_LIST_UN_ACTIVE, 2, -1, -1);
            } else {
                presenter.postUserCardList(REQUEST_ACTION_POST_USER_CARD_LIST_ACTIVE, 1, -1, -1);
            }

        } else {
            toastMsg("未能获取积分数据，请稍候再试");
        }
    }

    @Override
    public void responseSuccess(int requestCode, UserCardListWo wo) {
        // A status other than 1 stops the loading chain here with no message, so the grid stays
        // empty.
        if (wo.getStatus() == 1) {

            // A null data list counts as zero cards.
            int size = wo.getData() == null ? 0 : wo.getData().size();

            // The activated reply starts the unactivated request, and that reply starts the
            // dictionary request, so both counts and the card type are set before the grid is
            // drawn.
            if (requestCode == REQUEST_ACTION_POST_USER_CARD_LIST_ACTIVE) {
                userCardsActivation = size;

                presenter.postUserCardList(REQUEST_ACTION_POST_USER_CARD_LIST_UN_ACTIVE, 2, -1, -1);

            } else if (requestCode == REQUEST_ACTION_POST_USER_CARD_LIST_UN_ACTIVE) {

                userCardsUnActivation = size;

                // 用户暂无卡类型且有未激活的卡时，直接读取未激活的卡类型
                if (size > 0 && userCardType == 0) {
                    // Only the first unactivated card is read, giving a user with no card type the
                    // groups matching the card waiting to be activated.
                    userCardType = wo.getData().get(0).getCardType();
                    userCardTypeAB = wo.getData().get(0).getCardTypeab();
                }

                presenter.postListCardDictionary(REQUEST_ACTION_POST_LIST_CARD_DICTIONARY,1,-1,-1, 2);
            }
        }
    }

    /**
     * 更新卡界面
     */
    private void refreshCardView() {

        // Cleared first so a rebuild after an exchange replaces the old entries instead of adding
        // to them.
        myRechargeSectionList.clear();
        // 先获取所有卡
        List<MyRechargeSection> allSection = getSectionList(cardDictionaryWo);

        // 用户卡类型为B类期卡时不可兑换
        if (userCardType == 2 && userCardTypeAB.equals("B")) {
            // B-class period card users get no cards at all, whatever getSectionList found.
            tvNowScoreTip.setText("你是B类型期卡用户，暂时没有B类型国方卡可兑换");
            llCard.setVisibility(View.INVISIBLE);
        } else {
            // An empty result covers both too few points and a card type with no matching group.
            if (allSection.size() > 0) {
                tvNowScoreTip.setText("当前积分已达到兑换购面谷卡的起点");
                llCard.setVisibility(View.VISIBLE);
                myRechargeSectionList.addAll(allSection);
            } else { // 暂无可兑换的卡
                tvNowScoreTip.setText("当前积分未到达兑换购面谷卡的起点，继续努力哦！");
                llCard.setVisibility(View.INVISIBLE);
            }
        }

        // Notified on every path, including an emptied list, so the grid never keeps old entries.
        rechargeAdapter.notifyDataSetChanged();
    }

    /**
     *  将卡信息解析成我的充值的section，如果积分足够，才插入
     */
    private List<MyRechargeSection> getSectionList(CardDictionaryWo cardDictionaryWo) {
        // Cards are first split into two candidate groups by type, keeping only those the current
        // score can pay for; each group is then added after an entry with its title, only if the
        // user's card type allows it and the group is not empty.
        List<MyRechargeSection> sectionList = new ArrayList<>();
        List<MyRechargeSection> sectionTimesCardList = new ArrayList<>();
        List<MyRechargeSection> aSectionList = new ArrayList<>();

        List<CardDictionaryWo.DataBean> cardDatas = cardDictionaryWo.getData();
        for (CardDictionaryWo.DataBean bean : cardDatas) {
            if (bean.getCardType() == 1) { // 次卡
                if (score >= bean.getScore()) { // 积分足够
                    sectionTimesCardList.add(new MyRechargeSection(bean));
                }
            } else if (bean.getCardType() == 2) { // 月卡
                // Only period cards whose name contains the A-class marker are considered; other
                // period cards are never offered.
                if (bean.getName().contains("A类") && score >= bean.getScore()) { // 积分足够
                    aSectionList.add(new MyRechargeSection(bean));
                }
            }
        }

        // 当且仅当卡是A类卡时 或 还没有购买
        if ((userCardType == 2 && userCardTypeAB.equals("A")) || userCardType == 0) {
            // Example: with no card type and a score of 6000, an A card priced above 6000 is
            // filtered out, so this group and its title are missing and only times cards can
            // appear.
            if (aSectionList.size() > 0) {
                sectionList.add(new MyRechargeSection(true, "A类期卡（含基本商标查询功能，高级识别查询功能）", false));
                sectionList.addAll(aSectionList);
            }
        }

        // The A group comes before the times-card group; a type 2 class A user sees only the A
        // group, a type 1 user only times cards, and a user with no type may see both.
        if (userCardType == 1 || userCardType == 0) {
            if (sectionTimesCardList.size() > 0) {
                sectionList.add(new MyRechargeSection(true, "次卡：", false));
                sectionList.addAll(sectionTimesCardList);
            }
        }

        return sectionList;
    }

}
