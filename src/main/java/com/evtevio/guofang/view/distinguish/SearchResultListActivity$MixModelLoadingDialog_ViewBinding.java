/*
 * Binds the mix-model loading dialog's five check boxes, five text views and commit button to its
 * fields, and sends clicks on the commit and cancel buttons to the dialog's onViewClicked. The
 * one-argument constructor searches the dialog window's decor view, so the dialog's content view
 * must already be set. The two-argument constructor does the lookups and keeps both clickable
 * views so unbind can detach their listeners. unbind may run only once: it clears the target's
 * fields and the listeners, and a second call throws IllegalStateException.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class SearchResultListActivity$MixModelLoadingDialog_ViewBinding implements Unbinder {
  private SearchResultListActivity.MixModelLoadingDialog target;

  private View view2131296389;

  private View view2131296388;

  public SearchResultListActivity$MixModelLoadingDialog_ViewBinding(SearchResultListActivity.MixModelLoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultListActivity$MixModelLoadingDialog_ViewBinding(final SearchResultListActivity.MixModelLoadingDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is absent or the
    // view has another type, so a layout change fails at bind time rather than later.
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb4'", CheckBox.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'cb5'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_commit, "field 'btnDialogCommit' and method 'onViewClicked'");
    target.btnDialogCommit = Utils.castView(view, R.id.btn_dialog_commit, "field 'btnDialogCommit'", Button.class);
    view2131296389 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel button has no field on the dialog; its view is kept only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onViewClicked'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultListActivity.MixModelLoadingDialog target = this.target;
    // Clearing this.target before the fields makes a repeated unbind hit this guard instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.btnDialogCommit = null;

    // Removing the listeners drops the anonymous listeners, which capture the dialog, from the
    // views.
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}
