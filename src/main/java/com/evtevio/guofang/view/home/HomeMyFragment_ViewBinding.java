/*
 * Connects HomeMyFragment to its inflated layout. The constructor finds each view by id in source,
 * casts it to the field's type, stores it in the fragment, and gives each clickable row a
 * debounced listener that forwards to onViewClicked. The binding also keeps its own reference to
 * each clickable view so that unbind can detach the listeners later. unbind clears the fragment's
 * fields and those listeners and can run only once, because target doubles as the marker for
 * "still bound".
 */
package com.evtevio.guofang.view.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class HomeMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind sets it to null and checks it to reject
   * a second call.
   */
  private HomeMyFragment target;

  /**
   * Each of these references is kept only so unbind can remove the listener. The last three views
   * have no field in the fragment and exist only here.
   */
  private View llMyProcessView;
  private View llMyInfoView;
  private View llMyPasswordView;
  private View llMyCardManagementView;
  private View llMyRechargeView;
  private View llMyOrderView;
  private View llMyLogView;
  private View llMyLogoutView;
  private View llMyNotifyView;
  private View llMyIntegralView;
  private View llMyScoreRechargeView;
  private View llMyLicenseAgreementView;
  private View llMyPrivacyPolicyView;
  private View subNumManagerView;
  private View checkUpdateView;
  private View contactView;

  public HomeMyFragment_ViewBinding(final HomeMyFragment target, View source) {
    this.target = target;

    View view;
    // The welcome text is the only view bound without a click listener. The required lookup fails
    // if the id is missing from the layout, and the quoted text names the field in that error.
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    // Each clickable row follows the same steps: a required lookup whose error text names both the
    // field and onViewClicked, a cast to LinearLayout stored in the fragment, a copy kept here,
    // and then the listener.
    view = Utils.findRequiredView(source, R.id.ll_my_process, "field 'llMyProcess' and method 'onViewClicked'");
    target.llMyProcess = Utils.castView(view, R.id.ll_my_process, "field 'llMyProcess'", LinearLayout.class);
    llMyProcessView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // released, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view itself is passed on, because onViewClicked picks its action from that
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_info, "field 'llMyInfo' and method 'onViewClicked'");
    target.llMyInfo = Utils.castView(view, R.id.ll_my_info, "field 'llMyInfo'", LinearLayout.class);
    llMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_password, "field 'llMyPassword' and method 'onViewClicked'");
    target.llMyPassword = Utils.castView(view, R.id.ll_my_password, "field 'llMyPassword'", LinearLayout.class);
    llMyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_card_management, "field 'llMyCardManagement' and method 'onViewClicked'");
    target.llMyCardManagement = Utils.castView(view, R.id.ll_my_card_management, "field 'llMyCardManagement'", LinearLayout.class);
    llMyCardManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_recharge, "field 'llMyRecharge' and method 'onViewClicked'");
    target.llMyRecharge = Utils.castView(view, R.id.ll_my_recharge, "field 'llMyRecharge'", LinearLayout.class);
    llMyRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onViewClicked'");
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    llMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_log, "field 'llMyLog' and method 'onViewClicked'");
    target.llMyLog = Utils.castView(view, R.id.ll_my_log, "field 'llMyLog'", LinearLayout.class);
    llMyLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The logout row goes through the same handler; there it opens the confirm dialog instead of a
    // screen.
    view = Utils.findRequiredView(source, R.id.ll_my_logout, "field 'llMyLogout' and method 'onViewClicked'");
    target.llMyLogout = Utils.castView(view, R.id.ll_my_logout, "field 'llMyLogout'", LinearLayout.class);
    llMyLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_notify, "field 'llMyNotify' and method 'onViewClicked'");
    target.llMyNotify = Utils.castView(view, R.id.ll_my_notify, "field 'llMyNotify'", LinearLayout.class);
    llMyNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_integral, "field 'llMyIntegral' and method 'onViewClicked'");
    target.llMyIntegral = Utils.castView(view, R.id.ll_my_integral, "field 'llMyIntegral'", LinearLayout.class);
    llMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_score_recharge, "field 'llMyScoreRecharge' and method 'onViewClicked'");
    target.llMyScoreRecharge = Utils.castView(view, R.id.ll_my_score_recharge, "field 'llMyScoreRecharge'", LinearLayout.class);
    llMyScoreRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_license_agreement, "field 'llMyLicenseAgreement' and method 'onViewClicked'");
    target.llMyLicenseAgreement = Utils.castView(view, R.id.ll_my_license_agreement, "field 'llMyLicenseAgreement'", LinearLayout.class);
    llMyLicenseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_privacy_policy, "field 'llMyPrivacyPolicy' and method 'onViewClicked'");
    target.llMyPrivacyPolicy = Utils.castView(view, R.id.ll_my_privacy_policy, "field 'llMyPrivacyPolicy'", LinearLayout.class);
    llMyPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // There is no fragment field here, so the error text names only the method and no cast is
    // done; the view is just kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_my_sub_num_manager, "method 'onViewClicked'");
    subNumManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_check_update, "method 'onViewClicked'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last lookup. If any required id before it is missing, the constructor stops with
    // an error, so no listener after that point is attached.
    view = Utils.findRequiredView(source, R.id.ll_my_contact, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after target is set to null. Setting it to null
    // first makes a repeated unbind throw rather than clear a second time.
    HomeMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are set to null so it no longer holds the layout after unbinding;
    // using them afterwards would dereference null.
    target.tvWelcome = null;
    target.llMyProcess = null;
    target.llMyInfo = null;
    target.llMyPassword = null;
    target.llMyCardManagement = null;
    target.llMyRecharge = null;
    target.llMyOrder = null;
    target.llMyLog = null;
    target.llMyLogout = null;
    target.llMyNotify = null;
    target.llMyIntegral = null;
    target.llMyScoreRecharge = null;
    target.llMyLicenseAgreement = null;
    target.llMyPrivacyPolicy = null;

    // Each listener captures the fragment, so removing it stops the views from keeping the
    // fragment alive; the local references are then dropped as well.
    llMyProcessView.setOnClickListener(null);
    llMyProcessView = null;
    llMyInfoView.setOnClickListener(null);
    llMyInfoView = null;
    llMyPasswordView.setOnClickListener(null);
    llMyPasswordView = null;
    llMyCardManagementView.setOnClickListener(null);
    llMyCardManagementView = null;
    llMyRechargeView.setOnClickListener(null);
    llMyRechargeView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
    llMyLogView.setOnClickListener(null);
    llMyLogView = null;
    llMyLogoutView.setOnClickListener(null);
    llMyLogoutView = null;
    llMyNotifyView.setOnClickListener(null);
    llMyNotifyView = null;
    llMyIntegralView.setOnClickListener(null);
    llMyIntegralView = null;
    llMyScoreRechargeView.setOnClickListener(null);
    llMyScoreRechargeView = null;
    llMyLicenseAgreementView.setOnClickListener(null);
    llMyLicenseAgreementView = null;
    llMyPrivacyPolicyView.setOnClickListener(null);
    llMyPrivacyPolicyView = null;
    // These three views are cleared only here, because the fragment never held them.
    subNumManagerView.setOnClickListener(null);
    subNumManagerView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    contactView.setOnClickListener(null);
    contactView = null;
  }
}
