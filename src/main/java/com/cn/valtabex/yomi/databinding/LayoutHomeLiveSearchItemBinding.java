/*
 * Binds the views of the live-search item layout to typed public fields so callers can use them
 * without their own lookups. An instance comes from one of the two inflate methods or from bind.
 * inflate turns the layout resource into a view tree and hands its root to bind. bind looks up
 * each required child by id and stops at the first one absent, throwing a NullPointerException
 * that names it. All fields are final and set once in the private constructor, so an instance
 * always refers to one fixed view tree.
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

public final class LayoutHomeLiveSearchItemBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. parentView below refers to this same object,
   * because bind casts the root into both rather than looking either up among the children.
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
  public final View itemRedLine;

  @NonNull
  public final TextView itemText;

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
   * Not found by an id lookup: bind assigns the cast root view here, so it is the same instance as
   * rootView and getRoot().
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
   * Private, so an instance comes only from bind, after every argument has been found.
   */
  private LayoutHomeLiveSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgHead, @NonNull ImageView imgReDu, @NonNull LinearLayout itemMove,
      @NonNull View itemRedLine, @NonNull TextView itemText, @NonNull LinearLayout linItem,
      @NonNull LinearLayout linLive, @NonNull LinearLayout linNum,
      @NonNull LinearLayout linPlayBack, @NonNull MyLineThrobView myLineLive,
      @NonNull ImageView mysanjiao, @NonNull LinearLayout parentView,
      @NonNull TextView tvContext, @NonNull TextView tvLive, @NonNull TextView tvMark,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.imgHead = imgHead;
    this.imgReDu = imgReDu;
    this.itemMove = itemMove;
    this.itemRedLine = itemRedLine;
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
   * Inflates without a parent, so the root gets no layout params from a container. This is the
   * same as calling the three-argument form with null and false.
   */
  @NonNull
  public static LayoutHomeLiveSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeLiveSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still uses parent to build the root's layout params, but
    // leaves adding the root to the next step, which runs only when asked. When attachToParent is
    // true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_home_live_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeLiveSearchItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.img;
      // Each lookup searches the views inside rootView, not rootView itself, so an id set only on
      // the root would not be found this way.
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

      id = R.id.itemRedLine;
      View itemRedLine = ViewBindings.findChildViewById(rootView, id);
      if (itemRedLine == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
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

      // The root is its own parentView, so this cast needs no null check. It throws
      // ClassCastException if rootView is not a LinearLayout, the same cast used for the
      // constructor's first argument.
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

      // Reached only when every lookup above returned a view. The root is passed twice, once as
      // rootView and once as parentView.
      return new LayoutHomeLiveSearchItemBinding((LinearLayout) rootView, img, imgHead, imgReDu,
          itemMove, itemRedLine, itemText, linItem, linLive, linNum, linPlayBack, myLineLive,
          mysanjiao, parentView, tvContext, tvLive, tvMark, tvName, tvNum, tvTitle);
    }
    // id still holds the last identifier tried, which is the one that failed. For example, if
    // imgHead is present but imgReDu is not, the message names the imgReDu entry. getResourceName
    // gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
