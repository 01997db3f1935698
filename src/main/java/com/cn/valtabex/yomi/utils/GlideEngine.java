/*
 * Every ImageEngine callback first checks its context with ImageLoaderUtils.assertValidRequest and
 * returns quietly if the check fails. Otherwise it builds a single Glide request for that context.
 * Album covers and grid thumbnails are decoded at fixed pixel sizes and center-cropped to fill
 * their cells, while the other loads keep the image's own proportions or the selector's maximum
 * size.
 */
package com.cn.valtabex.yomi.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Image engine for the picture selector: all its images load through Glide. Loads for a finishing
 * or destroyed activity are skipped.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    /**
     * Creates the shared engine on the first call and returns that same object on every later
     * call.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    private GlideEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return;
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return;
        // asBitmap decodes a still bitmap, so an animated cover shows a single frame, 180 px
        // square and cropped to fill.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return;
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return;
        // Pauses every pending request of this context's RequestManager until resumeRequests is
        // called with the same context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return;
        Glide.with(context).resumeRequests();
    }
}
