/*
 * Binds the private chat layout, whose RelativeLayout root holds a RecyclerView and a WebView.
 * Both inflate overloads inflate the layout and hand the root to bind. bind finds the two children
 * by id and throws, naming the first one it cannot find.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;

/**
 * Both child fields are final and non-null once constructed, so a caller can use either view
 * without checking.
 */
public final class LayoutFragmentPrivateChatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final WebView mWebView;

    private LayoutFragmentPrivateChatBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView mRecyclerView, @NonNull WebView mWebView) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.mWebView = mWebView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is forced to false here so that the returned view is the layout root.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_fragment_private_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPrivateChatBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // The list is searched first, so if both views are absent, the error names
            // mRecyclerView.
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mWebView;
            WebView mWebView = ViewBindings.findChildViewById(rootView, id);
            if (mWebView == null) {
                break missingId;
            }

            // The cast needs the root to be a RelativeLayout, or a ClassCastException is thrown
            // instead of the missing-view error.
            return new LayoutFragmentPrivateChatBinding((RelativeLayout) rootView, mRecyclerView,
                    mWebView);
        }
        // Converts the last id tried into its resource name for the message thrown below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
