/*
 * Connects `MyChangeDeviceActivity`'s view fields and click handling to a view tree. The
 * one-argument constructor uses the activity window's decor view as that tree. The two-argument
 * constructor finds each required view by id, casts it and stores it on the target. It also sends
 * clicks on the device selector, the code label and the submit button to `target.onViewClicked`,
 * keeping those three views for later. `unbind` clears every field and all three listeners, and a
 * second call throws `IllegalStateException`.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MyChangeDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`. That null is what rejects a repeated unbind.
   */
  private MyChangeDeviceActivity target;

  /**
   * Kept only so `unbind` can detach this view's click listener. The next two fields serve the
   * same purpose for their views.
   */
  private View view7f090216;

  private View view7f0903f9;

  private View view7f09009b;

  public MyChangeDeviceActivity_ViewBinding(MyChangeDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyChangeDeviceActivity_ViewBinding(final MyChangeDeviceActivity target, View source) {
    this.target = target;

    View view;
    // This lookup throws if the id is missing from the tree or the view is not a `TextView`. The
    // quoted text names the field in that error.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_device, "field 'llSelectDevice' and method 'onViewClicked'");
    target.llSelectDevice = Utils.castView(view, R.id.ll_select_device, "field 'llSelectDevice'", LinearLayout.class);
    view7f090216 = view;
    // Debouncing drops repeat taps that arrive in quick succession, so one tap opens the selector
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSecondaryDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_secondary_device_name, "field 'tvSecondaryDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_valid_code, "field 'tvGetValidCode' and method 'onViewClicked'");
    target.tvGetValidCode = Utils.castView(view, R.id.tv_get_valid_code, "field 'tvGetValidCode'", TextView.class);
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etValidCode = Utils.findRequiredViewAsType(source, R.id.et_valid_code, "field 'etValidCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f09009b = view;
    // All three listeners call the same `onViewClicked`, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyChangeDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceName = null;
    target.llSelectDevice = null;
    target.tvSecondaryDeviceName = null;
    target.tvGetValidCode = null;
    target.etValidCode = null;
    target.btnSubmit = null;

    // Removing the listeners stops these views from holding the activity after unbinding.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
