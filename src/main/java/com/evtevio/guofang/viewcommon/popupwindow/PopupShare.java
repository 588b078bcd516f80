/*
 * Shows a share popup with two targets below an anchor view and reports the tapped target as tag 1
 * or 2. The constructor wires both target views to onClick. onClick closes the popup before
 * calling the OnShareItemClickListener, and when no listener has been set it just closes.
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

public class PopupShare extends BasePopupWindow implements View.OnClickListener {
    /**
     * Tags start at 1. The friend tag is 1 and the circle-of-friends tag is 2.
     */
    public final static int TAG_WECHAT_FRIEND = 1;
    public final static int TAG_WECHAT_CIRCLE_OF_FRIENDS = 2;

    public PopupShare(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.tv_wechat_circle_of_friends).setOnClickListener(this);
        findViewById(R.id.tv_wechat_friend).setOnClickListener(this);
    }

    public interface OnShareItemClickListener{
        void onShareItemClick(int tag);
    }

    /**
     * Stays null until setOnShareItemClickListener is called. onClick checks for null.
     */
    private OnShareItemClickListener onShareItemClickListener;

    public void setOnShareItemClickListener(OnShareItemClickListener onShareItemClickListener) {
        this.onShareItemClickListener = onShareItemClickListener;
    }

    @Override
    public void showPopupWindow(View v) {
        setOffsetX(0);
        // The offset is the anchor height plus 1, for example 37 for a 36 px anchor.
        setOffsetY(v.getHeight() + 1);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // The slide from -200 to 0 runs for 300 ms alongside the base class's default fade, both
        // eased by the shared decelerating interpolator.
        set.addAnimation(getTranslateAnimation(-200, 0, 300));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_share);
    }

    @Override
    public View initAnimaView() {
        return getPopupWindowView().findViewById(R.id.popup_container);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The popup closes on every click, whether or not a listener exists.
        this.dismiss();
        if (null == onShareItemClickListener) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_wechat_friend:
                onShareItemClickListener.onShareItemClick(TAG_WECHAT_FRIEND);
                break;
            case R.id.tv_wechat_circle_of_friends:
                onShareItemClickListener.onShareItemClick(TAG_WECHAT_CIRCLE_OF_FRIENDS);
                break;
            // Ids other than the two share views send no tag.
            default:
                break;
        }
    }
}
