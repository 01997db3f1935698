/*
 * Wraps the news item layout so callers reach its views through typed fields instead of repeated
 * lookups. inflate builds the view tree from R.layout.layout_news_item and passes its root to
 * bind. bind finds the image, time, title and type children and keeps them in final fields, and
 * getRoot returns the root for display. The root must be a LinearLayout, and itemView is that same
 * root object. A binding exists only when all four children are present; otherwise bind throws a
 * NullPointerException naming the first absent resource.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ShapeableImageView newsImage;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView newsType;

  private LayoutNewsItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView,
      @NonNull ShapeableImageView newsImage, @NonNull TextView newsTime,
      @NonNull TextView newsTitle, @NonNull TextView newsType) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.newsImage = newsImage;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
    this.newsType = newsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static LayoutNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so its layout params apply to the root, and
   * attaching is done separately through addView. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsItemBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException before any child is
    // checked; itemView and rootView end up referring to the same object.
    LinearLayout itemView = (LinearLayout) rootView;

    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.news_image;
      ShapeableImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_time;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.news_type;
      TextView newsType = ViewBindings.findChildViewById(rootView, id);
      if (newsType == null) {
        break missingId;
      }

      return new LayoutNewsItemBinding((LinearLayout) rootView, itemView, newsImage, newsTime,
          newsTitle, newsType);
    }
    // id still holds the lookup that failed, so if news_image is found but news_time returns null,
    // id is R.id.news_time and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
