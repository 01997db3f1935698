/*
 * Lets ViewModelProvider build BaseRegisterActivityInputModel with a constructor argument; create
 * ignores modelClass and always returns that model cast to T.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds BaseRegisterActivityInputModel with the flow id of its screen.
 */
class BaseRegisterActivityInputModelFactory(private val id: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BaseRegisterActivityInputModel(id) as T
    }
}
