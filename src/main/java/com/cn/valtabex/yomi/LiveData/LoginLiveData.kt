/*
 * Singleton LiveData that wraps a type code in an UpDataEvent and posts it, so callers on any
 * thread can report a change. If several posts happen before delivery, only the last one is
 * delivered.
 */
package com.cn.valtabex.yomi.LiveData

import androidx.lifecycle.MutableLiveData
import com.cn.valtabex.yomi.model.event.UpDataEvent

/**
 * Posts a login-state change (type 1) to the screens that observe it.
 */
object LoginLiveData : MutableLiveData<UpDataEvent>() {

    fun getInstance() = this

    fun setData(type: Int) {
        postValue(UpDataEvent(type))
    }
}
