/*
 * Wraps an inflated layout_fragment_home tree, exposing its LinearLayout root and five required
 * child views as final fields. inflate creates the view tree and hands it to bind, which resolves
 * every child by id before the private constructor runs, so a binding exists only when all five
 * were found. Nothing is cached between calls, so each inflate or bind yields a new, independent
 * instance over the views it was given.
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

/**
 * Binding for layout_fragment_home.
 */
public final class LayoutFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final View topBgView;

  private LayoutFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMenu,
      @NonNull RecyclerView mRecyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView tabRecyclerView, @NonNull View topBgView) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.tabRecyclerView = tabRecyclerView;
    this.topBgView = topBgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that place the root into a parent themselves; the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_home, parent, false);
    // addView uses the layout params the inflater built from parent, which is why parent is passed
    // to inflate above even though attaching waits until here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first, starting
      // with imgMenu, is reported.
      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabRecyclerView;
      RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.topBgView;
      // Typed as plain View, so a view of any class carrying this id satisfies the lookup.
      View topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a layout whose root is another type fails this
      // cast with ClassCastException.
      return new LayoutFragmentHomeBinding((LinearLayout) rootView, imgMenu, mRecyclerView,
          refreshLayout, tabRecyclerView, topBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
