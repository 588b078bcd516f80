/*
 * Shows a horizontal strip of text tabs on a white background and keeps one tab checked; the
 * checked tab is drawn in blue with its indicator view visible. Tabs arrive through setData,
 * AddNewData or AddNewAllData, which edit the shared list, move the check flag and refresh the
 * adapter without notifying the listener. A tap goes to smoothMoveToPosition, which scrolls the
 * tab into view, checks it through resetDataChecek and reports it to OnItemSelectListener. When
 * the target lies past the visible children, mShouldScroll and mToPosition make the scroll
 * listener repeat the move once scrolling changes state. A decoration reserves a 2 px gap after
 * each item and draws a vertical line in it.
 */
package com.evtevio.guofang.viewcommon.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部带标题的recyclerView
 */
public class TopTabRecyclerView extends RecyclerView {

    /**
     * These are the backing rows handed to the adapter; every mutator here edits this list and
     * then calls notifyDataSetChanged so the tabs redraw.
     */
    private List<TabItem> tabItemList = new ArrayList<>();
    private MyRecyclerAdapter recyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * resetDataChecek calls this without a null check, so it must be set before any tab can become
     * selected.
     */
    private OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public TopTabRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        recyclerAdapter = new MyRecyclerAdapter(tabItemList);
        recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps go through the scroll logic, so the tab is checked only once it is brought
                // on screen.
                smoothMoveToPosition(position);
            }
        });


        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The flag is set only when the target lay past the last visible child; on the
                // next scroll-state change the move is repeated, usually finding the target on
                // screen by then. It is cleared first so the repeat can set it again if the target
                // is still off screen.
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(mToPosition);
                }
            }
        });
        this.setAdapter(recyclerAdapter);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.setLayoutManager(linearLayoutManager);
        addItemDecoration(new MyDivider(getContext()));
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param n 要跳转的位置
     */
    public void smoothMoveToPosition(int n) {
        // Negative targets become the first tab.
        if (n < 0) {
            n = 0;
        } else if (n > recyclerAdapter.getItemCount()) {
            n = recyclerAdapter.getItemCount();
        }

        // These are the adapter positions of the first and last attached children, which form the
        // visible range.
        int firstItem = getChildLayoutPosition(getChildAt(0));
        int lastItem = getChildLayoutPosition(getChildAt(getChildCount() - 1));

        if (n < firstItem) {//在第一个item之前
            // A target before the visible range is scrolled in and checked at once.
            smoothScrollToPosition(n);
            resetDataChecek(n);
        } else if (n <= lastItem) {//在当前View之间
            // This maps the adapter position to a child index. For example, firstItem 3 and n 5
            // give child 2; if its left edge is 240, scrolling by 240 brings it flush with the
            // start.
            int targetItem = n - firstItem;
            if (targetItem >= 0 && targetItem < getChildCount()) {
                int offset = getChildAt(targetItem).getLeft();
                this.smoothScrollBy(offset, 0);
            }
            resetDataChecek(n);
        } else {//在最后一个item之后
            smoothScrollToPosition(n);
            // Past the visible range the selection is deferred: the scroll listener repeats this
            // call when the scroll state changes.
            mToPosition = n;
            mShouldScroll = true;
        }
    }

    /**
     * 添加数据
     *
     * @param value
     */
    public void AddNewData(String value, int checkedItem) {
        // Appends one tab, then clears every flag and checks checkedItem, which indexes the whole
        // list after the append and must be in range for get to succeed. The listener is not
        // called.
        tabItemList.add(new TabItem(false, value));
        for (TabItem item : tabItemList) {
            item.setIsCheck(false);
        }
        tabItemList.get(checkedItem).setIsCheck(true);
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 添加列表数据
     */
    public void AddNewAllData(List<String> values, int checkedItem) {
        // This is the batch form of AddNewData: all values are appended before the single check at
        // checkedItem is set.
        for (String value : values) {
            tabItemList.add(new TabItem(false, value));
        }
        for (TabItem item : tabItemList) {
            item.setIsCheck(false);
        }
        tabItemList.get(checkedItem).setIsCheck(true);
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 设置数据
     */
    public void setData(List<String> values, int checkedItem) {
        // Replaces all tabs; the selection set here does not reach the listener.
        tabItemList.clear();
        AddNewAllData(values, checkedItem);
    }


    /**
     * 设置item是否选中
     */
    private void resetDataChecek(int n) {
        TabItem target = tabItemList.get(n);
        // Only acts if the target is not already checked, so tapping the current tab neither
        // redraws nor fires the listener again.
        if (!target.getIsCheck()) {
            //当前未选中
            for (TabItem item : tabItemList) {
                item.setIsCheck(false);
            }
            target.setIsCheck(true);
            recyclerAdapter.notifyDataSetChanged();
            onItemSelectListener.OnItemSelect(n);
        }
    }

    private boolean mShouldScroll;
    private int mToPosition;


    /**
     * item点击(回调)
     */
    public interface OnItemSelectListener {
        void OnItemSelect(int n);
    }

    /**
     * 顶部列表项
     */
    private class TabItem {
        private boolean isCheck;//选中
        private String value;//标题

        public TabItem(boolean isCheck, String value) {
            this.isCheck = isCheck;
            this.value = value;
        }

        public boolean getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * 自定义适配器
     */
    private class MyRecyclerAdapter extends BaseQuickAdapter<TabItem, BaseViewHolder> {

        public MyRecyclerAdapter(List<TabItem> data) {
            super(R.layout.item_top_tab, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, TabItem item) {
            holder.setText(R.id.tv_value, item.getValue());
            TextView tv_nav = (TextView) holder.getView(R.id.tv_nav);
            // The checked tab gets blue1 text and a visible indicator. Others get black text with
            // the indicator INVISIBLE, which keeps its space so item size does not change as the
            // selection moves.
            if (item.getIsCheck()) {
                holder.setTextColor(R.id.tv_value, ContextCompat.getColor(getContext(), R.color.blue1));
                tv_nav.setVisibility(View.VISIBLE);
            } else {
                holder.setTextColor(R.id.tv_value, ContextCompat.getColor(getContext(), R.color.black));
                tv_nav.setVisibility(View.INVISIBLE);
            }
        }
    }

    private class MyDivider extends RecyclerView.ItemDecoration {

        /**
         * Width in pixels of both the gap reserved after each item and the line drawn in it.
         */
        private int mDividerWidth = 2;
        /**
         * Insets the vertical line from the top and bottom of the list.
         */
        private int marginTop = 10;
        private int marginBottom = 10;
        private int mOrientation;
        private Drawable mDivider;
        private Paint mPaint;

        private final int[] ATTRS = new int[]{
                android.R.attr.listDivider
        };

        public MyDivider(Context context) {
            // The divider drawable comes from the theme's listDivider attribute, and the
            // TypedArray is recycled once read.
            final TypedArray ta = context.obtainStyledAttributes(ATTRS);
            this.mDivider = ta.getDrawable(0);
            ta.recycle();
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Only vertical lines are drawn, matching the horizontal layout.
            drawVerticalLine(c, parent, state);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Reserves mDividerWidth on the right of every item, the last one included.
            outRect.set(0, 0, mDividerWidth, 0);
        }

        public void drawHorizontalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Places a line of the drawable's intrinsic height below each child, spanning the
                // padded width.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }

        public void drawVerticalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
            final int top = parent.getPaddingTop() + marginTop;
            final int bottom = parent.getHeight() - parent.getPaddingBottom() - marginBottom;

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts at the child's right edge plus its margin. For example, right
                // 200, margin 0 and width 2 give x 200 to 202; with height 100 and no padding it
                // spans y 10 to 90.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + mDividerWidth;

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
