/*
 * Wraps an inflated layout_search_recy_head_view tree, exposing its LinearLayout root and three
 * required children. inflate creates the views, optionally adds them to a parent, then calls bind;
 * bind alone can also wrap a view tree inflated elsewhere. bind checks the three ids in order and
 * throws if one is missing, so callers never see a null child.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;

/**
 * Binding for layout_search_recy_head_view.
 */
public final class LayoutSearchRecyHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView headRecyclerView;

  @NonNull
  public final TextView itemMove;

  @NonNull
  public final TextView tvHeadTag;

  private LayoutSearchRecyHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView headRecyclerView, @NonNull TextView itemMove,
      @NonNull TextView tvHeadTag) {
    this.rootView = rootView;
    this.headRecyclerView = headRecyclerView;
    this.itemMove = itemMove;
    this.tvHeadTag = tvHeadTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchRecyHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchRecyHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_recy_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap any view tree that already contains these three ids below a LinearLayout root;
   * calling inflate first is not required.
   */
  @NonNull
  public static LayoutSearchRecyHeadViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headRecyclerView;
      RecyclerView headRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headRecyclerView == null) {
        break missingId;
      }

      id = R.id.itemMove;
      // Each lookup ends the whole block on null, so later views are not searched once one is
      // missing.
      TextView itemMove = ViewBindings.findChildViewById(rootView, id);
      if (itemMove == null) {
        break missingId;
      }

      id = R.id.tvHeadTag;
      TextView tvHeadTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTag == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the children may be any subclass of their declared
      // types.
      return new LayoutSearchRecyHeadViewBinding((LinearLayout) rootView, headRecyclerView,
          itemMove, tvHeadTag);
    }
    // A tree lacking itemMove produces a message ending in com.cn.valtabex.yomi:id/itemMove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
