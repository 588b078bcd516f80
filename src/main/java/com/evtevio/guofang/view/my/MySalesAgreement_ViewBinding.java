/*
 * Connects MySalesAgreement's button and text fields to views found by id and sends clicks on the
 * confirm button and the agreement text to its onClick; unbind clears the fields and listeners and
 * may run only once.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MySalesAgreement_ViewBinding implements Unbinder {
  private MySalesAgreement target;

  private View btnConfirmClickView;

  private View tvAgreementClickView;

  /**
   * Searches under the window's decor view, so the layout must already be in place before binding.
   */
  public MySalesAgreement_ViewBinding(MySalesAgreement target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySalesAgreement_ViewBinding(final MySalesAgreement target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is absent; the view is also kept in a field
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmClickView = view;
    // The debouncing wrapper drops a repeat click that arrives before the main thread runs the
    // re-enable step posted by the first one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCardNameAndPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_name_and_price, "field 'tvCardNameAndPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MySalesAgreement target = this.target;
    // A second call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.tvPhoneNumber = null;
    target.tvUserName = null;
    target.tvCardNameAndPrice = null;
    target.tvAgreement = null;

    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
    tvAgreementClickView.setOnClickListener(null);
    tvAgreementClickView = null;
  }
}
