/*
 * A variant of the main-card list that shows either cash prices or points depending on payType.
 * Instead of nested footer lists, it shows a single row for one attached card and a single row for
 * one coupon. In cash mode both footers are added: the user checks a main card or types an
 * attached-card count, then taps a link that reports a card type and count to the coupon listener.
 * Results come back through addAttachedCardData and addCouponInfoData, which keep only the first
 * item and reveal its row. Tapping a main card or editing the count clears those rows, and getters
 * such as getCardID, getAttenedCardID and getNeedCoupon return 0 for anything not currently
 * selected or shown.
 */
package com.evtevio.guofang.view.my;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.AttachedCardDictionaryWo;
import com.evtevio.guofang.model.webhttp.wo.CardDictionaryWo;
import com.evtevio.guofang.model.webhttp.wo.CouponInfoWo;
import com.evtevio.guofang.utils.HtmlUtil;

import java.util.List;

public class MyRechargeAdapter2 extends BaseSectionQuickAdapter<MyRechargeSection, BaseViewHolder> {
    private int payType = 1; //1.现金，2.积分

    private OnGetAttacheClickListener onGetAttacheClickListener;
    private OnGetCouponClickListener onGetCouponClickListener;

    private View footerAttache;
    private View footerCoupon;
    private TextView tvGetAttache;
    private TextView tvGetCoupon;
    //附属卡
    private RelativeLayout rlAttachedCardAll;
    private TextView tvAttachedCardName;
    private TextView tvPrice;
    private EditText etAttachedCount;
    //优惠
    private LinearLayout llCouponCardAll;
    private TextView tvCouponCardName;
    private TextView tvRate;

    /**
     * Set by addAttachedCardData and cleared on every main-card tap; while it is null,
     * getAttenedCardID returns 0.
     */
    private AttachedCardDictionaryWo.DataBean attachedCard = null;
    /**
     * Non-null only while a coupon row is shown; getNeedCoupon reports 1 from it.
     */
    private CouponInfoWo.DataBean couponCard = null;

    /**
     * Both footers are always inflated, even when they are not added, so etAttachedCount and the
     * row views are never null; in points mode the count field stays empty, so the count getters
     * yield 0.
     */
    public MyRechargeAdapter2(Context context, List<MyRechargeSection> data, int payType) {
        super(R.layout.item_my_recharge, R.layout.item_my_recharge_section, data);
        initFooterAttacheView(context);
        initFooterCouponView(context);
        // Only the cash screen sets the footer listeners.
        if (payType == 1) {
            addFooterView(footerAttache);
            addFooterView(footerCoupon);
        }
        this.payType = payType;
    }

