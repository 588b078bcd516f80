/*
 * Draws a radio button whose left compound drawable is shifted when gravity is exactly CENTER, so
 * that the icon and the text sit centred together as one group. With any other gravity the icon is
 * pinned at x 0. With no left drawable, all drawing is left to the superclass.
 */
package com.evtevio.guofang.viewcommon.radiobutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

public class DrawableCenterRadioButton extends AppCompatRadioButton {
    public DrawableCenterRadioButton(Context context) {
        super(context);
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawableLeft = getCompoundDrawables()[0];
        if (drawableLeft == null) {
            super.onDraw(canvas);
            return;
        }

        float textWidth = getPaint().measureText(getText().toString());
        int left = 0;
        // Center the left drawable together with the text
        if (getGravity() == Gravity.CENTER) {
            // The icon starts at half the width left after the icon and the one-line text width.
            // For example, width 300, icon 40 and text 100 give (300 - 40 - 100) / 2 = 80. Only
            // the exact CENTER value matches, so CENTER_HORIZONTAL alone keeps left at 0.
            left = (int) (getWidth() - drawableLeft.getIntrinsicWidth() - textWidth) / 2;
        }
        // Bounds are reset on every draw, before super.onDraw paints the drawable with them.
        drawableLeft.setBounds(left, 0, left + drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
        super.onDraw(canvas);
    }
}
