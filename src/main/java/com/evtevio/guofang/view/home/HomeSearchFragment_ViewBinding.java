/*
 * Connects HomeSearchFragment to its layout. The constructor finds each required view in source,
 * fails with the field name if it is missing or of the wrong type, and assigns it to the
 * fragment's field. Eight of the views get a debouncing click listener that forwards to the
 * fragment's onViewClicked, and each of these views is also kept in a private field. unbind, which
 * may run once, nulls the fragment's fields, then uses the kept views to remove their listeners.
 */
package com.evtevio.guofang.view.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class HomeSearchFragment_ViewBinding implements Unbinder {
  private HomeSearchFragment target;

  /**
   * These eight fields hold the clickable views so unbind can still reach them after the
   * fragment's own fields are set to null.
   */
  private View view7f0901da;

  private View view7f0901f2;

  private View view7f090093;

  private View view7f09040a;

  private View view7f0901ae;

  private View view7f0903b6;

  private View view7f0901ad;

  private View view7f09009b;

  public HomeSearchFragment_ViewBinding(final HomeSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate steps because the found view is needed both for
    // the typed field and for attaching the listener; the description names both the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_SearchType_select, "field 'llSearchTypeSelect' and method 'onViewClicked'");
    target.llSearchTypeSelect = Utils.castView(view, R.id.ll_SearchType_select, "field 'llSearchTypeSelect'", LinearLayout.class);
    view7f0901da = view;
    // Each listener captures target, so the fragment stays reachable from the view until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same onViewClicked with the clicked view, so the fragment
        // must tell the sources apart by the view itself.
        target.onViewClicked(clicked);
      }
    });
    // Views that only display or take input are assigned with no listener and need no kept field.
    target.tvSearchTypeName = Utils.findRequiredViewAsType(source, R.id.tv_search_type_name, "field 'tvSearchTypeName'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_image_element_select, "field 'llImageElementSelect' and method 'onViewClicked'");
    target.llImageElementSelect = Utils.castView(view, R.id.ll_image_element_select, "field 'llImageElementSelect'", LinearLayout.class);
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mark_select, "field 'tvMarkSelect' and method 'onViewClicked'");
    target.tvMarkSelect = Utils.castView(view, R.id.tv_mark_select, "field 'tvMarkSelect'", TextView.class);
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_is_show_tv_mark_select_value, "field 'ivIsShowTvMarkSelectValue' and method 'onViewClicked'");
    target.ivIsShowTvMarkSelectValue = Utils.castView(view, R.id.iv_is_show_tv_mark_select_value, "field 'ivIsShowTvMarkSelectValue'", ImageView.class);
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound like tvSearchTypeName: a required view with no click handling.
    target.tvMarkSelectValue = Utils.findRequiredViewAsType(source, R.id.tv_mark_select_value, "field 'tvMarkSelectValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_algorithm_select, "field 'tvAlgorithmSelect' and method 'onViewClicked'");
    target.tvAlgorithmSelect = Utils.castView(view, R.id.tv_algorithm_select, "field 'tvAlgorithmSelect'", TextView.class);
    view7f0903b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_is_show_tv_algorithm_select_value, "field 'ivIsShowTvAlgorithmSelectValue' and method 'onViewClicked'");
    target.ivIsShowTvAlgorithmSelectValue = Utils.castView(view, R.id.iv_is_show_tv_algorithm_select_value, "field 'ivIsShowTvAlgorithmSelectValue'", ImageView.class);
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound like tvMarkSelectValue: a required view with no click handling.
    target.tvAlgorithmSelectValue = Utils.findRequiredViewAsType(source, R.id.tv_algorithm_select_value, "field 'tvAlgorithmSelectValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchTypeSelect = null;
    target.tvSearchTypeName = null;
    target.etContent = null;
    target.llImageElementSelect = null;
    target.btnReset = null;
    target.tvMarkSelect = null;
    target.ivIsShowTvMarkSelectValue = null;
    target.tvMarkSelectValue = null;
    target.tvAlgorithmSelect = null;
    target.ivIsShowTvAlgorithmSelectValue = null;
    target.tvAlgorithmSelectValue = null;
    target.btnSubmit = null;

    // Removing the listeners drops the references they hold to the fragment; each kept view is
    // then nulled.
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
