/*
 * Finds MyUseCouponActivity's two coupon fields and its commit button in a view tree, and sends
 * commit clicks to onViewClicked. unbind reverses this, and it can run only once.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MyUseCouponActivity_ViewBinding implements Unbinder {
  private MyUseCouponActivity target;

  private View btnCommitView;

  public MyUseCouponActivity_ViewBinding(MyUseCouponActivity target) {
    // Uses the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyUseCouponActivity_ViewBinding(final MyUseCouponActivity target, View source) {
    this.target = target;

    View view;
    target.etCouponNum = Utils.findRequiredViewAsType(source, R.id.et_coupon_num, "field 'etCouponNum'", EditText.class);
    target.etCouponChecking = Utils.findRequiredViewAsType(source, R.id.et_coupon_checking, "field 'etCouponChecking'", EditText.class);
    // Only the commit button gets a listener; the text fields are just assigned.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Debouncing ignores a second tap in the same frame, so the result is set and finish is called
    // once per quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyUseCouponActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCouponNum = null;
    target.etCouponChecking = null;
    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
