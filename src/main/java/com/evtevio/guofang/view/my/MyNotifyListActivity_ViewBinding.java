/*
 * Finds the RecyclerView with id rv_list under the given root, by default the window's decor view,
 * and stores it in the activity's rvList; unbind nulls the field and throws IllegalStateException
 * if called a second time.
 */
package com.evtevio.guofang.view.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MyNotifyListActivity_ViewBinding implements Unbinder {
  private MyNotifyListActivity target;

  public MyNotifyListActivity_ViewBinding(MyNotifyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyNotifyListActivity_ViewBinding(MyNotifyListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyNotifyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
