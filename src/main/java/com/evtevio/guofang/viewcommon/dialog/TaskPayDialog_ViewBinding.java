/*
 * ButterKnife binder for TaskPayDialog. It looks up the title, status, input, confirm and cancel
 * views under the source view. It routes status, confirm and cancel taps to the dialog's single
 * onViewClicked through debouncing listeners. unbind nulls the five fields, detaches the three
 * listeners and throws on a repeated call.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class TaskPayDialog_ViewBinding implements Unbinder {
  private TaskPayDialog target;

  /**
   * Holds the status view so its listener can be removed in unbind after the dialog's field is
   * cleared.
   */
  private View view2131297236;

  /**
   * Holds the cancel view for the same listener removal in unbind.
   */
  private View view2131297219;

  /**
   * Holds the confirm view for the same listener removal in unbind.
   */
  private View view2131297370;

  public TaskPayDialog_ViewBinding(TaskPayDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public TaskPayDialog_ViewBinding(final TaskPayDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The status view is both a bound field and a click source. Attaching its listener makes it
    // clickable, which the dialog's initView may switch off afterward.
    view = Utils.findRequiredView(source, R.id.tv_code_status, "field 'tvCodeStatus' and method 'onViewClicked'");
    target.tvCodeStatus = Utils.castView(view, R.id.tv_code_status, "field 'tvCodeStatus'", TextView.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input field gets no listener. Its text is read only when confirm is tapped.
    target.etCodeValue = Utils.findRequiredViewAsType(source, R.id.et_code_value, "field 'etCodeValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    TaskPayDialog target = this.target;
    // The target is cleared just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCodeStatus = null;
    target.etCodeValue = null;
    target.tvSure = null;
    target.tvCancel = null;

    // Listeners are detached through the held views because the dialog's matching fields were
    // nulled just above.
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
  }
}
