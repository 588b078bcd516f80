/*
 * Shows a small menu anchored under a view with six image actions, and reports the chosen action
 * as an int code from TYPE_ALBUM (0) to TYPE_SPLIT_IMAGES (5). The constructor routes every action
 * view to this class's onClick. showPopupWindow places the menu just below the anchor. onClick
 * passes the code to the OnSelectListener and then closes the popup. setOnSelectListener must be
 * called before the user can tap, because onClick calls the listener without a null check.
 */
package com.evtevio.guofang.viewcommon.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

import com.evtevio.guofang.R;

import razerdp.basepopup.BasePopupWindow;

public class PopupAssistOperate extends BasePopupWindow implements View.OnClickListener {
    public static final int TYPE_ALBUM = 0;
    public static final int TYPE_TAKE_PHOTO = 1;
    public static final int TYPE_CROP = 2;
    public static final int TYPE_SPLIT_GROUP = 3;
    public static final int TYPE_REPLACE_ADD = 4;
    public static final int TYPE_SPLIT_IMAGES = 5;

    public PopupAssistOperate(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // These lookups depend on the base constructor having already inflated
        // popup_assist_operate through onCreatePopupView.
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_crop).setOnClickListener(this);
        findViewById(R.id.tv_split_group).setOnClickListener(this);
        findViewById(R.id.tv_replace_add).setOnClickListener(this);
        findViewById(R.id.tv_split_images).setOnClickListener(this);
    }

    public PopupAssistOperate.OnSelectListener onSelectListener;

    public void setOnSelectListener(PopupAssistOperate.OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_assist_operate);
    }

    @Override
    public View initAnimaView() {
        return getPopupWindowView().findViewById(R.id.popup_container);
    }

    @Override
    protected Animation initShowAnimation() {
        // Passing true makes both children share the DecelerateInterpolator set below, so the
        // slide from -200 to 0 over 300 ms and the default fade ease out together.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getTranslateAnimation(-200, 0, 300));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }


    @Override
    public void showPopupWindow(View v) {
        setOffsetX(0);
        // For an anchor 48 px tall the vertical offset is 49, one pixel past the anchor's height.
        setOffsetY(v.getHeight() + 1);
        super.showPopupWindow(v);
    }

    @Override
    public View getClickToDismissView() {
        // Returning null gives the base class no tap-to-dismiss view, so onClick's dismiss closes
        // the popup.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_album:
                onSelectListener.onSelect(TYPE_ALBUM);
                break;
            case R.id.tv_take_photo:
                onSelectListener.onSelect(TYPE_TAKE_PHOTO);
                break;
            case R.id.tv_crop:
                onSelectListener.onSelect(TYPE_CROP);
                break;
            case R.id.tv_split_group:
                onSelectListener.onSelect(TYPE_SPLIT_GROUP);
                break;
            case R.id.tv_replace_add:
                onSelectListener.onSelect(TYPE_REPLACE_ADD);
                break;
            case R.id.tv_split_images:
                onSelectListener.onSelect(TYPE_SPLIT_IMAGES);
                break;
        }
        // This runs after the switch, so a click from an id with no case still closes the popup
        // without notifying the listener.
        this.dismiss();
    }

    public interface OnSelectListener {
        void onSelect(int type);
    }
}
