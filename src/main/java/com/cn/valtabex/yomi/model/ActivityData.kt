/*
 * Describes one activity with non-null fields and no defaults, carrying separate Android and iOS
 * icon sizes and integer times.
 */
package com.cn.valtabex.yomi.model

data class ActivityData(
    val android_icon_height: Int,
    val android_icon_width: Int,
    val app_icon: String,
    val create_time: Int,
    val end_time: Int,
    val id: Int,
    val img_url: String,
    val ios_icon_height: Int,
    val ios_icon_width: Int,
    val name: String,
    val start_time: Int,
    val status: Int,
    val update_time: Int,
    val url: String
)
