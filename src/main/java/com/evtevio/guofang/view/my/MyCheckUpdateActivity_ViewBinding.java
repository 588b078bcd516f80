/*
 * Connects MyCheckUpdateActivity's annotated fields and click handler to views in its layout and
 * undoes that on unbind. It must run after the layout is set, since each view is looked up by id
 * and a missing or wrongly typed one fails at once.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MyCheckUpdateActivity_ViewBinding implements Unbinder {
  private MyCheckUpdateActivity target;

  private View btnCheckUpdateView;

  public MyCheckUpdateActivity_ViewBinding(MyCheckUpdateActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyCheckUpdateActivity_ViewBinding(final MyCheckUpdateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_check_update, "field 'BtnCheckUpdate' and method 'onClick'");
    target.BtnCheckUpdate = Utils.castView(view, R.id.btn_check_update, "field 'BtnCheckUpdate'", Button.class);
    // Kept so unbind can detach the click listener after the target's fields are cleared.
    btnCheckUpdateView = view;
    // The debouncing listener drops repeat taps that arrive before it re-arms on the main thread,
    // so a quick double tap sends one update check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.TvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'TvVersion'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCheckUpdateActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BtnCheckUpdate = null;
    target.TvVersion = null;
    target.rvList = null;

    btnCheckUpdateView.setOnClickListener(null);
    btnCheckUpdateView = null;
  }
}
