/*
 * Value holder for one anchor entry: avatar, nickname, IDs and integer flag codes, all with
 * defaults.
 */
package com.cn.valtabex.yomi.model

data class HomeHotModelListAnchor(
    val avatar: String = "",
    val gameid: Int = 0,
    val id: Int = 0,
    val isCollect: Int = 0,
    var isOrder: Int = 0,
    val isSub: Int = 0,
    val islive: Int = 0,
    val nickname: String = ""
) {
    /**
     * Every field is a String or Int, so passing each one across gives an independent object whose
     * isOrder can change on its own.
     */
    fun deepCopy(): HomeHotModelListAnchor {
        return HomeHotModelListAnchor(
            avatar = avatar,
            gameid = gameid,
            id = id,
            isCollect = isCollect,
            isOrder = isOrder,
            isSub = isSub,
            islive = islive,
            nickname = nickname
        )
    }
}
