/*
 * Drives the order screens under Robolectric against the test server, tapping and typing as a user
 * would and checking toasts, dialog text, started intents and view text. Each test works under the
 * account of the phone number given to myTab or logIn, and the assertions depend on that account's
 * cards and orders. orderForm is the shared route to a new order: it goes from the My tab through
 * the card selection and purchase screens to the order form. Server switches (markOrderPaid,
 * setNow, networkDown) change what the next request returns, so each test sets them back before
 * the steps that need the normal answer. Most taps that load data are followed by idle() so the
 * reply reaches the screen before anything is asserted.
 */
package com.evtevio.guofang;

import static com.evtevio.guofang.CardsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtevio.guofang.view.home.HomeActivity;
import com.evtevio.guofang.view.my.MyDealProcessActivity;
import com.evtevio.guofang.view.my.MyOrderActivity;
import com.evtevio.guofang.view.my.MyOrderDetailActivity;
import com.evtevio.guofang.view.my.MyOrderDetailsActivity;
import com.evtevio.guofang.view.my.MyRechargeActivity;
import com.evtevio.guofang.view.my.MyRechargeSelectActivity;
import com.evtevio.guofang.view.my.MyRemittanceInformationActivity;
import com.evtevio.guofang.view.my.MyUseCouponActivity;
import com.evtevio.guofang.viewcommon.dialog.BankAccountDialog;
import com.evtevio.guofang.viewcommon.dialog.TaskPayDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtools.view.dialog.RxDialogWheelYearMonthDay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/** Orders: placing and paying them (none pays by itself), the remittance form, the order list and the task list. */
@Config(qualifiers = "h2000dp")
public class OrdersTest extends AppTest {

    /** From the My tab to the order form for that card. */
    private static MyOrderDetailsActivity orderForm(HomeActivity home, String card) {
        // The inner open reaches the card selection screen from the My tab, and the outer one
        // opens the purchase screen from its buy button.
        MyRechargeActivity buy = open(open(home, R.id.ll_my_recharge, MyRechargeSelectActivity.class), R.id.btn_buy_card,
                MyRechargeActivity.class);
        // The card is picked by its shown name. Submitting starts the order form, which next
        // returns as the activity started by that tap.
        pick(buy, card);
        tap(buy, R.id.btn_submit);
        return next(buy, MyOrderDetailsActivity.class);
    }

    @Test
    public void placesAnOrderWithInvoiceWhoseWechatPayLeavesItUnpaidThenDeletesIt() {
        // With the invoice option checked but every invoice field empty, the first complaint is
        // about the buyer name, so that field is checked before the others.
        MyOrderDetailsActivity order = orderForm(myTab("13800000014"), "A类月卡");
        tap(order, R.id.rb_need_invoice);
        tap(order, R.id.btn_commit);
        assertEquals("请输入购买方名称", toast());
        type(order, R.id.et_buyers_name, "某公司");
        type(order, R.id.et_taxpayer_number, "1234567890");
        type(order, R.id.et_address, "成都市测试路14号");
        type(order, R.id.et_phone, "028-12345678");
        type(order, R.id.et_bank, "中国银行");
        type(order, R.id.et_bank_account_number, "6216600000000001");
        tap(order, R.id.btn_commit);
        // "1234567890" has 10 digits, which is not one of the allowed lengths 15, 17, 18 or 20, so
        // the commit is refused. The 15-digit value typed next passes.
        assertEquals("纳税人识别号长度为15位，17位，18位，或20位", toast());
        type(order, R.id.et_taxpayer_number, "123456789012345");

        // Committing a coupon code finishes the coupon screen and returns control to the order
        // form.
        MyUseCouponActivity coupon = open(order, R.id.tv_use_coupon, MyUseCouponActivity.class);
        type(coupon, R.id.et_coupon_num, "HD2024");
        tap(coupon, R.id.btn_commit);
        assertTrue(coupon.isFinishing());
        tap(order, R.id.tv_bank_account);
        Dialog bank = dialog();
        assertTrue(bank instanceof BankAccountDialog);
        click(bank, R.id.btn_commit);
        assertFalse(bank.isShowing());

        // This commit creates the order. It gets a code starting with GF, keeps the typed buyer
        // name, and relabels the button so that the next tap pays.
        tap(order, R.id.btn_commit);
        assertTrue(text(order, R.id.tv_order_code).startsWith("GF"));
        assertEquals("某公司", text(order, R.id.et_buyers_name));
        assertEquals("订单确认并支付", text(order, R.id.btn_commit));
        // No other pay way was chosen, so the WeChat path runs. It only reports that WeChat is
        // missing, which leaves the order unpaid and so deletable.
        tap(order, R.id.btn_commit);
        assertEquals("未安装微信", toast());

        // Only an unpaid order can be deleted.
        tap(order, R.id.btn_cancel);
        // Cancelling asks for confirmation first. Confirming deletes the order on the server and
        // closes the form.
        assertTrue(said().contains("确定要删除订单吗？"));
        click(dialog(), R.id.tv_sure);
        assertEquals("已删除订单", toast());
        assertTrue(order.isFinishing());
    }

