/*
 * Wraps one tab item of the schedule tabs: a LinearLayout root, exposed as linItem, with a title
 * text and a line view. inflate builds the item and passes its root to bind. bind finds tvTitle
 * and viewLine in that order, or throws a NullPointerException naming the first one missing.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;

public final class LayoutScheduleTabReclyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private LayoutScheduleTabReclyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linItem, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.linItem = linItem;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScheduleTabReclyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater is told not to attach.
   */
  @NonNull
  public static LayoutScheduleTabReclyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_schedule_tab_recly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduleTabReclyItemBinding bind(@NonNull View rootView) {
    // The cast runs before the lookups, so a root that is not a LinearLayout fails with
    // ClassCastException first; linItem and rootView are the same object.
    LinearLayout linItem = (LinearLayout) rootView;

    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // If both children are absent, the error names tvTitle because it is checked first.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutScheduleTabReclyItemBinding((LinearLayout) rootView, linItem, tvTitle,
          viewLine);
    }
    // id holds the lookup that returned null, either R.id.tvTitle or R.id.viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
