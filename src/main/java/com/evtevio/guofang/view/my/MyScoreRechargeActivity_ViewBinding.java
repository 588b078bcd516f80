/*
 * Connects MyScoreRechargeActivity's view fields to the views in its layout and routes clicks on
 * four of them to onViewClicked, then undoes it all in unbind. The constructor looks up each view
 * by id under a root, stores it on the activity, and keeps the four clickable views in its own
 * fields so unbind can detach their listeners; unbind may run only once.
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

public class MyScoreRechargeActivity_ViewBinding implements Unbinder {
  private MyScoreRechargeActivity target;

  private View readClauseClickView;

  private View setAddressClickView;

  private View submitClickView;

  private View exchangeRulesClickView;

  /**
   * Searches the window's decor view, so the activity's layout must be set before this constructor
   * runs.
   */
  public MyScoreRechargeActivity_ViewBinding(MyScoreRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyScoreRechargeActivity_ViewBinding(final MyScoreRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // A missing id or a view of another type fails here with an error whose text names the field
    // and method, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_read_clause, "field 'tvReadClause' and method 'onViewClicked'");
    target.tvReadClause = Utils.castView(view, R.id.tv_read_clause, "field 'tvReadClause'", TextView.class);
    readClauseClickView = view;
    // Every listener calls the same onViewClicked, which branches on the view id; the debouncing
    // wrapper ignores a repeat click on any bound view that arrives before the main thread has run
    // the re-enable step posted by the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_address, "field 'tvSetAddress' and method 'onViewClicked'");
    target.tvSetAddress = Utils.castView(view, R.id.tv_set_address, "field 'tvSetAddress'", TextView.class);
    setAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_rules, "field 'tvExchangeRules' and method 'onViewClicked'");
    target.tvExchangeRules = Utils.castView(view, R.id.tv_exchange_rules, "field 'tvExchangeRules'", TextView.class);
    exchangeRulesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNowScoreTip = Utils.findRequiredViewAsType(source, R.id.tv_now_score_tip, "field 'tvNowScoreTip'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyScoreRechargeActivity target = this.target;
    // A second unbind fails here, so nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.rvList = null;
    target.tvReadClause = null;
    target.tvSetAddress = null;
    target.btnSubmit = null;
    target.tvExchangeRules = null;
    target.tvNowScoreTip = null;
    target.llCard = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    readClauseClickView.setOnClickListener(null);
    readClauseClickView = null;
    setAddressClickView.setOnClickListener(null);
    setAddressClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    exchangeRulesClickView.setOnClickListener(null);
    exchangeRulesClickView = null;
  }
}
