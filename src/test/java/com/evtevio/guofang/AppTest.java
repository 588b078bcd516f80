package com.evtevio.guofang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evtevio.guofang.model.sharepreference.AppSharePreference;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Base of the app's tests: one backend stand-in for the whole run, on a free port of 127.0.0.1, with the app pointed
 * at it before any of its classes read the address.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final BackendServer server;

    static {
        try {
            server = BackendServer.start(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("guofang.baseUrl", server.baseUrl());
        System.setProperty("guofang.qrUrl", server.baseUrl() + "handler/SubmitQrCode.ashx");
    }

    /** Each test starts as a fresh install: the preference holders cache the first test's files otherwise. */
    @Before
    public void freshPreferences() throws Exception {
        for (Class<?> holder : new Class<?>[]{UserInfoSharePreference.class, AppSharePreference.class}) {
            Field field = holder.getDeclaredField("sharedPreferences");
            field.setAccessible(true);
            field.set(null, null);
        }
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

    /** Starts an Activity as Android would, through its whole start-up. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
