/*
 * Binds the activity_tab layout's CommonTabLayout and ViewPager under a LinearLayout root. inflate
 * produces the view tree and passes its root to bind. bind either returns a binding holding both
 * views or throws a NullPointerException naming whichever id was missing first.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cn.valtabex.yomi.R;
import com.flyco.tablayout.CommonTabLayout;

public final class ActivityTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  private ActivityTabBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout mTab,
      @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflating with attachToRoot false keeps
   * the returned root as the layout's own view, which bind then casts to LinearLayout.
   */
  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // mTab is checked first, so if both views are absent the error names mTab.
      id = R.id.mTab;
      CommonTabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityTabBinding((LinearLayout) rootView, mTab, mViewPager);
    }
    // getResourceName turns the stored id into a readable resource name. For example, a missing
    // ViewPager gives a message ending in id/mViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
