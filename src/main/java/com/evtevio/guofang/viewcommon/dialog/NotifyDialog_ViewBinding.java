/*
 * ButterKnife binder for NotifyDialog. It looks up the title, content and close views under the
 * source view and assigns them to the dialog's fields. It sends close taps to the dialog's onClick
 * through a debouncing listener. unbind clears the fields and the listener, and throws if called a
 * second time.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class NotifyDialog_ViewBinding implements Unbinder {
  private NotifyDialog target;

  /**
   * Holds the close button so unbind can detach its listener even after the dialog's btnClose
   * field has been set to null.
   */
  private View view2131296383;

  public NotifyDialog_ViewBinding(NotifyDialog target) {
    // Searches from the dialog window's decor view, so the dialog's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NotifyDialog_ViewBinding(final NotifyDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    view2131296383 = view;
    // The debouncing listener drops taps that arrive too close together, so a fast double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotifyDialog target = this.target;
    // Nulling the target first makes any later unbind call fail here rather than touch fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnClose = null;

    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
