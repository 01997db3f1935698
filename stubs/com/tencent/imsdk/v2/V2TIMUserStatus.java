// Stand-in for the Tencent IM SDK (not usable here): only the members this app calls, written from its callers.
package com.tencent.imsdk.v2;

/** A user's online status; the app only names the type. */
public class V2TIMUserStatus {
}
