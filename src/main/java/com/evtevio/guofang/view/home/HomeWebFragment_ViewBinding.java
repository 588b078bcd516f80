/*
 * Binds the fragment's online-entrust row to its field and routes taps on it to onViewClicked. The
 * row is also kept here so that unbind can remove the listener after clearing the field. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.evtevio.guofang.view.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class HomeWebFragment_ViewBinding implements Unbinder {
  private HomeWebFragment target;

  private View view7f090209;

  public HomeWebFragment_ViewBinding(final HomeWebFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_online_entrust, "field 'llOnlineEntrust' and method 'onViewClicked'");
    target.llOnlineEntrust = Utils.castView(view, R.id.ll_online_entrust, "field 'llOnlineEntrust'", LinearLayout.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeWebFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOnlineEntrust = null;

    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
