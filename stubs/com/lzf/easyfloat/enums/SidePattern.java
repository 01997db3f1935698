// Stand-in for the EasyFloat library (not served here): only the members this app calls, written from its callers.
package com.lzf.easyfloat.enums;

/** Where a float window goes when a drag ends. */
public enum SidePattern {
    /** To the nearer of the left and right edges. */
    RESULT_HORIZONTAL
}