    @Test
    public void paysOfflineByTheRemittanceFormWithItsDateAndVoucher() throws Exception {
        // A times card ("10次卡") shows its type as "次卡" on the form.
        MyOrderDetailsActivity order = orderForm(myTab("13800000014"), "10次卡");
        assertEquals("次卡", text(order, R.id.tv_card_type));
        tap(order, R.id.rb_bank_transfer);
        // With bank transfer chosen, the first commit creates the order awaiting offline payment.
        // The second commit marks it as needing remittance details, and the third starts the
        // remittance form.
        tap(order, R.id.btn_commit);
        assertEquals("确认订单待线下支付", text(order, R.id.btn_commit));
        tap(order, R.id.btn_commit);
        assertEquals("请填写补录信息", text(order, R.id.tv_check_status));
        tap(order, R.id.btn_commit);
        // The form intent is kept so that its result can later be handed back against this same
        // request.
        Intent form = shadowOf(order).getNextStartedActivity();
        MyRemittanceInformationActivity remit = start(MyRemittanceInformationActivity.class, form);
        idle();
        // The form carries the order's code and its price, "50.0" for this card.
        assertEquals(text(order, R.id.tv_order_code), text(remit, R.id.tv_order_code));
        assertEquals("50.0", text(remit, R.id.tv_order_price));

        // An empty form is refused on the remitter field first.
        tap(remit, R.id.btn_commit);
        assertEquals("请填写汇款人", toast());
        type(remit, R.id.et_remitter, "周八");
        type(remit, R.id.et_remitting_bank, "建设银行");
        type(remit, R.id.et_remittance_amount, "50");
        type(remit, R.id.et_payee, "商标检索服务中心");
        type(remit, R.id.et_receiving_bank, "中国银行北京分行");
        type(remit, R.id.et_receiving_account, "6216600000000000000");
        // The wheel's year is left as it opened, so only the month and day suffix is checked; the
        // date is shown without zero padding, as "-3-8".
        tap(remit, R.id.ll_date);
        RxDialogWheelYearMonthDay wheel = (RxDialogWheelYearMonthDay) dialog();
        wheel.getMonth().setValue(3);
        wheel.getDay().setValue(8);
        wheel.getTv_sure().performClick();
        assertTrue(text(remit, R.id.tv_payment_date).endsWith("-3-8"));
        // Once every field and the date are set, the commit uploads the details.
        tap(remit, R.id.btn_commit);
        assertEquals("补录信息上传完毕", toast());

        // Backing out of the gallery keeps the form; a picked picture is uploaded.
        tap(remit, R.id.btn_upload);
        // A cancelled gallery result carries no data, and the form must stay open.
        shadowOf(remit).receiveResult(shadowOf(remit).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(remit.isFinishing());
        // A real 16×16 PNG is written to a temporary file so the upload has a readable image. The
        // LocalMedia's compressed path points at it.
        File picture = File.createTempFile("voucher", ".png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", picture);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        Thread.sleep(800); // the gallery ignores a second open within 800 ms
        tap(remit, R.id.btn_upload);
        // putIntentResult packs the media list into the result intent in the form the gallery
        // library returns.
        shadowOf(remit).receiveResult(shadowOf(remit).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        idle();
        assertEquals("底单上传完毕", toast());

        // Backing out sets the form's result. Delivering it to the order against the original form
        // intent moves the order to awaiting review.
        remit.onBackPressed();
        shadowOf(order).receiveResult(form, Activity.RESULT_OK, shadowOf(remit).getResultIntent());
        idle();
        assertEquals("请等待审核通过", text(order, R.id.tv_check_status));
    }

    @Test
    public void listsOrdersByDateAndPayStateAndPaysByAllInPayOnlyWhenMarked() {
        // This account places an Alipay order. Its code is saved before the second commit starts
        // the payment screen.
        HomeActivity home = myTab("13800000016");
        MyOrderDetailsActivity order = orderForm(home, "A类年卡");
        tap(order, R.id.rb_pay_way_alipay);
        tap(order, R.id.btn_commit);
        String code = text(order, R.id.tv_order_code);
        tap(order, R.id.btn_commit);
        // The screen is built with a controller rather than started directly, so the test can
        // pause and resume it later, as a return from the browser would.
        ActivityController<MyOrderDetailActivity> payScreen =
                Robolectric.buildActivity(MyOrderDetailActivity.class, shadowOf(order).getNextStartedActivity()).setup();
        idle();
        MyOrderDetailActivity detail = payScreen.get();
        assertEquals(code, text(detail, R.id.tv_order_code));
        // Submitting and confirming opens the server's AllInPay page in a browser through an
        // ACTION_VIEW intent.
        tap(detail, R.id.btn_submit);
        click(dialog(), R.id.tv_sure);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertTrue(pay.getDataString(), pay.getDataString().startsWith(server.baseUrl() + "AllInPay/pay.ashx"));
        // On resume the screen checks the payment. Nothing has marked the order paid, so it
        // reports that payment was not completed.
        payScreen.pause().resume();
        idle();
        assertTrue(said().contains("未完成支付！"));

        MyOrderActivity orders = open(home, R.id.ll_my_order, MyOrderActivity.class);
        // The list's default range ends on the server's today and begins 92 days earlier.
        LocalDate today = LocalDate.parse(text(orders, R.id.tv_end_date));
        assertEquals(today.minusDays(92).toString(), text(orders, R.id.tv_begin_date));
        ViewGroup rows = view(orders, R.id.rv_list);
        // Each row's text begins with the order code and then its pay state, and the newest order
        // comes first.
        assertTrue(shown(rows), shown(rows).startsWith(code + "\n未付款\n"));
        // Tapping the unpaid row starts its details. The order id is read from that intent (-1 if
        // absent) so the server can mark it paid.
        rows.getChildAt(0).performClick();
        idle();
        Intent unpaid = shadowOf(orders).getNextStartedActivity();
        int id = unpaid.getIntExtra(MyOrderDetailsActivity.INTENT_KEY_ORDER_ID, -1);
        // The paid filter leaves out the unpaid order.
        tap(orders, R.id.tv_has_pay);
        assertFalse(shown(rows).contains(code));

        // After the server marks the order paid, tapping the filter again reloads the list, and
        // the order now shows as paid.
        server.markOrderPaid(id);
        tap(orders, R.id.tv_has_pay);
        assertTrue(shown(rows), shown(rows).startsWith(code + "\n已付款\n"));
        rows.getChildAt(0).performClick();
        idle();
        MyOrderDetailsActivity paid = next(orders, MyOrderDetailsActivity.class);
        assertEquals(code, text(paid, R.id.tv_order_code));
        // A paid order's detail screen hides the commit button, so it can neither be paid nor
        // deleted.
        assertEquals(View.GONE, view(paid, R.id.btn_commit).getVisibility());

        // An order that could not be loaded is only closed: no delete is offered for it.
        networkDown = true;
        // With the network down the detail load fails and raises a dialog. Confirming it and
        // backing out simply closes the screen.
        rows.getChildAt(0).performClick();
        idle();
        MyOrderDetailsActivity unloaded = next(orders, MyOrderDetailsActivity.class);
        click(dialog(), R.id.tv_sure);
        unloaded.onBackPressed();
        assertTrue(unloaded.isFinishing());
        // Without the server's date the date fields open nothing.
        tap(open(home, R.id.ll_my_order, MyOrderActivity.class), R.id.ll_begin_date);
        // The network is restored before the date check, which needs the server's date.
        networkDown = false;

        // The end date is set to 1 January of last year. The begin date is today minus 92 days,
        // which always falls after that day, so the search is refused.
        tap(orders, R.id.ll_end_date);
        RxDialogWheelYearMonthDay wheel = (RxDialogWheelYearMonthDay) dialog();
        wheel.getYear().setValue(today.getYear() - 1);
        wheel.getMonth().setValue(1);
        wheel.getDay().setValue(1);
        wheel.getTv_sure().performClick();
        tap(orders, R.id.btn_search);
        assertEquals("开始时间不能大于结束时间", toast());
    }

    @Test
    public void paysAnUnpaidTaskByItsCardsPasswordToOpenItsResults() {
        // Searching and cancelling the dialog that the search raises leaves this account's task in
        // the task list, which shows exactly one row.
        HomeActivity home = logIn("13800000015");
        type(home, R.id.et_Content, "红星");
        tap(home, R.id.btn_submit);
        click(dialog(), R.id.tv_cancel);
        tap(home, R.id.rb_home_my);

        MyDealProcessActivity tasks = open(home, R.id.ll_my_process, MyDealProcessActivity.class);
        ViewGroup rows = view(tasks, R.id.rv_list);
        assertEquals(1, rows.getChildCount());
        assertTrue(shown(rows), shown(rows).contains("查看>"));
        // Loading more adds no rows, because the one task is all there is.
        tasks.onLoadmore((SmartRefreshLayout) view(tasks, R.id.refreshLayout));
        idle();
        assertEquals(1, rows.getChildCount());

        // Once the card has run out, a tap sends the user to buy one instead of asking for the password.
        server.setNow(System.currentTimeMillis() + 400 * DAY);
        // With the server's clock 400 days ahead, tapping the task toasts the expiry message
        // instead of opening the password dialog.
        rows.getChildAt(0).performClick();
        idle();
        assertEquals("当前国方卡已过期，请前往 我的-购国方卡 购卡", toast());
        // The clock is put back before the next tap, which then gets the password dialog.
        server.setNow(0);

        rows.getChildAt(0).performClick();
        idle();
        Dialog password = dialog();
        assertTrue(password instanceof TaskPayDialog);
        // A wrong password fails and closes the dialog, so the row is tapped again for a fresh
        // one. The correct password then opens the result list.
        enter(password, "111111");
        click(password, R.id.tv_sure);
        assertEquals("支付失败", toast());
        rows.getChildAt(0).performClick();
        idle();
        enter(dialog(), "123456");
        click(dialog(), R.id.tv_sure);
        Intent results = shadowOf(tasks).getNextStartedActivity();
        assertTrue(results.getComponent().getClassName().endsWith("ResultListActivity"));
    }

    @Test
    public void noCardIsSoldOnceValidCardsAndUnpaidOrdersReachTwo() {
        // This account already holds one valid card. One more unpaid order brings the total to
        // two, so the second purchase attempt is refused with a message and starts nothing.
        HomeActivity home = myTab("13800000003");
        MyOrderDetailsActivity order = orderForm(home, "10次卡");
        tap(order, R.id.btn_commit);
        assertTrue(text(order, R.id.tv_order_code).startsWith("GF"));
        MyRechargeActivity buy = open(open(home, R.id.ll_my_recharge, MyRechargeSelectActivity.class), R.id.btn_buy_card,
                MyRechargeActivity.class);
        pick(buy, "10次卡");
        tap(buy, R.id.btn_submit);
        assertTrue(said(), said().contains("您目前有效卡数为：1， 未支付订单为：1"));
        assertEquals(null, shadowOf(buy).getNextStartedActivity());
    }

    /**
     * The password goes straight into the dialog's code field, without any key events.
     */
    private static void enter(Dialog d, String text) {
        ((TextView) d.findViewById(R.id.et_code_value)).setText(text);
    }
}
