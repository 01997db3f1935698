/*
 * Wraps an inflated layout_fragment_material tree: a LinearLayout root with three required
 * children. bind resolves them by id in order and either returns a binding with every field set or
 * throws, naming the first absent id. Both inflate overloads go through bind. MaterialFragment
 * inflates this binding and fills the pager and tab strip once categories arrive.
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
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for layout_fragment_material.
 */
public final class LayoutFragmentMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final View topBgView;

  private LayoutFragmentMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout mTab, @NonNull ViewPager mViewPager, @NonNull View topBgView) {
    this.rootView = rootView;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
    this.topBgView = topBgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below does so only when asked.
    View root = inflater.inflate(R.layout.layout_fragment_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMaterialBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.mTab;
      SlidingTabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.topBgView;
      View topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new LayoutFragmentMaterialBinding((LinearLayout) rootView, mTab, mViewPager,
          topBgView);
    }
    // getResourceName turns the int id into package:type/entry form, for example
    // com.cn.valtabex.yomi:id/mViewPager when the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
