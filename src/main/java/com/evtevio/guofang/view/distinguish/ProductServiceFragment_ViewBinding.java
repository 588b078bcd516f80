/*
 * Connects ProductServiceFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the matching fragment field and gives the three buttons debounced click
 * listeners. All three listeners forward to onViewClicked, which tells the buttons apart by view
 * id. unbind reverses this by nulling the fragment's fields and detaching the listeners, and it
 * can run only once.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class ProductServiceFragment_ViewBinding implements Unbinder {
  private ProductServiceFragment target;

  /**
   * The buttons are kept here as well as on the fragment, so unbind can still detach their
   * listeners after clearing the fragment's fields.
   */
  private View btnSubmitView;
  private View btnSearchView;
  private View btnSelectAllView;

  public ProductServiceFragment_ViewBinding(final ProductServiceFragment target, View source) {
    this.target = target;

    // The required lookups throw an exception naming the field if the layout lacks that id or the
    // view has another type, so the layout must define all eight views.
    target.rbType = Utils.findRequiredViewAsType(source, R.id.rb_type, "field 'rbType'", RadioButton.class);
    target.rbGroup = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'rbGroup'", RadioButton.class);
    target.rgTypeSelect = Utils.findRequiredViewAsType(source, R.id.rg_type_select, "field 'rgTypeSelect'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on submit is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchValue = Utils.findRequiredViewAsType(source, R.id.et_search_value, "field 'etSearchValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'btnSelectAll' and method 'onViewClicked'");
    target.btnSelectAll = Utils.castView(view, R.id.btn_select_all, "field 'btnSelectAll'", Button.class);
    btnSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductServiceFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbType = null;
    target.rbGroup = null;
    target.rgTypeSelect = null;
    target.btnSubmit = null;
    target.etSearchValue = null;
    target.btnSearch = null;
    target.btnSelectAll = null;
    target.rvList = null;

    // Each listener captures the fragment, so removing it drops the views' hold on the fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnSelectAllView.setOnClickListener(null);
    btnSelectAllView = null;
  }
}
