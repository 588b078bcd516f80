/*
 * Connects ImgPartitionPreviewActivity's fields and button clicks to views in its layout, and
 * undoes that in unbind. The constructor looks up each required view, stores it in the activity's
 * field, and routes the delete, reset and finish clicks to onViewClicked. It keeps the button
 * views in its own fields so that unbind can detach their listeners.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class ImgPartitionPreviewActivity_ViewBinding implements Unbinder {
  private ImgPartitionPreviewActivity target;

  private View view7f090083;

  private View view7f090093;

  private View view7f09008a;

  public ImgPartitionPreviewActivity_ViewBinding(ImgPartitionPreviewActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ImgPartitionPreviewActivity_ViewBinding(final ImgPartitionPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the ID is absent from the
    // view tree.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view7f090083 = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the main thread,
    // so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ImgPartitionPreviewActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.btnDelete = null;
    target.btnReset = null;
    target.btnFinish = null;

    // Removing the listeners drops their references to the activity.
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
  }
}
