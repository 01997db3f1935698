/*
 * ImageView that rests at 0.78 scale and, while live, pulses its own scale from 0.78 to 0.7 and
 * back every 1200 ms, repeating forever. setLive starts or stops the pulse. Stopping puts the view
 * back at its rest scale.
 */
package com.cn.valtabex.yomi.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

public class HeadLiveImagView extends ImageView {
    private ValueAnimator heartbeatAnimator;
    /**
     * Rest scale, applied in init; it is also the animator's first and last keyframe.
     */
    private float mScale = 0.78f;
    /**
     * Smallest scale, reached halfway through each cycle.
     */
    private float minScale = 0.7f;

    public HeadLiveImagView(Context context) {
        super(context);
        init();
    }

    public HeadLiveImagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadLiveImagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private boolean isLive;

    public void setLive(boolean live) {
        isLive = live;
        if (live) {
            //开始动画
            startHeartbeatAnimation();
        } else {
            //结束动画
            stopHeartbeatAnimation();
        }
        // Forces a redraw even when the animation state did not change.
        invalidate();

    }

    private int viewWidth;
    private int viewHeight;

    private void init() {
        // 设置 ImageView 的初始缩放
        setScaleX(mScale);
        setScaleY(mScale);

        // 创建 ValueAnimator 并设置动画参数
        heartbeatAnimator = ValueAnimator.ofFloat(mScale, minScale, mScale);
        heartbeatAnimator.setDuration(1200); // 设置动画持续时间
        heartbeatAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器
        heartbeatAnimator.setRepeatCount(ValueAnimator.INFINITE); // 设置动画重复次数
        heartbeatAnimator.addUpdateListener(animation -> {
            float scaleFactor = (float) animation.getAnimatedValue(); // 获取当前动画的值
            // Scales the whole view through its transform properties, not its layout size, so
            // surrounding layout is unaffected.
            setScaleX(scaleFactor); // 更新 X 缩放
            setScaleY(scaleFactor); // 更新 Y 缩放
            invalidate(); // 重绘 View
        });

    }

    // 开始动画
    public void startHeartbeatAnimation() {
        // Skipped if already running, so repeated setLive(true) calls do not restart the cycle.
        if (heartbeatAnimator != null && !heartbeatAnimator.isRunning()) {
            heartbeatAnimator.start(); // 开始动画
        }
    }

    // 停止动画
    public void stopHeartbeatAnimation() {
        if (heartbeatAnimator != null && heartbeatAnimator.isRunning()) {
            heartbeatAnimator.cancel(); // 停止动画
            // Cancelling can stop mid-cycle, so the rest scale is set again explicitly.
            setScaleX(mScale);
            setScaleY(mScale);
        }
    }


}
