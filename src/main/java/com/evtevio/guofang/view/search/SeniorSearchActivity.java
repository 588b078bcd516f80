/*
 * Runs an advanced trademark search: the user builds one primary condition plus any number of
 * extra conditions joined by relation codes, then picks a product range and algorithm settings in
 * child activities whose results come back through onActivityResult. Submitting starts a chain of
 * presenter requests: user info, then either a card-list lookup that ends the flow or a task ID,
 * then the search itself under a 30-second timer, then payment by password, by code or directly,
 * and finally the result list. The query fields are shared state: reSetData and onActivityResult
 * write them, and responseSuccess(TaskIDWo) reads them to build the request.
 */
package com.evtevio.guofang.view.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.constant.AlgorithmTypeConstant;
import com.evtevio.guofang.model.webhttp.wo.BrandItemInfoWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.TaskIDWo;
import com.evtevio.guofang.model.webhttp.wo.UserCardListWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.brand.BrandContract;
import com.evtevio.guofang.presenter.brand.BrandPresenter;
import com.evtevio.guofang.utils.MD5Uitl;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.view.distinguish.AlgorithmSelectActivity;
import com.evtevio.guofang.view.distinguish.ImageElementActivity;
import com.evtevio.guofang.view.distinguish.ProductClassfiyActivity;
import com.evtevio.guofang.view.distinguish.DistinguishResultListActivity;
import com.evtevio.guofang.viewcommon.dialog.TaskPayDialog;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
import com.evtevio.guofang.viewcommon.popupwindow.PopupSingleSelectFromBottom;
import com.evtevio.guofang.viewcommon.radiobutton.DrawableCenterRadioButton;
import com.vondear.rxtools.RxRegUtils;
import com.vondear.rxtools.view.dialog.RxDialogSure;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Registers itself with BrandPresenter as the search view, so each request's code comes back in
 * requestStart, requestError and the overloaded responseSuccess callbacks, which tell the steps of
 * the chain apart by response type and code.
 */
public class SeniorSearchActivity extends BaseActivity implements BaseView, BrandContract.SearchTradeView {

    /**
     * Page size for the fallback query by task ID that runs when the search timer expires.
     */
    private int pageSize = 20;

    /**
     * Request codes handed to the presenter and returned in the callbacks; they travel apart from
     * the REQUEST_CODE activity-result codes below, so reusing the values 1 to 3 does not clash.
     */
    private static final int REQUEST_ACTION_POST_TASK_ID = 1;  // 请求任务ID
    private static final int REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID = 2;  // 根据任务ID查询结果
    private static final int REQUEST_ACTION_POST_SEARCH = 3;  // 提交商标查询
    private static final int REQUEST_ACTION_POST_USER_INFO = 5; // 获取用户信息
    private static final int REQUEST_ACTION_POST_USER_CARD_LIST = 6; // 获取用户国方卡列表，用于引导用户购卡或激活卡
    private static final int REQUEST_ACTION_POST_TASK_PAY_CODE = 7; // 任务支付验证码
    private static final int REQUEST_ACTION_POST_TASK_PAY = 8; // 任务支付

    /**
     * Activity-result codes given to startForResult and switched on in onActivityResult.
     */
    public static final int REQUEST_CODE_IMAGE_ELEMENT = 1; // 图片要素识别
    public static final int REQUEST_CODE_IMAGE_ELEMENT_OTHER = 2; // 图片要素识别（其他类型图片查询）
    public static final int REQUEST_CODE_GET_CLASSFIY_CODE = 3; // 商品范围
    public static final int REQUEST_CODE_ALGORITHM_SELECT = 4; // 算法选择

    @BindView(R.id.rg_relation) RadioGroup rgRelation;
    @BindView(R.id.rb_relation_0) DrawableCenterRadioButton rbRelation0;
    @BindView(R.id.rb_relation_1) DrawableCenterRadioButton rbRelation1;
    @BindView(R.id.rb_relation_2) DrawableCenterRadioButton rbRelation2;
    @BindView(R.id.rb_relation_3) DrawableCenterRadioButton rbRelation3;

    @BindView(R.id.ll_SearchType_select) LinearLayout llSearchTypeSelect;
    @BindView(R.id.tv_search_type_name) TextView tvSearchTypeName;
    @BindView(R.id.iv_is_show_ll_content_other_add_view) ImageView ivIsShowLlContentOtherAddView;
    @BindView(R.id.et_Content) EditText etContent;
    @BindView(R.id.ll_image_element_select) LinearLayout llImageElementSelect;

    @BindView(R.id.ll_SearchType_select_other) LinearLayout llSearchTypeSelectOther;
    @BindView(R.id.tv_search_type_name_other) TextView tvSearchTypeNameOther;
    @BindView(R.id.et_Content_other) EditText etContentOther;
    @BindView(R.id.ll_image_element_select_other) LinearLayout llImageElementSelectOther;
    @BindView(R.id.tv_content_other_add) TextView tvContentOtherAdd;
    @BindView(R.id.tv_content_all_other) TextView tvContentAllOther;
    @BindView(R.id.iv_is_show_tv_mark_select_value) ImageView ivIsShowTvMarkSelectValue;
    @BindView(R.id.tv_mark_select_value) TextView tvMarkSelectValue;
    @BindView(R.id.iv_is_show_tv_algorithm_select_value) ImageView ivIsShowTvAlgorithmSelectValue;
    @BindView(R.id.tv_algorithm_select_value) TextView tvAlgorithmSelectValue;
    @BindView(R.id.btn_reset) Button btnReset;
    @BindView(R.id.btn_submit) Button btnSubmit;
    @BindView(R.id.ll_content_other_add_view) LinearLayout llContentOtherAddView;
    @BindView(R.id.tv_mark_select) TextView tvMarkSelect;
    @BindView(R.id.tv_algorithm_select) TextView tvAlgorithmSelect;

