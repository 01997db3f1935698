/*
 * Binds activity_my_appointment: a RecyclerView and a title bar wrapped in LayoutLyrTitleBinding.
 * inflate creates the tree, and bind resolves both children under the root. bind returns a filled
 * instance, or throws a NullPointerException with the missing ID's resource name.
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
 * Binding for activity_my_appointment.
 */
public final class ActivityMyAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Wraps the included title view in its own binding rather than exposing the raw view.
   */
  @NonNull
  public final LayoutLyrTitleBinding titleLayout;

  private ActivityMyAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull LayoutLyrTitleBinding titleLayout) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, so bind searches the right tree. Attaching
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAppointmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // mRecyclerView is checked first, so if both views are missing the message names
    // mRecyclerView, not titleLayout.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutLyrTitleBinding binding_titleLayout = LayoutLyrTitleBinding.bind(titleLayout);

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMyAppointmentBinding((LinearLayout) rootView, mRecyclerView,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
