/*
 * Wraps a single url string; toString prints it in data-class form.
 */
package com.cn.valtabex.yomi.model

data class UploadFailModel(
        val url:String
) {
    override fun toString(): String {
        return "UploadFailModel(url=$url)"
    }
}
