/*
 * Binds the "me" screen layout to typed fields, so callers get its 23 child views without looking
 * them up by hand. A caller either inflates the layout with one of the inflate overloads or passes
 * an existing root to bind, and both paths end in bind. bind looks up each child in a fixed order
 * and builds the object only when every lookup succeeds. If any child is absent, it throws at once
 * and names the missing id. All fields are final and set once in the private constructor, so the
 * object is a fixed snapshot of the view tree.
 */
package com.cn.valtabex.yomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.View.NumberRunningTextView;

public final class LayoutFragmentMeBinding implements ViewBinding {
    /**
     * The root of the inflated tree; getRoot returns it, and bind casts the passed view to
     * RelativeLayout to fill it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final TextView integralScore;

    @NonNull
    public final RelativeLayout linIntegralLiner;

    @NonNull
    public final LinearLayout linReserve;

    @NonNull
    public final LinearLayout myAnchor;

    @NonNull
    public final LinearLayout myApply;

    @NonNull
    public final LinearLayout myAttention;

    @NonNull
    public final LinearLayout myCard;

    @NonNull
    public final ImageView myEnvelope;

    @NonNull
    public final LinearLayout myFeedback;

    @NonNull
    public final LinearLayout myFriends;

    @NonNull
    public final LinearLayout myGame;

    @NonNull
    public final LinearLayout myHeader;

    @NonNull
    public final LinearLayout myLanguage;

    @NonNull
    public final LinearLayout myList;

    @NonNull
    public final LinearLayout myMaterial;

    @NonNull
    public final ImageView mySetting;

    /**
     * Typed as the app's NumberRunningTextView, so the layout must declare that exact class under
     * this id or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final NumberRunningTextView numRuningView;

    @NonNull
    public final ImageView topBgView;

    /**
     * Held as a plain View, so any view type under this id satisfies the lookup.
     */
    @NonNull
    public final View topBgView2;

    @NonNull
    public final TextView tvCheckIn;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userUid;

