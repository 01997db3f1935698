/*
 * Wraps an inflated layout_fragment_details_anchor tree so callers get its LinearLayout root and
 * five child views as typed final fields. Both inflate overloads end in bind, the only caller of
 * the private constructor. bind looks the children up by id in a fixed order and either returns a
 * binding whose fields are all non-null or throws, so no partly filled instance can exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout_fragment_details_anchor.
 */
public final class LayoutFragmentDetailsAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btAttention;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedu;

  private LayoutFragmentDetailsAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btAttention, @NonNull ImageView imgHead,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvName, @NonNull TextView tvRedu) {
    this.rootView = rootView;
    this.btAttention = btAttention;
    this.imgHead = imgHead;
    this.mRecyclerView = mRecyclerView;
    this.tvName = tvName;
    this.tvRedu = tvRedu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentDetailsAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes build no layout params and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentDetailsAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching is left to addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_details_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentDetailsAnchorBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btAttention;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when none of them has the id.
      MaterialButton btAttention = ViewBindings.findChildViewById(rootView, id);
      if (btAttention == null) {
        break missingId;
      }

      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRedu;
      TextView tvRedu = ViewBindings.findChildViewById(rootView, id);
      if (tvRedu == null) {
        break missingId;
      }

      return new LayoutFragmentDetailsAnchorBinding((LinearLayout) rootView, btAttention, imgHead,
          mRecyclerView, tvName, tvRedu);
    }
    // Reached only by a break, so id still names the failed lookup; a missing tvName gives a
    // message ending in a resource name such as com.cn.valtabex.yomi:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
