/*
 * Holds a single mutable Int that may be null.
 */
package com.cn.valtabex.yomi.model

data class BaseModel(
    var type: Int?
)
