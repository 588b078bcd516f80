/*
 * Drives the account screens as a user would, through Robolectric and the backend set up in
 * AppTest. The tests cover registering a number, resetting a password by phone or email,
 * confirming a login with a code, reading the terms, and authorising a PC login from a scanned QR
 * code. Helpers chain screens by taking each next started intent, checking its target class and
 * starting it, and they read sent codes from server.lastCode. Every new account comes from
 * newNumber, so tests that change an account never share it.
 */
package com.evtevio.guofang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.view.Login.GetPasswordActivity;
import com.evtevio.guofang.view.Login.GetPasswordNextActivity;
import com.evtevio.guofang.view.Login.LoginActivity;
import com.evtevio.guofang.view.Login.LoginValidActivity;
import com.evtevio.guofang.view.Login.RegisterActivity;
import com.evtevio.guofang.view.Login.TermsOfServiceActivity;
import com.evtevio.guofang.view.home.HomeActivity;
import com.evtevio.guofang.zxing.activity.ResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, password reset, login check, terms of service and the QR authorisation of a PC login. */
public class AccountEntryTest extends AppTest {
    /** Numbers this class registers; each is new to the backend of the run. */
    private static int serial;

    private static String newNumber() {
        // The counter is raised before formatting, so the first number is 13760060001. %04d pads
        // the counter to four digits, giving 13760060012 for the twelfth number.
        return String.format("1376006%04d", ++serial);
    }

