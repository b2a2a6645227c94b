/*
 * Keeps the SDK's account state in one private SharedPreferences file. The state covers the user
 * name, a generated account, a token, a device id, a role flag and a short list of recent logins.
 * The list is a LinkedHashMap that SerializeUtil turns into a Base64 string under one key. Every
 * accessor uses the static prefs and editor fields, so init must run before any getter or setter.
 * Writes go through apply(), which commits in the background.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.brabevel.yysdk.bean.AccountDataBean;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * AccountStore
 * @description 账户管理类，负责账户的存储、读取、序列化和反序列化
 */
public class AccountStore {

    /**
     * Both fields stay null until init runs, and any accessor called earlier throws a
     * NullPointerException. The editor is shared by all setters.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    // 包含随机生成和保存过的账号信息
    private static final String SP_NAME = "BrabeVelData";
    private static final String KEY_OPTIONAL_ACCOUNT = "optionalAccount";
    private static final String KEY_NAME = "name";
    private static final String KEY_RANDOM_ACCOUNT = "randomAccount";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ROLIDRED = "roleIdRedEnvelopeStatus";
    private static final String KEY_DEVICEID = "deviceId";

    static {
        new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/BRABEVEL");
        new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/BRABEVEL", "Account.txt");
    }

    /**
     * Opens the preferences file and creates the shared editor. It also asks for read and write
     * storage permission, using request codes 11011 and 11012.
     */
    public static void init(Activity activity) {
        prefs = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();

        PermissionUtils.requestPermission(activity, "android.permission.READ_EXTERNAL_STORAGE", 11011);
        PermissionUtils.requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE", 11012);
    }

    /** 获取用户名 */
    public static String getName() {
        // Returns an empty string, not null, when no name has been saved. AutoLoginDialog then
        // shows just the label with nothing after it.
        return prefs.getString(KEY_NAME, "");
    }

    /** 设置用户名 */
    public static void setName(String guestName) {
        editor.putString(KEY_NAME, guestName);
        editor.apply();
    }

    /** 设置随机生成的账号 */
    public static void setRandomAccount(String guestName) {
        editor.putString(KEY_RANDOM_ACCOUNT, guestName);
        editor.apply();
    }

    /** 获取随机生成的账号 */
    public static String getRandomAccount() {
        return prefs.getString(KEY_RANDOM_ACCOUNT, "");
    }

    /**
     * 获取序列化后的SharedPreferences中存储的值
     *
     * @return LinkedHashMap<String, AccountDataBean> 存储登录的账号信息
     */
    public static LinkedHashMap<String, AccountDataBean> getOptionalAccounts() {
        // An empty stored string makes deserialize return null, and so does unreadable data.
        // Either way the caller gets a new empty map, so it never has to check for null.
        LinkedHashMap<String, AccountDataBean> mMap = (LinkedHashMap<String, AccountDataBean>) SerializeUtil.deserialize(prefs.getString(KEY_OPTIONAL_ACCOUNT, ""));
        if (mMap==null){
            return new LinkedHashMap<>();
        }
        return mMap;
    }

    /**
     * 保存数据到SharedPreferences
     *
     * @param mAccount AccountDataBean 类型的数据
     */
    public static void saveOptionalAccount(AccountDataBean mAccount) {
        // Skips null beans and null or empty account names, so a map key is never empty.
        if (mAccount != null && mAccount.getAccount() != null && mAccount.getAccount().length() > 0) {
            LinkedHashMap<String, AccountDataBean> mMap = getOptionalAccounts();
            // Removing the key before putting it again moves this account to the end of the
            // insertion order. A plain put on an existing key would keep its old position.
            mMap.remove(mAccount.getAccount());
            mMap.put(mAccount.getAccount(), mAccount);
            // Caps the list at five. The first entry in iteration order is the oldest and gets
            // evicted. For example, saving a sixth distinct account removes the account that was
            // saved longest ago.
            if (mMap.size() > 5) {
                mMap.remove(mMap.entrySet().iterator().next().getKey());
            }
            editor.putString(KEY_OPTIONAL_ACCOUNT, SerializeUtil.serialize(mMap));
            editor.apply();
        }
    }

    /**
     * 从SharedPreferences中删除数据
     *
     * @param account 账号
     */
    public static void removeOptionalAccount(String account) {
        // If the account is absent, the map is unchanged, but it is still serialized and written
        // back.
        LinkedHashMap<String, AccountDataBean> mMap = getOptionalAccounts();
        mMap.remove(account);
        editor.putString(KEY_OPTIONAL_ACCOUNT, SerializeUtil.serialize(mMap));
        editor.apply();
    }

    public static String getToken() {
        return prefs.getString(KEY_TOKEN, "");

    }

    public static void setToken(String token) {
        editor.putString(KEY_TOKEN, token);
        editor.apply();
    }


    public static void setRoleIdRedEnvelopeStatus(String roleIdRed) {
        editor.putString(KEY_ROLIDRED, roleIdRed);
        editor.apply();
    }

    /**
     * Exact, case-sensitive match against the stored value, which defaults to an empty string. A
     * null roleId returns false.
     */
    public static boolean matchesRoleIdRedEnvelopeStatus(String roleId) {
        String rolId = prefs.getString(KEY_ROLIDRED, "");
        if (rolId.equals(roleId)) {
            return true;
        }
        return false;
    }

    public static void setDeviceId(String deviceId) {
        editor.putString(KEY_DEVICEID, deviceId);
        editor.apply();
    }

    public static String getDeviceId() {
        return prefs.getString(KEY_DEVICEID, "");
    }
}
