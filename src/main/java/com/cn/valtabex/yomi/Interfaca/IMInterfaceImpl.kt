/*
 * Drives a three-step Tencent IM chain. initTrTcSDK stores the user ID, signature and room ID,
 * then initialises the SDK with this object's listener. When the SDK reports a connection, the
 * listener logs in, and a successful login joins the room's group. Joining, or finding the user
 * already in the group, calls getMsg and then joinGroupSuccessful on the stored MsgListener. Other
 * SDK events and failures are only logged, so callers get no error callback. setMsgListene must
 * run before the join completes, because msgListener is lateinit.
 */
package com.cn.valtabex.yomi.Interfaca

import android.util.Log

import com.cn.valtabex.yomi.Base.MyApp
import com.cn.valtabex.yomi.utils.Constants
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserStatus

class IMInterfaceImpl : IMInterface {
    /**
     * All four lateinit fields are set only by initTrTcSDK and setMsgListene, and reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    private  lateinit var userid :String
    private  lateinit  var userSign:String
    private  lateinit var roomId:String
    private  lateinit var msgListener: MsgListener
    /**
     * Registered with the SDK in initTRTC; only onConnectSuccess does more than log.
     */
    override val listener = object : V2TIMSDKListener() {
        override fun onConnecting() {
            super.onConnecting()
            Log.e("V2TIMSDKListener", "V2TIMSDKListener:onConnecting()")
        }

        override fun onConnectSuccess() {
            super.onConnectSuccess()
            Log.e("V2TIMSDKListener", "V2TIMSDKListener:onConnectSuccess()")
            // Login starts here, so it runs only after the SDK reports a connection.
            initLoginTRTC()
        }

        override fun onConnectFailed(code: Int, error: String) {
            super.onConnectFailed(code, error)
            Log.e("V2TIMSDKListener", "V2TIMSDKListener:onConnectFailed :"+error)
        }

        override fun onKickedOffline() {
            super.onKickedOffline()
            Log.e("V2TIMSDKListener", "V2TIMSDKListener:onKickedOffline()")


        }

        override fun onUserSigExpired() {
            super.onUserSigExpired()
            Log.e("V2TIMSDKListener", "V2TIMSDKListener:onUserSigExpired()")
        }

        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo) {
            super.onSelfInfoUpdated(info)
            Log.e("V2TIMSDKListener", "V2TIMSDKListener:onSelfInfoUpdated()")
        }

        override fun onUserStatusChanged(userStatusList: List<V2TIMUserStatus>) {
            super.onUserStatusChanged(userStatusList)
            Log.e("V2TIMSDKListener", "V2TIMSDKListener:onUserStatusChanged()")
        }
    }

    override fun initTrTcSDK(userid: String, sign: String, roomid:String) {
        this.userid=userid
        this.userSign=sign
        this.roomId=roomid
        // The fields are assigned before initTRTC so that the connect callback can read them.
        initTRTC()
    }

    override fun setMsgListene(msgListener: MsgListener) {
        this.msgListener=msgListener
    }


    private fun initTRTC(){
        val config = V2TIMSDKConfig()
        config.logLevel = V2TIMSDKConfig.V2TIM_LOG_INFO
        // The listener is added before initSDK so that the connection events it drives are not
        // missed.
        V2TIMManager.getInstance().addIMSDKListener(listener)

        V2TIMManager.getInstance()
            .initSDK(MyApp.context, Constants.TXImAppId, config)
    }

   /**
    * Needs userid and userSign from initTrTcSDK; it is reached from onConnectSuccess.
    */
   fun initLoginTRTC(){
       Log.e("V2TIMSDKListener", "onSuinitLoginTRTCccess: userid"+userid)
       V2TIMManager.getInstance().login(userid, userSign,object :V2TIMCallback{
            override fun onError(code: Int, err: String?) {
                Log.e("V2TIMSDKListener", "onError:登录失败：code"+code+"  err:"+err)

            }

            override fun onSuccess() {
                Log.e("V2TIMSDKListener", "onSuccess:登录成功")
                // The group is joined only after a successful login; a login error ends the chain
                // with a log line.
                joinGroup()
            }

        })
   }

   /**
    * Joins the group whose ID is roomId and sends "it's me!" as the join message.
    */
   fun joinGroup() {
       V2TIMManager.getInstance()
           .joinGroup(roomId, "it's me!", object : V2TIMCallback {
               // Any code other than 10013 is only logged.
               override fun onError(code: Int, desc: String) {
                   Log.e("V2TIMSDKListener", "onError:加入群组失败：code" + code + "  err:" + desc)
                   // 10013: already a member of the group, treated as success
                   if (code == 10013) {
                       // Same calls in the same order as onSuccess: getMsg before
                       // joinGroupSuccessful.
                       msgListener.getMsg()
                       msgListener.joinGroupSuccessful()
                   }
               }

               override fun onSuccess() {
                   Log.e("V2TIMSDKListener", "onError:加入群组失成功")
                   msgListener.getMsg()
                   msgListener.joinGroupSuccessful()

               }

           })
    }

}
