/*
 * Binds the order details screen's views into fields of the activity: order and card info, invoice
 * choices made with radio groups and billing text inputs, the pay-way choice, and bank and tip
 * panels. Clicks on five views go to the activity's single onViewClicked(View): the coupon text,
 * the payee account text, the commit and cancel buttons and the bank account text. The clicked
 * view is passed in, so the handler has to branch on it. Lookups run in source order, and a
 * missing or mistyped view throws and stops binding. unbind clears every field, removes the five
 * listeners and can succeed only once.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value signals that the bindings are already cleared.
   */
  private MyOrderDetailsActivity target;

  /**
   * These five fields keep the clickable views independent of the activity's fields, so unbind can
   * detach their listeners. They are declared in a different order than they are bound, which is
   * harmless because each one is set and cleared by name.
   */
  private View view7f09007d;

  private View view7f090462;

  private View view7f0903a7;

  private View view7f090080;

  private View view7f0903bf;

  /**
   * Uses the decor view as the search root, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetailsActivity_ViewBinding(final MyOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvUserCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_user_card_price, "field 'tvUserCardPrice'", TextView.class);
    target.tvUserCardDepreciationPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_depreciation_price, "field 'tvUserCardDepreciationPrice'", TextView.class);
    target.tvCardCoupon = Utils.findRequiredViewAsType(source, R.id.tv_card_coupon, "field 'tvCardCoupon'", TextView.class);
    // The field name tvUseCupon differs from the id tv_use_coupon; only the id decides which view
    // is found, and the quoted string only shapes the error message.
    view = Utils.findRequiredView(source, R.id.tv_use_coupon, "field 'tvUseCupon' and method 'onViewClicked'");
    target.tvUseCupon = Utils.castView(view, R.id.tv_use_coupon, "field 'tvUseCupon'", TextView.class);
    view7f090462 = view;
    // Every listener forwards p0, the clicked view, to the same handler, so onViewClicked must
    // tell the five sources apart, for example by p0.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvCardNameAndVersion = Utils.findRequiredViewAsType(source, R.id.tv_card_name_and_version, "field 'tvCardNameAndVersion'", TextView.class);
    target.tvServiceTerm = Utils.findRequiredViewAsType(source, R.id.tv_service_term, "field 'tvServiceTerm'", TextView.class);
    // The id tv_Payee_account is mixed case; the reference must match the resource name exactly
    // for the lookup to compile and resolve.
    view = Utils.findRequiredView(source, R.id.tv_Payee_account, "field 'tvPayeeAccount' and method 'onViewClicked'");
    target.tvPayeeAccount = Utils.castView(view, R.id.tv_Payee_account, "field 'tvPayeeAccount'", TextView.class);
    view7f0903a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio groups, their buttons and the edit texts are only looked up; no listeners are
    // attached to them here, so this binding never reports their checked state or input.
    target.rgIdNeedInvoice = Utils.findRequiredViewAsType(source, R.id.rg_is_need_invoice, "field 'rgIdNeedInvoice'", RadioGroup.class);
    target.rbNeedInvoice = Utils.findRequiredViewAsType(source, R.id.rb_need_invoice, "field 'rbNeedInvoice'", RadioButton.class);
    target.rbNoNeedInvoice = Utils.findRequiredViewAsType(source, R.id.rb_no_need_invoice, "field 'rbNoNeedInvoice'", RadioButton.class);
    target.rgTicketType = Utils.findRequiredViewAsType(source, R.id.rg_ticket_type, "field 'rgTicketType'", RadioGroup.class);
    target.llInvoiceTip = Utils.findRequiredViewAsType(source, R.id.ll_invoice_tip, "field 'llInvoiceTip'", LinearLayout.class);
    target.llBillingInformation = Utils.findRequiredViewAsType(source, R.id.ll_billing_information, "field 'llBillingInformation'", LinearLayout.class);
    target.etBuyersName = Utils.findRequiredViewAsType(source, R.id.et_buyers_name, "field 'etBuyersName'", EditText.class);
    target.etTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.et_taxpayer_number, "field 'etTaxpayerNumber'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // etBand is bound to et_bank and etBandAccountNumber to et_bank_account_number; as with the
    // coupon view, the id, not the field name, selects the view.
    target.etBand = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBand'", EditText.class);
    target.etBandAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_account_number, "field 'etBandAccountNumber'", EditText.class);
    target.rgPayWay = Utils.findRequiredViewAsType(source, R.id.rg_pay_way, "field 'rgPayWay'", RadioGroup.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    target.rbBankTransfer = Utils.findRequiredViewAsType(source, R.id.rb_bank_transfer, "field 'rbBankTransfer'", RadioButton.class);
    target.llCheckStatus = Utils.findRequiredViewAsType(source, R.id.ll_check_status, "field 'llCheckStatus'", LinearLayout.class);
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
    // Each clickable view follows the same three steps: an untyped required find, a typed cast
    // into the activity field, and storage in a view7f field so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBank sits between two clickable views. If this lookup throws, the listeners attached above
    // stay on their views even though binding failed.
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_account, "field 'tvBankAccount' and method 'onViewClicked'");
    target.tvBankAccount = Utils.castView(view, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    view7f0903bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are the last lookups. If either is missing, the exception comes after all five
    // listeners are already attached.
    target.llPayTip = Utils.findRequiredViewAsType(source, R.id.ll_pay_tip, "field 'llPayTip'", LinearLayout.class);
    target.llRemittanceTip = Utils.findRequiredViewAsType(source, R.id.ll_remittance_tip, "field 'llRemittanceTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderDetailsActivity target = this.target;
    // The check runs before anything is cleared, so a repeated call changes no state and only
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor, so activity code must not read these views
    // after unbind.
    target.tvOrderCode = null;
    target.tvPhoneNumber = null;
    target.tvUserName = null;
    target.tvCardType = null;
    target.tvUserCardPrice = null;
    target.tvUserCardDepreciationPrice = null;
    target.tvCardCoupon = null;
    target.tvUseCupon = null;
    target.tvOrderPrice = null;
    target.tvCardNameAndVersion = null;
    target.tvServiceTerm = null;
    target.tvPayeeAccount = null;
    target.rgIdNeedInvoice = null;
    target.rbNeedInvoice = null;
    target.rbNoNeedInvoice = null;
    target.rgTicketType = null;
    target.llInvoiceTip = null;
    target.llBillingInformation = null;
    target.etBuyersName = null;
    target.etTaxpayerNumber = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBand = null;
    target.etBandAccountNumber = null;
    target.rgPayWay = null;
    target.rbWechat = null;
    target.rbBankTransfer = null;
    target.llCheckStatus = null;
    target.tvCheckStatus = null;
    target.btnCommit = null;
    target.btnCancel = null;
    target.llBank = null;
    target.tvBankAccount = null;
    target.llPayTip = null;
    target.llRemittanceTip = null;

    // Each anonymous listener captured target, so setting it to null drops the view's hidden
    // reference to the activity. Nulling the field afterward lets the binding object release the
    // view as well.
    view7f090462.setOnClickListener(null);
    view7f090462 = null;
    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
  }
}
