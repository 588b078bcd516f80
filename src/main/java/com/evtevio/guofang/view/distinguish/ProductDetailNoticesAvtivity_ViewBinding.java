/*
 * Connects ProductDetailNoticesAvtivity to its layout. Three view fields are looked up by id under
 * a root view and stored on the activity, and the two share icons get debouncing listeners that
 * forward to onViewClicked. The icons are kept only so unbind can remove their listeners. unbind
 * also clears the fields and throws if run twice.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class ProductDetailNoticesAvtivity_ViewBinding implements Unbinder {
  private ProductDetailNoticesAvtivity target;

  private View circleOfFriendView;
  private View friendView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public ProductDetailNoticesAvtivity_ViewBinding(ProductDetailNoticesAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailNoticesAvtivity_ViewBinding(final ProductDetailNoticesAvtivity target,
      View source) {
    this.target = target;

    View view;
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvMenuRight = Utils.findRequiredViewAsType(source, R.id.tv_menu_right, "field 'tvMenuRight'", TextView.class);
    // The share icons have no field on the activity; a missing id still fails binding, just as a
    // missing field view does.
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
    ProductDetailNoticesAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSummary = null;
    target.rvList = null;
    target.tvMenuRight = null;

    // Removing the listeners drops the views' references back to the activity.
    circleOfFriendView.setOnClickListener(null);
    circleOfFriendView = null;
    friendView.setOnClickListener(null);
    friendView = null;
  }
}
