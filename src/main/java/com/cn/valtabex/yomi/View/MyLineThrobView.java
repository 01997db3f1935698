/*
 * Shows three bars from an inflated layout and animates their heights like an audio level meter.
 * start() builds three endlessly repeating animators, if they do not exist yet, from the view's
 * current height. Each animator writes its value into one bar's LayoutParams.height on every
 * frame. The periods differ (500, 600 and 800 ms), so the bars drift out of phase. If the view has
 * no width yet, start() reposts itself every 500 ms until layout completes. stop() cancels the
 * animators and any pending retry.
 */
package com.cn.valtabex.yomi.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cn.valtabex.yomi.R;

public class MyLineThrobView extends RelativeLayout {
    /**
     * Bars found in the inflated layout; their heights are rewritten on every animation frame.
     */
    private View view1, view2, view3;
    /**
     * Created on the first start() call that finds the view laid out, then reused by every later
     * call.
     */
    private ValueAnimator animator1, animator2, animator3;
    private int viewWidth;
    /**
     * Height captured in start(); it becomes the full bar height and the base of each shrink
     * ratio.
     */
    private int viewHeight;
    private LinearLayout itemView;

    public MyLineThrobView(Context context) {
        super(context);
        init();
    }

    public MyLineThrobView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyLineThrobView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyLineThrobView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Passing this as root attaches the layout as children, so lookups run on this view.
        View view = inflate(getContext(), R.layout.layout_my_line_throb_view, this);
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        view3 = view.findViewById(R.id.view3);
        itemView = view.findViewById(R.id.itemView);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * Switches all three bars to the red drawable and the container background to white.
     */
    public void setBackColorViewRed() {
        view1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_my_line_yuan_red));
        view2.setBackground(getContext().getResources().getDrawable(R.drawable.shape_my_line_yuan_red));
        view3.setBackground(getContext().getResources().getDrawable(R.drawable.shape_my_line_yuan_red));
        itemView.setBackgroundColor(getContext().getColor(R.color.white));
    }

    /**
     * A single Runnable instance, so removeCallbacks in stop() matches the one posted by start();
     * a new lambda per call would not match.
     */
    private final Runnable retry = this::start;

    public void start() {

        // Running animators are cancelled first, even when this call ends up only scheduling a
        // retry.
        if (animator1 != null) {
            animator1.cancel();
        }
        if (animator2 != null) {
            animator2.cancel();
        }
        if (animator3 != null) {
            animator3.cancel();
        }

        // Width 0 means the view is not laid out yet, so this retries every 500 ms until it is.
        // stop() takes back a retry already posted.
        if (getWidth() == 0) {
            postDelayed(retry, 500);
            return;
        }

        // Read on every start, but only new animators use it; existing ones keep the height from
        // the start() call that built them.
        viewHeight = this.getHeight();
        // 分别为三个竖条设置不同的动画操作
        initAnimator1(500, 0.2f);
        initAnimator2(600, 0.3f);
        initAnimator3(800, 0.4f);

        animator1.start();
        animator2.start();
        animator3.start();
    }

    private void initAnimator1(int duration, float scale) {
        if (animator1 == null) {
            // Because of the null guard, the duration and scale arguments only take effect the
            // first time.
            animator1 = ValueAnimator.ofFloat(viewHeight, viewHeight * scale, viewHeight);
            animator1.setDuration(duration);
            animator1.setInterpolator(new AccelerateDecelerateInterpolator());
            animator1.setRepeatCount(ValueAnimator.INFINITE); // 无限循环

            animator1.addUpdateListener(animation -> {
                float animatedValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();
                // Casting truncates the float height, and setLayoutParams requests a new layout on
                // every frame.
                layoutParams.height = (int) animatedValue; // 更新高度

                view1.setLayoutParams(layoutParams); // 应用新布局参数
            });
        }
    }

    /**
     * Same pattern as initAnimator1, driving view2.
     */
    private void initAnimator2(int duration, float scale) {
        if (animator2 == null) {
            animator2 = ValueAnimator.ofFloat(viewHeight, viewHeight * scale, viewHeight);
            animator2.setDuration(duration);
            animator2.setInterpolator(new AccelerateDecelerateInterpolator());
            animator2.setRepeatCount(ValueAnimator.INFINITE); // 无限循环

            animator2.addUpdateListener(animation -> {
                float animatedValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                layoutParams.height = (int) animatedValue; // 更新高度

                view2.setLayoutParams(layoutParams); // 应用新布局参数
            });
        }
    }

    /**
     * Same pattern as initAnimator1, driving view3.
     */
    private void initAnimator3(int duration, float scale) {
        if (animator3 == null) {
            animator3 = ValueAnimator.ofFloat(viewHeight, viewHeight * scale, viewHeight);
            animator3.setDuration(duration);
            animator3.setInterpolator(new AccelerateDecelerateInterpolator());
            animator3.setRepeatCount(ValueAnimator.INFINITE); // 无限循环

            animator3.addUpdateListener(animation -> {
                float animatedValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
                layoutParams.height = (int) animatedValue; // 更新高度
                view3.setLayoutParams(layoutParams); // 应用新布局参数
            });
        }
    }

    public void stop() {
        // Removed first, so a retry posted by start() cannot restart the bars after stop()
        // returns. Cancelled bars keep their last heights.
        removeCallbacks(retry);
        if (animator1 != null) {
            animator1.cancel();
        }
        if (animator2 != null) {
            animator2.cancel();
        }
        if (animator3 != null) {
            animator3.cancel();
        }
    }

}
