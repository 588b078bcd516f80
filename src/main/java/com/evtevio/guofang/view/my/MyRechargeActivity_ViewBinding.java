/*
 * Connects MyRechargeActivity's bound fields and its onViewClicked handler to the inflated layout.
 * The constructor finds each view by id, casts it to the field's type, and stores it in the
 * activity. It also gives four clickable views listeners that forward to onViewClicked, and keeps
 * those four views so unbind can remove the listeners later. unbind undoes all of this and works
 * only once.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MyRechargeActivity_ViewBinding implements Unbinder {
  private MyRechargeActivity target;

  private View view2131296792;

  private View view2131297329;

  private View view2131297347;

  private View view2131296411;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public MyRechargeActivity_ViewBinding(MyRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRechargeActivity_ViewBinding(final MyRechargeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the id is missing, rather than
    // leaving the field null.
    target.tvMoneyName = Utils.findRequiredViewAsType(source, R.id.tv_money_name, "field 'tvMoneyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_pay_type, "field 'llSelectPayType' and method 'onViewClicked'");
    target.llSelectPayType = Utils.castView(view, R.id.ll_select_pay_type, "field 'llSelectPayType'", LinearLayout.class);
    view2131296792 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier bound click is still
    // pending, so a quick double tap on submit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rbReceiveClause = Utils.findRequiredViewAsType(source, R.id.rb_receive_clause, "field 'rbReceiveClause'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_read_clause, "field 'tvReadClause' and method 'onViewClicked'");
    target.tvReadClause = Utils.castView(view, R.id.tv_read_clause, "field 'tvReadClause'", TextView.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_address, "field 'tvSetAddress' and method 'onViewClicked'");
    target.tvSetAddress = Utils.castView(view, R.id.tv_set_address, "field 'tvSetAddress'", TextView.class);
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRechargeActivity target = this.target;
    // Clearing target first means a second unbind throws instead of working on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoneyName = null;
    target.llSelectPayType = null;
    target.rvList = null;
    target.rbReceiveClause = null;
    target.tvReadClause = null;
    target.tvSetAddress = null;
    target.btnSubmit = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners after unbind.
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
