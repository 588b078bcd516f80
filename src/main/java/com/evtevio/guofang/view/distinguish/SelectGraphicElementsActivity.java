/*
 * Shows a single-choice list of graphic-element options supplied by a caller and returns the
 * chosen option as an activity result. startForResult packs a GraphTransWo into the intent.
 * onMyCreate binds the views, then initData turns the intent's image rows into GraphTransData
 * entries plus two fixed trailing rows, and initView wires them into a RecyclerView. Row clicks
 * move the single checked flag within the shared myDatas list. The confirm button maps the checked
 * row's position to an image type code or to one of two result constants, then finishes.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.GraphTransWo;
import com.evtevio.guofang.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectGraphicElementsActivity extends BaseActivity {
    //向Activity传入的数据 GraphTransWo 的key
    public static final String INTENT_KEY_GRAPH_TRANS_WO = "INTENT_KEY_GRAPH_TRANS_WO";
    //向调用者传回的ImageCode数据的key
    public static final String INTENT_KEY_IMAGE_CODE = "INTENT_KEY_IMAGE_CODE";
    //两个特定的结果值
    public final static String RESULT_CUSTOM = "RESULT_CUSTOM";
    /**
     * These two constants are returned under INTENT_KEY_IMAGE_CODE in place of an image type code
     * when one of the fixed rows added by initData is checked. RESULT_CUSTOM is for the
     * second-to-last row and RESULT_NO_CHOICE for the last row.
     */
    public final static String RESULT_NO_CHOICE = "RESULT_NO_CHOICE";


    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rv_graphic_elements)
    RecyclerView rvList;

    private GraphTransWo graphTransWo = null;
    /**
     * Holds one entry per incoming image row, followed by the two fixed rows. The adapter, the
     * click listener and onTvSureClicked all share it, and a row's position in it decides the
     * returned code.
     */
    private List<GraphTransData> myDatas = null;

    /**
     * Per-row display state. isCheck lives here so the adapter can redraw the radio button from
     * data whenever a view is recycled.
     */
    private class GraphTransData {
        private String imgType = null;   //图形要素代码
        private String imgTypeDes = null;  //图形要素名称
        private List<String> markImgList = null;    //图形要素附图，交给Glide加载
        private boolean isCheck = false; //单选框状态的标识

        public GraphTransData(GraphTransWo.DataBean.ImgDataBean imgDataBean) {
            this.imgType = imgDataBean.getImgType();
            this.imgTypeDes = imgDataBean.getImgTypeDes();
            this.markImgList = imgDataBean.getMarkImgList();
        }

        /**
         * Used for the fixed rows. imgType and markImgList stay null, so the adapter shows only
         * the description and hides both photo rows.
         */
        public GraphTransData(String imgTypeDes) {
            this.imgTypeDes = imgTypeDes;
        }
    }

    /**
     * Start a SelectGraphicElementsActivity<br/>
     * onActivityResult(requestCode, resultCode, data) ,<br/>
     * if resultCode == Activity.RESULT_OK , the data include Intent-extra referred to
     * a image type code.
     *
     * @param activity      Caller's Activity
     * @param graphTransWo  Data that will be provided to SelectGraphicElementsActivity
     * @param requestCode   The 1st param of onActivityResult(requestCode, ...) will be the requestCode.
     */
    public static void startForResult(Activity activity, GraphTransWo graphTransWo, int requestCode) {
        Intent intent = new Intent(activity, SelectGraphicElementsActivity.class);
        intent.putExtra(INTENT_KEY_GRAPH_TRANS_WO, graphTransWo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_graphic_elements;
    }

    @Override
    protected void onMyCreate() {
        // Binding must come first so rvList and tvSure are set before initView uses them. initData
        // must run before initView because the adapter is built over myDatas.
        ButterKnife.bind(this);
        showToolbar(getResources().getString(R.string.identify_query), true);
        initData();
        initView();
    }

    private void initView() {
        final MyAdapter adapter = new MyAdapter(myDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(adapter);
        // Clears every flag and then sets the tapped one, so exactly one row is checked
        // afterwards. notifyDataSetChanged redraws every row, so the previously checked radio
        // button is cleared on screen too.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                for (int i = 0; i < myDatas.size(); i++) {
                    myDatas.get(i).isCheck = false ;
                }
                myDatas.get(position).isCheck = true ;
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        // The extra must be present and must read back as the GraphTransWo that startForResult
        // stored.
        graphTransWo = (GraphTransWo) getIntent().getSerializableExtra(INTENT_KEY_GRAPH_TRANS_WO);
        List<GraphTransWo.DataBean.ImgDataBean> dataBeans = graphTransWo.getData().getImgData();

        myDatas = new ArrayList<>();
        if (dataBeans != null) {
            for (int i = 0; i < dataBeans.size(); i++) {
                GraphTransData graphTransData = new GraphTransData(dataBeans.get(i));
                // The first image row starts checked, so confirming without a tap returns its
                // imgType. When there are no image rows, nothing starts checked.
                if (i == 0) {
                    graphTransData.isCheck = true;
                }
                myDatas.add(graphTransData);
            }
        }
        // These two rows must stay last, because onTvSureClicked identifies them by position and
        // not by content.
        myDatas.add(new GraphTransData("打开商标图形要素表自定义"));
        myDatas.add(new GraphTransData("取消图形要素查询"));
    }


    @OnClick(R.id.tv_sure)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                onTvSureClicked();
                break;
        }
    }

    private void onTvSureClicked() {
        String imgCode = "" ;
        // The loop does not stop at a match, but the click handler keeps at most one flag set.
        // Example: with three image rows myDatas has five entries. Index 4 gives RESULT_NO_CHOICE,
        // index 3 gives RESULT_CUSTOM, and indexes 0 to 2 give that row's imgType.
        for (int i = 0; i < myDatas.size(); i++)
            if (myDatas.get(i).isCheck){
                if ( i == myDatas.size() - 1 ){
                    imgCode = RESULT_NO_CHOICE ;
                }else if ( i == myDatas.size() - 2){
                    imgCode = RESULT_CUSTOM;
                }else{
                    imgCode = myDatas.get(i).imgType ;
                }
            }
        // The result reuses the launching intent, so it still carries the
        // INTENT_KEY_GRAPH_TRANS_WO extra alongside the image code. RESULT_OK is sent even when
        // the cancel row is chosen.
        setResult(Activity.RESULT_OK, getIntent().putExtra(INTENT_KEY_IMAGE_CODE, imgCode));
        finish();
    }

    private class MyAdapter extends BaseQuickAdapter<GraphTransData, BaseViewHolder> {
        private Resources resources = getResources();
        public MyAdapter(List<GraphTransData> data) {
            super(R.layout.item_dialgo_graphic_elements, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GraphTransData item) {
            // Fixed rows have no imgType, so they show the description alone. Image rows show the
            // code, two spaces, then the description.
            if (TextUtils.isEmpty(item.imgType))
                helper.setText(R.id.tv_elements, item.imgTypeDes);
            else
                helper.setText(R.id.tv_elements, item.imgType + "  " + item.imgTypeDes);

            // View holders are reused, so both photo rows and all six images are first reset to
            // visible with a white background. This item's picture count then hides whatever it
            // does not need.
            helper.setVisible(R.id.ll_photos_row1, true) ;
            helper.setVisible(R.id.ll_photos_row2, true) ;
            final int imageCount = 6 ;
            for (int i = 0; i < imageCount; i++) {
                // Image views are looked up by name, image_0 through image_5, so the item layout
                // must define these ids.
                int imageResId = resources.getIdentifier("image_" + i,"id",getPackageName()) ;
                final ImageView imageView = (ImageView) helper.getView(imageResId);
                imageView.setBackgroundColor(Color.rgb(0xFF,0xFF,0xFF));
                imageView.setVisibility(View.VISIBLE);
            }

            // Example: 0 pictures hide both rows. 2 pictures hide row 2, since 2 <= 6/2 = 3. 4
            // pictures keep both rows. More than 6 pictures show only the first 6.
            final int dataSize = item.markImgList == null ? 0 : item.markImgList.size() ;
            if (dataSize == 0){
                helper.setVisible(R.id.ll_photos_row1, false) ;
                helper.setVisible(R.id.ll_photos_row2, false) ;
            }
            else if ( dataSize <= imageCount/2 ){
                helper.setVisible(R.id.ll_photos_row2, false) ;
            }

            for (int i = 0; i < imageCount; i++) {
                int imageResId = resources.getIdentifier("image_" + i,"id",getPackageName()) ;
                final ImageView imageView = (ImageView) helper.getView(imageResId);
                if (i < dataSize ){
                    Glide.with(SelectGraphicElementsActivity.this)
                            .load(item.markImgList.get(i))
                            .into(imageView);
                } else {
                    // INVISIBLE rather than GONE keeps each empty slot's space, so the visible
                    // pictures stay in fixed positions.
                    imageView.setVisibility(View.INVISIBLE);
                }
            }

            // The radio state comes only from isCheck, so any selection change must go through
            // myDatas followed by a notify call.
            helper.setChecked(R.id.rb_elements, item.isCheck);
        }
    }

}
