// Stand-in for the uCrop library (not served here): only the members this app calls, written from its callers.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops the source picture without a screen: the centre part with the options' aspect ratio is
 * written to the output file, and the result goes back to the fragment as an activity result with
 * the extras the picture selector reads.
 */
public class UCrop {
    private static final int MAX_SIZE = 2048;
    private static final int RESULT_ERROR = 96;
    private final Uri source;
    private final Uri destination;
    private Options options = new Options();
    private UCropImageEngine imageEngine;
    private boolean delivered;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** The list names the pictures of a multiple crop; this crop handles the source alone. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine imageEngine) {
        this.imageEngine = imageEngine;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        // uCrop itself opens its crop screen with fragment.startActivityForResult and answers once
        // the user leaves that screen. Here the result comes from the engine's load callback as a
        // direct fragment.onActivityResult call, which may run before start returns.
        imageEngine.loadImage(context, source, MAX_SIZE, MAX_SIZE, bitmap -> {
            // The engine may report again later (a cleared load); only the first answer counts.
            if (delivered) return;
            delivered = true;
            Intent data = new Intent();
            try {
                if (bitmap == null) throw new IOException("cannot load " + source);
                crop(bitmap, data);
                fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
            } catch (IOException e) {
                data.putExtra("com.yalantis.ucrop.Error", e);
                fragment.onActivityResult(requestCode, RESULT_ERROR, data);
            }
        });
    }

    private void crop(Bitmap bitmap, Intent data) throws IOException {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        if (options.ratioX > 0 && options.ratioY > 0) {
            if (width * options.ratioY > height * options.ratioX) {
                width = Math.round(height * options.ratioX / options.ratioY);
            } else {
                height = Math.round(width * options.ratioY / options.ratioX);
            }
        }
        int x = (bitmap.getWidth() - width) / 2, y = (bitmap.getHeight() - height) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, width, height);
        File file = options.outputDir != null
                ? new File(options.outputDir, destination.getLastPathSegment())
                : new File(destination.getPath());
        boolean png = file.getName().toLowerCase().endsWith(".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // uCrop writes JPEG unless its compression-format option says otherwise. Here a .png
            // ending on the output file name picks PNG, and any other name gives JPEG.
            cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        data.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(file));
        data.putExtra("com.yalantis.ucrop.ImageWidth", width);
        data.putExtra("com.yalantis.ucrop.ImageHeight", height);
        data.putExtra("com.yalantis.ucrop.OffsetX", x);
        data.putExtra("com.yalantis.ucrop.OffsetY", y);
        data.putExtra("com.yalantis.ucrop.CropAspectRatio", (float) width / height);
    }

    public static class Options {
        private float ratioX, ratioY;
        private String outputDir;

        public void withAspectRatio(float x, float y) {
            ratioX = x;
            ratioY = y;
        }

        public void setCropOutputPathDir(String dir) {
            outputDir = dir;
        }

        // The options below shape the crop screen and its choices; this crop has no screen and
        // takes every picture it is handed, so they change nothing here.
        public void setHideBottomControls(boolean hide) {
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
        }

        public void setShowCropFrame(boolean show) {
        }

        public void setShowCropGrid(boolean show) {
        }

        public void setCircleDimmedLayer(boolean circle) {
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
        }

        public void setSkipCropMimeType(String... mimeTypes) {
        }

        public void isForbidCropGifWebp(boolean forbid) {
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
        }

        public void setMaxScaleMultiplier(float multiplier) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setToolbarColor(int color) {
        }

        public void setToolbarWidgetColor(int color) {
        }
    }
}
