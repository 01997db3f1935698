/*
 * Holds one integer, type, fixed when the object is constructed.
 */
package com.cn.valtabex.yomi.model.event

class TableLayoutEvent (val type: Int)
