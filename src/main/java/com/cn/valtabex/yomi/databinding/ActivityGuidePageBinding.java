/*
 * Wraps the activity_guide_page layout, whose root is itself the ViewPager. Because of that, bind
 * does no lookup: it only checks for null and casts the root into both fields. rootView and
 * bannerGuideContent are therefore always the same object, and setting an adapter on either one
 * sets it on the screen's root.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.valtabex.yomi.R;

/**
 * Binding for activity_guide_page.
 */
public final class ActivityGuidePageBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  /**
   * The same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ViewPager bannerGuideContent;

  private ActivityGuidePageBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager bannerGuideContent) {
    this.rootView = rootView;
    this.bannerGuideContent = bannerGuideContent;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePageBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so a null root is the only failure checked for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same root, and a root that is not a ViewPager throws ClassCastException.
    return new ActivityGuidePageBinding((ViewPager) rootView, (ViewPager) rootView);
  }
}
