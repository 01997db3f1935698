/*
 * Turns the layout_home_details_anchor_recly_item layout into one object holding typed references
 * to its root LinearLayout and ten views, two of them from the Material Components library. Both
 * inflate overloads end in bind. bind looks up nine children by id, takes the root itself as
 * parentView, and only then calls the private constructor. Callers get a fully filled binding or
 * an exception naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class LayoutHomeDetailsAnchorReclyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  /**
   * bind assigns whatever view carries this id to MaterialCardView, so a layout that moves to a
   * different view class fails at bind time.
   */
  @NonNull
  public final MaterialCardView itemView;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final MaterialButton mButton;

  /**
   * Holds the same object as rootView, because bind assigns both from the one cast root.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  /**
   * Stores references that bind has already checked; nothing here looks up or validates.
   */
  private LayoutHomeDetailsAnchorReclyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull MaterialCardView itemView,
      @NonNull LinearLayout linTime, @NonNull MaterialButton mButton,
      @NonNull LinearLayout parentView, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvTime, @NonNull TextView tvTime1) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.itemView = itemView;
    this.linTime = linTime;
    this.mButton = mButton;
    this.parentView = parentView;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeDetailsAnchorReclyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeDetailsAnchorReclyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is left to the next lines, and a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_home_details_anchor_recly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order. With img2 missing, only img1 is found before id holds R.id.img2,
   * and the seven lookups after it are skipped.
   */
  @NonNull
  public static LayoutHomeDetailsAnchorReclyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.itemView;
      MaterialCardView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.linTime;
      LinearLayout linTime = ViewBindings.findChildViewById(rootView, id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.mButton;
      MaterialButton mButton = ViewBindings.findChildViewById(rootView, id);
      if (mButton == null) {
        break missingId;
      }

      // parentView is the root itself, taken by cast instead of a lookup, so it can never be
      // missing. A root that is not a LinearLayout throws a ClassCastException here, before the
      // remaining lookups.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      return new LayoutHomeDetailsAnchorReclyItemBinding((LinearLayout) rootView, img1, img2,
          itemView, linTime, mButton, parentView, tvName1, tvName2, tvTime, tvTime1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is assigned before every lookup, so getResourceName always receives the id whose lookup
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
