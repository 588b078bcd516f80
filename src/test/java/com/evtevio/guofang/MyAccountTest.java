/*
 * Walks the My tab's account screens under Robolectric. Each test logs a number in, opens a My-tab
 * row through open, fills EditTexts with set, clicks, and reads the latest toast, dialog or popup.
 * The backend's side is steered through server: lastCode fetches issued codes, setNow moves its
 * clock, markNoticesUnread and setUpdateInfo reset its data. newDevice wipes the app's device
 * preferences, so the following login counts as a new, secondary device; the device tests build
 * their lists that way. Lists are read through item and layOut, which force an exact size so
 * RecyclerView binds the rows that findViewHolderForAdapterPosition looks up.
 */
package com.evtevio.guofang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevio.guofang.view.Login.LoginActivity;
import com.evtevio.guofang.view.home.HomeActivity;
import com.evtevio.guofang.view.my.MyChangeDeviceActivity;
import com.evtevio.guofang.view.my.MyCheckUpdateActivity;
import com.evtevio.guofang.view.my.MyContactUsActivity;
import com.evtevio.guofang.view.my.MyIntegralActivity;
import com.evtevio.guofang.view.my.MyLogActivity;
import com.evtevio.guofang.view.my.MyNotifyActivity;
import com.evtevio.guofang.view.my.MyNotifyListActivity;
import com.evtevio.guofang.view.my.MyRegisterInfoActivity;
import com.evtevio.guofang.view.my.MyRegisterInfoSecondaryDeviceListActivity;
import com.evtevio.guofang.view.my.MyRegisterInfoUpdateCheckMethodActivity;
import com.evtevio.guofang.view.my.MyUpdateLogActivity;
import com.evtevio.guofang.view.my.MyUpdatePasswordActivity;
import com.evtevio.guofang.view.my.MyVideoActivity;
import com.vondear.rxtools.view.dialog.RxDialogWheelYearMonthDay;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The My page's account screens, each reached from the app's start: log in, the My tab, its row. */
public class MyAccountTest extends AppTest {

    @Test
    public void registerInfoIsCheckedSavedAndReadBackFromTheBackend() {
        String mobile = AccountEntryTest.registered();
        MyRegisterInfoActivity info = open(logIn(mobile), R.id.ll_my_info, MyRegisterInfoActivity.class);
        // Before any profile is saved, the user-name field shows the login mobile.
        assertEquals(mobile, text(info, R.id.tv_user_name));
        click(info, R.id.btn_update_info);
        assertEquals("真实名字不能为空", ShadowToast.getTextOfLatestToast());

        // With every other field valid, "12345" as the contact mobile fails the phone check. The
        // same form with the login mobile then saves.
        fillProfile(info, "12345");
        click(info, R.id.btn_update_info);
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        fillProfile(info, mobile);
        click(info, R.id.btn_update_info);
        assertEquals("修改个人信息成功", ShadowToast.getTextOfLatestToast());

        // A new login reads the profile back from the backend (userInfo) into the screen.
        MyRegisterInfoActivity shown = open(logIn(mobile), R.id.ll_my_info, MyRegisterInfoActivity.class);
        assertEquals("赵六", text(shown, R.id.et_real_name));
        assertEquals("钱七", text(shown, R.id.et_contact));
        assertEquals("010-88880000", text(shown, R.id.et_contact_tel));
        assertEquals("zhao@example.com", text(shown, R.id.et_contact_email));
    }

