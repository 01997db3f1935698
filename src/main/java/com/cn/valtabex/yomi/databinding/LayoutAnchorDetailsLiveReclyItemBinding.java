/*
 * Wraps the inflated layout_anchor_details_live_recly_item view tree in a holder whose final
 * fields point at its image, text, container and MyLineThrobView children. Callers use inflate,
 * which inflates the layout and hands the root to bind, or they call bind directly on a view they
 * already have. bind resolves every child by id and only then calls the private constructor, so a
 * holder never exists with a null field. If a required child is missing from the layout, bind
 * throws instead of returning.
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
import com.cn.valtabex.yomi.View.MyLineThrobView;

/**
 * Each field is assigned once in the constructor, and every field refers into the same view tree
 * that getRoot returns.
 */
public final class LayoutAnchorDetailsLiveReclyItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which is the LinearLayout passed to bind; it is kept private and
   * exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgReDu;

  @NonNull
  public final LinearLayout itemMove;

  @NonNull
  public final ImageView itemText;

  @NonNull
  public final LinearLayout linItem;

  @NonNull
  public final LinearLayout linLive;

  @NonNull
  public final LinearLayout linNum;

  @NonNull
  public final LinearLayout linPlayBack;

  @NonNull
  public final MyLineThrobView myLineLive;

  @NonNull
  public final ImageView mysanjiao;

  /**
   * This is not a separate child: bind fills it with the root view itself, so parentView and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, which checks every child first, is the only way to get an instance; the
   * constructor stores the references without checking them.
   */
  private LayoutAnchorDetailsLiveReclyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img, @NonNull ImageView imgHead, @NonNull ImageView imgReDu,
      @NonNull LinearLayout itemMove, @NonNull ImageView itemText, @NonNull LinearLayout linItem,
      @NonNull LinearLayout linLive, @NonNull LinearLayout linNum, @NonNull LinearLayout linPlayBack,
      @NonNull MyLineThrobView myLineLive, @NonNull ImageView mysanjiao,
      @NonNull LinearLayout parentView, @NonNull TextView tvContext, @NonNull TextView tvLive,
      @NonNull TextView tvMark, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.imgHead = imgHead;
    this.imgReDu = imgReDu;
    this.itemMove = itemMove;
    this.itemText = itemText;
    this.linItem = linItem;
    this.linLive = linLive;
    this.linNum = linNum;
    this.linPlayBack = linPlayBack;
    this.myLineLive = myLineLive;
    this.mysanjiao = mysanjiao;
    this.parentView = parentView;
    this.tvContext = tvContext;
    this.tvLive = tvLive;
    this.tvMark = tvMark;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the view is left unattached; the caller must add getRoot() to a container.
   */
  @NonNull
  public static LayoutAnchorDetailsLiveReclyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static LayoutAnchorDetailsLiveReclyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // while still returning this layout's own root, which bind needs; inflating with true would
    // return parent instead.
    View root = inflater.inflate(R.layout.layout_anchor_details_live_recly_item, parent, false);
    // Attaching by hand after inflation keeps the returned view as the item root; addView places
    // it after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 17 children of rootView by lookup and wraps them; rootView must be a LinearLayout or
   * the casts throw ClassCastException. For example, if both imgHead and tvName are absent, only
   * imgHead is reported, because the search stops at the first null.
   */
  @NonNull
  public static LayoutAnchorDetailsLiveReclyItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its ID.
    int id;
    // The labeled block gives every failure one shared exit: a break skips the return and falls
    // through to the exception, with id still holding the id that failed.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgReDu;
      ImageView imgReDu = ViewBindings.findChildViewById(rootView, id);
      if (imgReDu == null) {
        break missingId;
      }

      id = R.id.itemMove;
      LinearLayout itemMove = ViewBindings.findChildViewById(rootView, id);
      if (itemMove == null) {
        break missingId;
      }

      id = R.id.itemText;
      ImageView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.linItem;
      LinearLayout linItem = ViewBindings.findChildViewById(rootView, id);
      if (linItem == null) {
        break missingId;
      }

      id = R.id.linLive;
      LinearLayout linLive = ViewBindings.findChildViewById(rootView, id);
      if (linLive == null) {
        break missingId;
      }

      id = R.id.linNum;
      LinearLayout linNum = ViewBindings.findChildViewById(rootView, id);
      if (linNum == null) {
        break missingId;
      }

      id = R.id.linPlayBack;
      LinearLayout linPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (linPlayBack == null) {
        break missingId;
      }

      id = R.id.myLineLive;
      MyLineThrobView myLineLive = ViewBindings.findChildViewById(rootView, id);
      if (myLineLive == null) {
        break missingId;
      }

      id = R.id.mysanjiao;
      ImageView mysanjiao = ViewBindings.findChildViewById(rootView, id);
      if (mysanjiao == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and never matches rootView itself, so the
      // root is taken by cast rather than by lookup.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.tvContext;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned non-null, so every @NonNull field is filled.
      return new LayoutAnchorDetailsLiveReclyItemBinding((LinearLayout) rootView, img, imgHead,
          imgReDu, itemMove, itemText, linItem, linLive, linNum, linPlayBack, myLineLive, mysanjiao,
          parentView, tvContext, tvLive, tvMark, tvName, tvNum, tvTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
