/*
 * Applies the same trailing debounce to item-child clicks from a BaseQuickAdapter list, passing on
 * only the last click of a burst with its adapter, view and position. All clicks through one
 * instance share one timer, so clicking different rows within the interval delivers just the last
 * row.
 */
package com.cn.valtabex.yomi.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class MyOnItemChildClickListener implements OnItemChildClickListener {

        private final DebouncedItemChildClickListener debouncedClickListener;
        private final long debounceInterval;
        private final Handler handler;
        private static final long DEFAULT_DEBOUNCE_INTERVAL = 300;

        public interface DebouncedItemChildClickListener {
            void onDebouncedClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
        }

        public MyOnItemChildClickListener(DebouncedItemChildClickListener listener) {
            this(listener, DEFAULT_DEBOUNCE_INTERVAL);
        }

        public MyOnItemChildClickListener(DebouncedItemChildClickListener debouncedClickListener, long debounceInterval) {
            this.debouncedClickListener = debouncedClickListener;
            this.debounceInterval = debounceInterval;
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            handler.removeCallbacksAndMessages(null);

            // The adapter, view and position captured at click time are delivered debounceInterval
            // ms later, 300 by default.
            handler.postDelayed(() -> debouncedClickListener.onDebouncedClick(adapter,view,position), debounceInterval);
        }
    }
