/*
 * Wires the three clickable views of the purchase choice screen into MyRechargeSelectActivity.
 * Each view is found in the root, cast and stored in its field, and given a listener that forwards
 * to onViewClicked. unbind undoes both steps and may run only once.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MyRechargeSelectActivity_ViewBinding implements Unbinder {
  private MyRechargeSelectActivity target;

  /**
   * Each of these fields keeps a clicked view so unbind can remove its listener after the
   * activity's own fields are cleared.
   */
  private View view2131296380;

  private View view2131296379;

  private View view2131297329;

  public MyRechargeSelectActivity_ViewBinding(MyRechargeSelectActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyRechargeSelectActivity_ViewBinding(final MyRechargeSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // absent from the layout, and castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_buy_card, "field 'btnBuyCard' and method 'onViewClicked'");
    target.btnBuyCard = Utils.castView(view, R.id.btn_buy_card, "field 'btnBuyCard'", Button.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_cards, "field 'btnBuyCards' and method 'onViewClicked'");
    target.btnBuyCards = Utils.castView(view, R.id.btn_buy_cards, "field 'btnBuyCards'", Button.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_clause, "field 'tvReadClause' and method 'onViewClicked'");
    target.tvReadClause = Utils.castView(view, R.id.tv_read_clause, "field 'tvReadClause'", TextView.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRechargeSelectActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBuyCard = null;
    target.btnBuyCards = null;
    target.tvReadClause = null;

    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
  }
}
