/*
 * Binds the layout_anchor_ganme_item_recy tree. inflate inflates it and passes the root to bind,
 * which looks up a RecyclerView, two LinearLayouts and a TextView by id. bind builds the holder
 * only when all four are found. A missing child raises a NullPointerException naming its id, so
 * any returned holder has every field set.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;

public final class LayoutAnchorGanmeItemRecyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView headRecyclerView;

  @NonNull
  public final LinearLayout hotAnchorTitle;

  @NonNull
  public final LinearLayout linMoreAnchors;

  @NonNull
  public final TextView liveText;

  private LayoutAnchorGanmeItemRecyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView headRecyclerView, @NonNull LinearLayout hotAnchorTitle,
      @NonNull LinearLayout linMoreAnchors, @NonNull TextView liveText) {
    this.rootView = rootView;
    this.headRecyclerView = headRecyclerView;
    this.hotAnchorTitle = hotAnchorTitle;
    this.linMoreAnchors = linMoreAnchors;
    this.liveText = liveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are dropped and the view stays unattached
   * until the caller adds getRoot().
   */
  @NonNull
  public static LayoutAnchorGanmeItemRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnchorGanmeItemRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than parent, while parent
    // still supplies LayoutParams; the later addView needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_anchor_ganme_item_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException.
   * Snake-case ids such as hot_anchor_title map to camelCase fields such as hotAnchorTitle.
   */
  @NonNull
  public static LayoutAnchorGanmeItemRecyBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.headRecyclerView;
      RecyclerView headRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headRecyclerView == null) {
        break missingId;
      }

      id = R.id.hot_anchor_title;
      LinearLayout hotAnchorTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotAnchorTitle == null) {
        break missingId;
      }

      id = R.id.linMoreAnchors;
      LinearLayout linMoreAnchors = ViewBindings.findChildViewById(rootView, id);
      if (linMoreAnchors == null) {
        break missingId;
      }

      id = R.id.live_text;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      return new LayoutAnchorGanmeItemRecyBinding((LinearLayout) rootView, headRecyclerView,
          hotAnchorTitle, linMoreAnchors, liveText);
    }
    // id still holds the constant that failed; for example, if only live_text is absent, the
    // message gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
