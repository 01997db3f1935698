/*
 * Holds a list of SignInData entries as one immutable value.
 */
package com.cn.valtabex.yomi.model

data class SignInDataModel(
        val list: List<SignInData>
)
