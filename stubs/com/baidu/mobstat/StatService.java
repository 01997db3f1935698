// Stand-in for the Baidu Mobstat statistics SDK (not usable here): only the members this app calls, written from its callers.
package com.baidu.mobstat;

import android.content.Context;

/** Statistics are not collected here: every call records nothing. */
public class StatService {
    public static void init(Context context, String appKey, String channel) {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void autoTrace(Context context) {
    }
}
