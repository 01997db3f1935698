/*
 * Wraps a single anchor's details under the field named Anchor.
 */
package com.cn.valtabex.yomi.model

data class AnchorDetailsInfoModel(
    val Anchor: AnchorInfoDeta,
)
