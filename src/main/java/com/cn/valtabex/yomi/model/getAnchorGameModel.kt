/*
 * Holds one mutable gameId defaulting to zero, enabling a no-argument constructor.
 */
package com.cn.valtabex.yomi.model

data class getAnchorGameModel(
    var gameId: Int = 0
)
