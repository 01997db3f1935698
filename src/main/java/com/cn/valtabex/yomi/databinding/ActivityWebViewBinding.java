/*
 * Binds the activity_web_view layout: an included header wrapped in LayoutLyrTitleBinding and a
 * WebView, under a LinearLayout root. Both inflate overloads end in bind. bind checks the header
 * first, binds the header's children through the nested binding, then checks the WebView. It
 * throws a NullPointerException naming the first missing id.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header, giving access to the header's own child views.
   */
  @NonNull
  public final LayoutLyrTitleBinding headerTitle;

  @NonNull
  public final WebView mWebView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLyrTitleBinding headerTitle, @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headerTitle;
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // If a view inside the header is missing, LayoutLyrTitleBinding.bind throws before mWebView
      // is looked up.
      LayoutLyrTitleBinding binding_headerTitle = LayoutLyrTitleBinding.bind(headerTitle);

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, binding_headerTitle, mWebView);
    }
    // For example, with the header present and mWebView absent, id is R.id.mWebView when the block
    // exits, so the message ends in id/mWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
