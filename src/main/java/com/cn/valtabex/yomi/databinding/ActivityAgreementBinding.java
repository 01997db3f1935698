/*
 * Inflates or wraps the activity_agreement layout and exposes its views as typed fields. These are
 * the root LinearLayout, the view with id titleLayout wrapped in its own LayoutLyrTitleBinding,
 * and the tvContext TextView. Both inflate methods end in bind. bind looks up every view by id and
 * builds the binding only when all of them are found; otherwise it throws with the name of the
 * missing id.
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

/**
 * Binding for activity_agreement.
 */
public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutLyrTitleBinding titleLayout;

  @NonNull
  public final TextView tvContext;

  /**
   * Private: only bind creates it, and only after every lookup succeeded, so each NonNull field
   * really holds a view.
   */
  private ActivityAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLyrTitleBinding titleLayout, @NonNull TextView tvContext) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tvContext = tvContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from; the
    // container it is later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root itself is returned, while parent still
    // supplies its LayoutParams. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.titleLayout;
      // The search covers rootView's descendants. The view found is then handed to
      // LayoutLyrTitleBinding.bind, which does its own lookups inside it.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutLyrTitleBinding binding_titleLayout = LayoutLyrTitleBinding.bind(titleLayout);

      id = R.id.tvContext;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityAgreementBinding((LinearLayout) rootView, binding_titleLayout, tvContext);
    }
    // The message names the resource in package:id/name form, which is easier to trace than the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
