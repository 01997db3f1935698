// Stand-in for the XPopup library (not served here): only the members this app calls, written from its callers.
package com.lxj.xpopup.animator;

/** The type a popup may return for its show/dismiss animation; the app only passes it through. */
public abstract class PopupAnimator {
}
