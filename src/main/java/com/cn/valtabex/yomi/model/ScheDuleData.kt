/*
 * Describes one scheduled match with teams, scores and its anchors; deepCopy also copies every
 * anchor in the list.
 */
package com.cn.valtabex.yomi.model

data  class ScheDuleData (
    var anchorList: List<ScheDuleAnchor>,
    val away_icon: String,
    val away_team: String,
    val competition: String,
    val home_icon: String,
    val home_team:String,
    val id: Int,
    val status: Int,
    val home_score: Int,
    val away_score: Int,
    val matchState: Int,
    val team_hour: String
) {
    fun deepCopy(): ScheDuleData {
        // With copy(), both objects would share these anchors, so changing isCollect on one would
        // show in the other.
        val clonedList = anchorList.map { it.deepCopy() }
        return ScheDuleData(
            clonedList,
            away_icon,
            away_team,
            competition,
            home_icon,
            home_team,
            id,
            status,
            home_score,
            away_score,
            matchState,
            team_hour,
        )
    }
}
