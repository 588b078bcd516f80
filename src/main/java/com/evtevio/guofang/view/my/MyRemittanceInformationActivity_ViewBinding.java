/*
 * Binds the remittance screen's layout views to the activity's fields and sends clicks on the
 * upload button, commit button and date row to its onViewClick. The constructor looks up every
 * view under the given root and attaches the click listeners. unbind reverses this by clearing the
 * fields and removing the listeners, and it may run only once per binding.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

/**
 * Keeps the target activity and the three clickable views so that unbind can detach exactly the
 * listeners it attached.
 */
public class MyRemittanceInformationActivity_ViewBinding implements Unbinder {
  private MyRemittanceInformationActivity target;

  private View btnUploadView;
  private View btnCommitView;
  private View llDateView;

  public MyRemittanceInformationActivity_ViewBinding(MyRemittanceInformationActivity target) {
    // With an activity alone, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyRemittanceInformationActivity_ViewBinding(final MyRemittanceInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails with an exception naming the field when the layout lacks that
    // id, so a renamed id shows up when the screen opens.
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvUsetName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUsetName'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.etRemitter = Utils.findRequiredViewAsType(source, R.id.et_remitter, "field 'etRemitter'", EditText.class);
    target.etRemittingBank = Utils.findRequiredViewAsType(source, R.id.et_remitting_bank, "field 'etRemittingBank'", EditText.class);
    target.tvPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_payment_date, "field 'tvPaymentDate'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.etRemittanceAmount = Utils.findRequiredViewAsType(source, R.id.et_remittance_amount, "field 'etRemittanceAmount'", EditText.class);
    // The same lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClick'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    // Kept only so that unbind can remove this listener later.
    btnUploadView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding the view to
    // onViewClick, which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClick'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etPayee = Utils.findRequiredViewAsType(source, R.id.et_payee, "field 'etPayee'", EditText.class);
    target.etReceivingBank = Utils.findRequiredViewAsType(source, R.id.et_receiving_bank, "field 'etReceivingBank'", EditText.class);
    target.etReceivingAccount = Utils.findRequiredViewAsType(source, R.id.et_receiving_account, "field 'etReceivingAccount'", EditText.class);
  }

  @Override
  public void unbind() {
    MyRemittanceInformationActivity target = this.target;
    // A second unbind on the same binding throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on these views.
    target.tvOrderCode = null;
    target.tvPhoneNumber = null;
    target.tvUsetName = null;
    target.tvOrderPrice = null;
    target.etRemitter = null;
    target.etRemittingBank = null;
    target.tvPaymentDate = null;
    target.tvCurrency = null;
    target.etRemittanceAmount = null;
    target.btnUpload = null;
    target.imageview = null;
    target.btnCommit = null;
    target.llDate = null;
    target.etPayee = null;
    target.etReceivingBank = null;
    target.etReceivingAccount = null;

    // Removing the listeners drops the views' references back to the target activity.
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
