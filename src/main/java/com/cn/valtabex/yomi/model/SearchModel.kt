/*
 * Groups search results into three mutable lists: anchors, playbacks and games.
 */
package com.cn.valtabex.yomi.model

data class SearchModel(
    val Anchor: MutableList<SearchAnchor>,
    val Playback: MutableList<SearchPlayback>,
    val game: MutableList<SearchGame>
)
