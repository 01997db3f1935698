/*
 * Wraps the first guide page layout, whose LinearLayout root has no bound children, so the binding
 * holds only the root. Both inflate overloads inflate the layout and pass its root to bind, which
 * checks it for null and casts it.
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
 * Exposes no child fields, so callers reach inner views only through getRoot.
 */
public final class LayoutGuidePage1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutGuidePage1Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuidePage1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuidePage1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_guide_page1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuidePage1Binding bind(@NonNull View rootView) {
        // This null check is bind's only validation, because there are no child views to look up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws a ClassCastException if the view passed in is not a LinearLayout.
        return new LayoutGuidePage1Binding((LinearLayout) rootView);
    }
}
