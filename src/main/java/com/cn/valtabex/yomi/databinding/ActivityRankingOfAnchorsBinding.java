/*
 * Looks up the four views of the activity_ranking_of_anchors layout once and keeps them in final
 * fields, so callers reach them without searching by id again. Both inflate overloads end in bind.
 * bind checks each id in turn and either builds the binding or throws a NullPointerException
 * naming the first id it could not find. The root view must be a CoordinatorLayout, because bind
 * casts to that type.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cn.valtabex.yomi.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityRankingOfAnchorsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns this top-level container of the
   * layout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final LottieAnimationView lottieView1;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRankingOfAnchorsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull LottieAnimationView lottieView1,
      @NonNull RecyclerView mRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collapsing = collapsing;
    this.lottieView1 = lottieView1;
    this.mRecyclerView = mRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingOfAnchorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachToRoot false. The root gets layout params from
   * the parent but is not added, so the returned view is the layout's own root. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityRankingOfAnchorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ranking_of_anchors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingOfAnchorsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.collapsing;
      // findChildViewById searches below rootView, so a match on rootView's own id does not count.
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.lottieView1;
      LottieAnimationView lottieView1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView1 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the view
      // passed to bind is not a CoordinatorLayout.
      return new ActivityRankingOfAnchorsBinding((CoordinatorLayout) rootView, collapsing,
          lottieView1, mRecyclerView, toolbar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. For example, if
    // collapsing is found but lottieView1 is not, id still holds R.id.lottieView1, and the message
    // ends in id/lottieView1 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
