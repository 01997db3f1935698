/*
 * Wraps an inflated login_bar tree: a LinearLayout root with a required image child and text
 * child. Both inflate overloads reach bind, which finds the two children by id and builds the
 * binding, or throws naming the missing id. The binding keeps no other state.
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
 * Binding for login_bar.
 */
public final class LoginBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginBarBack;

  @NonNull
  public final TextView loginBarTitle;

  private LoginBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView loginBarBack,
      @NonNull TextView loginBarTitle) {
    this.rootView = rootView;
    this.loginBarBack = loginBarBack;
    this.loginBarTitle = loginBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.login_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.login_bar_back;
      // login_bar_back is checked first, so it is the one reported when both children are absent.
      ImageView loginBarBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBarBack == null) {
        break missingId;
      }

      id = R.id.login_bar_title;
      TextView loginBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginBarTitle == null) {
        break missingId;
      }

      // All lookups succeeded; a root of a type other than LinearLayout throws ClassCastException
      // here.
      return new LoginBarBinding((LinearLayout) rootView, loginBarBack, loginBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
