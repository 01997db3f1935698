/*
 * Hands touch events to RecyclerView while isScrollEnabled is true; otherwise onTouchEvent and
 * onInterceptTouchEvent report every event unhandled and not intercepted. dispatchTouchEvent runs
 * first for each event, logs the view's position, records where a press began, and then passes the
 * event on.
 */
package com.cn.valtabex.yomi.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NonScrollableRecyclerView extends RecyclerView {

    /**
     * When false, RecyclerView's own touch and intercept handling is skipped, so the list neither
     * scrolls nor takes gestures away from its children.
     */
    private boolean isScrollEnabled = true;

    /**
     * Position of the latest ACTION_DOWN, relative to this view, used to measure travel on later
     * ACTION_MOVE events.
     */
    private float startX;
    private float startY = 0;


    public NonScrollableRecyclerView(Context context) {
        super(context);
    }

    public NonScrollableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        Log.e("setScrollEnabled","setScrollEnabled:"+scrollEnabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (isScrollEnabled) {
            return super.onTouchEvent(e);
        } else {
            // 返回false表示不处理触摸事件
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (isScrollEnabled) {
            return super.onInterceptTouchEvent(e);
        } else {
            // 返回false表示不拦截触摸事件
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // These positions are read on every event only for the log line below; they do not change
        // how the event is dispatched.
        int scrollY = getScrollY();
        int[] location = new int[2];
        getLocationInWindow(location);
        int y = location[1];

        int[] screenLocation = new int[2];
        getLocationOnScreen(screenLocation);
        int screenY = screenLocation[1];

        Log.e("mydispatchTouchEvent:","scrollY:"+scrollY+"--y:"+y+"--y1:"+screenY);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                    float endX = ev.getX();
                    float endY = ev.getY();
                    float distanceX = endX - startX;
                    float distanceY = endY - startY;
                    // Compares horizontal with vertical travel since the press; e.g. down at
                    // (10,10) and move to (40,20) gives 30 against 10 and takes the first branch.
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    } else if (Math.abs(distanceX) == Math.abs(distanceY)) {
                    } else {
                    }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Each event, whatever its action, goes on to the normal ViewGroup dispatch, which is what
        // calls onInterceptTouchEvent and onTouchEvent above.
        return super.dispatchTouchEvent(ev);
    }
}
