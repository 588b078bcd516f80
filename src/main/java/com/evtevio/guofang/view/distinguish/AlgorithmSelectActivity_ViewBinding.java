/*
 * Looks up the views of an algorithm-selection screen by resource id, casts each one, and stores
 * it in a field of AlgorithmSelectActivity. It also sends clicks from five of those views to the
 * activity's single onViewClicked method. The constructor does all the lookups and keeps each
 * clickable view in a private field here. unbind undoes the work: it nulls the activity's view
 * fields and removes the stored listeners. Call unbind at most once per instance, because a second
 * call finds target already null and throws.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;
import com.evtevio.guofang.viewcommon.radiobutton.DrawableCenterRadioButton;

public class AlgorithmSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null value here to detect that
   * bindings were already cleared.
   */
  private AlgorithmSelectActivity target;

  /**
   * Kept separately from the activity's field so unbind can still remove the listener after it has
   * nulled target.btnAlgorithmSearch.
   */
  private View btnAlgorithmSearchClickView;

  private View tvFilterDateTypeClickView;

  private View tvFilterDateBeginClickView;

  private View tvFilterDateEndClickView;

  private View btnSubmitClickView;

  public AlgorithmSelectActivity_ViewBinding(AlgorithmSelectActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public AlgorithmSelectActivity_ViewBinding(final AlgorithmSelectActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; it is fetched untyped first so one reference can go to the
    // cast field, the saved click view and the listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // a DrawableCenterRadioButton; the quoted field name appears in the message.
    target.rbQueryMode0 = Utils.findRequiredViewAsType(source, R.id.rb_query_mode_0, "field 'rbQueryMode0'", DrawableCenterRadioButton.class);
    target.rbQueryMode1 = Utils.findRequiredViewAsType(source, R.id.rb_query_mode_1, "field 'rbQueryMode1'", DrawableCenterRadioButton.class);
    target.rbQueryMode2 = Utils.findRequiredViewAsType(source, R.id.rb_query_mode_2, "field 'rbQueryMode2'", DrawableCenterRadioButton.class);
    target.rgQueryMode = Utils.findRequiredViewAsType(source, R.id.rg_query_mode, "field 'rgQueryMode'", RadioGroup.class);
    target.llQueryMode = Utils.findRequiredViewAsType(source, R.id.ll_query_mode, "field 'llQueryMode'", LinearLayout.class);
    target.rbAlgorithm0 = Utils.findRequiredViewAsType(source, R.id.rb_algorithm_0, "field 'rbAlgorithm0'", DrawableCenterRadioButton.class);
    target.rbAlgorithm1 = Utils.findRequiredViewAsType(source, R.id.rb_algorithm_1, "field 'rbAlgorithm1'", DrawableCenterRadioButton.class);
    target.rbAlgorithm2 = Utils.findRequiredViewAsType(source, R.id.rb_algorithm_2, "field 'rbAlgorithm2'", DrawableCenterRadioButton.class);
    target.rbAlgorithm3 = Utils.findRequiredViewAsType(source, R.id.rb_algorithm_3, "field 'rbAlgorithm3'", DrawableCenterRadioButton.class);
    target.rgAlgorithm = Utils.findRequiredViewAsType(source, R.id.rg_algorithm, "field 'rgAlgorithm'", RadioGroup.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.btn_algorithm_search, "field 'btnAlgorithmSearch' and method 'onViewClicked'");
    target.btnAlgorithmSearch = Utils.castView(view, R.id.btn_algorithm_search, "field 'btnAlgorithmSearch'", Button.class);
    btnAlgorithmSearchClickView = view;
    // Clicks are debounced: a click that arrives before the main thread re-enables dispatch after
    // an earlier debounced click is dropped, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Only the clicked view is passed on, so onViewClicked has to branch on its id to tell the
        // search button, the three date fields and submit apart.
        target.onViewClicked(clickedView);
      }
    });
    // The radio buttons and groups get no listener here, so changing a selection does not reach
    // onViewClicked; the activity has to read or observe them itself.
    target.rbFilterState0 = Utils.findRequiredViewAsType(source, R.id.rb_filter_state_0, "field 'rbFilterState0'", DrawableCenterRadioButton.class);
    target.rbFilterState1 = Utils.findRequiredViewAsType(source, R.id.rb_filter_state_1, "field 'rbFilterState1'", DrawableCenterRadioButton.class);
    target.rbFilterState2 = Utils.findRequiredViewAsType(source, R.id.rb_filter_state_2, "field 'rbFilterState2'", DrawableCenterRadioButton.class);
    target.rbFilterState3 = Utils.findRequiredViewAsType(source, R.id.rb_filter_state_3, "field 'rbFilterState3'", DrawableCenterRadioButton.class);
    target.rgFilterState = Utils.findRequiredViewAsType(source, R.id.rg_filter_state, "field 'rgFilterState'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_date_type, "field 'tvFilterDateType' and method 'onViewClicked'");
    target.tvFilterDateType = Utils.castView(view, R.id.tv_filter_date_type, "field 'tvFilterDateType'", TextView.class);
    tvFilterDateTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_date_begin, "field 'tvFilterDateBegin' and method 'onViewClicked'");
    target.tvFilterDateBegin = Utils.castView(view, R.id.tv_filter_date_begin, "field 'tvFilterDateBegin'", TextView.class);
    tvFilterDateBeginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_date_end, "field 'tvFilterDateEnd' and method 'onViewClicked'");
    target.tvFilterDateEnd = Utils.castView(view, R.id.tv_filter_date_end, "field 'tvFilterDateEnd'", TextView.class);
    tvFilterDateEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AlgorithmSelectActivity target = this.target;
    // This guard runs before anything is cleared, so a second unbind throws and leaves no partial
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's fields are nulled; the rest of the method works
    // through the local copy.
    this.target = null;

    target.rbQueryMode0 = null;
    target.rbQueryMode1 = null;
    target.rbQueryMode2 = null;
    target.rgQueryMode = null;
    target.llQueryMode = null;
    target.rbAlgorithm0 = null;
    target.rbAlgorithm1 = null;
    target.rbAlgorithm2 = null;
    target.rbAlgorithm3 = null;
    target.rgAlgorithm = null;
    target.btnAlgorithmSearch = null;
    target.rbFilterState0 = null;
    target.rbFilterState1 = null;
    target.rbFilterState2 = null;
    target.rbFilterState3 = null;
    target.rgFilterState = null;
    target.tvFilterDateType = null;
    target.tvFilterDateBegin = null;
    target.tvFilterDateEnd = null;
    target.btnSubmit = null;

    // The saved click views are used because the matching target fields were nulled just above;
    // without them the listeners could not be detached.
    btnAlgorithmSearchClickView.setOnClickListener(null);
    btnAlgorithmSearchClickView = null;
    tvFilterDateTypeClickView.setOnClickListener(null);
    tvFilterDateTypeClickView = null;
    tvFilterDateBeginClickView.setOnClickListener(null);
    tvFilterDateBeginClickView = null;
    tvFilterDateEndClickView.setOnClickListener(null);
    tvFilterDateEndClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
