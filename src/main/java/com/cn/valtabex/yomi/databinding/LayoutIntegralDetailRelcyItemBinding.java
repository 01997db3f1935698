/*
 * Binds an item layout with one ImageView and three TextViews under a LinearLayout root to typed
 * final fields. inflate creates the view tree and hands its root to bind. bind searches for the
 * four children by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find, so a returned instance has every field set.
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

public final class LayoutIntegralDetailRelcyItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value of getRoot. bind casts it to LinearLayout instead
   * of looking it up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView integralDetailType;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private LayoutIntegralDetailRelcyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img, @NonNull TextView integralDetailType, @NonNull TextView tvPoint,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.img = img;
    this.integralDetailType = integralDetailType;
    this.tvPoint = tvPoint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntegralDetailRelcyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntegralDetailRelcyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; it is attached below when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.layout_integral_detail_relcy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntegralDetailRelcyItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The lookup uses the resource id integral_detail_type. Renaming the field alone does not
      // change which view is found.
      id = R.id.integral_detail_type;
      TextView integralDetailType = ViewBindings.findChildViewById(rootView, id);
      if (integralDetailType == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new LayoutIntegralDetailRelcyItemBinding((LinearLayout) rootView, img,
          integralDetailType, tvPoint, tvTime);
    }
    // For example, if img and integral_detail_type are found but tvPoint is not, id holds the
    // tvPoint identifier and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
