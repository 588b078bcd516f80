/*
 * Binds the process activity's summary text, list and right menu text from a source view, and
 * routes clicks on the two share buttons to onViewClicked. unbind nulls those fields, detaches
 * both listeners, and throws if called a second time.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class ProductDetailProcessAvtivity_ViewBinding implements Unbinder {
  private ProductDetailProcessAvtivity target;

  private View view7f0901c1;

  private View view7f0901c2;

  public ProductDetailProcessAvtivity_ViewBinding(ProductDetailProcessAvtivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailProcessAvtivity_ViewBinding(final ProductDetailProcessAvtivity target,
      View source) {
    this.target = target;

    View view;
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvMenuRight = Utils.findRequiredViewAsType(source, R.id.tv_menu_right, "field 'tvMenuRight'", TextView.class);
    // The share buttons have no field in the activity; the view is kept only so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_wecha_circle_of_friend, "method 'onViewClicked'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wecha_friend, "method 'onViewClicked'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailProcessAvtivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSummary = null;
    target.rvList = null;
    target.tvMenuRight = null;

    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
  }
}
