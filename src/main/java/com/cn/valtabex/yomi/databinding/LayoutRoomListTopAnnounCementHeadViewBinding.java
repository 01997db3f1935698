/*
 * Wraps a header layout whose only exposed child is the text view tvNotive under a LinearLayout
 * root. inflate builds it and passes the root to bind, which finds tvNotive or throws a
 * NullPointerException naming its ID.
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

public final class LayoutRoomListTopAnnounCementHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotive;

  private LayoutRoomListTopAnnounCementHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNotive) {
    this.rootView = rootView;
    this.tvNotive = tvNotive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomListTopAnnounCementHeadViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation without attaching.
   */
  @NonNull
  public static LayoutRoomListTopAnnounCementHeadViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_list_top_announ_cement_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomListTopAnnounCementHeadViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // With a single lookup, a failure always leaves id as R.id.tvNotive, so that is the only
      // resource the error can name.
      id = R.id.tvNotive;
      TextView tvNotive = ViewBindings.findChildViewById(rootView, id);
      if (tvNotive == null) {
        break missingId;
      }

      // The root cast happens only after tvNotive is found; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new LayoutRoomListTopAnnounCementHeadViewBinding((LinearLayout) rootView, tvNotive);
    }
    // Runs only when the labeled block was left early; a successful bind returns before reaching
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
