/*
 * Wraps one item of the schedule list. The item holds three avatar images, header begin, time and
 * title texts, a collect icon, two team texts, score and subscription texts, and two plain views.
 * inflate builds the item from R.layout.layout_schedule_list_item and passes its LinearLayout root
 * to bind. bind looks up the thirteen children in a fixed order and, only if all are found, passes
 * them to the private constructor. Otherwise it throws a NullPointerException naming the first
 * missing ID.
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

public final class LayoutScheduleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar1;

  @NonNull
  public final ImageView imgAvatar2;

  @NonNull
  public final ImageView imgAvatar3;

  @NonNull
  public final TextView scheduleHeaderBegin;

  @NonNull
  public final TextView scheduleHeaderTime;

  @NonNull
  public final TextView scheduleHeaderTitle;

  @NonNull
  public final ImageView scheduleListCollect;

  @NonNull
  public final TextView scheduleListTeam1;

  @NonNull
  public final TextView scheduleListTeam2;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubs;

  /**
   * Typed as View, so the layout may give this ID to any widget class without breaking the
   * binding.
   */
  @NonNull
  public final View viewAvatar;

  @NonNull
  public final View viewCollect;

  private LayoutScheduleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAvatar1, @NonNull ImageView imgAvatar2, @NonNull ImageView imgAvatar3,
      @NonNull TextView scheduleHeaderBegin, @NonNull TextView scheduleHeaderTime,
      @NonNull TextView scheduleHeaderTitle, @NonNull ImageView scheduleListCollect,
      @NonNull TextView scheduleListTeam1, @NonNull TextView scheduleListTeam2,
      @NonNull TextView tvScore, @NonNull TextView tvSubs, @NonNull View viewAvatar,
      @NonNull View viewCollect) {
    this.rootView = rootView;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar3 = imgAvatar3;
    this.scheduleHeaderBegin = scheduleHeaderBegin;
    this.scheduleHeaderTime = scheduleHeaderTime;
    this.scheduleHeaderTitle = scheduleHeaderTitle;
    this.scheduleListCollect = scheduleListCollect;
    this.scheduleListTeam1 = scheduleListTeam1;
    this.scheduleListTeam2 = scheduleListTeam2;
    this.tvScore = tvScore;
    this.tvSubs = tvSubs;
    this.viewAvatar = viewAvatar;
    this.viewCollect = viewCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; passing
   * parent to inflate only supplies layout params.
   */
  @NonNull
  public static LayoutScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_schedule_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduleListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The thirteen lookups run in declaration order, and the first null ends the block. For
    // example, if schedule_list_team1 and tvScore are both absent, the exception names
    // schedule_list_team1.
    missingId: {
      id = R.id.imgAvatar1;
      ImageView imgAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar1 == null) {
        break missingId;
      }

      id = R.id.imgAvatar2;
      ImageView imgAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar2 == null) {
        break missingId;
      }

      id = R.id.imgAvatar3;
      ImageView imgAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar3 == null) {
        break missingId;
      }

      id = R.id.schedule_header_begin;
      TextView scheduleHeaderBegin = ViewBindings.findChildViewById(rootView, id);
      if (scheduleHeaderBegin == null) {
        break missingId;
      }

      id = R.id.schedule_header_time;
      TextView scheduleHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleHeaderTime == null) {
        break missingId;
      }

      id = R.id.schedule_header_title;
      TextView scheduleHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleHeaderTitle == null) {
        break missingId;
      }

      id = R.id.schedule_list_collect;
      ImageView scheduleListCollect = ViewBindings.findChildViewById(rootView, id);
      if (scheduleListCollect == null) {
        break missingId;
      }

      id = R.id.schedule_list_team1;
      TextView scheduleListTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleListTeam1 == null) {
        break missingId;
      }

      id = R.id.schedule_list_team2;
      TextView scheduleListTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleListTeam2 == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvSubs;
      TextView tvSubs = ViewBindings.findChildViewById(rootView, id);
      if (tvSubs == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      // A plain View target means any widget with this ID passes, unlike the typed lookups above,
      // which throw ClassCastException on a wrong class.
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.viewCollect;
      View viewCollect = ViewBindings.findChildViewById(rootView, id);
      if (viewCollect == null) {
        break missingId;
      }

      // Arguments are positional, and many share the types TextView or ImageView. Swapping two of
      // them still compiles but binds fields to the wrong views, so their order must match the
      // constructor parameters.
      return new LayoutScheduleListItemBinding((LinearLayout) rootView, imgAvatar1, imgAvatar2,
          imgAvatar3, scheduleHeaderBegin, scheduleHeaderTime, scheduleHeaderTitle,
          scheduleListCollect, scheduleListTeam1, scheduleListTeam2, tvScore, tvSubs, viewAvatar,
          viewCollect);
    }
    // Reached only after a break; id is the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
