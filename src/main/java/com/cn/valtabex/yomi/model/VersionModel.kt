/*
 * Groups a boolean update flag with version code, name, description and url.
 */
package com.cn.valtabex.yomi.model

data class VersionModel(
        val isUpdate: Boolean,
        val versionCode: Int,
        val versionDesc: String,
        val versionName: String,
        val versionUrl: String
)
