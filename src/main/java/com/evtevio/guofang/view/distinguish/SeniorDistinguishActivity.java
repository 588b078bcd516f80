/*
 * Collects a trademark image and query settings from several child screens, then runs a chain of
 * presenter calls that ends in a paid recognition task. Submitting fetches user info and checks
 * the user's card. It uploads the local image if no source image ID is known, then gets a task ID
 * and posts the recognition request under a 30-second timer. It then pays by password, by
 * verification code or without a password, and opens the result list. The query fields are shared
 * state: onActivityResult fills them from child screens, and changing the query mode resets them.
 * Each presenter callback is routed by the request-action constant it echoes back.
 */
package com.evtevio.guofang.view.distinguish;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.constant.AlgorithmTypeConstant;
import com.evtevio.guofang.model.webhttp.wo.BrandItemInfoWo;
import com.evtevio.guofang.model.webhttp.wo.ImageWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.TaskIDWo;
import com.evtevio.guofang.model.webhttp.wo.UserCardListWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.distinguish.DistinguishContract;
import com.evtevio.guofang.presenter.distinguish.DistinguishPresenter;
import com.evtevio.guofang.utils.FilePathUtil;
import com.evtevio.guofang.utils.MD5Uitl;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.crop.CropActivity;
import com.evtevio.guofang.viewcommon.dialog.TaskPayDialog;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
import com.evtevio.guofang.viewcommon.popupwindow.PopupAssistOperate;
import com.evtevio.guofang.viewcommon.popupwindow.PopupSingleSelectFromBottom;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vondear.rxtools.view.dialog.RxDialogSure;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 高级识别查询
 */
public class SeniorDistinguishActivity extends BaseActivity implements BaseView, DistinguishContract.CommonView {
    /**
     * Extra keys for launching this screen. The source-image-ID and main-URL keys are also read
     * back from the partition and similar-image result intents, so those screens must return their
     * values under these same keys.
     */
    public static final String INTENT_KEY_IMAGE_PATH = "INTENT_IMAGE_PATH";
    public static final String INTENT_KEY_SRC_IMG_ID = "INTENT_SRC_IMG_ID";
    public static final String INTENT_KEY_MAIN_IMG_URL = "INTENT_KEY_MAIN_IMG_URL";

    static public final String INTENT_KEY_SON_IMG_URL_LIST = "INTENT_KEY_SON_IMG_URL_LIST";

    /**
     * Request codes for child screens. All of them share one switch in onActivityResult with
     * PictureConfig.CHOOSE_REQUEST, so each value must differ from the others and from that
     * constant.
     */
    public static final int REQUEST_CODE_CROP_IMAGE = 3;
    public static final int REQUEST_CODE_GET_CLASSFIY_CODE = 4;
    public static final int REQUEST_CODE_IMG_PARTITION = 5;
    public static final int REQUEST_CODE_IMG_SIMILAR = 6;
    /**
     * 添加查询内容
     */
    public static final int REQUEST_CODE_CONDITION_SELECT = 7;
    /**
     * 算法选择
     */
    public static final int REQUEST_CODE_ALGORITHM_SELECT = 8;

