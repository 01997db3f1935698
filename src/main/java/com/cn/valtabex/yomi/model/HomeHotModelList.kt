/*
 * Value holder for one hot entry: both teams' icons, scores and names, the competition, state
 * codes and timing, plus a replaceable list of anchors. Every field has a default, so an instance
 * can be built with no arguments.
 */
package com.cn.valtabex.yomi.model

data class HomeHotModelList(
    var anchorList: List<HomeHotModelListAnchor> = emptyList(),
    val away_icon: String = "",
    val away_score: Int = 0,
    val away_team: String = "",
    val competition: String = "",
    val home_icon: String = "",
    val home_score: Int = 0,
    val home_team: String = "",
    val id: Int = 0,
    val matchState: Int = 0,
    val status: Int = 0,
    val team_date: String = "",
    val team_hour: String = "",
    val team_time: Int = 0
){
    /**
     * The generated copy() would reuse the same anchor objects, so setting isOrder through one
     * copy would show in both; here each anchor is rebuilt instead.
     */
    fun deepCopy(): HomeHotModelList {
        val list = anchorList.map { it.deepCopy() }
        return HomeHotModelList(
            anchorList = list,
            away_icon = away_icon,
            away_score = away_score,
            away_team = away_team,
            competition = competition,
            home_icon = home_icon,
            home_score = home_score,
            home_team = home_team,
            id = id,
            matchState = matchState,
            status = status,
            team_date = team_date,
            team_hour = team_hour,
            team_time = team_time
        )
    }
}
