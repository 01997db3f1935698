// Stand-in for the Tencent IM SDK (not usable here): only the members this app calls, written from its callers.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
