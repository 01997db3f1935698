/*
 * Wraps the layout_chat_msg_recly_item tree, giving callers typed references to its image, name
 * text, two EmojiTextView children and content container. inflate passes the new root to bind, and
 * bind resolves each child by id in field order. bind throws a NullPointerException naming the
 * first absent child, so the private constructor only ever receives non-null views.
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
import com.vanniktech.emoji.EmojiTextView;

public final class LayoutChatMsgReclyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Same object as the root: bind assigns it from rootView, so itemView and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final EmojiTextView tvContext;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EmojiTextView tvNotive;

  private LayoutChatMsgReclyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout itemView, @NonNull LinearLayout linContent,
      @NonNull EmojiTextView tvContext, @NonNull TextView tvName,
      @NonNull EmojiTextView tvNotive) {
    this.rootView = rootView;
    this.img = img;
    this.itemView = itemView;
    this.linContent = linContent;
    this.tvContext = tvContext;
    this.tvName = tvName;
    this.tvNotive = tvNotive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMsgReclyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout_ attributes are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMsgReclyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind expects; parent
    // only contributes LayoutParams here, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_msg_recly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five children are looked up; if, say, tvContext and tvNotive are both missing, only tvContext
   * is named, because the first null ends the search.
   */
  @NonNull
  public static LayoutChatMsgReclyItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById only searches
      // rootView's descendants; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.linContent;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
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

      id = R.id.tvNotive;
      EmojiTextView tvNotive = ViewBindings.findChildViewById(rootView, id);
      if (tvNotive == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView is passed twice, once as the root
      // and once as itemView.
      return new LayoutChatMsgReclyItemBinding((LinearLayout) rootView, img, itemView, linContent,
          tvContext, tvName, tvNotive);
    }
    // id holds whichever lookup failed, and getResourceName expands it so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
