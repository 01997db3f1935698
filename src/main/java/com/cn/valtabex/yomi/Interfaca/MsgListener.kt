/*
 * Callbacks that IMInterfaceImpl fires, getMsg first, once the group is joined.
 */
package com.cn.valtabex.yomi.Interfaca

interface MsgListener {
    fun getMsg()
    fun joinGroupSuccessful()
}
