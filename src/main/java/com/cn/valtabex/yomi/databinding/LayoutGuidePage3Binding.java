/*
 * Binds the third guide page layout, a LinearLayout root with one start button image. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the button by id and
 * throws, naming the id, if it is absent.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;

public final class LayoutGuidePage3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child bound here, unlike the first two guide pages, which bind none.
     */
    @NonNull
    public final ImageView btnStart;

    private LayoutGuidePage3Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnStart) {
        this.rootView = rootView;
        this.btnStart = btnStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuidePage3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuidePage3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is passed as false so the layout root is returned. When attachToParent
        // is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_guide_page3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Besides the missing-button error, passing a root that is not a LinearLayout throws a
     * ClassCastException at the constructor call.
     */
    @NonNull
    public static LayoutGuidePage3Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // With a single lookup, id can only hold R.id.btnStart when the block is left early.
            id = R.id.btnStart;
            ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            // Reached only when the button was found, so btnStart is never null in a built
            // instance.
            return new LayoutGuidePage3Binding((LinearLayout) rootView, btnStart);
        }
        // Resolves the button's id to its resource name, giving the app package followed by
        // ":id/btnStart" in the message thrown below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
