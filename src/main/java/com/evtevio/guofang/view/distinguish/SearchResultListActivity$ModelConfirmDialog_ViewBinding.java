/*
 * Binds ModelConfirmDialog's two result buttons to its fields and sends clicks on both to its
 * onClick, which tells them apart by view id. The views are looked up under the dialog window's
 * decor view, so the content view must be set first. unbind clears the fields and both listeners
 * and throws IllegalStateException if called a second time.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class SearchResultListActivity$ModelConfirmDialog_ViewBinding implements Unbinder {
  private SearchResultListActivity.ModelConfirmDialog target;

  private View view2131296404;

  private View view2131296405;

  public SearchResultListActivity$ModelConfirmDialog_ViewBinding(SearchResultListActivity.ModelConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultListActivity$ModelConfirmDialog_ViewBinding(final SearchResultListActivity.ModelConfirmDialog target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field assignment and the click binding, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_result_b, "field 'btnResultB' and method 'onClick'");
    target.btnResultB = Utils.castView(view, R.id.btn_result_b, "field 'btnResultB'", Button.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_result_mix, "field 'btnResultMix' and method 'onClick'");
    target.btnResultMix = Utils.castView(view, R.id.btn_result_mix, "field 'btnResultMix'", Button.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultListActivity.ModelConfirmDialog target = this.target;
    // this.target is nulled first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnResultB = null;
    target.btnResultMix = null;

    // Detaching listeners releases the anonymous listeners that hold the dialog.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
