/*
 * Wraps one shared-preferences file through SPUtils with a typed setter and getter per key, each
 * fetching the application context at call time. Setters and getters pair up by key constant, so a
 * value is only read back by the getter that uses the same constant. Every getter supplies its own
 * default for a missing key: empty string for strings, false for booleans, -1 for store, staff and
 * member ids, 0 for the address id, VIP status, card end time and card id, and 1 for the VIP time
 * status. OssConfig reads the member id from here to build its token URL.
 */
package taldalor.com.xmen_android_customer.config;

import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.utils.SPUtils;

/**
 * 对SP进行管理
 */

public class SPManger {
    /**
     * Every accessor passes this name, so all values below live in a single file.
     */
    private static final String SP_FILE_NAME = "peaceofmind";
    /**
     * Each constant's string is the persisted key; changing one leaves values saved under the old
     * string unread, and the getter returns its default.
     */
    private static final String TOKEN = "token";
    private static final String LAT = "lat";
    private static final String LNG = "lng";
    private static final String MOBILE = "mobile";
    private static final String PASSWORD = "password";
    /**
     * Key read and written only by setIsInstall and getInstall; unset, getInstall returns false.
     */
    private static final String INASTALL = "install";
    private static final String MEMBER_ID = "memberId";
    private static final String MEMBER_NAME = "memberName";
    private static final String DEFAULT_ADDRESS_ID = "defaultAddressId";
    /**
     * The default store and the current store use separate keys, so putCurrentStoreId never
     * changes what getDefaultStoreId returns.
     */
    private static final String STORE_ID = "storeId";
    private static final String REQUEST_STORE_ID = "requestStoreId";
    private static final String STORE_NAME = "storeName";
    /**
     * Staff id is kept as an int apart from the long member id; OssConfig's staffId parameter
     * carries the member id, not this value.
     */
    private static final String STAFF_ID = "staffId";
    private static final String IS_FIRST_LOGIN = "isFirstLogin";
    private static final String IS_BOSS = "isBoss";
    private static final String HEARD_IMG_URL = "headerImgUrl";
    private static final String VIP_STATUS = "vipStatus";
    private static final String VIP_CARD_END_TIME = "vipCardEndTime";
    private static final String VIP_TIME_STATUS = "vipTimeStatus";
    /**
     * Persisted under cardId; putVipCardId and getVipCardId are its only users here.
     */
    private static final String VIP_CARD_ID = "cardId";
    private static final String SHARE_ACTIVITY = "shareActivity";


