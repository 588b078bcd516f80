/*
 * Shows a drop-down list of twelve sort options under an anchor view and reports the one the user
 * taps as a string code from "0" to "11". The constructor attaches this class as the click handler
 * for each option view. showPopupWindow offsets the popup below the anchor. onClick turns the
 * clicked view's id into its code, hands it to the OnFilterClickLIstener and closes the popup. The
 * listener is used without a null check, so it has to be registered before the popup is shown.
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

public class PopupResultListFilter extends BasePopupWindow implements View.OnClickListener {

    public PopupResultListFilter(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Option view N is wired here and mapped to the string "N" in onClick, so adding an option
        // takes a layout id, a line here and a matching case there.
        findViewById(R.id.tv_sort_type_0).setOnClickListener(this);
        findViewById(R.id.tv_sort_type_1).setOnClickListener(this);
        findViewById(R.id.tv_sort_type_2).setOnClickListener(this);
        findViewById(R.id.tv_sort_type_3).setOnClickListener(this);
        findViewById(R.id.tv_sort_type_4).setOnClickListener(this);
        findViewById(R.id.tv_sort_type_5).setOnClickListener(this);
        findViewById(R.id.tv_sort_type_6).setOnClickListener(this);
        findViewById(R.id.tv_sort_type_7).setOnClickListener(this);
        findViewById(R.id.tv_sort_type_8).setOnClickListener(this);
        findViewById(R.id.tv_sort_type_9).setOnClickListener(this);
        findViewById(R.id.tv_sort_type_10).setOnClickListener(this);
        findViewById(R.id.tv_sort_type_11).setOnClickListener(this);
    }

    /**
     * Receives the sort code. It stays null until setOnFilterClickLIstener is called.
     */
    private OnFilterClickLIstener onFilterClickLIstener;

    public void setOnFilterClickLIstener(PopupResultListFilter.OnFilterClickLIstener onFilterClickLIstener) {
        this.onFilterClickLIstener = onFilterClickLIstener;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_result_list_filter);
    }

    @Override
    public View initAnimaView() {
        return getPopupWindowView().findViewById(R.id.popup_container);
    }

    @Override
    protected Animation initShowAnimation() {
        // The shared interpolator is applied to both the translate from -200 to 0 over 300 ms and
        // the default alpha fade.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getTranslateAnimation(-200, 0, 300));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public void showPopupWindow(View v) {
        setOffsetX(0);
        // Offsets the popup by the anchor's height plus 1, for example 49 for a 48 px anchor, so
        // it opens just beneath the anchor.
        setOffsetY(v.getHeight() + 1);
        super.showPopupWindow(v);
    }

    @Override
    public View getClickToDismissView() {
        // With null there is no area that closes the popup on a tap, so an option tap is the only
        // close path defined here.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sort_type_0:
                // Each code is the decimal text of the option's index rather than an int, so
                // receivers compare strings such as "10" and "11".
                onFilterClickLIstener.onFilterClick("0");
                break;
            case R.id.tv_sort_type_1:
                onFilterClickLIstener.onFilterClick("1");
                break;
            case R.id.tv_sort_type_2:
                onFilterClickLIstener.onFilterClick("2");
                break;
            case R.id.tv_sort_type_3:
                onFilterClickLIstener.onFilterClick("3");
                break;
            case R.id.tv_sort_type_4:
                onFilterClickLIstener.onFilterClick("4");
                break;
            case R.id.tv_sort_type_5:
                onFilterClickLIstener.onFilterClick("5");
                break;
            case R.id.tv_sort_type_6:
                onFilterClickLIstener.onFilterClick("6");
                break;
            case R.id.tv_sort_type_7:
                onFilterClickLIstener.onFilterClick("7");
                break;
            case R.id.tv_sort_type_8:
                onFilterClickLIstener.onFilterClick("8");
                break;
            case R.id.tv_sort_type_9:
                onFilterClickLIstener.onFilterClick("9");
                break;
            case R.id.tv_sort_type_10:
                onFilterClickLIstener.onFilterClick("10");
                break;
            case R.id.tv_sort_type_11:
                onFilterClickLIstener.onFilterClick("11");
                break;
        }
        // Closes the popup after the listener returns, including for ids that match no case.
        dismiss();
    }

    public interface OnFilterClickLIstener {
        void onFilterClick(String sortType);
    }
}
