// Stand-in for the ViewAnimator library (not served here): only the members this app calls, written from its callers.
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Stop {
        void onStop();
    }
}
