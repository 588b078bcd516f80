/*
 * Binds the views of a result-list screen, including a SmartRefreshLayout, a RecyclerView and
 * several text views, into DistinguishResultListActivity. Six views send clicks to its single
 * onViewClicked method. Four of those clickable views are also stored in activity fields. The two
 * image ids are bound only for their clicks and never become activity fields. unbind nulls the
 * eight activity fields, then removes all six listeners through the views saved here. Call it at
 * most once.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistinguishResultListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind checks it to reject a repeated call.
   */
  private DistinguishResultListActivity target;

  private View tvSwitchViewClickView;

  private View tvAModelClickView;

  private View tvMixModelClickView;

  private View tvSortTypeMoreClickView;

  /**
   * This field and the next one are the only references this binding keeps to the two image views,
   * because the activity has no fields for them.
   */
  private View wechaCircleOfFriendClickView;

  private View wechaFriendClickView;

  public DistinguishResultListActivity_ViewBinding(DistinguishResultListActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public DistinguishResultListActivity_ViewBinding(final DistinguishResultListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched untyped first so the same reference can be cast into the
    // field, saved here and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_switch_view, "field 'tvSwitchView' and method 'onViewClicked'");
    target.tvSwitchView = Utils.castView(view, R.id.tv_switch_view, "field 'tvSwitchView'", TextView.class);
    tvSwitchViewClickView = view;
    // The listener is debounced: a click that arrives before the main thread re-enables dispatch
    // after the last debounced click is ignored, so quick repeat taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked receives only the view, so it has to tell these six sources apart by id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_a_model, "field 'tvAModel' and method 'onViewClicked'");
    target.tvAModel = Utils.castView(view, R.id.tv_a_model, "field 'tvAModel'", TextView.class);
    tvAModelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mix_model, "field 'tvMixModel' and method 'onViewClicked'");
    target.tvMixModel = Utils.castView(view, R.id.tv_mix_model, "field 'tvMixModel'", TextView.class);
    tvMixModelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_type_more, "field 'tvSortTypeMore' and method 'onViewClicked'");
    target.tvSortTypeMore = Utils.castView(view, R.id.tv_sort_type_more, "field 'tvSortTypeMore'", TextView.class);
    tvSortTypeMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The refresh layout, list and both text views are bound without listeners here. Refresh and
    // list events have to be wired by the activity.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMenuRight = Utils.findRequiredViewAsType(source, R.id.tv_menu_right, "field 'tvMenuRight'", TextView.class);
    // The description mentions only the method because no field is assigned. If this id is
    // missing, the error still names onViewClicked as the binding that needed it.
    view = Utils.findRequiredView(source, R.id.iv_wecha_circle_of_friend, "method 'onViewClicked'");
    wechaCircleOfFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wecha_friend, "method 'onViewClicked'");
    wechaFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DistinguishResultListActivity target = this.target;
    // This throws before any cleanup, so a second unbind changes nothing and fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only eight fields are nulled because the two image views were never assigned to the
    // activity.
    target.tvSwitchView = null;
    target.tvAModel = null;
    target.tvMixModel = null;
    target.tvSortTypeMore = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.tvCount = null;
    target.tvMenuRight = null;

    tvSwitchViewClickView.setOnClickListener(null);
    tvSwitchViewClickView = null;
    tvAModelClickView.setOnClickListener(null);
    tvAModelClickView = null;
    tvMixModelClickView.setOnClickListener(null);
    tvMixModelClickView = null;
    tvSortTypeMoreClickView.setOnClickListener(null);
    tvSortTypeMoreClickView = null;
    // The image views can only be reached through these saved fields, so this is the only place
    // their listeners are removed.
    wechaCircleOfFriendClickView.setOnClickListener(null);
    wechaCircleOfFriendClickView = null;
    wechaFriendClickView.setOnClickListener(null);
    wechaFriendClickView = null;
  }
}
