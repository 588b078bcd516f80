/*
 * Finds each view the order detail screen uses inside the source view and stores it in a field of
 * the activity. It also wires the submit button so that a click calls the activity's no-argument
 * onViewClicked. unbind reverses this: it clears each field and detaches the listener, and it can
 * succeed only once per binding object. Every lookup is required, so binding must happen after the
 * activity's layout is in place.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null then marks the bindings as cleared, so a second unbind is
   * rejected.
   */
  private MyOrderDetailActivity target;

  /**
   * Keeps the submit button's view apart from the activity field, so unbind can still reach it to
   * remove the click listener.
   */
  private View view7f09009b;

  /**
   * Searches the whole window through the decor view; if the content view has not been set yet,
   * the required lookups below find nothing and throw.
   */
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another class, so the first failure stops binding and leaves the later fields
    // unset.
    target.llUserCard = Utils.findRequiredViewAsType(source, R.id.ll_user_card, "field 'llUserCard'", LinearLayout.class);
    target.ivUserCard = Utils.findRequiredViewAsType(source, R.id.iv_user_card, "field 'ivUserCard'", ImageView.class);
    target.tvUserCardNameAboveImage = Utils.findRequiredViewAsType(source, R.id.tv_user_card_name_above_image, "field 'tvUserCardNameAboveImage'", TextView.class);
    target.tvUserCardPriceAboveImage = Utils.findRequiredViewAsType(source, R.id.tv_user_card_price_above_image, "field 'tvUserCardPriceAboveImage'", TextView.class);
    target.tvUserCardName = Utils.findRequiredViewAsType(source, R.id.tv_user_card_name, "field 'tvUserCardName'", TextView.class);
    target.tvUserCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_user_card_price, "field 'tvUserCardPrice'", TextView.class);
    target.llAttachedCard = Utils.findRequiredViewAsType(source, R.id.ll_attached_card, "field 'llAttachedCard'", LinearLayout.class);
    target.ivAttachedCard = Utils.findRequiredViewAsType(source, R.id.iv_attached_card, "field 'ivAttachedCard'", ImageView.class);
    target.tvAttachedCardNameAboveImage = Utils.findRequiredViewAsType(source, R.id.tv_attached_card_name_above_image, "field 'tvAttachedCardNameAboveImage'", TextView.class);
    target.tvAttachedCardPriceAboveImage = Utils.findRequiredViewAsType(source, R.id.tv_attached_card_price_above_image, "field 'tvAttachedCardPriceAboveImage'", TextView.class);
    target.tvAttachedCardName = Utils.findRequiredViewAsType(source, R.id.tv_attached_card_name, "field 'tvAttachedCardName'", TextView.class);
    target.tvAttachedCardCount = Utils.findRequiredViewAsType(source, R.id.tv_attached_card_count, "field 'tvAttachedCardCount'", TextView.class);
    target.tvAttachedCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_attached_card_price, "field 'tvAttachedCardPrice'", TextView.class);
    target.llCouponCard = Utils.findRequiredViewAsType(source, R.id.ll_coupon_card, "field 'llCouponCard'", LinearLayout.class);
    target.ivCouponCard = Utils.findRequiredViewAsType(source, R.id.iv_coupon_card, "field 'ivCouponCard'", ImageView.class);
    target.tvCouponCardNameAboveImage = Utils.findRequiredViewAsType(source, R.id.tv_coupon_card_name_above_image, "field 'tvCouponCardNameAboveImage'", TextView.class);
    target.tvCouponCardRate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_card_rate, "field 'tvCouponCardRate'", TextView.class);
    target.tvAllSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_sum_price, "field 'tvAllSumPrice'", TextView.class);
    target.tvMinusSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_minus_sum_price, "field 'tvMinusSumPrice'", TextView.class);
    target.tvActualSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_sum_price, "field 'tvActualSumPrice'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayCurrency = Utils.findRequiredViewAsType(source, R.id.tv_pay_currency, "field 'tvPayCurrency'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvOfflinePay = Utils.findRequiredViewAsType(source, R.id.tv_offline_pay, "field 'tvOfflinePay'", TextView.class);
    // The button needs both a typed field and a listener, so its view is found once untyped, then
    // cast for the field and kept in view7f09009b for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f09009b = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled
    // on the main thread, so a quick double tap on submit gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // The reference is cleared before the fields, so any later unbind call fails at this check
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references; activity code that reads these fields
    // after unbind gets null.
    target.llUserCard = null;
    target.ivUserCard = null;
    target.tvUserCardNameAboveImage = null;
    target.tvUserCardPriceAboveImage = null;
    target.tvUserCardName = null;
    target.tvUserCardPrice = null;
    target.llAttachedCard = null;
    target.ivAttachedCard = null;
    target.tvAttachedCardNameAboveImage = null;
    target.tvAttachedCardPriceAboveImage = null;
    target.tvAttachedCardName = null;
    target.tvAttachedCardCount = null;
    target.tvAttachedCardPrice = null;
    target.llCouponCard = null;
    target.ivCouponCard = null;
    target.tvCouponCardNameAboveImage = null;
    target.tvCouponCardRate = null;
    target.tvAllSumPrice = null;
    target.tvMinusSumPrice = null;
    target.tvActualSumPrice = null;
    target.tvOrderCode = null;
    target.tvOrderTime = null;
    target.tvPayCurrency = null;
    target.tvPayWay = null;
    target.tvOfflinePay = null;
    target.btnSubmit = null;

    // The anonymous listener captured target, so removing it breaks the path from the button back
    // to the activity.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
