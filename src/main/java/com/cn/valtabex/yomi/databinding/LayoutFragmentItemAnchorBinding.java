/*
 * Wraps an inflated layout_fragment_item_anchor tree whose root is a SwipeRefreshLayout holding
 * one required RecyclerView. inflate passes the new tree to bind, which looks up the RecyclerView
 * by id and throws, naming the id, if it is absent. The refresh field needs no lookup because it
 * is the root itself.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;

/**
 * Binding for layout_fragment_item_anchor.
 */
public final class LayoutFragmentItemAnchorBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView anchorRecyclerViewGame;

  /**
   * Always the same object as rootView, taken from the root in bind rather than found among its
   * children.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private LayoutFragmentItemAnchorBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView anchorRecyclerViewGame, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.anchorRecyclerViewGame = anchorRecyclerViewGame;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentItemAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentItemAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_item_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentItemAnchorBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.anchor_recyclerView_game;
      // findChildViewById only looks below the root, so the root is taken by cast on the next step
      // rather than by lookup.
      RecyclerView anchorRecyclerViewGame = ViewBindings.findChildViewById(rootView, id);
      if (anchorRecyclerViewGame == null) {
        break missingId;
      }

      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new LayoutFragmentItemAnchorBinding((SwipeRefreshLayout) rootView,
          anchorRecyclerViewGame, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, id here is always R.id.anchor_recyclerView_game, so the message ends
    // in a name such as com.cn.valtabex.yomi:id/anchor_recyclerView_game.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
