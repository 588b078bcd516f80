/*
 * Binds MyIntegralActivity's views: it finds the five action buttons and the streak label in a
 * source view, stores them in the activity's fields, and routes clicks on all five buttons to the
 * activity's onClick. The button views are also kept here so unbind can detach their listeners
 * once it has nulled the activity's fields; the label has no listener and is only looked up and
 * cast.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View wechatGroupButtonView;

  private View friendButtonView;

  private View perfectButtonView;

  private View watchButtonView;

  private View signInButtonView;

  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Uses the window's decor view, so every id below must exist in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing and castView throws when the view is not a
    // Button; the string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_wechat_group, "field 'btnWechatGroup' and method 'onClick'");
    target.btnWechatGroup = Utils.castView(view, R.id.btn_wechat_group, "field 'btnWechatGroup'", Button.class);
    wechatGroupButtonView = view;
    // All five buttons call the same onClick, which switches on the view id; ButterKnife's
    // debouncing listener drops near-simultaneous repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_friend, "field 'btnFriend' and method 'onClick'");
    target.btnFriend = Utils.castView(view, R.id.btn_friend, "field 'btnFriend'", Button.class);
    friendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_perfect, "field 'btnPerfect' and method 'onClick'");
    target.btnPerfect = Utils.castView(view, R.id.btn_perfect, "field 'btnPerfect'", Button.class);
    perfectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_watch, "field 'btnWatch' and method 'onClick'");
    target.btnWatch = Utils.castView(view, R.id.btn_watch, "field 'btnWatch'", Button.class);
    watchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onClick'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    signInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_sign_in_day has no click handler, so it is found and cast in one step.
    target.tvSignInDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day, "field 'tvSignInDay'", TextView.class);
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    // target is nulled before any field is cleared, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWechatGroup = null;
    target.btnFriend = null;
    target.btnPerfect = null;
    target.btnWatch = null;
    target.btnSignIn = null;
    target.tvSignInDay = null;

    // Removing the listeners drops their captured reference to the activity, and the saved views
    // are then released.
    wechatGroupButtonView.setOnClickListener(null);
    wechatGroupButtonView = null;
    friendButtonView.setOnClickListener(null);
    friendButtonView = null;
    perfectButtonView.setOnClickListener(null);
    perfectButtonView = null;
    watchButtonView.setOnClickListener(null);
    watchButtonView = null;
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
  }
}
