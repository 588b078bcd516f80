/*
 * Binds LoginValidActivity's code field and submit button by id and forwards debounced submit
 * clicks to onViewClicked(), which takes no argument. unbind() clears both fields and the button's
 * listener, and it throws if called a second time.
 */
package com.evtevio.guofang.view.Login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class LoginValidActivity_ViewBinding implements Unbinder {
  private LoginValidActivity target;

  private View submitView;

  public LoginValidActivity_ViewBinding(LoginValidActivity target) {
    // Searches the whole window, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginValidActivity_ViewBinding(final LoginValidActivity target, View source) {
    this.target = target;

    View view;
    target.etValidCode = Utils.findRequiredViewAsType(source, R.id.et_validCode, "field 'etValidCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginValidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValidCode = null;
    target.btnSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
