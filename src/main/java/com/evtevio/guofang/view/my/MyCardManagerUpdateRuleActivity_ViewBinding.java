/*
 * Connects `MyCardManagerUpdateRuleActivity`'s view fields and click handling to a view tree. The
 * one-argument constructor uses the activity window's decor view as that tree. The two-argument
 * constructor finds each required view by id, casts it and stores it on the target. It also sends
 * clicks on the code label and the submit button to `target.onViewClicked` and keeps those two
 * views so their listeners can be removed later. `unbind` clears every field and both listeners,
 * and it may run only once.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;
import com.evtevio.guofang.viewcommon.radiobutton.DrawableCenterRadioButton;

public class MyCardManagerUpdateRuleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which also marks that the bindings are gone.
   */
  private MyCardManagerUpdateRuleActivity target;

  /**
   * Kept only so `unbind` can remove this view's click listener.
   */
  private View view7f0903f9;

  private View view7f09009b;

  public MyCardManagerUpdateRuleActivity_ViewBinding(MyCardManagerUpdateRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCardManagerUpdateRuleActivity_ViewBinding(final MyCardManagerUpdateRuleActivity target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is missing from the tree or the view has another
    // type. The quoted text names the field in that error.
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_valid_code, "field 'tvGetValidCode' and method 'onViewClicked'");
    target.tvGetValidCode = Utils.castView(view, R.id.tv_get_valid_code, "field 'tvGetValidCode'", TextView.class);
    view7f0903f9 = view;
    // `DebouncingOnClickListener` drops repeat clicks that arrive in quick succession, so one tap
    // sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etValidCode = Utils.findRequiredViewAsType(source, R.id.et_valid_code, "field 'etValidCode'", EditText.class);
    target.rbValidPassword = Utils.findRequiredViewAsType(source, R.id.rb_valid_password, "field 'rbValidPassword'", DrawableCenterRadioButton.class);
    target.rbValidCode = Utils.findRequiredViewAsType(source, R.id.rb_valid_code, "field 'rbValidCode'", DrawableCenterRadioButton.class);
    target.rbValidNone = Utils.findRequiredViewAsType(source, R.id.rb_valid_none, "field 'rbValidNone'", DrawableCenterRadioButton.class);
    target.rgValidMethod = Utils.findRequiredViewAsType(source, R.id.rg_valid_method, "field 'rgValidMethod'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f09009b = view;
    // Submit uses the same `onViewClicked` entry point, which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCardManagerUpdateRuleActivity target = this.target;
    // A second `unbind` call hits this check because the first call set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNum = null;
    target.tvGetValidCode = null;
    target.etValidCode = null;
    target.rbValidPassword = null;
    target.rbValidCode = null;
    target.rbValidNone = null;
    target.rgValidMethod = null;
    target.btnSubmit = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
