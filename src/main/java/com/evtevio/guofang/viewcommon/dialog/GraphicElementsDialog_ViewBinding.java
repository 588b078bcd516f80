/*
 * ButterKnife binder for GraphicElementsDialog. The constructor finds four required views under
 * the source view and stores them in the dialog's fields. It routes clicks on the choose-code view
 * to the dialog's onViewClicked through a debouncing listener. unbind undoes this once by nulling
 * the fields and detaching that listener, and a second call throws.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class GraphicElementsDialog_ViewBinding implements Unbinder {
  private GraphicElementsDialog target;

  /**
   * Holds the choose-code view so unbind can still remove its click listener after the dialog's
   * own field has been nulled.
   */
  private View view2131297231;

  public GraphicElementsDialog_ViewBinding(GraphicElementsDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GraphicElementsDialog_ViewBinding(final GraphicElementsDialog target, View source) {
    this.target = target;

    View view;
    target.tvWordAndImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_word_and_image_check, "field 'tvWordAndImageCheck'", TextView.class);
    // The description string names both the field and the click method, so a missing view is
    // reported against each of them.
    view = Utils.findRequiredView(source, R.id.tv_chose_code, "field 'tvChoseCode' and method 'onViewClicked'");
    target.tvChoseCode = Utils.castView(view, R.id.tv_chose_code, "field 'tvChoseCode'", TextView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNoneCodeBtn = Utils.findRequiredViewAsType(source, R.id.layout_none_code_btn, "field 'layoutNoneCodeBtn'", LinearLayout.class);
    target.layoutNoneCode = Utils.findRequiredViewAsType(source, R.id.layout_none_code, "field 'layoutNoneCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GraphicElementsDialog target = this.target;
    // The target is nulled just below, so a repeated unbind finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWordAndImageCheck = null;
    target.tvChoseCode = null;
    target.layoutNoneCodeBtn = null;
    target.layoutNoneCode = null;

    view2131297231.setOnClickListener(null);
    view2131297231 = null;
  }
}
