/*
 * Binds the confirm button of the second terms page to its field and sends its clicks to onClick.
 * unbind clears the field and removes the listener, and a second call throws because the target
 * was already cleared.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MySalesAgreement2_ViewBinding implements Unbinder {
  private MySalesAgreement2 target;

  private View btnConfirmView;

  public MySalesAgreement2_ViewBinding(MySalesAgreement2 target) {
    // With an activity alone, its window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public MySalesAgreement2_ViewBinding(final MySalesAgreement2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // Kept so that unbind can remove the listener.
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySalesAgreement2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;

    // Dropping the listener releases the view's reference back to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
