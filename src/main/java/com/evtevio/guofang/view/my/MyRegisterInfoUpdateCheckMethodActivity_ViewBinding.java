/*
 * Wires the check-method activity to its layout: it finds the two code inputs, the two get-code
 * labels and the submit button, and stores them on the activity. The two labels and the button
 * pass their clicks to onViewClicked through a debouncing listener. Those three views are kept
 * here as well, so unbind can detach their listeners and clear every field it set.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MyRegisterInfoUpdateCheckMethodActivity_ViewBinding implements Unbinder {
  private MyRegisterInfoUpdateCheckMethodActivity target;

  private View view7f0903f6;

  private View view7f0903f5;

  private View view7f09009b;

  public MyRegisterInfoUpdateCheckMethodActivity_ViewBinding(
      MyRegisterInfoUpdateCheckMethodActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyRegisterInfoUpdateCheckMethodActivity_ViewBinding(
      final MyRegisterInfoUpdateCheckMethodActivity target, View source) {
    this.target = target;

    View view;
    // The code inputs get no listener; the activity reads their text only when submit is tapped.
    target.etOldCode = Utils.findRequiredViewAsType(source, R.id.et_old_code, "field 'etOldCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_old_code, "field 'tvGetOldCode' and method 'onViewClicked'");
    target.tvGetOldCode = Utils.castView(view, R.id.tv_get_old_code, "field 'tvGetOldCode'", TextView.class);
    view7f0903f6 = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so one tap
    // sends a single code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewCode = Utils.findRequiredViewAsType(source, R.id.et_new_code, "field 'etNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_new_code, "field 'tvGetNewCode' and method 'onViewClicked'");
    target.tvGetNewCode = Utils.castView(view, R.id.tv_get_new_code, "field 'tvGetNewCode'", TextView.class);
    view7f0903f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRegisterInfoUpdateCheckMethodActivity target = this.target;
    // The target is cleared first, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldCode = null;
    target.tvGetOldCode = null;
    target.etNewCode = null;
    target.tvGetNewCode = null;
    target.btnSubmit = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
    view7f0903f5.setOnClickListener(null);
    view7f0903f5 = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
