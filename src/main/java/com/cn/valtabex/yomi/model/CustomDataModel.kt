/*
 * Pairs two string lists; their lengths are not kept in step.
 */
package com.cn.valtabex.yomi.model

data class CustomDataModel(val sequence: List<String>, val userId: List<String>)