    private static String dialogText() {
        // Reads the message view of the most recently shown dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    private static void dialogButton(int id) {
        // Runs the looper after the tap so whatever the button starts has happened before the test
        // checks it.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    private static String wrong(String code) {
        // Any code other than 111111 gets 111111, and 111111 itself gets 222222, so the result
        // always differs from the real code.
        return code.equals("111111") ? "222222" : "111111";
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity hands each started intent out once, so successive calls move down
        // the queue of screens the activity opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Opens the app and, from the login screen, the screen that the view id leads to. */
    private static <T extends Activity> T fromLogin(int id, Class<T> type) {
        LoginActivity login = launch();
        click(login, id);
        return next(login, type);
    }

    /** Fills the register form for a number whose code was asked for, ticks the box and confirms the trial notice. */
    private static void submitRegister(RegisterActivity register, String code) {
        type(register, R.id.et_validCode, code);
        ((CheckBox) view(register, R.id.cb_is_read)).setChecked(true);
        click(register, R.id.tv_register_submit);
        // A valid form first brings up a notice about a 3-day free trial, which is confirmed and
        // checked closed. The registration's own outcome shows as a toast that callers check.
        assertTrue(dialogText().contains("3天的免费试用"));
        Dialog notice = ShadowDialog.getLatestDialog();
        dialogButton(R.id.tv_sure);
        assertFalse("the notice closes", notice.isShowing());
    }

    /** A new account (so tests may change it), registered through the register screen from the login screen. */
    static String registered() {
        String mobile = newNumber();
        RegisterActivity register = fromLogin(R.id.tv_register, RegisterActivity.class);
        type(register, R.id.et_mobile, mobile);
        click(register, R.id.tv_get_register_code);
        // The code is the one the backend recorded for this number after the code button was
        // tapped.
        submitRegister(register, server.lastCode(mobile));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        return mobile;
    }

    @Test
    public void registerReturnsTheNumberToTheLoginFormWhichLogsIn() {
        String mobile = newNumber();
        LoginActivity login = launch();
        click(login, R.id.tv_register);
        // The register intent is kept so that the register screen's result can be fed back to this
        // same login screen below.
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = start(RegisterActivity.class, toRegister);

        type(register, R.id.et_mobile, mobile);
        click(register, R.id.tv_get_register_code);
        assertEquals("发送验证码成功", ShadowToast.getTextOfLatestToast());
        TextView codeButton = view(register, R.id.tv_get_register_code);
        assertFalse(codeButton.isClickable());
        // The code button stays disabled and counts down; reaching 59s shows the countdown has
        // started ticking.
        waitFor("the countdown", () -> codeButton.getText().toString().equals("59s"));

        submitRegister(register, server.lastCode(mobile));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // The finished register screen's result is passed to the login screen by hand, and the
        // login screen fills the new number into its form.
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertEquals(mobile, ((EditText) view(login, R.id.et_user_name)).getText().toString());

        HomeActivity home = logIn(mobile);
        assertEquals(mobile, UserInfoSharePreference.getMobile(home));
        // The user info saved at login carries card type 2 for a freshly registered number.
        assertEquals(2, UserInfoSharePreference.getUserInfo(home).getUserInfo().getUserCard().getCardType());
    }

    @Test
    public void registerChecksTheFormAndShowsTheBackendsRefusals() {
        String mobile = newNumber();
        RegisterActivity register = fromLogin(R.id.tv_register, RegisterActivity.class);

        // A seven-digit number trips the local checks, and the code button and submit word their
        // refusals differently. Submit then checks, in order, the number, the code and the ticked
        // terms box, refusing each in a dialog.
        type(register, R.id.et_mobile, "1380000");
        click(register, R.id.tv_get_register_code);
        assertEquals("请输入正确的电话号码", dialogText());
        click(register, R.id.tv_register_submit);
        assertEquals("请输入正确的手机号码", dialogText());
        type(register, R.id.et_mobile, mobile);
        click(register, R.id.tv_register_submit);
        assertEquals("请输入验证码", dialogText());
        type(register, R.id.et_validCode, "123456");
        click(register, R.id.tv_register_submit);
        assertEquals("请阅读并同意《服务条款》", dialogText());

        // A taken number gets no code, and the code button is free again at once.
        type(register, R.id.et_mobile, "13800000001");
        click(register, R.id.tv_get_register_code);
        assertEquals("手机号码已注册", ShadowToast.getTextOfLatestToast());
        assertTrue(view(register, R.id.tv_get_register_code).isClickable());

        type(register, R.id.et_mobile, mobile);
        click(register, R.id.tv_get_register_code);
        String code = server.lastCode(mobile);
        // A wrong code passes the form's checks and the trial notice, then the backend refuses it
        // and the screen stays open.
        submitRegister(register, wrong(code));
        assertEquals("验证码不匹配", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        // Asking again within the minute, from a new register screen.
        RegisterActivity again = fromLogin(R.id.tv_register, RegisterActivity.class);
        type(again, R.id.et_mobile, mobile);
        // This number was sent a code moments ago, so the backend refuses a second request within
        // the minute.
        click(again, R.id.tv_get_register_code);
        assertEquals("一分钟内请求超过1次", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPasswordByPhoneWithCodeAndNewPassword() {
        String mobile = registered();
        GetPasswordActivity first = fromLogin(R.id.tv_get_password, GetPasswordActivity.class);
        type(first, R.id.et_check_method_value, mobile);
        // Asking for a code finishes the first screen and opens the second one, where the code and
        // the new password are entered.
        click(first, R.id.btn_next);
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());

        GetPasswordNextActivity second = next(first, GetPasswordNextActivity.class);
        type(second, R.id.et_validCode, server.lastCode(mobile));
        type(second, R.id.et_password_new, "Abcd5678");
        type(second, R.id.et_password_repeat, "Abcd5678");
        click(second, R.id.btn_find_password);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(second.isFinishing());
    }

    @Test
    public void resetPasswordChecksItsInputsAndRefusesAWrongCode() {
        GetPasswordActivity first = fromLogin(R.id.tv_get_password, GetPasswordActivity.class);
        type(first, R.id.et_check_method_value, "1380000");
        click(first, R.id.btn_next);
        assertEquals("请输入正确的电话号码", dialogText());
        ((RadioButton) view(first, R.id.rb_method_email)).setChecked(true);
        type(first, R.id.et_check_method_value, "13800000001");
        click(first, R.id.btn_next);
        assertEquals("请输入正确的邮箱", dialogText());
        type(first, R.id.et_check_method_value, "nobody@example.com");
        click(first, R.id.btn_next);
        assertEquals("手机号码或电子邮箱不存在", ShadowToast.getTextOfLatestToast());

        String mobile = registered();
        first = fromLogin(R.id.tv_get_password, GetPasswordActivity.class);
        type(first, R.id.et_check_method_value, mobile);
        click(first, R.id.btn_next);
        GetPasswordNextActivity second = next(first, GetPasswordNextActivity.class);
        click(second, R.id.btn_find_password);
        assertEquals("请输入验证码", dialogText());
        String code = server.lastCode(mobile);
        // These checks run on the screen before any request. An all-letter password and a
        // 7-character mix both fail the 8-character letters-and-digits rule, differing repeats
        // fail next, and only then does the backend refuse the wrong code.
        type(second, R.id.et_validCode, wrong(code));
        type(second, R.id.et_password_new, "abcdefgh");
        click(second, R.id.btn_find_password);
        assertEquals("密码要求最少8位的字母与数字组合", dialogText());
        type(second, R.id.et_password_new, "Abc5678");
        click(second, R.id.btn_find_password);
        assertEquals("密码要求最少8位的字母与数字组合", dialogText());
        type(second, R.id.et_password_new, "Abcd5678");
        type(second, R.id.et_password_repeat, "Abcd5679");
        click(second, R.id.btn_find_password);
        assertEquals("两次输入的密码不相同", dialogText());
        type(second, R.id.et_password_repeat, "Abcd5678");
        click(second, R.id.btn_find_password);
        assertEquals("手机或电子邮箱收到的验证码不匹配", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
    }

    @Test
    public void loginCheckSavesTheUserAndOpensHomeOnlyForTheRightCode() {
        String mobile = registered();
        LoginActivity login = launch();
        type(login, R.id.et_user_name, mobile);
        // Tapping the code button makes the backend send a code, and the check screen is then
        // opened directly through its start helper with the number.
        click(login, R.id.btn_valid_code);
        String code = server.lastCode(mobile);
        LoginValidActivity.start(login, mobile, "", false);
        LoginValidActivity valid = next(login, LoginValidActivity.class);

        type(valid, R.id.et_validCode, wrong(code));
        click(valid, R.id.btn_submit);
        assertEquals("验证码不匹配", ShadowToast.getTextOfLatestToast());
        // A refused code saves no user, so the stored mobile stays empty.
        assertEquals("", UserInfoSharePreference.getMobile(valid));

        type(valid, R.id.et_validCode, code);
        click(valid, R.id.btn_submit);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(mobile, UserInfoSharePreference.getMobile(valid));
        next(valid, HomeActivity.class);
        assertTrue(valid.isFinishing());
    }

    @Test
    public void termsOfServiceShowsTheLicenceText() {
        LoginActivity login = launch();
        TermsOfServiceActivity.start(login);
        TermsOfServiceActivity terms = next(login, TermsOfServiceActivity.class);
        assertEquals("软件许可协议", ((TextView) view(terms, R.id.tv_title)).getText().toString());
        // The body must show the whole terms text resource.
        assertEquals(terms.getString(R.string.terms_of_service), ((TextView) view(terms, R.id.tv_detailed)).getText().toString());
    }

    private static ResultActivity scanned(Activity from, String qrId) {
        // The scanned id goes under the result extra of the intent that opens the result screen.
        Bundle bundle = new Bundle();
        bundle.putString("result", qrId);
        return start(ResultActivity.class, new Intent(from, ResultActivity.class).putExtras(bundle));
    }

    @Test
    public void qrCodeAuthorisesThePcLogin() {
        HomeActivity home = logIn("13800000001");
        String qrId = server.newQrId();
        ResultActivity result = scanned(home, qrId);
        assertEquals("是否授权PC版商标识别手登录", ((TextView) view(result, R.id.result_text)).getText().toString());

        // The backend records which number authorised this QR id once the success text appears.
        waitForAuthorised(result, "成功授权");
        assertEquals("13800000001", server.qrAuthorizedMobile(qrId));
        dialogButton(R.id.tv_sure);
        assertTrue(result.isFinishing());
    }

    @Test
    public void qrCodeUsedAlreadyAsksForANewOneAndCancelAsksThenCloses() {
        HomeActivity home = logIn("13800000002");
        String qrId = server.newQrId();
        // The first scan uses up the QR id, so a second scan of the same id can't authorise it.
        waitForAuthorised(scanned(home, qrId), "成功授权");

        ResultActivity result = scanned(home, qrId);
        click(result, R.id.no_authorization);
        assertEquals("确定取消登录？", dialogText());
        dialogButton(R.id.tv_cancel);
        // Backing out of the cancel question leaves authorising as it was.
        waitForAuthorised(result, "-5请刷新二维码，然后重新扫描");
        // Closing the refusal and then confirming the cancel question finishes the screen.
        dialogButton(R.id.tv_cancel);
        click(result, R.id.no_authorization);
        assertEquals("确定取消登录？", dialogText());
        dialogButton(R.id.tv_sure);
        assertTrue(result.isFinishing());
    }

    private static void waitForAuthorised(ResultActivity result, String answer) {
        // Clicks authorise, then keeps polling for up to 15 seconds until the latest dialog's
        // message equals the expected answer.
        click(result, R.id.ca_authorization);
        waitFor(answer, () -> dialogText().equals(answer));
    }
}