    private BrandContract.Presenter presenter;

    // 查询入参
    Integer TaskID;
    /**
     * Sent unchanged with every search request.
     */
    Integer FrontCount = 20;
    /**
     * Overwritten from the algorithm selector's INTENT_KEY_QUERY_MODE extra.
     */
    String SearchMode = "0";
    /**
     * Rebuilt from scratch in responseSuccess(TaskIDWo) before each search, so the value set here
     * or in reSetData is never what gets sent.
     */
    String SearchType = "0";
    String Content = "";
    /**
     * MarkClass and MarkGroup are kept mutually exclusive: onActivityResult sets one from the
     * product range result and blanks the other.
     */
    String MarkClass = "";
    String MarkGroup = "";
    String QueryMode = "0";       //0=相同，1=近似，2=自定义
    /**
     * Non-empty only in custom mode, where initAlgorithmSelect builds one type-param_codes segment
     * per search type, joined by "+".
     */
    String Algorithm = "";
    /**
     * Codes 0 to 3, mapped to display labels in initAlgorithmSelect.
     */
    String State = "0";
    String DateType = "0"; //0=不过滤，1=申请日期，2=初审公告日期，3=注册公告日期
    /**
     * BeginDate and EndDate are shown in the summary only when DateType is not "0".
     */
    String BeginDate = "";
    String EndDate = "";


    /**
     * Popup labels; a list index lines up with TYPE_ARRAY_SEARCH_SUBMIT_PARAMS and with the
     * position rules in validContent.
     */
    private List<String> searchTypeNameList = new ArrayList<>();
    /**
     * One popup serves both the primary and the extra type selector; the two flags below record
     * which row opened it.
     */
    private PopupSingleSelectFromBottom popupleSelectSearchType;
    /**
     * These positions pick the validation rule in validContent, and position 2 switches its row to
     * image-element input.
     */
    private int curSelectSearchTypePositionFirst = 0;   //当前初始条件位置
    private int curSelectSearchTypePositionOther = 0;   //当前其他条件位置

    /**
     * Distinct type codes passed to the algorithm selector: primary first, then extra conditions
     * in the order they were added. initAlgorithmSelect reads the returned code lists by the same
     * index, so this order must stay unchanged between opening the selector and receiving its
     * result.
     */
    ArrayList<String> goToAlgorithmTypeList = new ArrayList<>();

    /**
     * Submit parameter of the primary condition's type, not its display label.
     */
    private String searchTypeDefault = AlgorithmTypeConstant.TYPE_ARRAY_SEARCH_SUBMIT_PARAMS[0];  // 默认查询
    /**
     * Insertion order fixes the order of segments in the SearchType and Content strings sent to
     * the server.
     */
    private List<OtherContentVo> otherContentVoList = new ArrayList<>();       // 用于存放其他的查询条件

    /**
     * These three temp fields hold the extra condition being composed; addOtherContent and a full
     * reset clear them.
     */
    private String tempSelectSearchTypeRelationOther = "0"; // 临时保存当前关系
    private String tempSelectSearchTypeOther = "";  // 临时保存当前其他的查询类型
    private String tempSelectContentOther = "";  // 临时保存当前其他的查询内容

    /**
     * Each flag tracks whether its panel is expanded; the matching icon flips between ic_expand_up
     * and ic_expand_down.
     */
    private boolean isShowLlContentOtherAddView = true;  // 是否显示 ll_content_other_add_view
    private boolean isShowTvMarkSelectValue = true; // 是否显示 tv_mark_select_value
    private boolean isShowTvAlgorithmSelectValue = true; // 是否显示 tv_algorithm_select_value

    /**
     * Set right after the popup is shown and cleared by its dismiss listener, so onItemClick
     * writes to exactly one row.
     */
    private boolean isLlSearchTypeSelectOnClick = false; // 弹窗是否由 ll_SearchType_select 打开
    private boolean isLlSearchTypeSelectOtherOnClick = false; // 弹窗是否由 ll_SearchType_select_other 打开

