/*
 * Wraps Glide behind static overloads that take a URL, a drawable or a resource id. Each method
 * first asks with() for a RequestManager and does nothing when it gets null, so callers need no
 * lifecycle checks of their own. Circle loads use circleCrop, while corner rounding shares one
 * RequestOptions built by rounded(). Live images fall back to an error image, and the size
 * overloads pass a single value as both width and height.
 */
package com.cn.valtabex.yomi.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.valtabex.yomi.R;

/**
 * Image loading through Glide. "Round" loads are cropped to a circle, or to rounded corners when
 * a radius (px) is given; sizes are in px.
 */
public class GlideUtils {

    /**
     * Null for a missing context or a finishing or destroyed activity, which Glide rejects.
     */
    private static RequestManager with(Context context) {
        return context != null && ImageLoaderUtils.assertValidRequest(context) ? Glide.with(context) : null;
    }

    private static RequestOptions rounded(int radius) {
        // CenterCrop runs before RoundedCorners, so the image first fills the view's shape and the
        // corners are then cut from the cropped result; in the reverse order, the rounded corners
        // could be cropped away.
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
    }

    public static void load(Context context, String url, ImageView view) {
        RequestManager glide = with(context);
        if (glide != null) glide.load(url).into(view);
    }

    public static void load(Context context, Drawable drawable, ImageView view) {
        RequestManager glide = with(context);
        if (glide != null) glide.load(drawable).into(view);
    }

    public static void load(Context context, int resId, ImageView view) {
        RequestManager glide = with(context);
        if (glide != null) glide.load(resId).into(view);
    }

    public static void load(Context context, String url, ImageView view, int size) {
        RequestManager glide = with(context);
        // override(size) sets both the target width and height to size, so 300 asks Glide for a
        // result of about 300 by 300 px.
        if (glide != null) glide.load(url).override(size).into(view);
    }

    public static void laodRound(Context context, String url, ImageView view) {
        RequestManager glide = with(context);
        if (glide != null) glide.load(url).circleCrop().into(view);
    }

    public static void laodRound(Context context, int resId, ImageView view) {
        RequestManager glide = with(context);
        if (glide != null) glide.load(resId).circleCrop().into(view);
    }

    public static void laodRound(Context context, String url, ImageView view, int radius) {
        RequestManager glide = with(context);
        if (glide != null) glide.load(url).apply(rounded(radius)).into(view);
    }

    public static void laodRound(Context context, String url, ImageView view, int radius, int size) {
        RequestManager glide = with(context);
        if (glide != null) glide.load(url).apply(rounded(radius)).override(size).into(view);
    }

    public static void loadLiveImg(Context context, String url, ImageView view) {
        RequestManager glide = with(context);
        // Shows the live error image in place of a load that fails.
        if (glide != null) glide.load(url).error(R.mipmap.img_live_err).into(view);
    }

    public static void loadLiveImgRound(Context context, String url, ImageView view, int radius) {
        RequestManager glide = with(context);
        if (glide != null) glide.load(url).apply(rounded(radius)).error(R.mipmap.img_live_err).into(view);
    }

    public static void loadRoundHead(Context context, String url, ImageView view) {
        // Same as the URL overload of laodRound: a full circle crop.
        laodRound(context, url, view);
    }

    public static void loadRoundHead100(Context context, String url, ImageView view) {
        RequestManager glide = with(context);
        // Circle-crops the image at a 100 px square target.
        if (glide != null) glide.load(url).circleCrop().override(100).into(view);
    }
}
