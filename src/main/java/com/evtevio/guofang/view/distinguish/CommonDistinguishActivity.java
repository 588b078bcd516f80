/*
 * Uploads a chosen trademark image, runs automatic recognition on it, lets the user adjust Chinese
 * and English keywords, the goods class and a graphic element code, and then runs a brand search
 * whose results open in DistinguishResultListActivity. Each presenter callback starts the next
 * request, so control moves upload → graph translation → user info → task ID → brand search →
 * optional task payment, with the action ID passed along choosing the branch. The query fields are
 * shared by the edit-text watchers, the dialog buttons and the callbacks, and are read again only
 * when the search is posted. A single cancelable loading dialog with a timed progress text spans
 * each chain of requests, and CheckNet watches the network only while the brand search is pending.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.BrandItemInfoWo;
import com.evtevio.guofang.model.webhttp.wo.GraphTransWo;
import com.evtevio.guofang.model.webhttp.wo.ImageWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.TaskIDWo;
import com.evtevio.guofang.model.webhttp.wo.UserCardListWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.distinguish.DistinguishContract;
import com.evtevio.guofang.presenter.distinguish.DistinguishPresenter;
import com.evtevio.guofang.utils.CheckNet;
import com.evtevio.guofang.utils.MD5Uitl;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.view.my.MyCardManagerActivity;
import com.evtevio.guofang.view.my.MyRechargeActivity;
import com.evtevio.guofang.viewcommon.dialog.CheckGraphicDialog;
import com.evtevio.guofang.viewcommon.dialog.GraphicElementsDialog;
import com.evtevio.guofang.viewcommon.dialog.TaskPayDialog;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog2;
import com.evtevio.mylibrary.LoadingDialogWithCancel;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommonDistinguishActivity extends BaseActivity implements BaseView, DistinguishContract.CommonView, DistinguishContract.ResposeGraphTransListener {
    public static final String INTENT_ACTION_KEY = "intent_action_key";
    /**
     * The album and camera values also serve as request codes for PictureConfirmActivity, and
     * onActivityResult treats both alike by reading the KEY_IMAGE_PATH extra.
     */
    public static final int INTENT_ACTION_VALUE_OPEN_ALBUM = 1;
    public static final int INTENT_ACTION_VALUE_TAKE_PHOTO = 2;

    /**
     * Request codes for screens started for a result; they are kept distinct from 1 and 2 so the
     * switch in onActivityResult can tell every reply apart.
     */
    public static final int REQUEST_CODE_CROP_IMAGE = 3;
    public static final int REQUEST_CODE_IMAGE_ELEMENT = 6;
    public static final int REQUEST_CODE_SELECT_GRAPHIC_ELEMENT = 7;
    public static final int REQUEST_CODE_GET_CLASSFIY_CODE = 4;
    public static final int REQUEST_CODE_GO_SENIOR_DISTINGGUISH = 5;

    /**
     * Action IDs handed to the presenter and returned in its callbacks;
     * responseSuccess(UserInfoWo) and resposeGraphTrans branch on them, and startInterval picks
     * the loading text from the latest one.
     */
    private static final int REQUEST_ACTION_POST_TASK_ID = 1;
    private static final int REQUEST_ACTION_UPLOAD_IMAGE = 2;
    private static final int REQUEST_ACTION_POST_BRAND_DISTINGUISH = 3;
    private static final int REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID = 4;
    private static final int REQUEST_ACTION_POST_GRAP_TRANS = 5;
    private static final int REQUEST_ACTION_POST_USER_INFO = 6;
    private static final int REQUEST_ACTION_POST_USER_CARD_LIST = 7;
    private static final int REQUEST_ACTION_POST_TASK_PAY_CODE = 8;
    private static final int REQUEST_ACTION_POST_TASK_PAY = 9;
    private static final int REQUEST_ACTION_POST_GRAP_TRANS_GRAPHIC = 10;
    private static final int REQUEST_ACTION_POST_USER_INFO_GRAP_TRANS_GRAPHIC = 11;
    private static final int REQUEST_ACTION_POST_GRAP_TRANS_GRAPHIC_DIRECT = 12;
    private static final int REQUEST_ACTION_POST_GRAP_TRANS_GRAPHIC_SELECT = 13;

    /**
     * Filled by ButterKnife.bind in onMyCreate, so no view field may be touched before that call.
     */
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.btn_edit)
    Button btnEdit;

    @BindView(R.id.cb_cn)
    CheckBox cbCn;
    @BindView(R.id.cb_en)
    CheckBox cbEn;
    @BindView(R.id.cb_img)
    CheckBox cbImg;
    @BindView(R.id.et_key_cn)
    EditText etKeyCn;
    @BindView(R.id.et_key_en)
    EditText etKeyEn;
    @BindView(R.id.et_key_img)
    EditText etKeyImg;

    @BindView(R.id.tv_classfiy)
    TextView tvClassfiy;
    @BindView(R.id.tv_classfiy_select)
    TextView tvClassfiySelect;
    @BindView(R.id.tv_select_img_element)
    TextView tvSelectImgElement;
    @BindView(R.id.tv_distinguish_img_element)
    TextView tvDistinguishImgElement;

    @BindView(R.id.cb_auto_img_to_word)
    CheckBox cbAutoImgToWord;

    @BindView(R.id.cb_graphic_elements)
    CheckBox cbGraphicElements;
    @BindView(R.id.cb_auto_img_to_img_basic)
    CheckBox cbAutoImgToImgBasic;
    @BindView(R.id.tv_clear_img_element)
    TextView tvClearImgElement;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_submit_world)
    Button btnSubmitWorld;
    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.ll_search_content)
    LinearLayout llSearchContent;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Set from the task ID response and reused by the brand search, by every task payment and when
     * the result list is opened.
     */
    Integer TaskID;
    /**
     * Number of results requested from the search, tied to the result list's page size.
     */
    Integer FrontCount = DistinguishResultListActivity.PAGE_SIZE;
    /**
     * Query parameters sent to postBrandDistingush in this order; the numeric strings are passed
     * on as they are, and resetData changes ImageQueryMode to "0".
     */
    String QueryMode = "0";
    /**
     * Empty until an upload succeeds; both submit buttons refuse to search while it is empty, and
     * resetData empties it for each new image.
     */
    String SrcImgID = "";
    String ImgIDs = "";
    /**
     * Kept equal to the keyword fields by MyTextWatcher and overwritten when recognition fills
     * those fields.
     */
    String CnContent = "";
    String EnContent = "";
    String ImageCode = "";
    String MarkClass = "";
    String MarkGroup = "";
    String ImageQueryMode = "3";
    String ImageAlgorithm = "";
    String CnQueryMode = "3";
    String CnAlgorithm = "";
    String EnQueryMode = "3";
    String EnAlgorithm = "";
    String CodeQueryMode = "3";
    String CodeAlgorithm = "";
    String State = "0";
    String DateType = "0";
    String BeginDate = "";
    String EndDate = "";
    /**
     * Mirrors etKeyImg through its watcher and is also set directly from the graphic element
     * picker's reply.
     */
    String GraphicCode = "";

    /**
     * Sent with every graph translation request; within this class it is only ever set to an empty
     * string.
     */
    private String MarkClassOnlyPostGraph = "";
    private boolean isClickImgToSelectMarkClass = false;
    /**
     * The action from the latest requestStart; the progress ticker reads it on each tick, so its
     * text follows whichever request began last.
     */
    private int requestAction;
    private int intentActionValue;

    private DistinguishContract.Presenter presenter;
    private List<LocalMedia> selectList = new ArrayList<>();
    private String imagePath = "";
    private String mainImageUrl = "";
    private String keyWordCn = "";
    private String keyWordEn = "";
    private String curSelectCodeType = "";
    private String curSelectCode = "";
    /**
     * Kept so that a successful task payment, which arrives in a separate callback, can still open
     * the result list.
     */
    private BrandItemInfoWo brandItemInfoWo;
    /**
     * Taken from the user info response; payTask and the search handlers dereference it, so they
     * depend on that response having arrived with a card of nonzero type.
     */
    private UserInfoWo.UserInfoBean.UserCardBean cardBean;
    /**
     * Payment dialogs are built on first use and then reused; their listeners read TaskID when
     * clicked, so a reused dialog pays the current task.
     */
    private TaskPayDialog passwordTaskPayDialog = null;
    private TaskPayDialog validCodeTaskPayDialog = null;
    private CheckGraphicDialog checkGraphicDialog = null;
    private LoadingDialogWithCancel loadingDialogWithCancel = null;
    /**
     * 1 or 0, following cbAutoImgToWord through its listener, and sent with each graph translation
     * request.
     */
    int isAutoImgToWord = 1;
    /**
     * Set to 1 before graphic recognition; while it is 1 the loading text names graphic element
     * analysis rather than text recognition.
     */
    int isAutoImgToImgbasic = 1;
    private long periodCount = 0;
    private boolean isFourPoint = false;
    private Check myCheck;
    /**
     * The last successful recognition result; handleImageCodes reads its image data, so it must be
     * set before that method runs.
     */
    private GraphTransWo graphTransWo = null;
    /**
     * True once graphic recognition has succeeded for the current image; the element button then
     * reuses graphTransWo instead of requesting again, and resetData clears it.
     */
    private boolean isGetGraphicElements = false;
    private boolean isTextChange = false;
    private CheckNet checkNet;

    /**
     * The image path travels in INTENT_KEY_IMAGE_PATH, which onMyCreate reads to load the preview
     * and upload the file.
     */
    public static void start(Activity context, String path) {
        Intent intent = new Intent(context, CommonDistinguishActivity.class);
        intent.putExtra(INTENT_KEY_IMAGE_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_common_distinguish;
    }

    public static final String INTENT_KEY_IMAGE_PATH = "INTENT_IMAGE_PATH";

    @Override
    protected void onMyCreate() {
        // Views must be bound first, since every later step, the menu listener included, reads
        // them.
        ButterKnife.bind(this);

        // The menu opens senior recognition with this image and, once uploaded, its ID and URL.
        showToolbarMenuRight(getResources().getString(R.string.identify_query), true, "高级识别", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeniorDistinguishActivity.startForResult(CommonDistinguishActivity.this, imagePath, SrcImgID, mainImageUrl, REQUEST_CODE_GO_SENIOR_DISTINGGUISH);
            }
        });
        imagePath = getIntent().getStringExtra(INTENT_KEY_IMAGE_PATH);
        Glide.with(this).load(imagePath).into(imageview);

        // The presenter is created and both listeners are registered before the upload, so the
        // responses to that request reach this screen.
        presenter = new DistinguishPresenter(this);
        presenter.addCommonViewListener(this);
        presenter.addResposeGraphTransListener(this);

        // SrcImgID still has its empty initial value on a new instance, so opening the screen
        // always uploads the passed image; the upload response then starts recognition.
        if (TextUtils.isEmpty(SrcImgID)) {
            presenter.uploadImage(REQUEST_ACTION_UPLOAD_IMAGE, imagePath);
        }

        // checkNet must exist before any callback closes the loading dialog, because
        // closeLoadingDialogWithCancel calls checkNet.dispose.
        initEditText();
        myCheck = new Check();
        // Scrolls so the bottom of the keyword panel is visible.
        scrollView.scrollTo(0, llSearchContent.getBottom());
        initCheckNet();
    }

    private void initEditText() {
        // Each watcher is tagged with its field so the shared afterTextChanged knows which content
        // variable and checkbox to update.
        etKeyCn.addTextChangedListener(new MyTextWatcher("cn"));
        etKeyEn.addTextChangedListener(new MyTextWatcher("en"));

        etKeyImg.addTextChangedListener(new MyTextWatcher("img"));

        // Unchecking clears both keyword fields; their watchers then empty CnContent and EnContent
        // and uncheck cbCn and cbEn. Checking sets only the flag and does not restore any text.
        cbAutoImgToWord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//根据勾选状态记录标志位
                    isAutoImgToWord = 1;
                } else {
                    isAutoImgToWord = 0;
                    etKeyCn.setText("");
                    etKeyEn.setText("");
                }
            }
        });

    }

    /**
     * Only an error or a server failure reported by the checker counts; the handler closes the
     * loading dialog, disposes the pending brand search and shows a network warning, and every
     * other type is ignored.
     */
    private void initCheckNet() {
        checkNet = new CheckNet(new CheckNet.Listener() {
            @Override
            public void callBack(TYPE type) {
                switch (type) {
                    case TYPE_ERR:
                    case TYPE_SRV_FAIL:
                        closeLoadingDialogWithCancel();
                        presenter.dispose(REQUEST_ACTION_POST_BRAND_DISTINGUISH);
                        showToastDialog("网络连接异常，请检查网络是否可用");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Stops the network checker and the progress ticker so neither calls back into a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        checkNet.dispose();
        if (countLoadingDisposable != null) {
            countLoadingDisposable.dispose();
        }
        LogUtils.d(" on onDestroy");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("pwj onactivity requestCode is:" + requestCode);
        // Cancelled or failed replies fall through untouched, keeping the current image and query.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // isSelectClass must be true for either submit check to pass. A class-code reply
                // fills MarkClass, with the all-classes entry mapping to an empty MarkClass; any
                // other type goes to MarkGroup and empties MarkClass. For example, picking a group
                // leaves MarkClass "", so checkIsValid later reports TYPE_NEED_SINGLE_CLASS.
                case REQUEST_CODE_GET_CLASSFIY_CODE:
                    isSelectClass = true;
                    curSelectCodeType = data.getStringExtra("INTENT_KEY_SELECT_CODE_TYPE");
                    curSelectCode = data.getStringExtra("INTENT_KEY_SELECT_CODE");
                    if (curSelectCodeType.equals("TYPE_TYPE_CODE")) {
                        MarkClass = curSelectCode.equals("全类") ? "" : curSelectCode;
                        MarkGroup = "";
                    } else {
                        MarkClass = "";
                        MarkGroup = curSelectCode;
                    }
                    tvClassfiy.setText("商品类别：" + curSelectCode);
                    break;
                // A new photo clears every query value tied to the old image before the upload, so
                // a stale SrcImgID or code cannot be mixed with the new file; the upload response
                // then runs recognition again.
                case INTENT_ACTION_VALUE_TAKE_PHOTO:
                case INTENT_ACTION_VALUE_OPEN_ALBUM:
                    imagePath = data.getStringExtra("KEY_IMAGE_PATH");
                    Glide.with(this).load(imagePath).into(imageview);
                    resetData();
                    presenter.uploadImage(REQUEST_ACTION_UPLOAD_IMAGE, imagePath);
                    break;
                // A cropped image follows the same reset-then-upload path as a new photo, using
                // the path the crop screen returns.
                case REQUEST_CODE_CROP_IMAGE:
                    imagePath = data.getStringExtra("extra_result_crop_path");
                    LogUtils.d(imagePath);
                    Glide.with(this).load(imagePath).into(imageview);
                    resetData();
                    presenter.uploadImage(REQUEST_ACTION_UPLOAD_IMAGE, imagePath);
                    break;
                case CommonDistinguishActivity.REQUEST_CODE_IMAGE_ELEMENT:
                    // Codes come back joined by ";"; exactly one fills the field and checks cbImg,
                    // and several lead to a dialog asking for a single one.
                    String[] imageCods = data.getStringExtra("INTENT_KEY_IMAGE_CODES").split(";");
                    if (imageCods.length == 1) {
                        etKeyImg.setText(imageCods[0]);
                        cbImg.setChecked(true);
                    } else {
                        showSelectImageCodeDialog();
                    }

                    break;


                case REQUEST_CODE_SELECT_GRAPHIC_ELEMENT:
                    GraphicCode = data.getStringExtra("INTENT_KEY_IMAGE_CODE");
                    // The picker answers with two markers besides a real code: one asks for a
                    // custom code, the other for no graphic element, which clears the field and
                    // unchecks the box.
                    if (GraphicCode.equals("RESULT_CUSTOM")) {//选择了自定义图形要素编码，进入自定义图形要素编码界面
                        ImageElementActivity.startForResult(this, REQUEST_CODE_IMAGE_ELEMENT);
                    } else if (GraphicCode.equals("RESULT_NO_CHOICE")) {
                        etKeyImg.setText("");
                        cbImg.setChecked(false);
                    } else {
                        etKeyImg.setText(GraphicCode);
                        cbImg.setChecked(true);
                    }
                    break;
            }

        }
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_album, R.id.tv_classfiy_select, R.id.tv_distinguish_img_element, R.id.tv_select_img_element, R.id.tv_clear_img_element, R.id.btn_submit, R.id.btn_submit_world, R.id.btn_edit, R.id.cb_cn, R.id.cb_en, R.id.cb_img, R.id.cb_auto_img_to_word, R.id.cb_auto_img_to_img_basic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                PictureConfirmActivity.startForResult(CommonDistinguishActivity.this, INTENT_ACTION_VALUE_TAKE_PHOTO);
                break;
            case R.id.tv_album:
                PictureConfirmActivity.startForResult(CommonDistinguishActivity.this, INTENT_ACTION_VALUE_OPEN_ALBUM);
                break;
            // Unchecking a keyword box empties its field; the watcher then clears the matching
            // content variable.
            case R.id.cb_cn:
                if (!cbCn.isChecked()) {
                    etKeyCn.setText("");
                }
                break;
            case R.id.cb_en:
                if (!cbEn.isChecked()) {
                    etKeyEn.setText("");
                }
                break;
            case R.id.cb_img:
                if (!cbImg.isChecked()) {
                    etKeyImg.setText("");
                }
                break;
            case R.id.tv_classfiy_select://选择商品类别
                ProductClassfiyActivity.startForResult(this, REQUEST_CODE_GET_CLASSFIY_CODE);
                break;

            case R.id.tv_clear_img_element:
                etKeyImg.setText("");
                break;
            // With a recognition result already stored, the user picks from it; otherwise the user
            // info request runs with action 11, and its success repeats graphic recognition.
            case R.id.tv_distinguish_img_element:
                if (isGetGraphicElements) {
                    handleImageCodes();
                } else {
                    presenter.postUserInfo(REQUEST_ACTION_POST_USER_INFO_GRAP_TRANS_GRAPHIC);
                    return;
                }

                break;
            case R.id.tv_select_img_element:
                // Both element boxes are checked before the custom element picker opens.
                cbGraphicElements.setChecked(true);
                cbAutoImgToImgBasic.setChecked(true);
                ImageElementActivity.startForResult(CommonDistinguishActivity.this, REQUEST_CODE_IMAGE_ELEMENT);
                break;

            case R.id.btn_submit:
                // Validation comes first, then the uploaded-image check; user info then starts the
                // card check → task ID → search chain.
                if (myCheck.checkIsValid()) {
                    if (TextUtils.isEmpty(SrcImgID)) {
                        toastMsg("图片上传失败，请重新选择");
                        return;
                    }
                    presenter.postUserInfo(REQUEST_ACTION_POST_USER_INFO);
                } else {
                    myCheck.showDialog();
                }
                break;
            case R.id.btn_submit_world:
                // When both keywords are empty, the first tap opens the keyword panel and focuses
                // the Chinese field with the keyboard; a tap while the panel is already shown only
                // shows a toast.
                if (myCheck.worldIsEmpty()) {
                    if (!llSearchContent.isShown()) {
                        setSearchContentVisible(true);
                        etKeyCn.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etKeyCn, InputMethodManager.SHOW_IMPLICIT);
                    } else {
                        toastMsg("请录入检索的文字");
                    }
                } else {

                    // checkWorld leaves out the checkbox and single-class rules of checkIsValid,
                    // but the request chain it starts is the same.
                    if (!myCheck.checkWorld()) {
                        myCheck.showDialog();
                    } else {
                        if (TextUtils.isEmpty(SrcImgID)) {
                            toastMsg("图片上传失败，请重新选择");
                            return;
                        }
                        presenter.postUserInfo(REQUEST_ACTION_POST_USER_INFO);
                    }
                }
                break;
            case R.id.btn_edit:
                setSearchContentVisible(!llSearchContent.isShown());
                break;
        }
    }

    /**
     * The button label shows the action a tap will take: hide while the panel is shown, edit while
     * it is gone.
     */
    private void setSearchContentVisible(boolean visible) {
        if (visible) {
            btnEdit.setText("隐藏");
            llSearchContent.setVisibility(View.VISIBLE);
        } else {
            btnEdit.setText("编辑");
            llSearchContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestStart(final Integer requestAction) {
        LogUtils.d("requestStart...." + requestAction);
        this.requestAction = requestAction;
        showLoadingDialogWithCancel(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("pwj onCLick request is:" + String.valueOf(requestAction));
                presenter.dispose(requestAction);
                closeLoadingDialogWithCancel();
            }
        });
    }

    @Override
    public void requestError(Integer action, Throwable e) {
        closeLoadingDialogWithCancel();
        if (isHandleThrowable(e)) return;
        if (e instanceof UnknownHostException || e instanceof SocketException) {
            toastMsg("网络连接异常，请检查网络是否可用");
        } else if (e instanceof SocketTimeoutException) {
            toastMsg("无法连接服务器，请稍后重启程序");
        } else {
            toastMsg("出现异常");
        }
    }

    @Override
    public void requestComplete(Integer action) {
        LogUtils.d("requestComplete....");
    }

    /**
     * No card or card type 0 leads to the expired-card dialogs through the card list. A "B" card is
     * refused. Any other card continues the flow chosen by action.
     */
    @Override
    public void responseSuccess(int action, UserInfoWo userInfo) {
        if (userInfo.getStatus() == 1) {
            cardBean = userInfo.getUserInfo().getUserCard();
            // The loading dialog stays open here; the card list response closes it after showing
            // the expired-card dialog.
            if (cardBean == null || cardBean.getCardType() == 0) {
                presenter.postUserCardList(REQUEST_ACTION_POST_USER_CARD_LIST, 2, -1, -1);
            } else if (cardBean.getCardTypeab().equals("B")) {
                closeLoadingDialogWithCancel();
                ToastDialog toastDialog = new ToastDialog(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                toastDialog.setTvContent("你目前使用的是B类卡，不可使用识别查询功能");
                toastDialog.show();
            } else {
                // The action from the user info request picks the flow: 6 continues a search with
                // a task ID, 11 repeats graphic recognition for the element button.
                if (action == REQUEST_ACTION_POST_USER_INFO) {//普通品牌识别流程入口
                    presenter.postTaskID(REQUEST_ACTION_POST_TASK_ID);
                } else if (action == REQUEST_ACTION_POST_USER_INFO_GRAP_TRANS_GRAPHIC) {//检索图形要素流程入口
                    // The flag is set before the request so the loading text names graphic element
                    // analysis.
                    isAutoImgToImgbasic = 1;
                    presenter.postGraphTranslation(REQUEST_ACTION_POST_GRAP_TRANS_GRAPHIC, SrcImgID, isAutoImgToWord, isAutoImgToImgbasic, MarkClassOnlyPostGraph, CnContent, EnContent);
                }
            }
        } else {
            closeLoadingDialogWithCancel();
            toastMsg("获取用户详情失败");
        }

    }

    @Override
    public void responseSuccess(int action, UserCardListWo userCardListWo) {
        if (userCardListWo.getStatus() == 1) {
            List<UserCardListWo.DataBean> data = userCardListWo.getData();
            if (data == null) {
                toastMsg("获取获取用户的国方卡信息失败");
            } else {
                ToastDialog toastDialog;
                String content;
                if (data.size() == 0) {//当前用户没有国方卡
                    toastDialog = new ToastDialog(this, true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(CommonDistinguishActivity.this, MyRechargeActivity.class));
                            dialog.dismiss();
                        }
                    });
                    content = "当前国方卡已过期，请前往 我的-购国方卡（或积分商城） 购卡";
                } else {//当前用户有国方卡
                    toastDialog = new ToastDialog(this, true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(CommonDistinguishActivity.this, MyCardManagerActivity.class));
                            dialog.dismiss();
                        }
                    });
                    content = "当前国方卡已过期，请前往 我的-用卡管理 激活卡";
                }
                toastDialog.setTvContent(content);
                toastDialog.show();
            }
        } else {
            toastMsg("获取获取用户的国方卡信息失败");
        }
        closeLoadingDialogWithCancel();
    }

    @Override
    public void responseSuccess(Integer action, TaskIDWo taskIDWo) {
        if (taskIDWo.getStatus() == 1) {
            TaskID = taskIDWo.getTaskID();
            CnContent = etKeyCn.getText().toString();
            EnContent = etKeyEn.getText().toString();
            presenter.postBrandDistingush(REQUEST_ACTION_POST_BRAND_DISTINGUISH, TaskID, FrontCount, QueryMode, SrcImgID, ImgIDs, CnContent, EnContent, GraphicCode, MarkClass, MarkGroup, ImageQueryMode, ImageAlgorithm, CnQueryMode, CnAlgorithm, EnQueryMode, EnAlgorithm, CodeQueryMode, CodeAlgorithm, State, DateType, BeginDate, EndDate, 1);
            checkNet.start();
        } else {
            closeLoadingDialogWithCancel();
            toastMsg("获取任务ID失败");
        }
    }

    @Override
    public void responseSuccess(Integer action, ImageWo imageWo) {

        if (imageWo.getStatus() == 1) {
            SrcImgID = imageWo.getSrcImgID();
            mainImageUrl = imageWo.getUrl();
            presenter.postGraphTranslation(REQUEST_ACTION_POST_GRAP_TRANS_GRAPHIC, SrcImgID, isAutoImgToWord, isAutoImgToImgbasic, MarkClassOnlyPostGraph, CnContent, EnContent);
        } else {
            closeLoadingDialogWithCancel();
            toastMsg("上传图片失败:" + imageWo.getErr());
        }
    }

    @Override
    public void resposeGraphTrans(int action, GraphTransWo graphTransWo) {
        closeLoadingDialogWithCancel();
        if (graphTransWo.getStatus() == 1) {

            CnContent = keyWordCn = graphTransWo.getData().getKeyWordCn();
            EnContent = keyWordEn = graphTransWo.getData().getKeyWordEn();
            etKeyCn.setText(CnContent);
            etKeyEn.setText(EnContent);
            this.graphTransWo = graphTransWo;

            if (action == REQUEST_ACTION_POST_GRAP_TRANS_GRAPHIC) {
                isGetGraphicElements = true;
                isTextChange = false;
                ImageCode = graphTransWo.getData().getImageCode();
                List<GraphTransWo.DataBean.ImgDataBean> imgData = graphTransWo.getData().getImgData();
                if (imgData != null && imgData.size() != 0) {
                    GraphicCode = imgData.get(0).getImgType();
                    etKeyImg.setText(GraphicCode);
                } else {
                    handleImageCodes();
                }
            }
        } else {
            toastMsg("图转文失败，请稍后重试");
        }
    }


    /**
     * Becomes true only when a class or group comes back from the picker, and resetData clears it.
     */
    private boolean isSelectClass = false;

    /**
     * Built once and non-cancelable, with only its text replaced per call. Confirm opens the class
     * picker; the other button unchecks both graphic element boxes.
     */
    private boolean showSelectClassDialog(String content) {
        if (selectClassDialog == null) {
            selectClassDialog = new ToastDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ProductClassfiyActivity.startForResult(CommonDistinguishActivity.this, REQUEST_CODE_GET_CLASSFIY_CODE);
                    isClickImgToSelectMarkClass = true;
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cbAutoImgToImgBasic.setChecked(false);
                    cbGraphicElements.setChecked(false);
                    isClickImgToSelectMarkClass = false;
                    dialog.dismiss();
                }
            });
            selectClassDialog.setCancelable(false);
        }
        selectClassDialog.setTvContent(content);
        selectClassDialog.show();
        return true;
    }

    @Override
    public void responseSuccess(Integer action, BrandItemInfoWo brandItemInfoWo) {
        checkNet.dispose();
        if (brandItemInfoWo.getStatus() == 1) {
            this.brandItemInfoWo = brandItemInfoWo;
            if (brandItemInfoWo.getData().getiCount() < 1) {
                showToastDialog("没有检索到相匹配的检索结果");
            } else {
                BrandItemInfoWo.DataBean.ResultBean rb = brandItemInfoWo.getData().getResult().get(0);
                float approximation = rb.getApproximation();
                LogUtils.d("pwj approximation is:" + approximation);
                if (approximation < 75 && TextUtils.isEmpty(CnContent) && TextUtils.isEmpty(EnContent) && TextUtils.isEmpty(GraphicCode)) {
                    showApproximationDialog(approximation, false);
                } else {
                    // Card type 2 shows results at once; other cards first pay for the task as the
                    // card's validMethod asks.
                    if (cardBean.getCardType() == 2) {
                        DistinguishResultListActivity.start(this, brandItemInfoWo, TaskID);
                    } else {
                        payTask();
                    }
                }
            }

        } else {
            toastMsg("连接服务器失败，未能获取数据");
        }
        // Runs after the result screen, the pay dialog or the message has been started, so the
        // loading dialog closes on every path.
        closeLoadingDialogWithCancel();

    }

    @Override
    public void responseSuccess(int action, StatusWo statusWo) {
        closeLoadingDialogWithCancel();
        if (action == REQUEST_ACTION_POST_TASK_PAY_CODE) {
            if (statusWo.getStatus() == 1) {
                toastMsg("成功发送支付验证码");
            } else {
                toastMsg("发送支付验证码失败");
            }
        } else if (action == REQUEST_ACTION_POST_TASK_PAY) {
            if (statusWo.getStatus() == 1) {
                DistinguishResultListActivity.start(this, brandItemInfoWo, TaskID);
            } else {
                toastMsg("次卡支付失败");
            }
        }
    }

    /**
     * 就是个merge，用";"隔开的
     */
    private String strMerge(String str1, String str2) {
        // Empty sides give the other side unchanged, for example ("", "b") gives "b"; equal
        // strings give one copy.
        if (TextUtils.isEmpty(str1)) return str2;
        if (TextUtils.isEmpty(str2)) return str1;
        // Only whole strings are compared, so ("a;b", "b") gives "a;b;b", while ("a", "b") gives
        // "a;b".
        if (str1.equals(str2))
            return str1;
        else
            return str1 + ";" + str2;
    }

    private ToastDialog selectClassDialog = null;

    private GraphicElementsDialog graphicElementsDialog = null;

    /**
     * Each check stores the reason for its first failure in type, and showDialog and getTip read
     * that type, so they must follow the check whose failure they report.
     */
    private class Check {
        private static final int TYPE_NORMAL = 1;
        private static final int TYPE_CHINESE_OOR = 2;
        private static final int TYPE_ENGLISH_OOR = 3;
        private static final int TYPE_CN_EMPTY = 4;
        private static final int TYPE_NEED_SINGLE_CLASS = 5;
        private static final int TYPE_NEED_SINGLE_CODE = 6;
        private static final int TYPE_EN_EMPTY = 7;
        private static final int TYPE_THREE_SCOPE_EMPTY = 8;
        private static final int TYPE_NOT_SELECT_CLASS = 9;
        private static final int TYPE_WORD_EMPTY = 10;
        private static final int TYPE_IMG_EMPTY = 11;
        /**
         * Reset to TYPE_NORMAL at the start of checkIsValid and checkWorld; checkSelectSingleClass
         * sets it only when it fails.
         */
        private int type = TYPE_NORMAL;

        private ToastDialog threeScopeEmptyDialog = null;

        /**
         * Rules are tried in order and the first failure wins: a checked but empty Chinese,
         * English or graphic field, then more than 15 Chinese or 30 English characters, then
         * MarkClass not being exactly one class, then no class chosen, then several graphic codes.
         * Since an empty MarkClass fails the single-class rule first, choosing nothing yields that
         * tip rather than TYPE_NOT_SELECT_CLASS.
         */
        public boolean checkIsValid() {
            type = TYPE_NORMAL;
            // Lengths are taken from the fields as Java string lengths, so for example 16
            // characters in the Chinese field fail even when no class has been chosen.
            int cnLength = etKeyCn.getText().toString().length();
            int enLength = etKeyEn.getText().toString().length();
            if (cbCn.isChecked() && TextUtils.isEmpty(etKeyCn.getText().toString())) {
                type = TYPE_CN_EMPTY;
            } else if (cbEn.isChecked() && TextUtils.isEmpty(etKeyEn.getText().toString())) {
                type = TYPE_EN_EMPTY;
            } else if (cbImg.isChecked() && TextUtils.isEmpty(etKeyImg.getText().toString())) {
                type = TYPE_IMG_EMPTY;
            } else if (cnLength > WordCountDialog.CHINESE_MAXIMUM) {
                type = TYPE_CHINESE_OOR;
            } else if (enLength > WordCountDialog.ENGLISH_MAXIMUM) {
                type = TYPE_ENGLISH_OOR;
            } else if (TextUtils.isEmpty(MarkClass) || MarkClass.contains(";")) {
                type = TYPE_NEED_SINGLE_CLASS;//需要一个单一的类别
            } else if (!isSelectClass) {
                type = TYPE_NOT_SELECT_CLASS;
            } else if (etKeyImg.getText().toString().contains(";")) {
                type = TYPE_NEED_SINGLE_CODE;//需要一个单一的图形要素
            } else {
                return true;
            }
            return false;
        }

        public boolean worldIsEmpty() {
            // Reads the content variables, which the watchers keep equal to the field text.
            return TextUtils.isEmpty(CnContent) && TextUtils.isEmpty(EnContent);
        }

        /**
         * Needs at least one keyword, the same length limits and a chosen class or group, but not
         * a single MarkClass or any checkbox rule.
         */
        public boolean checkWorld() {
            type = TYPE_NORMAL;
            int cnLength = etKeyCn.getText().toString().length();
            int enLength = etKeyEn.getText().toString().length();
            if (TextUtils.isEmpty(CnContent) && TextUtils.isEmpty(EnContent)) {
                type = TYPE_WORD_EMPTY;
            } else if (cnLength > WordCountDialog.CHINESE_MAXIMUM) {
                type = TYPE_CHINESE_OOR;
            } else if (enLength > WordCountDialog.ENGLISH_MAXIMUM) {
                type = TYPE_ENGLISH_OOR;
            } else if (!isSelectClass) {
                type = TYPE_NOT_SELECT_CLASS;
            } else {
                return true;
            }
            return false;
        }

        public boolean checkSelectSingleClass() {
            // Passes only for one class with no ";" in it; an empty MarkClass fails.
            if (!TextUtils.isEmpty(MarkClass) && !MarkClass.contains(";")) {
                return true;
            }
            type = TYPE_NEED_SINGLE_CLASS;//需要一个单一的类别
            return false;
        }

        /**
         * TYPE_NORMAL shows nothing. Length and emptiness failures share the word count dialog,
         * class failures offer the class picker, and a multiple graphic code is cleared before its
         * tip is shown.
         */
        public void showDialog() {
            switch (type) {
                case TYPE_THREE_SCOPE_EMPTY:
                    showThreeScopeEmptyDialog();
                    break;
                case TYPE_CHINESE_OOR:
                case TYPE_ENGLISH_OOR:
                case TYPE_CN_EMPTY:
                case TYPE_EN_EMPTY:
                case TYPE_IMG_EMPTY:
                case TYPE_WORD_EMPTY:
                    showWordCountDialog();
                    break;
                case TYPE_NOT_SELECT_CLASS:
                case TYPE_NEED_SINGLE_CLASS:
                    showSelectClassDialog(getTip());
                    break;
                case TYPE_NEED_SINGLE_CODE:
                    etKeyImg.setText("");
                    showWordCountDialog();
                    break;
            }
        }

        /**
         * The text is set only when the dialog is first built, so a later call shows that first
         * tip.
         */
        private void showThreeScopeEmptyDialog() {
            if (threeScopeEmptyDialog == null) {
                threeScopeEmptyDialog = new ToastDialog(CommonDistinguishActivity.this);
                threeScopeEmptyDialog.setCancelable(false);
                threeScopeEmptyDialog.setTvContent(getTip());
            }
            threeScopeEmptyDialog.show();
        }

        /**
         * The 15 and 30 in the tips match WordCountDialog's limits; TYPE_NORMAL yields an empty
         * string.
         */
        public String getTip() {
            String str = "";
            switch (type) {
                case TYPE_CHINESE_OOR:
                    str = "中文个数超出15个，请删减";
                    break;
                case TYPE_ENGLISH_OOR:
                    str = "西文个数超出30个，请删减";
                    break;
                case TYPE_CN_EMPTY:
                    str = "已勾选中文项，请填入要查询的中文";
                    break;
                case TYPE_EN_EMPTY:
                    str = "已勾选英文项，请填入要查询的英文";
                    break;
                case TYPE_IMG_EMPTY:
                    str = "已勾选图形要素编码项，请选择图形要素码";
                    break;
                case TYPE_NOT_SELECT_CLASS:
                    str = "请选择一个或多个商品类别";
                    break;
                case TYPE_NEED_SINGLE_CLASS:
                    str = "请必须且只选一个类别";
                    break;
                case TYPE_NEED_SINGLE_CODE:
                    str = "最多只能填写一个图形要素";
                    break;
                case TYPE_THREE_SCOPE_EMPTY:
                    str = "检索范围（中文，西文，图形要素码）中至少录入一项数据";
                    break;
                case TYPE_WORD_EMPTY:
                    str = "请录入检索的文字";
                    break;
            }
            return str;
        }


        /**
         * The dialog is reused, and its text is refreshed from the current type on every call.
         */
        public void showWordCountDialog() {
            if (wordCountDialog == null) {
                wordCountDialog = new WordCountDialog(CommonDistinguishActivity.this);
            }
            wordCountDialog.setTvContent(getTip());
            wordCountDialog.show();


        }
    }

    private void showGraphicElementsDialog() {
        LogUtils.d("showGraphicElementsDialog()");
        if (graphicElementsDialog == null) {
            // The first button fills the field with the dialog's code and starts the search chain,
            // the second opens the custom element picker, and the third also unchecks
            // cbGraphicElements before searching.
            graphicElementsDialog = new GraphicElementsDialog(this,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            etKeyImg.setText(graphicElementsDialog.getCode());
                            presenter.postUserInfo(REQUEST_ACTION_POST_USER_INFO);
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ImageElementActivity.startForResult(CommonDistinguishActivity.this, CommonDistinguishActivity.REQUEST_CODE_IMAGE_ELEMENT);
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            etKeyImg.setText(graphicElementsDialog.getCode());
                            cbGraphicElements.setChecked(false);
                            presenter.postUserInfo(REQUEST_ACTION_POST_USER_INFO);
                        }
                    });
        }
        graphicElementsDialog.show();
    }

    /**
     * The limits here are the ones Check enforces on the keyword fields.
     */
    private class WordCountDialog extends ToastDialog {
        private static final int CHINESE_MAXIMUM = 15;
        private static final int ENGLISH_MAXIMUM = 30;

        public WordCountDialog(Context context) {
            super(context);
        }

        @Override
        protected void initView() {
            super.initView();
            setCancelable(false);
            // Replaces the sure action: for an over-length failure the window stops taking touches
            // and, 100 ms later, SoftInputTimer focuses the offending field and brings up the
            // keyboard; other failures just dismiss.
            onSureClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // myCheck.type is read at click time, so the field chosen follows the check
                    // that opened this dialog.
                    if (myCheck.type == Check.TYPE_CHINESE_OOR || myCheck.type == Check.TYPE_ENGLISH_OOR) {
                        EditText et = etKeyCn;
                        if (myCheck.type == Check.TYPE_ENGLISH_OOR) {
                            et = etKeyEn;
                        }
                        new SoftInputTimer(et).start();
                        CommonDistinguishActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                    dismiss();
                }
            };
        }
    }

    /**
     * A single 100 ms countdown whose onFinish runs after the dialog's dismiss call has run;
     * onTick does nothing.
     */
    private class SoftInputTimer extends CountDownTimer {
        private EditText et = null;

        public SoftInputTimer(EditText et) {
            this(100, 100);
            this.et = et;
        }

        private SoftInputTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The cursor moves to the end of the text before focusing, and the untouchable flag
            // set by WordCountDialog is cleared here.
            InputMethodManager imm = (InputMethodManager) etKeyCn.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                et.setSelection(et.getText().length());
                et.requestFocus();
                imm.showSoftInput(et, 0);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    private WordCountDialog wordCountDialog = null;

    /**
     * The first listener asks for a pay code (action 8); the sure button pays the current TaskID
     * with the typed code (action 9) and closes the dialog.
     */
    private void showValidCodeTaskPayDialog() {
        if (validCodeTaskPayDialog == null) {
            validCodeTaskPayDialog = new TaskPayDialog(this, TaskPayDialog.STATUS_VALID_CODE, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    presenter.postTaskPayCode(REQUEST_ACTION_POST_TASK_PAY_CODE);
                }
            }, new TaskPayDialog.OnSureClickListener() {
                @Override
                public void onSureClick(String code) {
                    presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, TaskID, code);
                    validCodeTaskPayDialog.dismiss();
                }
            });
        }
        validCodeTaskPayDialog.show();
    }

    /**
     * Pays the task as the card asks: validMethod 0 with the pay password's MD5, 1 with a pay code,
     * otherwise with no code.
     */
    private void payTask() {
        // Only the MD5 of the typed password is sent.
        if (cardBean.getValidMethod() == 0) {
            if (passwordTaskPayDialog == null) {
                passwordTaskPayDialog = new TaskPayDialog(this, TaskPayDialog.STATUS_PASSWORD, new TaskPayDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick(String password) {
                        presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, TaskID, MD5Uitl.getMd5Value(password));
                        passwordTaskPayDialog.dismiss();
                    }
                });
            }
            passwordTaskPayDialog.show();
        } else if (cardBean.getValidMethod() == 1) {
            showValidCodeTaskPayDialog();
        } else {
            presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, TaskID, "");
        }
    }

    private void showLoadingDialogWithCancel(View.OnClickListener onCancelListener) {
        // The dialog is built once and its cancel listener replaced on every call. The ticker
        // starts only when the dialog is not already showing, so the upload followed by
        // recognition keeps one running count while the text switches with requestAction.
        if (loadingDialogWithCancel == null) {
            loadingDialogWithCancel = new LoadingDialogWithCancel(this);
        }
        loadingDialogWithCancel.setOnCanceled(onCancelListener);
        if (!loadingDialogWithCancel.isShowing()) {
            loadingDialogWithCancel.show();
            startInterval(5000);
        }

    }

    private void showApproximationDialog(float approximation, boolean isSuccess) {
        // Viewing goes to the results for card type 2 and to payment otherwise; the second button
        // only closes the dialog.
        ToastDialog2 dialog = new ToastDialog2(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (cardBean.getCardType() == 2) {
                    DistinguishResultListActivity.start(CommonDistinguishActivity.this, brandItemInfoWo, TaskID);
                } else {
                    payTask();
                }
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setTvBtn1String(" 查     看 ");
        dialog.setTvBtn2String("返回重查");

        // isSuccess decides whether the approximation is appended to the question.
        String tips = isSuccess ?
                "没有检索到完全或高度匹配的检索结果，但有部分特征相匹配或匹配率较低的检索结果记录，是否需要查看？目前匹配率为：" + approximation
                :
                "没有检索到完全或高度匹配的检索结果，但有部分特征相匹配或匹配率较低的检索结果记录，是否需要查看？";
        dialog.setTvContent(tips);
        dialog.show();
    }

    private void showGraphApproximationDialog() {
        // Viewing hands over to handleImageCodes; the second button clears the graphic code and
        // its box.
        ToastDialog2 dialog = new ToastDialog2(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handleImageCodes();
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etKeyImg.setText("");
                cbImg.setChecked(false);
                dialog.dismiss();
            }
        });
        dialog.setTvBtn1String(" 查     看 ");
        dialog.setTvBtn2String("返回重查");
        dialog.setTvContent("所提供的图片信息系统无法识别其图形要素，是否放宽条件提供一批可能相近的图像供自定义图形要素编码");
        dialog.show();
    }

    private void closeLoadingDialogWithCancel() {
        // The checker and ticker stop before the dialog is dismissed, and dismiss is skipped when
        // the dialog is absent or hidden.
        checkNet.dispose();
        if (countLoadingDisposable != null) {
            countLoadingDisposable.dispose();
        }
        if (loadingDialogWithCancel != null && loadingDialogWithCancel.isShowing()) {
            loadingDialogWithCancel.dismiss();
        }
    }

    /**
     * Progress percent from 0 to 99 that only chooses the stage text; it is never shown as a
     * number.
     */
    int countNum = 0;
    private Disposable countLoadingDisposable;

    /**
     * Ticks every 100 ms from the first moment, on the main thread. With total 5000, timeCount
     * 2500 gives 50, still the first stage, 2600 gives 52 for the second stage, 3100 gives 62 for
     * the third, 4600 gives 92 for the last, and 5000 onward caps at 99. The text for a tick is
     * chosen before countNum is updated on that tick.
     */
    private void startInterval(final long total) {
        countNum = 0;
        timeCount = 0;
        pointNum = 0;
        Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        countLoadingDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long count) throws Exception {
                        String text;
                        switch (requestAction) {
                            case REQUEST_ACTION_UPLOAD_IMAGE:
                                text = "上传图片中 ";
                                break;
                            case REQUEST_ACTION_POST_GRAP_TRANS:
                            case REQUEST_ACTION_POST_GRAP_TRANS_GRAPHIC:
                                text = isAutoImgToImgbasic == 1 ? "图像要素等识别分析中 " : "对图像文字识别中 ";
                                break;
                            case REQUEST_ACTION_POST_TASK_ID:
                            case REQUEST_ACTION_POST_BRAND_DISTINGUISH:
                            case REQUEST_ACTION_POST_USER_INFO:
                            case REQUEST_ACTION_POST_USER_INFO_GRAP_TRANS_GRAPHIC:
                                if (countNum <= 50) {
                                    text = "商标识别检索中 ";
                                } else if (countNum > 50 && countNum <= 60) {
                                    text = "对命中记录整理中 ";
                                } else if (countNum > 60 && countNum <= 90) {
                                    text = "商标近拟率计算中 ";
                                } else {
                                    text = "加载检索结果中 ";
                                }
                                break;
                            default:
                                text = "加载中 ";
                                break;
                        }

                        if (countNum < 99) {//100%的进度只能由请求完成来触发
                            countNum = (int) ((100 * timeCount) / total);
                            if (countNum > 99) countNum = 99;
                        }
                        timeCount += 100;
                        // A dot is added every 300 ms, so after 900 ms three dots show; past 25
                        // dots the count wraps back to one.
                        if (timeCount % 300 == 0) {
                            pointNum++;
                            if (pointNum > 25) {
                                pointNum = 1;
                            }
                        }
                        StringBuilder tip = new StringBuilder();
                        for (int i = 1; i <= pointNum; i++) {
                            tip.append(".");
                        }
                        // The dialog already exists here, since the ticker is only started from
                        // showLoadingDialogWithCancel after the dialog is built.
                        loadingDialogWithCancel.setContent(text + "\n" + tip.toString());
                    }

                });
    }

    /**
     * Both are reset by startInterval, so each new loading session starts without dots and at zero
     * progress.
     */
    private int pointNum = 1;
    private long timeCount = 0;

    /**
     * Clears every query value tied to the previous image before a new upload; with SrcImgID
     * empty, both submit buttons refuse to search until that upload succeeds.
     */
    public void resetData() {
        SrcImgID = "";
        // Clearing both keyword fields unchecks the auto box through the watchers, so its state
        // is put back after.
        boolean autoImgToWord = cbAutoImgToWord.isChecked();
        etKeyCn.setText("");
        etKeyEn.setText("");
        etKeyImg.setText("");
        // Restoring a checked box fires its listener, which sets isAutoImgToWord back to 1 after
        // the cleared fields had turned it to 0.
        cbAutoImgToWord.setChecked(autoImgToWord);
        cbAutoImgToImgBasic.setChecked(false);
        isAutoImgToImgbasic = 1;
        isGetGraphicElements = false;
        isTextChange = false;
        cbGraphicElements.setChecked(false);
        ImgIDs = "";
        MarkClass = "";
        MarkGroup = "";
        // The image query mode becomes "0" here, not the initial "3".
        ImageQueryMode = "0";
        ImageAlgorithm = "";
        curSelectCodeType = "";
        curSelectCode = "";
        MarkClassOnlyPostGraph = "";
        // The class label returns to its empty scope text, and isSelectClass below forces a new
        // class choice.
        tvClassfiy.setText("商品服务范围：");
        ImageCode = "";
        GraphicCode = "";
        isSelectClass = false;
    }

    private void handleImageCodes() {
        // The count comes from the stored recognition result, with missing image data counting as
        // zero.
        int count = graphTransWo.getData().getImgData() == null ? 0 : graphTransWo.getData().getImgData().size();
        // With no recognised elements the user may open the custom picker or drop the graphic
        // code; otherwise the whole result goes to SelectGraphicElementsActivity, whose reply
        // returns under REQUEST_CODE_SELECT_GRAPHIC_ELEMENT.
        if (count == 0) {
            ToastDialog toastDialog = new ToastDialog(CommonDistinguishActivity.this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ImageElementActivity.startForResult(CommonDistinguishActivity.this, CommonDistinguishActivity.REQUEST_CODE_IMAGE_ELEMENT);
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    etKeyImg.setText("");
                    cbImg.setChecked(false);
                    dialog.dismiss();
                }
            });
            toastDialog.setTvContent("所提供的图片信息系统无法识别出其图形要素，请重新上传图片或自定义图形要素编码或取消图形要素查询");
            toastDialog.show();
        } else {
            SelectGraphicElementsActivity.startForResult(CommonDistinguishActivity.this, graphTransWo, REQUEST_CODE_SELECT_GRAPHIC_ELEMENT);
        }
    }

    /**
     * Shown when the custom picker returns more than one code; the dialog cannot be cancelled, and
     * the user either picks again or clears the graphic code and both boxes.
     */
    private void showSelectImageCodeDialog() {
        ToastDialog toastDialog = new ToastDialog(CommonDistinguishActivity.this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ImageElementActivity.startForResult(CommonDistinguishActivity.this, CommonDistinguishActivity.REQUEST_CODE_IMAGE_ELEMENT);
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cbGraphicElements.setChecked(false);
                cbImg.setChecked(false);
                etKeyImg.setText("");
                dialog.dismiss();
            }
        });
        toastDialog.setTvContent("请必须且只选一个图形要素");
        toastDialog.setCancelable(false);
        toastDialog.show();
    }
    /**
     * Keeps each field's content variable and checkbox in step with its text, and makes the auto
     * box follow whether any keyword exists.
     */
    private class MyTextWatcher implements TextWatcher {
        private String tag;
        public MyTextWatcher(String str){
            tag=str;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each field copies its text into its variable and checks its box exactly when it is
            // non-empty; only the keyword fields set isTextChange.
            if(tag.equals("cn")){
                CnContent=etKeyCn.getText().toString();
                isTextChange = true;
                if (TextUtils.isEmpty(etKeyCn.getText().toString())) {
                    cbCn.setChecked(false);
                } else {
                    cbCn.setChecked(true);
                }
            }else if(tag.equals("en")){
                EnContent=etKeyEn.getText().toString();
                isTextChange = true;
                if (TextUtils.isEmpty(etKeyEn.getText().toString())) {
                    cbEn.setChecked(false);
                } else {
                    cbEn.setChecked(true);
                }
            }else if(tag.equals("img")){
                GraphicCode=etKeyImg.getText().toString();
                if (TextUtils.isEmpty(etKeyImg.getText().toString())) {
                    cbImg.setChecked(false);
                } else {
                    cbImg.setChecked(true);
                }
            }

            if (cbAutoImgToWord.isClickable()) {//在可勾选状态下才根据输入框判断按钮状态
                // Emptying both keywords unchecks the auto box, whose listener sets
                // isAutoImgToWord to 0; any keyword text checks it again, which also happens when
                // recognition fills the fields.
                if (TextUtils.isEmpty(CnContent) && TextUtils.isEmpty(EnContent)) {
                    cbAutoImgToWord.setChecked(false);
                } else {
                    cbAutoImgToWord.setChecked(true);
                }
            }
        }
    }
}
