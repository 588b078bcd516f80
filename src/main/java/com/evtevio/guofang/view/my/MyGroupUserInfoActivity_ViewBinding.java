/*
 * Binds MyGroupUserInfoActivity's views: it finds the commit button, the add and reduce icons, the
 * name field and the phone list in a source view, stores them in the activity's fields, and routes
 * clicks on the three controls to onViewClicked. The clickable views are kept so unbind can detach
 * their listeners after nulling the activity's fields.
 */
package com.evtevio.guofang.view.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class MyGroupUserInfoActivity_ViewBinding implements Unbinder {
  private MyGroupUserInfoActivity target;

  private View commitButtonView;

  private View addButtonView;

  private View reduceButtonView;

  public MyGroupUserInfoActivity_ViewBinding(MyGroupUserInfoActivity target) {
    // Uses the window's decor view, so every id must exist in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupUserInfoActivity_ViewBinding(final MyGroupUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing and castView when the type differs; the
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitButtonView = view;
    // All three controls share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onViewClicked'");
    target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    reduceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.etGroupUserName = Utils.findRequiredViewAsType(source, R.id.et_group_user_name, "field 'etGroupUserName'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGroupUserInfoActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
    target.ivAdd = null;
    target.ivReduce = null;
    target.etGroupUserName = null;
    target.rvList = null;

    // Detaching the listeners drops their reference to the activity.
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    reduceButtonView.setOnClickListener(null);
    reduceButtonView = null;
  }
}
