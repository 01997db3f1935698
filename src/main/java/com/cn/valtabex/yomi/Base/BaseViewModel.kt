/*
 * Gives view models one way to run suspend blocks tied to their own lifetime, and one way to
 * report a failure through the Throwable.show extension from Base.API.
 */
package com.cn.valtabex.yomi.Base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cn.valtabex.yomi.Base.API.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base of the view models: runs blocks on viewModelScope and shows request errors through the
 * shared error handling (which also opens login on 401 and leaves the live room on 402).
 */
open class BaseViewModel : ViewModel() {

    fun launchUI(block: suspend CoroutineScope.() -> Unit) {
        // viewModelScope cancels the block when the view model is cleared; exceptions from the
        // block are not caught here.
        viewModelScope.launch { block() }
    }

    fun show(t: Throwable) {
        t.show()
    }
}
