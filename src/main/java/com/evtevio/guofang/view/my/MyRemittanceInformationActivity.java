/*
 * Screen where the user fills in or corrects the remittance record of one order and uploads a
 * photo of the bank slip. On creation it reads the order id, code and price from the launching
 * intent, then asks MyPresenter for the order detail. That detail response refills the form, and
 * only after it does the screen build the date wheel dialog from the stored date or today's date.
 * Commit checks the fields and sends them through postSaveRemit, while a gallery pick uploads the
 * compressed image at once through upfileRemit. Each request carries a REQUEST_ACTION code, and
 * the base callbacks open and close a loading dialog around it.
 */
package com.evtevio.guofang.view.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.wo.CardOrderDetailWo;
import com.evtevio.guofang.model.webhttp.wo.SaveRemitWo;
import com.evtevio.guofang.model.webhttp.wo.UpfileRemitWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.utils.CommonUtil;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.view.distinguish.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vondear.rxtools.RxTimeUtils;
import com.vondear.rxtools.view.dialog.RxDialogWheelYearMonthDay;

/**
 * Acts as both the generic request listener (BaseView) and the remittance view that MyPresenter
 * answers through the three responseSuccess overloads.
 */
public class MyRemittanceInformationActivity extends BaseActivity implements BaseView,
        MyContract.RemittanceInformationView {


    /**
     * 订单id
     */
    public static final String INTENT_KEY_ORDER_ID = "INTENT_KEY_ORDER_ID";
    /**
     * Intent extra keys written by startForResult and read back in initView.
     */
    public static final String INTENT_KEY_ORDER_CODE = "INTENT_KEY_ORDER_CODE";
    public static final String INTENT_KEY_SUM_PRICE = "INTENT_KEY_SUM_PRICE";
    /**
     * Request codes passed to the presenter so each call can be told apart in the request
     * callbacks.
     */
    public static final int REQUEST_ACTION_POST_SAVE_REMIT = 0x1;
    public static final int REQUEST_ACTION_UPFILE_REMIT = 0x2;
    public static final int REQUEST_ACTION_POST_CARD_ORDER_DETAIL = 0x3;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_user_name)
    TextView tvUsetName;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.et_remitter)
    EditText etRemitter;
    @BindView(R.id.et_remitting_bank)
    EditText etRemittingBank;
    @BindView(R.id.tv_payment_date)
    TextView tvPaymentDate;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.et_remittance_amount)
    EditText etRemittanceAmount;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.et_payee)
    EditText etPayee;
    @BindView(R.id.et_receiving_bank)
    EditText etReceivingBank;
    @BindView(R.id.et_receiving_account)
    EditText etReceivingAccount;


    /**
     * Set to the compressed local path of the last picked image just before it is uploaded.
     */
    private String imagePath = "";
    private MyPresenter presenter;
    /**
     * Stays -1 when the launching intent had no order id, which onCommit checks before saving.
     */
    private int orderID;
    private String orderCode;

    /**
     * Opens this screen for a result; the caller always gets RESULT_OK back, because both back
     * paths set it before finishing.
     */
    public static void startForResult(Activity activity, int orderId, String orderCode,
                                      float sumPrice, int requestCode) {
        Intent starter = new Intent(activity, MyRemittanceInformationActivity.class);
        starter.putExtra(INTENT_KEY_ORDER_CODE, orderCode);
        starter.putExtra(INTENT_KEY_SUM_PRICE, sumPrice);
        starter.putExtra(INTENT_KEY_ORDER_ID, orderId);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_remittance_information;
    }

    @Override
    protected void onMyCreate() {
        // Views must be bound before initView writes to them.
        ButterKnife.bind(this);
        showToolbar("汇款信息补录", true);
        // Must run before the detail request, since it is initView that reads orderID from the
        // intent.
        initView();
        presenter = new MyPresenter(this);
        presenter.addRemittanceInformationView(this);
        presenter.postCardOrderDetail(REQUEST_ACTION_POST_CARD_ORDER_DETAIL, orderID);
    }

    @Override
    public void requestStart(Integer requestCode) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestCode, Throwable throwable) {
        closeLoadingDialog();
        // When isHandleThrowable returns true the error is treated as already dealt with, so the
        // generic toast is skipped.
        if (isHandleThrowable(throwable)) {
            return;
        }
        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer requestCode) {
        closeLoadingDialog();
    }

    public void initView() {
        Intent intent = getIntent();
        // The intent values are shown at once and are later overwritten by the order detail
        // response when its status is 1.
        orderID = intent.getIntExtra(INTENT_KEY_ORDER_ID, -1);
        orderCode = intent.getStringExtra(INTENT_KEY_ORDER_CODE);
        if (orderCode != null) {
            tvOrderCode.setText(orderCode);
        }
        // A float price is shown through string concatenation, so 120 appears as "120.0".
        float sumPrice = intent.getFloatExtra(INTENT_KEY_SUM_PRICE, 0f);
        tvOrderPrice.setText(sumPrice + "");
        String contactMobile = UserInfoSharePreference.getContactMobile(this);
        tvPhoneNumber.setText(contactMobile);
        String realName = UserInfoSharePreference.getName(this);
        tvUsetName.setText(realName);
    }

    /**
     * One handler for three views, told apart by view id.
     */
    @OnClick({R.id.btn_upload, R.id.btn_commit, R.id.ll_date})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_upload:
                openAlbum();
                break;
            case R.id.btn_commit:
                onCommit();
                break;
            case R.id.ll_date:
                showRxDialogWheelYearMonthDay();
                break;
        }
    }

    //region RxDialogWheelYearMonthDay
    private RxDialogWheelYearMonthDay mRxDialogWheelYearMonthDay;
    /**
     * Lowest year on the wheel, so a year maps to the wheel index year - beginYear.
     */
    private int beginYear;
    /**
     * Date text from the order detail, or today's date as yyyy-MM-dd when that is empty; it fixes
     * the centre of the year range.
     */
    private String dateTime;

    private void showRxDialogWheelYearMonthDay() {
        // The dialog exists only after the order detail response has arrived, so until then taps
        // on the date row do nothing.
        if (mRxDialogWheelYearMonthDay == null) {
            return;
        }
        String dateTime = tvPaymentDate.getText().toString();
        // The wheels are positioned from the date text on screen, not from dateTime, so a date
        // picked earlier is shown again.
        mRxDialogWheelYearMonthDay.getYear().setCurrentItem(getYear(dateTime) - beginYear);
        // Month and day wheels are zero-based: month 3 gives index 2, and day 15 gives index 14.
        mRxDialogWheelYearMonthDay.getMonth().setCurrentItem(getMonth(dateTime) - 1);
        mRxDialogWheelYearMonthDay.getDay().setCurrentItem(getDate(dateTime) - 1);
        mRxDialogWheelYearMonthDay.show();
    }

    private void initWheelYearMonthDayDialog() {
        int year = getYear(dateTime);
        // The wheel spans 21 years: for a base year Y it runs from Y-10 to Y+10, and Y itself sits
        // at index 10.
        beginYear = year - 10;
        mRxDialogWheelYearMonthDay = new RxDialogWheelYearMonthDay(this, beginYear, year + 10);

        mRxDialogWheelYearMonthDay.getTv_sure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the date as year-month-day joined by dashes, which is the form the get*
                // parsers below split apart.
                String dataTime = mRxDialogWheelYearMonthDay.getSelectorYear() + "-" +
                        mRxDialogWheelYearMonthDay.getSelectorMonth() + "-" +
                        mRxDialogWheelYearMonthDay.getSelectorDay();
                tvPaymentDate.setText(dataTime);
                mRxDialogWheelYearMonthDay.dismiss();
            }
        });
        mRxDialogWheelYearMonthDay.getTv_cancle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRxDialogWheelYearMonthDay.dismiss();
            }
        });
    }

    /**
     * The three parsers split on "-" and parse one part; text with fewer parts or a non-numeric
     * part throws an exception.
     */
    private int getYear(String dataTime) {
        String year = dataTime.split("-")[0];
        return Integer.parseInt(year);
    }

    private int getMonth(String dataTime) {
        String month = dataTime.split("-")[1];
        return Integer.parseInt(month);
    }

    private int getDate(String dataTime) {
        String date = dataTime.split("-")[2];
        return Integer.parseInt(date);
    }
    //endregion

    //region 上传汇款信息
    private void onCommit() {
        // checkInput returns "" when every field passes, otherwise the message for the first field
        // that fails.
        String errorMsg = checkInput();
        if (errorMsg.equals("")) {
            if (orderID == -1) {
                toastMsg("未能成功获取订单id，请重启应用试试");
                return;
            }
            // The currency argument is always the constant 1, and the amount text goes through
            // CommonUtil.convertToFloat; all the text fields are trimmed first.
            presenter.postSaveRemit(REQUEST_ACTION_POST_SAVE_REMIT,
                    orderID,
                    etRemitter.getText().toString().trim(),
                    etRemittingBank.getText().toString().trim(),
                    1,
                    CommonUtil.convertToFloat(etRemittanceAmount.getText().toString().trim()),
                    tvPaymentDate.getText().toString().trim(),
                    etPayee.getText().toString().trim(),
                    etReceivingBank.getText().toString().trim(),
                    etReceivingAccount.getText().toString().trim());
        } else {
            toastMsg(errorMsg);
        }
    }

    /**
     * Fields are checked in form order, so only the first problem is reported; the receiving
     * account must have at least 8 characters after trimming.
     */
    private String checkInput() {
        if (TextUtils.isEmpty(etRemitter.getText().toString().trim())) {
            return "请填写汇款人";
        }
        if (TextUtils.isEmpty(etRemittingBank.getText().toString().trim())) {
            return "请填写汇款银行";
        }
        if (TextUtils.isEmpty(etRemittanceAmount.getText().toString().trim())) {
            return "请填写汇款金额";
        }
        if (TextUtils.isEmpty(etPayee.getText().toString().trim())) {
            return "请填写收款人";
        }
        if (TextUtils.isEmpty(etReceivingBank.getText().toString().trim())) {
            return "请填写收款银行";
        }
        if (etReceivingAccount.getText().toString().trim().length() < 8) {
            return "请填写正确的收款账号";
        }
        return "";
    }
    //endregion

    //region 选择相片
    private void openAlbum() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Any result other than RESULT_OK, such as a cancelled gallery, leaves this screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 取压缩后的图片路径
                    LocalMedia localMedia = selectList.get(0);
                    // Single selection mode means only the first item is read, and with
                    // compression on, the compressed path is the one uploaded.
                    imagePath = localMedia.getCompressPath();
                    presenter.upfileRemit(REQUEST_ACTION_UPFILE_REMIT, orderID, imagePath);
                }
                break;
            default:
                break;
        }
    }
    //endregion

    //region responseSuccess
    @Override
    public void responseSuccess(int requestCode, SaveRemitWo wo) {
        // Status 1 counts as success; any other status only shows the failure toast, and the form
        // stays as it is.
        if (wo.getStatus() == 1) {
            toastMsg("补录信息上传完毕");
        } else {
            toastMsg("补录信息上传失败");
        }
    }

    @Override
    public void responseSuccess(int requestCode, UpfileRemitWo wo) {
        if (wo.getStatus() == 1) {
            // The preview shows the URL returned by the server, not the local file that was
            // picked.
            String imagePath = wo.getUrl();
            imageview.setImageURI(Uri.parse(imagePath));
            Glide.with(this).load(imagePath).into(imageview);
            toastMsg("底单上传完毕");
        } else {
            toastMsg("底单上传失败");
        }
    }

    @Override
    public void responseSuccess(int requestCode, CardOrderDetailWo wo) {
        if (wo.getStatus() == 1) {
            CardOrderDetailWo.OrderBean order = wo.getOrder();
            tvOrderCode.setText(order.getOrderCode());
            tvOrderPrice.setText(order.getSumPrice() + "");
            etRemitter.setText(order.getRemittor());
            etRemittingBank.setText(order.getRemitBank());
            etRemittanceAmount.setText(order.getRemitMoney() + "");
            etPayee.setText(order.getSkName());
            etReceivingBank.setText(order.getSkBank());
            etReceivingAccount.setText(order.getSkAccount());
            // Read even when the remit date is empty; the check below then falls back to the
            // current date.
            dateTime = order.getRemitDate();

            String imagePath = order.getRemitBill();
            if (!TextUtils.isEmpty(imagePath)) {
                imagePath = "http://" + imagePath;
                imageview.setImageURI(Uri.parse(imagePath));
                Glide.with(this).load(imagePath).into(imageview);
            }
        }
        // Runs whatever the status was, so the payment date always shows a date and the date
        // dialog is always built once a detail response arrives.
        if (TextUtils.isEmpty(dateTime)) {
            dateTime = RxTimeUtils.getCurrentDateTime("yyyy-MM-dd");
        }
        tvPaymentDate.setText(dateTime);
        // Must follow setting dateTime, because the dialog's year range is centred on it.
        initWheelYearMonthDayDialog();
    }

    /**
     * Sets RESULT_OK and finishes, so the caller sees the same result whether or not anything was
     * saved.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onTopLeftBackPressListener(View v) {
        setResult(RESULT_OK);
        super.finish();
    }
    //endregion
}
