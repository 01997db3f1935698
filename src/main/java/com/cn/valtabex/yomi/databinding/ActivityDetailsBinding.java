/*
 * Inflates or wraps the activity_details layout, whose root is a LinearLayout, and exposes its
 * eighteen views as typed fields. This is the largest binding here, and it has no nested bindings.
 * Both inflate methods inflate without attaching, add the root to the parent when asked, then call
 * bind. bind looks the views up one by one in the order of its steps and builds the binding only
 * if all are found. At the first missing one it throws with that id's resource name, so a layout
 * change that drops or renames any of these ids fails when the screen is bound.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cn.valtabex.yomi.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for activity_details.
 */
public final class ActivityDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awayIcon;

  /**
   * The field names follow the layout's ids exactly, spelling included; renaming an id in the
   * layout renames the field.
   */
  @NonNull
  public final TextView awayNmae;

  @NonNull
  public final TextView errViewTime;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeNmae;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgOpenXFC;

  /**
   * A SlidingTabLayout from com.flyco.tablayout; the lookup's generic return type takes the
   * field's type, so a view of another class with this id fails with ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Typed only as a FrameLayout; anything placed in it is added at run time, not looked up here.
   */
  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RelativeLayout relAlreadyEnded;

  @NonNull
  public final RelativeLayout relTopView;

  @NonNull
  public final ImageView topHead;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvYuyue;

  @NonNull
  public final LinearLayout videoErrView;

  /**
   * Nineteen positional arguments, many with the same type (seven TextViews, four ImageViews). For
   * example, swapping tvSub and tvSubscribe would still compile but bind the wrong views. Only
   * bind calls this.
   */
  private ActivityDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView awayIcon,
      @NonNull TextView awayNmae, @NonNull TextView errViewTime, @NonNull ImageView homeIcon,
      @NonNull TextView homeNmae, @NonNull ImageView imgBack, @NonNull ImageView imgOpenXFC,
      @NonNull SlidingTabLayout mTab, @NonNull ViewPager mViewPager,
      @NonNull FrameLayout playerContainer, @NonNull RelativeLayout relAlreadyEnded,
      @NonNull RelativeLayout relTopView, @NonNull ImageView topHead, @NonNull TextView tvSub,
      @NonNull TextView tvSubscribe, @NonNull TextView tvUserName, @NonNull TextView tvYuyue,
      @NonNull LinearLayout videoErrView) {
    this.rootView = rootView;
    this.awayIcon = awayIcon;
    this.awayNmae = awayNmae;
    this.errViewTime = errViewTime;
    this.homeIcon = homeIcon;
    this.homeNmae = homeNmae;
    this.imgBack = imgBack;
    this.imgOpenXFC = imgOpenXFC;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
    this.playerContainer = playerContainer;
    this.relAlreadyEnded = relAlreadyEnded;
    this.relTopView = relTopView;
    this.topHead = topHead;
    this.tvSub = tvSub;
    this.tvSubscribe = tvSubscribe;
    this.tvUserName = tvUserName;
    this.tvYuyue = tvYuyue;
    this.videoErrView = videoErrView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from its XML until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, because parent.addView is then
    // called directly.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The lookups run from awayIcon to videoErrView. If both tvSub and videoErrView are missing,
    // the exception names tvSub, because the first miss ends the block.
    missingId: {
      id = R.id.awayIcon;
      ImageView awayIcon = ViewBindings.findChildViewById(rootView, id);
      if (awayIcon == null) {
        break missingId;
      }

      id = R.id.awayNmae;
      TextView awayNmae = ViewBindings.findChildViewById(rootView, id);
      if (awayNmae == null) {
        break missingId;
      }

      id = R.id.errViewTime;
      TextView errViewTime = ViewBindings.findChildViewById(rootView, id);
      if (errViewTime == null) {
        break missingId;
      }

      id = R.id.homeIcon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.homeNmae;
      TextView homeNmae = ViewBindings.findChildViewById(rootView, id);
      if (homeNmae == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgOpenXFC;
      ImageView imgOpenXFC = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenXFC == null) {
        break missingId;
      }

      id = R.id.mTab;
      // findChildViewById searches all of rootView's descendants, so these views need not be
      // direct children of the root.
      SlidingTabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      // The container is only looked up here; nothing is added to it during binding.
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.relAlreadyEnded;
      RelativeLayout relAlreadyEnded = ViewBindings.findChildViewById(rootView, id);
      if (relAlreadyEnded == null) {
        break missingId;
      }

      id = R.id.relTopView;
      RelativeLayout relTopView = ViewBindings.findChildViewById(rootView, id);
      if (relTopView == null) {
        break missingId;
      }

      id = R.id.topHead;
      ImageView topHead = ViewBindings.findChildViewById(rootView, id);
      if (topHead == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvYuyue;
      TextView tvYuyue = ViewBindings.findChildViewById(rootView, id);
      if (tvYuyue == null) {
        break missingId;
      }

      id = R.id.videoErrView;
      // The last check; passing it means every required view was found.
      LinearLayout videoErrView = ViewBindings.findChildViewById(rootView, id);
      if (videoErrView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityDetailsBinding((LinearLayout) rootView, awayIcon, awayNmae, errViewTime,
          homeIcon, homeNmae, imgBack, imgOpenXFC, mTab, mViewPager, playerContainer,
          relAlreadyEnded, relTopView, topHead, tvSub, tvSubscribe, tvUserName, tvYuyue,
          videoErrView);
    }
    // Resolves the failing id to its package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
