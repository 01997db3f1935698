// Stand-in for the ViewAnimator library (not served here): only the members this app calls, written from its callers.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/** Describes an animation of some views and runs it on the framework's animators. */
public class ViewAnimator {
    private final View[] views;
    private Path path;
    private boolean accelerate;
    /**
     * Defaults to 300 ms here; the library's default duration is 3000 ms.
     */
    private long duration = 300;
    private AnimationListener.Stop stopListener;

    private ViewAnimator(View[] views) {
        this.views = views;
    }

    public static ViewAnimator animate(View... views) {
        return new ViewAnimator(views);
    }

    /** Moves each view along the path (its translationX/Y). */
    public ViewAnimator path(Path path) {
        this.path = path;
        return this;
    }

    public ViewAnimator accelerate() {
        accelerate = true;
        return this;
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop stopListener) {
        this.stopListener = stopListener;
        return this;
    }

    public void start() {
        List<Animator> animators = new ArrayList<>();
        if (path != null) {
            for (View view : views) {
                animators.add(ObjectAnimator.ofFloat(view, "translationX", "translationY", path));
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (accelerate) set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) stopListener.onStop();
            }
        });
        set.start();
    }
}
