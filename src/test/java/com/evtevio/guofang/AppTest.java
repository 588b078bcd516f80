package com.evtevio.guofang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevio.guofang.model.sharepreference.AppSharePreference;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;

import com.evtevio.guofang.view.Login.LoginActivity;
import com.evtevio.guofang.view.home.HomeActivity;
import com.evtevio.guofang.viewcommon.dialog.NotifyDialog;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Base of the app's tests: one backend stand-in for the whole run, on a free port of 127.0.0.1, with the app pointed
 * at it before any of its classes read the address.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final BackendServer server;
    protected static final long DAY = 24 * 3600 * 1000L;
    /** While set, every request fails as with no network: it goes to a proxy on a port nothing listens on. */
    protected static volatile boolean networkDown;

    static {
        try {
            server = BackendServer.start(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("guofang.baseUrl", server.baseUrl());
        System.setProperty("guofang.qrUrl", server.baseUrl() + "handler/SubmitQrCode.ashx");
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(networkDown ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)) : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** Each test starts as a fresh install: the preference holders cache the first test's files otherwise. */
    @Before
    public void freshPreferences() throws Exception {
        for (Class<?> holder : new Class<?>[]{UserInfoSharePreference.class, AppSharePreference.class}) {
            Field field = holder.getDeclaredField("sharedPreferences");
            field.setAccessible(true);
            field.set(null, null);
        }
        // The picker ignores an opening within 0.8 s of the last one, which another test may have made.
        Field lastOpened = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpened.setAccessible(true);
        lastOpened.set(null, 0L);
    }

    /**
     * Requests run where they are subscribed instead of on the I/O pool, so a test's step ends with its answers
     * waiting on the main looper; idle() then delivers them as the app's main thread would.
     */
    @Before
    public void requestsInStep() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void poolsAgain() {
        server.setNow(0); // the backend's real clock again, after a test that moved it on
        networkDown = false;
        RxJavaPlugins.setIoSchedulerHandler(null);
        // Timers a screen left running (countdowns, polls) end with their test instead of reaching into the next one.
        Schedulers.shutdown();
        Schedulers.start();
    }

    /** Delivers what waits on the main looper: answers, and whatever they start in turn. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests run on I/O threads and answer on the main one). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Taps the screen's submit, whose chain is user info, task ID, then the search; the search's answer is held back
     * as a slow backend's would be: the backend runs the search, but its answer never reaches the screen.
     */
    protected static void submitWithAnswerHeld(Activity screen) {
        TestScheduler io = new TestScheduler();
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            click(screen, R.id.btn_submit);
            io.triggerActions(); // userInfo
            idle();
            io.triggerActions(); // getTaskID
            RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> held);
            idle(); // the search is sent and the timer starts
            RxAndroidPlugins.setMainThreadSchedulerHandler(null);
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
            io.triggerActions(); // the backend runs the search; its answer never arrives
        } finally {
            RxAndroidPlugins.setMainThreadSchedulerHandler(null);
        }
    }

    /** Starts an Activity as Android would, through its whole start-up. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Opens the app from the launcher, as Android does, and waits until its start-up update check is answered. */
    protected static LoginActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity login = start(LoginActivity.class, intent);
        idle();
        return login;
    }

    /**
     * Logs in from the app's start as the user does: the number, the code the backend sends when the device is new,
     * then each unseen notice is closed; returns the home screen the login screen opens.
     */
    protected static HomeActivity logIn(String mobile) {
        LoginActivity login = launch();
        ((EditText) view(login, R.id.et_user_name)).setText(mobile);
        view(login, R.id.btn_login_submit).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof ToastDialog && dialog.isShowing()) {
            // A new device: the dialog's button asks for a code, which then logs in.
            dialog.findViewById(R.id.tv_sure).performClick();
            idle();
            ((EditText) view(login, R.id.et_valid_code)).setText(server.lastCode(mobile));
            view(login, R.id.btn_login_submit).performClick();
            idle();
        }
        Intent home;
        while ((home = shadowOf(login).getNextStartedActivity()) == null) {
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue("a notice or the home screen", notice instanceof NotifyDialog && notice.isShowing());
            notice.findViewById(R.id.btn_close).performClick();
            idle();
        }
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return start(HomeActivity.class, home);
    }

    /** A tap, then what it started runs (ButterKnife also takes no second tap before the looper runs). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(view(activity, id));
    }

    protected static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
