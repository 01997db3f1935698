/*
 * Sees every touch before normal dispatch and turns a downward drag into a pull distance, mPull.
 * The drag must start while the first child's top is not above the layout. setPull applies that
 * distance both to the zoom view, as a top-anchored scale, and to the move views, as a
 * translation. Release animates the distance back to 0 through the same setPull. Nothing happens
 * until setmZoomView has been given a view. Every event is still passed to CoordinatorLayout, so
 * its own scrolling runs alongside the pull.
 */
package com.cn.valtabex.yomi.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A CoordinatorLayout that, when pulled down while its first child (the app bar) is fully
 * expanded, scales the zoom view up from its top edge and moves the move views down by the same
 * amount. On release both spring back.
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {
    private View mZoomView;
    /**
     * Empty rather than null until setmMoveView is called, so setPull can loop over it with no
     * move views set.
     */
    private View[] mMoveViews = new View[0];
    /**
     * Y of the previous event, so dy is measured per event and not from the down point.
     */
    private float mLastY;
    // How far the content is pulled down, in px; 0 when not pulled.
    private float mPull;

    public CustomCoordinatorLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmZoomView(View zoomView) {
        mZoomView = zoomView;
    }

    public void setmMoveView(View moveView1, View moveView2) {
        mMoveViews = new View[]{moveView1, moveView2};
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mZoomView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A positive dy means the finger moved down since the last event.
                    float dy = ev.getY() - mLastY;
                    mLastY = ev.getY();
                    // A pull starts only on a downward move while the first child's top is at 0 or
                    // below it. Once pulling, upward moves also pass this check and shrink the
                    // pull. Example: mPull 10 and dy −30 give max(0, 10 − 15) = 0, which ends the
                    // pull.
                    if (mPull > 0 || (dy > 0 && getChildAt(0).getTop() >= 0)) {
                        // Half the finger's travel, so the pull feels damped.
                        setPull(Math.max(0, mPull + dy / 2));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Nothing to restore when there is no pull. Otherwise mPull is animated to 0
                    // over 200 ms, and each frame goes through setPull.
                    if (mPull > 0) {
                        ValueAnimator animator = ValueAnimator.ofFloat(mPull, 0).setDuration(200);
                        animator.addUpdateListener(a -> setPull((float) a.getAnimatedValue()));
                        animator.start();
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setPull(float pull) {
        mPull = pull;
        // Scaling from the top edge makes the zoom view grow downwards by exactly pull px.
        float scale = 1 + pull / Math.max(1, mZoomView.getHeight());
        // Without this the pivot would be the view's centre, and the view would grow upwards as
        // well as down.
        mZoomView.setPivotY(0);
        mZoomView.setScaleX(scale);
        mZoomView.setScaleY(scale);
        // The move views shift by the same pull, so they keep sitting on the zoom view's grown
        // bottom edge.
        for (View view : mMoveViews) {
            view.setTranslationY(pull);
        }
    }
}
