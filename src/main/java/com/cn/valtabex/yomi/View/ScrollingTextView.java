/*
 * Draws one string of a list at a time and cycles through it: after a delay the current string
 * slides up out of view while the next rises into its place, and a string wider than the view
 * first slides left to show its tail and pauses. Control runs as a loop on one Handler:
 * startScroll posts scrollText, which starts either the horizontal animator, whose end posts
 * horizontalRunnable, or the vertical animator directly. The vertical animator's end advances
 * currentIndex and posts scrollText again. Both animators only set offset fields and invalidate;
 * onDraw turns those offsets and currentIndex into text positions, and a tap stops the loop and
 * reports the index.
 */
package com.cn.valtabex.yomi.View;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import java.util.List;

public class ScrollingTextView extends View {
    //垂直滚动间隔时间
    private int verticalTime = 3000;
    //水平滚动结束后停顿时间
    private int horizontalTime = 2000;
    private OnScrollingTextViewClickListener listener;
    private Paint paint;
    private List<String> textList;
    /**
     * Index of the string drawn on the baseline; changed only when a vertical step ends and by
     * startScroll, and it wraps to 0 after the last string.
     */
    private int currentIndex;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that built the
     * view.
     */
    private Handler handler;
    private Runnable scrollRunnable;
    /**
     * Scratch rectangle filled by getTextBounds; only its height is used, to centre the baseline
     * in onDraw.
     */
    private Rect textBounds;
    private ValueAnimator verticalScrollAnimator;
    private ValueAnimator horizontalScrollAnimator;
    /**
     * Fraction from 0 to 1 of the view height that both strings have moved up.
     */
    private float verticalScrollOffset;
    /**
     * Fraction from 0 to 1 of the overflow width that a wide string has moved left.
     */
    private float horizontalScrollOffset;
    /**
     * Multiplies the horizontal animation duration, so a larger value scrolls more slowly.
     */
    private float speed = 1.0f;
    // Set from startScroll until a new list or a tap stops the cycle, so a view that comes back on
    // screen takes it up again.
    private boolean scrolling;

