/*
 * Connects GetPasswordActivity's fields to views in its layout and sends taps on the next button
 * to onViewClicked. unbind undoes both links. The one-argument constructor searches the window's
 * decor view, so the activity's content must already be set when it runs.
 */
package com.evtevio.guofang.view.Login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class GetPasswordActivity_ViewBinding implements Unbinder {
  private GetPasswordActivity target;

  private View btnNextView;

  public GetPasswordActivity_ViewBinding(GetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetPasswordActivity_ViewBinding(final GetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.rbMethodPhone = Utils.findRequiredViewAsType(source, R.id.rb_method_phone, "field 'rbMethodPhone'", RadioButton.class);
    target.rbMethodEmail = Utils.findRequiredViewAsType(source, R.id.rb_method_email, "field 'rbMethodEmail'", RadioButton.class);
    target.rgCheckMethod = Utils.findRequiredViewAsType(source, R.id.rg_checkMethod, "field 'rgCheckMethod'", RadioGroup.class);
    target.tvCheckMethodTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_method_title, "field 'tvCheckMethodTitle'", TextView.class);
    target.etCheckMethodValue = Utils.findRequiredViewAsType(source, R.id.et_check_method_value, "field 'etCheckMethodValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    // Kept here so unbind can still remove the listener after the activity's field is cleared.
    btnNextView = view;
    // ButterKnife's debouncing listener ignores taps that come in quick succession, so a double
    // tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GetPasswordActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMethodPhone = null;
    target.rbMethodEmail = null;
    target.rgCheckMethod = null;
    target.tvCheckMethodTitle = null;
    target.etCheckMethodValue = null;
    target.btnNext = null;

    // Removing the listener drops the captured reference to the activity held by the anonymous
    // class.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
