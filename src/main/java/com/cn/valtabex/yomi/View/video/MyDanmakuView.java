/*
 * Turns each DetailDanmuEvent received while the view is attached into a line of text that crosses
 * the view once. The EventBus subscription follows the window attachment: it registers on attach
 * and unregisters on detach. Each event builds a TextView, puts it on the next of three rows, and
 * measures it. A linear animator then moves it from the right edge to past the left edge, and the
 * view is removed when the animation ends. As an IControlComponent it only hands itself to the
 * player controller. All player callbacks are empty, so play state, progress and locking do not
 * affect the text.
 */
package com.cn.valtabex.yomi.View.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cn.valtabex.yomi.model.event.DetailDanmuEvent;
import com.cn.valtabex.yomi.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Danmaku layer of the room player. Each text posted through DetailDanmuEvent while the layer is
 * attached scrolls once from right to left, in turn on one of three rows.
 */
public class MyDanmakuView extends FrameLayout implements IControlComponent {
    /**
     * The row for the next text, cycling 0, 1, 2, 0.
     */
    private int row;

    public MyDanmakuView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Events posted while the view is detached are not received, so no text is added to a view
        // that is off screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery is needed because the handler adds child views and starts animators.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailDanmuEvent event) {
        TextView text = new TextView(getContext());
        text.setText(event.getMsg());
        text.setTextColor(Color.WHITE);
        text.setShadowLayer(2, 1, 1, Color.BLACK);
        text.setSingleLine();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Rows 0, 1 and 2 pass 8, 32 and 56 to dip2Px for the top margin. row then moves on, so
        // consecutive events use different rows.
        params.topMargin = UIUtils.dip2Px(8 + 24 * row);
        row = (row + 1) % 3;
        addView(text, params);
        // The text has not been laid out yet. Measuring with 0 specs (mode UNSPECIFIED) gives its
        // full single-line width.
        text.measure(0, 0);
        // Example: in a 1080 px view, a 300 px text travels from 1080 to −300, which is 1380 px in
        // 8 s. Because the duration is fixed, longer texts move faster. If the layer has width 0,
        // the text starts at the left edge.
        ObjectAnimator animator = ObjectAnimator.ofFloat(text, "translationX", getWidth(), -text.getMeasuredWidth());
        animator.setDuration(8000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Finished texts are removed so they do not pile up as children of the layer.
                removeView(text);
            }
        });
        animator.start();
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        // The component's view is this layer itself.
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
