/*
 * Calls the app's Retrofit services directly, without screens, and checks what the model layer
 * stores on the device. The signing test runs the whole path from logged out to logged in: a login
 * with no code, a code request, a login with the code the backend last issued, then saving that
 * user so logged-in services use its values. Other tests check that a multipart upload request can
 * be built, that one PersistentCookieStore reads cookies another saved, and that the password and
 * user record kept in preferences read back.
 */
package com.evtevio.guofang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.RetrofitManager;
import com.evtevio.guofang.model.webhttp.cookie.store.PersistentCookieStore;
import com.evtevio.guofang.model.webhttp.observable.UploadObservable;
import com.evtevio.guofang.model.webhttp.observable.UserLoginedObservable;
import com.evtevio.guofang.model.webhttp.observable.UserUnLoginObservable;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;

import org.junit.Test;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The layer every request rests on: RetrofitManager's services, their signature, and what the app keeps. */
public class ModelLayerTest extends AppTest {
    /**
     * The one context all the preference reads and writes below go through.
     */
    private final Context context = MyApplication.getContext();

    @Test
    public void signedServicesReachTheBackendAndATamperedSignatureIsRefused() {
        String mobile = "13800000001";
        UserUnLoginObservable unLogin = RetrofitManager.getCommonObservable(UserUnLoginObservable.class);
        // This install's device is new to the backend: it asks for a code, which then logs in.
        assertEquals(-2, unLogin.loginb(mobile, "").blockingFirst().getStatus());
        assertEquals(1, unLogin.getValidCode(mobile).blockingFirst().getStatus());
        // lastCode reads the code the backend issued for this number, so getValidCode must have
        // run first.
        UserInfoWo login = unLogin.loginb(mobile, server.lastCode(mobile)).blockingFirst();
        assertEquals(1, login.getStatus());
        UserInfoSharePreference.saveUserInfo(context, login);

        // A logged-in service signs with the saved user's values.
        UserInfoWo info = RetrofitManager.getCommonObservable(UserLoginedObservable.class).userInfo(mobile).blockingFirst();
        assertEquals(1, info.getStatus());
        assertEquals(mobile, info.getUserInfo().getMobile());

        // Appending one character to the saved check code changes what the next signed call sends.
        // A fresh service instance then gets status 0 where it had 1.
        UserInfoSharePreference.saveCheckCode(context, login.getCheckCode() + "x");
        UserInfoWo refused = RetrofitManager.getCommonObservable(UserLoginedObservable.class).userInfo(mobile).blockingFirst();
        assertEquals(0, refused.getStatus());
    }

    @Test
    public void anUploadRequestIsMadeWithItsFile() {
        // A one-byte PNG part is enough for the request to be built.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "a.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1}));
        // Retrofit refuses a multipart request without parts when it is made.
        assertNotNull(RetrofitManager.getCommonObservable(UploadObservable.class).postUpload(file));
    }

    @Test
    public void cookiesOutliveTheirStore() {
        // The backend's base URL gives the cookie its domain and path.
        HttpUrl url = HttpUrl.get(server.baseUrl());
        // Two separate store instances are used, so the second finds the cookie only through what
        // the first persisted. Max-Age=3600 keeps the cookie unexpired during the read.
        new PersistentCookieStore().saveCookie(url, Cookie.parse(url, "session=abc; Max-Age=3600"));
        assertEquals("abc", new PersistentCookieStore().loadCookie(url).get(0).value());
    }

    @Test
    public void savedPasswordIsEncryptedAndComesBack() {
        UserInfoSharePreference.savePassword(context, "Test1234");
        // The raw "password" entry in the "user_info" preferences differs from the plain text, yet
        // getPassword returns the plain text. The value is therefore transformed on write and
        // reversed on read.
        assertNotEquals("Test1234", context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("password", ""));
        assertEquals("Test1234", UserInfoSharePreference.getPassword(context));
    }

    @Test
    public void userWithoutCardIsSavedAndReadBack() {
        // A user built by hand, with no card ever set, so the save and read must both cope with an
        // absent card.
        UserInfoWo user = new UserInfoWo();
        user.setStatus(1);
        user.setUserID(7);
        user.setLoginID(9);
        UserInfoWo.UserInfoBean info = new UserInfoWo.UserInfoBean();
        info.setMobile("13800000009");
        user.setUserInfo(info);
        UserInfoSharePreference.saveUserInfo(context, user);

        UserInfoWo back = UserInfoSharePreference.getUserInfo(context);
        assertEquals("13800000009", back.getUserInfo().getMobile());
        assertNull(back.getUserInfo().getUserCard());
    }
}
