/*
 * Counts a TextView's text from zero up to a given decimal over one second. The animation runs on
 * BigDecimal values, so large or precise numbers are not rounded through float or double.
 */
package com.cn.valtabex.yomi.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * TextView that counts up from 0 to a number.
 */
public class NumberRunningTextView extends TextView {

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * number must be a decimal string; it is shown with its own number of decimals throughout.
     */
    public void playNumAnim(String number) {
        // new BigDecimal throws NumberFormatException for a string that is not a decimal. The
        // string also fixes the scale: "12.50" has scale 2.
        BigDecimal end = new BigDecimal(number);
        ValueAnimator animator = ValueAnimator.ofObject(new BigDecimalEvaluator(), BigDecimal.ZERO, end);
        animator.setDuration(1000);
        // Each frame truncates toward zero to the end value's scale: with end "12.50", an animated
        // 3.14159 shows as 3.14. toPlainString keeps exponent notation out of the text. A negative
        // end counts down from 0.
        animator.addUpdateListener(animation -> setText(((BigDecimal) animation.getAnimatedValue())
                .setScale(end.scale(), RoundingMode.DOWN).toPlainString()));
        animator.start();
    }
}
