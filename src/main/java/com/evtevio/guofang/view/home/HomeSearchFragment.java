/*
 * Runs a trademark search as a chain of presenter calls. Each answer arrives in the
 * responseSuccess overload for its response type and either ends the chain with a toast or issues
 * the next request. Values gathered along the way are kept in fields for later steps: cardBean
 * from the user info picks the payment method once the search answers, TaskID goes into both the
 * search and the payment, and brandItemInfoWo holds the search result until payment succeeds. The
 * query fields are filled by reSetData and by the results of the type popup and the range, image
 * element and algorithm screens, and are read only when the task ID arrives. The loading dialog
 * opened in requestStart stays up across the chain and is closed wherever the chain stops.
 */
package com.evtevio.guofang.view.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.evtevio.guofang.view.BaseFragment;
import com.evtevio.guofang.view.distinguish.AlgorithmSelectActivity;
import com.evtevio.guofang.view.distinguish.DistinguishResultListActivity;
import com.evtevio.guofang.view.distinguish.ImageElementActivity;
import com.evtevio.guofang.view.distinguish.ProductClassfiyActivity;
import com.evtevio.guofang.viewcommon.dialog.TaskPayDialog;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
import com.evtevio.guofang.viewcommon.popupwindow.PopupSingleSelectFromBottom;
import com.vondear.rxtools.RxRegUtils;
import com.vondear.rxtools.view.dialog.RxDialogSure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home tab's trademark search: one condition (type and content) with goods range and
 * algorithm, i.e. SeniorSearchActivity's form without the extra conditions. Submitting runs the
 * same chain: user info, then the card check (no card: card list and guidance), task ID, search,
 * payment by the card's validation method, and the result list.
 */
public class HomeSearchFragment extends BaseFragment implements BaseView, BrandContract.SearchTradeView {

    /**
     * Presenter request codes, passed to each call; only the status response, shared by the pay
     * code and pay requests, branches on them.
     */
    private static final int REQUEST_ACTION_POST_TASK_ID = 1;  // 请求任务ID
    private static final int REQUEST_ACTION_POST_SEARCH = 3;  // 提交商标查询
    private static final int REQUEST_ACTION_POST_USER_INFO = 5; // 获取用户信息
    private static final int REQUEST_ACTION_POST_USER_CARD_LIST = 6; // 获取用户国方卡列表
    private static final int REQUEST_ACTION_POST_TASK_PAY_CODE = 7; // 任务支付验证码
    private static final int REQUEST_ACTION_POST_TASK_PAY = 8; // 任务支付

    /**
     * Activity request codes, numbered separately from the presenter codes above, so equal values
     * in the two sets do not clash.
     */
    private static final int REQUEST_CODE_IMAGE_ELEMENT = 1; // 图片要素识别
    private static final int REQUEST_CODE_GET_CLASSFIY_CODE = 3; // 商品范围
    private static final int REQUEST_CODE_ALGORITHM_SELECT = 4; // 算法选择

    @BindView(R.id.ll_SearchType_select) LinearLayout llSearchTypeSelect;
    @BindView(R.id.tv_search_type_name) TextView tvSearchTypeName;
    @BindView(R.id.et_Content) EditText etContent;
    @BindView(R.id.ll_image_element_select) LinearLayout llImageElementSelect;
    @BindView(R.id.btn_reset) Button btnReset;
    @BindView(R.id.tv_mark_select) TextView tvMarkSelect;
    @BindView(R.id.iv_is_show_tv_mark_select_value) ImageView ivIsShowTvMarkSelectValue;
    @BindView(R.id.tv_mark_select_value) TextView tvMarkSelectValue;
    @BindView(R.id.tv_algorithm_select) TextView tvAlgorithmSelect;
    @BindView(R.id.iv_is_show_tv_algorithm_select_value) ImageView ivIsShowTvAlgorithmSelectValue;
    @BindView(R.id.tv_algorithm_select_value) TextView tvAlgorithmSelectValue;
    @BindView(R.id.btn_submit) Button btnSubmit;

    private BrandContract.Presenter presenter;

    // 查询入参
    Integer TaskID;
    /**
     * Number of results asked for in each search; nothing here changes it.
     */
    Integer FrontCount = 20;
    /**
     * reSetData restores these defaults and the algorithm screen's result overwrites them; the
     * summary text set in reSetData describes these defaults.
     */
    String SearchMode = "0";
    String SearchType = "0";
    String Content = "";
    String MarkClass = "";
    String MarkGroup = "";
    String QueryMode = "0";       //0=相同，1=近似，2=自定义
    String Algorithm = "";
    String State = "0";
    String DateType = "0"; //0=不过滤，1=申请日期，2=初审公告日期，3=注册公告日期
    String BeginDate = "";
    String EndDate = "";

