/*
 * Binds the room chat layout, whose root is the app's KeyboardLayout, to typed fields for its
 * input row, emoji controls, announcement strip, message list and scrolling text. The inflate
 * overloads inflate the layout and end in bind. bind looks up each child by id in a fixed order
 * and throws on the first one it cannot find. The layout root fills two fields: rootView_, which
 * getRoot returns, and the public rootView, which is filled from the same cast object instead of
 * from an id lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.View.ScrollingTextView;
import com.cn.valtabex.yomi.utils.KeyboardLayout;
import com.vanniktech.emoji.EmojiEditText;

public final class LayoutFragmentRoomchatBinding implements ViewBinding {
    /**
     * Backs getRoot and holds the same KeyboardLayout instance as the public rootView field.
     */
    @NonNull
    private final KeyboardLayout rootView_;

    @NonNull
    public final TextView btName;

    @NonNull
    public final LinearLayout btView;

    @NonNull
    public final EmojiEditText emojiEditText;

    @NonNull
    public final ImageView imgEmoji;

    @NonNull
    public final ImageView imgJianPan;

    @NonNull
    public final LinearLayout linAnnouncement;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final ScrollingTextView mScrollingTextView;

    /**
     * Set in bind by casting the root itself and not by an id lookup, so it is the same object
     * that getRoot returns.
     */
    @NonNull
    public final KeyboardLayout rootView;

    @NonNull
    public final TextView tvSend;

    /**
     * The first and tenth parameters both receive the root from bind.
     */
    private LayoutFragmentRoomchatBinding(@NonNull KeyboardLayout rootView_, @NonNull TextView btName,
            @NonNull LinearLayout btView, @NonNull EmojiEditText emojiEditText,
            @NonNull ImageView imgEmoji, @NonNull ImageView imgJianPan,
            @NonNull LinearLayout linAnnouncement, @NonNull RecyclerView mRecyclerView,
            @NonNull ScrollingTextView mScrollingTextView, @NonNull KeyboardLayout rootView,
            @NonNull TextView tvSend) {
        this.rootView_ = rootView_;
        this.btName = btName;
        this.btView = btView;
        this.emojiEditText = emojiEditText;
        this.imgEmoji = imgEmoji;
        this.imgJianPan = imgJianPan;
        this.linAnnouncement = linAnnouncement;
        this.mRecyclerView = mRecyclerView;
        this.mScrollingTextView = mScrollingTextView;
        this.rootView = rootView;
        this.tvSend = tvSend;
    }

    /**
     * Returns rootView_. Since both root fields hold one object, this equals the public rootView
     * field.
     */
    @Override
    @NonNull
    public KeyboardLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static LayoutFragmentRoomchatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentRoomchatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is passed as false so the layout's root comes back. If attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_fragment_roomchat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentRoomchatBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // The check order fixes which id is named when several views are missing; a missing
            // btName is reported ahead of all the others.
            id = R.id.btName;
            TextView btName = ViewBindings.findChildViewById(rootView, id);
            if (btName == null) {
                break missingId;
            }

            id = R.id.btView;
            LinearLayout btView = ViewBindings.findChildViewById(rootView, id);
            if (btView == null) {
                break missingId;
            }

            // Typed as the emoji library's EmojiEditText, so the layout must declare that class
            // under this id.
            id = R.id.emojiEditText;
            EmojiEditText emojiEditText = ViewBindings.findChildViewById(rootView, id);
            if (emojiEditText == null) {
                break missingId;
            }

            id = R.id.imgEmoji;
            ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
            if (imgEmoji == null) {
                break missingId;
            }

            id = R.id.imgJianPan;
            ImageView imgJianPan = ViewBindings.findChildViewById(rootView, id);
            if (imgJianPan == null) {
                break missingId;
            }

            id = R.id.linAnnouncement;
            LinearLayout linAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (linAnnouncement == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mScrollingTextView;
            ScrollingTextView mScrollingTextView = ViewBindings.findChildViewById(rootView, id);
            if (mScrollingTextView == null) {
                break missingId;
            }

            // The root is cast and kept, not searched for, because this field refers to the root
            // view itself. The cast throws a ClassCastException if the root is not a
            // KeyboardLayout.
            KeyboardLayout rootView1 = (KeyboardLayout) rootView;

            // Checked after the root cast, so a non-KeyboardLayout root fails with a
            // ClassCastException even when tvSend is also missing.
            id = R.id.tvSend;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // The root appears twice: as the cast in the first argument and as rootView1. Both
            // refer to the same view.
            return new LayoutFragmentRoomchatBinding((KeyboardLayout) rootView, btName, btView,
                    emojiEditText, imgEmoji, imgJianPan, linAnnouncement, mRecyclerView,
                    mScrollingTextView, rootView1, tvSend);
        }
        // id still holds the id of the lookup that failed, and it is resolved to its resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
