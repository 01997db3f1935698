/*
 * Binds an item layout of six TextViews inside a LinearLayout root to typed final fields. inflate
 * builds the tree and hands its root to bind. bind looks up the six children by id in field order
 * and then reuses the root as linItem. The first missing child stops the process with a
 * NullPointerException naming that id, so a returned instance has no null field.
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

public final class LayoutLiveItemAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anchorGameName;

  @NonNull
  public final TextView anchorGameSubName;

  @NonNull
  public final TextView anchorId;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final TextView anchorNumber;

  @NonNull
  public final TextView gameType;

  /**
   * Same object as rootView and getRoot(): bind assigns the cast root here rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout linItem;

  private LayoutLiveItemAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView anchorGameName, @NonNull TextView anchorGameSubName,
      @NonNull TextView anchorId, @NonNull TextView anchorName, @NonNull TextView anchorNumber,
      @NonNull TextView gameType, @NonNull LinearLayout linItem) {
    this.rootView = rootView;
    this.anchorGameName = anchorGameName;
    this.anchorGameSubName = anchorGameSubName;
    this.anchorId = anchorId;
    this.anchorName = anchorName;
    this.anchorNumber = anchorNumber;
    this.gameType = gameType;
    this.linItem = linItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveItemAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveItemAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. Adding to the
    // parent happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_live_item_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveItemAnchorBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, which decides which id the error names when several views are
      // missing.
      id = R.id.anchor_game_name;
      TextView anchorGameName = ViewBindings.findChildViewById(rootView, id);
      if (anchorGameName == null) {
        break missingId;
      }

      id = R.id.anchor_game_subName;
      TextView anchorGameSubName = ViewBindings.findChildViewById(rootView, id);
      if (anchorGameSubName == null) {
        break missingId;
      }

      id = R.id.anchor_id;
      TextView anchorId = ViewBindings.findChildViewById(rootView, id);
      if (anchorId == null) {
        break missingId;
      }

      id = R.id.anchor_name;
      TextView anchorName = ViewBindings.findChildViewById(rootView, id);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.anchor_number;
      TextView anchorNumber = ViewBindings.findChildViewById(rootView, id);
      if (anchorNumber == null) {
        break missingId;
      }

      id = R.id.game_type;
      TextView gameType = ViewBindings.findChildViewById(rootView, id);
      if (gameType == null) {
        break missingId;
      }

      // Runs after all six lookups, so a root that is not a LinearLayout only fails with
      // ClassCastException once every child was found.
      LinearLayout linItem = (LinearLayout) rootView;

      // The root is passed twice, once as rootView and once as linItem.
      return new LayoutLiveItemAnchorBinding((LinearLayout) rootView, anchorGameName,
          anchorGameSubName, anchorId, anchorName, anchorNumber, gameType, linItem);
    }
    // For example, if anchor_name is missing, the message names anchor_name even when
    // anchor_number and game_type are missing too, because the break happens at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
