/*
 * Wraps layout_fragment_item_anchor_details_live, whose whole tree is a single RecyclerView.
 * inflate hands the new view to bind, which does no id lookups and builds the binding directly
 * from the root, so it can never report a missing child view.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.valtabex.yomi.R;

/**
 * Binding for layout_fragment_item_anchor_details_live.
 */
public final class LayoutFragmentItemAnchorDetailsLiveBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; both fields point at the root RecyclerView.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  private LayoutFragmentItemAnchorDetailsLiveBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentItemAnchorDetailsLiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentItemAnchorDetailsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_item_anchor_details_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentItemAnchorDetailsLiveBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is not enforced at run time; a null root fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException.
    return new LayoutFragmentItemAnchorDetailsLiveBinding((RecyclerView) rootView,
        (RecyclerView) rootView);
  }
}
