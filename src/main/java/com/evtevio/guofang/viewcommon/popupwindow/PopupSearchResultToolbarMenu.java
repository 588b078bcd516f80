/*
 * Shows a toolbar drop-down with four actions under an anchor and reports the chosen action as one
 * of the int tags 1 to 4. The constructor wires the four action views to onClick. showPopupWindow
 * positions the menu below the anchor. onClick closes the menu first and only then forwards the
 * tag. Unlike a bare listener call, it tolerates an unset listener by just closing.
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

public class PopupSearchResultToolbarMenu extends BasePopupWindow implements View.OnClickListener {
    /**
     * Tags start at 1, not 0, and are delivered to OnToolbarMenuClickListener.onToolbarMenuClick.
     */
    public final static int TAG_SWITCH_VIEW = 1;
    public final static int TAG_WECHAT_FRIEND = 2;
    public final static int TAG_WECHAT_CIRCLE_OF_FRIENDS = 3;
    public final static int TAG_MORE_QUERY = 4;

    public PopupSearchResultToolbarMenu(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.tv_switch_view).setOnClickListener(this);
        findViewById(R.id.tv_wechat_friend).setOnClickListener(this);
        findViewById(R.id.tv_wechat_circle_of_friends).setOnClickListener(this);
        findViewById(R.id.tv_more_query).setOnClickListener(this);
    }

    /**
     * Null until setOnToolbarMenuClickListener runs. onClick checks it before use.
     */
    private OnToolbarMenuClickListener onToolbarMenuClickListener = null;

    public void setOnToolbarMenuClickListener(OnToolbarMenuClickListener onToolbarMenuClickListener) {
        this.onToolbarMenuClickListener = onToolbarMenuClickListener;
    }

    @Override
    public void showPopupWindow(View v) {
        setOffsetX(0);
        // A 40 px anchor gives an offset of 41, which places the menu one pixel below the anchor's
        // height.
        setOffsetY(v.getHeight() + 1);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Both the -200 to 0 slide over 300 ms and the default fade use the one shared
        // decelerating interpolator.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getTranslateAnimation(-200, 0, 300));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_search_result_toolbar_menu);
    }

    @Override
    public View initAnimaView() {
        return getPopupWindowView().findViewById(R.id.popup_container);
    }

    @Override
    public View getClickToDismissView() {
        // Null registers no tap-to-dismiss view. The popup closes when an action is clicked.
        return null;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the null check means any click closes the menu, even when no listener
        // is set.
        this.dismiss();
        if (null == onToolbarMenuClickListener) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_switch_view:
                onToolbarMenuClickListener.onToolbarMenuClick(TAG_SWITCH_VIEW);
                break;
            case R.id.tv_wechat_friend:
                onToolbarMenuClickListener.onToolbarMenuClick(TAG_WECHAT_FRIEND);
                break;
            case R.id.tv_wechat_circle_of_friends:
                onToolbarMenuClickListener.onToolbarMenuClick(TAG_WECHAT_CIRCLE_OF_FRIENDS);
                break;
            case R.id.tv_more_query:
                onToolbarMenuClickListener.onToolbarMenuClick(TAG_MORE_QUERY);
                break;
            // Unknown ids are ignored. The menu has already been dismissed above.
            default:
                break;
        }
    }

    public interface OnToolbarMenuClickListener {
        void onToolbarMenuClick(int tag);
    }
}
