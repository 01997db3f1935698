/*
 * Turns the layout_home_live_recly_item layout into one object holding typed references to its
 * root LinearLayout and eighteen views. It has the same fields as
 * LayoutHomeLiveAttentionItemBinding, except that itemRedLine is absent and itemText is an
 * ImageView. Both inflate overloads end in bind. bind looks up seventeen children by id in
 * declared order, takes the root itself as parentView, and only then calls the private
 * constructor. Callers get a binding with every field set, or a NullPointerException naming the
 * first id the tree lacks.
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

public final class LayoutHomeLiveReclyItemBinding implements ViewBinding {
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

  /**
   * An ImageView, not a TextView as in the attention item binding. If the layout puts a TextView
   * under this id, bind fails with a ClassCastException at the assignment.
   */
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

  /**
   * The view under this id must be a MyLineThrobView or a subclass of it, or the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final MyLineThrobView myLineLive;

  @NonNull
  public final ImageView mysanjiao;

  /**
   * The same object as rootView, because bind assigns both from one cast of the root.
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
   * Stores references that bind has already found non-null; it performs no lookup itself.
   */
  private LayoutHomeLiveReclyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgHead, @NonNull ImageView imgReDu, @NonNull LinearLayout itemMove,
      @NonNull ImageView itemText, @NonNull LinearLayout linItem, @NonNull LinearLayout linLive,
      @NonNull LinearLayout linNum, @NonNull LinearLayout linPlayBack,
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

  @NonNull
  public static LayoutHomeLiveReclyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no container to build layout
    // parameters from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeLiveReclyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent, when non-null, only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_home_live_recly_item, parent, false);
    if (attachToParent) {
      // Manual attach. A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first gap. If myLineLive is missing, the nine lookups before it pass and
   * id holds R.id.myLineLive. mysanjiao, the parentView cast and the six TextView lookups never
   * run.
   */
  @NonNull
  public static LayoutHomeLiveReclyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // parentView is the root itself, taken by cast instead of a lookup, so it cannot be missing.
      // A root that is not a LinearLayout throws a ClassCastException here, before tvContext and
      // the rest are checked.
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

      // Reached only when all seventeen lookups returned a view of a matching type.
      return new LayoutHomeLiveReclyItemBinding((LinearLayout) rootView, img, imgHead, imgReDu,
          itemMove, itemText, linItem, linLive, linNum, linPlayBack, myLineLive, mysanjiao,
          parentView, tvContext, tvLive, tvMark, tvName, tvNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id was set just before the failed lookup, so the message names exactly the view that stopped
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
