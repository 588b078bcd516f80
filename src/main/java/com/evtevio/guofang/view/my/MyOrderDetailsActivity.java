/*
 * Screen that takes a card purchase from a new order through confirmation and payment, or reopens
 * an existing order by its id. startActivity enters with card data in the generate state and
 * startForResult enters in the loading state; the state field then decides what onBtnCommit and
 * onBtnCancel do. User actions call MyPresenter, whose callbacks (requestStart, the
 * responseSuccess overloads, requestError, requestComplete) report back here. A created order's id
 * triggers a detail request, and the detail response locks the form and moves state to offline
 * confirmation, remittance supplement or online payment. Fields such as payWay, isInvoice,
 * sumPrice, orderID and orderCode hold the order on screen and are read by both view setup and
 * requests.
 */
package com.evtevio.guofang.view.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.wo.AddCardOrderWo;
import com.evtevio.guofang.model.webhttp.wo.CardDictionaryWo;
import com.evtevio.guofang.model.webhttp.wo.CardOrderDetailWo;
import com.evtevio.guofang.model.webhttp.wo.PayStateWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.utils.CommonUtil;
import com.evtevio.guofang.utils.WechatUtil;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.dialog.BankAccountDialog;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
import com.vondear.rxtools.RxActivityUtils;

import java.util.regex.Pattern;

/**
 * Implements MyContract.OrderDetailsView so the presenter registered in onMyCreate can deliver
 * request progress and the order, detail, pay-state and delete responses to this screen.
 */
public class MyOrderDetailsActivity extends BaseActivity implements BaseView, MyContract.OrderDetailsView {


    /**
     * Its label and action change with state: order creation, offline confirmation, remittance
     * supplement or payment. It is hidden once the order is paid and disabled when the incoming
     * card data is invalid.
     */
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;


    //  ------------------- 初始化 数据------------------------


    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_user_card_price)
    TextView tvUserCardPrice;
    @BindView(R.id.tv_card_name_and_version)
    TextView tvCardNameAndVersion;


    @BindView(R.id.tv_service_term)
    TextView tvServiceTerm;
    @BindView(R.id.tv_card_depreciation_price)
    TextView tvUserCardDepreciationPrice;


    @BindView(R.id.tv_card_coupon)
    TextView tvCardCoupon;
    @BindView(R.id.tv_use_coupon)
    TextView tvUseCupon;


    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;


    @BindView(R.id.rb_need_invoice)
    RadioButton rbNeedInvoice;
    @BindView(R.id.rb_no_need_invoice)
    RadioButton rbNoNeedInvoice;
    @BindView(R.id.rg_is_need_invoice)
    RadioGroup rgIdNeedInvoice;


    @BindView(R.id.et_buyers_name)
    EditText etBuyersName;
    @BindView(R.id.et_taxpayer_number)
    EditText etTaxpayerNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_bank)
    EditText etBand;
    @BindView(R.id.et_bank_account_number)
    EditText etBandAccountNumber;


    @BindView(R.id.rg_ticket_type)
    RadioGroup rgTicketType;


    @BindView(R.id.rb_bank_transfer)
    RadioButton rbBankTransfer;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rg_pay_way)
    RadioGroup rgPayWay;


    /**
     * Visible and enabled only while bank transfer is the pay way; a click opens the bank account
     * dialog.
     */
    @BindView(R.id.tv_Payee_account)
    TextView tvPayeeAccount;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;


    /**
     * Shown only while an invoice is requested; its fields are validated then and locked once the
     * order exists.
     */
    @BindView(R.id.ll_billing_information)
    LinearLayout llBillingInformation;
    @BindView(R.id.ll_invoice_tip)
    LinearLayout llInvoiceTip;
    @BindView(R.id.ll_pay_tip)
    LinearLayout llPayTip;
    @BindView(R.id.ll_remittance_tip)
    LinearLayout llRemittanceTip;

