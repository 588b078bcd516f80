/*
 * Binds the product group fragment's type and group selectors, search and submit buttons, and
 * list. Taps on the four clickable views go to the fragment's single onViewClicked, which switches
 * on the view id. Each clickable view is looked up once, cast into its field, and also held here
 * so unbind can detach its listener. unbind then nulls the fragment's fields and may be called
 * only once.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class ProductGroupFragment_ViewBinding implements Unbinder {
  private ProductGroupFragment target;

  private View viewTvSelectType;

  private View viewTvSelectGroup;

  private View viewBtnSearch;

  private View viewBtnSubmit;

  @UiThread
  public ProductGroupFragment_ViewBinding(final ProductGroupFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onViewClicked'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    viewTvSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_group, "field 'tvSelectGroup' and method 'onViewClicked'");
    target.tvSelectGroup = Utils.castView(view, R.id.tv_select_group, "field 'tvSelectGroup'", TextView.class);
    viewTvSelectGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is not clickable, so it is bound by type alone and needs no stored view.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductGroupFragment target = this.target;
    // Rejects a second unbind, since every reference below is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectType = null;
    target.tvSelectGroup = null;
    target.btnSearch = null;
    target.rvList = null;
    target.btnSubmit = null;

    // Clearing the listeners drops the anonymous listeners' hold on the fragment.
    viewTvSelectType.setOnClickListener(null);
    viewTvSelectType = null;
    viewTvSelectGroup.setOnClickListener(null);
    viewTvSelectGroup = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
