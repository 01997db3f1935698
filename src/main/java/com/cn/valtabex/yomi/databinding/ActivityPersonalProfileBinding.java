/*
 * Gives typed access to activity_personal_profile: the account, nickname and user ID texts, the
 * back and head images, and two LinearLayout rows. inflate builds the tree and bind resolves seven
 * children under the root in a fixed order. bind returns a full instance or throws a
 * NullPointerException naming the first missing ID.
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
 * Binding for activity_personal_profile.
 */
public final class ActivityPersonalProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  /**
   * The field names are camel case forms of underscored layout IDs: avatarLine comes from
   * R.id.avatar_line, nicknameLine from R.id.nickname_line and userId from R.id.user_id.
   */
  @NonNull
  public final LinearLayout avatarLine;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout nicknameLine;

  @NonNull
  public final TextView userId;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActivityPersonalProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull LinearLayout avatarLine, @NonNull ImageView imgBack, @NonNull ImageView imgHead,
      @NonNull TextView nickname, @NonNull LinearLayout nicknameLine, @NonNull TextView userId) {
    this.rootView = rootView;
    this.account = account;
    this.avatarLine = avatarLine;
    this.imgBack = imgBack;
    this.imgHead = imgHead;
    this.nickname = nickname;
    this.nicknameLine = nicknameLine;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the view passed to bind is this layout's root. Attaching
    // happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalProfileBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order is account, avatar_line, imgBack, imgHead, nickname, nickname_line, user_id. If
    // the first four are found but nickname is not, id is R.id.nickname when control reaches the
    // throw.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.avatar_line;
      LinearLayout avatarLine = ViewBindings.findChildViewById(rootView, id);
      if (avatarLine == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nickname_line;
      LinearLayout nicknameLine = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLine == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPersonalProfileBinding((LinearLayout) rootView, account, avatarLine,
          imgBack, imgHead, nickname, nicknameLine, userId);
    }
    // Uses the underscored resource name, so a missing nicknameLine is reported as nickname_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
