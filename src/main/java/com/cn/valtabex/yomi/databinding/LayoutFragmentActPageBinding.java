/*
 * Wraps the layout_fragment_act_page tree, exposing an ImageView, a RecyclerView, a
 * SwipeRefreshLayout and a plain View through typed fields. inflate inflates the layout and passes
 * its root to bind. bind resolves the four children by id and throws a NullPointerException naming
 * the first absent one, so a returned holder never holds null.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;

public final class LayoutFragmentActPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topBgView;

  private LayoutFragmentActPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView mRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View topBgView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mRecyclerView = mRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBgView = topBgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentActPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are ignored and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentActPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root; attachToParent true requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_act_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are resolved in the order iv_back, mRecyclerView, swipeRefreshLayout, topBgView; if the
   * RecyclerView and topBgView are both absent, only mRecyclerView is reported. rootView must be a
   * LinearLayout.
   */
  @NonNull
  public static LayoutFragmentActPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topBgView;
      // The lookup is typed as View, so a widget of any class carrying this id satisfies it.
      View topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      return new LayoutFragmentActPageBinding((LinearLayout) rootView, ivBack, mRecyclerView,
          swipeRefreshLayout, topBgView);
    }
    // The message carries the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
