/*
 * Wires the secondary-device activity to its layout: it finds the list and the three buttons in a
 * view tree, stores them on the activity, and routes each button's clicks to onViewClicked through
 * a debouncing listener. The button views are also kept here so unbind can detach their listeners.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MyRegisterInfoSecondaryDeviceListActivity_ViewBinding implements Unbinder {
  private MyRegisterInfoSecondaryDeviceListActivity target;

  private View view7f090096;

  private View view7f09007a;

  private View view7f090083;

  public MyRegisterInfoSecondaryDeviceListActivity_ViewBinding(
      MyRegisterInfoSecondaryDeviceListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyRegisterInfoSecondaryDeviceListActivity_ViewBinding(
      final MyRegisterInfoSecondaryDeviceListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this throw, with the quoted field name in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f090096 = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, which keeps one
    // tap from sending a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_authorize, "field 'btnAuthorize' and method 'onViewClicked'");
    target.btnAuthorize = Utils.castView(view, R.id.btn_authorize, "field 'btnAuthorize'", Button.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRegisterInfoSecondaryDeviceListActivity target = this.target;
    // The target is cleared first, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.btnSave = null;
    target.btnAuthorize = null;
    target.btnDelete = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity.
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
  }
}
