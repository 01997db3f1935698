// Stand-in for the RxLife library (not served here): only the members this app calls, written from its callers.
package com.rxjava.rxlife

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableConverter

object RxLife {
    /** Delivers on the main thread and disposes when owner is destroyed. */
    fun <T : Any> toMain(owner: LifecycleOwner): ObservableConverter<T, ObservableLife<T>> =
        ObservableConverter { upstream: Observable<T> -> ObservableLife(upstream, owner) }
}
