/*
 * Runs the login screen, opened through launch(), against the test server. It covers each job the
 * screen does: notices at start, the code button's countdown, login with its field checks and
 * device code, unread notices after login, the language switch, and an unreachable network. The
 * server's clock and codes are set through server, and its reachability through networkDown. Tests
 * that swap a clock, scheduler or thread handler put it back in finally. register fills the
 * register screen and passes its result back to the login screen.
 */
package com.evtevio.guofang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevio.guofang.view.Login.LoginActivity;
import com.evtevio.guofang.view.Login.RegisterActivity;
import com.evtevio.guofang.view.home.HomeActivity;
import com.evtevio.guofang.viewcommon.dialog.NotifyDialog;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The login screen's jobs, each from the app's start against the backend stand-in. */
public class LoginTest extends AppTest {

    @Test
    public void systemNoticesWithinTheirTimeShowOneAfterAnotherAsTheDialogIsClosed() throws Exception {
        // Times are parsed in the default time zone and given to the server as epoch milliseconds.
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            server.setNow(at.parse("2030-06-01 12:00:00").getTime());
            launch();
            // At this time two notices are current. Both are shown in one NotifyDialog that swaps
            // to the next notice when closed.
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(notice instanceof NotifyDialog && notice.isShowing());
            assertEquals("系统维护通知", text(notice, R.id.tv_title));
            assertEquals("系统将于6月1日进行维护，维护期间部分功能暂不可用。", text(notice, R.id.tv_content));
            close(notice);
            // The same dialog is still showing after the first close, now with the second notice.
            assertTrue(notice.isShowing());
            assertEquals("服务条款更新", text(notice, R.id.tv_title));
            close(notice);
            assertFalse(notice.isShowing());

            // A notice whose time has not come is passed over, at the head of the list and behind a shown one.
            server.setNow(at.parse("2030-05-15 12:00:00").getTime());
            launch();
            notice = ShadowDialog.getLatestDialog();
            assertTrue(notice.isShowing());
            assertEquals("服务条款更新", text(notice, R.id.tv_title));
            close(notice);
            assertFalse(notice.isShowing());
            // At this earlier time only the upgrade notice applies, so it is the one shown.
            server.setNow(at.parse("2023-03-01 12:00:00").getTime());
            launch();
            notice = ShadowDialog.getLatestDialog();
            assertEquals("系统升级通知", text(notice, R.id.tv_title));
            close(notice);
            assertFalse(notice.isShowing());
        } finally {
            // The server's clock goes back to 0 even if an assertion above failed.
            server.setNow(0);
        }
    }

    @Test
    public void codeButtonCountsDownFromSixtySecondsAndComesBack() {
        TestScheduler clock = new TestScheduler();
        // Work on the RxJava computation scheduler now waits for clock.advanceTimeBy, so the
        // 60-second countdown is stepped rather than waited out.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            LoginActivity login = launch();
            Button code = view(login, R.id.btn_valid_code);
            // 0 (no code for a number that is not registered): the button comes back at once.
            ((EditText) view(login, R.id.et_user_name)).setText("13900050990");
            code.performClick();
            // The button stays unclickable while the request runs. An unregistered number returns
            // 0, so the button comes back after idle and the code row stays hidden.
            assertFalse(code.isClickable());
            idle();
            assertTrue(code.isClickable());
            assertFalse(view(login, R.id.ll_valid_code).isShown());

            register(login, "13900050001");
            code.performClick();
            idle();
            assertTrue(view(login, R.id.ll_valid_code).isShown());
            // The countdown starts at 60s. After 59 s it reads 1s and is still locked. The 60th
            // second restores the label and clickability.
            assertEquals("60s", code.getText().toString());
            clock.advanceTimeBy(59, TimeUnit.SECONDS);
            idle();
            assertEquals("1s", code.getText().toString());
            assertFalse(code.isClickable());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
            assertEquals("获取验证码", code.getText().toString());
            assertTrue(code.isClickable());

            // -1: the backend's minute for that number has not passed yet.
            code.performClick();
            idle();
            assertEquals("请等一分钟后再获取验证码", ShadowToast.getTextOfLatestToast());
            assertTrue(code.isClickable());
        } finally {
            // A null handler puts back RxJava's default computation scheduler.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void logInChecksItsFieldsAsksANewDeviceForTheCodeAndKeepsTheNumber() {
        LoginActivity login = launch();
        EditText number = view(login, R.id.et_user_name), code = view(login, R.id.et_valid_code);
        // An empty number only sets an error on the field; no request follows.
        number.setText("");
        view(login, R.id.btn_login_submit).performClick();
        idle();
        assertEquals("请输入手机号码", number.getError().toString());
        number.setText("13900050991");
        view(login, R.id.btn_login_submit).performClick();
        idle();
        assertEquals("该手机号还未注册", ShadowToast.getTextOfLatestToast());

        // -2: a new device; the dialog's button asks for the code, which then logs in.
        String mobile = "13800000002";
        number.setText(mobile);
        view(login, R.id.btn_login_submit).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ToastDialog && dialog.isShowing());
        assertEquals("登录设备有变，需要验证，短信验证码已发送，请留意！", text(dialog, R.id.tv_content));
        dialog.findViewById(R.id.tv_sure).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(view(login, R.id.ll_valid_code).isShown());
        view(login, R.id.btn_login_submit).performClick();
        idle();
        assertEquals("请输入验证码", code.getError().toString());
        // A "0" before the real code makes it wrong, so the server's mismatch toast is expected.
        code.setText("0" + server.lastCode(mobile));
        view(login, R.id.btn_login_submit).performClick();
        idle();
        assertEquals("验证码不匹配", ShadowToast.getTextOfLatestToast());
        code.setText(server.lastCode(mobile));
        view(login, R.id.btn_login_submit).performClick();
        idle();
        Intent home;
        while ((home = shadowOf(login).getNextStartedActivity()) == null) close(ShadowDialog.getLatestDialog());
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // 1: the next start fills the saved number in, and this device is known now.
        LoginActivity again = launch();
        assertEquals(mobile, ((EditText) view(again, R.id.et_user_name)).getText().toString());
        view(again, R.id.btn_login_submit).performClick();
        idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unseenNoticesShowOneByOneAreMarkedReadAndThenHomeOpens() {
        LoginActivity login = launch();
        // A freshly registered number has not read any notice, so both show before home opens.
        register(login, "13900050002");
        view(login, R.id.btn_login_submit).performClick();
        idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof NotifyDialog && notice.isShowing());
        assertEquals("欢迎使用商标检索服务", text(notice, R.id.tv_title));
        // The home screen is not started while a notice is still open.
        assertNull(shadowOf(login).getNextStartedActivity());
        close(notice);
        assertTrue(notice.isShowing());
        assertEquals("春节期间服务安排", text(notice, R.id.tv_title));
        assertEquals("春节期间查询服务正常开放，人工客服暂停，线下汇款订单将于节后审核。", text(notice, R.id.tv_content));
        assertNull(shadowOf(login).getNextStartedActivity());
        close(notice);
        assertFalse(notice.isShowing());
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Both were marked read: the next login has none and opens the home screen at once.
        LoginActivity again = launch();
        view(again, R.id.btn_login_submit).performClick();
        idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageSwitchChangesTheLabelsAndIsKeptForTheNextStart() {
        LoginActivity login = launch();
        // The Chinese labels come first. The switch flips them to English, and each choice is
        // still in force after a new launch.
        assertLabels(login, "登录", "用户注册", "切换语言");
        view(login, R.id.tv_change_language).performClick();
        assertLabels(login, "Login", "Register", "Switch Language");
        LoginActivity again = launch();
        assertLabels(again, "Login", "Register", "Switch Language");
        view(again, R.id.tv_change_language).performClick();
        assertLabels(again, "登录", "用户注册", "切换语言");
        assertLabels(launch(), "登录", "用户注册", "切换语言");
    }

    /** The stand-in cannot be reached: the network message, then the screen goes on; the code can be asked for again. */
    @Test
    public void aRequestThatCannotReachTheServerShowsTheNetworkMessageAndTheScreenGoesOn() {
        networkDown = true;
        // On Android an error that reaches the main thread's uncaught-exception handler ends the app.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler uncaught = Thread.currentThread().getUncaughtExceptionHandler();
        // Errors reaching this thread's handler are collected instead of ending the run. The list
        // must still be empty at the end.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            LoginActivity login = launch();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Even launching reaches the network and shows the network message in a ToastDialog.
            assertTrue(dialog instanceof ToastDialog && dialog.isShowing());
            assertEquals("网络连接异常，请检查网络是否可用", text(dialog, R.id.tv_content));
            dialog.findViewById(R.id.tv_sure).performClick();
            assertFalse(dialog.isShowing());

            ((EditText) view(login, R.id.et_user_name)).setText("13900050992");
            view(login, R.id.btn_login_submit).performClick();
            idle();
            // The login attempt reuses the same message dialog, and every other shown dialog, such
            // as a loading one, has been closed.
            assertTrue(dialog.isShowing());
            assertEquals("网络连接异常，请检查网络是否可用", text(dialog, R.id.tv_content));
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                assertTrue("only the message is left open", shown == dialog || !shown.isShowing());
            }
            dialog.findViewById(R.id.tv_sure).performClick();
            // A failed code request restores the button's label and clickability instead of
            // starting the countdown.
            view(login, R.id.btn_valid_code).performClick();
            idle();
            assertTrue("a code can be asked for again", view(login, R.id.btn_valid_code).isClickable());
            assertEquals("获取验证码", text(login, R.id.btn_valid_code));

            // With the network back, the same number gets the not-registered toast, which shows
            // the screen still works.
            networkDown = false;
            dialog.findViewById(R.id.tv_sure).performClick();
            view(login, R.id.btn_login_submit).performClick();
            idle();
            assertEquals("该手机号还未注册", ShadowToast.getTextOfLatestToast());
            assertEquals("[]", crashes.toString());
        } finally {
            // The thread's previous handler is restored even if an assertion failed.
            Thread.currentThread().setUncaughtExceptionHandler(uncaught);
        }
    }

    /** Registers a new number on the register screen the login screen opens; the number comes back into the form. */
    private static void register(LoginActivity login, String mobile) {
        view(login, R.id.tv_register).performClick();
        Intent request = shadowOf(login).getNextStartedActivity();
        // The register screen is built directly from the intent the login screen started.
        RegisterActivity register = start(RegisterActivity.class, request);
        ((EditText) view(register, R.id.et_mobile)).setText(mobile);
        view(register, R.id.tv_get_register_code).performClick();
        idle();
        ((EditText) view(register, R.id.et_validCode)).setText(server.lastCode(mobile));
        ((CheckBox) view(register, R.id.cb_is_read)).setChecked(true);
        view(register, R.id.tv_register_submit).performClick();
        // After submitting, the register screen shows a confirming dialog. Its sure button sets
        // the result that is passed back to login below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idle();
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertEquals(mobile, ((EditText) view(login, R.id.et_user_name)).getText().toString());
    }

    private static void close(Dialog notice) {
        // Notice dialogs move on or close only through their close button.
        notice.findViewById(R.id.btn_close).performClick();
        idle();
    }


    /**
     * Reads the three labels that the language switch changes.
     */
    private static void assertLabels(LoginActivity login, String submit, String register, String language) {
        assertEquals(submit, ((TextView) view(login, R.id.btn_login_submit)).getText().toString());
        assertEquals(register, ((TextView) view(login, R.id.tv_register)).getText().toString());
        assertEquals(language, ((TextView) view(login, R.id.tv_change_language)).getText().toString());
    }
}