    @Test
    public void verificationMethodChangesToTheContactEmailWithBothCodes() {
        // The email is built from the mobile, so each registered number gets its own address, and
        // lastCode(email) finds its code.
        String mobile = AccountEntryTest.registered(), email = "m" + mobile + "@example.com";
        HomeActivity home = logIn(mobile);
        MyRegisterInfoActivity info = open(home, R.id.ll_my_info, MyRegisterInfoActivity.class);
        assertEquals("验证方式：手机（点击修改）", text(info, R.id.tv_register_type));
        set(info, R.id.et_contact_email, email);
        click(info, R.id.tv_register_type);
        MyRegisterInfoUpdateCheckMethodActivity change =
                start(MyRegisterInfoUpdateCheckMethodActivity.class, shadowOf(info).getNextStartedActivity());

        // With neither code typed, the unbind code is the first one refused.
        click(change, R.id.btn_submit);
        assertEquals("解绑验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(change, R.id.tv_get_old_code);
        assertEquals("已成功发送解绑验证码", ShadowToast.getTextOfLatestToast());
        click(change, R.id.tv_get_new_code);
        assertEquals("已成功发送绑定验证码", ShadowToast.getTextOfLatestToast());
        set(change, R.id.et_old_code, "0");
        set(change, R.id.et_new_code, server.lastCode(email));
        // A wrong unbind code "0" fails the whole change even though the bind code is right, so
        // both codes are checked.
        click(change, R.id.btn_submit);
        assertEquals("修改验证方式失败", ShadowToast.getTextOfLatestToast());

        set(change, R.id.et_old_code, server.lastCode(mobile));
        click(change, R.id.btn_submit);
        assertEquals("修改验证方式成功", ShadowToast.getTextOfLatestToast());
        // On success the change screen finishes, and a freshly opened info screen reads E-mail.
        assertTrue(change.isFinishing());
        assertEquals("验证方式：E-mail（点击修改）",
                text(open(home, R.id.ll_my_info, MyRegisterInfoActivity.class), R.id.tv_register_type));
    }

    @Test
    public void secondaryDeviceIsRenamedAuthorisedAndStopped() {
        String mobile = AccountEntryTest.registered();
        // The first login happens on this device. newDevice then makes the next login come from
        // another device, which is the single secondary row listed below.
        logIn(mobile);
        newDevice();
        MyRegisterInfoSecondaryDeviceListActivity devices =
                open(logIn(mobile), R.id.ll_my_sub_num_manager, MyRegisterInfoSecondaryDeviceListActivity.class);
        // Save with no row selected is refused before any request.
        click(devices, R.id.btn_save);
        assertEquals("请先选择设备", ShadowToast.getTextOfLatestToast());
        RecyclerView list = view(devices, R.id.rv_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("未授权", text(item(list, 0), R.id.tv_status));

        // Selecting a row makes its name editable, so the name typed next is what save sends.
        item(list, 0).findViewById(R.id.iv_select).performClick();
        assertTrue(item(list, 0).findViewById(R.id.et_name).isFocusableInTouchMode());
        ((EditText) item(list, 0).findViewById(R.id.et_name)).setText("我的平板");
        // deviceAction asserts the 操作成功 toast. The row is tapped again before each later action.
        deviceAction(devices, R.id.btn_save);
        assertEquals("我的平板", text(item(list, 0), R.id.et_name));
        item(list, 0).findViewById(R.id.iv_select).performClick();
        deviceAction(devices, R.id.btn_authorize);
        assertEquals("已授权", text(item(list, 0), R.id.tv_status));
        item(list, 0).findViewById(R.id.iv_select).performClick();
        deviceAction(devices, R.id.btn_delete);
        // Stopping authorisation leaves the device listed and only returns its status to 未授权.
        assertEquals("未授权", text(item(list, 0), R.id.tv_status));
    }

    @Test
    public void aSelectedDeviceScrolledOutOfSightIsSaved() {
        String mobile = AccountEntryTest.registered();
        logIn(mobile);
        // Two rounds of login plus newDevice give two secondary devices, at positions 0 and 1.
        newDevice();
        logIn(mobile);
        newDevice();
        MyRegisterInfoSecondaryDeviceListActivity devices =
                open(logIn(mobile), R.id.ll_my_sub_num_manager, MyRegisterInfoSecondaryDeviceListActivity.class);
        RecyclerView list = view(devices, R.id.rv_list);
        item(list, 0).findViewById(R.id.iv_select).performClick();
        // The list is one row high and shows the second device.
        int row = item(list, 0).getHeight();
        list.scrollToPosition(1);
        // Laid out one row high and scrolled to position 1, the list no longer holds row 0's view.
        // Save must still find the selection, which deviceAction checks by its toast.
        layOut(list, row);
        deviceAction(devices, R.id.btn_save);
    }

    @Test
    public void mainDeviceIsReplacedWithTheTypedCode() {
        String mobile = AccountEntryTest.registered();
        logIn(mobile);
        newDevice();
        MyRegisterInfoActivity info = open(logIn(mobile), R.id.ll_my_info, MyRegisterInfoActivity.class);
        click(info, R.id.tv_change_device);
        MyChangeDeviceActivity change = start(MyChangeDeviceActivity.class, shadowOf(info).getNextStartedActivity());
        idle();
        // The alias of the current main device, read before any change.
        String main = text(change, R.id.tv_device_name);
        assertTrue(main, main.startsWith("当前设备别名：设备-"));
        // Submitting with no device picked is refused first.
        click(change, R.id.btn_submit);
        assertEquals("请选择授权的设备", ShadowToast.getTextOfLatestToast());

        click(change, R.id.ll_select_device);
        // The device picker is a PopupWindow; the text of its first row becomes the main alias
        // after the swap.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View other = item(popup.getContentView().findViewById(R.id.rv_list), 0);
        String picked = text(other, R.id.tv_content);
        other.performClick();
        click(change, R.id.tv_get_valid_code);
        assertEquals("发送验证码成功", ShadowToast.getTextOfLatestToast());
        set(change, R.id.et_valid_code, "0");
        click(change, R.id.btn_submit);
        // The code "0" was not issued, so the swap fails and the main device stays.
        assertEquals("替换主设备失败", ShadowToast.getTextOfLatestToast());

        set(change, R.id.et_valid_code, server.lastCode(mobile));
        click(change, R.id.btn_submit);
        assertEquals("替换主设备成功", ShadowToast.getTextOfLatestToast());
        // After the swap, the alias line shows the picked device.
        assertEquals("当前设备别名：" + picked, text(change, R.id.tv_device_name));

        // Once the trial card has run out, the user is sent to buy a card instead.
        server.setNow(System.currentTimeMillis() + 10 * DAY);
        click(change, R.id.ll_select_device);
        item(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list), 0)
                .performClick();
        set(change, R.id.et_valid_code, "123456");
        click(change, R.id.btn_submit);
        assertEquals("当前国方卡已过期，请前往 我的-购国方卡 购卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordChangesWithTheCodeAndReturnsToLogin() {
        String mobile = AccountEntryTest.registered();
        MyUpdatePasswordActivity change = open(logIn(mobile), R.id.ll_my_password, MyUpdatePasswordActivity.class);
        // "abcdefgh" is eight letters with no digit, so a dialog states the rule. The screen then
        // retries with "Abcd1234".
        changePassword(change, mobile, "Old12345", "abcdefgh");
        Dialog weak = ShadowDialog.getLatestDialog();
        assertEquals("密码要求最少8位的字母与数字组合", ((TextView) weak.findViewById(R.id.tv_content)).getText().toString());
        weak.dismiss();
        set(change, R.id.et_new_password, "Abcd1234");
        set(change, R.id.et_new_password_repeat, "Abcd1234");
        // The code and old password typed by changePassword are still in their fields for this
        // submit.
        click(change, R.id.btn_submit);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // A successful change sends the user to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());

        // The backend keeps the new password's MD5: it is what the next change has to send as the old one.
        MyUpdatePasswordActivity again = open(logIn(mobile), R.id.ll_my_password, MyUpdatePasswordActivity.class);
        // A wrong old password fails even with a freshly issued code.
        changePassword(again, mobile, "Wrong1234", "Efgh5678");
        assertEquals("修改密码失败", ShadowToast.getTextOfLatestToast());
        changePassword(again, mobile, "Abcd1234", "Efgh5678");
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticeDetailMarksItReadAndTheListShowsThat() {
        String mobile = AccountEntryTest.registered();
        HomeActivity home = logIn(mobile);
        // Resets this user's notices to unread, so the confirm button appears.
        server.markNoticesUnread(mobile);
        MyNotifyListActivity notices = open(home, R.id.ll_my_notify, MyNotifyListActivity.class);
        RecyclerView list = view(notices, R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount()); // the header and both notices (ntType 2: all)
        String title = text(item(list, 1), R.id.tv_title);
        // Position 1 is the first notice, after the header.
        item(list, 1).performClick();
        Intent opened = shadowOf(notices).getNextStartedActivity();
        MyNotifyActivity detail = start(MyNotifyActivity.class, opened);
        idle();
        assertEquals(title, text(detail, R.id.tv_notify_title));
        assertTrue(text(detail, R.id.tv_notify).length() > 0);
        assertEquals(View.VISIBLE, view(detail, R.id.btn_confirm).getVisibility());
        click(detail, R.id.btn_confirm);
        assertEquals("信息已读", ShadowToast.getTextOfLatestToast());
        // Confirming marks the notice read and sets RESULT_OK as the detail screen's result.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // Robolectric does not deliver results between activities by itself, so the list receives
        // the result here. Only after that does it show the notice as read.
        shadowOf(notices).receiveResult(opened, Activity.RESULT_OK, null);
        idle();
        item(list, 1).performClick();
        MyNotifyActivity reopened = start(MyNotifyActivity.class, shadowOf(notices).getNextStartedActivity());
        // A notice already read opens with no confirm button.
        assertEquals(View.GONE, view(reopened, R.id.btn_confirm).getVisibility());
    }

    @Test
    public void logListsTheChosenRangeTwelveAPageAndRefusesFromAfterTo() {
        String mobile = AccountEntryTest.registered();
        HomeActivity home = logIn(mobile);
        MyRegisterInfoActivity info = open(home, R.id.ll_my_info, MyRegisterInfoActivity.class);
        fillProfile(info, mobile);
        // Each of the twelve saves of an unchanged profile adds one log entry. Together with the
        // registration and the first login, that makes 14 entries.
        for (int i = 0; i < 12; i++) {
            click(info, R.id.btn_update_info);
        }
        MyLogActivity log = open(home, R.id.ll_my_log, MyLogActivity.class);
        RecyclerView list = view(log, R.id.rv_list);
        // First page: one header plus 12 entries.
        assertEquals(13, list.getAdapter().getItemCount()); // the header and a page of 12

        // The current year is taken from the first four characters of the default end date, before
        // any pick.
        int year = Integer.parseInt(text(log, R.id.tv_end_date).substring(0, 4));
        // An end of 2017-1-1 falls before the begin date, so the search is refused. The field
        // keeps the picked date, written without zero padding.
        pickDate(log, R.id.ll_end_date, 2017, 1, 1);
        click(log, R.id.btn_search);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals("2017-1-1", text(log, R.id.tv_end_date));

        // The range spans the whole current year, so every entry falls inside it.
        pickDate(log, R.id.ll_begin_date, year, 1, 1);
        pickDate(log, R.id.ll_end_date, year, 12, 31);
        click(log, R.id.btn_search);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("修改个人信息", text(item(list, 1), R.id.tv_describe));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        // Scrolling far past the bottom of a 200-pixel list loads page 2. The count becomes 1 + 12
        // + 2 = 15.
        list.scrollBy(0, 100000);
        idle();
        assertEquals(15, list.getAdapter().getItemCount()); // page 2: the registration and the first login
    }

    @Test
    public void updateCheckSaysNewerOrLatestAndTheHistoryOpensAVersionsLog() {
        HomeActivity home = logIn("13800000001");
        // Makes the backend offer version 2. The finally block restores version 1 even when an
        // assertion fails, so the backend's version 1 state holds after the test.
        server.setUpdateInfo(2, "2.0", "修复已知问题", "apk/app-2.0.apk");
        try {
            MyCheckUpdateActivity check = open(home, R.id.ll_my_check_update, MyCheckUpdateActivity.class);
            assertEquals("当前版本： V1.0", text(check, R.id.tv_version));
            click(check, R.id.btn_check_update);
            // A newer version opens a VIEW intent rather than showing a toast.
            assertEquals(Intent.ACTION_VIEW, shadowOf(check).getNextStartedActivity().getAction());

            RecyclerView list = view(check, R.id.rv_list);
            // Row 1 of the history is the offered version 2.0; tapping it opens its log with
            // version name and text.
            assertEquals("版本号： V2.0", text(item(list, 1), R.id.tv_title));
            item(list, 1).performClick();
            MyUpdateLogActivity versionLog = start(MyUpdateLogActivity.class, shadowOf(check).getNextStartedActivity());
            assertEquals("2.0", text(versionLog, R.id.tv_notify_title));
            assertEquals("修复已知问题", text(versionLog, R.id.tv_notify));
        } finally {
            server.setUpdateInfo(1, "1.0", "", "");
        }
        // With the backend back at version 1, the same as V1.0 shown, the check reports the latest
        // version.
        MyCheckUpdateActivity latest = open(home, R.id.ll_my_check_update, MyCheckUpdateActivity.class);
        click(latest, R.id.btn_check_update);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactUsShowsItsContacts() {
        MyContactUsActivity contact = open(logIn("13800000001"), R.id.ll_my_contact, MyContactUsActivity.class);
        // Every text in the window, one per line, so the check does not depend on layout ids.
        String shown = texts(contact.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(shown, shown.contains("联系我们") && shown.contains("客服电话") && shown.contains("客服邮箱"));
    }

    @Test
    public void videoTaskPlaysAndReportsItsLengthCompletionOrError() {
        String url = server.baseUrl() + "vod/task.mp4";
        // The screen reads the video address from this system property; the VideoView check below
        // confirms it.
        System.setProperty("guofang.videoUrl", url);
        MyIntegralActivity points = open(logIn("13800000001"), R.id.ll_my_integral, MyIntegralActivity.class);
        click(points, R.id.btn_watch);
        MyVideoActivity video = start(MyVideoActivity.class, shadowOf(points).getNextStartedActivity());
        ShadowVideoView shadowVideo = shadowOf((VideoView) view(video, R.id.video_view));
        assertEquals(url, shadowVideo.getVideoURIString());

        // 65000 ms is 1 min 5 s, with no prepare delay. The length toast therefore ends in ":05",
        // and the regex accepts any two-digit minutes.
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(65000, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video, Uri.parse(url)), media);
        play(video, shadowVideo, url);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("视频时间为：\\d\\d:05"));
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());
        // Sixty-six seconds passes the 65-second end, so the completion listener shows 完成.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(66));
        assertEquals("完成", ShadowToast.getTextOfLatestToast());

        // The same MediaInfo is reused, so the second player fails one second in and the error
        // listener shows 出错啦.
        media.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        play(video, shadowVideo, url);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(66));
        assertEquals("出错啦", ShadowToast.getTextOfLatestToast());
    }

    /** A media player of the host on the video's address, with the screen's listeners, prepared and playing. */
    private static void play(MyVideoActivity video, ShadowVideoView shadowVideo, String url) {
        // The VideoView shadow does not play, so a shadowed MediaPlayer is given the screen's own
        // listeners, taken from the shadow, so their events reach the screen's code.
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(shadowVideo.getOnPreparedListener());
        player.setOnCompletionListener(shadowVideo.getOnCompletionListener());
        player.setOnErrorListener(shadowVideo.getOnErrorListener());
        try {
            player.setDataSource(video, Uri.parse(url));
        } catch (java.io.IOException e) {
            // setDataSource declares IOException; here it becomes a test failure.
            throw new AssertionError(e);
        }
        player.prepareAsync();
        // idle after prepareAsync lets the prepared listener run, and with it the length toast,
        // before start.
        idle();
        player.start();
    }

    /** The app on a device it has not seen yet: the next login there adds a new (secondary) device. */
    private static void newDevice() {
        // commit writes at once, so the next login finds the store empty.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_unique_info", 0).edit().clear().commit();
    }

    /** Opens a row of the home screen's My tab and the screen it starts. */
    private static <T extends Activity> T open(HomeActivity home, int row, Class<T> type) {
        // The rows belong to the My tab, so it is selected before the row is clicked.
        click(home, R.id.rb_home_my);
        click(home, row);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = start(type, intent);
        idle();
        return screen;
    }

    /**
     * Every field gets a valid fixed value except the contact mobile. The caller's choice there
     * decides whether the phone check passes.
     */
    private static void fillProfile(Activity info, String contactMobile) {
        set(info, R.id.et_real_name, "赵六");
        set(info, R.id.et_address, "北京市朝阳区建国路1号");
        set(info, R.id.et_country, "中国");
        set(info, R.id.et_contact, "钱七");
        set(info, R.id.et_contact_tel, "010-88880000");
        set(info, R.id.et_contact_mobile, contactMobile);
        set(info, R.id.et_contact_email, "zhao@example.com");
        set(info, R.id.et_user_work_unit, "某某公司");
    }

    /**
     * Requests a code, reads it from the backend, fills all four fields and submits. The caller
     * checks the resulting toast or dialog.
     */
    private static void changePassword(Activity change, String mobile, String old, String now) {
        click(change, R.id.btn_get_code);
        assertEquals("发送验证码成功", ShadowToast.getTextOfLatestToast());
        set(change, R.id.et_valid_code, server.lastCode(mobile));
        set(change, R.id.et_old_password, old);
        set(change, R.id.et_new_password, now);
        set(change, R.id.et_new_password_repeat, now);
        click(change, R.id.btn_submit);
    }

    private static void deviceAction(Activity devices, int button) {
        click(devices, button);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    /** Sets a date with the wheel dialog the date's row opens. */
    private static void pickDate(MyLogActivity log, int row, int year, int month, int day) {
        click(log, row);
        RxDialogWheelYearMonthDay wheels = (RxDialogWheelYearMonthDay) ShadowDialog.getLatestDialog();
        // The year wheel starts at 2017 and months and days count from 1. For example, 2017-1-1
        // sets indices 0, 0, 0.
        wheels.getYear().setCurrentItem(year - 2017);
        wheels.getMonth().setCurrentItem(month - 1);
        wheels.getDay().setCurrentItem(day - 1);
        wheels.getTv_sure().performClick();
    }

    /** The list's row at an adapter position, after laying the list out. */
    private static View item(RecyclerView list, int position) {
        // 4000 pixels tall, so every row in these short lists gets a holder. A position that still
        // does not fit would find a null holder.
        layOut(list, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }


    private static void set(Activity activity, int id, String value) {
        ((EditText) view(activity, id)).setText(value);
    }



    /**
     * Walks the tree depth first, appending each TextView's text and a newline to the shared
     * builder, and returns the same builder.
     */
    private static StringBuilder texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
