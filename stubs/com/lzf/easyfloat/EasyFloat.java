// Stand-in for the EasyFloat library (not served here): only the members this app calls, written from its callers.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

/**
 * One float window at a time: the given layout in a draggable holder added to the activity's decor
 * view, above its content.
 */
public class EasyFloat {
    private static FloatHolder holder;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static View getFloatView() {
        return holder == null ? null : holder.floatView;
    }

    public static void show() {
        if (holder == null) return;
        holder.setVisibility(View.VISIBLE);
        if (holder.callbacks != null) holder.callbacks.show(holder.floatView);
    }

    public static void hide() {
        if (holder == null) return;
        holder.setVisibility(View.GONE);
        if (holder.callbacks != null) holder.callbacks.hide(holder.floatView);
    }

    public static void dismiss() {
        dismiss(null, false);
    }

    /** Only one window exists here, so whatever the tag it is that window that goes. */
    public static void dismiss(String tag, boolean force) {
        // The force flag is ignored too; in EasyFloat it closes the window at once and skips any
        // exit animation, and this stub has no animations.
        if (holder == null) return;
        FloatHolder gone = holder;
        holder = null;
        ViewGroup parent = (ViewGroup) gone.getParent();
        if (parent != null) parent.removeView(gone);
        if (gone.callbacks != null) gone.callbacks.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private View layout;
        private OnFloatCallbacks callbacks;
        private SidePattern sidePattern;
        private int gravity = Gravity.TOP | Gravity.START;
        private int x, y;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(View layout) {
            this.layout = layout;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        /** Places the window by gravity in the screen, moved by the offsets. */
        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            x = offsetX;
            y = offsetY;
            return this;
        }

        /** Places the window's top-left corner at x, y. */
        public Builder setLocation(int x, int y) {
            gravity = Gravity.TOP | Gravity.START;
            this.x = x;
            this.y = y;
            return this;
        }

        /** Replaces any window already shown. */
        public void show() {
            dismiss();
            FloatHolder created = new FloatHolder(activity, layout, callbacks, sidePattern);
            created.setTranslationX(x);
            created.setTranslationY(y);
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(created, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            holder = created;
            if (callbacks != null) callbacks.createdResult(true, null, layout);
        }
    }

    /** Holds the layout; a move past the touch slop drags the window instead of reaching its children. */
    private static class FloatHolder extends FrameLayout {
        final View floatView;
        final OnFloatCallbacks callbacks;
        private final SidePattern sidePattern;
        private final int slop;
        private float lastX, lastY;
        private boolean dragging;

        FloatHolder(Context context, View floatView, OnFloatCallbacks callbacks, SidePattern sidePattern) {
            super(context);
            this.floatView = floatView;
            this.callbacks = callbacks;
            this.sidePattern = sidePattern;
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
            addView(floatView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (callbacks != null) callbacks.touchEvent(floatView, event);
            return super.dispatchTouchEvent(event);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return drag(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            drag(event);
            return true;
        }

        private boolean drag(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - lastX, dy = event.getRawY() - lastY;
                    if (!dragging && Math.hypot(dx, dy) < slop) return false;
                    dragging = true;
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    if (callbacks != null) callbacks.drag(floatView, event);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging) return false;
                    dragging = false;
                    if (sidePattern == SidePattern.RESULT_HORIZONTAL && getParent() != null) {
                        // Snaps to the nearer of the left and right edges.
                        int parentWidth = ((View) getParent()).getWidth();
                        float left = getLeft() + getTranslationX();
                        float target = left + getWidth() / 2f < parentWidth / 2f ? 0 : parentWidth - getWidth();
                        setTranslationX(target - getLeft());
                    }
                    // The release goes to drag too, so a drag-close area sees it.
                    if (callbacks != null) {
                        callbacks.drag(floatView, event);
                        callbacks.dragEnd(floatView);
                    }
                    return true;
                default:
                    return dragging;
            }
        }
    }
}
