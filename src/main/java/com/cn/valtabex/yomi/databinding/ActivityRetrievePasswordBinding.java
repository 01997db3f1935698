/*
 * Binds the views of the activity_retrieve_password layout: nine direct widgets plus an included
 * bar wrapped in its own LoginBarBinding. Both inflate overloads end in bind, which looks the ids
 * up in a fixed order and stops at the first one that is absent, throwing a NullPointerException
 * that names it. Otherwise it returns a binding whose public final fields point at the found
 * views. The root must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityRetrievePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final MaterialButton primary;

  @NonNull
  public final EditText retrieveCode;

  @NonNull
  public final TextView retrieveGetCode;

  @NonNull
  public final EditText retrieveImgCode;

  @NonNull
  public final EditText retrieveMobile;

  @NonNull
  public final EditText retrievePsw;

  @NonNull
  public final EditText retrievePswAgain;

  /**
   * This is a nested binding, not a raw view. The included layout found under titleLayout is
   * passed to LoginBarBinding.bind, so its own child views are reached through this field.
   */
  @NonNull
  public final LoginBarBinding titleLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityRetrievePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCode, @NonNull EditText nickname, @NonNull MaterialButton primary,
      @NonNull EditText retrieveCode, @NonNull TextView retrieveGetCode,
      @NonNull EditText retrieveImgCode, @NonNull EditText retrieveMobile,
      @NonNull EditText retrievePsw, @NonNull EditText retrievePswAgain,
      @NonNull LoginBarBinding titleLayout) {
    this.rootView = rootView;
    this.imgCode = imgCode;
    this.nickname = nickname;
    this.primary = primary;
    this.retrieveCode = retrieveCode;
    this.retrieveGetCode = retrieveGetCode;
    this.retrieveImgCode = retrieveImgCode;
    this.retrieveMobile = retrieveMobile;
    this.retrievePsw = retrievePsw;
    this.retrievePswAgain = retrievePswAgain;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is
   * attached somewhere.
   */
  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The inflater still uses parent to
    // build layout params, and the add is done below. This way bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_retrieve_password, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgCode;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.nickname;
      EditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.primary;
      // Typed as MaterialButton. The generic findChildViewById result is cast to this type, so a
      // view with this id of another class fails with ClassCastException instead of breaking out.
      MaterialButton primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.retrieve_code;
      EditText retrieveCode = ViewBindings.findChildViewById(rootView, id);
      if (retrieveCode == null) {
        break missingId;
      }

      id = R.id.retrieve_get_code;
      TextView retrieveGetCode = ViewBindings.findChildViewById(rootView, id);
      if (retrieveGetCode == null) {
        break missingId;
      }

      id = R.id.retrieve_img_code;
      EditText retrieveImgCode = ViewBindings.findChildViewById(rootView, id);
      if (retrieveImgCode == null) {
        break missingId;
      }

      id = R.id.retrieve_mobile;
      EditText retrieveMobile = ViewBindings.findChildViewById(rootView, id);
      if (retrieveMobile == null) {
        break missingId;
      }

      id = R.id.retrieve_psw;
      EditText retrievePsw = ViewBindings.findChildViewById(rootView, id);
      if (retrievePsw == null) {
        break missingId;
      }

      id = R.id.retrieve_psw_again;
      EditText retrievePswAgain = ViewBindings.findChildViewById(rootView, id);
      if (retrievePswAgain == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Found as a plain View, because only the root of the included layout is needed here; the
      // nested bind below checks that layout's own children.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // If LoginBarBinding.bind finds one of its own views missing, it throws its own exception.
      // All lookups above have already passed by this point, since this is the last id in the
      // order.
      LoginBarBinding binding_titleLayout = LoginBarBinding.bind(titleLayout);

      return new ActivityRetrievePasswordBinding((LinearLayout) rootView, imgCode, nickname,
          primary, retrieveCode, retrieveGetCode, retrieveImgCode, retrieveMobile, retrievePsw,
          retrievePswAgain, binding_titleLayout);
    }
    // For example, if every lookup up to retrieve_mobile passes but retrieve_psw is absent, id
    // still holds R.id.retrieve_psw. getResourceName then turns it into a name ending in
    // id/retrieve_psw for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
