/*
 * Shows a grid where the user picks sub-images from an image split and returns the picked URLs to
 * the caller. A caller starts it through startForResult with a source image ID, a main image URL,
 * a group number and a default list of sub-image URLs. initData reads these back from the Intent
 * and asks BrandPresenter for merge results. responseSuccess then builds allDataList, with the
 * main image as header followed by the default and returned URLs, copies it into showingDataList
 * and binds that list to SectionAdapter. The buttons change check flags and showingDataList, and
 * finish returns the checked URLs.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.ImageMergeWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.brand.BrandContract;
import com.evtevio.guofang.presenter.brand.BrandPresenter;
import com.evtevio.guofang.view.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImgPartitionPreviewActivity extends BaseActivity implements BaseView, BrandContract.ImgMergeView {
    /**
     * Public key under which the checked sub-image URLs come back in the result Intent; the other
     * keys stay private because only startForResult and initData use them.
     */
    public static final String INTENT_KEY_SELECT_SON_IMAGE_LIST = "INTENT_KEY_SELECT_SON_IMAGE_LIST";
    private static final String INTENT_KEY_SELECT_GROUP_NUM = "INTENT_KEY_SELECT_GROUP_NUM";
    private static final String INTENT_KEY_DEFAULT_SON_IMAGE_LIST = "INTENT_KEY_DEFAULT_SON_IMAGE_LIST";
    /**
     * Request type ID passed to postImgMerge; the request callbacks receive it but none of them
     * branch on it.
     */
    private static final int REQUEST_ACTION_POST_IMG_MERGE = 1;
    private BrandContract.Presenter brandPresenter;
    private String mainImageUrl;
    private String groupNum;
    private String SrcImgID;
    /**
     * Default sub-image URLs from the caller; responseSuccess places them before the URLs the
     * server returns.
     */
    private ArrayList<String> defaultSonImgLIst;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * Packs the arguments under the keys initData reads back. The source ID and main URL use
     * literal keys, so both places must change together; the result reaches the caller's
     * onActivityResult with requestCode.
     */
    public static void startForResult(Activity activity, String srcImgID, String mainImageUrl, String groupNum, ArrayList<String> defaultSonImgLIst, int requestCode) {
        Intent intent = new Intent(activity, ImgPartitionPreviewActivity.class);
        intent.putExtra("INTENT_SRC_IMG_ID", srcImgID);
        intent.putExtra("INTENT_KEY_MAIN_IMG_URL", mainImageUrl);
        intent.putExtra(INTENT_KEY_SELECT_GROUP_NUM, groupNum);
        intent.putStringArrayListExtra(INTENT_KEY_DEFAULT_SON_IMAGE_LIST, defaultSonImgLIst);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onMyCreate() {
        // Binding must happen before initData, because responseSuccess later uses rvList.
        ButterKnife.bind(this);
        showToolbar("分拆预览");
        initData();
    }

    /**
     * allDataList holds every item from the last response, and showingDataList is what the adapter
     * displays. Delete shrinks showingDataList and reset rebuilds it from allDataList. Both lists
     * hold the same MySection objects, so a flag set through one is seen through the other.
     */
    private List<MySection> allDataList = new ArrayList<>();
    private List<MySection> showingDataList = new ArrayList<>();
    private SectionAdapter sectionAdapter;

    private void initData() {
        brandPresenter = new BrandPresenter(this);
        brandPresenter.addImgMergeView(this);
        SrcImgID = getIntent().getStringExtra("INTENT_SRC_IMG_ID");
        mainImageUrl = getIntent().getStringExtra("INTENT_KEY_MAIN_IMG_URL");
        groupNum = getIntent().getStringExtra(INTENT_KEY_SELECT_GROUP_NUM);
        defaultSonImgLIst = getIntent().getStringArrayListExtra(INTENT_KEY_DEFAULT_SON_IMAGE_LIST);
        // The result comes back through the callbacks: requestStart, then responseSuccess or
        // requestError, and requestComplete.
        brandPresenter.postImgMerge(REQUEST_ACTION_POST_IMG_MERGE, SrcImgID, groupNum);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_img_parttion_preview;
    }

    @OnClick({R.id.btn_delete, R.id.btn_reset, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears every check flag and restores any items that delete removed.
            case R.id.btn_reset:
                for (MySection mySection : allDataList) {
                    mySection.setIsCheck(false);
                }
                showingDataList.clear();
                showingDataList.addAll(allDataList);
                // The adapter exists only after a successful response; before that, the buttons
                // change only the lists.
                if (sectionAdapter != null) {
                    sectionAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_delete:
                // Removal goes through the Iterator so the list can shrink while it is walked;
                // calling remove on the list inside a for-each loop would throw
                // ConcurrentModificationException. The header is never checked, so it is never
                // removed.
                Iterator<MySection> iterator = showingDataList.iterator();
                while (iterator.hasNext()) {
                    MySection next = iterator.next();
                    if (next.getIsCheck()) {
                        iterator.remove();
                    }
                }
                if (sectionAdapter != null) {
                    sectionAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_finish:
                // Only checked items that are still shown count. For example, with items at
                // positions 1 to 4 and positions 2 and 4 checked, the list holds those two URLs in
                // display order.
                ArrayList<String> list = new ArrayList<>();
                for (MySection mySection : showingDataList) {
                    if (mySection.getIsCheck()) {
                        list.add(mySection.t);
                    }
                }
                if (list.size() == 0) {
                    toastMsg("温馨提示 请选择组合子图");
                } else {
                    // Reuses the launching Intent, so the caller gets back the extras it sent with
                    // the selected list added.
                    Intent intent = getIntent();
                    intent.putStringArrayListExtra(INTENT_KEY_SELECT_SON_IMAGE_LIST, list);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void requestStart(Integer requestTypeId) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestTypeId, Throwable throwable) {
        closeLoadingDialog();
        // isHandleThrowable returning true means BaseActivity already dealt with the error; the
        // generic failure toast appears only otherwise.
        boolean onError = isHandleThrowable(throwable);
        if (!onError) {
            toastMsg("获取数据失败");
        }
    }

    @Override
    public void requestComplete(Integer requestTypeId) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(int requestTypeId, ImageMergeWo response) {
        // Status 1 is the only value treated as success; on any other status the grid stays as it
        // was.
        if (response.getStatus() == 1) {
            List<ImageMergeWo.DataBean.UrlBean> urlList = response.getData().getUrl();
            allDataList.clear();
            // The main image becomes the single header at position 0, so the sub-images start at
            // position 1.
            allDataList.add(new MySection(true, mainImageUrl));
            // Default URLs come first and then the server's, each one unchecked; a URL present in
            // both lists becomes two separate items.
            for (String url : defaultSonImgLIst) {
                allDataList.add(new MySection(url, false));
            }
            for (ImageMergeWo.DataBean.UrlBean urlBean : urlList) {
                allDataList.add(new MySection(urlBean.getImgUrl(), false));
            }
            showingDataList.clear();
            showingDataList.addAll(allDataList);
            // A new adapter, click listener and layout manager are set up on each successful
            // response.
            sectionAdapter = new SectionAdapter(showingDataList);
            sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position 0 is the main image header and can't be selected
                    if (position > 0) {
                        // Flips the flag of the shown item at the clicked position, then redraws
                        // the whole list so every CheckBox matches its flag.
                        showingDataList.get(position).setIsCheck(!showingDataList.get(position).getIsCheck());
                        sectionAdapter.notifyDataSetChanged();
                    }
                }
            });
            // Three columns per row.
            rvList.setLayoutManager(new GridLayoutManager(this, 3));
            rvList.setAdapter(sectionAdapter);

        } else {
            toastMsg("获取数据失败");
            closeLoadingDialog();
        }
    }

    /**
     * Grid entry: a header keeps its URL in header, every other entry keeps it in t, and each
     * entry has the check flag that the buttons and item clicks change.
     */
    private class MySection extends SectionEntity<String> {
        private boolean isCheck = false;

        public MySection(String url, boolean isCheck) {
            super(url);
            this.isCheck = isCheck;
        }

        /**
         * Header constructor; isCheck keeps its default of false.
         */
        public MySection(boolean isHeader, String url) {
            super(isHeader, url);
        }

        public boolean getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }

    /**
     * Draws headers with convertHead and other entries with convert, each with its own layout.
     */
    private class SectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

        public SectionAdapter(List<MySection> data) {
            super(R.layout.item_grid_img_partition_preview, R.layout.heard_img_partition_preview, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, MySection item) {
            ImageView ivMain = helper.getView(R.id.iv_main);
            Glide.with(ImgPartitionPreviewActivity.this).load(item.header).into(ivMain);
        }

        @Override
        protected void convert(BaseViewHolder helper, MySection item) {
            // The label number is the adapter position, which counts the header, so the first
            // sub-image, at position 1, is labelled 1. After a delete, the labels renumber by the
            // new positions.
            helper.setText(R.id.tv_group_index, "分拆组合" + helper.getAdapterPosition() + "：");
            String imageUrl = item.t;
            ImageView ivSon = helper.getView(R.id.iv_son);
            CheckBox cbSelect = helper.getView(R.id.cb_select);
            Glide.with(ImgPartitionPreviewActivity.this).load(imageUrl).into(ivSon);
            // The CheckBox only mirrors the flag; toggling goes through the item click listener.
            cbSelect.setChecked(item.getIsCheck());
        }
    }
}
