/*
 * Binds MyNotifyActivity's cancel and confirm buttons and its two text views by id, sending both
 * button clicks to onClick through a debouncing listener. The button views are kept so unbind can
 * detach their listeners after it clears the activity fields. A second unbind throws.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MyNotifyActivity_ViewBinding implements Unbinder {
  private MyNotifyActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View view7f09007d;

  private View view7f090081;

  public MyNotifyActivity_ViewBinding(MyNotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyNotifyActivity_ViewBinding(final MyNotifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNotifyActivity target = this.target;
    // Stops a double unbind, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnConfirm = null;
    target.tvNotifyTitle = null;
    target.tvNotify = null;

    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
