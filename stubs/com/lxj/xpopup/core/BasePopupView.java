// Stand-in for the XPopup library (not served here): only the members this app calls, written from its callers.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

/**
 * A popup is a full-screen dimmed layer added to the activity's decor view; the layout of
 * getImplLayoutId() is inflated into implView, centred or at the bottom.
 */
public abstract class BasePopupView extends FrameLayout {
    protected final FrameLayout implView;
    private final int gravity;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private boolean destroyOnDismiss;
    private int maxWidth;
    private boolean created;
    private boolean showing;

    protected BasePopupView(Context context, int gravity) {
        super(context);
        this.gravity = gravity;
        setBackgroundColor(Color.argb(127, 0, 0, 0));
        setFocusableInTouchMode(true);
        implView = new FrameLayout(context);
        // Taps on the content stay there; taps on the dimmed layer count as outside.
        implView.setClickable(true);
        addView(implView);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
    }

    /** Called by XPopup.Builder with the options it collected. */
    public void setOptions(boolean dismissOnBackPressed, boolean dismissOnTouchOutside, boolean destroyOnDismiss, int maxWidth) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.destroyOnDismiss = destroyOnDismiss;
        this.maxWidth = maxWidth;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once the layout is inflated (again after each show when destroyed on dismiss). */
    protected void onCreate() {
    }

    protected int getMaxWidth() {
        return maxWidth;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Width of the content in px; 0 keeps the layout's own width. */
    protected int getPopupWidth() {
        return 0;
    }

    /** No animator: the popup appears at once. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public BasePopupView show() {
        if (showing) return this;
        int width = getPopupWidth() > 0 ? getPopupWidth()
                : gravity == Gravity.BOTTOM ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        if (getMaxWidth() > 0 && width > getMaxWidth()) width = getMaxWidth();
        int height = getMaxHeight() > 0 ? getMaxHeight() : LayoutParams.WRAP_CONTENT;
        implView.setLayoutParams(new LayoutParams(width, height, gravity));
        setAlpha(1f);
        ViewGroup decor = (ViewGroup) getActivity().getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), implView, true);
            }
            onCreate();
        }
        return this;
    }

    /**
     * Removes the popup at once; the library's dismiss plays the dismiss animation first.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        if (destroyOnDismiss) {
            implView.removeAllViews();
            created = false;
        }
    }

    public void smartDismiss() {
        dismiss();
    }

    /** Fades the popup out, then dismisses it. */
    public void doDismissAnimation() {
        if (!showing) return;
        animate().alpha(0f).setDuration(200).withEndAction(this::dismiss).start();
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key stays with the popup while it shows.
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
