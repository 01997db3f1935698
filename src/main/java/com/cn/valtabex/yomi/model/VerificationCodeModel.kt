/*
 * Pairs an integer code with a message; both fields stay reassignable.
 */
package com.cn.valtabex.yomi.model

data class VerificationCodeModel(
        var code: Int,
        var msg: String
)
