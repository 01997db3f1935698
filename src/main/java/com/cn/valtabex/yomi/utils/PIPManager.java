/*
 * Moves one shared VideoView between the room screen and a system overlay window. startFloatWindow
 * detaches the player from its current parent, puts it under the float controls and adds the
 * overlay. stopFloatWindow undoes this and leaves the player with no parent. Every method consults
 * mIsShowing. The float buttons toggle playback, close the window, or reopen the activity class
 * given by setActClass, which must be set before the skip button is used.
 */
package com.cn.valtabex.yomi.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cn.valtabex.yomi.databinding.LayoutFloatControllerBinding;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Owns the one room player, registered with VideoViewManager under "pip", and shows it in a
 * floating window over other screens once the room is left. While the window shows, pause() and
 * reset() leave the player alone.
 */
public class PIPManager {
    private static PIPManager instance;
    private final VideoView mVideoView;
    private final FrameLayout mFloatView;
    private final WindowManager mWindowManager;
    /**
     * True from the addView in startFloatWindow until stopFloatWindow removes the window.
     */
    private boolean mIsShowing;
    private Class<?> mActClass;

    public static PIPManager getInstance() {
        if (instance == null) {
            instance = new PIPManager();
        }
        return instance;
    }

    private PIPManager() {
        Context context = UIUtils.getContext();
        mVideoView = new VideoView(context);
        // The player, window manager and float view are built on UIUtils' shared context rather
        // than on an activity.
        VideoViewManager.instance().add(mVideoView, "pip");
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mFloatView = new FrameLayout(context);
        LayoutFloatControllerBinding controller =
                LayoutFloatControllerBinding.inflate(LayoutInflater.from(context), mFloatView, true);
        controller.startPlay.setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                mVideoView.resume();
            }
        });
        controller.btnClose.setOnClickListener(v -> {
            // Stopping first clears mIsShowing; without it, reset would return early and the
            // player would keep playing unseen.
            stopFloatWindow();
            reset();
        });
        // Reopens the room from the ids DetailsActivity keeps in Constants; seeing the same room
        // id, it closes this window and goes on with the running player.
        controller.btnSkip.setOnClickListener(v -> context.startActivity(new Intent(context, mActClass)
                .putExtra("id", Constants.id)
                .putExtra("gameType", Constants.gameType)
                .putExtra("matchState", Constants.matchState)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }

    public void setActClass(Class<?> cls) {
        mActClass = cls;
    }

    public boolean isStartFloatWindow() {
        return mIsShowing;
    }

    public void startFloatWindow() {
        if (mIsShowing) return;
        // The room's controller belongs to the closing activity, so the window gets the bare player
        // under its own buttons.
        mVideoView.setVideoController(null);
        // A view can have only one parent, so the addView below would throw if the player were
        // still inside the room layout.
        if (mVideoView.getParent() != null) {
            ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
        }
        // Index 0 puts the player beneath the inflated controls, so the buttons stay on top and
        // can be tapped.
        mFloatView.addView(mVideoView, 0);
        // 240 by 135 dp gives a 16:9 frame. The overlay window type needs the draw-over-other-apps
        // permission. NOT_FOCUSABLE and NOT_TOUCH_MODAL let keys and touches outside the window
        // reach the screens below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                UIUtils.dip2Px(240), UIUtils.dip2Px(135),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // Anchors the window to the bottom end corner; with BOTTOM gravity, y lifts it 100 dp
        // above the bottom edge.
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.y = UIUtils.dip2Px(100);
        mWindowManager.addView(mFloatView, params);
        mIsShowing = true;
    }

    public void stopFloatWindow() {
        if (!mIsShowing) return;
        mWindowManager.removeView(mFloatView);
        // Leaves the player with no parent, so another layout can add it again.
        mFloatView.removeView(mVideoView);
        mIsShowing = false;
    }

    public void pause() {
        if (mIsShowing) return;
        mVideoView.pause();
    }

    public void resume() {
        mVideoView.resume();
    }

    /**
     * Releases the player when its screen closes, unless it plays on in the window.
     */
    public void reset() {
        if (mIsShowing) return;
        mVideoView.release();
    }

    /**
     * Entering another room: closes the window and releases the player it may still be playing.
     */
    public void mReset() {
        stopFloatWindow();
        // Unlike reset, this releases the player whatever mIsShowing was; stopFloatWindow has
        // already cleared it anyway.
        mVideoView.release();
    }
}
