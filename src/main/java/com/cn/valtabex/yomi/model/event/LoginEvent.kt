package com.cn.valtabex.yomi.model.event

/**
 * Carries a single Int type, posted by the login dialog.
 */
class LoginEvent(val type: Int)
