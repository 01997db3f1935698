/*
 * Holds one anchor's fields; deepCopy builds a separate instance, so changing isCollect or isSubs
 * leaves the source unchanged.
 */
package com.cn.valtabex.yomi.model

data class ScheDuleAnchor (
    val avatar: String,
    val gameid: Int,
    var isCollect: Int,
    val isSub: Int,
    var isSubs: Int,
    val islive: Int,
    val id: Int,
    val nickname: String
){
    fun deepCopy(): ScheDuleAnchor {
        return ScheDuleAnchor(avatar,gameid,isCollect,isSub,isSubs,islive,id,nickname)
    }
}
