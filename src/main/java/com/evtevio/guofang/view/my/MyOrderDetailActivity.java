/*
 * Shows one card-purchase order and drives its payment from a screen opened for a result.
 * startForResult passes the caller's name and the order id. onMyCreate turns them into
 * fromActivityStatus and orderId, registers with MyPresenter and asks for the order detail. The
 * presenter answers through the responseSuccess overloads, chosen by result type and, for
 * StatusWo, by request code. initDetailView fills the card, price and pay-way views and keeps
 * userCard and order, which the submit flow later reads. The submit button branches on the order's
 * pay way. isPaying makes the next onResume query the payment state, and setResultToOrderList
 * reports a refresh flag back to the caller.
 */
package com.evtevio.guofang.view.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.observable.PayAddress;
import com.evtevio.guofang.model.webhttp.wo.CardOrderDetailWo;
import com.evtevio.guofang.model.webhttp.wo.PaySignWo;
import com.evtevio.guofang.model.webhttp.wo.PayStateWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.utils.HtmlUtil;
import com.evtevio.guofang.utils.WechatUtil;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
import com.vondear.rxtools.interfaces.onRequestListener;
import com.vondear.rxtools.model.alipay.AliPayTools;

import java.util.List;
import java.util.Map;

public class MyOrderDetailActivity extends BaseActivity implements BaseView,
        MyContract.OrderDetailView {

    /**
     * Extra holding the caller's name. onMyCreate compares it with two fixed names to set
     * fromActivityStatus.
     */
    public static final String INTENT_KEY_FROM_ACTIVITY_NAME = "INTENT_KEY_FROM_ACTIVITY_NAME";
    private static final String INTENT_KEY_ORDER_ID = "INTENT_KEY_ORDER_ID";
    /**
     * Result extra, always set to true by setResultToOrderList, telling the caller to reload its
     * order data.
     */
    public static final String INTENT_KEY_IS_NEED_REFLASH = "INTENT_KEY_IS_NEED_REFLASH";

    /**
     * Request codes handed to the presenter and passed back in every callback; only the StatusWo
     * callback branches on them (codes 2, 3 and 4), and onResume reuses code 5 for the
     * payment-state query.
     */
    private final static int REQUEST_ACTION_POST_CARD_ORDER_DETAIL = 1;
    private final static int REQUEST_ACTION_POST_DELETE_ORDER = 2;
    private final static int REQUEST_ACTION_POST_UPDATE_OFFLINE_PAY_STATUS = 3;
    private final static int REQUEST_ACTION_POST_UPDATE_ORDER_PAY_STATUS = 4;
    private final static int REQUEST_ACTION_POST_ALIPAY_SIGN = 5;
    private final static int REQUEST_ACTION_POST_WECHAT_SIGN = 6;

    @BindView(R.id.ll_user_card)
    LinearLayout llUserCard;
    @BindView(R.id.iv_user_card)
    ImageView ivUserCard;
    @BindView(R.id.tv_user_card_name_above_image)
    TextView tvUserCardNameAboveImage;
    @BindView(R.id.tv_user_card_price_above_image)
    TextView tvUserCardPriceAboveImage;
    @BindView(R.id.tv_user_card_name)
    TextView tvUserCardName;
    @BindView(R.id.tv_user_card_price)
    TextView tvUserCardPrice;
    @BindView(R.id.ll_attached_card)
    LinearLayout llAttachedCard;
    @BindView(R.id.iv_attached_card)
    ImageView ivAttachedCard;
    @BindView(R.id.tv_attached_card_name_above_image)
    TextView tvAttachedCardNameAboveImage;
    @BindView(R.id.tv_attached_card_count)
    TextView tvAttachedCardCount;
    @BindView(R.id.tv_attached_card_name)
    TextView tvAttachedCardName;
    @BindView(R.id.tv_attached_card_price)
    TextView tvAttachedCardPrice;
    @BindView(R.id.tv_attached_card_price_above_image)
    TextView tvAttachedCardPriceAboveImage;
    @BindView(R.id.ll_coupon_card)
    LinearLayout llCouponCard;
    @BindView(R.id.iv_coupon_card)
    ImageView ivCouponCard;
    @BindView(R.id.tv_coupon_card_name_above_image)
    TextView tvCouponCardNameAboveImage;
    @BindView(R.id.tv_coupon_card_rate)
    TextView tvCouponCardRate;
    @BindView(R.id.tv_all_sum_price)
    TextView tvAllSumPrice;
    @BindView(R.id.tv_minus_sum_price)
    TextView tvMinusSumPrice;
    @BindView(R.id.tv_actual_sum_price)
    TextView tvActualSumPrice;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_currency)
    TextView tvPayCurrency;
    @BindView(R.id.tv_offline_pay)
    TextView tvOfflinePay;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Created in onMyCreate; it sends every network request and delivers results to the BaseView
     * and OrderDetailView callbacks below.
     */
    MyContract.Presenter presenter;

    /**
     * The dialogs are built lazily on first use and then reused, so their click listeners are
     * fixed at creation while their text is reset before each show.
     */
    private ToastDialog topLeftBackPressConfirmDialog = null;
    private ToastDialog deleteConfirmDialog = null;
    private ToastDialog payConfirmDialog = null;
    private ToastDialog offlinePayConfirmDialog = null;
    private ToastDialog payStateDialog = null;
    /**
     * -1 when the caller is unknown, 1 when opened from recharge, 2 from the order list; it
     * selects the back-press behaviour, the confirm text, the offline-pay action and the toolbar
     * menu.
     */
    private int fromActivityStatus = -1;
    /**
     * Read with getIntExtra, so it is -1 when the extra is absent.
     */
    private Integer orderId;

    /**
     * Filled by initDetailView; its name is used in the purchase-success toast, with an empty name
     * when it is null.
     */
    private CardOrderDetailWo.UserCardBean userCard;
    /**
     * Filled by initDetailView and read by the submit flow for the pay way, order code and amount.
     */
    private CardOrderDetailWo.OrderBean order;
    private Map<String, String> alipayParams;

    /**
     * Set just before leaving for Alipay or WeChat and cleared by the first onResume after it,
     * which then asks the server for the payment state.
     */
    private boolean isPaying = false; //标记是否在第三方支付窗口内
    /**
     * Kept in a field because the cached payStateDialog listener is built once and must see the
     * latest result rather than the one captured at creation.
     */
    private boolean isPaySuccess = false; //支付是否成功

    /**
     * Starts the detail screen for a result; the given requestCode returns to the caller together
     * with the refresh extra whenever setResultToOrderList runs.
     */
    public static void startForResult(Activity activity, String from, Integer orderId, int requestCode) {
        LogUtils.d("dbg orderid is:" + orderId);
        Intent intent = new Intent(activity, MyOrderDetailActivity.class);
        intent.putExtra(INTENT_KEY_FROM_ACTIVITY_NAME, from);
        intent.putExtra(INTENT_KEY_ORDER_ID, orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onMyCreate() {
        // Views must be bound before the toolbar and the detail response touch them.
        ButterKnife.bind(this);

        //初始化标题栏
        showToolbarMenuRight("订单详情", true, R.drawable.ic_alter_delete, new View.OnClickListener() {
            // The toolbar's delete icon only opens a confirmation; the delete request is sent from
            // that dialog.
            @Override
            public void onClick(View v) {
                showDeleteConfirmDialog();
            }
        });

        // Only the two known caller names change fromActivityStatus; any other name leaves it at
        // -1.
        String fromActivity = getIntent().getStringExtra(INTENT_KEY_FROM_ACTIVITY_NAME);
        if (fromActivity.equals("MyRechargeActivity")) { //从充值进入
            fromActivityStatus = 1;
        } else if (fromActivity.equals("MyOrderActivity")) { //从订单列表进入
            fromActivityStatus = 2;
        }

        orderId = getIntent().getIntExtra(INTENT_KEY_ORDER_ID, -1);
        // The view is registered before the detail request so that the response reaches
        // responseSuccess(CardOrderDetailWo).
        presenter = new MyPresenter(this);
        presenter.addOrderDetailView(this);
        presenter.postCardOrderDetail(REQUEST_ACTION_POST_CARD_ORDER_DETAIL, orderId);
    }

    /**
     * From recharge the order is still unpaid, so leaving asks for confirmation; any other caller
     * finishes at once without setting a result.
     */
    @Override
    protected void onTopLeftBackPressListener(View v) {
        if (fromActivityStatus == 1) {
            showTopLeftBackPressConfirmDialog();
        } else {
            finish();
        }
    }

    /**
     * Confirming closes the screen without a result, so the caller is not told to refresh.
     */
    private void showTopLeftBackPressConfirmDialog() {
        if (topLeftBackPressConfirmDialog == null) {
            topLeftBackPressConfirmDialog = new ToastDialog(this, true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
        topLeftBackPressConfirmDialog.setTvContent("您将放弃此次支付操作。您可以在我的订单处继续该订单操作");
        topLeftBackPressConfirmDialog.show();
    }

    /**
     * Confirming sends the delete request with the fixed third argument 2; the StatusWo callback
     * for code 2 closes the screen with the refresh flag on success.
     */
    private void showDeleteConfirmDialog() {
        if(deleteConfirmDialog == null) {
            deleteConfirmDialog = new ToastDialog(this, true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LogUtils.d("dbg orderId is:" + String.valueOf(orderId));
                    presenter.postDeleteOrder(REQUEST_ACTION_POST_DELETE_ORDER, orderId, 2);
                    dialog.dismiss();
                }
            });
        }
        deleteConfirmDialog.setTvContent("是否确认删除该订单");
        deleteConfirmDialog.show();
    }

    /**
     * The submit button, which the detail view relabels per pay way and greys out once offline
     * payment is reported.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        showPayOfflineConfirmDialog();
    }

    /**
     * Pay way 1 is offline, 3 Alipay and 5 WeChat. The listener captures the payWay read when the
     * dialog is first built, and only the text below is refreshed on later calls.
     */
    private void showPayOfflineConfirmDialog() {
        final int payWay = order.getPayWay();
        if (payConfirmDialog == null) {
            payConfirmDialog = new ToastDialog(this, true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Offline from recharge only shows an information dialog; offline from the
                    // order list reports the remittance to the server.
                    if (payWay == 1) { //线下支付
                        if (fromActivityStatus == 1) { //从充值进入
                            showOfflinePayConfirmDialog();
                        } else if (fromActivityStatus == 2) { //从订单进入
                            presenter.postUpdateOfflinePayStatus(REQUEST_ACTION_POST_UPDATE_OFFLINE_PAY_STATUS, orderId);
                        }
                    } else if (payWay == 3) { //支付宝
                        // Flagged so that onResume queries the payment state after returning from
                        // the payment app.
                        isPaying = true;
                        presenter.postInPay(REQUEST_ACTION_POST_ALIPAY_SIGN, orderId);
                    } else if (payWay == 5) { //微信
                        isPaying = true;
                        String code = order.getOrderCode();
                        // Converts the amount to cents for WeChat, for example 12.34 becomes
                        // Math.round(1234.0) = 1234.
                        int price = Math.round(order.getSumPrice() * 100);
                        // Without an order code no WeChat payment is started and the screen
                        // closes.
                        if (TextUtils.isEmpty(code)) {
                            finish();
                            return;
                        }

                        WechatUtil.AppletPayment(MyOrderDetailActivity.this, code, price);
                    }
                }
            });
        }

        // The prompt depends on the caller, and from the order list also on the pay way; for an
        // unknown caller the text keeps whatever it was set to before.
        if (fromActivityStatus == 1) {
            payConfirmDialog.setTvContent("是否进入支付阶段");
        } else if (fromActivityStatus == 2) {
            if (payWay == 1) {
                payConfirmDialog.setTvContent("该操作代表你已汇款于国方。选择确认后，将无法更改");
            } else if (payWay == 3 || payWay == 5){
                payConfirmDialog.setTvContent("是否进入支付阶段");
            }
        }

        payConfirmDialog.show();
    }

    /**
     * Built with the constructor that omits the boolean flag; confirming closes the screen without
     * setting a result.
     */
    private void showOfflinePayConfirmDialog() {
        if (offlinePayConfirmDialog == null) {
            offlinePayConfirmDialog = new ToastDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }

        offlinePayConfirmDialog.setTvContent("    尊贵的用户您好，你的线下支付已申请，请您与我司工作人员沟通，汇款完成后，请前往我的订单处，完成支付确认。");
        offlinePayConfirmDialog.show();
    }

    /**
     * On success the listener returns RESULT_OK with the refresh flag and closes the screen; on
     * failure it only hides the dialog, so the user stays on the order.
     */
    private void showPayStateDialog(boolean isPaySuccess) {
        this.isPaySuccess = isPaySuccess;
        if (payStateDialog == null) {
            payStateDialog =  new ToastDialog(this, false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (MyOrderDetailActivity.this.isPaySuccess) {
                        setResultToOrderList(true);
                    } else {
                        payStateDialog.hide();
                    }
                }
            });
        }

        if (isPaySuccess) {
            payStateDialog.setTvContent("支付成功！");
        } else {
            payStateDialog.setTvContent("未完成支付！");
        }

        payStateDialog.show();
    }

    /**
     * Each request shows the loading dialog, and either requestError or requestComplete closes it.
     */
    @Override
    public void requestStart(Integer requestCode) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestCode, Throwable e) {
        closeLoadingDialog();
        // The base class may consume known errors; anything else gets a generic toast.
        if (isHandleThrowable(e)) {
            return;
        }

        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer requestCode) {
        closeLoadingDialog();
    }

    /**
     * Only status 1 fills the page; otherwise order stays null and the views keep their layout
     * defaults.
     */
    @Override
    public void responseSuccess(int requestCode, CardOrderDetailWo cardOrderDetailWo) {
        if (cardOrderDetailWo.getStatus() != 1) {
            toastMsg("获取数据失败");
            return;
        }

        initDetailView(cardOrderDetailWo);
    }

    /**
     * Each section becomes visible only when its data is present, and only the first attached card
     * and the first coupon are shown. The rich price text is the price in black, a line break,
     * then the same price in red.
     */
    private void initDetailView(CardOrderDetailWo cardOrderDetailWo) {
        userCard = cardOrderDetailWo.getUserCard();

        if (userCard != null) {
            llUserCard.setVisibility(View.VISIBLE);
            tvUserCardNameAboveImage.setText(userCard.getName());
            tvUserCardName.setText("国方卡-" + userCard.getName());
            tvUserCardPriceAboveImage.setText("¥" + userCard.getPrice());
            tvUserCardPrice.setText(HtmlUtil.fromHtml("<font color=\"#000000\">¥" + userCard.getPrice() + "元<br /></font>" +
                    "<font color=\"#FF0006\">¥" + userCard.getPrice() + "</font>元"));
        }

        List<CardOrderDetailWo.AttachedCardBean> attachedCardBeans = cardOrderDetailWo.getAttachedCard();
        if (attachedCardBeans != null && attachedCardBeans.size() > 0) {
            CardOrderDetailWo.AttachedCardBean attachedCard = attachedCardBeans.get(0);
            llAttachedCard.setVisibility(View.VISIBLE);
            tvAttachedCardNameAboveImage.setText(attachedCard.getName());
            tvAttachedCardName.setText("国方卡-" + attachedCard.getName());
            tvAttachedCardPriceAboveImage.setText("¥" + attachedCard.getPrice());
            tvAttachedCardPrice.setText(HtmlUtil.fromHtml("<font color=\"#000000\">¥" + attachedCard.getPrice() + "元<br /></font>" +
                    "<font color=\"#FF0006\">¥" + attachedCard.getPrice() + "</font>元"));
        }

        List<CardOrderDetailWo.CouponCardBean> couponCardBeans = cardOrderDetailWo.getCouponCard();
        if (couponCardBeans != null && couponCardBeans.size() > 0) {
            CardOrderDetailWo.CouponCardBean couponCard = couponCardBeans.get(0);
            llCouponCard.setVisibility(View.VISIBLE);
            tvCouponCardNameAboveImage.setText(couponCard.getName());
            tvCouponCardRate.setText("折让" + couponCard.getDiscountRate() + "%");
        }

        order = cardOrderDetailWo.getOrder();

        tvAllSumPrice.setText("¥" + cardOrderDetailWo.getSumPrice() + "元");
        if (order != null) {
            // The discount is the list total minus the amount actually charged, for example 100
            // minus 80 shows 20 as the discount.
            tvMinusSumPrice.setText("-¥" + (cardOrderDetailWo.getSumPrice() - order.getSumPrice()) + "元");
            tvActualSumPrice.setText("实付款：¥" + order.getSumPrice() + "元");
            tvOrderCode.setText("" + order.getOrderCode());
            tvOrderTime.setText("" + order.getOrderTime());
            int payWay = order.getPayWay();
            if (payWay == 1) {
                tvPayWay.setText("支付方式：线下支付");
                // If the offline remittance is already reported, the button is greyed out and made
                // unclickable so it cannot be reported twice.
                if (order.isOfflinePayStatus()) {
                    btnSubmit.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
                    btnSubmit.setClickable(false);
                    btnSubmit.setText("用户已付款，请通知我司工作人员跟进订单");
                } else {
                    btnSubmit.setText("汇款确认");

                }
            } else if (payWay == 3) {
                tvPayWay.setText("支付方式：");
                Drawable drawable= ContextCompat.getDrawable(this, R.drawable.ic_alipa_pressed);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size before it is attached.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tvPayWay.setCompoundDrawables(null, null, drawable, null);
                btnSubmit.setText("支付");
            } else if (payWay == 5) {
                tvPayWay.setText("支付方式：");
                Drawable drawable= ContextCompat.getDrawable(this, R.drawable.ic_wechat_pay);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tvPayWay.setCompoundDrawables(null, null, drawable, null);
                btnSubmit.setText("支付");
            }

            // A paid order hides the submit button. An unpaid one opened from the order list calls
            // the no-argument showToolbarMenuRight, except for an offline order whose remittance
            // is already reported.
            if (order.isPayStatus()) {
                btnSubmit.setVisibility(View.GONE);
            } else {
                btnSubmit.setVisibility(View.VISIBLE);
                if (fromActivityStatus == 2) {
                    if (payWay == 1) {
                        if (!order.isOfflinePayStatus()) {
                            showToolbarMenuRight();
                        }
                    } else {
                        showToolbarMenuRight();
                    }
                }
            }
        }

        // The offline-payment instructions appear only when the server sends non-empty text.
        if (!TextUtils.isEmpty(cardOrderDetailWo.getOfflinePay())) {
            tvOfflinePay.setVisibility(View.VISIBLE);
            tvOfflinePay.setText(cardOrderDetailWo.getOfflinePay());
        }
    }

    /**
     * Dispatches on the request code. A successful delete or pay-status update closes the screen
     * with the refresh flag. A successful offline report greys out the button and sets the result,
     * but keeps the screen open.
     */
    @Override
    public void responseSuccess(int requestCode, StatusWo statusWo) {
        if (requestCode == REQUEST_ACTION_POST_DELETE_ORDER) {
            if (statusWo.getStatus() != 1) {
                toastMsg("删除失败：" + statusWo.getErr());
                return;
            }

            setResultToOrderList(true);
        } else if (requestCode == REQUEST_ACTION_POST_UPDATE_OFFLINE_PAY_STATUS) {
            if (statusWo.getStatus() != 1) {
                toastMsg("提交失败");
                return;
            }

            btnSubmit.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
            btnSubmit.setClickable(false);
            btnSubmit.setText("用户已付款，请通知我司工作人员跟进订单");
            setResultToOrderList(false);
        } else if (requestCode == REQUEST_ACTION_POST_UPDATE_ORDER_PAY_STATUS) {
            if (statusWo.getStatus() != 1) {
                toastMsg("改变支付状态失败");
                return;
            }

            toastMsg("已成功购买" + (userCard != null ? userCard.getName() : "") + "，可到【用卡管理】开启此卡。");
            setResultToOrderList(true);
        }
    }

    /**
     * Reuses the launching intent as the result data, so the caller gets its own extras back plus
     * the refresh flag with RESULT_OK.
     */
    private void setResultToOrderList(boolean isNeedClose) {
        Intent intent = getIntent();
        intent.putExtra(INTENT_KEY_IS_NEED_REFLASH, true);
        setResult(RESULT_OK, intent);

        if (isNeedClose) {
            finish();
        }
    }

    /**
     * Status 1 is required before Alipay is started with alipayParams and the server-provided
     * signature; a successful Alipay result makes the app ask the server to mark the order paid.
     */
    @Override
    public void responseSuccess(int requestCode, PaySignWo paySignWo) {
        if (paySignWo.getStatus() != 1) {
            toastMsg("获取加密数据失败");
            return;
        }
        AliPayTools.aliPay(this, alipayParams, paySignWo.getSign(), new onRequestListener() {
            @Override
            public void onSuccess(final String tag) {
                LogUtils.d("支付宝支付结果：" + tag);
                toastMsg("成功支付,开始改变支付状态。");
                presenter.postUpdateOrderPayStatus(REQUEST_ACTION_POST_UPDATE_ORDER_PAY_STATUS, orderId);
            }

            @Override
            public void onError(final String error) {
                toastMsg("支付失败");
            }
        });
    }

    /**
     * Opens the server-supplied payment URL in whatever app handles ACTION_VIEW for it.
     */
    @Override
    public void responseSuccess(int requestCode, PayAddress payAddress) {
        Uri uri = Uri.parse(payAddress.getPayurl());
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * The server's paid flag decides between the success and unfinished variants of the
     * payment-state dialog.
     */
    @Override
    public void responseSuccess(int requestCode, PayStateWo payStateWo) {
        showPayStateDialog(payStateWo.isIspay());
    }

    /**
     * The flag is cleared before the query so that later resumes, such as after a dialog or a
     * screen rotation, do not query again; the query reuses the Alipay sign request code.
     */
    @Override
    protected void onResume() {
        LogUtils.d("dbg onresume");
        super.onResume();
        if (isPaying) {
            isPaying = false;
            presenter.postInPayState(REQUEST_ACTION_POST_ALIPAY_SIGN, orderId);
        }
    }

    /**
     * The layout that supplies every view bound above.
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_order_detail;
    }
}
