/*
 * Lets the user split an image into colour groups. It requests a partition result for the image
 * and shows the returned picture with a six-column grid of numbered colour swatches. The user
 * ticks swatches into groups, which are handed to ImgPartitionPreviewActivity. If no source image
 * id arrives in the intent, the file at imagePath is first uploaded through DistinguishPresenter,
 * and the returned id then drives the partition request through BrandPresenter. When the preview
 * returns OK, the chosen sub-image list, image id and main URL go into the result intent and the
 * activity finishes.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.ImagePartitionWo;
import com.evtevio.guofang.model.webhttp.wo.ImageWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.brand.BrandContract;
import com.evtevio.guofang.presenter.brand.BrandPresenter;
import com.evtevio.guofang.presenter.distinguish.DistinguishContract;
import com.evtevio.guofang.presenter.distinguish.DistinguishPresenter;
import com.evtevio.guofang.view.BaseActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 图像分拆组合页面Activity
 *
 */
public class ImgPartitionActivity extends BaseActivity implements BaseView,
        BrandContract.ImgPartitionView, DistinguishContract.UploadView {
    private static final String INTENT_IMAGE_PATH = "INTENT_IMAGE_PATH";
    private static final String INTENT_KEY_MAIN_IMG_URL = "INTENT_KEY_MAIN_IMG_URL";
    private static final String INTENT_SRC_IMG_ID = "INTENT_SRC_IMG_ID";

    /**
     * Request tags passed to the presenters; the callbacks here do not branch on them, since each
     * response type has its own responseSuccess overload.
     */
    private static final int REQUEST_ACTION_UPLOAD_IMAGE = 0x01;
    private static final int REQUEST_ACTION_POST_IMG_PARTITION = 0x02;


    private static final int REQUEST_CODE_GO_PREVIEW = 0x01;

    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.rv_image_colors)
    RecyclerView rvImageColors;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.btn_partition)
    Button btnPartition;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_partition_preview)
    Button btnPartitionPreview;


    /**
     * Callers pass either an existing image id or an empty/null one, in which case the local
     * imagePath is uploaded first. The outcome comes back to the caller's onActivityResult under
     * requestCode.
     */
    public static void startForResult(Activity activity, String imagePath, String imgID,
                                      String mainImageUrl, int requestCode) {
        Intent intent = new Intent(activity, ImgPartitionActivity.class);
        intent.putExtra(INTENT_IMAGE_PATH, imagePath);
        intent.putExtra(INTENT_SRC_IMG_ID, imgID);
        intent.putExtra(INTENT_KEY_MAIN_IMG_URL, mainImageUrl);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Filled from the intent and overwritten by a successful upload response, so after an upload
     * it holds the server id used for partitioning and preview.
     */
    private String SrcImgID;
    private String imagePath;
    private String mainImageUrl = "";
    private DistinguishContract.Presenter disPresenter;
    private BrandContract.Presenter brandPresenter;


    /**
     * Groups committed with the 组合 button, each a semicolon-separated string of one-based swatch
     * numbers such as "1;3"; the reset button empties it.
     */
    private List<String> selectGroupList = new ArrayList<>();

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);

        showToolbar("图像分拆组合");

        initData();
    }

    private void initData() {
        imagePath = getIntent().getStringExtra(INTENT_IMAGE_PATH);
        SrcImgID = getIntent().getStringExtra(INTENT_SRC_IMG_ID);
        mainImageUrl = getIntent().getStringExtra(INTENT_KEY_MAIN_IMG_URL);


        // Each presenter gets this activity as both its base view and its typed listener, so
        // loading and error callbacks from either request land in the same methods.
        disPresenter = new DistinguishPresenter(this);
        disPresenter.addUploadViewListener(this);

        brandPresenter = new BrandPresenter(this);
        brandPresenter.addImgPartitionView(this);


        // 没有图片ID时先上传图片，否则直接请求分拆
        if (TextUtils.isEmpty(SrcImgID)) {
            disPresenter.uploadImage(REQUEST_ACTION_UPLOAD_IMAGE, imagePath);
        } else {
            brandPresenter.postImgPartition(REQUEST_ACTION_POST_IMG_PARTITION, SrcImgID);

        }
    }


    /**
     * Set only by a successful partition response. The preview branch reads its defimage list,
     * which it can reach only after the adapter built from that same response exists.
     */
    private ImagePartitionWo imagePartitionWo;
    private MyRecyclerAdapter colorRecyclerAdapter;

    @OnClick({R.id.btn_partition, R.id.btn_reset, R.id.btn_partition_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_partition://组合
                // getSelectGroup also clears every tick, so each press commits the current
                // selection once. Before a partition response arrives the adapter is null, and the
                // press only shows a hint.
                String selectGroup = colorRecyclerAdapter == null ? "" : colorRecyclerAdapter.getSelectGroup();
                if (TextUtils.isEmpty(selectGroup)) {
                    toastMsg("请点击颜色方块选择组合");
                } else {
                    selectGroupList.add(selectGroup);
                    String tempGroup = "";
                    // Rebuilds the whole label on each press; with groups "1;2" and "4" it reads
                    // "组合1: 1;2", then a new line "组合2: 4".
                    for (int i = 0; i < selectGroupList.size(); i++) {
                        if (i == 0) {
                            tempGroup += "组合" + (i + 1) + ": " + selectGroupList.get(i);
                        } else {
                            tempGroup += "\n组合" + (i + 1) + ": " + selectGroupList.get(i);
                        }
                    }
                    tvGroup.setText(tempGroup);
                }
                break;
            case R.id.btn_reset:
                tvGroup.setText("请选择需要的分拆组合");
                selectGroupList.clear();
                break;
            case R.id.btn_partition_preview://分拆预览
                if (selectGroupList.size() > 0) {
                    String selectGroupStr = "";
                    // Groups are joined with '|', so "1;2" and "4" become "1;2|4" for the preview
                    // screen.
                    for (String selectGroup1 : selectGroupList) {
                        if (TextUtils.isEmpty(selectGroupStr)) {
                            selectGroupStr += selectGroup1;
                        } else {
                            selectGroupStr += ("|" + selectGroup1);
                        }
                    }

                    ArrayList<String> sonImageList = new ArrayList<>();
                    // Every default sub-image URL from the partition response goes to the preview,
                    // whichever groups were chosen.
                    for (ImagePartitionWo.DataBean.DefimageBean defimageBean : imagePartitionWo.getData().getDefimage()) {
                        sonImageList.add(defimageBean.getDefImageUrl());
                    }

                    ImgPartitionPreviewActivity.startForResult(this, SrcImgID,
                            mainImageUrl, selectGroupStr, sonImageList, REQUEST_CODE_GO_PREVIEW);
                } else {
                    toastMsg("请选择需要的分拆组合");
                }
                break;
        }
    }

    @Override
    public void requestStart(Integer requestCodeTag) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestCodeTag, Throwable e) {
        closeLoadingDialog();
        // Errors the base class recognises through isHandleThrowable get no further message here;
        // any other error shows a generic toast.
        if (isHandleThrowable(e)) {

        } else {
            toastMsg("出现异常");
        }
    }

    @Override
    public void requestComplete(Integer integer) {

    }

    @Override
    public void responseSuccess(int requestCodeTag, ImagePartitionWo response) {
        // On a status other than 1 nothing is shown and the swatch adapter stays null, but the
        // loading dialog is still closed below.
        if (response.getStatus() == 1) {
            imagePartitionWo = response;
            colorRecyclerAdapter = new MyRecyclerAdapter(response.getData().getColor());

            // Six swatches per row.
            rvImageColors.setLayoutManager(new GridLayoutManager(ImgPartitionActivity.this, 6));
            rvImageColors.addItemDecoration(new GridSpacingItemDecoration(6, 20, false));
            rvImageColors.setAdapter(colorRecyclerAdapter);

            Glide.with(this).load(response.getData().getUrl()).into(imageview);
        }
        closeLoadingDialog();
    }

    /**
     * 接收上传图片接口返回
     *
     * @param integer
     * @param imageWo
     */
    @Override
    public void responseSuccess(Integer integer, ImageWo imageWo) {
        // The loading dialog stays open on success because the partition request follows at once,
        // and its response closes the dialog.
        if (imageWo.getStatus() == 1) {
            SrcImgID = imageWo.getSrcImgID();
            mainImageUrl = imageWo.getUrl();
            brandPresenter.postImgPartition(REQUEST_ACTION_POST_IMG_PARTITION, SrcImgID);
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the preview finishes this screen; any other result leaves the
        // user here to change the groups.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GO_PREVIEW:
                    ArrayList<String> selectImageList = data.getStringArrayListExtra("INTENT_KEY_SELECT_SON_IMAGE_LIST");

                    // Reuses the launch intent as the result. It adds the possibly newly uploaded
                    // id and main URL next to the chosen sub-image list, so the caller has both
                    // without uploading again.
                    Intent intent = getIntent();
                    intent.putExtra(INTENT_SRC_IMG_ID, SrcImgID);
                    intent.putExtra(INTENT_KEY_MAIN_IMG_URL, mainImageUrl);
                    intent.putStringArrayListExtra("INTENT_KEY_SELECT_SON_IMAGE_LIST", selectImageList);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_img_partition;
    }


    /**
     * 颜色适配器
     */
    private class MyRecyclerAdapter extends BaseQuickAdapter<ImagePartitionWo.DataBean.ColorBean, BaseViewHolder> {

        /**
         * One tick flag per swatch, index-aligned with the adapter's data list and all false at
         * the start.
         */
        private List<Boolean> isCheckList = new ArrayList<>();

        public MyRecyclerAdapter(List<ImagePartitionWo.DataBean.ColorBean> data) {
            super(R.layout.item_color, data);

            for (int i = 0; i < data.size(); i++) {
                isCheckList.add(false);
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ImagePartitionWo.DataBean.ColorBean colorBean) {
            // isOnBind is raised while setChecked restores the stored state, so a recycled
            // CheckBox whose previous listener fires does not write its old row's state back into
            // isCheckList.
            isOnBind = true;
            CheckBox cb_color = baseViewHolder.getView(R.id.cb_color);
            cb_color.setText((baseViewHolder.getAdapterPosition() + 1) + "");
            cb_color.setBackgroundColor(Color.parseColor(colorBean.getColorData()));
            cb_color.setChecked(isCheckList.get(baseViewHolder.getAdapterPosition()));
            isOnBind = false;

            cb_color.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!isOnBind) {
                        isCheckList.set(baseViewHolder.getAdapterPosition(), isChecked);
                        // Stores the tick at the current adapter position and redraws every row so
                        // all checkboxes reflect isCheckList.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        private boolean isOnBind = false;
        /**
         * Collects ticked swatches as one-based numbers joined by ';', so ticks at indexes 0 and 2
         * give "1;3". Each tick is cleared as it is read, and rows are redrawn only if something
         * was selected. Returns an empty string when nothing is ticked.
         */
        public String getSelectGroup() {
            String selectGroup = "";
            for (int i = 0; i < isCheckList.size(); i++) {
                if (isCheckList.get(i)) {
                    if (TextUtils.isEmpty(selectGroup)) {
                        selectGroup += (i + 1);
                    } else {
                        selectGroup += (";" + (i + 1));
                    }

                    isCheckList.set(i, false);
                }
            }
            if (!TextUtils.isEmpty(selectGroup)) {
                notifyDataSetChanged();
            }
            return selectGroup;
        }
    }


}
