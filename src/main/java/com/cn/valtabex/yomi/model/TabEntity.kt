/*
 * Hands one bottom tab's title and its selected and unselected icon resource ids to the tab layout
 * library, returning each value unchanged.
 */
package com.cn.valtabex.yomi.model

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * One bottom tab: its title and the icons shown when selected and unselected.
 */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unSelectedIcon: Int
) : CustomTabEntity {
    override fun getTabTitle() = title

    override fun getTabSelectedIcon() = selectedIcon

    override fun getTabUnselectedIcon() = unSelectedIcon
}
