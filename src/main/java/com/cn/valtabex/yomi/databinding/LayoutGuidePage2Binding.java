/*
 * Wraps the second guide page layout, whose LinearLayout root has no bound children, so the
 * binding holds only the root. The inflate overloads inflate the layout and pass its root to bind,
 * which checks it for null and casts it.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.valtabex.yomi.R;

/**
 * Has no child fields; any inner view must be found from getRoot.
 */
public final class LayoutGuidePage2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutGuidePage2Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuidePage2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuidePage2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_guide_page2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuidePage2Binding bind(@NonNull View rootView) {
        // The only check bind performs, since no child ids are looked up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Requires the root to be a LinearLayout, or a ClassCastException is thrown.
        return new LayoutGuidePage2Binding((LinearLayout) rootView);
    }
}