    /**
     * Views are bound by ButterKnife.bind in onMyCreate and are null before that call.
     */
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_query_mode)
    TextView tvQueryMode;
    @BindView(R.id.tv_query_mode_update)
    TextView tvQueryModeUpdate;
    @BindView(R.id.tv_classfiy_select)
    TextView tvClassfiySelect;
    @BindView(R.id.tv_classfiy)
    TextView tvClassfiy;
    @BindView(R.id.tv_query_content_add)
    TextView tvQueryContentAdd;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_condition_select)
    TextView tvConditionSelect;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_assist_operate)
    TextView tvAssistOperate;


    /**
     * Both popups are built once during onMyCreate and reused on every click.
     */
    private PopupSingleSelectFromBottom popupSelectQueryMode;
    private PopupAssistOperate popupAssistOperate;


    /**
     * Created in initData. Its callbacks arrive through the requestStart, requestError and
     * responseSuccess overloads below.
     */
    private DistinguishContract.Presenter presenter;
    //region 数据
    private int pageSize = 20;
    /**
     * 目标数量，默认20
     */
    Integer FrontCount = 20;
    /**
     * 查询方式 0混合查询，1图像特征，2文字内容
     */
    String QueryMode = "0";
    /**
     * 主图与分割图片ID集合，用分号分隔
     */
    String ImgIDs = "";
    /**
     * 中文查询内容，可为空
     */
    String CnContent = "";
    /**
     * 英文查询内容，可为空
     */
    String EnContent = "";
    /**
     * 图形要素编码，可为空
     */
    String ImageCode = "";
    /**
     * 商品标记类群，取自“商品服务范围”选择结果
     */
    String MarkClass = "";
    /**
     * 商品标记组群，取自“商品服务范围”选择结果
     */
    String MarkGroup = "";
    /**
     * 图像特征查询方式，0相同，1近似，2自定义
     */
    String ImageQueryMode = "0";
    /**
     * 图像特征查询算法，多个算法用分号分隔
     */
    String ImageAlgorithm = "";
    /**
     * 中文内容查询方式，可为空，0相同，1近似，2自定义
     */
    String CnQueryMode = "";
    /**
     * 中文内容查询算法，可为空，多个算法用分号分隔
     */
    String CnAlgorithm = "";
    /**
     * 英文内容查询方式，可为空，0相同，1近似，2自定义
     */
    String EnQueryMode = "";
    /**
     * 英文内容查询算法，可为空，多个算法用分号分隔
     */
    String EnAlgorithm = "";
    /**
     * 图形要素编码查询方式，可为空，0相同，1近似，2自定义
     */
    String CodeQueryMode = "";
    /**
     * 图形要素编码查询算法，可为空，多个算法用分号分隔
     */
    String CodeAlgorithm = "";
    /**
     * 商标状态，0默认，1有效，2无效
     */
    String State = "0";
    /**
     * 申请日期类型，0默认，1申请日期，2优先权日期
     */
    String DateType = "0";
    /**
     * 申请开始时间，YYYYMMDD，可为空
     */
    String BeginDate = "";
    /**
     * 申请结束时间，YYYYMMDD，可为空
     */
    String EndDate = "";


    //endregion


    //region 界面逻辑
    Integer selectImg = 0;//选择要返回的结果图片（对比图）：0代原图；1代分割图；2代类似图
    /**
     * Local path of the image on screen. It is set from the launch intent, the album, the camera,
     * the crop screen or a downloaded similar image, and it is uploaded on submit when SrcImgID is
     * empty.
     */
    private String imagePath = "";
    private File mainImageCacheDir = FilePathUtil.getFileDir("main_image");
    private String cacheMainImageName = "main_image.jpg";
    private String cacheMainImagePath = FilePathUtil.getFileDir("main_image") + cacheMainImageName;
    /**
     * Replaced as a whole on each album or camera result; only its first item is read.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Type and code of the last product-scope pick; the type decides whether the code goes to
     * MarkClass or MarkGroup.
     */
    private String curSelectCodeType = "";
    private String curSelectCode = "";

    /**
     * The order matters: the popup position is stored directly as QueryMode, so index 0, 1 and 2
     * must stay mixed, image-feature and text.
     */
    private List<String> queryModeList = new ArrayList<>();//查询方式选项数据源

    /**
     * Server URL of the main image. Its last path segment becomes the first entry of ImgIDs in the
     * task-ID callback.
     */
    private String mainImageUrl = "";
    /**
     * URLs of the selected partition or similar sub-images. Their last path segments are appended
     * to ImgIDs after the main image's.
     */
    private ArrayList<String> sonImageUrlList = new ArrayList<>();
    /**
     * 记录查询内容的类型（为了做相关查询算法的选择）
     * 0是图像特征
     * 1是中
     * 2是英
     * 3是图形要素编码
     */
    private ArrayList<String> algorithmTypeCodeList = new ArrayList<>();

    /**
     * Index-aligned with algorithmTypeCodeList: entry i holds the algorithm codes chosen for the
     * content type at position i of that list.
     */
    private List<List<String>> algorithmCodeListList = new ArrayList<>();
    /**
     * 0相同，1近似，2自定义
     */
    String algorithmQueryMode = "0";

    /**
     * Position last chosen in the query-mode popup. Picking the same position again skips the
     * whole reset.
     */
    private int curPopupSelectQueryModePosition = 0;
    //endregion

    //region startForResult
    private static final int REQUEST_ACTION_POST_USER_INFO = 5;
    /**
     * Action codes passed to the presenter and echoed back to the callbacks. They are a separate
     * channel from the REQUEST_CODE values, although some numbers coincide.
     */
    private static final int REQUEST_ACTION_POST_USER_CARD_LIST = 6;
    private static final int REQUEST_ACTION_POST_TASK_PAY_CODE = 7;
    private static final int REQUEST_ACTION_POST_TASK_PAY = 8;
    private static final int REQUEST_ACTION_POST_TASK_ID = 1;
    private static final int REQUEST_ACTION_UPLOAD_IMAGE = 2;
    private static final int REQUEST_ACTION_POST_BRAND_DISTINGUISH = 3;
    private static final int REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID = 4;

    /**
     * srcImgID and mainImageUrl may be empty. In that case submitting uploads imagePath first to
     * obtain them.
     */
    public static void startForResult(Activity activity, String imagePath, String srcImgID, String mainImageUrl, int requestCode) {
        Intent intent = new Intent(activity, SeniorDistinguishActivity.class);
        intent.putExtra(INTENT_KEY_IMAGE_PATH, imagePath);
        intent.putExtra(INTENT_KEY_SRC_IMG_ID, srcImgID);
        intent.putExtra(INTENT_KEY_MAIN_IMG_URL, mainImageUrl);

        activity.startActivityForResult(intent, requestCode);
    }
    //endregion

    @Override
    protected void onMyCreate() {
        // Binding must come before initView, because showMainImg loads into imageview.
        ButterKnife.bind(this);

        showToolbar("高级识别查询", true);
        // initData must run before the popups are built, because the query-mode popup is given
        // queryModeList and the presenter must exist before any click.
        initData();
        initView();
        initPopupAssistOperate();
        initPopupSelectQueryMode();
    }

    private void initData() {
        // SrcImgID is the field declared beside TaskID further down.
        imagePath = getIntent().getStringExtra(INTENT_KEY_IMAGE_PATH);
        SrcImgID = getIntent().getStringExtra(INTENT_KEY_SRC_IMG_ID);
        mainImageUrl = getIntent().getStringExtra(INTENT_KEY_MAIN_IMG_URL);
        queryModeList.add("混合查询");
        queryModeList.add("图像特征");
        queryModeList.add("文字内容");

        // The presenter reports back to this activity through the CommonView listener registered
        // on the next line.
        presenter = new DistinguishPresenter(this);
        presenter.addCommonViewListener(this);

        // The default mixed mode includes image features, so the content-type list starts with
        // "0".
        algorithmTypeCodeList.add("0");
    }

    private void initView() {
        showMainImg();
    }

    private void initPopupAssistOperate() {
        popupAssistOperate = new PopupAssistOperate(this);
        popupAssistOperate.setOnSelectListener(new PopupAssistOperate.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Popup positions map to album, camera, crop, partition, similar images and the
                // additional-image view, in that order.
                switch (position) {
                    case 0:
                        openAlbum();
                        break;
                    case 1:
                        takePhoto();
                        break;
                    case 2:
                        // Cropping needs a local file, so it is refused until an image path
                        // exists.
                        if (TextUtils.isEmpty(imagePath)) {
                            toastMsg("请先选择图片");
                        } else {
                            imageCrop();
                        }

                        break;
                    case 3:
                        // The partition screen returns a source image ID, a main URL and the
                        // selected sub-image list; see REQUEST_CODE_IMG_PARTITION in
                        // onActivityResult.
                        ImgPartitionActivity.startForResult(SeniorDistinguishActivity.this, imagePath, SrcImgID, mainImageUrl, REQUEST_CODE_IMG_PARTITION);
                        break;
                    case 4:
                        ImgSimilarActivity.startForResult(SeniorDistinguishActivity.this, imagePath, SrcImgID, mainImageUrl, sonImageUrlList, REQUEST_CODE_IMG_SIMILAR);
                        break;
                    case 5:
                        // Only displays the current sub-images; no result comes back.
                        ImgAdditionalActivity.start(SeniorDistinguishActivity.this, sonImageUrlList);
                        break;
                }
            }
        });
    }

    private void initPopupSelectQueryMode() {
        popupSelectQueryMode = new PopupSingleSelectFromBottom(SeniorDistinguishActivity.this, "请选择查询方式", queryModeList);
        popupSelectQueryMode.setOnItemClickListener(new PopupSingleSelectFromBottom.OnItemClickListener() {
            @Override
            public void onItemClick(String item, int position) {
                // Reselecting the current mode keeps all contents and algorithm choices.
                if (curPopupSelectQueryModePosition != position) {

                    tvQueryMode.setText(queryModeList.get(position));
                    // The position becomes the mode code; for example, picking "文字内容" at position
                    // 2 sets QueryMode to "2".
                    QueryMode = position + "";
                    // Image-feature mode greys out and disables adding text or code contents.
                    if (position == 1) {
                        tvQueryContentAdd.setTextColor(ContextCompat.getColor(SeniorDistinguishActivity.this, R.color.light_grey));
                        tvQueryContentAdd.setClickable(false);
                        tvContent.setText("温馨提示：该查询方式无法添加查询内容");
                    } else {
                        // The other modes drop any previously added Chinese, English and
                        // graphic-code contents, matching the "无" label set below.
                        CnContent = "";
                        EnContent = "";
                        ImageCode = "";
                        tvQueryContentAdd.setTextColor(ContextCompat.getColor(SeniorDistinguishActivity.this, R.color.colorPrimary));
                        tvQueryContentAdd.setClickable(true);

                        tvContent.setText("中文：无\n英文：无\n图形要素：无");
                    }

                    // The type list is rebuilt for the new mode. In text mode (2) it starts empty,
                    // so only the content types added later ("1", "2", "3") will receive algorithm
                    // settings.
                    algorithmTypeCodeList.clear();
                    // 文字内容查询不包含图像特征
                    if (position != 2) {
                        algorithmTypeCodeList.add("0");
                    }


                    //顺带重置算法选择
                    ImageQueryMode = "0";
                    // Algorithm and filter fields return to their defaults, which the label on the
                    // following lines reflects.
                    ImageAlgorithm = "";
                    CnQueryMode = "";
                    CnAlgorithm = "";
                    EnQueryMode = "";
                    EnAlgorithm = "";
                    CodeQueryMode = "";
                    CodeAlgorithm = "";
                    State = "0";
                    DateType = "0";
                    BeginDate = "";
                    EndDate = "";
                    tvCondition.setText("算法：相同，其它：默认");
                }
                // Recorded even when unchanged, so the next pick is compared against it.
                curPopupSelectQueryModePosition = position;
            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.tv_assist_operate, R.id.tv_query_mode_update, R.id.tv_classfiy_select, R.id.tv_query_content_add, R.id.tv_condition_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Starts the submit chain; it continues in responseSuccess(UserInfoWo).
                presenter.postUserInfo(REQUEST_ACTION_POST_USER_INFO);
                break;
            case R.id.tv_assist_operate:
                popupAssistOperate.showPopupWindow(tvAssistOperate);
                break;
            case R.id.tv_query_mode_update:
                popupSelectQueryMode.showPopupWindow();
                break;
            case R.id.tv_classfiy_select:
                // The user must confirm the reset warning; only the positive click opens the
                // product-scope picker.
                ToastDialog dialog = new ToastDialog(this, true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProductClassfiyActivity.startForResult(SeniorDistinguishActivity.this, REQUEST_CODE_GET_CLASSFIY_CODE);
                        dialog.dismiss();
                    }
                });
                dialog.setTvContent("商品范围数据将重置");
                dialog.show();
                break;
            case R.id.tv_query_content_add:
                QueryContentAddActivity.startForResult(SeniorDistinguishActivity.this, REQUEST_CODE_CONDITION_SELECT);
                break;
            case R.id.tv_condition_select:
                // An empty type list happens in text mode before any content is added; that case
                // uses the overload with an extra trailing argument.
                if (algorithmTypeCodeList.size() == 0) {
                    AlgorithmSelectActivity.startForResult(SeniorDistinguishActivity.this, false, algorithmTypeCodeList, REQUEST_CODE_ALGORITHM_SELECT, 1);
                } else {
                    AlgorithmSelectActivity.startForResult(SeniorDistinguishActivity.this, false, algorithmTypeCodeList, REQUEST_CODE_ALGORITHM_SELECT);
                }
                break;
        }
    }

    //region 图片相关
    private void openAlbum() {
        // Picks one gallery image with compression on. The result arrives under CHOOSE_REQUEST,
        // where the compressed path is read.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Uses the same request code as the album, so camera photos go through the same result branch.
     */
    private void takePhoto() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void imageCrop() {
        // The crop screen is opened from the subscriber once the permission request emits its
        // result.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        Uri uri = Uri.fromFile(new File(imagePath));
                        startActivityForResult(CropActivity.callingIntent(SeniorDistinguishActivity.this, uri), REQUEST_CODE_CROP_IMAGE);
                    }
                });
    }
    //endregion

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from closing dialogs or toasting after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Single-selection mode, so only the first item is used.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    LogUtils.d(selectList.get(0));
                    // The compressed path is read, which relies on compress(true) in both picker
                    // builders.
                    imagePath = selectList.get(0).getCompressPath();
                    Glide.with(SeniorDistinguishActivity.this).load(imagePath).into(imageview);
                    // A new local image invalidates the server IDs and sub-images, so the next
                    // submit uploads it.
                    clearDataAfterReSelectImg();
                    break;
                case REQUEST_CODE_CROP_IMAGE:
                    // The crop screen returns the cropped file path under this key.
                    imagePath = data.getStringExtra("extra_result_crop_path");
                    Glide.with(SeniorDistinguishActivity.this).load(imagePath).into(imageview);
                    clearDataAfterReSelectImg();
                    break;

                case REQUEST_CODE_GET_CLASSFIY_CODE:
                    curSelectCodeType = data.getStringExtra("INTENT_KEY_SELECT_CODE_TYPE");
                    curSelectCode = data.getStringExtra("INTENT_KEY_SELECT_CODE");
                    // A class pick sets MarkClass and clears MarkGroup; "全类" maps to an empty
                    // class. A group pick sets MarkGroup and clears MarkClass, so at most one of
                    // them is non-empty.
                    if (curSelectCodeType.equals("TYPE_TYPE_CODE")) {
                        if ("全类".equals(curSelectCode)) {
                            MarkClass = "";
                        } else {
                            MarkClass = curSelectCode;
                        }
                        MarkGroup = "";
                    } else {
                        MarkGroup = curSelectCode;
                        MarkClass = "";
                    }
                    tvClassfiy.setText("商品服务范围：" + curSelectCode);
                    break;

                case REQUEST_CODE_IMG_PARTITION:
                    // Only the server IDs and sub-image list change here; imagePath and the shown
                    // image stay as they were.
                    SrcImgID = data.getStringExtra(INTENT_KEY_SRC_IMG_ID);
                    mainImageUrl = data.getStringExtra(INTENT_KEY_MAIN_IMG_URL);

                    sonImageUrlList.clear();
                    // The list is replaced rather than appended to.
                    sonImageUrlList.addAll(data.getStringArrayListExtra("INTENT_KEY_SELECT_SON_IMAGE_LIST"));
                    break;

                case REQUEST_CODE_IMG_SIMILAR:
                    SrcImgID = data.getStringExtra(INTENT_KEY_SRC_IMG_ID);
                    mainImageUrl = data.getStringExtra(INTENT_KEY_MAIN_IMG_URL);
                    // The similar-image screen returns a main URL. Its file is downloaded to get a
                    // local imagePath, with the loading dialog shown until the download completes
                    // or fails.
                    showLoadingDialog();
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            try {
                                // Glide's downloadOnly(...).get() blocks, which is why the
                                // Observable subscribes on the io scheduler.
                                File file = (Glide.with(SeniorDistinguishActivity.this)
                                        .load(mainImageUrl)
                                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                        .get());
                                emitter.onNext(file.getPath());
                            } catch (Exception e) {
                                // After onError the emitter ignores the onComplete in finally, so
                                // doOnComplete does not fire on failure.
                                emitter.onError(e);
                            } finally {
                                emitter.onComplete();
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    closeLoadingDialog();
                                }
                            }).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String filePath) throws Exception {
                            imagePath = filePath;
                            Glide.with(SeniorDistinguishActivity.this).load(imagePath).into(imageview);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The dialog is closed here as well, because doOnComplete is skipped
                            // when an error is delivered.
                            closeLoadingDialog();
                            toastMsg("下载图片失败");
                        }
                    });

                    // The sub-image list is replaced at once, before the download finishes.
                    sonImageUrlList.clear();
                    sonImageUrlList.addAll(data.getStringArrayListExtra(INTENT_KEY_SON_IMG_URL_LIST));
                    break;

                case REQUEST_CODE_CONDITION_SELECT:
                    // The returned type is matched against TYPE_ARRAY_DISTINGUISH. Its code is
                    // added to algorithmTypeCodeList only once, and a new content of the same type
                    // overwrites the old one.
                    String selectType = data.getStringExtra("INTENT_KEY_SELECT_TYPE");
                    String selectContent = data.getStringExtra("INTENT_KEY_SELECT_CONTENT");
                    if (selectType.equals(AlgorithmTypeConstant.TYPE_ARRAY_DISTINGUISH[0])) {
                        if (!algorithmTypeCodeList.contains("1")) {
                            algorithmTypeCodeList.add("1");
                        }
                        CnContent = selectContent;
                    } else if (selectType.equals(AlgorithmTypeConstant.TYPE_ARRAY_DISTINGUISH[1])) {
                        if (!algorithmTypeCodeList.contains("2")) {
                            algorithmTypeCodeList.add("2");
                        }
                        EnContent = selectContent;
                    } else if (selectType.equals(AlgorithmTypeConstant.TYPE_ARRAY_DISTINGUISH[2])) {
                        if (!algorithmTypeCodeList.contains("3")) {
                            algorithmTypeCodeList.add("3");
                        }
                        ImageCode = selectContent;
                    }

                    // Empty contents are shown as "无"; for example, with only English "ABC" the
                    // label reads 中文：无, 英文：ABC, 图形要素：无.
                    tvContent.setText("中文：" + (TextUtils.isEmpty(CnContent) ? "无" : CnContent)
                            + "\n英文：" + (TextUtils.isEmpty(EnContent) ? "无" : EnContent)
                            + "\n图形要素：" + (TextUtils.isEmpty(ImageCode) ? "无" : ImageCode));
                    break;

                case REQUEST_CODE_ALGORITHM_SELECT:
                    initAlgorithmSelect(data);
                    break;
            }
        }
    }

    /**
     * One query mode applies to every content type in algorithmTypeCodeList. Only custom mode "2"
     * takes the code list at the same index i; for example, types ["0","1"] with lists
     * [["a","b"],["c"]] give ImageAlgorithm "a;b" and CnAlgorithm "c". Types missing from the list
     * keep their previous values.
     */
    private void initAlgorithmSelect(Intent data) {
        algorithmQueryMode = data.getStringExtra("INTENT_KEY_ALGORITHM_MODE");
        // In custom mode this list must be at least as long as algorithmTypeCodeList, or get(i)
        // throws.
        algorithmCodeListList = (List<List<String>>) data.getSerializableExtra("INTENT_KEY_ALGORITHM_TYPE_LIST");

        for (int i = 0; i < algorithmTypeCodeList.size(); i++) {
            String algorithmTypeCode = algorithmTypeCodeList.get(i);
            if (algorithmTypeCode.equals("0")) {
                this.ImageQueryMode = algorithmQueryMode;

                if (ImageQueryMode.equals("2")) {
                    this.ImageAlgorithm = getAlgorithmCodeStrFromList(algorithmCodeListList.get(i));
                } else {
                    this.ImageAlgorithm = "";
                }
            } else if (algorithmTypeCode.equals("1")) {
                this.CnQueryMode = algorithmQueryMode;

                if (CnQueryMode.equals("2")) {
                    this.CnAlgorithm = getAlgorithmCodeStrFromList(algorithmCodeListList.get(i));
                } else {
                    this.CnAlgorithm = "";
                }
            } else if (algorithmTypeCode.equals("2")) {
                this.EnQueryMode = algorithmQueryMode;

                if (EnQueryMode.equals("2")) {
                    this.EnAlgorithm = getAlgorithmCodeStrFromList(algorithmCodeListList.get(i));
                } else {
                    this.EnAlgorithm = "";
                }
            } else if (algorithmTypeCode.equals("3")) {
                this.CodeQueryMode = algorithmQueryMode;

                if (CodeQueryMode.equals("2")) {
                    this.CodeAlgorithm = getAlgorithmCodeStrFromList(algorithmCodeListList.get(i));
                } else {
                    this.CodeAlgorithm = "";
                }
            }
        }

        // The filter fields are overwritten directly from the result extras.
        this.State = data.getStringExtra("INTENT_KEY_FILTER_STATE");
        this.DateType = data.getStringExtra("INTENT_KEY_DATA_TYPE");
        this.BeginDate = data.getStringExtra("INTENT_KEY_BEGIN_DATA");
        this.EndDate = data.getStringExtra("INTENT_KEY_END_DATA");


        // The label maps the mode code to text: "2" custom, "1" approximate, anything else
        // identical.
        String algorithmModeStr = "相同";
        if (algorithmQueryMode.equals("2")) {
            algorithmModeStr = "自定义";
        } else if (algorithmQueryMode.equals("1")) {
            algorithmModeStr = "近似";
        }

        // "默认" only when both State and DateType are "0"; the begin and end dates do not affect
        // the label.
        String otherModeStr = "自定义";
        if (State.equals("0") && DateType.equals("0")) {
            otherModeStr = "默认";
        }


        tvCondition.setText("算法：" + algorithmModeStr
                + "，其它：" + otherModeStr);
    }

    /**
     * 把算法编码用分号拼接成一个字符串
     *
     * @param algorithmCodeList 算法编码列表
     * @return 分号分隔的算法编码
     */
    private String getAlgorithmCodeStrFromList(List<String> algorithmCodeList) {
        // Joins codes with semicolons; for example, ["a","b","c"] gives "a;b;c" and an empty list
        // gives "".
        String result = "";
        for (String algorithmCode : algorithmCodeList) {
            if (TextUtils.isEmpty(result)) {
                result = result + algorithmCode;
            } else {
                result = result + ";" + algorithmCode;
            }
        }
        return result;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_senior_distinguish;
    }

    //region call presenter
    @Override
    public void requestStart(Integer requestType) {
        // Only these actions open the loading dialog. Upload, task ID and recognition run while
        // the dialog opened for user info stays up.
        switch (requestType) {
            case REQUEST_ACTION_POST_USER_INFO:
            case REQUEST_ACTION_POST_TASK_PAY_CODE:
            case REQUEST_ACTION_POST_TASK_PAY:
                showLoadingDialog();
                break;
        }
    }

    @Override
    public void requestError(Integer requestType, Throwable e) {
        // Any failure closes the dialog. A recognition failure also stops the timeout timer, which
        // exists by then because it is created right after that request is posted.
        closeLoadingDialog();
        if (requestType == REQUEST_ACTION_POST_BRAND_DISTINGUISH) {
            timer.cancel();
        }
        if (isHandleThrowable(e)) {
            return;
        }
    }

    @Override
    public void requestComplete(Integer requestType) {

    }

    @Override
    public void responseSuccess(int requestType, UserInfoWo wo) {
        // Status 1 means success. With no card or card type 0, the card list is fetched only to
        // explain the problem. Otherwise the image is uploaded if no source ID is known, or the
        // task ID is requested directly.
        if (wo.getStatus() == 1) {
            cardBean = wo.getUserInfo().getUserCard();
            if (cardBean == null || cardBean.getCardType() == 0) {
                presenter.postUserCardList(REQUEST_ACTION_POST_USER_CARD_LIST, 2, -1, -1);
            } else {
                if (TextUtils.isEmpty(SrcImgID)) {
                    presenter.uploadImage(REQUEST_ACTION_UPLOAD_IMAGE, imagePath);
                } else {
                    presenter.postTaskID(REQUEST_ACTION_POST_TASK_ID);
                }
            }
        } else {
            closeLoadingDialog();
            toastMsg("获取用户详情失败");
        }

    }


    @Override
    public void responseSuccess(int requestType, UserCardListWo wo) {
        // Every branch reports an expired card; whether the list is empty decides whether the user
        // is sent to buy a card or to activate one.
        if (wo.getStatus() == 1) {
            List<UserCardListWo.DataBean> userCardListData = wo.getData();
            if (userCardListData == null) {
                toastMsg("当前国方卡已过期，请前往 我的-购国方卡 购卡");
            } else if (userCardListData.size() == 0) {
                toastMsg("当前国方卡已过期，请前往 我的-购国方卡 购卡");
            } else {
                //提示用户点击 用卡管理，跳转到"用卡管理"页面，点击"激活卡"，激活该卡，即可更新国方卡信息；
                toastMsg("当前国方卡已过期，请前往 我的-用卡管理 激活卡");
            }
        } else {
            toastMsg("获取获取用户的国方卡信息失败");
        }
        // Closes the dialog in every branch, since this ends the submit chain.
        closeLoadingDialog();
    }

    /**
     * Kept from the user-info response so the recognition callback can read the card's validation
     * method.
     */
    private UserInfoWo.UserInfoBean.UserCardBean cardBean;

    Integer TaskID;//系统分配的任务ID
    String SrcImgID;//原图ID
    /**
     * Created anew for each recognition request in the task-ID callback.
     */
    private MyCountDownTimer timer;
    @Override
    public void responseSuccess(Integer requestType, TaskIDWo wo) {
        if (wo.getStatus() == 1) {
            TaskID = wo.getTaskID();


            // ImgIDs is rebuilt from scratch on each submit. For example, ".../abc.jpg" with
            // sub-image ".../s1.jpg" gives "abc.jpg;s1.jpg"; a URL without "/" gives lastIndexOf
            // -1, so the whole string is used.
            ImgIDs = mainImageUrl.substring(mainImageUrl.lastIndexOf("/") + 1);
            for (String sonUrl : sonImageUrlList) {
                ImgIDs = ImgIDs + ";" + sonUrl.substring(sonUrl.lastIndexOf("/") + 1);
            }


            presenter.postBrandDistingush(REQUEST_ACTION_POST_BRAND_DISTINGUISH,
                    TaskID,
                    FrontCount, QueryMode, SrcImgID, ImgIDs,
                    CnContent, EnContent, ImageCode, MarkClass, MarkGroup, ImageQueryMode, ImageAlgorithm, CnQueryMode,
                    CnAlgorithm, EnQueryMode, EnAlgorithm, CodeQueryMode, CodeAlgorithm, State, DateType, BeginDate, EndDate, selectImg);

            // The 30-second timeout starts only after the recognition request is posted.
            timer = new MyCountDownTimer();
            timer.start();
        } else {
            closeLoadingDialog();
            toastMsg("获取任务ID失败");
        }
    }

    @Override
    public void responseSuccess(Integer requestType, ImageWo wo) {
        // The upload stores the new source ID and URL, so a later submit goes straight to the task
        // ID.
        if (wo.getStatus() == 1) {
            this.SrcImgID = wo.getSrcImgID();
            this.mainImageUrl = wo.getUrl();
            presenter.postTaskID(REQUEST_ACTION_POST_TASK_ID);
        } else {
            closeLoadingDialog();
            toastMsg("上传图片失败");
        }
    }

    private BrandItemInfoWo brandItemInfoWo;

    @Override
    public void responseSuccess(Integer requestType, BrandItemInfoWo wo) {
        // Validation method 0 asks for a password, 1 asks for a verification code and 2 pays
        // without either.
        timer.cancel(); // 已有应答，不再超时
        if (wo.getStatus() == 1) {
            brandItemInfoWo = wo;
            int payMode =  cardBean.getValidMethod();

            if (payMode == 0) {
                closeLoadingDialog();
                showPasswordTaskPayDialog();
            } else if(payMode == 1){
                closeLoadingDialog();
                showValidCodeTaskPayDialog();
            } else if(payMode == 2) { //免密支付
                // The loading dialog stays open until responseSuccess(StatusWo) closes it.
                presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, TaskID, "");
            }
        } else {
            // Shows the status, the error text and the response object in a dialog that closes on
            // its sure button.
            RxDialogSure rxDialogSure = new RxDialogSure(SeniorDistinguishActivity.this);
            rxDialogSure.getIvLogo().setImageResource(R.drawable.logo);
            rxDialogSure.setTitle("❌错误❌");
            rxDialogSure.setContent("status："+wo.getStatus()+"\nerror：\n"+wo.getErr()+"\n\n'brandItemInfoWo'："+wo);
            rxDialogSure.getTvSure().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxDialogSure.cancel();
                }
            });
            rxDialogSure.show();
            closeLoadingDialog();
        }
    }
    /**
     * Counts down 30 seconds in 1-second ticks. On finish it disposes the pending recognition
     * request, closes the loading dialog and tells the user to look up the result later in the
     * process list.
     */
    private class MyCountDownTimer extends CountDownTimer{
        /**
         * 30 seconds in total with 1-second ticks.
         */
        public MyCountDownTimer() {
            super(30*1000, 1000);
        }

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Ticks do nothing; only the finish matters.
         */
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Asks the presenter to dispose the pending recognition request before telling the
            // user to check the process list later.
            presenter.dispose(REQUEST_ACTION_POST_BRAND_DISTINGUISH);
            closeLoadingDialog();
            toastMsg("后台响应时间过长，查询时间已超过30秒，无数据返回，" +
                            "请用户稍后通过【我的->处理进程】中对照您的查询时间进行查看后台处理结果！谢谢合作！",
                    1);
        }
    }

    /**
     * Both dialogs are built lazily and reused on later payments.
     */
    private TaskPayDialog passwordTaskPayDialog = null;
    private TaskPayDialog validCodeTaskPayDialog = null;
    @Override
    public void responseSuccess(int requestType, StatusWo wo) {
        // Closes the dialog for both the code-send result and the payment result.
        closeLoadingDialog();
        if(requestType == REQUEST_ACTION_POST_TASK_PAY_CODE){
            if(wo.getStatus() == 1){
                toastMsg("成功发送支付验证码");
            } else {
                toastMsg("发送支付验证码失败");
            }
        } else if(requestType == REQUEST_ACTION_POST_TASK_PAY){
            if(wo.getStatus() == 1){
                // Passes the stored recognition result and TaskID to the result list.
                DistinguishResultListActivity.start(this,brandItemInfoWo,TaskID);
            } else {
                toastMsg("支付失败");
            }
        }
    }
    //endregion

    private void clearDataAfterReSelectImg() {
        // An empty SrcImgID makes the next submit upload imagePath again.
        SrcImgID = "";
        mainImageUrl = "";
        sonImageUrlList.clear();
    }

    /**
     * Prefers the server URL when the launch intent supplied one, else the local path.
     */
    private void showMainImg() {
        if (TextUtils.isEmpty(mainImageUrl)) {
            Glide.with(SeniorDistinguishActivity.this).load(imagePath).into(imageview);
        } else {
            Glide.with(SeniorDistinguishActivity.this).load(mainImageUrl).into(imageview);
        }
    }


    private void showPasswordTaskPayDialog() {
        // The listener reads the TaskID field at click time, so a reused dialog pays for the
        // current task.
        if(passwordTaskPayDialog == null){
            passwordTaskPayDialog = new TaskPayDialog(this, TaskPayDialog.STATUS_PASSWORD, new TaskPayDialog.OnSureClickListener() {
                @Override
                public void onSureClick(String password) {
                    // The password is sent as its MD5 value, while the verification code below is
                    // sent as typed.
                    presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, TaskID, MD5Uitl.getMd5Value(password));
                    passwordTaskPayDialog.dismiss();
                }
            });
        }
        passwordTaskPayDialog.show();
    }
    private void showValidCodeTaskPayDialog(){
        if(validCodeTaskPayDialog == null){
            validCodeTaskPayDialog = new TaskPayDialog(this, TaskPayDialog.STATUS_VALID_CODE,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only requests that a code be sent; the outcome is toasted in
                            // responseSuccess(StatusWo).
                            presenter.postTaskPayCode(REQUEST_ACTION_POST_TASK_PAY_CODE);
                        }
                    }, new TaskPayDialog.OnSureClickListener() {
                @Override
                public void onSureClick(String validCodeStr) {
                    presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, TaskID, validCodeStr);
                    validCodeTaskPayDialog.dismiss();
                }
            });

        }
        validCodeTaskPayDialog.show();
    }
}
