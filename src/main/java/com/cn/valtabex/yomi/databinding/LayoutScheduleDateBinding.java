/*
 * Wraps the schedule date layout: a RelativeLayout root that also serves as scheduleDateItem, plus
 * a background container and time and title text views. inflate builds it and hands the root to
 * bind. bind checks the three children in order, then builds the binding with all fields set. A
 * missing child makes it throw a NullPointerException naming the first absent ID.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;

public final class LayoutScheduleDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout scheduleDateItem;

  @NonNull
  public final LinearLayout scheduleDateItemBg;

  @NonNull
  public final TextView scheduleDateTime;

  @NonNull
  public final TextView scheduleDateTitle;

  private LayoutScheduleDateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout scheduleDateItem, @NonNull LinearLayout scheduleDateItemBg,
      @NonNull TextView scheduleDateTime, @NonNull TextView scheduleDateTitle) {
    this.rootView = rootView;
    this.scheduleDateItem = scheduleDateItem;
    this.scheduleDateItemBg = scheduleDateItemBg;
    this.scheduleDateTime = scheduleDateTime;
    this.scheduleDateTitle = scheduleDateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScheduleDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater is told not to attach.
   */
  @NonNull
  public static LayoutScheduleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_schedule_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduleDateBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when every child exists. scheduleDateItem and rootView are the same
    // object.
    RelativeLayout scheduleDateItem = (RelativeLayout) rootView;

    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checks run as background, time, then title; if background and title are both missing, the
      // message names schedule_date_item_bg.
      id = R.id.schedule_date_item_bg;
      LinearLayout scheduleDateItemBg = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDateItemBg == null) {
        break missingId;
      }

      id = R.id.schedule_date_time;
      TextView scheduleDateTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDateTime == null) {
        break missingId;
      }

      id = R.id.schedule_date_title;
      TextView scheduleDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDateTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so scheduleDateItem and getRoot
      // return the same view.
      return new LayoutScheduleDateBinding((RelativeLayout) rootView, scheduleDateItem,
          scheduleDateItemBg, scheduleDateTime, scheduleDateTitle);
    }
    // id is the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
