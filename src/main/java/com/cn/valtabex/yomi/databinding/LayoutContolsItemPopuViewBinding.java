/*
 * Gives typed access to the layout_contols_item_popu_view tree: four MaterialButton children, an
 * ImageView, an EmojiTextView and a TextView. Both inflate overloads end in bind, which looks up
 * the seven children by id in the order bt1 to tvName. bind builds the holder only after every
 * lookup succeeds. The first absent id is reported in a NullPointerException, so a partly filled
 * holder is never returned.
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
import com.google.android.material.button.MaterialButton;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Fields are public and final, fixed at construction and shared with the view tree returned by
 * getRoot.
 */
public final class LayoutContolsItemPopuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bt1;

  @NonNull
  public final MaterialButton bt2;

  @NonNull
  public final MaterialButton bt3;

  @NonNull
  public final MaterialButton bt4;

  @NonNull
  public final ImageView img;

  @NonNull
  public final EmojiTextView tvContext;

  @NonNull
  public final TextView tvName;

  private LayoutContolsItemPopuViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bt1, @NonNull MaterialButton bt2, @NonNull MaterialButton bt3,
      @NonNull MaterialButton bt4, @NonNull ImageView img, @NonNull EmojiTextView tvContext,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.img = img;
    this.tvContext = tvContext;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContolsItemPopuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the root's layout_ attributes are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContolsItemPopuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root, which bind requires; if
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_contols_item_popu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if bt3 is missing, bt1 and bt2 are found, id is set to the bt3 id, and the break
   * skips bt4, img, tvContext and tvName, so the exception names bt3.
   */
  @NonNull
  public static LayoutContolsItemPopuViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.bt1;
      MaterialButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      MaterialButton bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      MaterialButton bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      MaterialButton bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvContext;
      EmojiTextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, even when all seven children
      // were found.
      return new LayoutContolsItemPopuViewBinding((LinearLayout) rootView, bt1, bt2, bt3, bt4, img,
          tvContext, tvName);
    }
    // Reached only by a break; id holds the failing constant, and getResourceName expands it to
    // its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
