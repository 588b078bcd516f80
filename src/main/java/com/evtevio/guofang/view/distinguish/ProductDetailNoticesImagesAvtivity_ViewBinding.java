/*
 * Wires the notices activity's view fields to views found under a source view, and routes clicks
 * on both arrows and both share buttons to onViewClicked. The constructor looks up each required
 * view once and fails through Utils if an id is absent. It keeps each clickable view in a field so
 * that unbind can later detach its listener. unbind clears the activity's fields and the
 * listeners, and it works only once.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;
import com.evtevio.guofang.viewcommon.activity.PinchImageView;

public class ProductDetailNoticesImagesAvtivity_ViewBinding implements Unbinder {
  private ProductDetailNoticesImagesAvtivity target;

  private View view7f0901bd;

  private View view7f0901be;

  private View view7f0901c1;

  private View view7f0901c2;

  public ProductDetailNoticesImagesAvtivity_ViewBinding(
      ProductDetailNoticesImagesAvtivity target) {
    // With only the activity given, views are searched from the window's decor view, so the
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailNoticesImagesAvtivity_ViewBinding(
      final ProductDetailNoticesImagesAvtivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The description names both the field and the handler, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_turn_left, "field 'ivTurnLeft' and method 'onViewClicked'");
    target.ivTurnLeft = Utils.castView(view, R.id.iv_turn_left, "field 'ivTurnLeft'", ImageView.class);
    // Kept only so that unbind can remove this click listener.
    view7f0901bd = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one already handled,
    // so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.piv = Utils.findRequiredViewAsType(source, R.id.piv, "field 'piv'", PinchImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_turn_right, "field 'ivTurnRight' and method 'onViewClicked'");
    target.ivTurnRight = Utils.castView(view, R.id.iv_turn_right, "field 'ivTurnRight'", ImageView.class);
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMenuRight = Utils.findRequiredViewAsType(source, R.id.tv_menu_right, "field 'tvMenuRight'", TextView.class);
    // The share buttons have no field in the activity, so only the click handler is wired here.
    view = Utils.findRequiredView(source, R.id.iv_wecha_circle_of_friend, "method 'onViewClicked'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wecha_friend, "method 'onViewClicked'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailNoticesImagesAvtivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivTurnLeft = null;
    target.piv = null;
    target.ivTurnRight = null;
    target.tvMenuRight = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbinding.
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
  }
}
