/*
 * Wraps an inflated layout_my_attention_recy_head tree, giving typed access to its LinearLayout
 * root and four required children. The inflate overloads create the tree and pass it to bind. bind
 * finds each child by id in declaration order and constructs the binding only after all four are
 * found; otherwise it throws with the first missing id. An instance holds only these view
 * references and never changes them.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;

/**
 * Binding for layout_my_attention_recy_head.
 */
public final class LayoutMyAttentionRecyHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView headRecyclerView;

  /**
   * An inner LinearLayout distinct from rootView, found by its own id.
   */
  @NonNull
  public final LinearLayout linLiveText;

  @NonNull
  public final TextView tvLiveText;

  @NonNull
  public final TextView tvMore;

  private LayoutMyAttentionRecyHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView headRecyclerView, @NonNull LinearLayout linLiveText,
      @NonNull TextView tvLiveText, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.headRecyclerView = headRecyclerView;
    this.linLiveText = linLiveText;
    this.tvLiveText = tvLiveText;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyAttentionRecyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyAttentionRecyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_attention_recy_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyAttentionRecyHeadBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headRecyclerView;
      RecyclerView headRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headRecyclerView == null) {
        break missingId;
      }

      id = R.id.linLiveText;
      // The search covers the whole subtree, so this LinearLayout may sit at any depth below the
      // root.
      LinearLayout linLiveText = ViewBindings.findChildViewById(rootView, id);
      if (linLiveText == null) {
        break missingId;
      }

      id = R.id.tvLiveText;
      TextView tvLiveText = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveText == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is why every field can be
      // @NonNull.
      return new LayoutMyAttentionRecyHeadBinding((LinearLayout) rootView, headRecyclerView,
          linLiveText, tvLiveText, tvMore);
    }
    // If headRecyclerView and tvMore are both absent, only headRecyclerView is named, because it
    // is looked up first and the block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
