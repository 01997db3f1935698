/*
 * Full-screen, transparent, focusable PopupWindow that plays a Lottie loading animation. show()
 * loads the "loading.json" animation, shows the popup centred in the parent's window and plays it.
 * hideFullScreen() dismisses it. Both methods check isShowing, so repeated calls do nothing.
 */
package com.cn.valtabex.yomi.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.airbnb.lottie.LottieAnimationView;
import com.cn.valtabex.yomi.R;

public class MyLoadingPopupView extends PopupWindow {

    private LottieAnimationView lottieAnimationView;

    public MyLoadingPopupView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // With a null root, the layout's own root params are not applied; the size comes from
        // setWidth and setHeight below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_newmy_popu_loading, null);
        setContentView(view);
        lottieAnimationView = view.findViewById(R.id.lottieView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable, so the popup receives key events and touches in place of the window beneath
        // it.
        setFocusable(true);
        setTouchable(true);
    }

    public void show(View parent) {
        if (!isShowing()) {
            lottieAnimationView.setAnimation("loading.json");
            // Repeat count 200 means 201 runs in total, after which the animation stops on its
            // own.
            lottieAnimationView.setRepeatCount(200);
            showAtLocation(parent, Gravity.CENTER, 0, 0);
            lottieAnimationView.playAnimation();
        }
    }

    public void hideFullScreen() {
        if (isShowing()) {
            dismiss();
        }

    }
}
