/*
 * Lets the user pick images similar to a main image and either append them as split sub-images or
 * choose one to replace the main image, then returns the result to the launching screen. initData
 * reads the image info from the Intent and chains server calls through the two presenters. Each
 * step continues from the matching responseSuccess callback: upload when there is no image ID,
 * then split the main image when there are no sub-images, then request similar images. The main
 * URL, sub-image list and image ID are shared by these callbacks and by both result paths, which
 * write them back into the launching Intent. The loading dialog opened at request start stays up
 * across the chain and closes on the similar-image response or on any failed status.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evtevio.guofang.model.webhttp.wo.ImagePartitionWo;
import com.evtevio.guofang.model.webhttp.wo.ImageSimilarWo;
import com.evtevio.guofang.model.webhttp.wo.ImageWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.brand.BrandContract;
import com.evtevio.guofang.presenter.brand.BrandPresenter;
import com.evtevio.guofang.presenter.distinguish.DistinguishContract;
import com.evtevio.guofang.presenter.distinguish.DistinguishPresenter;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.popupwindow.PopupSingleSelectFromBottom;

import java.util.ArrayList;
import java.util.List;

/**
 * 追加或替换近似图样
 */
public class ImgSimilarActivity extends BaseActivity implements BaseView,
        BrandContract.ImgPartitionView,
        DistinguishContract.UploadView,
        BrandContract.SimilarImgView {

    /**
     * Request code for the replace screen; it is compared only in onActivityResult, so it does not
     * clash with the presenter tags below even though both equal 1.
     */
    private static final int REQUEST_CODE_GO_REPLACE = 1;
    /**
     * Tags handed to the presenters and passed back in callbacks; the callbacks here are told
     * apart by response type, not by these values.
     */
    private static final int REQUEST_ACTION_UPLOAD_IMAGE = 1;
    private static final int REQUEST_ACTION_POST_IMG_PARTITION = 2;
    private static final int REQUEST_ACTION_POST_IMG_SIMILAR = 3;



    @BindView(R.id.rv_partition)
    RecyclerView rvPartition;
    @BindView(R.id.ll_similar_num)
    LinearLayout llSimilarNum;

    @BindView(R.id.rv_similar)
    RecyclerView rvSimilar;
    @BindView(R.id.btn_add_son)
    Button btnAddSon;
    @BindView(R.id.btn_replace_main)
    Button btnReplaceMain;
    @BindView(R.id.tv_similar_num)
    TextView tvSimilarNum;

    private DistinguishContract.Presenter disPresenter;
    private BrandContract.Presenter brandPresenter;
    private PopupSingleSelectFromBottom popupSingleSelectNum;
    private ImgPartitionRecyclerAdapter imgPartitionRecyclerAdapter;
    private ImgSimilarRecyclerAdapter imgSimilarRecyclerAdapter;

    private String imagePath;
    /**
     * SrcImgID is the server ID of the main image, taken from the Intent or from the upload
     * response; empty means the local image must be uploaded first. ImgIDs is rebuilt on each
     * similarity request.
     */
    private String SrcImgID, ImgIDs;
    /**
     * Number of similar images requested; changed only through the popup, whose choices run from
     * 12 to 62.
     */
    private Integer TopCount = 12;//选择请求个数

    private String mainImageUrl = "";
    /**
     * Backing list of the partition row, with the main image first and then the sub-images; it is
     * cleared and refilled in place on each rebuild.
     */
    private ArrayList<String> mainAndSonImageUrlList = new ArrayList<>();
    /**
     * Backing list of the similar-image row; it is refilled from each similarity response, after
     * which a new adapter is built, so all check marks start cleared.
     */
    private ArrayList<String> similarImageUrlList = new ArrayList<>();
    /**
     * Sub-image URLs from the Intent; the list is cleared when a fresh split arrives, extended by
     * the append path and written back into the result.
     */
    private ArrayList<String> sonImageUrlList;
    private List<String> topCountList = new ArrayList<>();


    public ImgSimilarActivity() {
    }

    /**
     * 传入被分拆的图片信息
     *
     * @param activity
     * @param imagePath           上传时用到的本地图片地址
     * @param SrcImgID            当本地图片是已上传的图片时，需要图片ID
     * @param mainImageUrl        主图的地址
     * @param sonImageUrlList     分拆后的图片集合的地址
     * @param requestCode
     */
    public static void startForResult(Activity activity,
                                      String imagePath,
                                      String SrcImgID,
                                      String mainImageUrl,
                                      ArrayList<String> sonImageUrlList,
                                      int requestCode) {
        Intent intent = new Intent(activity,
                ImgSimilarActivity.class);
        intent.putExtra("INTENT_IMAGE_PATH", imagePath);
        intent.putExtra("INTENT_SRC_IMG_ID", SrcImgID);
        intent.putExtra("INTENT_KEY_MAIN_IMG_URL", mainImageUrl);
        intent.putStringArrayListExtra("INTENT_KEY_SON_IMG_URL_LIST", sonImageUrlList);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 上传图片的回调，只有SrcImgID为空时才会上传
     */
    @Override
    public void responseSuccess(Integer requestCode, ImageWo wo) {
        // Status 1 is the only success case; on any other status the chain stops and only the
        // loading dialog is closed.
        if (wo.getStatus() == 1) {
            // The uploaded image's ID and URL replace the Intent values, so later requests and the
            // returned result use them.
            SrcImgID = wo.getSrcImgID();
            mainImageUrl = wo.getUrl();
            //获取分拆图
            brandPresenter.postImgPartition(REQUEST_ACTION_POST_IMG_PARTITION, SrcImgID);
        } else {
            closeLoadingDialog();
        }
    }


    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("追加或替换近似图样");
        initData();
        initPopupSingleSelectNumView();
    }

    /**
     * 依据传入的图片信息，上传、获取分拆图、请求相似图
     */
    private void initData() {
        imagePath = getIntent().getStringExtra("INTENT_IMAGE_PATH");
        SrcImgID = getIntent().getStringExtra("INTENT_SRC_IMG_ID");
        mainImageUrl = getIntent().getStringExtra("INTENT_KEY_MAIN_IMG_URL");
        sonImageUrlList = getIntent().getStringArrayListExtra("INTENT_KEY_SON_IMG_URL_LIST");
        // Choices offered by the count popup; each must parse as an integer, since the selected
        // entry is fed to Integer.parseInt.
        topCountList.add("12");
        topCountList.add("22");
        topCountList.add("32");
        topCountList.add("42");
        topCountList.add("52");
        topCountList.add("62");

        // The presenters call back into this activity through the registered views, so
        // registration must happen before any request below is sent.
        disPresenter = new DistinguishPresenter(this);
        disPresenter.addUploadViewListener(this);
        brandPresenter = new BrandPresenter(this);
        brandPresenter.addImgPartitionView(this);
        brandPresenter.addSimilarImgView(this);

        // Chooses the first step: no ID means upload, whose callback then requests a split. An ID
        // with no sub-images goes straight to the split. Otherwise the given sub-images are shown
        // and similar images are requested at once.
        if (TextUtils.isEmpty(SrcImgID)) {
            disPresenter.uploadImage(REQUEST_ACTION_UPLOAD_IMAGE, imagePath);
        } else {
            if (sonImageUrlList.size() == 0) {
                //没有分拆图时先请求分拆图
                brandPresenter.postImgPartition(REQUEST_ACTION_POST_IMG_PARTITION, SrcImgID);
            } else {
                // Null makes the partition row use the sub-image list passed in by the Intent.
                initImgPartitionRecyclerView(null);
                postSimilarImg();
            }

        }
    }


    @Override
    public void responseSuccess(int requestCode, ImagePartitionWo wo) {
        //主图分拆
        if (wo.getStatus() == 1) {
            // Collects the URL of each split image returned for the main image.
            ArrayList selectedUrlList = new ArrayList();
            for (ImagePartitionWo.DataBean.DefimageBean defImageUrlBean : wo.getData().getDefimage()) {
                selectedUrlList.add(defImageUrlBean.getDefImageUrl());
            }
            // Drops the old sub-images, so the list returned to the caller holds only what the
            // append path adds. The new split URLs appear in the row but are not stored in
            // sonImageUrlList, so the similarity request that follows carries only the main image
            // name.
            sonImageUrlList.clear();
            initImgPartitionRecyclerView(selectedUrlList);
            //主图相似图
            postSimilarImg();
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    public void responseSuccess(int requestCode, ImageSimilarWo wo) {
        // The list is rebuilt only on status 1; the dialog closes on both outcomes because this is
        // the last step of the chain.
        if (wo.getStatus() == 1) {
            List<ImageSimilarWo.DataBean.UrlBean> urlBeanList = wo.getData().getUrl();
            similarImageUrlList.clear();
            for (ImageSimilarWo.DataBean.UrlBean item : urlBeanList) {
                similarImageUrlList.add(item.getImgUrl());
            }
            initImgSimilarRecyclerView();
        }
        closeLoadingDialog();
    }

    /**
     * 请求相似图
     */
    private void postSimilarImg() {
        // Builds a semicolon-joined list of file names, each being the text after the last '/'.
        // For main "dir/m.jpg" with sub-images "dir/s1.jpg" and "dir/s2.jpg" the result is
        // "m.jpg;s1.jpg;s2.jpg". A URL with no '/' is used whole, since lastIndexOf gives -1 and
        // the substring starts at 0.
        ImgIDs = mainImageUrl.substring(mainImageUrl.lastIndexOf("/") + 1);
        for (String sonUrl : sonImageUrlList) {
            ImgIDs += ";" + sonUrl.substring(sonUrl.lastIndexOf("/") + 1);
        }
        // Uses the current TopCount, so calling this method again after a new count is picked
        // reloads the list with that many images.
        brandPresenter.postSimilarImg(REQUEST_ACTION_POST_IMG_SIMILAR, SrcImgID, ImgIDs, TopCount);
    }

    /**
     * 分拆子图列表
     * @param sonImageUrlList
     */
    private void initImgPartitionRecyclerView(ArrayList<String> sonImageUrlList) {
        // The main image always heads the list, which the adapter relies on to label position 0.
        mainAndSonImageUrlList.clear();
        //主图肯定会有
        mainAndSonImageUrlList.add(mainImageUrl);
        //未传入分拆图时使用界面传入的分拆图
        if (sonImageUrlList != null) {
            mainAndSonImageUrlList.addAll(sonImageUrlList);
        } else {
            mainAndSonImageUrlList.addAll(this.sonImageUrlList);
        }
        // A new adapter and layout manager are set each time, so the row shows the list as rebuilt
        // here.
        imgPartitionRecyclerAdapter = new ImgPartitionRecyclerAdapter(mainAndSonImageUrlList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPartition.setLayoutManager(linearLayoutManager);
        rvPartition.setAdapter(imgPartitionRecyclerAdapter);
    }

    /**
     * 相似图列表
     */
    private void initImgSimilarRecyclerView() {

        // A fresh adapter sizes its check flags to the current list, so earlier selections do not
        // carry over to a new result.
        imgSimilarRecyclerAdapter = new ImgSimilarRecyclerAdapter(similarImageUrlList);
        imgSimilarRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row flips its check mark; selections are read only when a button is
                // pressed.
                imgSimilarRecyclerAdapter.toggleCheckStatus(position);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSimilar.setLayoutManager(linearLayoutManager);
        rvSimilar.setAdapter(imgSimilarRecyclerAdapter);
    }

    private void initPopupSingleSelectNumView() {
        popupSingleSelectNum = new PopupSingleSelectFromBottom(this, "选择请求的个数", topCountList);
        popupSingleSelectNum.setOnItemClickListener(new PopupSingleSelectFromBottom.OnItemClickListener() {
            @Override
            public void onItemClick(String item, int position) {
                // The shown count and the request count come from the same entry, and the similar
                // images are then fetched again with the new count.
                tvSimilarNum.setText(topCountList.get(position));
                TopCount = Integer.parseInt(topCountList.get(position));
                postSimilarImg();
            }
        });
    }


    @OnClick({R.id.btn_add_son, R.id.btn_replace_main, R.id.ll_similar_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_son:
                //追加分拆图
                if (imgSimilarRecyclerAdapter == null || imgSimilarRecyclerAdapter.getCheckData().size() == 0) {
                    // Also shown when no similarity response has built the adapter yet.
                    toastMsg("请选择近似图");
                } else {
                    // Every checked similar URL is added after the current sub-images. The
                    // launching Intent is returned as the result, carrying the unchanged image ID
                    // and main URL.
                    ArrayList checkData = imgSimilarRecyclerAdapter.getCheckData();
                    sonImageUrlList.addAll(checkData);
                    Intent intent = getIntent();
                    intent.putExtra("INTENT_SRC_IMG_ID", SrcImgID);
                    intent.putExtra("INTENT_KEY_MAIN_IMG_URL", mainImageUrl);
                    intent.putStringArrayListExtra("INTENT_KEY_SON_IMG_URL_LIST", sonImageUrlList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.btn_replace_main:
                //替换主图
                String readyReplaceSonImgUrl = imgSimilarRecyclerAdapter == null
                        ? "" : imgSimilarRecyclerAdapter.getOneCheckSonUrl();
                // getOneCheckSonUrl yields "" when nothing is checked and the marker "error" when
                // two or more are checked. Otherwise it yields the single checked URL, which goes
                // to the replace screen for confirmation.
                if (TextUtils.isEmpty(readyReplaceSonImgUrl)) {
                    toastMsg("请选择一个近似图");
                } else if (readyReplaceSonImgUrl.equals("error")) {
                    toastMsg("注意：只能选择一个近似图");
                } else {
                    ImgSimilarReplaceActivity.startForResult(this, readyReplaceSonImgUrl, REQUEST_CODE_GO_REPLACE);
                }
                break;
            case R.id.ll_similar_num:
                //选个数
                popupSingleSelectNum.showPopupWindow();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed replace is handled; a cancelled replace screen leaves this screen open
        // with its state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_GO_REPLACE) {
                // The replace screen returns the Intent it was started with, so this extra holds
                // the URL chosen here.
                mainImageUrl = data.getStringExtra(ImgSimilarReplaceActivity.INTENT_KEY_READY_REPLACE_SON_IMG_URL);
                Intent intent = getIntent();
                // The new main image has no ID of its own yet, so the caller uploads it again.
                intent.putExtra("INTENT_SRC_IMG_ID", "");
                intent.putExtra("INTENT_KEY_MAIN_IMG_URL", mainImageUrl);
                intent.putStringArrayListExtra("INTENT_KEY_SON_IMG_URL_LIST", sonImageUrlList);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }

    @Override
    public void requestStart(Integer requestCode) {
        // Opened for every request; closing is left to the callbacks, so the dialog stays up
        // across chained requests.
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestCode, Throwable throwable) {
        closeLoadingDialog();
        // When the base class handles the throwable itself, the generic toast is skipped.
        if(isHandleThrowable(throwable)){
            return;
        }
        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer requestCode) {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_img_similar;
    }

    /**
     * Shows the main image and its sub-images in one horizontal row.
     */
    private class ImgPartitionRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImgPartitionRecyclerAdapter(List data) {
            super(R.layout.item_similar_img_partition, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Labels only the first image and the first sub-image, so each label heads its group
            // and later items are untitled.
            int adapterPosition = helper.getAdapterPosition();
            TextView tvTitle = helper.getView(R.id.tv_title);
            ImageView ivSon = helper.getView(R.id.iv_son);
            //第一项是主图，第二项起是分拆子图
            if (adapterPosition == 0) {
                tvTitle.setText("主图：");
            } else if (adapterPosition == 1) {
                tvTitle.setText("分拆子图：");
            } else {
                tvTitle.setText("");
            }
            Glide.with(ImgSimilarActivity.this).load(item).into(ivSon);
        }
    }


    private class ImgSimilarRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * One check flag per list entry, matched by position. The list is sized once in the
         * constructor, so the data must not change size while this adapter is in use.
         */
        private List<Boolean> isCheckList = new ArrayList<>();

        public ImgSimilarRecyclerAdapter(List data) {
            super(R.layout.item_similar_img, data);
            for (int i = 0, size = data.size(); i < size; i++) {
                isCheckList.add(false);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView ivSon = helper.getView(R.id.iv_son);
            Glide.with(ImgSimilarActivity.this).load(item).into(ivSon);
            CheckBox cbSelected = helper.getView(R.id.cb_select);
            // The adapter position indexes the check flags, keeping each checkbox in step with the
            // row it is drawn in.
            cbSelected.setChecked(isCheckList.get(helper.getAdapterPosition()));
        }

        public void toggleCheckStatus(int pos) {
            isCheckList.set(pos, !isCheckList.get(pos));
            // Redraws every row so the toggled row's checkbox picks up the new flag.
            notifyDataSetChanged();
        }

        public String getOneCheckSonUrl() {
            String url = "";
            int checkSize = 0;
            // Stops at the second checked entry. Flags false,true,false give that one entry's URL;
            // true,true give "error"; no checked flags give "".
            for (int i = 0, size = isCheckList.size(); i < size; i++) {
                if (isCheckList.get(i)) {
                    checkSize++;
                    if (checkSize > 1) {
                        url = "error";
                        break;
                    }
                    url = getData().get(i);
                }
            }
            return url;
        }

        public void reSetCheck() {
            for (Boolean isCheck : isCheckList) {
                if (isCheck) {
                    isCheckList.set(isCheckList.indexOf(isCheck), false);
                }
            }
            notifyDataSetChanged();
        }

        public ArrayList<String> getCheckData() {
            // Walks the data and the flags together by index, keeping list order; flags
            // true,false,true over a,b,c give [a, c].
            ArrayList<String> list = new ArrayList<>();
            int index = 0;
            for (String item : getData()) {
                if (isCheckList.get(index)) {
                    list.add(item);
                }
                index++;
            }
            return list;
        }
    }

}
