/*
 * ButterKnife binder for PayWayDialog. It looks up the three radio buttons, the radio group and
 * the confirm and cancel views under the source view. It routes confirm and cancel taps to the
 * dialog's single onViewClicked method through debouncing listeners. unbind nulls every field,
 * detaches both listeners and throws if called again.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;
import com.evtevio.guofang.viewcommon.radiobutton.DrawableCenterRadioButton;

public class PayWayDialog_ViewBinding implements Unbinder {
  private PayWayDialog target;

  /**
   * Holds the cancel view so unbind can remove its listener after the dialog's tvCancel field is
   * cleared.
   */
  private View view2131297219;

  /**
   * Holds the confirm view so unbind can remove its listener after the dialog's tvSure field is
   * cleared.
   */
  private View view2131297370;

  public PayWayDialog_ViewBinding(PayWayDialog target) {
    // Searches from the dialog window's decor view, so the dialog must have its content view set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayWayDialog_ViewBinding(final PayWayDialog target, View source) {
    this.target = target;

    View view;
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_pay_way_alipay, "field 'rbAlipay'", DrawableCenterRadioButton.class);
    target.rbUnderLine = Utils.findRequiredViewAsType(source, R.id.rb_pay_way_under_line, "field 'rbUnderLine'", DrawableCenterRadioButton.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_pay_way_wechat, "field 'rbWechat'", DrawableCenterRadioButton.class);
    target.rgPayWay = Utils.findRequiredViewAsType(source, R.id.rg_pay_way, "field 'rgPayWay'", RadioGroup.class);
    // The same view reference is used both as the tvSure field and as the click source, which is
    // why a plain findRequiredView is followed by castView.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel goes to the same onViewClicked as confirm, and the dialog tells them apart by
    // switching on the view id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayWayDialog target = this.target;
    // Because the target is cleared first, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAlipay = null;
    target.rbUnderLine = null;
    target.rbWechat = null;
    target.rgPayWay = null;
    target.tvSure = null;
    target.tvCancel = null;

    // Listeners are removed from the held views rather than the dialog's fields, because those
    // fields were nulled just above.
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
  }
}
