/*
 * Interpolates BigDecimal values for an Android property animator, computing start + (end - start)
 * * fraction in decimal arithmetic.
 */
package com.cn.valtabex.yomi.View;

import android.animation.TypeEvaluator;

import java.math.BigDecimal;

class BigDecimalEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        BigDecimal start = (BigDecimal) startValue;
        BigDecimal end = (BigDecimal) endValue;
        // The fraction goes through its string form, so 0.25f becomes 0.25; for start 10 and end
        // 20 the result is 10 * 0.25 + 10 = 12.5.
        return end.subtract(start).multiply(new BigDecimal(fraction + "")).add(start);
    }
}
