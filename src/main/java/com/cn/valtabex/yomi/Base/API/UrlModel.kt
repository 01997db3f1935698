/*
 * Immutable data holder for one domain string, with data-class equality and copy.
 */
package com.cn.valtabex.yomi.Base.API

data class UrlModel(
    val domain: String
)