    /**
     * 初始化附属卡View
     *
     * @param context
     */
    private void initFooterAttacheView(Context context) {
        footerAttache = LayoutInflater.from(context).inflate(R.layout.footer_my_recharge_attache_card, null);
        tvGetAttache = footerAttache.findViewById(R.id.tv_get_attache);
        tvGetAttache.setText(HtmlUtil.fromHtml("<u>获取附属卡</u>"));
        tvGetAttache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardDictionaryWo.DataBean checkedMainCard = getCheckedMainCard();
                Integer CardID = 0;
                if (checkedMainCard != null) {
                    CardID = checkedMainCard.getId();
                }
                // Called without a null check, so the listener has to be set before the link can
                // be tapped.
                onGetAttacheClickListener.onGetAttacheClick(CardID);
            }
        });
        etAttachedCount = footerAttache.findViewById(R.id.et_count);
        // Fires when the user edits the attached-card count, which can only happen after the
        // coupon footer views exist.
        etAttachedCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the count hides the shown coupon, so getNeedCoupon returns 0 until a
                // new coupon is added for the new count.
                clearCouponInfoData();
            }
        });

        rlAttachedCardAll = footerAttache.findViewById(R.id.rl_card_all);
        tvAttachedCardName = footerAttache.findViewById(R.id.tv_card_name);
        tvPrice = footerAttache.findViewById(R.id.tv_price);
    }

    /**
     * 初始化优惠券View
     *
     * @param context
     */
    private void initFooterCouponView(Context context) {
        footerCoupon = LayoutInflater.from(context).inflate(R.layout.footer_my_recharge_coupon_info, null);
        tvGetCoupon = footerCoupon.findViewById(R.id.tv_get_coupon);
        tvGetCoupon.setText(HtmlUtil.fromHtml("<u>申请优惠</u>"));
        tvGetCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked main card takes precedence and sends type 1 with count 0. Otherwise
                // the typed count must parse to a positive number and is sent with type 2.
                // Example: with no card checked, "3" sends (2, 3); empty text or "abc" fails
                // parsing and shows a toast; "0" or "-1" parses but is rejected.
                Integer cardType = -1;
                Integer cardAttachedCount = 0;
                if (getCheckedMainCard() != null) {
                    cardType = 1;
                } else {
                    String countText = etAttachedCount.getText().toString().trim();
                    try {
                        cardAttachedCount = Integer.parseInt(countText);
                    } catch (Exception ex) {
                        Toast.makeText(context, "请输入正确的附属卡数量", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (cardAttachedCount > 0) {
                        cardType = 2;
                    } else {
                        Toast.makeText(context, "附属卡数量必须大于0", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }

                if (cardType == -1) {
                    Toast.makeText(context, "请勾选主卡或输入附属卡数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The listener must be set beforehand; it receives the card type and count, not a
                // card id.
                onGetCouponClickListener.onGetCouponClick(cardType, cardAttachedCount);
            }
        });

        llCouponCardAll = footerCoupon.findViewById(R.id.ll_card_all);
        tvCouponCardName = footerCoupon.findViewById(R.id.tv_card_name);
        tvRate = footerCoupon.findViewById(R.id.tv_rate);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, MyRechargeSection item) {
        // Header rows show the section title and show or hide the divider according to
        // isShowDivide.
        helper.setText(R.id.tv_title_name, item.header);
        if (item.isShowDivide()) {
            helper.setVisible(R.id.ll_divide, true);
        } else {
            helper.setVisible(R.id.ll_divide, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRechargeSection item) {
        boolean isCheck = item.isCheck();
        ImageView ivCard = helper.getView(R.id.iv_card);
        if (isCheck) {
            ivCard.setImageResource(R.drawable.ic_card1_pre);
        } else {
            ivCard.setImageResource(R.drawable.ic_card1_nor);
        }

        ivCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides the single-choice toggle, a tap clears the attached-card and coupon
                // rows, so results shown for the previous selection no longer count toward
                // getAttenedCardID or getNeedCoupon.
                for (MyRechargeSection data : getData()) {
                    data.setCheck(false);
                }
                getData().get(helper.getAdapterPosition()).setCheck(!isCheck);

                clearAttachedCardData();
                clearCouponInfoData();

                notifyDataSetChanged();
            }
        });
        // The name is split over two lines; for example, a card named X shows 面谷卡 and then (X)
        // below it.
        helper.setText(R.id.tv_card_name, "面谷卡\n(" + item.t.getName() + ")");
        // payType 1 shows the cash price and any other value shows the points score; for example,
        // a score of 200 gives 200积分.
        if (payType == 1) {
            helper.setText(R.id.tv_price, "¥" + item.t.getPrice() + "元");
        } else {
            helper.setText(R.id.tv_price, item.t.getScore() + "积分");
        }
    }

    //返回主卡或附属卡的有效性
    public boolean isSelectCard() {
        // Returns true when a main card is checked or the count field parses to a positive number.
        // Unlike the coupon link, it shows no toast and treats unparseable text as 0. Example:
        // "abc" gives false and "2" gives true.
        Integer cardType = -1;
        Integer cardAttachedCount = 0;
        if (getCheckedMainCard() != null) {
            cardType = 1;
        } else {
            String countText = etAttachedCount.getText().toString().trim();
            try {
                cardAttachedCount = Integer.parseInt(countText);
            } catch (Exception ex) {
            }

            if (cardAttachedCount > 0) {
                cardType = 2;
            }
        }

        if (cardType == -1) {
            return false;
        }
        return true;
    }

    public Integer getCardID() {
        // Returns the checked main card's id, or 0 when none is checked.
        CardDictionaryWo.DataBean checkedMainCard = getCheckedMainCard();
        Integer CardID = 0;
        if (checkedMainCard != null) {
            CardID = checkedMainCard.getId();
        }

        return CardID;
    }

    public Integer getAttenedCardID() {
        //未添加附属卡虽然有选中，但是无ID
        if (attachedCard == null) {
            return 0;
        }
        //虽然添加了附属卡但没输入，或者为0也无效，因为不选择时默认至少为选择0
        String countText = etAttachedCount.getText().toString().trim();
        Integer cardAttachedCount = 0;
        try {
            cardAttachedCount = Integer.parseInt(countText);
        } catch (Exception ex) {

        }
        if (cardAttachedCount > 0) {
            return attachedCard.getId();
        }
        return 0;
    }

    public Integer getAttenedCardCount() {
        //附属卡的数量无法解析时返回0
        String countText = etAttachedCount.getText().toString().trim();
        Integer cardAttachedCount = 0;
        // Negative numbers parse and are returned as they are; for example, "-2" gives -2, whereas
        // isSelectCard treats that as no selection.
        try {
            cardAttachedCount = Integer.parseInt(countText);
        } catch (Exception ex) {
        }
        return cardAttachedCount;
    }

    public Integer getNeedCoupon() {
        // Returns 1 while a coupon row is shown, and 0 before any coupon arrives or after
        // clearCouponInfoData.
        if (couponCard == null) {
            return 0;
        }
        return 1;
    }

    public void setOnGetAttacheClickListener(OnGetAttacheClickListener onGetAttacheClickListener) {
        this.onGetAttacheClickListener = onGetAttacheClickListener;
    }

    public void setOnGetCouponClickListener(OnGetCouponClickListener onGetCouponClickListener) {
        this.onGetCouponClickListener = onGetCouponClickListener;
    }


    public void addAttachedCardData(AttachedCardDictionaryWo attachedCardDictionaryWo) {
        // Only the first item is kept; a null or empty list leaves any earlier card and its row
        // unchanged. The name uses the same two-line format as the main cards.
        List<AttachedCardDictionaryWo.DataBean> data = attachedCardDictionaryWo.getData();
        if (data!= null && data.size()>0) {
            rlAttachedCardAll.setVisibility(View.VISIBLE);

            attachedCard = data.get(0);
            tvAttachedCardName.setText("面谷卡\n("+attachedCard.getName()+")");
            tvPrice.setText("¥"+attachedCard.getPrice()+"元");
        }
    }

    public void clearAttachedCardData() {
        // The name text is not reset, but it is hidden with the row and rewritten by the next
        // addAttachedCardData.
        rlAttachedCardAll.setVisibility(View.GONE);
        attachedCard = null;
        tvPrice.setText("");
    }

    /**
     * Only the first coupon is used. Its row shows attachedCard's name, or none when no attached
     * card is added.
     */
    public void addCouponInfoData(CouponInfoWo couponInfoWo) {
        // The row label reads attachedCard only at this moment, so addAttachedCardData must come
        // first for the name to appear; a null or empty list keeps the earlier coupon.
        List<CouponInfoWo.DataBean> data = couponInfoWo.getData();
        if (data != null && data.size()>0) {
            llCouponCardAll.setVisibility(View.VISIBLE);
            couponCard = data.get(0);
            tvCouponCardName.setText(attachedCard == null ? "" : attachedCard.getName());
            tvRate.setText("折扣"+couponCard.getDiscountRate()+"%");
        }
    }

    public void clearCouponInfoData() {
        // Called on count edits and main-card taps; hides the row and nulls couponCard so
        // getNeedCoupon returns 0.
        llCouponCardAll.setVisibility(View.GONE);
        couponCard = null;
        tvRate.setText("");
    }

    /**
     * Returns the first checked entry's card, or null; main-card taps keep at most one checked.
     */
    public CardDictionaryWo.DataBean getCheckedMainCard() {
        for (MyRechargeSection data : getData()) {
            if (data.isCheck()) {
                return data.t;
            }
        }
        return null;
    }


    public interface OnGetAttacheClickListener {
        void onGetAttacheClick(Integer cardID);
    }

    public interface OnGetCouponClickListener {
        /**
         * cardType is 1 for a checked main card and 2 for a typed attached-card count; cardCount
         * is 0 when cardType is 1.
         */
        void onGetCouponClick(Integer cardType, Integer cardCount);
    }
}