    private PopupSingleSelectFromBottom popupSelectSearchType;
    private int curSelectSearchTypePosition = 0;
    /**
     * Submit parameter of the chosen search type, at the same index as its display name in
     * TYPE_VALUE_ARRAY_SEARCH; it becomes SearchType when the task ID arrives and is sent to the
     * algorithm screen.
     */
    private String searchTypeDefault = AlgorithmTypeConstant.TYPE_ARRAY_SEARCH_SUBMIT_PARAMS[0];
    /**
     * Holds the one type last sent to AlgorithmSelectActivity; initAlgorithmSelect reads its first
     * element to build a custom algorithm.
     */
    private ArrayList<String> goToAlgorithmTypeList = new ArrayList<>();

    /**
     * Whether the range and algorithm summaries are expanded; reSetData sets both back to true.
     */
    private boolean isShowTvMarkSelectValue = true;
    private boolean isShowTvAlgorithmSelectValue = true;

    /**
     * Kept from the search response until the payment response, which reads its result list.
     */
    private BrandItemInfoWo brandItemInfoWo; // 检索结果
    /**
     * Kept from the user info response; its validMethod picks the payment step after the search.
     */
    private UserInfoWo.UserInfoBean.UserCardBean cardBean; // 国方卡信息
    /**
     * Each dialog is built on first use and reused later, so its listeners are set only once.
     */
    private TaskPayDialog passwordTaskPayDialog = null;
    private TaskPayDialog validCodeTaskPayDialog = null;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home_search;
    }

    @Override
    protected void initData() {
        // The presenter reports back to this fragment both as a BaseView (start and error) and as
        // the search-trade view (typed responses).
        presenter = new BrandPresenter(this);
        presenter.addSearchTradeView(this);
    }

    @Override
    protected void initView() {
        // Popup positions match the indexes of both constant arrays, so one clicked position
        // selects the display name and the submit parameter together.
        List<String> searchTypeNameList = new ArrayList<>(Arrays.asList(AlgorithmTypeConstant.TYPE_VALUE_ARRAY_SEARCH));
        popupSelectSearchType = new PopupSingleSelectFromBottom(getActivity(), "选择查询类型", searchTypeNameList);
        popupSelectSearchType.setOnItemClickListener(new PopupSingleSelectFromBottom.OnItemClickListener() {
            @Override
            public void onItemClick(String item, int position) {
                curSelectSearchTypePosition = position;
                searchTypeDefault = AlgorithmTypeConstant.TYPE_ARRAY_SEARCH_SUBMIT_PARAMS[position];
                tvSearchTypeName.setText(AlgorithmTypeConstant.TYPE_VALUE_ARRAY_SEARCH[position]);
                etContent.setText("");
                // Position 2 takes its content from ImageElementActivity.
                setContentEditable(position != 2);
                // A custom algorithm is tied to the type, so range and algorithm start over.
                reSetData(false);
            }
        });
        // Puts the form in its starting state: first type, empty editable content, whole-class
        // range and default algorithm.
        reSetData(true);
    }

    @OnClick({R.id.ll_SearchType_select, R.id.ll_image_element_select, R.id.btn_reset, R.id.tv_mark_select,
            R.id.iv_is_show_tv_mark_select_value, R.id.tv_algorithm_select, R.id.iv_is_show_tv_algorithm_select_value, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_SearchType_select:
                popupSelectSearchType.showPopupWindow();
                break;
            case R.id.ll_image_element_select:
                // The codes chosen there come back as the content text in onActivityResult.
                ImageElementActivity.startForResult(this, REQUEST_CODE_IMAGE_ELEMENT);
                break;
            case R.id.btn_reset:
                reSetData(true);
                break;
            case R.id.tv_mark_select:
                // Asks for confirmation first; the range screen opens only after the user accepts.
                ToastDialog toastDialog = new ToastDialog(getActivity(), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ProductClassfiyActivity.startForResult(HomeSearchFragment.this, REQUEST_CODE_GET_CLASSFIY_CODE);
                        dialogInterface.dismiss();
                    }
                });
                toastDialog.setTvContent("商品范围数据将重置");
                toastDialog.show();
                break;
            case R.id.iv_is_show_tv_mark_select_value:
                isShowTvMarkSelectValue = !isShowTvMarkSelectValue;
                showValue(ivIsShowTvMarkSelectValue, tvMarkSelectValue, isShowTvMarkSelectValue);
                break;
            case R.id.tv_algorithm_select:
                // The algorithm screen receives only the current type, so any custom algorithm it
                // returns applies to that type.
                goToAlgorithmTypeList.clear();
                goToAlgorithmTypeList.add(searchTypeDefault);
                AlgorithmSelectActivity.startForResult(this, true, goToAlgorithmTypeList, REQUEST_CODE_ALGORITHM_SELECT);
                break;
            case R.id.iv_is_show_tv_algorithm_select_value:
                isShowTvAlgorithmSelectValue = !isShowTvAlgorithmSelectValue;
                showValue(ivIsShowTvAlgorithmSelectValue, tvAlgorithmSelectValue, isShowTvAlgorithmSelectValue);
                break;
            case R.id.btn_submit:
                // The content is trimmed before the check; the chain starts with the user info
                // request only if the check passes.
                if (validContent(etContent.getText().toString().trim(), curSelectSearchTypePosition)) {
                    presenter.postUserInfo(REQUEST_ACTION_POST_USER_INFO);
                }
                break;
        }
    }

    private void setContentEditable(boolean editable) {
        // While disabled, the content can only be filled from the image element screen, whose
        // button is shown instead.
        etContent.setEnabled(editable);
        llImageElementSelect.setVisibility(editable ? View.GONE : View.VISIBLE);
        etContent.setHint(editable ? "请输入查询内容" : "请点击右边按钮");
    }

    private void showValue(ImageView ivIsShow, TextView tvValue, boolean isShow) {
        ivIsShow.setImageResource(isShow ? R.drawable.ic_expand_up : R.drawable.ic_expand_down);
        tvValue.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * true also sets the type back to the first one and clears the content; false resets only the
     * range, the algorithm and the query parameters.
     */
    private void reSetData(boolean isReSetType) {
        // A type reset returns to position 0 and re-enables typing, which undoes what choosing
        // position 2 does.
        if (isReSetType) {
            curSelectSearchTypePosition = 0;
            searchTypeDefault = AlgorithmTypeConstant.TYPE_ARRAY_SEARCH_SUBMIT_PARAMS[0];
            tvSearchTypeName.setText(AlgorithmTypeConstant.TYPE_VALUE_ARRAY_SEARCH[0]);
            etContent.setText("");
            setContentEditable(true);
        }
        isShowTvMarkSelectValue = true;
        showValue(ivIsShowTvMarkSelectValue, tvMarkSelectValue, true);
        tvMarkSelectValue.setText("商品服务范围：全类");

        isShowTvAlgorithmSelectValue = true;
        showValue(ivIsShowTvAlgorithmSelectValue, tvAlgorithmSelectValue, true);
        tvAlgorithmSelectValue.setText("查询算法：相同\n状态过滤：全部\n日期种类：不过滤");

        // Emptied along with the algorithm parameters; the next trip to the algorithm screen fills
        // it again.
        goToAlgorithmTypeList.clear();
        // Empty MarkClass and MarkGroup stand for the whole-class range shown above, and an empty
        // Algorithm goes with QueryMode 0.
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
     * Same rules as SeniorSearchActivity: positions 0, 4, 6, 8, 10 need Chinese, 1, 5, 7, 9, 11
     * letters, the others only some content.
     */
    private boolean validContent(String content, int position) {
        // For example, position 0 with "abc" fails the Chinese check, position 1 with "abc" passes
        // the letter check, and position 2 (image element codes) needs only non-empty content.
        if (TextUtils.isEmpty(content)) {
            toastMsg("请先添加查询内容");
            return false;
        }
        if (position == 0 || position == 4 || position == 6 || position == 8 || position == 10) {
            if (!RxRegUtils.isChz(content)) {
                toastMsg("查询内容格式错误");
                return false;
            }
        } else if (position == 1 || position == 5 || position == 7 || position == 9 || position == 11) {
            if (!RxRegUtils.isEn(content)) {
                toastMsg("查询内容格式错误");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen leaves the current content, range and algorithm untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_IMAGE_ELEMENT:
                // Fills the disabled content field with the codes returned by the image element
                // screen.
                etContent.setText(data.getStringExtra("INTENT_KEY_IMAGE_CODES"));
                break;
            case REQUEST_CODE_GET_CLASSFIY_CODE:
                String selectCodeType = data.getStringExtra("INTENT_KEY_SELECT_CODE_TYPE");
                String selectCode = data.getStringExtra("INTENT_KEY_SELECT_CODE");
                // Class and group exclude each other: choosing class 25 gives MarkClass "25" and
                // an empty MarkGroup, choosing a group clears MarkClass, and the whole-class
                // choice sends both empty.
                if (selectCodeType.equals("TYPE_TYPE_CODE")) {
                    MarkClass = "全类".equals(selectCode) ? "" : selectCode;
                    MarkGroup = "";
                } else {
                    MarkGroup = selectCode;
                    MarkClass = "";
                }
                // The summary shows the chosen code as returned, including the whole-class label.
                tvMarkSelectValue.setText("商品服务范围：" + selectCode);
                break;
            case REQUEST_CODE_ALGORITHM_SELECT:
                initAlgorithmSelect(data);
                break;
        }
    }

    /**
     * Reads the algorithm screen's result as SeniorSearchActivity does, for the one type sent.
     */
    private void initAlgorithmSelect(Intent data) {
        // The mode, state and date type extras must be present, because the equals calls below are
        // made on them.
        QueryMode = data.getStringExtra("INTENT_KEY_ALGORITHM_MODE");
        String QueryModeValue = "相同";
        Algorithm = "";
        if (QueryMode.equals("2")) { // 自定义
            QueryModeValue = "自定义";
            List<List<String>> algorithmTypeList = (List<List<String>>) data.getSerializableExtra("INTENT_KEY_ALGORITHM_TYPE_LIST");
            // A custom algorithm is the type's search parameter, an underscore, then the first
            // list's entries joined by semicolons. For parameter P and list [["a","b"]] it is
            // "P_a;b", and with no list it is just "P_".
            Algorithm = AlgorithmTypeConstant.getSearchTypeParamByAlgorithmType(goToAlgorithmTypeList.get(0))
                    + "_" + (algorithmTypeList == null || algorithmTypeList.isEmpty() ? "" : TextUtils.join(";", algorithmTypeList.get(0)));
        } else if (QueryMode.equals("1")) { // 近似
            QueryModeValue = "近似";
        }

        SearchMode = data.getStringExtra("INTENT_KEY_QUERY_MODE");
        State = data.getStringExtra("INTENT_KEY_FILTER_STATE");
        DateType = data.getStringExtra("INTENT_KEY_DATA_TYPE");
        BeginDate = data.getStringExtra("INTENT_KEY_BEGIN_DATA");
        EndDate = data.getStringExtra("INTENT_KEY_END_DATA");

        String StateValue = "全部";
        // Codes other than 1 to 3 keep the default labels ("all" and "no filter") in the summary,
        // while the raw code is still what gets sent.
        if (State.equals("1")) {
            StateValue = "有效";
        } else if (State.equals("2")) {
            StateValue = "无效";
        } else if (State.equals("3")) {
            StateValue = "待定";
        }
        String DateTypeValue = "不过滤";
        if (DateType.equals("1")) {
            DateTypeValue = "申请日期";
        } else if (DateType.equals("2")) {
            DateTypeValue = "初审公告日期";
        } else if (DateType.equals("3")) {
            DateTypeValue = "注册公告日期";
        }
        tvAlgorithmSelectValue.setText("查询算法：" + QueryModeValue + "\n状态过滤：" + StateValue + "\n日期种类：" + DateTypeValue);
        // The date range line appears only when a date type is filtered, since DateType 0 means no
        // filter.
        if (!DateType.equals("0")) {
            tvAlgorithmSelectValue.append("\n日期范围：" + BeginDate + " ~ " + EndDate);
        }
    }

    @Override
    public void requestStart(Integer requestCode) {
        // Every request opens the loading dialog; the handler where the chain stops closes it, not
        // each request.
        showLoadingDialog();
    }

    @Override
    public void requestComplete(Integer requestCode) {

    }

    @Override
    public void requestError(Integer requestCode, Throwable e) {
        // An error ends the chain; the base class's handler gets the first chance, and only errors
        // it does not handle show the connection toast.
        closeLoadingDialog();
        if (isHandleThrowable(e)) {
            return;
        }
        toastMsg("未能连接到服务器");
    }

    @Override
    public void responseSuccess(int requestCode, UserInfoWo wo) {
        // Status 1 continues the chain; any other status ends it with a toast.
        if (wo.getStatus() == 1) {
            // The card's validMethod decides the payment step after the search. No card comes as
            // card type 0, as HomeQueryHistoryFragment reads it.
            cardBean = wo.getUserInfo().getUserCard();
            // With no card (null or card type 0), the search ends at the card list request, whose
            // answer only tells the user what to do.
            if (cardBean == null || cardBean.getCardType() == 0) {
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
        if (wo.getStatus() == 1) {
            List<UserCardListWo.DataBean> data = wo.getData();
            // A missing or empty list means there is no card to activate, so the user is told to
            // buy one; otherwise the user is told to activate one.
            if (data == null || data.size() == 0) {
                toastMsg("当前国方卡已过期，请前往 我的-购国方卡 购卡");
            } else {
                toastMsg("当前国方卡已过期，请前往 我的-用卡管理 激活卡");
            }
        } else {
            toastMsg("获取获取用户的国方卡信息失败");
        }
        // Closing here ends the chain whatever the outcome.
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(int requestCode, TaskIDWo wo) {
        if (wo.getStatus() == 1) {
            // The search uses the type and trimmed text as they are when the task ID arrives.
            TaskID = wo.getTaskID();
            SearchType = AlgorithmTypeConstant.getSearchTypeParamByAlgorithmType(searchTypeDefault);
            Content = etContent.getText().toString().trim();
            presenter.postSearchTradeMarkInfo(REQUEST_ACTION_POST_SEARCH, TaskID, FrontCount, SearchMode, SearchType, Content, MarkClass, MarkGroup, QueryMode, Algorithm, State, DateType, BeginDate, EndDate, 0);
        } else {
            closeLoadingDialog();
            toastMsg("获取任务ID失败");
        }
    }

    @Override
    public void responseSuccess(int requestCode, BrandItemInfoWo brandItemInfoWo) {
        // A successful search is not shown yet; the result list opens only after payment succeeds.
        if (brandItemInfoWo.getStatus() == 1) {
            this.brandItemInfoWo = brandItemInfoWo;
            // cardBean was set by the user info answer earlier in the same chain, where its card
            // type was non-zero.
            int validMethod = cardBean.getValidMethod();
            if (validMethod == 0) { // 密码支付
                showPasswordTaskPayDialog();
            } else if (validMethod == 1) { // 验证码
                showValidCodeTaskPayDialog();
            } else if (validMethod == 2) { // 无需输入，直接支付
                // Method 2 pays at once with an empty code; any other value starts no payment
                // step.
                presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, TaskID, "");
            }
        } else {
            // A failed search shows the status, the error text and the response object's string
            // form in a dialog that the user closes.
            final RxDialogSure rxDialogSure = new RxDialogSure(getActivity());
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
        // Runs after every branch, so the password or code entry dialog is shown without the
        // loading overlay.
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(int requestCode, StatusWo wo) {
        closeLoadingDialog();
        // The pay code and pay requests both answer with a status, so the request code tells them
        // apart.
        if (requestCode == REQUEST_ACTION_POST_TASK_PAY_CODE) {
            toastMsg(wo.getStatus() == 1 ? "成功发送支付验证码" : "发送支付验证码失败");
        } else if (requestCode == REQUEST_ACTION_POST_TASK_PAY) {
            if (wo.getStatus() == 1) {
                // Reads the search result saved earlier; an empty result list shows a toast
                // instead of opening the list screen.
                List<BrandItemInfoWo.DataBean.ResultBean> result = brandItemInfoWo.getData().getResult();
                if (result == null || result.size() == 0) {
                    toastMsg("没对应的查询结果");
                } else {
                    // The list screen receives the whole search response together with the task
                    // ID.
                    DistinguishResultListActivity.start(getActivity(), brandItemInfoWo, TaskID);
                }
            } else {
                toastMsg("支付失败");
            }
        }
    }

    private void showPasswordTaskPayDialog() {
        // The dialog is created on the first password payment; later searches reuse it.
        if (passwordTaskPayDialog == null) {
            passwordTaskPayDialog = new TaskPayDialog(getActivity(), TaskPayDialog.STATUS_PASSWORD, new TaskPayDialog.OnSureClickListener() {
                @Override
                public void onSureClick(String content) {
                    // The password is sent as its MD5 value.
                    presenter.postTaskPay(REQUEST_ACTION_POST_TASK_PAY, TaskID, MD5Uitl.getMd5Value(content));
                    passwordTaskPayDialog.dismiss();
                }
            });
        }
        passwordTaskPayDialog.show();
    }

    private void showValidCodeTaskPayDialog() {
        if (validCodeTaskPayDialog == null) {
            // The first listener asks the server to send a payment code; the second submits the
            // code as typed, without the hashing applied to the password.
            validCodeTaskPayDialog = new TaskPayDialog(getActivity(), TaskPayDialog.STATUS_VALID_CODE,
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
}
