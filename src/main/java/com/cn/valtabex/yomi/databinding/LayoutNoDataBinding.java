/*
 * Wraps a layout whose RelativeLayout root is the only view it exposes: rootView and relNoDataRoot
 * are the same object. Because no child lookups happen, bind can fail only on a null root or a
 * root of the wrong class.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.valtabex.yomi.R;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relNoDataRoot;

  private LayoutNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relNoDataRoot) {
    this.rootView = rootView;
    this.relNoDataRoot = relNoDataRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and leave both fields null; this check rejects it
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root fills both fields; a root that is not a RelativeLayout throws
    // ClassCastException here.
    return new LayoutNoDataBinding((RelativeLayout) rootView, (RelativeLayout) rootView);
  }
}
