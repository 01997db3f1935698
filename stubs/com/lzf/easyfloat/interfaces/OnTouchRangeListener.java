// Stand-in for the EasyFloat library (not served here): only the members this app calls, written from its callers.
package com.lzf.easyfloat.interfaces;

import com.lzf.easyfloat.widget.BaseSwitchView;

public interface OnTouchRangeListener {
    /** Called on each drag move, with whether the touch is over the close area. */
    void touchInRange(boolean inRange, BaseSwitchView view);

    /** Called when the finger is lifted over the close area. */
    void touchUpInRange();
}
