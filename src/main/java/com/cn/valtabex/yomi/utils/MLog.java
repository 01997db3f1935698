/*
 * Wraps Log.e so error logs are written only while the static isDebug flag is true; setting it
 * false silently drops them.
 */
package com.cn.valtabex.yomi.utils;

import android.util.Log;

public class MLog {

    public static boolean isDebug = true;

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg,Throwable thr) {
        if (isDebug) {
            Log.e(tag, msg, thr);
        }
    }

}
