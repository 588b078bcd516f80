/*
 * Connects the card-manager activity to its layout. Each required view is looked up in the source
 * view, cast and stored in the activity's fields. The four tappable views (card picker row,
 * start-date row, activate and update-rule buttons) all call onViewClicked with the tapped view.
 * Those four views are also kept here so unbind can remove their listeners after clearing every
 * field; unbind can run once per binding.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;
import com.evtevio.guofang.viewcommon.radiobutton.DrawableCenterRadioButton;

public class MyCardManagerActivity_ViewBinding implements Unbinder {
  private MyCardManagerActivity target;

  private View view7f090219;

  private View view7f090215;

  private View view7f090077;

  private View view7f09009e;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before binding.
   */
  public MyCardManagerActivity_ViewBinding(MyCardManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCardManagerActivity_ViewBinding(final MyCardManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the layout
    // or the view has another type.
    target.tvUnActiveCardNum = Utils.findRequiredViewAsType(source, R.id.tv_un_active_card_num, "field 'tvUnActiveCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_un_active_card, "field 'llSelectUnActiveCard' and method 'onViewClicked'");
    target.llSelectUnActiveCard = Utils.castView(view, R.id.ll_select_un_active_card, "field 'llSelectUnActiveCard'", LinearLayout.class);
    view7f090219 = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled. It passes the tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_begin_date, "field 'llSelectBeginDate' and method 'onViewClicked'");
    target.llSelectBeginDate = Utils.castView(view, R.id.ll_select_begin_date, "field 'llSelectBeginDate'", LinearLayout.class);
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbValidPassword = Utils.findRequiredViewAsType(source, R.id.rb_valid_password, "field 'rbValidPassword'", DrawableCenterRadioButton.class);
    target.rbValidCode = Utils.findRequiredViewAsType(source, R.id.rb_valid_code, "field 'rbValidCode'", DrawableCenterRadioButton.class);
    target.rbValidNone = Utils.findRequiredViewAsType(source, R.id.rb_valid_none, "field 'rbValidNone'", DrawableCenterRadioButton.class);
    target.rgValidMethod = Utils.findRequiredViewAsType(source, R.id.rg_valid_method, "field 'rgValidMethod'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_active, "field 'btnActive' and method 'onViewClicked'");
    target.btnActive = Utils.castView(view, R.id.btn_active, "field 'btnActive'", Button.class);
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_rule, "field 'btnUpdateRule' and method 'onViewClicked'");
    target.btnUpdateRule = Utils.castView(view, R.id.btn_update_rule, "field 'btnUpdateRule'", Button.class);
    view7f09009e = view;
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
    MyCardManagerActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnActiveCardNum = null;
    target.llSelectUnActiveCard = null;
    target.tvCardType = null;
    target.tvValidTime = null;
    target.tvBeginDate = null;
    target.llSelectBeginDate = null;
    target.rbValidPassword = null;
    target.rbValidCode = null;
    target.rbValidNone = null;
    target.rgValidMethod = null;
    target.btnActive = null;
    target.btnUpdateRule = null;
    target.rvList = null;

    // The listeners are removed through the views kept here, since the activity's fields were
    // already set to null above.
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
  }
}
