/*
 * Connects PictureConfirmActivity's view fields and clicks to its layout. Each view is looked up
 * by id under a root view, cast to the field's type and stored on the target. The four tappable
 * views get debouncing listeners that all forward to onViewClicked. Those views are kept so unbind
 * can detach their listeners; unbind clears every field and may run only once.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class PictureConfirmActivity_ViewBinding implements Unbinder {
  private PictureConfirmActivity target;

  private View tvAlbumView;
  private View tvTakePhotoView;
  private View btnSubmitView;
  private View btnCropView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public PictureConfirmActivity_ViewBinding(PictureConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureConfirmActivity_ViewBinding(final PictureConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout missing
    // any of these views stops binding.
    view = Utils.findRequiredView(source, R.id.tv_album, "field 'tvAlbum' and method 'onViewClicked'");
    target.tvAlbum = Utils.castView(view, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    tvAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onViewClicked'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    tvTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preview image has no click handler, so it is only stored on the target.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_crop, "field 'btnCrop' and method 'onViewClicked'");
    target.btnCrop = Utils.castView(view, R.id.btn_crop, "field 'btnCrop'", Button.class);
    btnCropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PictureConfirmActivity target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlbum = null;
    target.tvTakePhoto = null;
    target.imageview = null;
    target.btnSubmit = null;
    target.btnCrop = null;

    // Listeners are removed so the views no longer refer back to the activity.
    tvAlbumView.setOnClickListener(null);
    tvAlbumView = null;
    tvTakePhotoView.setOnClickListener(null);
    tvTakePhotoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnCropView.setOnClickListener(null);
    btnCropView = null;
  }
}
