/*
 * Binds the activity_setting layout, whose fifteen child views include seven LinearLayout
 * containers, four text views, an image view, a switch, an animation view and a progress button.
 * inflate creates the view tree and hands its root to bind. bind looks up each id in the same
 * order as the constructor's parameters and throws a NullPointerException naming the first one
 * that is absent. Otherwise it stores every view in a public final field. The root must be a
 * LinearLayout.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cn.valtabex.yomi.R;
import com.dd.CircularProgressButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * A CircularProgressButton from an external library. bind fails with ClassCastException if the
   * view with this id is of another class.
   */
  @NonNull
  public final CircularProgressButton btnWithText;

  @NonNull
  public final ImageView imgBack;

  /**
   * The seven LinearLayout fields are containers inside the layout. Their references are set once
   * in bind and never change afterwards.
   */
  @NonNull
  public final LinearLayout linAboutUs;

  @NonNull
  public final LinearLayout linCancelAccount;

  @NonNull
  public final LinearLayout linCheckUpdates;

  @NonNull
  public final LinearLayout linClearCache;

  @NonNull
  public final LinearLayout linPrivacyPolicy;

  @NonNull
  public final LinearLayout linServiceAgreement;

  @NonNull
  public final LinearLayout linXuanFu;

  @NonNull
  public final SwitchMaterial mSwitch;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull CircularProgressButton btnWithText, @NonNull ImageView imgBack,
      @NonNull LinearLayout linAboutUs, @NonNull LinearLayout linCancelAccount,
      @NonNull LinearLayout linCheckUpdates, @NonNull LinearLayout linClearCache,
      @NonNull LinearLayout linPrivacyPolicy, @NonNull LinearLayout linServiceAgreement,
      @NonNull LinearLayout linXuanFu, @NonNull SwitchMaterial mSwitch, @NonNull TextView tvCache,
      @NonNull TextView tvLogOut, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnWithText = btnWithText;
    this.imgBack = imgBack;
    this.linAboutUs = linAboutUs;
    this.linCancelAccount = linCancelAccount;
    this.linCheckUpdates = linCheckUpdates;
    this.linClearCache = linClearCache;
    this.linPrivacyPolicy = linPrivacyPolicy;
    this.linServiceAgreement = linServiceAgreement;
    this.linXuanFu = linXuanFu;
    this.mSwitch = mSwitch;
    this.tvCache = tvCache;
    this.tvLogOut = tvLogOut;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the result is the layout's own root even when a parent is
   * given; the parent still supplies layout params. Passing attachToParent true with a null parent
   * throws at addView.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step writes id before calling findChildViewById, which searches the root's descendants.
    // When several views are absent, the order of the steps decides which missing id is reported.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnWithText;
      CircularProgressButton btnWithText = ViewBindings.findChildViewById(rootView, id);
      if (btnWithText == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linAboutUs;
      LinearLayout linAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (linAboutUs == null) {
        break missingId;
      }

      id = R.id.linCancelAccount;
      LinearLayout linCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (linCancelAccount == null) {
        break missingId;
      }

      id = R.id.linCheckUpdates;
      LinearLayout linCheckUpdates = ViewBindings.findChildViewById(rootView, id);
      if (linCheckUpdates == null) {
        break missingId;
      }

      id = R.id.linClearCache;
      LinearLayout linClearCache = ViewBindings.findChildViewById(rootView, id);
      if (linClearCache == null) {
        break missingId;
      }

      id = R.id.linPrivacyPolicy;
      LinearLayout linPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (linPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.linServiceAgreement;
      LinearLayout linServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (linServiceAgreement == null) {
        break missingId;
      }

      id = R.id.linXuanFu;
      LinearLayout linXuanFu = ViewBindings.findChildViewById(rootView, id);
      if (linXuanFu == null) {
        break missingId;
      }

      // Typed as SwitchMaterial. A view with this id of a different class makes the assignment
      // throw ClassCastException rather than break out of the block.
      id = R.id.mSwitch;
      SwitchMaterial mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups pass. The arguments must stay in constructor order:
      // several share a type, so a swap would still compile but bind the wrong views.
      return new ActivitySettingBinding((LinearLayout) rootView, animationView, btnWithText, imgBack,
          linAboutUs, linCancelAccount, linCheckUpdates, linClearCache, linPrivacyPolicy,
          linServiceAgreement, linXuanFu, mSwitch, tvCache, tvLogOut, tvTitle, tvVersion);
    }
    // For example, with tvCache present but tvLogOut absent, the block is left with id equal to
    // R.id.tvLogOut. getResourceName then gives a name ending in id/tvLogOut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
