/*
 * Inflates or wraps the activity_integral_detail layout, a LinearLayout root holding a
 * RecyclerView and a titleLayout view. The title is bound through LayoutNavigationBarBinding, not
 * the LayoutLyrTitleBinding used by the agreement and feedback screens, so its views are reached
 * through a different binding type. bind checks myRecyclerView first and then titleLayout, and
 * throws at the first one missing. Both inflate methods end in bind, so a returned binding always
 * has both fields set.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;

/**
 * Binding for activity_integral_detail.
 */
public final class ActivityIntegralDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myRecyclerView;

  /**
   * A nested binding: the navigation bar's own views are looked up by
   * LayoutNavigationBarBinding.bind inside titleLayout.
   */
  @NonNull
  public final LayoutNavigationBarBinding titleLayout;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private ActivityIntegralDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myRecyclerView, @NonNull LayoutNavigationBarBinding titleLayout) {
    this.rootView = rootView;
    this.myRecyclerView = myRecyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; a non-null parent is needed when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_integral_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view.
    missingId: {
      id = R.id.myRecyclerView;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // This can throw for a missing id inside the navigation bar before the outer binding is
      // built.
      LayoutNavigationBarBinding binding_titleLayout = LayoutNavigationBarBinding.bind(titleLayout);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityIntegralDetailBinding((LinearLayout) rootView, myRecyclerView,
          binding_titleLayout);
    }
    // Names the missing id in package:id/name form in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
