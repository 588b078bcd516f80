/*
 * Shows a sectioned list of main recharge cards with single-choice check icons, followed by two
 * footers built in the constructor: a two-column grid of attached cards and a list of coupons.
 * Each footer owns a nested adapter that renders attacheList or couponList. addAttachedCardData
 * and addCouponInfoData refill those lists in place and refresh the nested adapters, so the same
 * list objects stay shared. Check state for main cards lives on each MyRechargeSection, while
 * attached-card check state lives in a parallel Boolean list inside AttachedCardAdapter that must
 * match attacheList in size. Callers read the current choices through getCheckedMainCard and
 * getCheckedAttachedCard.
 */
package com.evtevio.guofang.view.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.AttachedCardDictionaryWo;
import com.evtevio.guofang.model.webhttp.wo.CardDictionaryWo;
import com.evtevio.guofang.model.webhttp.wo.CouponInfoWo;
import com.evtevio.guofang.utils.HtmlUtil;

import java.util.ArrayList;
import java.util.List;

public class MyRechargeAdapter extends BaseSectionQuickAdapter<MyRechargeSection, BaseViewHolder> {

    private AttachedCardAdapter attachedCardAdapter;
    private OnGetAttacheClickListener onGetAttacheClickListener;

    private OnGetCouponClickListener onGetCouponClickListener;

    private RecyclerView rvAttache;
    private RecyclerView rvCoupon;
    private TextView tvGetAttache;
    private TextView tvGetCoupon;
    private View footerAttache;
    private View footerCoupon;

    /**
     * Backing list shared with attachedCardAdapter; it is cleared and refilled rather than
     * replaced, so the nested adapter sees the new items.
     */
    private List<AttachedCardDictionaryWo.DataBean> attacheList = new ArrayList<>();
    private List<CouponInfoWo.DataBean> couponList = new ArrayList<>();
    private CouponInfoAdapter couponInfoAdapter;