    public ScrollingTextView setOnScrollingTextViewClickListener(OnScrollingTextViewClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ScrollingTextView(Context context) {
        super(context);
        init();
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        handler = new Handler();
        scrollRunnable = this::scrollText;
        textBounds = new Rect();

        // Built once and restarted for every vertical step, lasting 1000 ms with ValueAnimator's
        // default accelerate-decelerate timing.
        verticalScrollAnimator = ValueAnimator.ofFloat(0f, 1f);
        verticalScrollAnimator.setDuration(1000);
        verticalScrollAnimator.addUpdateListener(animation -> {
            verticalScrollOffset = (float) animation.getAnimatedValue();
            invalidate();
        });

        verticalScrollAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // Advancing the index and zeroing the offsets together avoids a jump: the next
                // string, drawn one view height lower at offset 1, becomes the current string at
                // offset 0 in the same place.
                currentIndex++;
                if (currentIndex >= textList.size()) {
                    currentIndex = 0;
                }
                verticalScrollOffset = 0f;
                horizontalScrollOffset = 0f;
                invalidate();
                // Removing before posting keeps at most one scrollRunnable queued.
                handler.removeCallbacks(scrollRunnable);
                handler.postDelayed(scrollRunnable, verticalTime);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void initHAnimator(){
        // Listeners are removed before cancel because cancel on a running animator also calls
        // onAnimationEnd, which would post horizontalRunnable and start an unwanted vertical step.
        if (horizontalScrollAnimator != null) {
            horizontalScrollAnimator.removeAllUpdateListeners();
            horizontalScrollAnimator.removeAllListeners();
            horizontalScrollAnimator.cancel();
        }
        horizontalScrollAnimator = ValueAnimator.ofFloat(0f, 1f);
        horizontalScrollAnimator.setInterpolator(new LinearInterpolator());
        horizontalScrollAnimator.addUpdateListener(animation -> {
            horizontalScrollOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        horizontalScrollAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.e("wwwwww","horizontalScrollAnimator   End ");
                handler.removeCallbacks(horizontalRunnable);
                handler.postDelayed(horizontalRunnable, horizontalTime);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Starts the vertical step only after the pause that follows a horizontal scroll, so the tail
     * of a wide string stays readable for horizontalTime ms.
     */
    private final Runnable horizontalRunnable = () -> {
          verticalScrollAnimator.start();
    };

    public ScrollingTextView addTextList(List<String> textList){
        this.textList = textList;
        if (horizontalScrollAnimator!=null){
            horizontalScrollAnimator.cancel();
        }

        // cancel on a running animator also runs its end listener, which posts a runnable; the
        // removeCallbacks calls below come afterwards so they drop those posts too.
        if (verticalScrollAnimator!=null){
            verticalScrollAnimator.cancel();
        }
        handler.removeCallbacks(horizontalRunnable);
        handler.removeCallbacks(scrollRunnable);
        scrolling = false;
        return this;
    }
    public ScrollingTextView startScroll(){
        scrolling = true;
        currentIndex = 0;
        verticalScrollOffset = 0f;
        horizontalScrollOffset = 0f;
        invalidate();
        // Delays are in milliseconds, so the first string is shown still for verticalTime before
        // any motion.
        handler.postDelayed(scrollRunnable, verticalTime);
        return this;
    }

    public ScrollingTextView setVerticalTime(int time) {
        this.verticalTime = time;
        return this;
    }

    public ScrollingTextView setTextColor(int textColor) {
        // textColor is a color resource id, not a color value, because it is resolved through
        // getColor.
        this.paint.setColor(getContext().getColor(textColor));
        return this;
    }

    public ScrollingTextView setTextSize(int textSize) {
        // textSize is in sp and is converted to pixels for the current display density.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        paint.setTextSize(size);
        return this;
    }
    public ScrollingTextView setHorizontalTime(int time) {
        this.horizontalTime = time;
        return this;
    }
    public ScrollingTextView setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    private void scrollText() {
        if (textList == null || textList.isEmpty()) {
            return;
        }

        String currentText = textList.get(currentIndex);
        paint.getTextBounds(currentText, 0, currentText.length(), textBounds);
        float textWidth = paint.measureText(currentText);
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (textWidth > viewWidth) {
            // Any other queued scrollText is dropped because the horizontal animator's end now
            // drives the next step.
            handler.removeCallbacks(scrollRunnable);
            initHAnimator();
            // Duration grows with the overflow relative to the visible width; e.g. text 600 px in
            // a 400 px content width at speed 1 gives 200 × 10000 / 400 = 5000 ms.
            horizontalScrollAnimator.setDuration((long) ((textWidth - viewWidth)*10000*speed/viewWidth));
            horizontalScrollAnimator.start();
        } else {
            // Rebuilding here also silences any earlier horizontal animator, without its end
            // listener firing, before the vertical step starts.
            initHAnimator();
            verticalScrollAnimator.start();
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (textList == null || textList.isEmpty()) {
            return;
        }

        String currentText = textList.get(currentIndex);
        paint.getTextBounds(currentText, 0, currentText.length(), textBounds);
        float x = getPaddingLeft();
        // The baseline sits at half the view height plus half the glyph height; e.g. height 100
        // and bounds height 20 give a baseline at 60.
        float y = getHeight()/2f+textBounds.height()/2f;
        float verticalOffsetPixels = getHeight() * verticalScrollOffset;
        float currentTextWidth = paint.measureText(currentText);
        // At offset 1 the string is shifted left by its width minus the view width; e.g. 600 px
        // text in a 400 px view ends 200 px left of its starting position.
        float horizontalOffset = (currentTextWidth - getWidth()) *  horizontalScrollOffset;
        canvas.drawText(currentText, x - horizontalOffset, y - verticalOffsetPixels, paint);
        // The next index wraps to 0 so the first string follows the last; with a single string,
        // the same string rises in below itself.
        int nextIndex = currentIndex + 1;
        if (nextIndex < textList.size()) {
        } else {
            nextIndex = 0;
        }
        String nextText = textList.get(nextIndex);
        // The next string starts one view height below the current one and reaches its baseline
        // when the vertical offset reaches 1.
        canvas.drawText(nextText, x, y + getHeight() - verticalOffsetPixels, paint);
    }

    /**
     * Off screen the cycle stops: the cancels come before the removals, as in addTextList.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (horizontalScrollAnimator != null) {
            horizontalScrollAnimator.cancel();
        }
        // The vertical animator always exists from init, while the horizontal one stays null until
        // the first string wider than the view.
        verticalScrollAnimator.cancel();
        handler.removeCallbacks(horizontalRunnable);
        handler.removeCallbacks(scrollRunnable);
    }

    /**
     * Back on screen, a cycle that was running goes on from the current string.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            // Removing first leaves a single pending post even if one is already queued.
            handler.removeCallbacks(scrollRunnable);
            handler.postDelayed(scrollRunnable, verticalTime);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener!=null){
                // Clears every pending post on this handler: both runnables and any click report
                // still waiting from an earlier tap.
                handler.removeCallbacksAndMessages(null);
                scrolling = false;
                handler.postDelayed(() -> {
                    // currentIndex is read when this runs, 300 ms after the press, not at the
                    // moment of the tap.
                    listener.onScrollingTextViewClickListener(currentIndex);
                },300);
            }
            // Returning true for ACTION_DOWN makes the rest of the gesture come to this view,
            // whether or not a listener is set.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnScrollingTextViewClickListener {
        void onScrollingTextViewClickListener(int currentSentenceIndex);
    }

}
