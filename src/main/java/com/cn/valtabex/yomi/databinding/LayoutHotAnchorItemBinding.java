/*
 * Binds an item layout holding a TextView and a MyLiveHeadView to typed fields. inflate builds the
 * tree and passes its root to bind. bind looks up the two children by id, then reuses the root as
 * itemView. A missing child ends in a NullPointerException naming its id.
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
import com.cn.valtabex.yomi.View.MyLiveHeadView;

public final class LayoutHotAnchorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotAnchorName;

  @NonNull
  public final MyLiveHeadView imgHead;

  /**
   * Refers to the same LinearLayout as rootView and getRoot(). It is set from the cast root, not
   * by an id lookup.
   */
  @NonNull
  public final LinearLayout itemView;

  private LayoutHotAnchorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hotAnchorName, @NonNull MyLiveHeadView imgHead,
      @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.hotAnchorName = hotAnchorName;
    this.imgHead = imgHead;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is added to it below just
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hot_anchor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotAnchorItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // Checked first, so when both children are missing the error names hot_anchor_name.
      id = R.id.hot_anchor_name;
      TextView hotAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (hotAnchorName == null) {
        break missingId;
      }

      id = R.id.imgHead;
      MyLiveHeadView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      // Placed after both lookups, so a root that is not a LinearLayout surfaces as
      // ClassCastException only once both children were found.
      LinearLayout itemView = (LinearLayout) rootView;

      return new LayoutHotAnchorItemBinding((LinearLayout) rootView, hotAnchorName, imgHead,
          itemView);
    }
    // id holds whichever lookup broke out, turned into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
