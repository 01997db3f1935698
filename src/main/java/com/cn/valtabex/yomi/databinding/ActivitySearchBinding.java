/*
 * Binds the activity_search layout: two image views, an edit field, a text view, a list, an
 * animation view, and an included no-data layout wrapped in LayoutNoDataBinding. Callers get a
 * binding from either inflate overload, or from bind on an existing view. bind checks ids in a
 * fixed order and throws a NullPointerException naming the first missing one. The root must be a
 * LinearLayout.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cn.valtabex.yomi.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClean;

  /**
   * Nested binding for the included layout, giving access to that layout's own child views.
   */
  @NonNull
  public final LayoutNoDataBinding linNoData;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final EditText mEditText;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgClean, @NonNull LayoutNoDataBinding linNoData,
      @NonNull LottieAnimationView lottieView, @NonNull EditText mEditText,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgClean = imgClean;
    this.linNoData = linNoData;
    this.lottieView = lottieView;
    this.mEditText = mEditText;
    this.mRecyclerView = mRecyclerView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the one-argument overload, plus optional attachment. A non-null parent is
   * required when attachToParent is true. The layout is inflated unattached, so bind receives the
   * layout's own root.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClean;
      ImageView imgClean = ViewBindings.findChildViewById(rootView, id);
      if (imgClean == null) {
        break missingId;
      }

      id = R.id.linNoData;
      // Looked up as a plain View, since only the root of the included layout is needed to create
      // its binding.
      View linNoData = ViewBindings.findChildViewById(rootView, id);
      if (linNoData == null) {
        break missingId;
      }
      // The nested bind runs before lottieView is looked up. A view missing inside the included
      // layout is therefore reported ahead of any missing id that comes later in this method.
      LayoutNoDataBinding binding_linNoData = LayoutNoDataBinding.bind(linNoData);

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.mEditText;
      EditText mEditText = ViewBindings.findChildViewById(rootView, id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view handed to bind is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, imgBack, imgClean,
          binding_linNoData, lottieView, mEditText, mRecyclerView, tvSearch);
    }
    // id still holds the last value assigned before the break. For example, if only tvSearch is
    // absent, the message ends in id/tvSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
