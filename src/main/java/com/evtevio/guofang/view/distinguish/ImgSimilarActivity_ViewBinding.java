/*
 * Connects ImgSimilarActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by ID under a root view and stores it in the matching activity field. It
 * routes clicks on the count row and both buttons to onViewClicked and keeps those three views so
 * unbind can detach their listeners. unbind nulls every bound field and listener and may run only
 * once per binding.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class ImgSimilarActivity_ViewBinding implements Unbinder {
  private ImgSimilarActivity target;

  private View llSimilarNumClick;
  private View btnAddSonClick;
  private View btnReplaceMainClick;

  public ImgSimilarActivity_ViewBinding(ImgSimilarActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ImgSimilarActivity_ViewBinding(final ImgSimilarActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a wrong view type fails at once, with the quoted field name in the error
    // message.
    target.rvPartition = Utils.findRequiredViewAsType(source, R.id.rv_partition, "field 'rvPartition'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_similar_num, "field 'llSimilarNum' and method 'onViewClicked'");
    target.llSimilarNum = Utils.castView(view, R.id.ll_similar_num, "field 'llSimilarNum'", LinearLayout.class);
    llSimilarNumClick = view;
    // The debouncing listener filters repeat taps that arrive before the first one is handled, so
    // a rapid double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view through so onViewClicked can switch on its ID.
        target.onViewClicked(clickedView);
      }
    });
    target.rvSimilar = Utils.findRequiredViewAsType(source, R.id.rv_similar, "field 'rvSimilar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_son, "field 'btnAddSon' and method 'onViewClicked'");
    target.btnAddSon = Utils.castView(view, R.id.btn_add_son, "field 'btnAddSon'", Button.class);
    btnAddSonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replace_main, "field 'btnReplaceMain' and method 'onViewClicked'");
    target.btnReplaceMain = Utils.castView(view, R.id.btn_replace_main, "field 'btnReplaceMain'", Button.class);
    btnReplaceMainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSimilarNum = Utils.findRequiredViewAsType(source, R.id.tv_similar_num, "field 'tvSimilarNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ImgSimilarActivity target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPartition = null;
    target.llSimilarNum = null;
    target.rvSimilar = null;
    target.btnAddSon = null;
    target.btnReplaceMain = null;
    target.tvSimilarNum = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captures through target.
    llSimilarNumClick.setOnClickListener(null);
    llSimilarNumClick = null;
    btnAddSonClick.setOnClickListener(null);
    btnAddSonClick = null;
    btnReplaceMainClick.setOnClickListener(null);
    btnReplaceMainClick = null;
  }
}
