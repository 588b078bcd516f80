/*
 * Shows a bottom sheet with a title and a one-line-per-row list of strings, and reports the tapped
 * row's text and index. The constructor copies the caller's strings into itemList and calls
 * initView. initView binds the title, builds an adapter over itemList, adds a divider and hooks
 * row clicks to the OnItemClickListener and then dismissal. refresh swaps the list contents later.
 * A listener must be registered before a row can be tapped, because the click handler calls it
 * without a null check.
 */
package com.evtevio.guofang.viewcommon.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopupSingleSelectFromBottom extends BasePopupWindow {
    private String title;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    /**
     * The adapter receives this same list instance, so refresh changes its contents in place
     * rather than replacing the reference.
     */
    private List<String> itemList = new ArrayList<>();
    private MyRecyclerAdapter recyclerAdapter;

    public interface OnItemClickListener {
        void onItemClick(String content, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PopupSingleSelectFromBottom(Activity context, String title, List<String> list) {
        // The base constructor runs first and inflates the layout, which initView needs for its
        // findViewById calls.
        super(context);
        this.title = title;
        // addAll copies the elements, so later changes to the caller's list do not reach the popup
        // until refresh is called.
        this.itemList.addAll(list);
        initView();
    }

    /**
     * Safe to call after construction, because initView has already assigned recyclerAdapter.
     * Clearing and refilling itemList and then calling notifyDataSetChanged redraws every row.
     */
    public void refresh(List<String> list) {
        this.itemList.clear();
        this.itemList.addAll(list);
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_single_select_from_bottom);
    }

    @Override
    public View initAnimaView() {
        return getPopupWindowView().findViewById(R.id.ll_anima_view);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides the content from 500 px offset to 0 over 300 ms, with no fade.
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        // Taps on ll_click_to_dismiss close the sheet, so tapping outside the list dismisses it.
        return getPopupWindowView().findViewById(R.id.ll_click_to_dismiss);
    }

    private void initView() {

        tvTitle = getPopupWindowView().findViewById(R.id.tv_title);
        tvTitle.setText(this.title);

        // Built over itemList itself, so the adapter and refresh share one backing list.
        recyclerAdapter = new MyRecyclerAdapter(itemList);
        recyclerView = getPopupWindowView().findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MyDivider(getContext()));
        recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The text comes from itemList at the clicked position, so it matches the row
                // shown as long as the list has not changed since the last notify.
                onItemClickListener.onItemClick(itemList.get(position), position);
                // The listener runs first and the sheet closes afterwards.
                dismiss();
            }
        });
        recyclerView.setAdapter(recyclerAdapter);
    }

    private class MyRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyRecyclerAdapter(List<String> data) {
            super(R.layout.item_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_content, item);
        }
    }

    /**
     * Reserves one pixel under each row and paints the theme's list divider there.
     */
    private class MyDivider extends RecyclerView.ItemDecoration {

        /**
         * RecyclerView的分隔条高度
         **/
        private int mDividerHdeght = 1;
        /**
         * 系统属性
         **/
        private final int[] ATTRS = new int[]{
                android.R.attr.listDivider
        };

        private Drawable mDivider;

        /**
         * 构造函数 获取系统属性中的分割线Drawable
         **/
        public MyDivider(Context context) {
            // Reads android.R.attr.listDivider from the context's theme. The TypedArray is
            // recycled right after getDrawable, as the platform requires.
            TypedArray a = context.obtainStyledAttributes(ATTRS);
            mDivider = a.getDrawable(0);
            a.recycle();
        }

        /***
         * 在每个Item下面绘制系统分割线
         *
         * @param c      画布
         * @param parent recyclerView的ViewGroup
         * @param state  RecyclerView状态
         */
        public void drawHorizontalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
            //获取recyclerView的getPadding属性
            int left = parent.getPaddingLeft();
            // The line spans the padded width. With width 400 and 16 px padding on each side it
            // runs from x 16 to 384.
            int right = parent.getWidth() - parent.getPaddingRight();
            //获取RecyclerView的子view的个数
            int childCount = parent.getChildCount();
            // Only the attached children are visited, so dividers are drawn for the visible rows,
            // not the whole data set.
            for (int i = 0; i < childCount; i++) {
                //获取指定的recyclerView下的 index 的子view
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                //获取Item底边距Y
                final int top = child.getBottom() + params.bottomMargin;
                // For a child bottom of 120, bottomMargin 0 and intrinsic height 1, the bounds run
                // from y 120 to 121.
                final int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // onDraw paints beneath the item views, so a row that overlaps the reserved strip
            // covers the line.
            drawHorizontalLine(c, parent, state);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The super call is overwritten by the set on the next line, which gives every item
            // the same 0,0,0,1 offsets.
            super.getItemOffsets(outRect, view, parent, state);
            //设置Recylerview的偏移
            //(偏移宽，偏移的顶部高，偏移右边界，偏移低部高)
            outRect.set(0, 0, 0, mDividerHdeght);//左 上  右 下 默认有像素块，正好可以生成分割线
        }
    }
}
