// Stand-in for the Tencent IM SDK (not usable here): only the members this app calls, written from its callers.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_INFO = 4;

    int logLevel = V2TIM_LOG_INFO;
    V2TIMLogListener logListener;

    public int getLogLevel() {
        return logLevel;
    }

    /** Lines below this level are not passed to the log listener. */
    public void setLogLevel(int logLevel) {
        // Only info-level lines are ever written here.
        this.logLevel = logLevel;
    }

    public void setLogListener(V2TIMLogListener logListener) {
        this.logListener = logListener;
    }
}
