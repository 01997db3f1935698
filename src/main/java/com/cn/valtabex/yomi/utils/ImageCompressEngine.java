/*
 * Compresses each image that the picture selector hands over and reports each new file path back,
 * one uri at a time. compress first reads only the image bounds and picks a power-of-two sample
 * size from them. A second pass decodes the reduced bitmap, which is then written to a uniquely
 * named cache file. Any failure along the way yields null.
 */
package com.cn.valtabex.yomi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Compress engine for the picture selector. Each image is scaled down to at most 1280 px on its
 * longer side and saved as an 80% JPEG in the cache directory.
 */
public class ImageCompressEngine implements CompressFileEngine {
    private static final int MAX_SIDE = 1280;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            // The selector matches the result by the path it passed in: the content uri or the
            // file path. A null result keeps the original image.
            String src = PictureMimeType.isContent(uri.toString()) ? uri.toString() : uri.getPath();
            String out = compress(context, uri);
            if (call != null) {
                call.onCallback(src, out);
            }
        }
    }

    private String compress(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits. For a 4000 by 3000 photo: 4000/1
            // = 4000, 4000/2 = 2000, then 4000/4 = 1000, so inSampleSize ends at 4 and the image
            // decodes to about 1000 by 750. A failed bounds read leaves outWidth and outHeight at
            // -1, so the loop does not run.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;
            // nanoTime in the name keeps each output file distinct within a run, so one result
            // never overwrites another.
            File file = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
