/*
 * Wraps an inflated layout_navigation_bar tree: a LinearLayout root with a required image child
 * and text child. inflate passes the fresh tree to bind, which looks up both children by id, the
 * image first, and throws naming the first one not found. Only a complete lookup reaches the
 * private constructor.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;

/**
 * Binding for layout_navigation_bar.
 */
public final class LayoutNavigationBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navigationBarBack;

  @NonNull
  public final TextView navigationTitle;

  private LayoutNavigationBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navigationBarBack, @NonNull TextView navigationTitle) {
    this.rootView = rootView;
    this.navigationBarBack = navigationBarBack;
    this.navigationTitle = navigationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this when other code places the bar into a parent; nothing is attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_navigation_bar, parent, false);
    // Attaching after inflation, rather than through inflate's attach flag, makes bind receive the
    // layout's own root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationBarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.navigation_bar_back;
      ImageView navigationBarBack = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBack == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      // Both children are known non-null here; the root must be a LinearLayout or the cast throws.
      return new LayoutNavigationBarBinding((LinearLayout) rootView, navigationBarBack,
          navigationTitle);
    }
    // A layout lacking navigation_title yields a message ending in
    // com.cn.valtabex.yomi:id/navigation_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
