/*
 * Static helpers. Two of them switch the status bar to dark icons through vendor window flags
 * looked up by reflection; any missing class, field or method throws, and the exception is
 * swallowed, so the call does nothing on other systems. The rest split comma lists and test lists
 * for null or empty.
 */
package com.bellatro.soul.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description: 常用工具方法
 */
public class Utils {

    /**
     * MIUI状态栏深色图标，非MIUI系统不做处理
     */
    public static void setMIUIStatusBarDarkIcon(Activity activity, boolean darkIcon) {
        try {
            Window window = activity.getWindow();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The flag is a static field, so it is read with a null receiver.
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);
            // The second argument is the mask, so only the dark-mode bit changes: passing the flag
            // sets it, and passing 0 clears it.
            window.getClass().getMethod("setExtraFlags", int.class, int.class)
                    .invoke(window, darkIcon ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception ignored) {
        }
    }

    /**
     * 魅族状态栏深色图标，非魅族系统不做处理
     */
    public static void setMeizuStatusBarDarkIcon(Activity activity, boolean darkIcon) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // Both fields are declared only on that vendor's LayoutParams, so getDeclaredField
            // throws elsewhere and the catch ends the call.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // The dark bit is set or cleared without touching the other bits: with value 0b0100
            // and bit 0b0001, dark gives 0b0101 and light gives 0b0100.
            meizuFlags.setInt(lp, darkIcon ? value | bit : value & ~bit);
            // The changed params take effect on the window only once they are set back on it.
            activity.getWindow().setAttributes(lp);
        } catch (Exception ignored) {
        }
    }

    /**
     * 逗号分隔的字符串转为List，如"a.jpg,b.jpg"；空字符串返回空List
     */
    public static List<String> stringToList(String str) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            // String.split drops trailing empty pieces but keeps inner ones, so "a,,b," gives a,
            // an empty string and b. The result is a mutable ArrayList.
            list.addAll(Arrays.asList(str.split(",")));
        }
        return list;
    }

    public static boolean listIsNullorEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
