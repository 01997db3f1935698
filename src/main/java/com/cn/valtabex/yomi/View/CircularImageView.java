/*
 * Draws two red rings: a fixed 4 px border and a thinner ring whose radius and opacity follow an
 * endlessly repeating heartbeat animator. That animator runs from 1 to 1.2 and back every 1200 ms.
 * Its update listener stores the current value in mScale and records whether the value is rising
 * in isShow. It then calls invalidate, and onDraw reads both fields to size and fade the inner
 * ring. onDraw relies on borderRect, which onMeasure creates, so drawing needs a measure pass
 * first. startHeartbeatAnimation and stopHeartbeatAnimation switch the pulse on and off.
 */
package com.cn.valtabex.yomi.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.cn.valtabex.yomi.R;

public class CircularImageView extends View {
    private Paint borderPaint;
    private Paint redCirclePaint;
    private ValueAnimator heartbeatAnimator;
    private RectF borderRect;
    private RectF scaledRect;
    /**
     * Stroke width in pixels, reapplied to borderPaint on every draw.
     */
    private float borderWidth;
    private float borderRadius;
    /**
     * Latest animator value, between 1 and 1.2; onDraw derives the inner ring's radius and alpha
     * from it.
     */
    private float mScale = 1;
    private Bitmap newBitmap;
    private Canvas newCanvas;
    private Bitmap imgHeadBitmap;
    private int newWidth;
    private int newHeight;
    private Path scaledCircleImagePath = new Path();
    private int maxAlpha = 255;
    /**
     * Value from the previous animation frame, used only to tell whether the value is currently
     * rising or falling.
     */
    private float lastScale = 1;
    /**
     * True while the animated value rises; onDraw makes the inner ring invisible during that half
     * of each cycle.
     */
    private boolean isShow = false;

    public CircularImageView(Context context) {
        super(context);
        init();
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        borderWidth = 4; // 设置边框宽度
        borderRadius = getResources().getDimensionPixelSize(R.dimen.avatar_border_radius); // 设置圆角半径

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(getContext().getColor(R.color.AppRed)); // 设置边框颜色

        redCirclePaint = new Paint();
        redCirclePaint.setAntiAlias(true);
        redCirclePaint.setStyle(Paint.Style.STROKE);
        redCirclePaint.setStrokeWidth(1);
        redCirclePaint.setColor(getContext().getColor(R.color.AppRed)); // 设置小圆颜色

        // Keyframes 1 → 1.2 → 1, so the value rises for the first half of each 1200 ms cycle and
        // falls for the second half.
        heartbeatAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f);
        heartbeatAnimator.setDuration(1200); // 设置动画持续时间
        heartbeatAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器
        heartbeatAnimator.setRepeatCount(ValueAnimator.INFINITE); // 设置动画重复次数
        heartbeatAnimator.addUpdateListener(animation -> {
            float scaleFactor = (float) animation.getAnimatedValue(); // 获取当前动画的值
            mScale = scaleFactor;
            // Strictly less, so a frame with an unchanged value counts as falling and shows the
            // ring.
            if (lastScale < scaleFactor) {
                isShow = true;
            } else {
                isShow = false;
            }
            lastScale = scaleFactor;

            invalidate(); // 重绘View
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        newWidth = width;
        newHeight = height;
        // The rect sits at the origin and covers 80% of each measured dimension; onDraw shifts it
        // to leave a 10% margin.
        borderRect = new RectF(0, 0, width * 0.8f, height * 0.8f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both offsets use the width, so the rings are centred in a square view.
        canvas.translate(newWidth * 0.1f, newWidth * 0.1f); // 平移画布中心点
        // 绘制边框
        borderPaint.setStrokeWidth(borderWidth);
        canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), borderRect.width() / 2, borderPaint);
        // The radius shrinks as the scale grows. With a 100 px width the base radius is 40, so
        // scale 1 gives 48 and scale 1.2 gives 40.
        float scaledRadius = (borderRect.width() / 2) * 1.2f / mScale;
        // The value is (1.18 - mScale) * 1275, clamped to 0..255. Scale 1 gives 229, scale 1.1
        // gives 102, and 1.18 or more gives 0.
        int alpha = Math.max(0, Math.min(255, (int) ((1.18 - mScale) * 255 * 5)));

        // 绘制淡出效果的小圆
        redCirclePaint.setStrokeWidth(3f);
        // While falling, the paint alpha is 255 - alpha, so the ring goes from fully opaque at
        // scale 1.2 to 26 at scale 1. It fades out as its radius grows from 40 to 48.
        if (!isShow) {
            redCirclePaint.setAlpha(255 - alpha);
        }else {
            redCirclePaint.setAlpha(0);
        }

        canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), scaledRadius, redCirclePaint);
    }

    // 开始动画
    public void startHeartbeatAnimation() {
        // The isRunning check keeps repeated calls from restarting the cycle.
        if (heartbeatAnimator != null && !heartbeatAnimator.isRunning()) {
            heartbeatAnimator.start(); // 开始动画
        }
    }

    // 停止动画
    public void stopHeartbeatAnimation() {
        // After cancel, mScale and isShow keep their last values. setScaleX/Y reset the View's own
        // scale properties, not mScale.
        if (heartbeatAnimator != null && heartbeatAnimator.isRunning()) {
            heartbeatAnimator.cancel(); // 停止动画
            setScaleX(1);
            setScaleY(1);
        }
    }
}
