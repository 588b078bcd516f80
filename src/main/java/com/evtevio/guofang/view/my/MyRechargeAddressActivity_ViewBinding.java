/*
 * Connects MyRechargeAddressActivity's annotated fields to views in its layout and routes
 * submit-button clicks to onViewClicked; unbind reverses both. The single-argument constructor
 * searches the window's decor view. The submit button is also kept in view7f09009b so that unbind
 * can remove its listener.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MyRechargeAddressActivity_ViewBinding implements Unbinder {
  private MyRechargeAddressActivity target;

  private View view7f09009b;

  public MyRechargeAddressActivity_ViewBinding(MyRechargeAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRechargeAddressActivity_ViewBinding(final MyRechargeAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required and cast to the field's type, so a missing id or a wrong view type
    // fails at bind time rather than later.
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f09009b = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyRechargeAddressActivity target = this.target;
    // Because the first call nulls target, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompany = null;
    target.etName = null;
    target.etAddress = null;
    target.etMobile = null;
    target.etEmail = null;
    target.btnSubmit = null;

    // Clearing the listener drops the click handler's reference to the activity, which the button
    // would otherwise keep.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
