/*
 * Binds layout_fragment_anchor: a SlidingTabLayout, a ViewPager, a LinearLayout with ID linSearch,
 * and a nested LayoutAnchorGanmeItemRecyBinding built from the headView view. inflate builds the
 * tree and bind resolves the four children in order. bind returns a complete instance or throws a
 * NullPointerException with the first missing ID.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cn.valtabex.yomi.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for layout_fragment_anchor.
 */
public final class LayoutFragmentAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.anchor_tab_layout, so the error message would show that underscored name rather
   * than this field's name.
   */
  @NonNull
  public final SlidingTabLayout anchorTabLayout;

  /**
   * A binding built from the headView view, not the view itself; its inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutAnchorGanmeItemRecyBinding headView;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final ViewPager viewPager;

  private LayoutFragmentAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout anchorTabLayout, @NonNull LayoutAnchorGanmeItemRecyBinding headView,
      @NonNull LinearLayout linSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.anchorTabLayout = anchorTabLayout;
    this.headView = headView;
    this.linSearch = linSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps this layout's root as the value bind receives. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAnchorBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order is anchor_tab_layout, headView, linSearch, viewPager. If the first three exist but
    // viewPager does not, id holds R.id.viewPager when the block ends.
    missingId: {
      id = R.id.anchor_tab_layout;
      SlidingTabLayout anchorTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorTabLayout == null) {
        break missingId;
      }

      id = R.id.headView;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // Made before linSearch and viewPager are checked, so the head view's binding runs even when
      // a later lookup then fails.
      LayoutAnchorGanmeItemRecyBinding binding_headView =
          LayoutAnchorGanmeItemRecyBinding.bind(headView);

      id = R.id.linSearch;
      LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new LayoutFragmentAnchorBinding((LinearLayout) rootView, anchorTabLayout,
          binding_headView, linSearch, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
