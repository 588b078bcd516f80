/*
 * Keeps the logged-in user's data in the private preferences file "user_info", with one key per
 * field and a static save and get pair for each. saveUserInfo flattens a UserInfoWo and its nested
 * user and card beans into those keys. getUserInfo rebuilds the object from them, turning numeric
 * text back into ints. Only the password goes through AESUtil, using the seed for both encryption
 * on save and decryption on read. Every accessor reaches the file through newInstance, so no setup
 * call is needed, and all of them share one static preferences handle.
 */
package com.evtevio.guofang.model.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.mylibrary.utils.AESUtil;

/**
 * 用户信息相关数据存储
 */

public class UserInfoSharePreference {

    /**
     * Shared by every method in the class. It stays null until some accessor first runs
     * newInstance, and from then on the same handle is reused.
     */
    private static SharedPreferences sharedPreferences;
    //用于保存用户信息的密码加密种子
    private static String seed = "SEED_PLACEHOLDER";

    /**
     * Opens the file only on the first call. Later calls keep that first handle whatever context
     * they pass, and each private helper calls this before touching the handle.
     */
    public static void newInstance(Context context) {
        if (sharedPreferences == null) {//使用 user_info 文件来存储
            sharedPreferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------
    //                                                                                       用户登录信息                                                                                                      ||
    //---------------------------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * @description 保存用户登录密码
     * 该密码会先加密再存储
     * @param context 
     * @param password
     * @return void
     */
    public static void savePassword(Context context, String password) {
        // If encryption throws, the trace is printed and nothing is written, so any previously
        // stored password stays as it was.
        try {
            // Only the AESUtil result, not the text passed in, is handed to editorCommit under the
            // password key.
            password = AESUtil.encrypt(seed, password);
            editorCommit(context, "password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @description 获取登录密码,如果没有存储就返回空字符串
     * 该密码已经解密
     * @param context 
     * @return java.lang.String
     */
    public static String getPassword(Context context) {
        // A missing key reads as "", which skips decryption and is returned as the empty string
        // the doc comment promises.
        String password = getString(context, "password", "");
        if (!TextUtils.isEmpty(password)) {
            // If decryption throws, the trace is printed and the stored text is returned
            // unchanged.
            try {
                password = AESUtil.decrypt(seed, password);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return password;
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------
    //                                                                                       用户信息                                                                                                      ||
    //---------------------------------------------------------------------------------------------------------------------------------------------------------------


    public static void saveStatus(Context context, String status) {
        // Status, user ID and login ID are kept as text. saveUserInfo passes them through
        // String.valueOf and getUserInfo reads them back with toInt.
        editorCommit(context, "status", status);
    }

    public static String getStatus(Context context) {
        // A status that was never saved reads as "", which getUserInfo turns into 0.
        return getString(context, "status", "");
    }

    public static void saveUserID(Context context, String userID) {
        editorCommit(context, "userid", userID);
    }

    public static String getUserID(Context context) {
        return getString(context, "userid", "");
    }

    public static void saveLoginID(Context context, String loginID) {
        editorCommit(context, "loginid", loginID);
    }

    public static String getLoginID(Context context) {
        return getString(context, "loginid", "");
    }

    public static void saveCheckCode(Context context, String checkCode) {
        editorCommit(context, "checkcode", checkCode);
    }

    public static String getCheckCode(Context context) {
        return getString(context, "checkcode", "");
    }

    public static void saveErr(Context context, String err) {
        editorCommit(context, "err", err);
    }

    public static String getErr(Context context) {
        return getString(context, "err", "");
    }

    public static void saveUserName(Context context, String userName) {
        editorCommit(context, "username", userName);
    }

    public static String getUserName(Context context) {
        return getString(context, "username", "");
    }

    public static void saveName(Context context, String name) {
        editorCommit(context, "name", name);
    }

    public static String getName(Context context) {
        return getString(context, "name", "");
    }

    public static void saveMobile(Context context, String mobile) {
        editorCommit(context, "mobile", mobile);
    }

    public static String getMobile(Context context) {
        return getString(context, "mobile", "");
    }

    public static void saveEmail(Context context, String email) {
        editorCommit(context, "email", email);
    }

    public static String getEmail(Context context) {
        return getString(context, "email", "");
    }

    /**
     * The int is stored as its decimal text, for example 3 becomes "3", so getCheckMethod hands
     * back a String that getUserInfo has to parse.
     */
    public static void savecheckMethod(Context context, int checkMethod) {
        editorCommit(context, "checkMethod", checkMethod + "");
    }

    public static String getCheckMethod(Context context) {
        return getString(context, "checkMethod", "");
    }

    public static void saveAddress(Context context, String address) {
        editorCommit(context, "address", address);
    }

    public static String getAddress(Context context) {
        return getString(context, "address", "");
    }

    public static void saveCountry(Context context, String country) {
        editorCommit(context, "country", country);
    }

    public static String getCountry(Context context) {
        return getString(context, "country", "");
    }

    public static void saveArea(Context context, String area) {
        editorCommit(context, "area", area);
    }

    public static String getArea(Context context) {
        return getString(context, "area", "");
    }

    public static void saveContact(Context context, String contact) {
        editorCommit(context, "contact", contact);
    }

    public static String getContact(Context context) {
        return getString(context, "contact", "");
    }

    public static void saveContactTel(Context context, String contactTel) {
        editorCommit(context, "contacttel", contactTel);
    }

    public static String getContactTel(Context context) {
        return getString(context, "contacttel", "");
    }

    public static void saveContactMobile(Context context, String contactMobile) {
        editorCommit(context, "contactmobile", contactMobile);
    }

    public static String getContactMobile(Context context) {
        return getString(context, "contactmobile", "");
    }

    public static void saveContactEmail(Context context, String contactEmail) {
        editorCommit(context, "contactemail", contactEmail);
    }

    public static String getContactEmail(Context context) {
        return getString(context, "contactemail", "");
    }

    /**
     * This goes to the boolean overload of editorCommit, so this key holds a boolean rather than
     * text like the other fields. It has to be read with getBoolean, which gives false when
     * nothing was saved.
     */
    public static void saveIsMainDevice(Context context, boolean isMainDevice) {
        editorCommit(context, "isMainDevice", isMainDevice);
    }

    public static boolean getIsMainDevice(Context context) {
        return getBoolean(context, "isMainDevice", false);
    }

    public static void saveDeviceRemark(Context context, String deviceRemark) {
        editorCommit(context, "deviceRemark", deviceRemark);
    }

    public static String getDeviceRemark(Context context) {
        return getString(context, "deviceRemark", "");
    }

    public static void saveDeviceCount(Context context, String deviceCount) {
        editorCommit(context, "deviceCount", deviceCount);
    }

    public static String getDeviceCount(Context context) {
        return getString(context, "deviceCount", "");
    }

    /**
     * getUserInfo treats an empty cardType as "no card", so this key decides whether any card
     * field is read back.
     */
    public static void saveCardType(Context context, String cardType) {
        editorCommit(context, "cardType", cardType);
    }

    public static String getCardType(Context context) {
        return getString(context, "cardType", "");
    }

    public static void saveCardTypeab(Context context, String cardTypeab) {
        editorCommit(context, "cardTypeab", cardTypeab);
    }

    public static String getCardTypeab(Context context) {
        return getString(context, "cardTypeab", "");
    }

    public static void saveScore(Context context, String score) {
        editorCommit(context, "score", score);
    }

    public static String getScore(Context context) {
        return getString(context, "score", "");
    }

    public static void saveContinuationdays(Context context, String continuationdays) {
        editorCommit(context, "continuationdays", continuationdays);
    }

    public static String getContinuationdays(Context context) {
        return getString(context, "continuationdays", "");
    }

    public static void saveActiveTime(Context context, String activeTime) {
        editorCommit(context, "activeTime", activeTime);
    }

    public static String getActiveTime(Context context) {
        return getString(context, "activeTime", "");
    }

    public static void saveEndTime(Context context, String endTime) {
        editorCommit(context, "endTime", endTime);
    }

    public static String getEndTime(Context context) {
        return getString(context, "endTime", "");
    }

    public static void saveValidMethod(Context context, String validMethod) {
        editorCommit(context, "validMethod", validMethod);
    }

    public static String getValidMethod(Context context) {
        return getString(context, "validMethod", "");
    }

    public static void saveRemainCount(Context context, String remainCount) {
        editorCommit(context, "remainCount", remainCount);
    }

    public static String getRemainCount(Context context) {
        return getString(context, "remainCount", "");
    }

    public static void saveEquipmentCount(Context context, String equipmentCount) {
        editorCommit(context, "equipmentCount", equipmentCount);
    }

    public static String getEquipmentCount(Context context) {
        return getString(context, "equipmentCount", "");
    }

    public static void saveAttachedCardCount(Context context, String attachedCardCount) {
        editorCommit(context, "attachedCardCount", attachedCardCount);
    }

    public static String getAttachedCardCount(Context context) {
        return getString(context, "attachedCardCount", "");
    }

    //保存整体
    public static void saveUserInfo(Context context, UserInfoWo userInfoWo) {
        // Numeric fields go through String.valueOf so toInt can restore them on read. Text fields
        // are stored as they are, and editorCommit turns a null into "".
        saveStatus(context, String.valueOf(userInfoWo.getStatus()));
        saveUserID(context, String.valueOf(userInfoWo.getUserID()));
        saveLoginID(context, String.valueOf(userInfoWo.getLoginID()));
        saveCheckCode(context, userInfoWo.getCheckCode());
        saveErr(context, userInfoWo.getErr());
        UserInfoWo.UserInfoBean infoBean = userInfoWo.getUserInfo();
        // When the user info bean is null, no user or card key is touched. Values from an earlier
        // save then stay in the file and getUserInfo returns them.
        if (infoBean != null) {
            // Each save call commits its own edit, so the keys are written one at a time rather
            // than in a single edit.
            saveUserName(context, infoBean.getUserName());
            saveName(context, infoBean.getName());
            saveMobile(context, infoBean.getMobile());
            saveEmail(context, infoBean.getEmail());
            savecheckMethod(context, infoBean.getCheckMethod());
            saveAddress(context, infoBean.getAddress());
            saveCountry(context, infoBean.getCountry());
            saveArea(context, infoBean.getArea());
            saveContact(context, infoBean.getContact());
            saveContactTel(context, infoBean.getContactTel());
            saveContactMobile(context, infoBean.getContactMobile());
            saveContactEmail(context, infoBean.getContactEmail());
            saveDeviceRemark(context, infoBean.getDeviceRemark());
            saveIsMainDevice(context, infoBean.getIsMainDevice());
            saveDeviceCount(context, String.valueOf(infoBean.getDeviceCount()));
            saveScore(context, String.valueOf(infoBean.getScore()));
            saveContinuationdays(context, String.valueOf(infoBean.getContinuationdays()));
            UserInfoWo.UserInfoBean.UserCardBean cardBean = infoBean.getUserCard();
            // Without a card, cardType is cleared; getUserInfo then gives no card.
            if (cardBean != null) {
                // All card fields are written together with cardType here. getUserInfo relies on
                // that when it parses each of them once cardType is non-empty.
                saveCardType(context, String.valueOf(cardBean.getCardType()));
                saveCardTypeab(context, String.valueOf(cardBean.getCardTypeab()));
                saveActiveTime(context, cardBean.getActiveTime());
                saveEndTime(context, cardBean.getEndTime());
                saveValidMethod(context, String.valueOf(cardBean.getValidMethod()));
                saveRemainCount(context, String.valueOf(cardBean.getRemainCount()));
                saveEquipmentCount(context, String.valueOf(cardBean.getEquipmentCount()));
                saveAttachedCardCount(context, String.valueOf(cardBean.getAttachedCardCount()));
            } else {
                saveCardType(context, "");
            }
        }
    }

    //获取整体
    public static UserInfoWo getUserInfo(Context context) {
        // The object is always built with a non-null user info; its card is null when no card was
        // saved.
        UserInfoWo userInfoWo = new UserInfoWo();
        // toInt maps "" to 0, so keys that were never saved come back as 0. For example, a stored
        // "42" gives 42 and a missing key gives 0.
        userInfoWo.setStatus(toInt(getStatus(context)));
        userInfoWo.setUserID(toInt(getUserID(context)));
        userInfoWo.setLoginID(toInt(getLoginID(context)));
        userInfoWo.setCheckCode(getCheckCode(context));
        userInfoWo.setErr(getErr(context));

        // A fresh bean is always created and filled from whatever the keys hold, even if
        // saveUserInfo never stored a user bean.
        UserInfoWo.UserInfoBean infoBean = new UserInfoWo.UserInfoBean();
        infoBean.setUserName(getUserName(context));
        infoBean.setName(getName(context));
        infoBean.setMobile(getMobile(context));
        infoBean.setEmail(getEmail(context));
        // Only checkMethod also tolerates non-numeric text. Empty or non-numeric text leaves it 0, for example
        // "" gives 0 and "3" gives 3.
        int checkmethod = 0;
        if (!TextUtils.isEmpty(getCheckMethod(context))) {
            try {
                checkmethod = Integer.valueOf(getCheckMethod(context));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        infoBean.setCheckMethod(checkmethod);
        infoBean.setAddress(getAddress(context));
        infoBean.setCountry(getCountry(context));
        infoBean.setArea(getArea(context));
        infoBean.setContact(getContact(context));
        infoBean.setContactTel(getContactTel(context));
        infoBean.setContactMobile(getContactMobile(context));
        infoBean.setContactEmail(getContactEmail(context));
        // Read with getBoolean to match the boolean that saveIsMainDevice writes. It is false when
        // never saved.
        infoBean.setIsMainDevice(getIsMainDevice(context));
        infoBean.setDeviceRemark(getDeviceRemark(context));
        infoBean.setDeviceCount(toInt(getDeviceCount(context)));
        infoBean.setScore(toInt(getScore(context)));
        infoBean.setContinuationdays(toInt(getContinuationdays(context)));
        userInfoWo.setUserInfo(infoBean);
        // In this case the card keys are not read at all.
        if (TextUtils.isEmpty(getCardType(context))) return userInfoWo;
        UserInfoWo.UserInfoBean.UserCardBean cardBean = new UserInfoWo.UserInfoBean.UserCardBean();
        // Integer.parseInt is used directly here. It expects every card key to hold the number
        // text that saveUserInfo wrote together with a non-empty cardType.
        cardBean.setCardType(Integer.parseInt(getCardType(context)));
        // cardTypeab is handed back as the stored text, with no parsing.
        cardBean.setCardTypeab(getCardTypeab(context));
        cardBean.setActiveTime(getActiveTime(context));
        cardBean.setEndTime(getEndTime(context));
        cardBean.setValidMethod(Integer.parseInt(getValidMethod(context)));
        cardBean.setRemainCount(Integer.parseInt(getRemainCount(context)));
        cardBean.setEquipmentCount(Integer.parseInt(getEquipmentCount(context)));
        cardBean.setAttachedCardCount(Integer.parseInt(getAttachedCardCount(context)));
        // infoBean was already set on userInfoWo above. Because the same object is referenced, the
        // card set now shows up in the returned result.
        infoBean.setUserCard(cardBean);
        return userInfoWo;
    }

    //****************************************************************************************************************//
    //                                              一些通用性的封装
    //****************************************************************************************************************//

    private static void editorCommit(Context context, String key, String value) {
        // Creating the handle here lets every public save or get work without an earlier
        // newInstance call.
        newInstance(context);
        // A null becomes "", so getters and toInt see the same empty value as for a key that was
        // never saved.
        value = (value == null) ? "" : value;
        // commit writes synchronously and its boolean result is not checked.
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * The default is passed by each caller. Every getter in this class uses "", so a missing key
     * and a saved null both read as empty.
     */
    private static String getString(Context context, String key, String defaultValue) {
        newInstance(context);
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * Empty or missing text gives 0, for example "" gives 0 and "7" gives 7. Text that is not a
     * number makes Integer.parseInt throw NumberFormatException to the caller.
     */
    private static int toInt(String value) {
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    /**
     * Overload for boolean values. In this class only saveIsMainDevice uses it.
     */
    private static void editorCommit(Context context, String key, boolean value) {
        newInstance(context);
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Used only for the isMainDevice key, which is the single boolean stored in this file.
     */
    private static boolean getBoolean(Context context, String key, boolean defaultValue) {
        newInstance(context);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * @param context
     * @return boolean
     * @description 判断UserInfoBean是否完整，名称，详细地址，国籍，手机，邮箱
     */
    public static boolean getUserInfoBeanIsComplete(Context context) {
        // The check reads the contact mobile and contact email keys, not the mobile and email
        // keys.
        String name = getName(context);
        String address = getAddress(context);
        String country = getCountry(context);
        String mobile = getContactMobile(context);
        String email = getContactEmail(context);
        // If any one of the five is null or empty, the profile counts as incomplete. For example,
        // a filled name, address, country and contact mobile with an empty contact email gives
        // false.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address) || TextUtils.isEmpty(country) ||
                TextUtils.isEmpty(mobile) || TextUtils.isEmpty(email)) {
            return false;
        }
        // True only when all five stored values are non-empty.
        return true;
    }
}
