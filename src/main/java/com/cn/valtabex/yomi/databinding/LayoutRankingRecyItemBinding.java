/*
 * Wraps one row of the ranking list. The row holds a head view, a position image, a Lottie
 * animation, a head container and four text views for name, position and subscription counts.
 * inflate builds the row from R.layout.layout_ranking_recy_item and passes its root to bind. bind
 * looks up the eight children one after another and only then calls the private constructor, so
 * every public field is non-null once a binding exists. The first absent child stops binding with
 * a NullPointerException naming that ID, and getRoot gives the LinearLayout root to the list.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.View.MyLiveHeadView;

public final class LayoutRankingRecyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyLiveHeadView imgHead;

  @NonNull
  public final ImageView imgPos;

  @NonNull
  public final LottieAnimationView lottieImgHead;

  @NonNull
  public final RelativeLayout relHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvSubs;

  @NonNull
  public final TextView tvSubscribe;

  private LayoutRankingRecyItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyLiveHeadView imgHead, @NonNull ImageView imgPos,
      @NonNull LottieAnimationView lottieImgHead, @NonNull RelativeLayout relHead,
      @NonNull TextView tvName, @NonNull TextView tvPos, @NonNull TextView tvSubs,
      @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgPos = imgPos;
    this.lottieImgHead = lottieImgHead;
    this.relHead = relHead;
    this.tvName = tvName;
    this.tvPos = tvPos;
    this.tvSubs = tvSubs;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankingRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; inflate
   * with parent only borrows its layout params.
   */
  @NonNull
  public static LayoutRankingRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ranking_recy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankingRecyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The checks run in field order, so when several views are missing, the error names the
    // earliest one. For example, if both lottieImgHead and tvName are absent, the message names
    // lottieImgHead.
    missingId: {
      id = R.id.imgHead;
      // The result type is taken from the assignment, so a view with this ID but a different class
      // fails with ClassCastException instead of the missing-ID message.
      MyLiveHeadView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgPos;
      ImageView imgPos = ViewBindings.findChildViewById(rootView, id);
      if (imgPos == null) {
        break missingId;
      }

      id = R.id.lottieImgHead;
      LottieAnimationView lottieImgHead = ViewBindings.findChildViewById(rootView, id);
      if (lottieImgHead == null) {
        break missingId;
      }

      id = R.id.relHead;
      RelativeLayout relHead = ViewBindings.findChildViewById(rootView, id);
      if (relHead == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tvSubs;
      TextView tvSubs = ViewBindings.findChildViewById(rootView, id);
      if (tvSubs == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups, so a wrong root class is
      // reported only once every child has been found.
      return new LayoutRankingRecyItemBinding((LinearLayout) rootView, imgHead, imgPos,
          lottieImgHead, relHead, tvName, tvPos, tvSubs, tvSubscribe);
    }
    // getResourceName turns the failed numeric ID into its resource name so the exception
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
