/*
 * Converts dp to whole pixels by display density, adding 0.5 before truncating, so 3dp at density
 * 1.5 gives 5.
 */
package com.bellatro.soul.util;

import android.content.Context;

/**
 * description: 尺寸转换
 */
public class PixelUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
