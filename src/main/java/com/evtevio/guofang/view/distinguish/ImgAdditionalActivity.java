/*
 * Shows a caller-supplied list of sub-image URLs as a three-column grid of numbered thumbnails,
 * each loaded with Glide, and opens ImagePreviewActivity for the tapped one. Callers go through
 * start, which puts the list into the intent. onMyCreate reads the list back after ButterKnife has
 * bound the empty-view text and the grid.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.activity.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 近似图样Activity
 *
 */
public class ImgAdditionalActivity extends BaseActivity {

    /**
     * Intent extra key shared by start and onMyCreate; both sides must use this same string for
     * the list to arrive.
     */
    private static final String INTENT_KEY_SON_IMG_URL_LIST = "INTENT_KEY_SON_IMG_URL_LIST";

    @BindView(R.id.tv_empty_view)
    TextView tvEmptyView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    public static void start(Activity activity, ArrayList<String> sonImageList) {
        Intent intent = new Intent(activity, ImgAdditionalActivity.class);
        intent.putStringArrayListExtra(INTENT_KEY_SON_IMG_URL_LIST, sonImageList);
        activity.startActivity(intent);
    }

    private ArrayList<String> sonImageUrlList;
    private MyRecyclerAdapter recyclerAdapter;

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);

        showToolbar("近似图样");
        sonImageUrlList = getIntent().getStringArrayListExtra(INTENT_KEY_SON_IMG_URL_LIST);
        // Only a non-empty list swaps the empty-view text for the grid and builds the adapter.
        // With zero URLs no adapter is set and the layout's own visibility is left as it is.
        if (sonImageUrlList.size() != 0) {
            tvEmptyView.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            recyclerAdapter = new MyRecyclerAdapter(sonImageUrlList);
            recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked position indexes the same list the adapter was built from, so
                    // the preview gets the URL shown in that cell.
                    ImagePreviewActivity.start(ImgAdditionalActivity.this, sonImageUrlList.get(position));
                }
            });

            rvList.setLayoutManager(new GridLayoutManager(ImgAdditionalActivity.this, 3));
            rvList.setAdapter(recyclerAdapter);
        }
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_img_addition;
    }


    /**
     * recyclerView适配器
     */
    private class MyRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyRecyclerAdapter(List<String> data) {
            super(R.layout.item_img_addition, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String imgUrl) {
            // Labels are one-based: the cell at adapter position 0 reads "子图1：" and position 2
            // reads "子图3：".
            holder.setText(R.id.tv_title, "子图" + (holder.getAdapterPosition() + 1) + "：");
            ImageView imageView = holder.getView(R.id.iv_son);
            Glide.with(ImgAdditionalActivity.this).load(imgUrl).into(imageView);
        }
    }

}