    /**
     * A new timer is created for each search and cancelled on a response, a search error or
     * destroy.
     */
    private MyCountDownTimer timer;
    /**
     * Kept from the search response until payment succeeds, since the payment response carries
     * only a status.
     */
    private BrandItemInfoWo brandItemInfoWo; // 检索结果
    /**
     * Taken from the user-info response; its getValidMethod decides how the task is paid.
     */
    private UserInfoWo.UserInfoBean.UserCardBean cardBean; // 国方卡信息
    /**
     * Both pay dialogs are created on first use and reused for later payments in this activity.
     */
    private TaskPayDialog passwordTaskPayDialog = null;
    private TaskPayDialog validCodeTaskPayDialog = null;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_senior_search;
    }

    @Override
    protected void onMyCreate() {
        // Binding must come before initView, which attaches listeners to bound views.
        ButterKnife.bind(this);
        showToolbar("商标查询");

        // initData fills searchTypeNameList before initView hands that list to the popup.
        initData();
        initView();
    }

    private void initData() {
        presenter = new BrandPresenter(this);
        presenter.addSearchTradeView(this);

        // Copies every search-type label into the list the popup displays.
        for (String s : AlgorithmTypeConstant.TYPE_VALUE_ARRAY_SEARCH) {
            searchTypeNameList.add(s);
        }
    }

    private void initView() {
        initPopupleSelectSearchType();
        initRadioGroupRelation();
    }

    /**
     * 初始化查询类型弹窗
     */
    private void initPopupleSelectSearchType() {
        popupleSelectSearchType = new PopupSingleSelectFromBottom(SeniorSearchActivity.this, "选择查询类型", searchTypeNameList);
        popupleSelectSearchType.setOnItemClickListener(new PopupSingleSelectFromBottom.OnItemClickListener() {
            @Override
            public void onItemClick(String item, int position) {
                // The popup position indexes the submit-param array directly, so that array needs
                // at least as many entries as the label list.
                String searchTypeParam = AlgorithmTypeConstant.TYPE_ARRAY_SEARCH_SUBMIT_PARAMS[position];
                // If neither flag is set, no row is changed and only the partial reset below runs.
                if (isLlSearchTypeSelectOnClick) {
                    curSelectSearchTypePositionFirst = position;
                    searchTypeDefault = searchTypeParam;
                    tvSearchTypeName.setText(AlgorithmTypeConstant.TYPE_VALUE_ARRAY_SEARCH[position]);
                    etContent.setText("");
                    // Position 2 takes its content from ImageElementActivity instead of typing:
                    // the text field is disabled and the picker button is shown. Choosing any
                    // other position enables typing again and hides the button.
                    if (position == 2) {
                        etContent.setEnabled(false);
                        llImageElementSelect.setVisibility(View.VISIBLE);
                        etContent.setHint("请点击右边按钮");
                    } else {
                        etContent.setEnabled(true);
                        llImageElementSelect.setVisibility(View.GONE);
                        etContent.setHint("请输入查询内容");
                    }
                } else if (isLlSearchTypeSelectOtherOnClick) {
                    curSelectSearchTypePositionOther = position;
                    tempSelectSearchTypeOther = searchTypeParam;
                    // Black marks a chosen type; resets turn the label back to gray with its
                    // placeholder text.
                    tvSearchTypeNameOther.setTextColor(ContextCompat.getColor(SeniorSearchActivity.this, R.color.black));
                    tvSearchTypeNameOther.setText(AlgorithmTypeConstant.TYPE_VALUE_ARRAY_SEARCH[position]);
                    etContentOther.setText("");
                    if (position == 2) {
                        etContentOther.setEnabled(false);
                        llImageElementSelectOther.setVisibility(View.VISIBLE);
                        etContentOther.setHint("请点击右边按钮");
                    } else {
                        etContentOther.setEnabled(true);
                        llImageElementSelectOther.setVisibility(View.GONE);
                        etContentOther.setHint("请输入查询内容");
                    }
                }
                // A type change invalidates the range and algorithm settings built for the old
                // type list, so those are reset while both condition rows keep their inputs.
                reSetData(false);
            }
        });
        popupleSelectSearchType.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing both flags lets the next opening set exactly one of them.
                isLlSearchTypeSelectOnClick = false;
                isLlSearchTypeSelectOtherOnClick = false;
            }
        });
    }

    /**
     * 初始化关系
     */
    private void initRadioGroupRelation() {
        rgRelation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Relation codes 0 to 3 go straight into SearchType; addOtherContent maps the same
                // codes to display names.
                switch (checkedId) {
                    case R.id.rb_relation_0:
                        tempSelectSearchTypeRelationOther = "0";
                        break;
                    case R.id.rb_relation_1:
                        tempSelectSearchTypeRelationOther = "1";
                        break;
                    case R.id.rb_relation_2:
                        tempSelectSearchTypeRelationOther = "2";
                        break;
                    case R.id.rb_relation_3:
                        tempSelectSearchTypeRelationOther = "3";
                        break;
                }
            }
        });
    }


    @OnClick({R.id.btn_reset, R.id.btn_submit, R.id.iv_is_show_ll_content_other_add_view,
            R.id.tv_content_other_add, R.id.iv_is_show_tv_mark_select_value, R.id.iv_is_show_tv_algorithm_select_value, R.id.ll_SearchType_select, R.id.ll_SearchType_select_other, R.id.ll_image_element_select, R.id.ll_image_element_select_other, R.id.tv_algorithm_select, R.id.tv_mark_select})
    public void onViewClicked(View view) {
        // One handler serves every clickable view listed in the annotation.
        switch (view.getId()) {
            case R.id.btn_reset:
                // Full reset: both condition rows, the extra-condition list, the range and the
                // algorithm settings.
                reSetData(true);
                break;
            case R.id.btn_submit:
                submitData();
                break;
            case R.id.iv_is_show_ll_content_other_add_view:
                // Toggles expand and collapse the panel of added extra conditions.
                isShowLlContentOtherAddView = !isShowLlContentOtherAddView;
                if (isShowLlContentOtherAddView) {
                    ivIsShowLlContentOtherAddView.setImageResource(R.drawable.ic_expand_up);
                    llContentOtherAddView.setVisibility(View.VISIBLE);
                } else {
                    ivIsShowLlContentOtherAddView.setImageResource(R.drawable.ic_expand_down);
                    llContentOtherAddView.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_is_show_tv_mark_select_value:
                // Toggles visibility of the product range summary.
                isShowTvMarkSelectValue = !isShowTvMarkSelectValue;
                if (isShowTvMarkSelectValue) {
                    ivIsShowTvMarkSelectValue.setImageResource(R.drawable.ic_expand_up);
                    tvMarkSelectValue.setVisibility(View.VISIBLE);
                } else {
                    ivIsShowTvMarkSelectValue.setImageResource(R.drawable.ic_expand_down);
                    tvMarkSelectValue.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_is_show_tv_algorithm_select_value:
                // Toggles visibility of the algorithm settings summary.
                isShowTvAlgorithmSelectValue = !isShowTvAlgorithmSelectValue;
                if (isShowTvAlgorithmSelectValue) {
                    ivIsShowTvAlgorithmSelectValue.setImageResource(R.drawable.ic_expand_up);
                    tvAlgorithmSelectValue.setVisibility(View.VISIBLE);
                } else {
                    ivIsShowTvAlgorithmSelectValue.setImageResource(R.drawable.ic_expand_down);
                    tvAlgorithmSelectValue.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_SearchType_select:
                // The flag is set after showing, but the popup's item callback only fires on a
                // later user tap, so the flag is already set when it is read.
                popupleSelectSearchType.showPopupWindow();
                isLlSearchTypeSelectOnClick = true;
                break;
            case R.id.ll_SearchType_select_other:
                popupleSelectSearchType.showPopupWindow();
                isLlSearchTypeSelectOtherOnClick = true;
                break;
            case R.id.ll_image_element_select:
                // The returned image codes are written into the primary content field in
                // onActivityResult.
                ImageElementActivity.startForResult(SeniorSearchActivity.this, REQUEST_CODE_IMAGE_ELEMENT);
                break;
            case R.id.ll_image_element_select_other:
                ImageElementActivity.startForResult(SeniorSearchActivity.this, REQUEST_CODE_IMAGE_ELEMENT_OTHER);
                break;
            case R.id.tv_algorithm_select: // 去选择算法
                // Example: primary type A and extra conditions of types B, A, C give [A, B, C];
                // the contains check drops the repeated A.
                goToAlgorithmTypeList.clear();
                goToAlgorithmTypeList.add(searchTypeDefault);
                for (OtherContentVo otherContentVo : otherContentVoList) {
                    if (!goToAlgorithmTypeList.contains(otherContentVo.getTypeCode())) {
                        goToAlgorithmTypeList.add(otherContentVo.getTypeCode());
                    }
                }
                // The list is read back by index in initAlgorithmSelect when this activity
                // receives the selector's result.
                AlgorithmSelectActivity.startForResult(SeniorSearchActivity.this, true, goToAlgorithmTypeList, REQUEST_CODE_ALGORITHM_SELECT);
                break;
            case R.id.tv_content_other_add:
                // A type has to be chosen before the content can be checked, because the
                // validation rule depends on the type's position.
                if (TextUtils.isEmpty(tempSelectSearchTypeOther)) {
                    toastMsg("请点击选择查询类型");
                } else if (validContent(etContentOther.getText().toString().trim(), curSelectSearchTypePositionOther)) {
                    addOtherContent();
                }
                break;
            case R.id.tv_mark_select:
                // The product range picker opens only after the user confirms this dialog;
                // dismissing it leaves the current range untouched.
                ToastDialog toastDialog = new ToastDialog(SeniorSearchActivity.this, true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ProductClassfiyActivity.startForResult(SeniorSearchActivity.this,REQUEST_CODE_GET_CLASSFIY_CODE);

                        dialogInterface.dismiss();
                    }
                });
                toastDialog.setTvContent("商品范围数据将重置");
                toastDialog.show();
                break;
        }
    }

    private void submitData() {
        // Only the primary content is validated here; extra conditions were already validated when
        // they were added.
        String content = etContent.getText().toString().trim();
        if (validContent(content, curSelectSearchTypePositionFirst)) {
            // First step of the request chain; the responseSuccess(UserInfoWo) handler continues
            // it.
            presenter.postUserInfo(REQUEST_ACTION_POST_USER_INFO);
        }
    }


    /**
     * 重置数据
     */
    private void reSetData(boolean isReSetOther) {
        // With true, both condition rows and the extra-condition list are cleared; with false,
        // only the range, the algorithm summary and the query fields below are reset.
        if (isReSetOther) {
            tvSearchTypeName.setText(AlgorithmTypeConstant.TYPE_VALUE_ARRAY_SEARCH[0]);
            curSelectSearchTypePositionFirst = 0;
            searchTypeDefault = AlgorithmTypeConstant.TYPE_ARRAY_SEARCH_SUBMIT_PARAMS[0];
            etContent.setEnabled(true);
            llImageElementSelect.setVisibility(View.GONE);
            etContent.setText("");
            etContent.setHint("请输入查询内容");

            tempSelectSearchTypeRelationOther = "0";
            // Checking the button also fires the relation listener, which sets the same "0".
            rgRelation.check(R.id.rb_relation_0);
            tvSearchTypeNameOther.setText("请点击选择查询类型");
            tvSearchTypeNameOther.setTextColor(ContextCompat.getColor(SeniorSearchActivity.this, R.color.gray));
            tempSelectSearchTypeOther = "";
            curSelectSearchTypePositionOther = 0;
            etContentOther.setText("");
            etContentOther.setEnabled(true);
            llImageElementSelectOther.setVisibility(View.GONE);
            etContentOther.setHint("请输入查询内容");

            // 初始化后默认展开
            isShowLlContentOtherAddView = true;
            ivIsShowLlContentOtherAddView.setImageResource(R.drawable.ic_expand_up);
            llContentOtherAddView.setVisibility(View.VISIBLE);
            // Clearing the list also empties the summary text, which is rebuilt only by
            // addOtherContent.
            otherContentVoList.clear();
            tvContentAllOther.setText("");
            tvContentAllOther.setVisibility(View.GONE);
        }

        // 初始化后默认展开
        isShowTvMarkSelectValue = true;
        ivIsShowTvMarkSelectValue.setImageResource(R.drawable.ic_expand_up);
        tvMarkSelectValue.setVisibility(View.VISIBLE);
        // Display only; MarkClass and MarkGroup below are blanked to match the "all classes"
        // label.
        tvMarkSelectValue.setText("商品服务范围：全类");

        // 初始化后默认展开
        isShowTvAlgorithmSelectValue = true;
        ivIsShowTvAlgorithmSelectValue.setImageResource(R.drawable.ic_expand_up);
        tvAlgorithmSelectValue.setVisibility(View.VISIBLE);
        tvAlgorithmSelectValue.setText("");
        tvAlgorithmSelectValue.append("查询算法：相同\n");
        tvAlgorithmSelectValue.append("状态过滤：全部\n");
        tvAlgorithmSelectValue.append("日期种类：不过滤");

        // Forces the algorithm selector's type list to be rebuilt from the current conditions the
        // next time it opens.
        goToAlgorithmTypeList.clear();

        // TaskID and FrontCount are left as they are; every other query field returns to its
        // default.
        SearchMode = "0";
        SearchType = "0";
        Content = "";
        MarkClass = "";
        MarkGroup = "";
        QueryMode = "0";
        Algorithm = "";
        State = "0";
        DateType = "0";
        BeginDate = "";
        EndDate = "";
    }

    /**
     * 添加其他的查询条件
     */
    private void addOtherContent() {
        // An unknown relation code keeps the default label; the code itself is stored unchanged.
        String relationName = "与";
        if (tempSelectSearchTypeRelationOther.equals("0")) {
            relationName = "与";
        } else if (tempSelectSearchTypeRelationOther.equals("1")) {
            relationName = "或";
        } else if (tempSelectSearchTypeRelationOther.equals("2")) {
            relationName = "与非";
        } else if (tempSelectSearchTypeRelationOther.equals("3")) {
            relationName = "或非";
        }
        // The display label is read from the row's TextView, while the stored type code comes from
        // tempSelectSearchTypeOther.
        String typeName = tvSearchTypeNameOther.getText().toString();
        String content = etContentOther.getText().toString().trim();

        // Conditions are only ever appended; the shown code offers no way to remove one except a
        // full reset.
        otherContentVoList.add(new OtherContentVo(tempSelectSearchTypeRelationOther, relationName, tempSelectSearchTypeOther, typeName, content));

        // The summary is redrawn from the whole list each time; for two conditions it shows blocks
        // numbered 1 and 2 separated by a blank line.
        tvContentAllOther.setText("");
        tvContentAllOther.setVisibility(View.VISIBLE);
        for (int i = 0; i < otherContentVoList.size(); i++) {
            OtherContentVo otherContentVo = otherContentVoList.get(i);
            if (i > 0) {
                tvContentAllOther.append("\n\n");
            }
            tvContentAllOther.append("查询条件算法设置" + (i + 1));
            tvContentAllOther.append("\n关系：" + otherContentVo.getRelationName());
            tvContentAllOther.append("\n类型：" + otherContentVo.getTypeName());
            tvContentAllOther.append("\n内容：" + otherContentVo.getContent());
        }

        // 重置数据
        tempSelectSearchTypeRelationOther = "0";
        // The check fires the relation listener, which also sets "0".
        rgRelation.check(R.id.rb_relation_0);
        tvSearchTypeNameOther.setText("请点击选择查询类型");
        tvSearchTypeNameOther.setTextColor(ContextCompat.getColor(SeniorSearchActivity.this, R.color.gray));
        tempSelectSearchTypeOther = "";
        curSelectSearchTypePositionOther = 0;
        etContentOther.setText("");
        etContentOther.setEnabled(true);
        llImageElementSelectOther.setVisibility(View.GONE);
        etContentOther.setHint("请输入查询内容");

        // The type list changed, so the range and algorithm settings are reset as on a type change.
        reSetData(false);
    }


    /**
     * Returns false and shows a toast when content is empty or breaks the rule for its type
     * position: positions 0, 4, 6, 8 and 10 must pass RxRegUtils.isChz, positions 1, 5, 7, 9 and
     * 11 must pass RxRegUtils.isEn, and any other position, such as 2 for image codes, only needs
     * non-empty text.
     */
    private boolean validContent(String content, int position) {
        if (TextUtils.isEmpty(content)) {
            toastMsg("请先添加查询内容");
            return false;
        }
        if (position == 0 || position == 4 || position == 6 || position == 8 || position == 10) { // 验证汉字
            if (!RxRegUtils.isChz(content)) {
                toastMsg("查询内容格式错误");
                return false;
            }
        } else if (position == 1 || position == 5 || position == 7 || position == 9 || position == 11) { // 验证字母
            if (!RxRegUtils.isEn(content)) {
                toastMsg("查询内容格式错误");
                return false;
            }
        }
        return true;
    }


    @Override
    public void requestStart(Integer requestCode) {
        // Every request shows the loading dialog; each success or error path decides when it is
        // closed.
        showLoadingDialog();
    }

    @Override
    public void requestComplete(Integer requestCode) {

    }

    @Override
    public void requestError(Integer requestCode, Throwable e) {
        closeLoadingDialog();
        // Cancelling stops the timeout path from sending a fallback query for a search that
        // already failed.
        if (requestCode == REQUEST_ACTION_POST_SEARCH) {
            timer.cancel();
        }
        // When the base class's isHandleThrowable reports the error as handled, the generic
        // connection message is skipped.
        if (isHandleThrowable(e)) {
            return;
        }
        toastMsg("未能连接到服务器");
    }

    @Override
    public void responseSuccess(int requestCode, UserInfoWo wo) {
        // Status 1 means success. On success the loading dialog stays up because another request
        // follows at once.
        if (wo.getStatus() == 1) {
            cardBean = wo.getUserInfo().getUserCard();
            // A missing card or card type 0 goes to the card-list lookup, which only explains the
            // problem; otherwise the chain moves on to a task ID.
            if (cardBean == null || cardBean.getCardType() == 0){
                presenter.postUserCardList(REQUEST_ACTION_POST_USER_CARD_LIST, 2, -1, -1);
            } else {
                presenter.postTaskID(REQUEST_ACTION_POST_TASK_ID);
            }
        } else {
            closeLoadingDialog();
            toastMsg("获取用户详情失败");
        }
    }

    @Override
    public void responseSuccess(int requestCode, UserCardListWo wo) {

        // No cards, null or empty, points the user to buying one; one or more cards point to
        // activating one. The search does not continue in any branch.
        if (wo.getStatus() == 1) {
            List<UserCardListWo.DataBean> data = wo.getData();
            if (data == null) {
                toastMsg("当前国方卡已过期，请前往 我的-购国方卡 购卡");
            } else {
                if (data.size() == 0) {
                    toastMsg("当前国方卡已过期，请前往 我的-购国方卡 购卡");
                } else {
                    toastMsg("当前国方卡已过期，请前往 我的-用卡管理 激活卡");
                }
            }
        } else {
            toastMsg("获取获取用户的国方卡信息失败");
        }
        // Runs on every path, since this response ends the chain.
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(int requestCode, TaskIDWo wo) {
        if (wo.getStatus() == 1) {
            // The same task ID is used by the search, by payment and by the fallback query after a
            // timeout.
            TaskID = wo.getTaskID();
            SearchType = "";
            Content = "";
            // Example: primary type param s1 with content c1 and one extra condition with relation
            // 1, type param s2 and content c2 give SearchType "s1+1_s2" and Content "s1_c1+s2_c2".
            // With no extra conditions they are just "s1" and "c1", with no type prefix on the
            // content.
            if (otherContentVoList.size() == 0) {
                SearchType = SearchType + AlgorithmTypeConstant.getSearchTypeParamByAlgorithmType(searchTypeDefault);
                Content = etContent.getText().toString().trim();
            } else {
                SearchType = SearchType + AlgorithmTypeConstant.getSearchTypeParamByAlgorithmType(searchTypeDefault);   // S+  s1。。。
                Content = SearchType + "_" + etContent.getText().toString().trim(); // S+  s1 + _ + c1 。。。

                for (OtherContentVo otherContentVo:otherContentVoList) {
                    String searchTypeParamByAlgorithmType = AlgorithmTypeConstant.getSearchTypeParamByAlgorithmType(otherContentVo.getTypeCode());

                    // 添加后部分
                    SearchType = SearchType + "+" + otherContentVo.getRelationCode() + "_" + searchTypeParamByAlgorithmType;
                    Content = Content + "+" + searchTypeParamByAlgorithmType + "_" + otherContentVo.getContent();
                }
            }

            // The timer starts after the request is posted and is cancelled by the search response
            // or by requestError for this request code.
            presenter.postSearchTradeMarkInfo(REQUEST_ACTION_POST_SEARCH, TaskID, FrontCount, SearchMode, SearchType, Content, MarkClass, MarkGroup, QueryMode, Algorithm, State , DateType , BeginDate , EndDate,0);
            timer = new MyCountDownTimer();
            timer.start();
        } else {
            closeLoadingDialog();
            toastMsg("获取任务ID失败");
        }
    }

    @Override
    public void responseSuccess(int requestCode, BrandItemInfoWo brandItemInfoWo) { // 提交查询的结果
        LogUtils.d(brandItemInfoWo);
        timer.cancel(); // 已有应答，不再超时
        if (brandItemInfoWo.getStatus() == 1) {
            this.brandItemInfoWo = brandItemInfoWo;
            // Method 0 shows the password dialog, method 1 the code dialog, and method 2 pays at
            // once with an empty credential; any other value ends without payment.
            int validMethod = cardBean.getValidMethod();
            if (validMethod == 0) { // 密码支付
                closeLoadingDialog();
                showPasswordTaskPayDialog();
            } else if (validMethod == 1) { // 验证码
                closeLoadingDialog();
                showValidCodeTaskPayDialog();
            } else if (validMethod == 2) { // 无需输入，直接支付
                presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, TaskID, "");
            }
        } else {
            // Failure dialog showing the status, the err field and the whole response object.
            RxDialogSure rxDialogSure = new RxDialogSure(this);
            rxDialogSure.getIvLogo().setImageResource(R.drawable.logo);
            rxDialogSure.setTitle("❌错误❌");
            rxDialogSure.setContent("status：" + brandItemInfoWo.getStatus()
                    + "\nerror：\n" + brandItemInfoWo.getErr()
                    + "\n\n'brandItemInfoWo'：" + brandItemInfoWo);
            rxDialogSure.getTvSure().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxDialogSure.cancel();
                }
            });
            rxDialogSure.show();
        }
        // Runs on every path through this handler.
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(int requestCode, StatusWo wo) {
        // Both request codes that reach this handler end a step, so the dialog is closed first.
        closeLoadingDialog();
        if (requestCode == REQUEST_ACTION_POST_TASK_PAY_CODE) {
            if (wo.getStatus() == 1) {
                toastMsg("成功发送支付验证码");
            } else {
                toastMsg("发送支付验证码失败");
            }
        } else if (requestCode == REQUEST_ACTION_POST_TASK_PAY) {
            if (wo.getStatus() == 1) {
                // The results come from the stored search response, not from this payment status.
                // A null list and an empty list give the same message; otherwise the result list
                // screen opens with the task ID.
                List<BrandItemInfoWo.DataBean.ResultBean> result = brandItemInfoWo.getData().getResult();
                if (result == null) {
                    toastMsg("没对应的查询结果");
                } else {
                    if (result.size() == 0) {
                        toastMsg("没对应的查询结果");
                    } else {
                        DistinguishResultListActivity.start(SeniorSearchActivity.this, brandItemInfoWo, TaskID);
                    }
                }
            } else {
                toastMsg("支付失败");
            }
        }
    }


    /**
     * Only onFinish matters; onTick does nothing.
     */
    private class MyCountDownTimer extends CountDownTimer { // 默认间隔 1 s

        public MyCountDownTimer() {
            // 30 * 1000 = 30000 ms in total, with a 1000 ms tick.
            this(30 * 1000, 1000);
        }

        /**
         * @param millisInFuture    总时常
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            // Asks the presenter to dispose the pending search, tells the user to check results
            // later, and queries by task ID with pageSize as the page size.
            presenter.dispose(REQUEST_ACTION_POST_SEARCH);
            toastMsg("后台响应时间过长，查询时间已超过30秒，无数据返回，请用户稍后通过【我的->处理进程】中对照您的查询时间进行查看后台处理结果！谢谢合作！", Toast.LENGTH_LONG);
            presenter.postSearchResultByTaskID(REQUEST_ACTION_POST_SEARCH_REULT_BY_TASK_ID, TaskID, "", 1, pageSize, 1, 1);
        }

        @Override
        public void onTick(long l) {
        }
    }


    @Override
    protected void onDestroy() {
        // Without this, onFinish could still fire after the activity is destroyed and call the
        // presenter and show a toast.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child activity leaves all fields and fields' displays as they were.
        if (resultCode == RESULT_OK) {
            String result;
            switch (requestCode) {
                case REQUEST_CODE_IMAGE_ELEMENT: // 图片要素识别
                    // Image codes fill the content field, which is disabled while type position 2
                    // is selected.
                    result = data.getStringExtra("INTENT_KEY_IMAGE_CODES");
                    etContent.setText(result);
                    break;
                case REQUEST_CODE_IMAGE_ELEMENT_OTHER: // 图片要素识别（其他类型图片查询）
                    result = data.getStringExtra("INTENT_KEY_IMAGE_CODES");
                    etContentOther.setText(result);
                    break;
                case REQUEST_CODE_GET_CLASSFIY_CODE: // 商品范围
                    String selectCodeType = data.getStringExtra("INTENT_KEY_SELECT_CODE_TYPE");
                    String selectCode = data.getStringExtra("INTENT_KEY_SELECT_CODE");
                    // A class-type result sets MarkClass, with "全类" meaning no class filter; any
                    // other type sets MarkGroup. The summary always shows the returned code as it
                    // is.
                    if (selectCodeType.equals("TYPE_TYPE_CODE")) {
                        if ("全类".equals(selectCode)) {
                            MarkClass = "";
                        } else {
                            MarkClass = selectCode;
                        }
                        MarkGroup = "";
                    } else {
                        MarkGroup = selectCode;
                        MarkClass = "";
                    }
                    tvMarkSelectValue.setText("商品服务范围：" + selectCode);
                    break;
                case REQUEST_CODE_ALGORITHM_SELECT: // 算法选择
                    initAlgorithmSelect(data);
                    break;
            }
        }
    }

    /**
     * 初始化选择的算法
     *
     * @param data
     */
    private void initAlgorithmSelect(Intent data) {
        // In custom mode "2", each type in goToAlgorithmTypeList contributes its submit param, "_"
        // and its joined codes, with "+" between types. Example: types mapping to a and b with
        // code lists [x, y] and [z] give "a_x;y+b_z". Modes "0" and "1" leave Algorithm empty.
        QueryMode = data.getStringExtra("INTENT_KEY_ALGORITHM_MODE");
        String QueryModeValue = "相同";

        // May be null; the loop then treats every type as having no codes.
        List<List<String>> algorithmTypeList = (List<List<String>>) data.getSerializableExtra("INTENT_KEY_ALGORITHM_TYPE_LIST");

        Algorithm = "";
        if (QueryMode.equals("2")) { // 自定义
            QueryModeValue = "自定义";
            // algorithmTypeList is read by the same index as goToAlgorithmTypeList, in the same
            // order. Custom mode picked without choosing algorithms gives a type no codes.
            for (int i=0;i<goToAlgorithmTypeList.size();i++) {
                String goToSearchType = goToAlgorithmTypeList.get(i);
                goToSearchType = AlgorithmTypeConstant.getSearchTypeParamByAlgorithmType(goToSearchType);
                // A missing or too-short list gives an empty code string, so the segment ends at
                // "_", as in "a_".
                String algorithmCodeStr = algorithmTypeList == null || i >= algorithmTypeList.size() ? "" : getAlgorithmCodeStrFromList(algorithmTypeList.get(i));

                if (TextUtils.isEmpty(Algorithm)) {
                    Algorithm = Algorithm + goToSearchType + "_" + algorithmCodeStr;
                } else {
                    Algorithm = Algorithm + "+" + goToSearchType + "_" + algorithmCodeStr;
                }
            }
        } else if (QueryMode.equals("1")) { // 近似
            QueryModeValue = "近似";
            Algorithm = "";
        } else if (QueryMode.equals("0")) { // 相同
            QueryModeValue = "相同";
            Algorithm = "";
        }

        // These extras overwrite the defaults set by reSetData.
        SearchMode = data.getStringExtra("INTENT_KEY_QUERY_MODE");
        State = data.getStringExtra("INTENT_KEY_FILTER_STATE");
        DateType = data.getStringExtra("INTENT_KEY_DATA_TYPE");
        BeginDate = data.getStringExtra("INTENT_KEY_BEGIN_DATA");
        EndDate = data.getStringExtra("INTENT_KEY_END_DATA");

        // 状态过滤
        String StateValue = "全部";
        // Unknown state codes keep the "全部" label.
        if (State.equals("0")) {
            StateValue = "全部";
        } else if (State.equals("1")) {
            StateValue = "有效";
        } else if (State.equals("2")) {
            StateValue = "无效";
        } else if (State.equals("3")) {
            StateValue = "待定";
        }

        // 日期种类
        String DateTypeValue = "不过滤";
        // Unknown date-type codes keep the "不过滤" label.
        if (DateType.equals("0")) {
            DateTypeValue = "不过滤";
        } else if (DateType.equals("1")) {
            DateTypeValue = "申请日期";
        } else if (DateType.equals("2")) {
            DateTypeValue = "初审公告日期";
        } else if (DateType.equals("3")) {
            DateTypeValue = "注册公告日期";
        }

        tvAlgorithmSelectValue.setText("");
        tvAlgorithmSelectValue.append("查询算法：" + QueryModeValue + "\n");
        tvAlgorithmSelectValue.append("状态过滤：" + StateValue + "\n");
        tvAlgorithmSelectValue.append("日期种类：" + DateTypeValue);

        // The date range line appears only when a date filter is active.
        if (!DateType.equals("0")) {
            tvAlgorithmSelectValue.append("\n日期范围：" + BeginDate + " ~ " + EndDate);
        }
    }

    /**
     * Joins codes with ";", for example [x, y, z] gives "x;y;z". Because the check tests the
     * accumulated string, leading empty entries add no separator, so ["", y] gives "y".
     */
    private String getAlgorithmCodeStrFromList(List<String> algorithmCodeList) {
        String algorithmCodeStr = "";
        for (String algorithmCode : algorithmCodeList) {
            if (TextUtils.isEmpty(algorithmCodeStr)) {
                algorithmCodeStr += algorithmCode;
            } else {
                algorithmCodeStr += ";" + algorithmCode;
            }
        }
        return algorithmCodeStr;
    }

    /**
     * The password is not sent as typed: the value returned by MD5Uitl.getMd5Value for it is
     * posted with the task ID.
     */
    private void showPasswordTaskPayDialog() {
        if (passwordTaskPayDialog == null) {
            // 类型 0：输入支付密码
            passwordTaskPayDialog = new TaskPayDialog(SeniorSearchActivity.this, TaskPayDialog.STATUS_PASSWORD, new TaskPayDialog.OnSureClickListener() {
                @Override
                public void onSureClick(String content) {
                    presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, TaskID, MD5Uitl.getMd5Value(content));
                    passwordTaskPayDialog.dismiss();
                }
            });
        }
        passwordTaskPayDialog.show();
    }

    /**
     * The first listener requests a payment code under its own request code; confirming sends the
     * entered code without transforming it.
     */
    private void showValidCodeTaskPayDialog() {
        if (validCodeTaskPayDialog == null) {
            // 类型 1：输入验证码
            validCodeTaskPayDialog = new TaskPayDialog(
                    SeniorSearchActivity.this,
                    TaskPayDialog.STATUS_VALID_CODE,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            presenter.postTaskPayCode(REQUEST_ACTION_POST_TASK_PAY_CODE);
                        }
                    },
                    new TaskPayDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick(String content) {
                            presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, TaskID, content);
                            validCodeTaskPayDialog.dismiss();
                        }
                    });
        }
        validCodeTaskPayDialog.show();
    }

    /**
     * One extra condition: relationCode and typeCode feed the request strings, while relationName
     * and typeName are only shown in the summary.
     */
    private class OtherContentVo {
        private String relationCode;
        private String relationName;
        private String typeCode;
        private String typeName;
        private String content;

        public OtherContentVo(String relationCode, String relationName, String typeCode, String typeName, String content) {
            this.relationCode = relationCode;
            this.relationName = relationName;
            this.typeCode = typeCode;
            this.typeName = typeName;
            this.content = content;
        }

        public String getRelationCode() {
            return relationCode;
        }

        public void setRelationCode(String relationCode) {
            this.relationCode = relationCode;
        }

        public String getRelationName() {
            return relationName;
        }

        public void setRelationName(String relationName) {
            this.relationName = relationName;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
