// Stand-in for the BigImageViewPager library (not served here): only the members this app calls, written from its callers.
package cc.shinichi.library;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

/** Shows the chosen image full screen in a dialog; a tap closes it. */
public class ImagePreview {
    private static final ImagePreview instance = new ImagePreview();
    private Activity context;
    private List<String> images = Collections.emptyList();
    private int index;

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Activity context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImage(String image) {
        images = Collections.singletonList(image);
        return this;
    }

    /**
     * Shows a Dialog over the given activity here, where the library opens its own preview
     * activity.
     */
    public void start() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        Glide.with(context).load(images.get(index)).into(imageView);
        dialog.show();
        context = null;
    }
}
