package com.cn.valtabex.yomi.model.event

/**
 * One chat line ("nickname:message") to show as danmaku over the room player.
 */
class DetailDanmuEvent(val msg: String)
