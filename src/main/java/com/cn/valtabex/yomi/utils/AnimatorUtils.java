/*
 * Static helpers that play short view animations: an arrow rotation, a tap zoom, vertical and
 * horizontal slides, a badge flying along a curve, and a swing. Three animation systems are mixed:
 * ObjectAnimator and ViewPropertyAnimator change real view properties, TranslateAnimation and
 * RotateAnimation change only how the view is drawn, and the ViewAnimator library drives the
 * curved badge. hide and show form a pair whose cancel handlers call each other, while
 * moveToViewBottom and moveToViewLocation only build animations for the caller to start. The
 * shared interpolator is the only state kept between calls.
 */
package com.cn.valtabex.yomi.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.cn.valtabex.yomi.R;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.lxj.xpopup.util.XPopupUtils;

public class AnimatorUtils {
    /**
     * Value in milliseconds; only selectZoom uses it, and every other helper sets its own fixed
     * duration.
     */
    public static final int DURATION = 100;

    /**
     * Rotates from 0 to rotateAngle when pullDownToOpen is true, otherwise from rotateAngle back
     * to 0; for example angle 180 with true animates 0 to 180 degrees in 50 ms. The start value is
     * fixed rather than read from the view, so a call made mid-rotation first snaps to it.
     */
    public static void rotateArrow(ImageView view, boolean pullDownToOpen, float rotateAngle) {
        float to = 0.0F;
        float from = 0.0F;

        if (pullDownToOpen) {
            to = rotateAngle;
        } else {
            from = rotateAngle;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", new float[]{from, to});
        animator.setDuration(50L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    //选中放大
    public static void selectZoom(View view) {
        // Scales both axes 1.0 to 1.05 and back to 1.0 together over 100 ms, so the view ends at
        // normal size and repeated taps never build up scale.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator x = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.05f, 1.0f);
        ObjectAnimator y = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.05f, 1.0f);
        animatorSet.playTogether(x, y);
        animatorSet.setDuration(DURATION);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }

    /**
     * One instance is shared by hide and show for every view.
     */
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * Slides the view down by 160 dp over 500 ms and never changes its visibility, so it stays
     * VISIBLE while moved out of place. view.animate() hands back the same animator each time for
     * a given view, so the listener set here replaces any listener show attached; on cancel it
     * calls show to bring the view back.
     */
    public static void hide(final View view, final Context context) {
        ViewPropertyAnimator viewPropertyAnimator = view.animate().translationY(XPopupUtils.dp2px(context, 160f)).setInterpolator(INTERPOLATOR).setDuration(500);
        viewPropertyAnimator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                show(view, context);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        viewPropertyAnimator.start();
    }

    public static void show(final View view, Context context) {
        // Returns the view to translation 0 over 500 ms; on cancel it calls hide, so the two
        // helpers answer each other's cancellation.
        ViewPropertyAnimator viewPropertyAnimator = view.animate().translationY(0).setInterpolator(INTERPOLATOR).setDuration(500);
        viewPropertyAnimator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Visibility is set only when the slide ends, not when it starts.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                hide(view, context);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        viewPropertyAnimator.start();
    }

    /**
     * 向右平移并显示
     */

    public static void animToRight(View view) {
        // The offsets are absolute pixels, so the view moves 1000 px right over 200 ms whatever
        // its width. fillAfter keeps it drawn at the end offset, but its layout position and touch
        // area stay where they were.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 1000, 0, 0);
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(true);
        view.startAnimation(translateAnimation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 从右向左平移并隐藏
     */

    public static void animToLeft(View view) {
        // Starts drawn 1000 px to the right and slides back to its own position over 200 ms, with
        // visibility switched to GONE in the same call that starts the slide.
        TranslateAnimation translateAnimation = new TranslateAnimation(1000, 0, 0, 0);
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(true);
        view.startAnimation(translateAnimation);
        view.setVisibility(View.GONE);
    }

    /**
     * 沿曲线飞向目标点的动画
     *
     * @param view          view
     * @param targetPoint   移动终点坐标
     * @param context       上下文
     * @param cl_root_layer 背景
     */
    public static void addTvAnim(View view, int targetPoint[], Context context, final ConstraintLayout cl_root_layer) {
        // 1. 获取起始坐标
        int startPoint[] = new int[2];
        // Start and target are window coordinates, so targetPoint must be measured the same way,
        // for example with getLocationInWindow.
        view.getLocationInWindow(startPoint);

        // 2. 生成动画路径
        Path path = new Path();
        path.moveTo(startPoint[0], startPoint[1]);
        // The control point is at the target's x and 200 px above the start, bending the path into
        // an arc; for start (100, 800) and target (600, 200) the control point is (600, 600).
        path.quadTo(targetPoint[0], startPoint[1] - 200, targetPoint[0], targetPoint[1]);

        // 3. 正式开始
        final TextView textView = new TextView(context);
        textView.setBackgroundResource(R.drawable.circle_blue);
        textView.setText("1");
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        // The badge takes the source view's last laid-out width and height, so the source must
        // already have been measured.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(view.getWidth(), view.getHeight());
        cl_root_layer.addView(textView, layoutParams);

        ViewAnimator
                .animate(textView)
                .path(path)
                .accelerate()
                .duration(400)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // Removing the badge when the animation stops keeps each call from leaving
                        // a TextView behind in cl_root_layer.
                        cl_root_layer.removeView(textView);
                    }
                }).start();
    }


    /**
     * 向下滑出
     */
    public static TranslateAnimation moveToViewBottom() {
        // Moves from y offset 0 to 1.0 of the view's own height, a slide down by its full height
        // over 500 ms; it is only built and returned, so the caller must start it and handle
        // visibility.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, +1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    public static TranslateAnimation moveToViewLocation() {
        // Mirror of moveToViewBottom: starts one full height below and ends at the view's own
        // position.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, +1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);
        return mShowAction;
    }

    public static void moveBottomView(View view) {
        // Enters from one full height above, offset -1.0, down to its place over 100 ms;
        // setAnimation only attaches the animation, which plays when the view is next drawn after
        // being made VISIBLE.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(100);
        view.setAnimation(translateAnimation);
        view.setVisibility(View.VISIBLE);
    }

    public static void moveTopView(View view) {
        // Exits upward by one full height over 100 ms, with GONE set in the same call that
        // attaches the animation.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        translateAnimation.setDuration(100);
        view.setAnimation(translateAnimation);
        view.setVisibility(View.GONE);
    }

    /**
     * 摇摆
     */
    public static void smallAnima(View view) {
        // The pivot is the middle of the top edge, 0.5 of the width and 0 of the height, so the
        // view swings from its top like a hanging sign.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 8.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // CycleInterpolator(1) makes each 220 ms run go 0 to +8 degrees, back through 0 to -8 and
        // back to 0; repeatCount 6 gives 7 runs, about 1540 ms in all.
        rotateAnimation.setInterpolator(new CycleInterpolator(1.0f));
        rotateAnimation.setRepeatCount(6);
        rotateAnimation.setDuration(220);
        view.setAnimation(rotateAnimation);
        // start resets the start time so the swing begins on the next frame the view draws, even
        // when the same animation object was used before.
        rotateAnimation.start();
    }

}
