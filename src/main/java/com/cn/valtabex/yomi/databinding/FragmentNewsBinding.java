/*
 * Binds fragment_news, whose root is itself a SwipeRefreshLayout holding newsRecyclerView. inflate
 * builds the tree and bind looks up only the RecyclerView. The refresh layout is taken from the
 * root, so the binding throws only when newsRecyclerView is absent.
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
 * Binding for fragment_news.
 */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView newsRecyclerView;

  /**
   * Holds the same object as rootView, so getRoot() and refreshLayout are interchangeable.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentNewsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView newsRecyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.newsRecyclerView = newsRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the SwipeRefreshLayout root rather than parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.newsRecyclerView;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      // No lookup here: the root is the refresh layout, so it cannot be missing. A root of any
      // other type fails this cast with ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentNewsBinding((SwipeRefreshLayout) rootView, newsRecyclerView,
          refreshLayout);
    }
    // The only ID that can reach this point is newsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
