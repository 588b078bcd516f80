/*
 * Binds the product detail activity's summary text, list and right-menu text views, and sends taps
 * on the two share icons to the activity's onViewClicked. The one-argument constructor looks views
 * up under the window's decor view, while the two-argument one takes any root. unbind may run only
 * once: it clears the activity's view fields and detaches both click listeners.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class ProductDetailServiceAvtivity_ViewBinding implements Unbinder {
  private ProductDetailServiceAvtivity target;

  /**
   * Kept only so unbind can detach its click listener, since the activity has no field for this
   * icon.
   */
  private View viewWechaCircleOfFriend;

  private View viewWechaFriend;

  @UiThread
  public ProductDetailServiceAvtivity_ViewBinding(ProductDetailServiceAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailServiceAvtivity_ViewBinding(final ProductDetailServiceAvtivity target,
      View source) {
    this.target = target;

    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvMenuRight = Utils.findRequiredViewAsType(source, R.id.tv_menu_right, "field 'tvMenuRight'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_wecha_circle_of_friend, "method 'onViewClicked'");
    viewWechaCircleOfFriend = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wecha_friend, "method 'onViewClicked'");
    viewWechaFriend = view;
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
    ProductDetailServiceAvtivity target = this.target;
    // A second unbind call fails here instead of reaching views and listeners that the first call
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSummary = null;
    target.rvList = null;
    target.tvMenuRight = null;

    viewWechaCircleOfFriend.setOnClickListener(null);
    viewWechaCircleOfFriend = null;
    viewWechaFriend.setOnClickListener(null);
    viewWechaFriend = null;
  }
}
