/*
 * Wires the login screen's views to LoginActivity. The constructor looks up each view by id inside
 * the given root and stores it in the activity's fields. Clicks from seven of the views go to the
 * activity's single onViewClicked(View), which has to tell them apart by the view passed in. The
 * clickable views are also kept here so that unbind() can detach their listeners. unbind() nulls
 * the activity's fields and the listeners, and it may run only once; a second call throws.
 */
package com.evtevio.guofang.view.Login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each of these View fields holds a clickable view so unbind() can clear its listener after the
   * activity's own fields are nulled.
   */
  private View loginSubmitView;

  private View registerView;

  private View changeLanguageView;

  private View clearNameView;

  private View clearPasswordView;

  private View validCodeView;

  private View getPasswordView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * place when this constructor runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is not in the layout, so every
    // view bound here must exist; the quoted text names the field or method in that error.
    target.etValidCode = Utils.findRequiredViewAsType(source, R.id.et_valid_code, "field 'etValidCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_submit, "field 'btnLoginSubmit' and method 'onViewClicked'");
    target.btnLoginSubmit = Utils.castView(view, R.id.btn_login_submit, "field 'btnLoginSubmit'", Button.class);
    loginSubmitView = view;
    // The debouncing listener ignores further clicks that arrive right after one is accepted, so a
    // quick double tap on a view reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svLoginForm = Utils.findRequiredViewAsType(source, R.id.sv_login_form, "field 'svLoginForm'", ScrollView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_language, "field 'tvChangeLanguage' and method 'onViewClicked'");
    target.tvChangeLanguage = Utils.castView(view, R.id.tv_change_language, "field 'tvChangeLanguage'", TextView.class);
    changeLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_name, "field 'ivClearName' and method 'onViewClicked'");
    target.ivClearName = Utils.castView(view, R.id.iv_clear_name, "field 'ivClearName'", ImageView.class);
    clearNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_password, "field 'ivClearPassword' and method 'onViewClicked'");
    target.ivClearPassword = Utils.castView(view, R.id.iv_clear_password, "field 'ivClearPassword'", ImageView.class);
    clearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.llValidCode = Utils.findRequiredViewAsType(source, R.id.ll_valid_code, "field 'llValidCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_valid_code, "field 'btnValidCode' and method 'onViewClicked'");
    target.btnValidCode = Utils.castView(view, R.id.btn_valid_code, "field 'btnValidCode'", Button.class);
    validCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is wired only for clicks and has no field in the activity, so it is reachable
    // afterwards only through getPasswordView.
    view = Utils.findRequiredView(source, R.id.tv_get_password, "method 'onViewClicked'");
    getPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before anything else makes every later call fail at this check instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValidCode = null;
    target.btnLoginSubmit = null;
    target.svLoginForm = null;
    target.etUserName = null;
    target.tvRegister = null;
    target.tvChangeLanguage = null;
    target.ivClearName = null;
    target.ivClearPassword = null;
    target.tvVersion = null;
    target.llValidCode = null;
    target.btnValidCode = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so these
    // views no longer keep it reachable.
    loginSubmitView.setOnClickListener(null);
    loginSubmitView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    changeLanguageView.setOnClickListener(null);
    changeLanguageView = null;
    clearNameView.setOnClickListener(null);
    clearNameView = null;
    clearPasswordView.setOnClickListener(null);
    clearPasswordView = null;
    validCodeView.setOnClickListener(null);
    validCodeView = null;
    getPasswordView.setOnClickListener(null);
    getPasswordView = null;
  }
}
