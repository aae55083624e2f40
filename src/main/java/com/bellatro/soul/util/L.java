/*
 * Sends Android log output only while the static isDebug flag is set, and it defaults to false.
 * The one-argument methods log under a fixed tag. If Log throws a RuntimeException, as in local
 * JVM tests, the message goes to standard output instead.
 */
package com.bellatro.soul.util;

import android.util.Log;

/**
 * description: 用于控制输出
 */
public class L {
    public static boolean isDebug;
    private static final String TAG = "aaa";

    private L() {
        // The constructor throws, so even reflective instantiation fails.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void i(String msg) {
        if (isDebug) {
            try {
                Log.i(TAG, msg);
            } catch (RuntimeException e) {
                System.out.println(msg);
            }
        }
    }
    public static void d(String msg) {
        if (isDebug) {
            try {
                Log.d(TAG, msg);
            } catch (RuntimeException e) {
                System.out.println(msg);
            }
        }
    }
    public static void e(String msg) {
        if (isDebug) {
            try {
                Log.e(TAG, msg);
            } catch (RuntimeException e) {
                System.out.println(msg);
            }
        }
    }
    public static void v(String msg) {
        if (isDebug) {
            try {
                Log.v(TAG, msg);
            } catch (RuntimeException e) {
                System.out.println(msg);
            }
        }
    }

    /**
     * The TAG parameter shadows the class constant, so the caller's tag is used.
     */
    public static void i(String TAG, String msg) {
        if (isDebug) {
            try {
                Log.i(TAG, msg);
            } catch (RuntimeException e) {
                System.out.println(msg);
            }
        }
    }
    /**
     * The two-argument d, e and v all delegate to i, so they log at info level whatever their
     * names.
     */
    public static void d(String TAG, String msg) {
        i(TAG, msg);
    }
    public static void e(String TAG, String msg) {
        i(TAG, msg);
    }
    public static void v(String TAG, String msg) {
        i(TAG, msg);
    }
}
