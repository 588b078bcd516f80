/*
 * Robolectric tests that drive the card screens reached from the My tab: activating a card and
 * changing its rule, buying cards alone or for a group, and earning and spending points. The
 * static helpers are shared by the tests: tap and open click a view and drain the looper, then
 * next takes the activity the app asked to start and builds it from that same intent, so each
 * screen gets the extras the app really sent. shown flattens the visible texts of a view tree into
 * newline-joined lines, which the tests search with contains; said does the same for the latest
 * dialog. failNextRequest swaps the RxJava assembly hook for one request, and requestsAgain clears
 * the hook after each test.
 */
package com.evtevio.guofang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevio.guofang.view.home.HomeActivity;
import com.evtevio.guofang.view.my.MyCardManagerActivity;
import com.evtevio.guofang.view.my.MyCardManagerUpdateRuleActivity;
import com.evtevio.guofang.view.my.MyGroupUserInfoActivity;
import com.evtevio.guofang.view.my.MyIntegralActivity;
import com.evtevio.guofang.view.my.MyOrderDetailsActivity;
import com.evtevio.guofang.view.my.MyRechargeActivity;
import com.evtevio.guofang.view.my.MyRechargeAddressActivity;
import com.evtevio.guofang.view.my.MyRechargeSelectActivity;
import com.evtevio.guofang.view.my.MyRegisterInfoActivity;
import com.evtevio.guofang.view.my.MySalesAgreement2;
import com.evtevio.guofang.view.my.MyScoreRechargeActivity;
import com.evtevio.guofang.view.my.MyVideoActivity;
import com.evtevio.guofang.viewcommon.dialog.RegisterBeforPayDialog;
import com.evtevio.guofang.viewcommon.dialog.ValidMethodDialog;
import com.vondear.rxtools.view.dialog.RxDialogWheelYearMonthDay;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import java.net.SocketException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Cards: managing them, buying one, points and the group purchase, each from the My tab after login. */
@Config(qualifiers = "h2000dp")
public class CardsTest extends AppTest {

    /** Logs in and shows the My tab. */
    static HomeActivity myTab(String mobile) {
        // Callers look for My rows on the returned screen, so the tab tap must come before any
        // open on them.
        HomeActivity home = logIn(mobile);
        tap(home, R.id.rb_home_my);
        return home;
    }

