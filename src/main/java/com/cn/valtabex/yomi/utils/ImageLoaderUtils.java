/*
 * Decides whether an image load may start, refusing only when the context is, or directly wraps,
 * an Activity that is finishing or destroyed.
 */
package com.cn.valtabex.yomi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    public static boolean assertValidRequest(Context context) {
        // An Activity is itself a ContextWrapper, so it is tested first; only one wrapper level is
        // unwrapped, and any other context passes.
        if (context instanceof Activity) {
            return !isDestroy(((Activity) context));
        } else if (context instanceof ContextWrapper) {
            if (((ContextWrapper) context).getBaseContext() instanceof Activity) {
                Activity activity = (Activity) ((ContextWrapper) context).getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }
    private static boolean isDestroy(Activity mActivity) {
        if (mActivity == null) {
            return true;
        }
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }
}
