/*
 * Binds twenty-two views of CommonDistinguishActivity, including an image view, check boxes,
 * keyword edit texts, a scroll view and several buttons. Fourteen of those views send clicks to
 * the activity's single onViewClicked method, and each of them is also saved here for cleanup. The
 * constructor resolves every view from one root. It fails on the first missing or wrongly typed
 * id, and any fields assigned before that point stay set. unbind nulls all twenty-two activity
 * fields, then removes the fourteen listeners through the saved views. Call it at most once.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class CommonDistinguishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and relies on that null to reject a second call.
   */
  private CommonDistinguishActivity target;

  /**
   * This field and the thirteen below it each hold the exact view that got a listener, so unbind
   * can remove it after the matching activity field has been nulled.
   */
  private View tvAlbumClickView;

  private View tvTakePhotoClickView;

  private View cbAutoImgToImgBasicClickView;

  private View cbGraphicElementsClickView;

  private View btnEditClickView;

  private View tvSelectImgElementClickView;

  private View tvClearImgElementClickView;

  private View tvClassfiySelectClickView;

  private View btnSubmitClickView;

  private View tvDistinguishImgElementClickView;

  private View btnSubmitWorldClickView;

  private View cbCnClickView;

  private View cbEnClickView;

  private View cbImgClickView;

  public CommonDistinguishActivity_ViewBinding(CommonDistinguishActivity target) {
    // Searches the window's decor view, so the activity's layout must already be inflated;
    // otherwise the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public CommonDistinguishActivity_ViewBinding(final CommonDistinguishActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view, so each block must assign it to its saved
    // field before the next lookup overwrites it.
    View view;
    // The image view gets a field but no listener; taps on it do not reach onViewClicked.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_album, "field 'tvAlbum' and method 'onViewClicked'");
    target.tvAlbum = Utils.castView(view, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    tvAlbumClickView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has re-enabled
    // dispatch after a previous debounced click, so a double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed unchanged, and onViewClicked must switch on its id to decide
        // between album, camera, the check boxes, the submit buttons and the rest.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onViewClicked'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    tvTakePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This check box is bound without a listener, unlike the next one. Toggling it changes its
    // state but does not reach onViewClicked, so its value is only seen where the activity reads
    // it.
    target.cbAutoImgToWord = Utils.findRequiredViewAsType(source, R.id.cb_auto_img_to_word, "field 'cbAutoImgToWord'", CheckBox.class);
    // A CheckBox toggles itself before its click listener runs, so isChecked inside onViewClicked
    // already shows the new state. For example, an unchecked box tapped once reports true.
    view = Utils.findRequiredView(source, R.id.cb_auto_img_to_img_basic, "field 'cbAutoImgToImgBasic' and method 'onViewClicked'");
    target.cbAutoImgToImgBasic = Utils.castView(view, R.id.cb_auto_img_to_img_basic, "field 'cbAutoImgToImgBasic'", CheckBox.class);
    cbAutoImgToImgBasicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like the check box above, this one is toggled by the widget before the listener forwards the
    // click. The handler therefore sees the new state, not the old one.
    view = Utils.findRequiredView(source, R.id.cb_graphic_elements, "field 'cbGraphicElements' and method 'onViewClicked'");
    target.cbGraphicElements = Utils.castView(view, R.id.cb_graphic_elements, "field 'cbGraphicElements'", CheckBox.class);
    cbGraphicElementsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    btnEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The container and the three keyword edit texts are bound with no listener. Their contents
    // are read by the activity, not pushed to it by clicks.
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
    target.etKeyCn = Utils.findRequiredViewAsType(source, R.id.et_key_cn, "field 'etKeyCn'", EditText.class);
    target.etKeyEn = Utils.findRequiredViewAsType(source, R.id.et_key_en, "field 'etKeyEn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_img_element, "field 'tvSelectImgElement' and method 'onViewClicked'");
    target.tvSelectImgElement = Utils.castView(view, R.id.tv_select_img_element, "field 'tvSelectImgElement'", TextView.class);
    tvSelectImgElementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_img_element, "field 'tvClearImgElement' and method 'onViewClicked'");
    target.tvClearImgElement = Utils.castView(view, R.id.tv_clear_img_element, "field 'tvClearImgElement'", TextView.class);
    tvClearImgElementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound between two clickable text views, but this edit text itself has no listener.
    target.etKeyImg = Utils.findRequiredViewAsType(source, R.id.et_key_img, "field 'etKeyImg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_classfiy_select, "field 'tvClassfiySelect' and method 'onViewClicked'");
    target.tvClassfiySelect = Utils.castView(view, R.id.tv_classfiy_select, "field 'tvClassfiySelect'", TextView.class);
    tvClassfiySelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound without a listener; only the separate selector view above sends its clicks to
    // onViewClicked.
    target.tvClassfiy = Utils.findRequiredViewAsType(source, R.id.tv_classfiy, "field 'tvClassfiy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distinguish_img_element, "field 'tvDistinguishImgElement' and method 'onViewClicked'");
    target.tvDistinguishImgElement = Utils.castView(view, R.id.tv_distinguish_img_element, "field 'tvDistinguishImgElement'", TextView.class);
    tvDistinguishImgElementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A second submit button with its own id; it shares the same handler as btn_submit, so the id
    // check in onViewClicked is the only thing that separates them.
    view = Utils.findRequiredView(source, R.id.btn_submit_world, "field 'btnSubmitWorld' and method 'onViewClicked'");
    target.btnSubmitWorld = Utils.castView(view, R.id.btn_submit_world, "field 'btnSubmitWorld'", Button.class);
    btnSubmitWorldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The scroll view gets a field but no listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // This check box and the two below it toggle first and then forward the click. onViewClicked
    // therefore reads their updated checked state, for example true right after the first tap on
    // an unchecked box.
    view = Utils.findRequiredView(source, R.id.cb_cn, "field 'cbCn' and method 'onViewClicked'");
    target.cbCn = Utils.castView(view, R.id.cb_cn, "field 'cbCn'", CheckBox.class);
    cbCnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_en, "field 'cbEn' and method 'onViewClicked'");
    target.cbEn = Utils.castView(view, R.id.cb_en, "field 'cbEn'", CheckBox.class);
    cbEnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_img, "field 'cbImg' and method 'onViewClicked'");
    target.cbImg = Utils.castView(view, R.id.cb_img, "field 'cbImg'", CheckBox.class);
    cbImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All fourteen listeners forward to the same method with the clicked view as the only
        // argument.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CommonDistinguishActivity target = this.target;
    // This check runs before anything is cleared, so calling unbind twice throws without partially
    // clearing the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two view fields are nulled, including the eight that never had a listener. The
    // activity must not use any of them after unbind.
    target.imageview = null;
    target.tvAlbum = null;
    target.tvTakePhoto = null;
    target.cbAutoImgToWord = null;
    target.cbAutoImgToImgBasic = null;
    target.cbGraphicElements = null;
    target.btnEdit = null;
    target.llSearchContent = null;
    target.etKeyCn = null;
    target.etKeyEn = null;
    target.tvSelectImgElement = null;
    target.tvClearImgElement = null;
    target.etKeyImg = null;
    target.tvClassfiySelect = null;
    target.tvClassfiy = null;
    target.btnSubmit = null;
    target.tvDistinguishImgElement = null;
    target.btnSubmitWorld = null;
    target.scrollView = null;
    target.cbCn = null;
    target.cbEn = null;
    target.cbImg = null;

    // The saved views are used here because the activity fields were nulled above; each listener
    // is removed before its reference is dropped.
    tvAlbumClickView.setOnClickListener(null);
    tvAlbumClickView = null;
    tvTakePhotoClickView.setOnClickListener(null);
    tvTakePhotoClickView = null;
    cbAutoImgToImgBasicClickView.setOnClickListener(null);
    cbAutoImgToImgBasicClickView = null;
    cbGraphicElementsClickView.setOnClickListener(null);
    cbGraphicElementsClickView = null;
    btnEditClickView.setOnClickListener(null);
    btnEditClickView = null;
    tvSelectImgElementClickView.setOnClickListener(null);
    tvSelectImgElementClickView = null;
    tvClearImgElementClickView.setOnClickListener(null);
    tvClearImgElementClickView = null;
    tvClassfiySelectClickView.setOnClickListener(null);
    tvClassfiySelectClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    tvDistinguishImgElementClickView.setOnClickListener(null);
    tvDistinguishImgElementClickView = null;
    btnSubmitWorldClickView.setOnClickListener(null);
    btnSubmitWorldClickView = null;
    cbCnClickView.setOnClickListener(null);
    cbCnClickView = null;
    cbEnClickView.setOnClickListener(null);
    cbEnClickView = null;
    cbImgClickView.setOnClickListener(null);
    cbImgClickView = null;
  }
}
