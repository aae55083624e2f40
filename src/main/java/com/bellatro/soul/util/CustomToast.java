/*
 * Wraps an Android Toast whose view is inflated from layout_toast and whose text goes into
 * tvToastContent, so a message can be shown at a chosen gravity. makeText builds a short toast
 * with its text and gravity, and show and setGravity forward to the inner Toast.
 */
package com.bellatro.soul.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bellatro.soul.R;

/**
 * description: 增加toast可以修改toast显示位置参数
 */


public class CustomToast {
    private Toast mToast;
    private TextView textView;

    /**
     * Sets only the duration and the view; no text or gravity is applied.
     */
    private CustomToast(Context context, int duration) {

        View customToastRoot = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        if (textView == null) {
            this.textView = customToastRoot.findViewById(R.id.tvToastContent);
        }
        if (mToast == null) {
            mToast = new Toast(context);
            mToast.setDuration(duration);
            mToast.setView(customToastRoot);
        }

    }

    private CustomToast(Context context, String s, int gravity) {

        View customToastRoot = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        // Both fields start null on a new instance, so the lookup and the Toast creation run on
        // every construction.
        if (textView == null) {
            this.textView = customToastRoot.findViewById(R.id.tvToastContent);
        }
        if (mToast == null) {
            mToast = new Toast(context);
            mToast.setDuration(Toast.LENGTH_SHORT);
            // The offsets are zero, so the toast sits right at the gravity edge; setGravity can
            // change the offsets later.
            mToast.setGravity(gravity, 0, 0);
            mToast.setView(customToastRoot);
        }
        textView.setText(s);
    }

    public static CustomToast makeText(Context context, String s, int gravity) {
        return new CustomToast(context, s, gravity);
    }

    public void show() {
        if (mToast != null) mToast.show();
    }

    public void setGravity(int gravity, int xOffset, int yOffset){
        if (mToast != null) mToast.setGravity(gravity, xOffset, yOffset);
    }
}
