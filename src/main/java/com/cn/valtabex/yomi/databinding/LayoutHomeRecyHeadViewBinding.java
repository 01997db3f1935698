/*
 * Exposes the views of one layout resource as typed final fields, among them a Banner, a
 * RecyclerView, a ScrollingTextView and a ViewFlipper. inflate creates the view tree and passes
 * its root to bind. bind finds the eight required children by id in a fixed order and throws a
 * NullPointerException naming the first one missing, so a returned instance never holds a null
 * field.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.View.ScrollingTextView;
import com.youth.banner.Banner;

public final class LayoutHomeRecyHeadViewBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. Unlike the other fields it needs no id
   * lookup, only a cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView hotRaceRecyclerView;

  @NonNull
  public final ImageView imgAnnouncement;

  @NonNull
  public final LinearLayout linHotView;

  @NonNull
  public final ScrollingTextView mScrollingTextView;

  /**
   * Declared as a LinearLayout, so the view under this id must be one; any other view class makes
   * the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvLiveMore;

  @NonNull
  public final LinearLayout tvReMenMore;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so the only way to get an instance is through bind, after all eight lookups have
   * succeeded.
   */
  private LayoutHomeRecyHeadViewBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView hotRaceRecyclerView, @NonNull ImageView imgAnnouncement,
      @NonNull LinearLayout linHotView, @NonNull ScrollingTextView mScrollingTextView,
      @NonNull LinearLayout tvLiveMore, @NonNull LinearLayout tvReMenMore,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.banner = banner;
    this.hotRaceRecyclerView = hotRaceRecyclerView;
    this.imgAnnouncement = imgAnnouncement;
    this.linHotView = linHotView;
    this.mScrollingTextView = mScrollingTextView;
    this.tvLiveMore = tvLiveMore;
    this.tvReMenMore = tvReMenMore;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecyHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecyHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params match it; attaching is done
    // separately below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_recy_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecyHeadViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.banner;
      // Lookups run in field order, so a missing banner is the one reported even if later views
      // are also absent.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.hotRaceRecyclerView;
      RecyclerView hotRaceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotRaceRecyclerView == null) {
        break missingId;
      }

      id = R.id.imgAnnouncement;
      ImageView imgAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (imgAnnouncement == null) {
        break missingId;
      }

      id = R.id.linHotView;
      LinearLayout linHotView = ViewBindings.findChildViewById(rootView, id);
      if (linHotView == null) {
        break missingId;
      }

      id = R.id.mScrollingTextView;
      ScrollingTextView mScrollingTextView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollingTextView == null) {
        break missingId;
      }

      id = R.id.tvLiveMore;
      LinearLayout tvLiveMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveMore == null) {
        break missingId;
      }

      id = R.id.tvReMenMore;
      LinearLayout tvReMenMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReMenMore == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all eight views were found. rootView is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new LayoutHomeRecyHeadViewBinding((LinearLayout) rootView, banner,
          hotRaceRecyclerView, imgAnnouncement, linHotView, mScrollingTextView, tvLiveMore,
          tvReMenMore, viewFlipper);
    }
    // id still holds the identifier whose lookup failed, so the message names exactly that view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
