/*
 * Binds MyUpdateLogActivity's cancel button and two text views from a view tree, and routes the
 * button's clicks to the activity's onClick. The constructor must run before the activity uses
 * those fields. unbind undoes the wiring once, and a second call throws.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MyUpdateLogActivity_ViewBinding implements Unbinder {
  private MyUpdateLogActivity target;

  private View btnCancelView;

  public MyUpdateLogActivity_ViewBinding(MyUpdateLogActivity target) {
    // With no root given, lookups search the whole window through its decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyUpdateLogActivity_ViewBinding(final MyUpdateLogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // Kept so that unbind can still detach the listener after the target's field has been cleared.
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
  }

  @Override
  public void unbind() {
    MyUpdateLogActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching an activity that
    // is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.tvNotifyTitle = null;
    target.tvNotify = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
