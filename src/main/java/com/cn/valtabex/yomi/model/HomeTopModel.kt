/*
 * Groups the Banner, Cates and Notice lists into one immutable value.
 */
package com.cn.valtabex.yomi.model

data class HomeTopModel(val Banner: List<Banner>,

                        val Cates: List<Cate>,

                        val Notice: List<Notice>)
