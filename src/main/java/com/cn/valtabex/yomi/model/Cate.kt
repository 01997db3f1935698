/*
 * Immutable category holding a cid, icon and name.
 */
package com.cn.valtabex.yomi.model

data class Cate (

    val cid : Int,
    val icon : String,
    val name : String
) {
    /**
     * Single-quotes icon and name; equals and hashCode stay generated.
     */
    override fun toString(): String {
        return "Cate(cid=$cid, icon='$icon', name='$name')"
    }
}
