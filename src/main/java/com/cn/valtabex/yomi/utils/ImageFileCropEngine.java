/*
 * Launches a square crop of a picked image for the picture selector. onStartCrop builds fresh
 * options through buildOptions, which calls getSandboxPath and getNotSupportCrop, so the output
 * folder is recreated if it is gone. It then attaches a Glide-backed image loader and opens the
 * crop screen from the fragment, which receives the result under the given request code.
 */
package com.cn.valtabex.yomi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cn.valtabex.yomi.Base.MyApp;
import com.cn.valtabex.yomi.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

public class ImageFileCropEngine implements CropFileEngine {

    /**
     * Resolves a "Sandbox" subfolder of the app's external files dir, creating it on demand, and
     * returns it with a trailing separator so file names can be appended, e.g.
     * ".../files/Sandbox/".
     */
    private String getSandboxPath() {
        File externalFilesDir = MyApp.Companion.getContext().getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * These MIME types are passed as types to skip, so GIF and WebP images are returned without
     * cropping.
     */
    private String[] getNotSupportCrop() {
        return new String[]{PictureMimeType.ofGIF(), PictureMimeType.ofWEBP()};
    }

    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        // Hidden bottom controls plus disabled free-style cropping keep the frame locked to the
        // 1:1 ratio set below.
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(1f, 1f);
        options.setCropOutputPathDir(getSandboxPath());
        options.isCropDragSmoothToCenter(false);
        options.setSkipCropMimeType(getNotSupportCrop());
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(true);
        // Allows zooming the image up to 100 times before cropping.
        options.setMaxScaleMultiplier(100);

        options.setStatusBarColor(ContextCompat.getColor(MyApp.Companion.getContext(), R.color.ps_color_grey));
        options.setToolbarColor(ContextCompat.getColor(MyApp.Companion.getContext(), R.color.ps_color_grey));
        options.setToolbarWidgetColor(ContextCompat.getColor(MyApp.Companion.getContext(), R.color.ps_color_white));

        return options;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = buildOptions();

        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Skips the load when the context is a finishing or destroyed Activity, since
                // Glide.with on such an activity throws; thumbnails are decoded at 180 by 180
                // pixels.
                if (!ImageLoaderUtils.assertValidRequest(context)) {
                    return;
                }
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                // Decodes the bitmap bounded by the crop screen's maxWidth and maxHeight; with a
                // null callback the result is dropped.
                Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (call != null) {
                                    call.onCall(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // When Glide clears the target the callback gets null, so the
                                // listener must accept a null bitmap.
                                if (call != null) {
                                    call.onCall(null);
                                }
                            }
                        });
            }
        });
        // Starting with the fragment routes the result to that fragment under requestCode;
        // requireActivity throws if the fragment is detached.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }
}
