/*
 * Wraps the app's private "soul" preferences as a lazily created singleton. init must run before
 * the first getInstance, because the constructor reads the static context that init stores. Reads
 * fall back to "", 0 or false. Every write goes through apply, so it is saved asynchronously.
 * clear wipes every key except versionName.
 */
package com.bellatro.soul.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * description: SharedPreferences存取，App.onCreate调用init传入context
 */
public class SPUtils {
    private static SPUtils instance;
    private static Context context;
    private SharedPreferences sp;

    private SPUtils() {
        // This needs init to have run first; with context still null, this line throws
        // NullPointerException.
        sp = context.getSharedPreferences("soul", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        SPUtils.context = context.getApplicationContext();
        // Dropping the instance makes the next getInstance reopen the preferences from the new
        // context.
        instance = null;
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean isLogin() {
        return sp.getBoolean("isLogin", false);
    }

    public String getToken() {
        return getString("token");
    }

    /**
     * 清除登录信息；versionName是App启动时存入的版本号，保留
     */
    public void clear() {
        String versionName = getString("versionName");
        // An Editor applies clear before the puts of the same edit, so versionName is written back
        // after the wipe in a single apply.
        sp.edit().clear().putString("versionName", versionName).apply();
    }
}
