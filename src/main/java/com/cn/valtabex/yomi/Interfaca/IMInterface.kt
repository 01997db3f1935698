/*
 * Contract for setting up Tencent IM: it exposes the SDK listener, starts the SDK with user,
 * signature and room, and takes a MsgListener for results.
 */
package com.cn.valtabex.yomi.Interfaca

import com.tencent.imsdk.v2.V2TIMSDKListener

public  interface IMInterface {
    public  val listener:V2TIMSDKListener
    fun initTrTcSDK(userid :String,sign:String,roomid:String)
    fun setMsgListene(msgListener: MsgListener)
}