    /** Clicks the view and starts the screen it opened, which must be of the given type. */
    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        // Tapping first lets the app call startActivity; next then reads that intent, so calling
        // next without a tap that starts a screen fails on a null intent.
        tap(from, id);
        return next(from, type);
    }

    /**
     * Consumes the next started intent from the shadow queue and checks its target by class name.
     * It then starts that class with the same intent, so extras reach the new screen. idle runs
     * the work the screen posted while starting, so the caller reads it settled.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = start(type, intent);
        idle();
        return screen;
    }

    /** The texts a view shows, one a line. */
    static String shown(View v) {
        StringBuilder out = new StringBuilder();
        texts(v, out);
        return out.toString();
    }

    /**
     * Starts at the decor view, so every visible TextView in the window is included, not only the
     * content layout.
     */
    static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    /** The texts the dialog on top shows. */
    static String said() {
        // Goes through dialog(), so a test asserting on said() also asserts that a dialog is
        // showing.
        return shown(dialog().getWindow().getDecorView());
    }

    /**
     * Depth-first walk in child order. A view that is not VISIBLE hides its whole subtree, so text
     * inside a GONE layout never appears. Empty texts add no line. EditTexts are TextViews, so
     * typed input counts too. Each text ends with a newline, which lets tests match whole lines:
     * visible TextViews showing A and B under one layout give "A\nB\n".
     */
    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Only the most recently created dialog is checked, and it must still be showing. A test must
     * therefore read a dialog before another one replaces it.
     */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    /** Clicks as a user does; ButterKnife takes the next click only after the looper ran. */
    static void tap(Activity a, int id) {
        // performClick runs the listener synchronously, and idle then runs whatever it posted to
        // the main looper, such as toasts and started screens.
        view(a, id).performClick();
        idle();
    }

    static String toast() {
        // Holds the latest toast's text. An earlier toast keeps its text here until another one
        // appears, so two steps showing the same message can't be told apart.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The TextView under root that shows exactly this text. */
    static View withText(View root, String text) {
        // Matches the whole text exactly and returns the first hit in depth-first order. Unlike
        // texts, it also looks at hidden views. It returns null when nothing matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tapText(Activity a, String text) {
        withText(a.getWindow().getDecorView(), text).performClick();
        idle();
    }

    /** Ticks the card of that name in a card grid. */
    static void pick(Activity a, String card) {
        ((View) withText(a.getWindow().getDecorView(), "面谷卡\n(" + card + ")").getParent()).findViewById(R.id.iv_card).performClick();
        // A grid item's label is 面谷卡, a newline, then the card name in brackets; pick(a, "A类季卡")
        // looks for "面谷卡\n(A类季卡)". The label's parent holds the iv_card image, which takes the
        // click, and idle lets the selection take effect.
        idle();
    }

    /** The next request fails as with no network. */
    static void failNextRequest() {
        // The flag lets exactly one assembled Observable be replaced. The first getAndSet(false)
        // returns true and yields the SocketException error; every later call returns false and
        // passes the original through.
        AtomicBoolean armed = new AtomicBoolean(true);
        // The hook stays installed after it has fired, passing observables unchanged until
        // requestsAgain clears it.
        RxJavaPlugins.setOnObservableAssembly(o -> armed.getAndSet(false) ? Observable.error(new SocketException("offline")) : o);
    }

    @After
    public void requestsAgain() {
        // The assembly hook is global to RxJava. Clearing it after each test keeps an armed but
        // unfired failNextRequest from failing a request in a later test.
        RxJavaPlugins.setOnObservableAssembly(null);
    }

    @Test
    public void activatesACardWithItsRuleAndDateThenChangesTheActiveCardsRule() {
        MyCardManagerActivity cards = open(myTab("13800000012"), R.id.ll_my_card_management, MyCardManagerActivity.class);
        assertEquals("GF10000013", text(cards, R.id.tv_un_active_card_num));
        // Unless another date is picked, the card begins when the active card GF10000012 ends.
        String begin = text(cards, R.id.tv_begin_date).substring(0, 10);
        String activated = shown(view(cards, R.id.rv_list));
        assertTrue(begin, activated.contains("GF10000012\n") && activated.contains(begin));

        // The wheel dialog's setters choose the date directly. The begin-date label shows month
        // and day unpadded (2030-6-15), while the activated card's row later shows 2030-06-15.
        tap(cards, R.id.ll_select_begin_date);
        RxDialogWheelYearMonthDay wheel = (RxDialogWheelYearMonthDay) dialog();
        wheel.getYear().setValue(2030);
        wheel.getMonth().setValue(6);
        wheel.getDay().setValue(15);
        wheel.getTv_sure().performClick();
        assertEquals("2030-6-15", text(cards, R.id.tv_begin_date));

        // Password rule: cancelling its dialog leaves no rule, which activation refuses.
        tap(cards, R.id.rb_valid_password);
        click(dialog(), R.id.tv_cancel);
        tap(cards, R.id.btn_active);
        assertEquals("请选择扣费规则", toast());
        tap(cards, R.id.rb_valid_password);
        ValidMethodDialog password = (ValidMethodDialog) dialog();
        ((EditText) password.findViewById(R.id.et_password)).setText("654321");
        click(password, R.id.tv_sure);
        // With the password rule set, activation succeeds and the waiting card leaves the
        // unactivated slot.
        tap(cards, R.id.btn_active);
        assertEquals("成功启用", toast());
        assertEquals("当前没有未启用卡", text(cards, R.id.tv_un_active_card_num));
        assertTrue(shown(cards), shown(cards).contains("GF10000013\n2030-06-15\n"));

        // The rule changes for the activated card that ends last.
        MyCardManagerUpdateRuleActivity rule = open(cards, R.id.btn_update_rule, MyCardManagerUpdateRuleActivity.class);
        assertEquals("GF10000013", text(rule, R.id.tv_card_num));
        tap(rule, R.id.rb_valid_code);
        tap(rule, R.id.btn_submit);
        assertEquals("请输入验证码", toast());
        // The code typed is the one the test backend sent to this account's mobile, so the submit
        // carries a code the backend issued.
        tap(rule, R.id.tv_get_valid_code);
        assertEquals("发送验证码成功", toast());
        type(rule, R.id.et_valid_code, server.lastCode("13800000012"));
        tap(rule, R.id.btn_submit);
        assertEquals("修改规则成功", toast());
    }

    @Test
    public void ruleChangeWithoutAnActivatedCardSaysThereIsNone() {
        MyCardManagerActivity cards = open(myTab("13800000016"), R.id.ll_my_card_management, MyCardManagerActivity.class);
        tap(cards, R.id.btn_update_rule);
        assertEquals("当前没有已启用的卡", toast());
        // The tap only toasts; no screen is started.
        assertEquals(null, shadowOf(cards).getNextStartedActivity());
    }

    @Test
    public void buysACardFromItsSectionsWithAttachedCardCouponAddressAndAgreement() {
        MyRechargeSelectActivity select = open(myTab("13800000014"), R.id.ll_my_recharge, MyRechargeSelectActivity.class);
        MyRechargeActivity buy = open(select, R.id.btn_buy_card, MyRechargeActivity.class);
        String cards = shown(buy);
        // A card's section header, its 面谷卡 label with the name in brackets, and its price are read
        // as consecutive lines. The order of texts in the grid is therefore part of what is
        // checked.
        assertTrue(cards, cards.contains("A类期卡（含基本商标查询功能，高级识别查询功能）\n面谷卡\n(A类月卡)\n¥99.0元"));
        assertTrue(cards, cards.contains("B类期卡（含基本商标查询功能）") && cards.contains("次卡：\n面谷卡\n(10次卡)\n¥50.0元"));
        // Submitting before any card is picked only toasts.
        tap(buy, R.id.btn_submit);
        assertEquals("请选择要购买的卡", toast());

        // With A类季卡 picked, 获取附属卡 adds an attached device card at 60.0, and 申请优惠 shows a 95%
        // discount on it.
        pick(buy, "A类季卡");
        tapText(buy, "获取附属卡");
        assertTrue(shown(buy), shown(buy).contains("面谷卡\n(附属设备卡(季))\n¥60.0元"));
        tapText(buy, "申请优惠");
        assertTrue(shown(buy), shown(buy).contains("附属设备卡(季)\n折扣95%"));

        // The agreement screen closes itself on confirm. The buy screen was never finished, so
        // later opens still start from it.
        MySalesAgreement2 agreement = open(buy, R.id.tv_read_clause, MySalesAgreement2.class);
        tap(agreement, R.id.btn_confirm);
        assertTrue(agreement.isFinishing());
        MyRechargeAddressActivity address = open(buy, R.id.tv_set_address, MyRechargeAddressActivity.class);
        type(address, R.id.et_company, "某公司");
        type(address, R.id.et_name, "周八");
        type(address, R.id.et_mobile, "13800000014");
        tap(address, R.id.btn_submit);
        assertTrue(address.isFinishing());
        // The address comes back as one extra joining company, name and mobile with hyphens:
        // 某公司-周八-13800000014.
        assertEquals("某公司-周八-13800000014", shadowOf(address).getResultIntent().getStringExtra("INTENT_KEY_ADDRESS_ALL"));

        tap(buy, R.id.btn_submit);
        // This submit goes to the order details screen, unlike the earlier one that only toasted,
        // because a card is now picked.
        MyOrderDetailsActivity order = next(buy, MyOrderDetailsActivity.class);
        String form = shown(order);
        // The order form lists the contact, then the card kind, name, period and price as
        // consecutive lines.
        assertTrue(form, form.contains("周八\n13800000014\n期卡\nA类季卡\n3个月\n268.0元"));
    }

    @Test
    public void anIncompleteProfileIsCompletedBeforeBuying() {
        MyRechargeActivity buy = open(open(myTab("13800000015"), R.id.ll_my_recharge, MyRechargeSelectActivity.class),
                R.id.btn_buy_card, MyRechargeActivity.class);
        pick(buy, "10次卡");
        // For this account, submit shows RegisterBeforPayDialog instead of an order; its confirm
        // button starts the profile screen.
        tap(buy, R.id.btn_submit);
        Dialog complete = dialog();
        assertTrue(complete instanceof RegisterBeforPayDialog);
        click(complete, R.id.tv_sure);
        assertEquals(MyRegisterInfoActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void groupPurchaseChecksItsNameAndPhonesThenBuysCards() {
        MyGroupUserInfoActivity group = open(open(myTab("13800000001"), R.id.ll_my_recharge, MyRechargeSelectActivity.class),
                R.id.btn_buy_cards, MyGroupUserInfoActivity.class);
        // Checks run in order: the group name first, then the phone in each row. Each message
        // comes in a dialog and names the first failing row, counting from 1.
        tap(group, R.id.btn_commit);
        assertTrue(said().contains("请填写团体用户名称"));
        type(group, R.id.et_group_user_name, "测试团体");
        tap(group, R.id.btn_commit);
        assertTrue(said().contains("请填写表格中第1行的手机号码。"));

        ViewGroup rows = view(group, R.id.rv_list);
        // The list starts with five rows.
        assertEquals(5, rows.getChildCount());
        for (int i = 0; i < 5; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.et_user_phone)).setText(i == 2 ? "12345" : "1390000000" + i);
        }
        // Adding a row first validates the rows already there. Index 2 holds 12345, which is
        // reported as row 3, and no row is added until it is corrected.
        tap(group, R.id.iv_add);
        assertTrue(said().contains("表格中第3行的手机号码不规范，请更正。"));
        ((EditText) rows.getChildAt(2).findViewById(R.id.et_user_phone)).setText("13900000002");
        tap(group, R.id.iv_add);
        assertEquals(6, rows.getChildCount());
        // Reduce removes one row again, back to five.
        tap(group, R.id.iv_reduce);
        assertEquals(5, rows.getChildCount());

        // With a name and five valid phones, commit goes straight to the buy screen with the card
        // grid.
        tap(group, R.id.btn_commit);
        MyRechargeActivity buy = next(group, MyRechargeActivity.class);
        assertTrue(shown(buy).contains("面谷卡\n(A类月卡)"));
    }

    @Test
    public void signsInOnceADayEvenAfterAFailedRequest() {
        HomeActivity home = myTab("13800000013");
        // The score is read from a freshly opened mall before signing in. The later check is
        // relative to it, so it holds whatever points the account starts with.
        int score = Integer.parseInt(text(open(home, R.id.ll_my_score_recharge, MyScoreRechargeActivity.class), R.id.tv_score));
        MyIntegralActivity points = open(home, R.id.ll_my_integral, MyIntegralActivity.class);
        assertEquals("已连续签到第0天", text(points, R.id.tv_sign_in_day));

        // The first sign-in request fails with a network error dialog and counts no day. The
        // second tap is therefore still the first sign-in of the day.
        failNextRequest();
        tap(points, R.id.btn_sign_in);
        assertTrue(said().contains("网络连接异常"));
        tap(points, R.id.btn_sign_in);
        assertEquals("已成功签到", toast());
        assertEquals("已连续签到第1天", text(points, R.id.tv_sign_in_day));
        // A third tap the same day is refused, and the score has risen by 5 only once.
        tap(points, R.id.btn_sign_in);
        assertEquals("今天已签到，请明天继续", toast());
        assertEquals(String.valueOf(score + 5), text(open(home, R.id.ll_my_score_recharge, MyScoreRechargeActivity.class), R.id.tv_score));

        tap(points, R.id.btn_watch);
        // The watch button starts the video screen.
        assertEquals(MyVideoActivity.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exchangesPointsForACardWhileEnoughPointsAndFewCards() {
        HomeActivity home = myTab("13800000013");
        MyScoreRechargeActivity mall = open(home, R.id.ll_my_score_recharge, MyScoreRechargeActivity.class);
        int score = Integer.parseInt(text(mall, R.id.tv_score));
        // The exchange costs 300 points, so the account must start with at least that many.
        assertTrue(score >= 300);
        String cards = shown(mall);
        assertTrue(cards, cards.contains("当前积分已达到兑换购面谷卡的起点") && cards.contains("面谷卡\n(A类月卡)\n300积分"));
        // 5次卡 is not offered in this mall grid.
        assertTrue(cards, !cards.contains("5次卡"));
        tap(mall, R.id.btn_submit);
        assertEquals("请选择要购买的卡", toast());

        pick(mall, "A类月卡");
        // The first exchange succeeds, and the shown score drops by 300 at once, without reopening
        // the screen.
        tap(mall, R.id.btn_submit);
        assertTrue(said().contains("购卡成功！"));
        assertEquals(String.valueOf(score - 300), text(mall, R.id.tv_score));
        // A second exchange is refused with the card-count message.
        tap(mall, R.id.btn_submit);
        assertTrue(said().contains("帐户目前有效国方卡数量已超1张，暂时未能兑换。"));

        // A newly opened mall shows the lowered score and the not-reached message.
        MyScoreRechargeActivity again = open(home, R.id.ll_my_score_recharge, MyScoreRechargeActivity.class);
        assertEquals(String.valueOf(score - 300), text(again, R.id.tv_score));
        assertTrue(shown(again).contains("当前积分未到达兑换购面谷卡的起点，继续努力哦！"));
    }
}
