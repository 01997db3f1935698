/*
 * Wraps an inflated personal_home_header tree, giving typed access to its LinearLayout root and
 * seven required children, including the app's MyLiveHeadView and a library
 * CircularProgressButton. inflate creates the tree and hands it to bind. bind resolves the seven
 * ids one at a time in a fixed order and builds the binding only when all are present. The first
 * id that cannot be found ends binding with a NullPointerException that names it, so a returned
 * instance never has a null field.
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
import com.cn.valtabex.yomi.View.MyLiveHeadView;
import com.dd.CircularProgressButton;

/**
 * Binding for personal_home_header.
 */
public final class PersonalHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyLiveHeadView ivHead;

  @NonNull
  public final CircularProgressButton tvAddfocus;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSubScribe;

  private PersonalHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull MyLiveHeadView ivHead,
      @NonNull CircularProgressButton tvAddfocus, @NonNull TextView tvContext,
      @NonNull TextView tvID, @NonNull TextView tvLiveTag, @NonNull TextView tvNickname,
      @NonNull TextView tvSubScribe) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAddfocus = tvAddfocus;
    this.tvContext = tvContext;
    this.tvID = tvID;
    this.tvLiveTag = tvLiveTag;
    this.tvNickname = tvNickname;
    this.tvSubScribe = tvSubScribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached header with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root's layout_* attributes apply; it is attached only through
    // addView.
    View root = inflater.inflate(R.layout.personal_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalHomeHeaderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivHead;
      // The generic return is cast to the declared type on assignment, so a view of the wrong
      // class here throws ClassCastException instead of breaking out.
      MyLiveHeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvAddfocus;
      CircularProgressButton tvAddfocus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddfocus == null) {
        break missingId;
      }

      id = R.id.tvContext;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvLiveTag;
      TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTag == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSubScribe;
      TextView tvSubScribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubScribe == null) {
        break missingId;
      }

      // Seven non-null children and a LinearLayout root are required to reach this line.
      return new PersonalHomeHeaderBinding((LinearLayout) rootView, ivHead, tvAddfocus, tvContext,
          tvID, tvLiveTag, tvNickname, tvSubScribe);
    }
    // If tvSubScribe is missing but all earlier ids are present, the message ends in
    // com.cn.valtabex.yomi:id/tvSubScribe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
