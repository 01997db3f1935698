/*
 * Debounces view clicks: each click restarts a timer on a main-thread Handler, and only the last
 * click of a burst reaches the wrapped listener once the interval passes quietly.
 */
package com.cn.valtabex.yomi.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MyOnClickListener implements View.OnClickListener {

    private final DebouncedClickListener debouncedClickListener;
    private final long debounceInterval;
    private final Handler handler;
    private static final long DEFAULT_DEBOUNCE_INTERVAL = 300;

    public interface DebouncedClickListener {
        void onDebouncedClick(View view);
    }

    public MyOnClickListener(DebouncedClickListener listener) {
        this(listener, DEFAULT_DEBOUNCE_INTERVAL);
    }

    public MyOnClickListener(DebouncedClickListener debouncedClickListener, long debounceInterval) {
        this.debouncedClickListener = debouncedClickListener;
        this.debounceInterval = debounceInterval;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onClick(View v) {
        // Clearing this instance's own handler cancels the pending delivery; e.g. with 300 ms,
        // clicks at 0, 200 and 400 ms give one callback at 700 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> debouncedClickListener.onDebouncedClick(v), debounceInterval);
    }
}
