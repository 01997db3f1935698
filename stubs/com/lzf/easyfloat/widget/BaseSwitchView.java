// Stand-in for the EasyFloat library (not served here): only the members this app calls, written from its callers.
package com.lzf.easyfloat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The close area shown while a float window is dragged; holds the close layout. */
public class BaseSwitchView extends RelativeLayout {
    public BaseSwitchView(Context context) {
        super(context);
    }

    public BaseSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