//  --------------------------------------------


    @BindView(R.id.tv_check_status)
    TextView tvCheckStatus;
    /**
     * Shown once an offline-payment order reaches the remittance supplement step, holding the text
     * set by checkSupplementState.
     */
    @BindView(R.id.ll_check_status)
    LinearLayout llCheckStatus;

    //  --------------------------------------------
    MyContract.Presenter presenter;

    /**
     * Values of state. A new order goes 1, then 4 or 3 after its detail loads; 4 goes on to 5 on
     * the next commit. An order opened by id goes 6, then 5 or 3, or 8 if its detail fails to
     * load.
     */
    private static final int STATE_GENERATE_ORDER = 1;//生成订单
    private static final int STATE_ONLINE_PAY = 3;//生成订单 - 支付
    private static final int STATE_CONFIRM_OFFLINE_PAY = 4;//生成订单 - 确定线下支付
    private static final int STATE_INFORMATION_SUPPLEMENT = 5;//信息补录
    private static final int STATE_LOADING = 6;//我的订单  加载中
    private static final int STATE_PAY_FINISH = 7;//已支付完成
    private static final int STATE_LOADING_FAIL = 8;//加载失败

    /**
     * Request codes for screens started from here, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_USE_COUPON = 1;
    public static final int REQUEST_CODE_REMITTANCE_INFOMATION = 2;
    /**
     * Current step of the screen. onBtnCommit, onBtnCancel, requestError and the detail response
     * read or change it, so the buttons' meaning always follows this value.
     */
    private int state;

    /**
     * Action ids passed to the presenter and echoed back in requestStart, requestError and
     * requestComplete; only the order-creation and detail actions set the isCommiting guard.
     */
    public static final int REQUEST_ACTION_POST_ADD_CARD_ORDERB = 1;
    public static final int REQUEST_ACTION_POST_CARD_ORDER_DETAIL = 2;
    public static final int REQUEST_ACTION_POST_ALIPAY_SIGN = 3;
    public static final int REQUEST_ACTION_POST_DELETE_ORDER = 4;


    private boolean isCommiting = false;//判断是否请求正在请求
    private ToastDialog payStateDialog = null;
    private boolean isWeChatPaying = false;//正在微信支付

    public static final String INTENT_KEY_CARD_ID = "INTENT_KEY_CARD_ID";
    public static final String INTENT_KEY_CARD_TYPE = "INTENT_KEY_CARD_TYPE";
    public static final String INTENT_KEY_CARD_PRICE = "INTENT_KEY_CARD_PRICE";
    public static final String INTENT_KEY_CARD_NAME = "INTENT_KEY_CARD_NAME";

    public static final String INTENT_KEY_ORDER_ID = "INTENT_KEY_ORDER_ID";//从订单入口获取信息

    public static final String INTENT_KEY_CARD_DATA = "INTENT_KEY_CARD_DATA";
    public static final String INTENT_KEY_USER_CARD_TYPE = "INTENT_KEY_USER_CARD_TYPE";

    public static final String INTENT_KEY_STATE = "INTENT_KEY_STATE";
    public static final String INTENT_KEY_IS_NEED_REFLASH = "INTENT_KEY_IS_NEED_REFLASH";

    /**
     * -1 marks missing card data; onMyCreate disables commit when the card id, type or price
     * equals -1.
     */
    private Integer cardId = -1;
    private Integer cardType;
    private float cardPrice;
    private String cardName;
    private int userCardType;

    /**
     * sumPrice starts as cardPrice minus couponPrice for a new order and is replaced by the
     * server's sum when an order is loaded.
     */
    private float couponPrice = -0;
    private float sumPrice = 0;
    private Integer currency = 1;
    /**
     * Pay way codes: 1 bank transfer (offline), 5 WeChat, 3 the rb_pay_way_alipay button. WeChat
     * is the default for a new order.
     */
    private Integer payWay = 5;
    /**
     * 0 means no invoice, 1 means an invoice is requested; it is sent as-is with the new order.
     */
    private Integer isInvoice = 0;
    /**
     * Initialised from currency, so it starts at 1.
     */
    private Integer invoiceType = currency;
    private Integer orderID = -1;
    private boolean isPayed = false;
    /**
     * Filled from the detail response and needed by the WeChat payment and the remittance screen.
     */
    private String orderCode = null;

    /**
     * Both dialogs are built lazily on first use and reused afterwards.
     */
    private BankAccountDialog bankAccountDialog = null;
    private ToastDialog deleteOrderDialog = null;


    //利用意图开启
    public static void startActivity(Activity activity, CardDictionaryWo.DataBean data, int userCardType) {
        // Entry for a new order: the card data and user card type travel in the intent and the
        // screen starts in the generate state.
        Intent intent = new Intent(activity, MyOrderDetailsActivity.class);
        intent.putExtra(INTENT_KEY_STATE, STATE_GENERATE_ORDER);
        intent.putExtra(INTENT_KEY_CARD_DATA, data);
        intent.putExtra(INTENT_KEY_USER_CARD_TYPE, userCardType);
        activity.startActivity(intent);
    }

    //利用订单ID开启
    public static void startForResult(Activity activity, int orderId, int requestCode) {
        // Entry for an existing order: only the id is passed and the details are fetched after
        // start. The result carries INTENT_KEY_IS_NEED_REFLASH when the order gets deleted.
        Intent intent = new Intent(activity, MyOrderDetailsActivity.class);
        intent.putExtra(INTENT_KEY_STATE, STATE_LOADING);
        intent.putExtra(INTENT_KEY_ORDER_ID, orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_order_details;
    }

    @Override
    protected void onMyCreate() {

        // Binding must come first; every later step touches the bound views.
        ButterKnife.bind(this);
        showToolbar("订单生成", true);
        presenter = new MyPresenter(this);
        // Registers this screen for the presenter's order-detail callbacks before any request is
        // sent.
        presenter.addOrderDetailsView(this);

        Intent intent = getIntent();
        // With no state extra the screen assumes a new order and expects card data in the intent.
        state = intent.getIntExtra(INTENT_KEY_STATE, STATE_GENERATE_ORDER);


        switch (state) {
            case STATE_GENERATE_ORDER:
                cardData = (CardDictionaryWo.DataBean) intent.getSerializableExtra(INTENT_KEY_CARD_DATA);
                userCardType = intent.getIntExtra(INTENT_KEY_USER_CARD_TYPE, 0);
                cardId = cardData.getId();
                cardType = cardData.getCardType();
                cardPrice = cardData.getPrice();
                cardName = cardData.getName();
                // With no coupon applied, a card priced 30.5 gives a total of 30.5.
                sumPrice = (cardPrice - couponPrice);

                // The form is still built so the data can be seen, but commit stays disabled, so
                // no order can be posted.
                if (cardId == -1 || cardType == -1 || cardPrice == -1) {
                    toastMsg("数据出现异常");
                    btnCommit.setEnabled(false);
                }
                initView();
                break;
            case STATE_LOADING:
                // The order id is shown in the code field until the detail response replaces it
                // with the order code.
                orderID = intent.getIntExtra(INTENT_KEY_ORDER_ID, 0);
                tvOrderCode.setText("" + orderID);
                presenter.postCardOrderDetail(REQUEST_ACTION_POST_CARD_ORDER_DETAIL, orderID);
                break;

        }
    }


    private CardDictionaryWo.DataBean cardData;

    /**
     * Fills the read-only summary, then wires the invoice and pay-way radio groups. Listeners are
     * attached before the initial check so the group, flags and tip panels start consistent. It
     * runs for a new order and again after a loaded order has copied its fields in.
     */
    private void initView() {
        tvPhoneNumber.setText(UserInfoSharePreference.getUserName(this));
        tvUserName.setText(UserInfoSharePreference.getName(this));
        //卡类型
        if (cardType == 1 || cardType == 2) {
            tvCardType.setText(cardType == 1 ? "次卡" : "期卡");
        }

        // A float price prints with a decimal point, so 30f shows as "30.0元".
        tvUserCardPrice.setText(cardPrice + "元");
        tvCardNameAndVersion.setText(cardName);
        tvCardCoupon.setText(couponPrice + "元");
        tvOrderPrice.setText(sumPrice + "元");

        // The service term is derived only from the exact card names listed; any other name leaves
        // it empty.
        String serviceTime = "";
        switch (cardName) {
            case "B类季卡":
            case "A类季卡":
                serviceTime = "3个月";
                break;
            case "A类年卡":
            case "B类年卡":
                serviceTime = "12个月";
                break;
            case "A类月卡":
            case "B类月卡":
                serviceTime = "1个月";
                break;
            case "A类半年卡":
            case "B类半年卡":
                serviceTime = "6个月";
                break;

        }

        tvServiceTerm.setText(serviceTime);


        tvUseCupon.setText(Html.fromHtml("<u>使用活动优惠券</u>"));  //设置下划线

        // Keeps isInvoice in step with the selection and shows the billing fields and invoice tip
        // only when an invoice is wanted.
        rgIdNeedInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_need_invoice) {
                    isInvoice = 1;
                    llBillingInformation.setVisibility(View.VISIBLE);
                    llInvoiceTip.setVisibility(View.VISIBLE);
                } else {
                    isInvoice = 0;
                    llBillingInformation.setVisibility(View.GONE);
                    llInvoiceTip.setVisibility(View.GONE);


                    // Hides the keyboard that may still be open for a billing field that just
                    // disappeared.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(llBillingInformation.getWindowToken(), 0);
                }
            }
        });
        // Sets the views directly as well as checking the button, so the panels match isInvoice
        // even if checking raises no change event.
        if (isInvoice == 1) {
            rgIdNeedInvoice.check(R.id.rb_need_invoice);
            llInvoiceTip.setVisibility(View.VISIBLE);
            llBillingInformation.setVisibility(View.VISIBLE);
        } else {
            rgIdNeedInvoice.check(R.id.rb_no_need_invoice);
            llInvoiceTip.setVisibility(View.GONE);
            llBillingInformation.setVisibility(View.GONE);
        }


        // Keeps payWay, the payee account link and the two tip panels in step with the chosen pay
        // way.
        rgPayWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_bank_transfer:
                        payWay = 1;
                        tvPayeeAccount.setVisibility(View.VISIBLE);
                        tvPayeeAccount.setEnabled(true);
                        llPayTip.setVisibility(View.GONE);
                        llRemittanceTip.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_wechat:
                        payWay = 5;
                        tvPayeeAccount.setVisibility(View.INVISIBLE);
                        tvPayeeAccount.setEnabled(false);
                        llPayTip.setVisibility(View.VISIBLE);
                        llRemittanceTip.setVisibility(View.GONE);
                        break;
                    // This branch changes only payWay and the payee link; the tip panels keep
                    // their previous visibility.
                    case R.id.rb_pay_way_alipay:
                        payWay = 3;
                        tvPayeeAccount.setVisibility(View.INVISIBLE);
                        tvPayeeAccount.setEnabled(false);
                        break;
                }
            }
        });

        // Mirrors the listener so a loaded order's pay way shows the matching views.
        if (payWay == 1) {
            rgPayWay.check(R.id.rb_bank_transfer);
            tvPayeeAccount.setVisibility(View.VISIBLE);
            tvPayeeAccount.setEnabled(true);
            llPayTip.setVisibility(View.GONE);
            llRemittanceTip.setVisibility(View.VISIBLE);
        } else {
            rgPayWay.check(payWay == 3 ? R.id.rb_pay_way_alipay : R.id.rb_wechat);
            tvPayeeAccount.setVisibility(View.INVISIBLE);
            tvPayeeAccount.setEnabled(false);
            llPayTip.setVisibility(View.VISIBLE);
            llRemittanceTip.setVisibility(View.GONE);
        }

        // A paid order leaves nothing to commit, so the commit button is removed.
        if (isPayed) {
            btnCommit.setVisibility(View.GONE);
        }
    }


    /**
     * Both bank-account views open the same dialog; the coupon link opens the coupon picker.
     */
    @OnClick({R.id.btn_commit, R.id.btn_cancel, R.id.tv_use_coupon, R.id.tv_bank_account, R.id.tv_Payee_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                onBtnCommit();
                break;
            case R.id.btn_cancel:
                onBtnCancel();
                break;
            case R.id.tv_use_coupon:
                MyUseCouponActivity.startForResult(this, REQUEST_CODE_USE_COUPON);
                break;
            case R.id.tv_bank_account:
                showBankAccountDialog();
                break;
            case R.id.tv_Payee_account:
                showBankAccountDialog();
                break;
        }
    }

    /**
     * Dispatches on state. The isCommiting guard drops taps while an order creation or detail
     * request is running, which prevents duplicate orders.
     */
    private void onBtnCommit() {
        if (isCommiting) return;

        switch (state) {
            case STATE_GENERATE_ORDER:
                // Billing fields are checked only when an invoice is requested; the first error
                // message is shown and nothing is sent.
                if (isInvoice == 1) {
                    String checkInfo = checkBillingInformation();
                    if (!checkInfo.equals("")) {
                        toastMsg(checkInfo);
                        return;
                    }
                }
                postAddCardOrderb();
                break;

            // Confirming offline payment sends no request; it only moves the screen to the
            // remittance supplement step.
            case STATE_CONFIRM_OFFLINE_PAY:
                state = STATE_INFORMATION_SUPPLEMENT;
                btnCommit.setText("汇款信息补录");
                btnCancel.setText("关闭");
                showToolbar("详细订单", true);
                llCheckStatus.setVisibility(View.VISIBLE);
                break;

            case STATE_INFORMATION_SUPPLEMENT:
                // The remittance screen's OK result triggers a detail reload in onActivityResult.
                MyRemittanceInformationActivity.startForResult(this, orderID, orderCode, sumPrice, REQUEST_CODE_REMITTANCE_INFOMATION);
                break;

            case STATE_ONLINE_PAY:
                if (payWay == 3) {// 支付宝 is paid through AllInPay on the order detail screen
                    MyOrderDetailActivity.startForResult(this, "MyOrderActivity", orderID, -1);
                    break;
                }
                isWeChatPaying = true;
                // Converts yuan to fen by multiplying by 100 and rounding to the nearest fen, e.g.
                // 30.5 becomes 3050. The flag set above is what makes onResume react when the user
                // returns from the payment.
                WechatUtil.AppletPayment(this, orderCode, Math.round(sumPrice * 100));//转成分
                break;
        }
    }

    private void onBtnCancel() {
        // While the detail is still loading, cancel and back do nothing. After a load error the
        // state becomes STATE_LOADING_FAIL, which just closes below.
        if (state == STATE_LOADING) return;

        // A paid order is never offered for deletion; cancel just closes.
        if (isPayed) {
            finish();
            return;
        }

        // New orders, failed loads and the supplement step just close. Confirmed but unpaid
        // orders in the offline-confirm or online-pay state ask before deleting.
        switch (state) {
            case STATE_GENERATE_ORDER:
            case STATE_LOADING_FAIL:
            case STATE_INFORMATION_SUPPLEMENT:
                finish();
                break;
            default:
                showDeleteOrderDialog();
        }

    }

    /**
     * Confirming sends a delete request for orderID; the outcome arrives in responseSuccess with a
     * StatusWo.
     */
    private void showDeleteOrderDialog() {
        if (deleteOrderDialog == null) {
            deleteOrderDialog = new ToastDialog(this, true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    presenter.postDeleteOrder(REQUEST_ACTION_POST_DELETE_ORDER, orderID, 2);
                    dialog.dismiss();
                }
            });
            deleteOrderDialog.setTvContent("确定要删除订单吗？");
        }
        deleteOrderDialog.show();
    }

    private void showBankAccountDialog() {
        if (bankAccountDialog == null) {
            bankAccountDialog = new BankAccountDialog(this);
            Window window = bankAccountDialog.getWindow();
            // Pads the dialog by dip2px(25) on each side and stretches it to full width with
            // content height.
            window.getDecorView().setPadding(CommonUtil.dip2px(this, 25), 0, CommonUtil.dip2px(this, 25), 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        bankAccountDialog.show();
    }

    /**
     * Sends the new order with trimmed billing values, which are sent even when no invoice is
     * requested. A successful response continues in responseSuccess with an AddCardOrderWo.
     */
    private void postAddCardOrderb() {

        String BuyersName = getTrimStr(etBuyersName);
        String Taxpayer = getTrimStr(etTaxpayerNumber);
        String Address = getTrimStr(etAddress);
        String Phone = getTrimStr(etPhone);
        String Bank = getTrimStr(etBand);
        String BankAccountNumber = getTrimStr(etBandAccountNumber);

        presenter.postAddCardOrderb(REQUEST_ACTION_POST_ADD_CARD_ORDERB, cardId, //卡Id
                0,
                couponPrice,//优惠券金额
                sumPrice,//实际价格
                currency,//支付货币类型
                payWay,//5微信支付, 1 线下支付
                isInvoice,//0不需要，1需要
                invoiceType,//发票类型
                BuyersName,//购买方名字
                Taxpayer,//纳税人识别号
                Address,//地址
                Phone,//电话
                Bank,//开户银行
                BankAccountNumber,//银行账号
                "");
    }


    /**
     * Returns an empty string when all billing input passes, otherwise the first error message in
     * field order, so the caller compares with "" to decide.
     */
    private String checkBillingInformation() {
        // Emptiness is judged on trimmed text, so input of only spaces counts as missing.
        if (getStringLen(etBuyersName) == 0) return "请输入购买方名称";
        if (getStringLen(etTaxpayerNumber) == 0) return "请输入纳税人识别号";
        if (getStringLen(etAddress) == 0) return "请输入地址";
        if (getStringLen(etPhone) == 0) return "请输入电话号码";
        if (getStringLen(etBand) == 0) return "请输入开户银行";
        if (getStringLen(etBandAccountNumber) == 0) return "请输入银行帐号";

        int taxpayerLen = getStringLen(etTaxpayerNumber);
        // Length is taken from the trimmed text, matching the value sent. Only 15, 17, 18 or 20
        // characters pass.
        if (taxpayerLen != 15 && taxpayerLen != 17 && taxpayerLen != 18 && taxpayerLen != 20) {
            return "纳税人识别号长度为15位，17位，18位，或20位";
        }
        // Checks the raw text: it must start with a digit or plus, then contain at least three
        // digits or hyphens, and end with a digit. So "12345" passes and "1234" fails, and
        // surrounding spaces make it fail.
        if (!Pattern.matches("^(\\d|\\+)(\\d|-){3,}\\d$", etPhone.getText())) {
            return "电话格式有误";
        }
        // Only 8 to 28 digits with nothing else pass, checked on the raw untrimmed text.
        if (!Pattern.matches("\\d{8,28}", etBandAccountNumber.getText())) {
            return "银行卡号的位数不正确";
        }
        return "";
    }


    /**
     * Copies the editable text into a String so it can be trimmed; the length excludes leading and
     * trailing whitespace.
     */
    private int getStringLen(EditText editText) {
        return new StringBuffer().append(editText.getText()).toString().trim().length();
    }

    private String getTrimStr(EditText editText) {
        return new StringBuffer().append(editText.getText()).toString().trim();
    }

    /**
     * Runs when the user comes back after the WeChat payment was launched. The flag is cleared
     * first so later resumes do nothing, then RxActivityUtils.finishActivity is called twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isWeChatPaying) {//微信支付之后切回
            isWeChatPaying = false;
            RxActivityUtils.finishActivity();
            RxActivityUtils.finishActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are ignored.
        if (!(resultCode == RESULT_OK)) return;
        switch (requestCode) {
            case REQUEST_CODE_USE_COUPON:
                String couponNum = data.getStringExtra("INTENT_KEY_COUPON_NUM");
                String couponChecking = data.getStringExtra("INTENT_KEY_COUPON_CHECKING");

                break;


            // Reloads the order so the supplement status text shows the newly entered remittance
            // data.
            case REQUEST_CODE_REMITTANCE_INFOMATION:
                presenter.postCardOrderDetail(REQUEST_ACTION_POST_CARD_ORDER_DETAIL, orderID);
                break;

        }
    }


    @Override
    public void responseSuccess(int action, AddCardOrderWo response) {
        // Only a status of 1 counts as created; the new id is needed for the follow-up detail
        // request.
        if (response.getStatus() == 1) {
            orderID = response.getOrderID();
            //请求订单详情
            presenter.postCardOrderDetail(REQUEST_ACTION_POST_CARD_ORDER_DETAIL, orderID);
        }
    }

    /**
     * Handles both first-time order detail and reloads. The order code is always updated; the form
     * is rebuilt only in the generate or loading state, and the supplement status only for offline
     * payment.
     */
    @Override
    public void responseSuccess(int action, CardOrderDetailWo response) {
        if (response.getStatus() == 1) {
            orderCode = response.getOrder().getOrderCode();
            tvOrderCode.setText("" + orderCode);
            // After a new order is created the form is locked and refreshVIewAfterGetOrderNumber
            // moves state on to offline confirmation or online payment.
            if (state == STATE_GENERATE_ORDER) {//第一笔订单用
                showToolbar("订单确认", true);
                btnCommit.setText("订单确认");
                btnCancel.setText("取消");
                llPayTip.setVisibility(View.GONE);
                refreshVIewAfterGetOrderNumber(response);
            } else if (state == STATE_LOADING) {//从我的订单界面加载
                //更新数据.//更新订单编号
                //显示按钮和标题,及按钮事件
                cardType = response.getOrder().getCardType();
                cardName = response.getUserCard().getName();
                cardPrice = response.getUserCard().getPrice();
                couponPrice = response.getOrder().getCouponPrice();
                sumPrice = response.getSumPrice();
                payWay = response.getOrder().getPayWay();
                isInvoice = response.getOrder().isInvoice() ? 1 : 0;
                isPayed = response.getOrder().isPayStatus();

                // initView must run after the loaded values are copied in, and the lock-down after
                // it, because the lock-down reads which invoice radio initView checked.
                initView();//刷新数据
                refreshVIewAfterGetOrderNumber(response);

                // Overrides the state set by the lock-down: a loaded offline order goes straight
                // to the supplement step instead of the confirm step.
                if (payWay == 1) {//线下支付
                    state = STATE_INFORMATION_SUPPLEMENT;
                    btnCommit.setText("汇款信息补录");
                    btnCancel.setText("关闭");
                    showToolbar("详细订单", true);
                    llCheckStatus.setVisibility(View.VISIBLE);
                } else {
                    state = STATE_ONLINE_PAY;
                    btnCommit.setText("支付");
                    btnCancel.setText("取消");
                    showToolbar("支付", true);
                }
            }


            // Also runs on reloads after the remittance screen, refreshing the status text with no
            // other view changes.
            if (payWay == 1) {
                checkSupplementState(response);//检查补填状态
            }
        }
    }

    /**
     * Copies the billing data saved with the order into the fields, then disables and dims every
     * input so the order can no longer be edited. The unselected invoice and pay-way choices are
     * hidden.
     */
    private void refreshVIewAfterGetOrderNumber(CardOrderDetailWo response) {


        etBuyersName.setText(response.getOrder().getPurchaser());
        etTaxpayerNumber.setText(response.getOrder().getIdentNum());
        etAddress.setText(response.getOrder().getAddr());
        etPhone.setText(response.getOrder().getTel());
        etBand.setText(response.getOrder().getBank());
        etBandAccountNumber.setText(response.getOrder().getAccount());

        tvUseCupon.setVisibility(View.INVISIBLE);
        tvUseCupon.setEnabled(false);
        etBuyersName.setEnabled(false);
        etBuyersName.setAlpha(0.3f);
        etBandAccountNumber.setEnabled(false);
        etBandAccountNumber.setAlpha(0.3f);
        etBand.setEnabled(false);
        etBand.setAlpha(0.3f);
        etPhone.setEnabled(false);
        etPhone.setAlpha(0.3f);
        etAddress.setEnabled(false);
        etAddress.setAlpha(0.3f);
        etTaxpayerNumber.setEnabled(false);
        etTaxpayerNumber.setAlpha(0.3f);

        tvUseCupon.setEnabled(false);
        tvUseCupon.setAlpha(0.3f);

        rbNoNeedInvoice.setEnabled(false);
        rbNeedInvoice.setEnabled(false);

        // Hides whichever invoice option is not selected so only the order's choice stays visible.
        if (rbNeedInvoice.isChecked()) rbNoNeedInvoice.setVisibility(View.INVISIBLE);
        else rbNeedInvoice.setVisibility(View.INVISIBLE);

        rbBankTransfer.setEnabled(false);
        rbWechat.setEnabled(false);
        if (payWay == 1) {
            // Moves a new order into its next step: the next commit either confirms offline
            // payment or launches the online payment. Any payWay other than 1, 3 or 5 leaves the
            // state unchanged.
            state = STATE_CONFIRM_OFFLINE_PAY;
            rbWechat.setVisibility(View.INVISIBLE);
            btnCommit.setText("确认订单待线下支付");
            showToolbar("确认订单待线下支付", true);

        } else if (payWay == 5 || payWay == 3) {
            state = STATE_ONLINE_PAY;
            rbBankTransfer.setVisibility(View.INVISIBLE);
            btnCommit.setText("订单确认并支付");
            showToolbar("支付", true);
        }
        // Both pay-way buttons are dimmed whatever the pay way; the state and labels above change
        // only for the known codes.
        rbBankTransfer.setAlpha(0.3f);
        rbWechat.setAlpha(0.3f);
    }

    /**
     * Checks run in order: paid, then missing remitter, then missing bill image, else waiting for
     * review. TextUtils.isEmpty treats null and empty strings alike.
     */
    private void checkSupplementState(CardOrderDetailWo response) {
        CardOrderDetailWo.OrderBean order = response.getOrder();
        if (order.isPayStatus()) {
            tvCheckStatus.setText("支付成功，审核已通过");
        } else if (TextUtils.isEmpty(order.getRemittor())) {
            tvCheckStatus.setText("请填写补录信息");
        } else if (TextUtils.isEmpty(order.getRemitBill())) {
            tvCheckStatus.setText("请上传底单图片");
        } else {
            tvCheckStatus.setText("请等待审核通过");
        }
    }

    @Override
    public void responseSuccess(int action, PayStateWo response) {
    }

    @Override
    public void responseSuccess(int action, StatusWo response) {
        // On success the launching intent is returned with the refresh flag and RESULT_OK, then
        // the screen closes; a failure only shows a message and keeps the screen open.
        if (response.getStatus() == 1) {
            toastMsg("已删除订单");
            Intent data = getIntent();
            data.putExtra(INTENT_KEY_IS_NEED_REFLASH, true);
            setResult(RESULT_OK, data);
            finish();
        } else {
            toastMsg("未能删除订单");
        }
    }

    @Override
    public void requestStart(Integer action) {
        // Only order creation and detail requests block further commits; every action shows the
        // loading dialog.
        if (action == REQUEST_ACTION_POST_ADD_CARD_ORDERB || action == REQUEST_ACTION_POST_CARD_ORDER_DETAIL) {
            isCommiting = true;
        }
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer action, Throwable e) {

        // A failed detail load leaves no order to act on, so state becomes the failure state and
        // cancel just closes.
        if (action == REQUEST_ACTION_POST_CARD_ORDER_DETAIL) {
            state = STATE_LOADING_FAIL;
        }
        // The guard is cleared for any failed action so commit can be tried again.
        isCommiting = false;
        closeLoadingDialog();
        // Errors the base class handles itself get no generic message.
        if (isHandleThrowable(e)) return;
        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer action) {
        // Clears the guard set in requestStart for the same two actions.
        if (action == REQUEST_ACTION_POST_ADD_CARD_ORDERB || action == REQUEST_ACTION_POST_CARD_ORDER_DETAIL) {
            isCommiting = false;
        }
        closeLoadingDialog();
    }

    //toorbar 点击左边的回退
    @Override
    protected void onTopLeftBackPressListener(View v) {
        onBtnCancel();

    }

    @Override
    public void onBackPressed() {
        // System back goes through the same rules as the cancel button and does not call super, so
        // the screen closes only where onBtnCancel finishes it.
        onBtnCancel();
    }
}
