/*
 * Binds QueryContentAddActivity to its layout. It finds five views by id under a root view, stores
 * them in the activity's fields, and sends clicks on the type selector, the image-element button
 * and the submit button to the activity's single onViewClicked method. All lookups happen in the
 * constructor, which throws an exception naming the field if an id is missing or has the wrong
 * view type. unbind undoes this by clearing the activity's fields and the three listeners, and it
 * may run only once per instance.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class QueryContentAddActivity_ViewBinding implements Unbinder {
  private QueryContentAddActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the text field and the linear layout get
   * no listener, so they need no such handle.
   */
  private View tvTypeSelectView;
  private View btnSelectImgElementView;
  private View btnSubmitView;

  public QueryContentAddActivity_ViewBinding(QueryContentAddActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QueryContentAddActivity_ViewBinding(final QueryContentAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_type_select, "field 'tvTypeSelect' and method 'onViewClicked'");
    target.tvTypeSelect = Utils.castView(view, R.id.tv_type_select, "field 'tvTypeSelect'", TextView.class);
    tvTypeSelectView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTypeContent = Utils.findRequiredViewAsType(source, R.id.et_type_content, "field 'etTypeContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_select_img_element, "field 'btnSelectImgElement' and method 'onViewClicked'");
    target.btnSelectImgElement = Utils.castView(view, R.id.btn_select_img_element, "field 'btnSelectImgElement'", Button.class);
    btnSelectImgElementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectImgElement = Utils.findRequiredViewAsType(source, R.id.ll_select_img_element, "field 'llSelectImgElement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueryContentAddActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else means a second unbind fails at the null check above
    // instead of touching views that were already nulled.
    this.target = null;

    target.tvTypeSelect = null;
    target.etTypeContent = null;
    target.btnSelectImgElement = null;
    target.llSelectImgElement = null;
    target.btnSubmit = null;

    tvTypeSelectView.setOnClickListener(null);
    tvTypeSelectView = null;
    btnSelectImgElementView.setOnClickListener(null);
    btnSelectImgElementView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
