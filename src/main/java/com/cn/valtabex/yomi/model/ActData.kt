/*
 * Holds one page of entries with the paging counters page, size and total; every field is a
 * nullable var that defaults to an empty list, empty string or zero.
 */
package com.cn.valtabex.yomi.model

data class ActData(
    var list: List<ActDataData>? = listOf(),
    var page: Int? = 0,
    var size: Int? = 0,
    var total: Int? = 0
) {
    /**
     * One entry in the list, whose start and end times are kept as strings.
     */
    data class ActDataData(
        var app_cover: String? = "",
        var app_jump_type: Int? = 0,
        var classify_id: Int? = 0,
        var cover: String? = "",
        var end_time: String? = "",
        var h5_detail_pic: String? = "",
        var id: Int? = 0,
        var name: String? = "",
        var start_time: String? = "",
        var status: Int? = 0,
        var type: Int? = 0,
        var url: String? = "",
        var timeType: Int? = 0
    )
}
