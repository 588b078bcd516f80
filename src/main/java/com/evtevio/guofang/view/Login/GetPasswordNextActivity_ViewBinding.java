/*
 * Connects GetPasswordNextActivity's three text fields and reset button to views in its layout,
 * and sends taps on the button to onViewClicked. unbind clears those fields and the listener. The
 * one-argument constructor looks up views under the window's decor view.
 */
package com.evtevio.guofang.view.Login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class GetPasswordNextActivity_ViewBinding implements Unbinder {
  private GetPasswordNextActivity target;

  private View btnFindPasswordView;

  public GetPasswordNextActivity_ViewBinding(GetPasswordNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetPasswordNextActivity_ViewBinding(final GetPasswordNextActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type.
    target.etValidCode = Utils.findRequiredViewAsType(source, R.id.et_validCode, "field 'etValidCode'", EditText.class);
    target.etPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'etPasswordNew'", EditText.class);
    target.etPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.et_password_repeat, "field 'etPasswordRepeat'", EditText.class);
    // The description names both the field and the method, so an error for a missing id points to
    // both.
    view = Utils.findRequiredView(source, R.id.btn_find_password, "field 'btnFindPassword' and method 'onViewClicked'");
    target.btnFindPassword = Utils.castView(view, R.id.btn_find_password, "field 'btnFindPassword'", Button.class);
    btnFindPasswordView = view;
    // Ignores taps that follow one another too quickly, so one press sends one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GetPasswordNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.etValidCode = null;
    target.etPasswordNew = null;
    target.etPasswordRepeat = null;
    target.btnFindPassword = null;

    // Also drops the listener's captured reference to the activity.
    btnFindPasswordView.setOnClickListener(null);
    btnFindPasswordView = null;
  }
}
