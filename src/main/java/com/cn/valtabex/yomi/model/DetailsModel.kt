/*
 * Holds a mutable number starting at zero; equality compares identity, not value.
 */
package com.cn.valtabex.yomi.model

class DetailsModel(var number: Int = 0)
