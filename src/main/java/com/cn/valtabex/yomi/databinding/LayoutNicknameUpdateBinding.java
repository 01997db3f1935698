/*
 * Wraps the nickname update layout: an edit text, an included title layout and a progress button
 * under a LinearLayout root. inflate builds the tree and hands its root to bind. bind looks up the
 * three children in order and wraps the included title view in its own LayoutLyrTitleBinding, so
 * the title's inner views are reached through titleLayout. If a child is absent, bind throws a
 * NullPointerException with the name of the first missing ID; otherwise callers get all views
 * through final fields and the root through getRoot.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;
import com.dd.CircularProgressButton;

public final class LayoutNicknameUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nicknameEditUpdate;

  @NonNull
  public final LayoutLyrTitleBinding titleLayout;

  @NonNull
  public final CircularProgressButton updateBtn;

  private LayoutNicknameUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText nicknameEditUpdate, @NonNull LayoutLyrTitleBinding titleLayout,
      @NonNull CircularProgressButton updateBtn) {
    this.rootView = rootView;
    this.nicknameEditUpdate = nicknameEditUpdate;
    this.titleLayout = titleLayout;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNicknameUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater itself never attaches.
   */
  @NonNull
  public static LayoutNicknameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_nickname_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNicknameUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.nickname_edit_update;
      EditText nicknameEditUpdate = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditUpdate == null) {
        break missingId;
      }

      // The included layout is found as a plain View and then handed to
      // LayoutLyrTitleBinding.bind. That call runs before update_btn is looked up, so any
      // exception it raises comes ahead of a check for the button.
      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutLyrTitleBinding binding_titleLayout = LayoutLyrTitleBinding.bind(titleLayout);

      id = R.id.update_btn;
      CircularProgressButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      return new LayoutNicknameUpdateBinding((LinearLayout) rootView, nicknameEditUpdate,
          binding_titleLayout, updateBtn);
    }
    // id names whichever lookup returned null last, such as R.id.update_btn when only the button
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
