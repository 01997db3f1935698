/*
 * A plain RelativeLayout subclass with no added behavior; its two-argument constructor lets
 * layouts inflate it from XML.
 */
package com.cn.valtabex.yomi.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout of the room chat; the emoji popup measures the soft keyboard against it.
 */
public class KeyboardLayout extends RelativeLayout {

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