    /**
     * Private, so instances come only from bind, which passes views that its null checks have
     * already confirmed.
     */
    private LayoutFragmentMeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHead,
            @NonNull TextView integralScore, @NonNull RelativeLayout linIntegralLiner,
            @NonNull LinearLayout linReserve, @NonNull LinearLayout myAnchor,
            @NonNull LinearLayout myApply, @NonNull LinearLayout myAttention,
            @NonNull LinearLayout myCard, @NonNull ImageView myEnvelope,
            @NonNull LinearLayout myFeedback, @NonNull LinearLayout myFriends,
            @NonNull LinearLayout myGame, @NonNull LinearLayout myHeader,
            @NonNull LinearLayout myLanguage, @NonNull LinearLayout myList,
            @NonNull LinearLayout myMaterial, @NonNull ImageView mySetting,
            @NonNull NumberRunningTextView numRuningView, @NonNull ImageView topBgView,
            @NonNull View topBgView2, @NonNull TextView tvCheckIn, @NonNull TextView userName,
            @NonNull TextView userUid) {
        this.rootView = rootView;
        this.imgHead = imgHead;
        this.integralScore = integralScore;
        this.linIntegralLiner = linIntegralLiner;
        this.linReserve = linReserve;
        this.myAnchor = myAnchor;
        this.myApply = myApply;
        this.myAttention = myAttention;
        this.myCard = myCard;
        this.myEnvelope = myEnvelope;
        this.myFeedback = myFeedback;
        this.myFriends = myFriends;
        this.myGame = myGame;
        this.myHeader = myHeader;
        this.myLanguage = myLanguage;
        this.myList = myList;
        this.myMaterial = myMaterial;
        this.mySetting = mySetting;
        this.numRuningView = numRuningView;
        this.topBgView = topBgView;
        this.topBgView2 = topBgView2;
        this.tvCheckIn = tvCheckIn;
        this.userName = userName;
        this.userUid = userUid;
    }

    /**
     * Returns the RelativeLayout that bind received, which is the top of the tree and not any of
     * the named children.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static LayoutFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since parent.addView is then called on
     * it.
     */
    @NonNull
    public static LayoutFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false. Attaching is done by hand
        // afterwards, so the inflater returns the layout's own root and not the parent, which bind
        // needs.
        View root = inflater.inflate(R.layout.layout_fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing view throws only after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the ids below, and also throws a ClassCastException if
     * rootView is not a RelativeLayout.
     */
    @NonNull
    public static LayoutFragmentMeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is then reported.
        int id;
        // The labelled block lets each failed lookup jump straight to the error path below. id
        // then still holds the id that was just tried.
        missingId: {
            // Lookups run in this order, so when several views are missing, the first one in this
            // sequence is the one reported.
            id = R.id.imgHead;
            ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.integral_score;
            TextView integralScore = ViewBindings.findChildViewById(rootView, id);
            if (integralScore == null) {
                break missingId;
            }

            id = R.id.linIntegralLiner;
            RelativeLayout linIntegralLiner = ViewBindings.findChildViewById(rootView, id);
            if (linIntegralLiner == null) {
                break missingId;
            }

            id = R.id.linReserve;
            LinearLayout linReserve = ViewBindings.findChildViewById(rootView, id);
            if (linReserve == null) {
                break missingId;
            }

            id = R.id.my_anchor;
            LinearLayout myAnchor = ViewBindings.findChildViewById(rootView, id);
            if (myAnchor == null) {
                break missingId;
            }

            id = R.id.my_apply;
            LinearLayout myApply = ViewBindings.findChildViewById(rootView, id);
            if (myApply == null) {
                break missingId;
            }

            id = R.id.my_attention;
            LinearLayout myAttention = ViewBindings.findChildViewById(rootView, id);
            if (myAttention == null) {
                break missingId;
            }

            id = R.id.my_card;
            LinearLayout myCard = ViewBindings.findChildViewById(rootView, id);
            if (myCard == null) {
                break missingId;
            }

            id = R.id.my_envelope;
            ImageView myEnvelope = ViewBindings.findChildViewById(rootView, id);
            if (myEnvelope == null) {
                break missingId;
            }

            id = R.id.my_feedback;
            LinearLayout myFeedback = ViewBindings.findChildViewById(rootView, id);
            if (myFeedback == null) {
                break missingId;
            }

            id = R.id.my_friends;
            LinearLayout myFriends = ViewBindings.findChildViewById(rootView, id);
            if (myFriends == null) {
                break missingId;
            }

            id = R.id.my_game;
            LinearLayout myGame = ViewBindings.findChildViewById(rootView, id);
            if (myGame == null) {
                break missingId;
            }

            id = R.id.my_header;
            LinearLayout myHeader = ViewBindings.findChildViewById(rootView, id);
            if (myHeader == null) {
                break missingId;
            }

            id = R.id.my_language;
            LinearLayout myLanguage = ViewBindings.findChildViewById(rootView, id);
            if (myLanguage == null) {
                break missingId;
            }

            id = R.id.my_list;
            LinearLayout myList = ViewBindings.findChildViewById(rootView, id);
            if (myList == null) {
                break missingId;
            }

            id = R.id.my_material;
            LinearLayout myMaterial = ViewBindings.findChildViewById(rootView, id);
            if (myMaterial == null) {
                break missingId;
            }

            id = R.id.my_setting;
            ImageView mySetting = ViewBindings.findChildViewById(rootView, id);
            if (mySetting == null) {
                break missingId;
            }

            id = R.id.numRuningView;
            NumberRunningTextView numRuningView = ViewBindings.findChildViewById(rootView, id);
            if (numRuningView == null) {
                break missingId;
            }

            id = R.id.topBgView;
            ImageView topBgView = ViewBindings.findChildViewById(rootView, id);
            if (topBgView == null) {
                break missingId;
            }

            id = R.id.topBgView2;
            View topBgView2 = ViewBindings.findChildViewById(rootView, id);
            if (topBgView2 == null) {
                break missingId;
            }

            id = R.id.tvCheckIn;
            TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckIn == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_uid;
            TextView userUid = ViewBindings.findChildViewById(rootView, id);
            if (userUid == null) {
                break missingId;
            }

            // Reached only when all 23 lookups returned non-null. The cast assumes the layout root
            // is a RelativeLayout.
            return new LayoutFragmentMeBinding((RelativeLayout) rootView, imgHead, integralScore,
                    linIntegralLiner, linReserve, myAnchor, myApply, myAttention, myCard,
                    myEnvelope, myFeedback, myFriends, myGame, myHeader, myLanguage, myList,
                    myMaterial, mySetting, numRuningView, topBgView, topBgView2, tvCheckIn,
                    userName, userUid);
        }
        // Turns the numeric id into its resource name, e.g. a missing my_card comes out as the app
        // package followed by ":id/my_card".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, not a null return, so callers of bind or inflate
        // get either a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
