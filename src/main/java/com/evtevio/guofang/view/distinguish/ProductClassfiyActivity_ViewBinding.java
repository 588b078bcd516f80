/*
 * Looks up the tab strip and the pager by id under a root view and stores them on the activity's
 * fields; unbind clears both and throws if called a second time.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.evtevio.guofang.R;

public class ProductClassfiyActivity_ViewBinding implements Unbinder {
  private ProductClassfiyActivity target;

  public ProductClassfiyActivity_ViewBinding(ProductClassfiyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductClassfiyActivity_ViewBinding(ProductClassfiyActivity target, View source) {
    this.target = target;

    target.ntsTop = Utils.findRequiredViewAsType(source, R.id.nts_top, "field 'ntsTop'", NavigationTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProductClassfiyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntsTop = null;
    target.viewpager = null;
  }
}
