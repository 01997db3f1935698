// Stand-in for the EasyFloat library (not served here): only the members this app calls, written from its callers.
package com.lzf.easyfloat.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.interfaces.OnTouchRangeListener;
import com.lzf.easyfloat.widget.BaseSwitchView;

/** Shows a close area at the bottom of the screen while the float window is dragged. */
public class DragUtils {
    public static final DragUtils INSTANCE = new DragUtils();
    private BaseSwitchView closeView;
    private boolean inRange;

    /** Uses the app's layout named default_close_layout. */
    public void registerDragClose(MotionEvent event, OnTouchRangeListener listener) {
        View floatView = EasyFloat.getFloatView();
        if (floatView == null) return;
        Context context = floatView.getContext();
        registerDragClose(event, listener,
                context.getResources().getIdentifier("default_close_layout", "layout", context.getPackageName()));
    }

    public void registerDragClose(MotionEvent event, OnTouchRangeListener listener, int layoutId) {
        View floatView = EasyFloat.getFloatView();
        if (floatView == null) return;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean released = inRange && action == MotionEvent.ACTION_UP;
            if (closeView != null && closeView.getParent() != null) ((ViewGroup) closeView.getParent()).removeView(closeView);
            closeView = null;
            inRange = false;
            if (released) listener.touchUpInRange();
            return;
        }
        // EasyFloat shows this close area as a float window of its own. In this stub it is a plain
        // view added to the root view of the float view's window, with no enter or exit animation,
        // and nothing is shown when there is no float view.
        if (closeView == null) {
            closeView = new BaseSwitchView(floatView.getContext());
            LayoutInflater.from(floatView.getContext()).inflate(layoutId, closeView, true);
            ((ViewGroup) floatView.getRootView()).addView(closeView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        int[] at = new int[2];
        closeView.getLocationOnScreen(at);
        float x = event.getRawX(), y = event.getRawY();
        inRange = x >= at[0] && x < at[0] + closeView.getWidth() && y >= at[1] && y < at[1] + closeView.getHeight();
        listener.touchInRange(inRange, closeView);
    }
}
