/*
 * Wires MyOrderActivity's views. Each field is looked up by id under a root view, and the five
 * clickable views also get a listener that forwards to onViewClicked. Those five views are kept
 * here so unbind can remove their listeners after clearing the activity's fields. unbind may run
 * only once; a second call throws IllegalStateException.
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

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View llBeginDateView;
  private View llEndDateView;
  private View btnSearchView;
  private View tvUnPayView;
  private View tvHasPayView;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view, so views are
    // found only once the activity's layout is in its window.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.ll_begin_date, "field 'llBeginDate' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and fails with the field description if
    // the type differs.
    target.llBeginDate = Utils.castView(view, R.id.ll_begin_date, "field 'llBeginDate'", LinearLayout.class);
    llBeginDateView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onViewClicked'");
    target.llEndDate = Utils.castView(view, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    llEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_un_pay, "field 'tvUnPay' and method 'onViewClicked'");
    target.tvUnPay = Utils.castView(view, R.id.tv_un_pay, "field 'tvUnPay'", TextView.class);
    tvUnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_has_pay, "field 'tvHasPay' and method 'onViewClicked'");
    target.tvHasPay = Utils.castView(view, R.id.tv_has_pay, "field 'tvHasPay'", TextView.class);
    tvHasPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as used, which is what the check above detects on a repeat
    // call.
    this.target = null;

    target.tvBeginDate = null;
    target.llBeginDate = null;
    target.tvEndDate = null;
    target.llEndDate = null;
    target.btnSearch = null;
    target.tvUnPay = null;
    target.tvHasPay = null;
    target.rvList = null;

    // Removing the listeners drops their captured reference to the activity, since each one calls
    // target.onViewClicked.
    llBeginDateView.setOnClickListener(null);
    llBeginDateView = null;
    llEndDateView.setOnClickListener(null);
    llEndDateView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    tvUnPayView.setOnClickListener(null);
    tvUnPayView = null;
    tvHasPayView.setOnClickListener(null);
    tvHasPayView = null;
  }
}
