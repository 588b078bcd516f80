/*
 * Connects a WebActivity to its layout using ButterKnife: each required view is found under a root
 * view, cast and stored in the activity's field. The select-code text and the submit button get
 * debounced click listeners that both call onViewClicked, and the binding keeps those two views so
 * that unbind can detach their listeners once it has cleared the activity's fields.
 */
package com.evtevio.guofang.view.web;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Kept only so unbind can remove the listener from the tv_select_code view.
   */
  private View view7f09043d;

  private View view7f09009b;

  /**
   * Searches the window decor view, so it must run after the content view is set.
   */
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing or wrongly typed view throws at that step, leaving earlier fields set.
   */
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_code, "field 'tvSelectCode' and method 'onViewClicked'");
    target.tvSelectCode = Utils.castView(view, R.id.tv_select_code, "field 'tvSelectCode'", TextView.class);
    view7f09043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etQQ = Utils.findRequiredViewAsType(source, R.id.et_QQ, "field 'etQQ'", EditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first so a second call throws; then clears all eight fields and removes both
   * listeners through the saved views.
   */
  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectCode = null;
    target.etContent = null;
    target.etCompany = null;
    target.etContact = null;
    target.etQQ = null;
    target.etTelephone = null;
    target.etEmail = null;
    target.btnSubmit = null;

    view7f09043d.setOnClickListener(null);
    view7f09043d = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
