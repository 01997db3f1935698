/*
 * Shows toasts from any thread, cancelling the toast this class last showed so messages do not
 * pile up. Every overload ends in show(CharSequence, boolean), which does its work on the main
 * thread.
 */
package com.cn.valtabex.yomi.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cn.valtabex.yomi.Base.MyApp;

public class Tip {
    private static Toast mToast = null;
    private static Handler mHandler = new Handler(Looper.getMainLooper());


    public static void show(int tipRes) {
        show(tipRes, false);
    }

    public static void show(int tipRes, boolean isLong) {
        CharSequence tip = MyApp.Companion.getContext().getString(tipRes);
        show(tip, isLong);
    }

    public static void show(final CharSequence tip) {
        show(tip, false);
    }

    public static void show(final CharSequence tip, final boolean isLong) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mToast is touched only inside this runnable, which always runs on the main
                // thread, so cancel and replace cannot race.
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(MyApp.Companion.getContext(), tip, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }

    private static void runOnUiThread(Runnable run) {
        // Runs inline when already on the main looper and posts otherwise, so calls from the main
        // thread show at once.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            run.run();
        } else {
            mHandler.post(run);
        }
    }
}
