/*
 * All three fields are mutable, nullable and default to empty strings.
 */
package com.cn.valtabex.yomi.model

data class CaptchaModel(
    var captcha_image_content: String? = "",
    var captcha_key: String? = "",
    var expired_at: String? = ""
)
