/*
 * Connects MyLogActivity's view fields to the layout and routes clicks on the begin-date, end-date
 * and search views to onViewClicked. The one-argument constructor looks views up in the activity's
 * decor view, and each required lookup names the field it fills. The three clickable views are
 * kept so unbind can remove their listeners. unbind clears every field and throws on a second
 * call.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLogActivity_ViewBinding implements Unbinder {
  private MyLogActivity target;

  /**
   * Clickable views held only so unbind can detach their listeners.
   */
  private View view7f0901e4;

  private View view7f0901f1;

  private View view7f090097;

  public MyLogActivity_ViewBinding(MyLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLogActivity_ViewBinding(final MyLogActivity target, View source) {
    this.target = target;

    View view;
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_begin_date, "field 'llBeginDate' and method 'onViewClicked'");
    target.llBeginDate = Utils.castView(view, R.id.ll_begin_date, "field 'llBeginDate'", LinearLayout.class);
    view7f0901e4 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onViewClicked'");
    target.llEndDate = Utils.castView(view, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyLogActivity target = this.target;
    // A second unbind call throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeginDate = null;
    target.llBeginDate = null;
    target.tvEndDate = null;
    target.llEndDate = null;
    target.btnSearch = null;
    target.rvList = null;
    target.refreshLayout = null;

    // Listeners are removed so these views no longer reach the activity through them.
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
  }
}
