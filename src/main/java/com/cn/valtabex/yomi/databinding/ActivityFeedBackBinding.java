/*
 * Inflates or wraps the activity_feed_back layout, whose root is a LinearLayout, and exposes its
 * views as typed fields. These are a CircularProgressButton, an EditText, a TextView, and the
 * titleLayout view wrapped in its own LayoutLyrTitleBinding. Both inflate methods end in bind.
 * bind checks the ids in a fixed order and breaks out at the first one it cannot find, then throws
 * with that id's name. A successfully returned binding therefore holds a view in every field.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for activity_feed_back.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CircularProgressButton from com.dd; its type comes from the lookup's generic return, so a
   * view of another class with this id fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressButton mCircularProgressButton;

  @NonNull
  public final EditText mEditText;

  /**
   * Shares the LayoutLyrTitleBinding type with ActivityAgreementBinding, so both screens reach
   * their title views the same way.
   */
  @NonNull
  public final LayoutLyrTitleBinding titleLayout;

  @NonNull
  public final TextView tvNum;

  /**
   * Two arguments have distinct binding-specific types, but their order still matters. Only bind
   * calls this, after all lookups succeeded.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressButton mCircularProgressButton, @NonNull EditText mEditText,
      @NonNull LayoutLyrTitleBinding titleLayout, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.mCircularProgressButton = mCircularProgressButton;
    this.mEditText = mEditText;
    this.titleLayout = titleLayout;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned. When attachToParent is true the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // After a break, id names the first view in this order that was not found.
    missingId: {
      id = R.id.mCircularProgressButton;
      CircularProgressButton mCircularProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (mCircularProgressButton == null) {
        break missingId;
      }

      id = R.id.mEditText;
      EditText mEditText = ViewBindings.findChildViewById(rootView, id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding runs its own lookups inside titleLayout and can throw for an id of its
      // own.
      LayoutLyrTitleBinding binding_titleLayout = LayoutLyrTitleBinding.bind(titleLayout);

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityFeedBackBinding((LinearLayout) rootView, mCircularProgressButton,
          mEditText, binding_titleLayout, tvNum);
    }
    // Reached only through a break; the message carries the id's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
