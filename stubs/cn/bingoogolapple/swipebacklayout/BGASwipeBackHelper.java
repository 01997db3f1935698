// Stand-in for the BGASwipeBackLayout library (not served here): only the members this app calls, written from its callers.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;

/** Keeps the activity; swiping back closes it. The delegate's gesture hooks are not driven here. */
public class BGASwipeBackHelper {
    private final Activity activity;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
    }

    /**
     * Only finishes here; the library also plays its backward slide animation.
     */
    public void swipeBackward() {
        activity.finish();
    }

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
