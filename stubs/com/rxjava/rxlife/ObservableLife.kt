// Stand-in for the RxLife library (not served here): only the members this app calls, written from its callers.
package com.rxjava.rxlife

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** An Observable bound to a lifecycle owner: observed on the main thread, disposed on the owner's destroy. */
class ObservableLife<T : Any>(private val upstream: Observable<T>, private val owner: LifecycleOwner) {

    fun subscribe(observer: Observer<in T>) {
        upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<T> {
            private lateinit var disposable: Disposable
            private val onDestroy = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose()
            }

            override fun onSubscribe(d: Disposable) {
                disposable = d
                owner.lifecycle.addObserver(onDestroy)
                observer.onSubscribe(d)
            }

            override fun onNext(t: T) = observer.onNext(t)

            override fun onError(e: Throwable) {
                owner.lifecycle.removeObserver(onDestroy)
                observer.onError(e)
            }

            override fun onComplete() {
                owner.lifecycle.removeObserver(onDestroy)
                observer.onComplete()
            }
        })
    }
}
