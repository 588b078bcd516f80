/*
 * Binds SearchResultListActivityTest to its layout. The constructor finds nine views by id under a
 * root view, assigns them to the activity, and attaches click listeners to seven views, all
 * forwarding to the activity's onViewClicked. The seven are five of those fields plus two share
 * buttons that have no field. The refresh layout, the RecyclerView, the count label and the right
 * menu label are assigned without listeners. A missing id or wrong view type stops construction
 * with an exception naming the field, and unbind clears the nine fields and seven listeners and
 * throws if called a second time.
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

public class SearchResultListActivityTest_ViewBinding implements Unbinder {
  private SearchResultListActivityTest target;

  /**
   * One handle per clickable view, kept only so unbind can detach its listener.
   */
  private View tvSwitchViewView;
  private View tvAModelView;
  private View tvMixModelView;
  private View tvSortTypeMoreView;
  private View tvFilterView;
  private View circleOfFriendView;
  private View friendView;

  public SearchResultListActivityTest_ViewBinding(SearchResultListActivityTest target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultListActivityTest_ViewBinding(final SearchResultListActivityTest target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_switch_view, "field 'tvSwitchView' and method 'onViewClicked'");
    target.tvSwitchView = Utils.castView(view, R.id.tv_switch_view, "field 'tvSwitchView'", TextView.class);
    tvSwitchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_a_model, "field 'tvAModel' and method 'onViewClicked'");
    target.tvAModel = Utils.castView(view, R.id.tv_a_model, "field 'tvAModel'", TextView.class);
    tvAModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mix_model, "field 'tvMixModel' and method 'onViewClicked'");
    target.tvMixModel = Utils.castView(view, R.id.tv_mix_model, "field 'tvMixModel'", TextView.class);
    tvMixModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_type_more, "field 'tvSortTypeMore' and method 'onViewClicked'");
    target.tvSortTypeMore = Utils.castView(view, R.id.tv_sort_type_more, "field 'tvSortTypeMore'", TextView.class);
    tvSortTypeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout must be a SmartRefreshLayout and rvList an androidx RecyclerView in the
    // layout, otherwise the cast check throws during construction.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMenuRight = Utils.findRequiredViewAsType(source, R.id.tv_menu_right, "field 'tvMenuRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both share buttons are looked up only for their click, so the error description names just
    // the method, because no field depends on them.
    view = Utils.findRequiredView(source, R.id.iv_wecha_circle_of_friend, "method 'onViewClicked'");
    circleOfFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wecha_friend, "method 'onViewClicked'");
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultListActivityTest target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Setting target to null before clearing anything makes the check above reject a second call.
    this.target = null;

    target.tvSwitchView = null;
    target.tvAModel = null;
    target.tvMixModel = null;
    target.tvSortTypeMore = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.tvCount = null;
    target.tvMenuRight = null;
    target.tvFilter = null;

    // All seven listeners are removed because each anonymous listener holds the activity through
    // the captured target.
    tvSwitchViewView.setOnClickListener(null);
    tvSwitchViewView = null;
    tvAModelView.setOnClickListener(null);
    tvAModelView = null;
    tvMixModelView.setOnClickListener(null);
    tvMixModelView = null;
    tvSortTypeMoreView.setOnClickListener(null);
    tvSortTypeMoreView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    circleOfFriendView.setOnClickListener(null);
    circleOfFriendView = null;
    friendView.setOnClickListener(null);
    friendView = null;
  }
}
