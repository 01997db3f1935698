/*
 * Inflates or wraps the activity_anchor_details layout, whose root is a CustomCoordinatorLayout,
 * and exposes its views as typed fields. The view with id headView is wrapped in a
 * PersonalHomeHeaderBinding, so its children are reached through that field. bind checks the ids
 * one at a time and stops at the first one it cannot find. The root is taken as is and cast twice:
 * once as rootView, and once as mCustomCoordinatorLayout. Both inflate methods end in bind, so
 * inflating a layout that lacks one of these views fails immediately instead of leaving a null
 * field.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.View.CustomCoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_anchor_details.
 */
public final class ActivityAnchorDetailsBinding implements ViewBinding {
  /**
   * The same object as mCustomCoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CustomCoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  /**
   * A nested binding, not a plain view: headView's own children are found by
   * PersonalHomeHeaderBinding.bind.
   */
  @NonNull
  public final PersonalHomeHeaderBinding headView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMore;

  /**
   * This is the root itself, not a descendant. bind assigns it by casting rootView rather than by
   * searching, so it can never be reported missing.
   */
  @NonNull
  public final CustomCoordinatorLayout mCustomCoordinatorLayout;

  @NonNull
  public final LinearLayout relView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topHead;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are positional. Several have the same type (five ImageViews, two TextViews), so
   * swapping two of them still compiles but binds the wrong view. Only bind calls this, after
   * every lookup succeeded.
   */
  private ActivityAnchorDetailsBinding(@NonNull CustomCoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull PersonalHomeHeaderBinding headView,
      @NonNull ImageView imgBack, @NonNull ImageView ivBg, @NonNull ImageView ivMore,
      @NonNull CustomCoordinatorLayout mCustomCoordinatorLayout, @NonNull LinearLayout relView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ImageView topHead,
      @NonNull TextView tvFocus, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.headView = headView;
    this.imgBack = imgBack;
    this.ivBg = ivBg;
    this.ivMore = ivMore;
    this.mCustomCoordinatorLayout = mCustomCoordinatorLayout;
    this.relView = relView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topHead = topHead;
    this.tvFocus = tvFocus;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CustomCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned. A non-null parent is needed when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_anchor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorDetailsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id always holds the id currently being checked, so after a break it names the first missing
    // view. The checks run in the order written here.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.headView;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // Binding the nested header can throw its own missing-view exception, naming an id inside
      // the header.
      PersonalHomeHeaderBinding binding_headView = PersonalHomeHeaderBinding.bind(headView);

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // No lookup here: the cast throws ClassCastException if the root is not a
      // CustomCoordinatorLayout, so this binding cannot wrap any other root type.
      CustomCoordinatorLayout mCustomCoordinatorLayout = (CustomCoordinatorLayout) rootView;

      id = R.id.relView;
      LinearLayout relView = ViewBindings.findChildViewById(rootView, id);
      if (relView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topHead;
      ImageView topHead = ViewBindings.findChildViewById(rootView, id);
      if (topHead == null) {
        break missingId;
      }

      id = R.id.tvFocus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every view found above is passed in exactly the constructor's parameter order.
      return new ActivityAnchorDetailsBinding((CustomCoordinatorLayout) rootView, appbarlayout,
          binding_headView, imgBack, ivBg, ivMore, mCustomCoordinatorLayout, relView, tabLayout,
          toolbar, topHead, tvFocus, tvTitle, viewPager);
    }
    // Reached only after a break. The exception is a NullPointerException whose message names the
    // id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
