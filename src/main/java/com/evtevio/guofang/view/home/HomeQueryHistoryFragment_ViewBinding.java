/*
 * Connects HomeQueryHistoryFragment to its layout: the constructor finds the list and refresh
 * views in source and assigns them to the fragment's fields, failing with the field name if either
 * is missing or of the wrong type, and unbind clears them.
 */
package com.evtevio.guofang.view.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeQueryHistoryFragment_ViewBinding implements Unbinder {
  private HomeQueryHistoryFragment target;

  public HomeQueryHistoryFragment_ViewBinding(HomeQueryHistoryFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeQueryHistoryFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