    public static void putToken(String token) {
        SPUtils.putString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, TOKEN, token);
    }

    /**
     * Returns an empty string, not null, when no token has been saved.
     */
    public static String getTokenValue() {
        return SPUtils.getString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, TOKEN, "");
    }

    public static void putLat(String lat) {
        SPUtils.putString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, LAT, lat);
    }

    public static String getLat() {
        return SPUtils.getString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, LAT, "");
    }

    public static void putLng(String lng) {
        SPUtils.putString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, LNG, lng);
    }

    public static String getLng() {
        return SPUtils.getString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, LNG, "");
    }

    /**
     * Saves the given string under the mobile key whatever the parameter is called; getMobile
     * reads it back.
     */
    public static void putMobile(String memberId) {
        SPUtils.putString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, MOBILE, memberId);
    }

    public static String getMobile() {
        return SPUtils.getString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, MOBILE, "");
    }

    public static void putPassword(String password) {
        SPUtils.putString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, PASSWORD, password);
    }

    public static String getPassword() {
        return SPUtils.getString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, PASSWORD, "");
    }

    public static void putDefaultStoreId(int defaultStoreId) {
        SPUtils.putInt(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, STORE_ID, defaultStoreId);
    }

    /**
     * Reads the storeId key, giving -1 when nothing is saved.
     */
    public static int getDefaultStoreId() {
        return SPUtils.getInt(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, STORE_ID, -1);
    }

    public static void putCurrentStoreId(int defaultStoreId) {
        SPUtils.putInt(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, REQUEST_STORE_ID, defaultStoreId);
    }

    /**
     * Reads requestStoreId, falling back to -1 independently of the default store.
     */
    public static int getCurrentStoreId() {
        return SPUtils.getInt(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, REQUEST_STORE_ID, -1);
    }

    /**
     * Writes the argument under the staffId key despite the parameter name; getStaffId returns -1
     * until then.
     */
    public static void putStaffId(int defaultStoreId) {
        SPUtils.putInt(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, STAFF_ID, defaultStoreId);
    }

    public static int getStaffId() {
        return SPUtils.getInt(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, STAFF_ID, -1);
    }

    public static void setIsFirstLogin(boolean isFirstLogin) {
        SPUtils.putBoolean(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, IS_FIRST_LOGIN, isFirstLogin);
    }

    /**
     * Defaults to false, so an install that never called setIsFirstLogin reports not first login.
     */
    public static boolean isFirstLogin() {
        return SPUtils.getBoolean(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, IS_FIRST_LOGIN, false);
    }

    public static void putCurrentStoreName(String storeName) {
        SPUtils.putString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, STORE_NAME, storeName);
    }

    /**
     * The store name is saved apart from any id; keeping it in step with putCurrentStoreId is up
     * to the caller.
     */
    public static String getCurrentStoreName() {
        return SPUtils.getString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, STORE_NAME, "");
    }

    public static void setIsInstall(boolean isInstall) {
        SPUtils.putBoolean(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, INASTALL, isInstall);
    }

    public static boolean getInstall() {
        return SPUtils.getBoolean(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, INASTALL, false);
    }


    public static void setMemberId(long memberId) {
        SPUtils.putLong(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, MEMBER_ID, memberId);
    }

    /**
     * Returns -1 before setMemberId runs; OssConfig then builds its token URL with staffId=-1.
     */
    public static long getMemberId() {
        return SPUtils.getLong(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, MEMBER_ID, -1);
    }


    public static void setMemberName(String memberName) {
        SPUtils.putString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, MEMBER_NAME, memberName);
    }

    public static String getMemberName() {
        return SPUtils.getString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, MEMBER_NAME, "");
    }


    public static void setDefaultAddressId(long defaultAddressId) {
        SPUtils.putLong(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, DEFAULT_ADDRESS_ID, defaultAddressId);
    }

    /**
     * Unlike the member id, a missing default address reads as 0 rather than -1.
     */
    public static long getDefaultAddressId() {
        return SPUtils.getLong(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, DEFAULT_ADDRESS_ID, 0);
    }


    public static void setIsBoss(boolean isBoss) {
        SPUtils.putBoolean(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, IS_BOSS, isBoss);
    }

    public static boolean isBoss() {
        return SPUtils.getBoolean(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, IS_BOSS, false);
    }


    public static void setHeardImgUrl(String heardImgUrl) {
        SPUtils.putString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, HEARD_IMG_URL, heardImgUrl);
    }

    public static String getHeardImgUrl() {
        return SPUtils.getString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, HEARD_IMG_URL, "");
    }


    public static void putVipStatus(int status) {
        SPUtils.putInt(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, VIP_STATUS, status);
    }

    /**
     * A missing VIP status reads as 0.
     */
    public static int getVipStatus() {
        return SPUtils.getInt(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, VIP_STATUS, 0);
    }

    public static void putVipCardEndTime(long endTime) {
        SPUtils.putLong(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, VIP_CARD_END_TIME, endTime);
    }

    /**
     * Returns the long saved by putVipCardEndTime, or 0 when none was saved.
     */
    public static long getViCardEndTime() {
        return SPUtils.getLong(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, VIP_CARD_END_TIME, 0);
    }


    public static void putVipCardId(long vipCardId) {
        SPUtils.putLong(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, VIP_CARD_ID, vipCardId);
    }

    public static long getVipCardId() {
        return SPUtils.getLong(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, VIP_CARD_ID, 0);
    }


    //设置会员所处时间段
    public static void putVipTimeStatus(int status) {
        SPUtils.putInt(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, VIP_TIME_STATUS, status);
    }

    /**
     * Defaults to 1, the only int getter here whose fallback is neither 0 nor -1.
     */
    public static int getVipTimeStatus() {
        return SPUtils.getInt(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, VIP_TIME_STATUS, 1);
    }


    //保存分享的活动地址
    public static void setActivityStr(String url) {
        SPUtils.putString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, SHARE_ACTIVITY, url);
    }

    //获取分享的活动地址
    public static String geActivityStr() {
        return SPUtils.getString(AnXinWuYouAppliction.getContext(), SP_FILE_NAME, SHARE_ACTIVITY, "");
    }


}