    /**
     * Both footers are built before they are added, so they exist before the first bind; the
     * attached-card footer is added first.
     */
    public MyRechargeAdapter(Context context, List<MyRechargeSection> data) {
        super(R.layout.item_my_recharge, R.layout.item_my_recharge_section, data);
        initFooterAttacheView(context);
        initFooterCouponView(context);
        addFooterView(footerAttache);
        addFooterView(footerCoupon);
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
                // Sends the checked main card's id, or 0 when none is checked; the listener must
                // be set through setOnGetAttacheClickListener before this link is tapped, since it
                // is called without a null check.
                CardDictionaryWo.DataBean checkedMainCard = getCheckedMainCard();
                Integer CardID = 0;
                if (checkedMainCard != null) {
                    CardID = checkedMainCard.getId();
                }
                onGetAttacheClickListener.onGetAttacheClick(CardID);
            }
        });


        rvAttache = footerAttache.findViewById(R.id.rv_list);
        // attacheList is still empty here, so the nested adapter starts with an empty check list;
        // addAttachedCardData fills both.
        attachedCardAdapter = new AttachedCardAdapter(attacheList);
        rvAttache.setLayoutManager(new GridLayoutManager(context, 2));
        rvAttache.setAdapter(attachedCardAdapter);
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
                getCheckedAttachedCard();
            }
        });


        rvCoupon = footerCoupon.findViewById(R.id.rv_list);
        couponInfoAdapter = new CouponInfoAdapter(couponList);
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        rvCoupon.setAdapter(couponInfoAdapter);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyRechargeSection item) {
        // Header rows show the section title and show or hide the divider per section according to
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
        // isCheck is captured at bind time and inverted on tap after every entry is cleared, so at
        // most one card is checked. Example: with A checked, tapping A clears all and then sets A
        // to false, leaving none checked; tapping B then checks only B. The whole list is redrawn
        // so the old icon updates too.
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
                // getData() also holds the header entries, and those are cleared as well.
                for (MyRechargeSection data : getData()) {
                    data.setCheck(false);
                }
                getData().get(helper.getAdapterPosition()).setCheck(!isCheck);
                notifyDataSetChanged();
            }
        });

        // Example: a price of 50 shows as ¥50元.
        helper.setText(R.id.tv_price, "¥" + item.t.getPrice() + "元");
    }

    public void setOnGetAttacheClickListener(OnGetAttacheClickListener onGetAttacheClickListener) {
        this.onGetAttacheClickListener = onGetAttacheClickListener;
    }

    public void setOnGetCouponClickListener(OnGetCouponClickListener onGetCouponClickListener) {
        this.onGetCouponClickListener = onGetCouponClickListener;
    }

    /**
     * Nested adapter for the attached-card grid; isCheckList index i holds the check state of
     * getData() item i.
     */
    private class AttachedCardAdapter extends BaseQuickAdapter<AttachedCardDictionaryWo.DataBean, BaseViewHolder> {

        private List<Boolean> isCheckList = new ArrayList<>();

        public AttachedCardAdapter(List<AttachedCardDictionaryWo.DataBean> data) {
            super(R.layout.footer_item_my_recharge_attache_card, data);

            for (AttachedCardDictionaryWo.DataBean datum : data) {
                isCheckList.add(false);
            }

        }

        @Override
        protected void convert(BaseViewHolder helper, AttachedCardDictionaryWo.DataBean item) {

            // The index comes from the adapter position, so isCheckList must be at least as long
            // as the data; addAttachedCardData keeps the two equal.
            boolean isCheck = isCheckList.get(helper.getAdapterPosition());
            ImageView ivCard = helper.getView(R.id.iv_card);
            if (isCheck) {
                ivCard.setImageResource(R.drawable.ic_card1_pre);
            } else {
                ivCard.setImageResource(R.drawable.ic_card1_nor);
            }

            ivCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < isCheckList.size(); i++) {
                        isCheckList.set(i, false);
                    }
                    isCheckList.set(helper.getAdapterPosition(), !isCheck);
                    notifyDataSetChanged();
                }
            });

            helper.setText(R.id.tv_price, "¥" + item.getPrice() + "元");
        }

        /**
         * Returns the first item whose flag is true, or null when none is checked or the list is
         * empty.
         */
        public AttachedCardDictionaryWo.DataBean getCheckedAttachedCard() {
            for (int i = 0; i < isCheckList.size(); i++) {
                if (isCheckList.get(i)) {
                    return getData().get(i);
                }
            }
            return null;
        }
    }

    /**
     * Replaces the attached-card items and resets every check to false, so a previous choice does
     * not carry over to the new list.
     */
    public void addAttachedCardData(List<AttachedCardDictionaryWo.DataBean> data) {
        attacheList.clear();
        attacheList.addAll(data);
        // 选中状态需与数据一一对应
        attachedCardAdapter.isCheckList.clear();
        for (int i = 0; i < attacheList.size(); i++) {
            attachedCardAdapter.isCheckList.add(false);
        }
        attachedCardAdapter.notifyDataSetChanged();
    }

    /**
     * Coupons have no check state, so only the list contents and a refresh are needed.
     */
    public void addCouponInfoData(List<CouponInfoWo.DataBean> data) {
        couponList.clear();
        couponList.addAll(data);
        couponInfoAdapter.notifyDataSetChanged();
    }

    private class CouponInfoAdapter extends BaseQuickAdapter<CouponInfoWo.DataBean, BaseViewHolder> {

        public CouponInfoAdapter(List<CouponInfoWo.DataBean> data) {
            super(R.layout.footer_item_my_recharge_coupon_info, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponInfoWo.DataBean item) {
            // Example: a discount rate of 80 renders as 折扣80%.
            helper.setText(R.id.tv_rate, "折扣"+item.getDiscountRate()+"%");
        }
    }

    /**
     * Scans in list order and returns the first checked entry's card, or null when nothing is
     * checked; convert keeps at most one checked.
     */
    public CardDictionaryWo.DataBean getCheckedMainCard() {
        for (MyRechargeSection data : getData()) {
            if (data.isCheck()) {
                return data.t;
            }
        }
        return null;
    }

    /**
     * Delegates to the nested grid adapter; returns null when no attached card is checked.
     */
    public AttachedCardDictionaryWo.DataBean getCheckedAttachedCard() {
        return attachedCardAdapter.getCheckedAttachedCard();
    }


    public interface OnGetAttacheClickListener {
        void onGetAttacheClick(Integer cardID);
    }

    public interface OnGetCouponClickListener {
        void onGetCouponClick(Integer cardID, Integer needCoupon);
    }
}
