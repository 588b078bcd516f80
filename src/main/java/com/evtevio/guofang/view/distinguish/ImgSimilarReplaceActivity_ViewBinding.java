/*
 * Connects ImgSimilarReplaceActivity's image view and submit button to its layout and routes
 * submit clicks to onViewClicked, which takes no view argument. The submit button is kept so
 * unbind can remove its listener. unbind clears the bound fields and throws if it is called a
 * second time.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class ImgSimilarReplaceActivity_ViewBinding implements Unbinder {
  private ImgSimilarReplaceActivity target;

  private View btnSubmitClick;

  public ImgSimilarReplaceActivity_ViewBinding(ImgSimilarReplaceActivity target) {
    // Binds against the decor view, so the content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public ImgSimilarReplaceActivity_ViewBinding(final ImgSimilarReplaceActivity target, View source) {
    this.target = target;

    View view;
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClick = view;
    // Debounced, so a quick double tap on submit calls onViewClicked once and finishes the screen
    // with a single result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImgSimilarReplaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMain = null;
    target.btnSubmit = null;

    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
  }
}
