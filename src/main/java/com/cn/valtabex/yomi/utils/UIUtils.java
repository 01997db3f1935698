/*
 * containsImgTagWithSrc and getImageUrlFromHtml share one precompiled pattern, so both agree on
 * what counts as an image tag. The size helpers read display metrics or the platform's status bar
 * dimension.
 */
package com.cn.valtabex.yomi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.cn.valtabex.yomi.Base.MyApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers on the application context: toasts through Tip, sizes and the app version.
 */
public class UIUtils {
    /**
     * Matches an img tag whose src value is in single or double quotes, with optional spaces
     * around the equals sign. Group 1 is the URL, so <img class=a src = 'x.png'> gives x.png.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*['\"]([^'\"]+)['\"]");

    public static Context getContext() {
        return MyApp.Companion.getContext();
    }

    public static void showToast(String msg) {
        Tip.show(msg);
    }

    public static void showToast(int msgRes) {
        Tip.show(msgRes);
    }

    public static int dip2Px(int dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which becomes 5.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The identifier is 0 when the platform has no such dimension, which gives a height of 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Returns 0 if the package cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean containsImgTagWithSrc(String html) {
        return html != null && IMG_SRC.matcher(html).find();
    }

    /**
     * Returns the src of the first img tag, or "" when there is none.
     */
    public static String getImageUrlFromHtml(String html) {
        // html must not be null here; only containsImgTagWithSrc checks for null.
        Matcher matcher = IMG_SRC.matcher(html);
        return matcher.find() ? matcher.group(1) : "";
    }
}
