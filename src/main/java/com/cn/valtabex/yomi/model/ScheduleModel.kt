/*
 * Wraps a list of scheduled matches as one model object.
 */
package com.cn.valtabex.yomi.model

data class ScheduleModel (
    val list: List<ScheDuleData>

)
