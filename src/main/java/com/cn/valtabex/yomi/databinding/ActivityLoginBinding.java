/*
 * Wraps the views of activity_login: phone and password fields, a checkbox, a
 * CircularProgressButton, several text links and a nested LoginBarBinding for the title bar.
 * inflate creates the tree and passes the root to bind. bind resolves each child in a fixed order
 * and either returns a complete instance or throws a NullPointerException naming the first missing
 * ID.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;
import com.dd.CircularProgressButton;

/**
 * Binding for activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetPsw;

  @NonNull
  public final CircularProgressButton loginBtn;

  @NonNull
  public final CheckBox loginCheckbox;

  @NonNull
  public final EditText mobileText;

  @NonNull
  public final EditText pswText;

  @NonNull
  public final TextView register;

  /**
   * A binding of its own rather than a view, built from the view with ID titleLayout, so the title
   * bar's inner views are reached through it.
   */
  @NonNull
  public final LoginBarBinding titleLayout;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvServe;

  /**
   * Private; only bind calls it, once every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView forgetPsw,
      @NonNull CircularProgressButton loginBtn, @NonNull CheckBox loginCheckbox,
      @NonNull EditText mobileText, @NonNull EditText pswText, @NonNull TextView register,
      @NonNull LoginBarBinding titleLayout, @NonNull TextView tvPrivacy,
      @NonNull TextView tvServe) {
    this.rootView = rootView;
    this.forgetPsw = forgetPsw;
    this.loginBtn = loginBtn;
    this.loginCheckbox = loginCheckbox;
    this.mobileText = mobileText;
    this.pswText = pswText;
    this.register = register;
    this.titleLayout = titleLayout;
    this.tvPrivacy = tvPrivacy;
    this.tvServe = tvServe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root rather than parent. Attaching,
    // when asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, with id
    // still holding the ID being searched. For example, if forgetPsw and loginBtn are found but
    // loginCheckbox is not, id is R.id.loginCheckbox and the message names it.
    missingId: {
      id = R.id.forgetPsw;
      TextView forgetPsw = ViewBindings.findChildViewById(rootView, id);
      if (forgetPsw == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      CircularProgressButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginCheckbox;
      CheckBox loginCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckbox == null) {
        break missingId;
      }

      id = R.id.mobileText;
      EditText mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.pswText;
      EditText pswText = ViewBindings.findChildViewById(rootView, id);
      if (pswText == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Found as a plain View because it is the root of an included layout; its children are bound
      // on the next step.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before tvPrivacy and tvServe are looked up, so LoginBarBinding.bind works on the
      // title view before those two checks.
      LoginBarBinding binding_titleLayout = LoginBarBinding.bind(titleLayout);

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvServe;
      TextView tvServe = ViewBindings.findChildViewById(rootView, id);
      if (tvServe == null) {
        break missingId;
      }

      // The cast requires activity_login's root to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, forgetPsw, loginBtn, loginCheckbox,
          mobileText, pswText, register, binding_titleLayout, tvPrivacy, tvServe);
    }
    // Only reached by a break; getResourceName turns the numeric ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
