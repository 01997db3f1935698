/*
 * View that loads an image URL through Glide as a Bitmap into a CustomTarget and draws it
 * stretched over its bounds. setImageUrl starts the load and stores the target. Glide then calls
 * back into the target, which replaces the drawable and triggers a redraw. onDraw paints whatever
 * drawable is currently held.
 */
package com.cn.valtabex.yomi.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class LiveImageView extends View {
    /**
     * Null until a load finishes and again after Glide clears the load; onDraw draws nothing while
     * it is null.
     */
    private Drawable imageDrawable;
    /**
     * Kept so the next setImageUrl call can clear the earlier request.
     */
    private CustomTarget<Bitmap> target;

    public LiveImageView(Context context) {
        super(context);
    }

    public LiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String imageUrl) {
        // Each call starts a new request bound to this view's Context lifecycle, and clears the
        // earlier one so that its late result cannot replace the new image.
        if (target != null) {
            Glide.with(getContext()).clear(target);
        }
        target = Glide.with(getContext())
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Wrapping with this view's Resources gives the drawable the display
                        // density.
                        imageDrawable = new BitmapDrawable(getResources(), resource);
                        // Triggers onDraw so the new bitmap appears.
                        invalidate();
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Glide may reuse the bitmap after clearing, so the reference is dropped
                        // here. No invalidate is called, so the last frame stays until the next
                        // redraw.
                        imageDrawable = null;
                    }
                });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageDrawable != null) {
            // Stretched to the full view size, ignoring the bitmap's aspect ratio and any padding.
            imageDrawable.setBounds(0, 0, getWidth(), getHeight());
            imageDrawable.draw(canvas);
        }
    }
}
