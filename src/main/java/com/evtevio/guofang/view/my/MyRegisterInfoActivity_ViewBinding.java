/*
 * Connects the registration info layout to MyRegisterInfoActivity. The constructor searches the
 * given root for each required id, assigns the view to its field on the activity, and attaches
 * listeners that forward to onViewClicked to the register type text, the change device text and
 * the update button. unbind clears those fields and listeners and can run only once per binding.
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

/**
 * Binds the 22 views of the registration info screen to their fields. The update button, the
 * verification method and the change-main-device link get click listeners.
 */
public class MyRegisterInfoActivity_ViewBinding implements Unbinder {
  private MyRegisterInfoActivity target;

  /**
   * Keep the three clicked views so unbind can remove their listeners; the change device view is
   * held only here.
   */
  private View view2131296413;

  private View viewTvRegisterType;

  private View viewTvChangeDevice;

  public MyRegisterInfoActivity_ViewBinding(MyRegisterInfoActivity target) {
    // Without an explicit root the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyRegisterInfoActivity_ViewBinding(final MyRegisterInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException quoting the given description when
    // the id is missing or the view has another type, so a layout change that drops or retypes any
    // of these views fails at bind time rather than later.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_type, "field 'tvRegisterType' and method 'onViewClicked'");
    target.tvRegisterType = Utils.castView(view, R.id.tv_register_type, "field 'tvRegisterType'", TextView.class);
    viewTvRegisterType = view;
    // DebouncingOnClickListener forwards through doClick, so the activity receives the clicked
    // view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is looked up only for its click listener; the description names just the method
    // because no activity field takes the view.
    view = Utils.findRequiredView(source, R.id.tv_change_device, "method 'onViewClicked'");
    viewTvChangeDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'etCountry'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etContactTel = Utils.findRequiredViewAsType(source, R.id.et_contact_tel, "field 'etContactTel'", EditText.class);
    target.etContactMobile = Utils.findRequiredViewAsType(source, R.id.et_contact_mobile, "field 'etContactMobile'", EditText.class);
    target.etContactEmail = Utils.findRequiredViewAsType(source, R.id.et_contact_email, "field 'etContactEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update_info, "field 'btnUpdateInfo' and method 'onViewClicked'");
    target.btnUpdateInfo = Utils.castView(view, R.id.btn_update_info, "field 'btnUpdateInfo'", Button.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUserWorkUnit = Utils.findRequiredViewAsType(source, R.id.et_user_work_unit, "field 'etUserWorkUnit'", EditText.class);
    target.rgIsNeedInvoice = Utils.findRequiredViewAsType(source, R.id.rg_is_need_invoice, "field 'rgIsNeedInvoice'", RadioGroup.class);
    target.rbNeedInvoice = Utils.findRequiredViewAsType(source, R.id.rb_need_invoice, "field 'rbNeedInvoice'", RadioButton.class);
    target.rbNoNeedInvoice = Utils.findRequiredViewAsType(source, R.id.rb_no_need_invoice, "field 'rbNoNeedInvoice'", RadioButton.class);
    // The billing panel and the fields after it are bound even while the panel is hidden, since
    // lookup by id finds views regardless of visibility.
    target.llBillingInformation = Utils.findRequiredViewAsType(source, R.id.ll_billing_information, "field 'llBillingInformation'", LinearLayout.class);
    target.etBuyersName = Utils.findRequiredViewAsType(source, R.id.et_buyers_name, "field 'etBuyersName'", EditText.class);
    target.etTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.et_taxpayer_number, "field 'etTaxpayerNumber'", EditText.class);
    target.etWorkUnitAdress = Utils.findRequiredViewAsType(source, R.id.et_work_unit_address, "field 'etWorkUnitAdress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etBand = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBand'", EditText.class);
    target.etBandAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_account_number, "field 'etBandAccountNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    MyRegisterInfoActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views so a stale field cannot be
    // used after unbinding.
    target.tvUserName = null;
    target.tvRegisterType = null;
    target.etRealName = null;
    target.etAddress = null;
    target.etCountry = null;
    target.etArea = null;
    target.etContact = null;
    target.etContactTel = null;
    target.etContactMobile = null;
    target.etContactEmail = null;
    target.btnUpdateInfo = null;
    target.etUserWorkUnit = null;
    target.rgIsNeedInvoice = null;
    target.rbNeedInvoice = null;
    target.rbNoNeedInvoice = null;
    target.llBillingInformation = null;
    target.etBuyersName = null;
    target.etTaxpayerNumber = null;
    target.etWorkUnitAdress = null;
    target.etPhone = null;
    target.etBand = null;
    target.etBandAccountNumber = null;

    // Listeners are removed from the saved views, which also breaks the listeners' references back
    // to target.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    viewTvRegisterType.setOnClickListener(null);
    viewTvRegisterType = null;
    viewTvChangeDevice.setOnClickListener(null);
    viewTvChangeDevice = null;
  }
}
