/*
 * Describes one entry with title, info, icon, url and status strings and numeric addtime, id, lang
 * and sort fields.
 */
package com.cn.valtabex.yomi.model

/**
 * As a data class, equality, hashCode and copy are derived from all nine constructor properties.
 */
data class InfomationDataModel(val addtime: Int,

                               val icon: String,

                               val id: Int,

                               val info: String,

                               val lang: Int,

                               val sort: Int,

                               val status: String,

                               val title: String,

                               val url: String)
