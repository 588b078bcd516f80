/*
 * Draws a one-pixel line under each row of a vertical RecyclerView. getItemOffsets reserves one
 * pixel below every item, and onDraw paints a rectangle of that height for each child currently
 * laid out, spanning from the list's left padding to its right padding. The colour is read from a
 * resource once, in the constructor.
 */
package com.evtevio.guofang.viewcommon.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevio.guofang.R;

/**
 * 竖直列表的分隔线：每行下面一条1px的灰线
 */
public class LinearLayoutItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerHeight = 1;
    private final Paint mPaint = new Paint();

    public LinearLayoutItemDecoration(Context context) {
        mPaint.setColor(ContextCompat.getColor(context, R.color.light_grey));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts at the child's bottom plus its bottom margin; with a zero margin and
            // a bottom of 120 it covers y 120 to 121, the pixel getItemOffsets reserved.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDividerHeight);
    }
}
