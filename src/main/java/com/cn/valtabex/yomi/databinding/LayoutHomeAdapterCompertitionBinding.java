/*
 * Turns the layout_home_adapter_compertition layout into one object holding typed references to
 * its root LinearLayout and eleven named child views. Both inflate overloads build the view tree
 * and end in bind. bind looks up each child by id and only then calls the private constructor.
 * Callers therefore get either a binding with every field set, or an exception naming the first id
 * the tree lacks.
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

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding points at the same views for its whole life.
 */
public final class LayoutHomeAdapterCompertitionBinding implements ViewBinding {
  /**
   * The top view of the inflated tree. bind casts the passed view to LinearLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAwayIcon;

  @NonNull
  public final ImageView imgHomeIcon;

  @NonNull
  public final LinearLayout linLive;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvHomeTeam;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvPointRed;

  @NonNull
  public final TextView tvSubs;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores references that bind has already checked for null; it does no lookup or check of its
   * own.
   */
  private LayoutHomeAdapterCompertitionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAwayIcon, @NonNull ImageView imgHomeIcon,
      @NonNull LinearLayout linLive, @NonNull TextView tvAwayScore, @NonNull TextView tvAwayTeam,
      @NonNull TextView tvHomeScore, @NonNull TextView tvHomeTeam, @NonNull TextView tvMark,
      @NonNull TextView tvPointRed, @NonNull TextView tvSubs, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAwayIcon = imgAwayIcon;
    this.imgHomeIcon = imgHomeIcon;
    this.linLive = linLive;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayTeam = tvAwayTeam;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeTeam = tvHomeTeam;
    this.tvMark = tvMark;
    this.tvPointRed = tvPointRed;
    this.tvSubs = tvSubs;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to build layout
   * parameters from, and the result stays detached until a caller adds it.
   */
  @NonNull
  public static LayoutHomeAdapterCompertitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAdapterCompertitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing the parent still lets it build fitting
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.layout_home_adapter_compertition, parent, false);
    // Attachment is done here by hand instead. With attachToParent true and a null parent, this
    // line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only trees inflated above. Lookups follow
   * the declared order: when tvMark is the first missing view, the seven lookups before it pass,
   * id ends as R.id.tvMark, and tvPointRed, tvSubs and tvTime are never checked.
   */
  @NonNull
  public static LayoutHomeAdapterCompertitionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgAwayIcon;
      ImageView imgAwayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAwayIcon == null) {
        break missingId;
      }

      id = R.id.imgHomeIcon;
      ImageView imgHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeIcon == null) {
        break missingId;
      }

      id = R.id.linLive;
      LinearLayout linLive = ViewBindings.findChildViewById(rootView, id);
      if (linLive == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvAwayTeam;
      TextView tvAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeam == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvHomeTeam;
      TextView tvHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvPointRed;
      TextView tvPointRed = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRed == null) {
        break missingId;
      }

      id = R.id.tvSubs;
      TextView tvSubs = ViewBindings.findChildViewById(rootView, id);
      if (tvSubs == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. A lookup that finds a view of another
      // type fails earlier, with a ClassCastException at its assignment.
      return new LayoutHomeAdapterCompertitionBinding((LinearLayout) rootView, imgAwayIcon,
          imgHomeIcon, linLive, tvAwayScore, tvAwayTeam, tvHomeScore, tvHomeTeam, tvMark,
          tvPointRed, tvSubs, tvTime);
    }
    // The message carries the full resource name, for example "com.cn.valtabex.yomi:id/tvTime". A
    // layout that drops an id therefore fails here at bind time, not later at first use.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
