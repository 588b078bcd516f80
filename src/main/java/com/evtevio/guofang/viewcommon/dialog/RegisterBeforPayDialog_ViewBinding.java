/*
 * ButterKnife binder for RegisterBeforPayDialog. It only looks up the confirm and cancel views and
 * attaches no listeners, because the dialog sets its own. unbind nulls the two fields and throws
 * on a second call.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class RegisterBeforPayDialog_ViewBinding implements Unbinder {
  private RegisterBeforPayDialog target;

  public RegisterBeforPayDialog_ViewBinding(RegisterBeforPayDialog target) {
    // Searches from the dialog window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterBeforPayDialog_ViewBinding(RegisterBeforPayDialog target, View source) {
    this.target = target;

    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterBeforPayDialog target = this.target;
    // The target is nulled below, so repeating unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
    target.tvCancel = null;
  }
}
