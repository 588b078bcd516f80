/*
 * Binds MyDealProcessActivity's list and refresh layout fields to views in its layout and clears
 * them on unbind; each lookup fails at once if the id is absent or the view has another type.
 */
package com.evtevio.guofang.view.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDealProcessActivity_ViewBinding implements Unbinder {
  private MyDealProcessActivity target;

  public MyDealProcessActivity_ViewBinding(MyDealProcessActivity target) {
    // The window's decor view is the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public MyDealProcessActivity_ViewBinding(MyDealProcessActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyDealProcessActivity target = this.target;
    // Unbinding twice throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
