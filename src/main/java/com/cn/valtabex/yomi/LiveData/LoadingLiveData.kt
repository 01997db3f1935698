/*
 * Carries the loading popup's state through a single shared LiveData. showLoading and hideLoading
 * post a LoadingState, and clearLoading resets the value to null.
 */
package com.cn.valtabex.yomi.LiveData

import androidx.lifecycle.MutableLiveData

/**
 * Whether the loading popup should show, and its text.
 */
class LoadingState(val isLoading: Boolean, val message: String?)

/**
 * One app-wide loading state that the open BaseActivity observes. show/hide may be called from any
 * thread, so they post.
 */
class LoadingLiveData private constructor() : MutableLiveData<LoadingState?>() {

    /**
     * Drops the current state; observers ignore null.
     */
    fun clearLoading() {
        // This assigns the value directly, so unlike showLoading and hideLoading it must run on
        // the main thread. A value posted earlier but not yet delivered will still replace this
        // null when it arrives.
        value = null
    }

    companion object {
        private val instance = LoadingLiveData()

        fun getInstance() = instance

        /**
         * The message defaults to an empty string, so a shown state always carries a non-null
         * message; only hideLoading passes null.
         */
        fun showLoading(message: String = "") {
            instance.postValue(LoadingState(true, message))
        }

        fun hideLoading() {
            instance.postValue(LoadingState(false, null))
        }
    }
}
