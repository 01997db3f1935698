/*
 * Immutable value holder for one banner entry: its link URL, icon and title.
 */
package com.cn.valtabex.yomi.model

data class HomeBannerModel(val url: String, val icon: String, val title: String, ) {

}
