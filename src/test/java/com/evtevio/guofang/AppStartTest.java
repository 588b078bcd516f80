/*
 * Starts the app from its launcher intent, with the backend set to offer a newer version. It
 * checks that the login screen opens and that its update dialog shows both versions and the
 * release text. The dialog's update button must start a view intent for the download page. A
 * helper gathers the text of every visible view so the test output shows what the screens display.
 */
package com.evtevio.guofang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtevio.guofang.view.Login.LoginActivity;
import com.evtevio.guofang.viewcommon.dialog.UpdateAppDialog2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app starts as Android starts it: the launcher intent opens the login screen, which checks for updates. */
public class AppStartTest extends AppTest {

    @Test
    public void launcherOpensLoginScreenWhoseUpdateCheckIsAnswered() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The backend is shared by every test in the run, so the test's last line puts its update
        // info back to version 1.0 for later launches.
        server.setUpdateInfo(99, "9.9", "新版本说明", "http://127.0.0.1/down");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        LoginActivity login = start(LoginActivity.class, launch);
        assertNotNull(view(login, R.id.btn_login_submit));

        // The update check's answer is delivered on the main looper, so the dialog appears only
        // after idle.
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateAppDialog2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        StringBuilder shown = new StringBuilder();
        texts(login.getWindow().getDecorView(), shown);
        texts(dialog.getWindow().getDecorView(), shown);
        System.out.println("The login screen shows:\n" + shown);
        assertTrue(shown.toString().contains("9.9") || shown.toString().contains("99"));
        // The new version, its text and the installed version; the button opens the download page.
        assertEquals(" V9.9", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("新版本说明", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(" V1.0", ((TextView) dialog.findViewById(R.id.tv_now_version)).getText().toString());
        dialog.findViewById(R.id.tv_update).performClick();
        Intent download = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The page opened is not the address given to setUpdateInfo above.
        assertEquals("https://app.example/apk/down.html", download.getDataString());
        server.setUpdateInfo(1, "1.0", "", "");
    }

    private static void texts(View v, StringBuilder out) {
        // A hidden view is skipped together with all its children. TextView subclasses such as
        // buttons count too, and empty text is left out.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("  ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
