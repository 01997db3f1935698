// Stand-in for the Tencent IM SDK (not usable here): only the members this app calls, written from its callers.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat service inside this process: one logged-in user, groups with members and a message
 * history, a sequence number per group. Results and new messages reach the app on the main thread;
 * a message reaches the app's listeners when the logged-in user is in its group and did not send
 * it. Tests and the server stand-in act as other members through sendGroupMessageFrom and
 * sendCustomMessageFrom.
 */
public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Group> groups = new HashMap<>();
    private V2TIMSDKConfig config;
    private boolean initialized;
    private String loginUser;

    private static class Group {
        final Set<String> members = new LinkedHashSet<>();
        final List<V2TIMMessage> messages = new ArrayList<>();
        long seq;
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (!sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /** Connects at once: the listeners hear onConnecting and onConnectSuccess, on every call. */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        // No network is used, so the connection always succeeds here, whereas the real SDK
        // connects to the service and can report onConnectFailed.
        initialized = true;
        this.config = config;
        log("initSDK " + sdkAppID);
        post(() -> {
            for (V2TIMSDKListener listener : sdkListeners) listener.onConnecting();
            for (V2TIMSDKListener listener : sdkListeners) listener.onConnectSuccess();
        });
        return true;
    }

    public synchronized void unInitSDK() {
        leaveAll();
        initialized = false;
    }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, 6013, "sdk not init");
        } else if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callback, 6017, "invalid userID or userSig");
        } else {
            // Any non-empty userSig is accepted here; the real service verifies the signature and
            // refuses one that is invalid or expired.
            loginUser = userID;
            log("login " + userID);
            post(callback::onSuccess);
        }
    }

    /** Leaves every group and forgets the user. */
    public synchronized void logout(V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, 6014, "not logged in");
            return;
        }
        log("logout " + loginUser);
        leaveAll();
        post(callback::onSuccess);
    }

    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, 6014, "not logged in");
        } else if (groupID == null || groupID.isEmpty()) {
            fail(callback, 6017, "invalid groupID");
        } else if (!groups.computeIfAbsent(groupID, id -> new Group()).members.add(loginUser)) {
            fail(callback, 10013, "already group member");
        } else {
            log("joinGroup " + groupID);
            post(callback::onSuccess);
        }
    }

    public synchronized void quitGroup(String groupID, V2TIMCallback callback) {
        Group group = groups.get(groupID);
        if (loginUser == null) {
            fail(callback, 6014, "not logged in");
        } else if (group == null || !group.members.remove(loginUser)) {
            fail(callback, 10007, "not a group member");
        } else {
            log("quitGroup " + groupID);
            post(callback::onSuccess);
        }
    }

    /** Returns the message's id, or null when it could not be sent. */
    public synchronized String sendGroupTextMessage(String text, String groupID, int priority,
                                                    V2TIMValueCallback<V2TIMMessage> callback) {
        // priority is not read here, and the returned id is built locally from the group ID and
        // sequence number rather than issued by the service.
        Group group = groups.get(groupID);
        if (loginUser == null) {
            fail(callback, 6014, "not logged in");
            return null;
        }
        if (group == null || !group.members.contains(loginUser)) {
            fail(callback, 10007, "not a group member");
            return null;
        }
        V2TIMMessage message = add(group, groupID, loginUser, new V2TIMTextElem(text), null);
        post(() -> callback.onSuccess(message));
        return groupID + "-" + message.getSeq();
    }

    synchronized void history(String groupID, int count, V2TIMMessage lastMsg,
                              V2TIMValueCallback<List<V2TIMMessage>> callback) {
        Group group = groups.get(groupID);
        if (loginUser == null) {
            fail(callback, 6014, "not logged in");
            return;
        }
        if (group == null || !group.members.contains(loginUser)) {
            fail(callback, 10007, "not a group member");
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        for (int i = group.messages.size() - 1; i >= 0 && result.size() < count; i--) {
            V2TIMMessage message = group.messages.get(i);
            if (lastMsg == null || message.getSeq() < lastMsg.getSeq()) result.add(message);
        }
        post(() -> callback.onSuccess(result));
    }

    /** Another member (joined to the group if not yet in it) sends a text message. */
    public synchronized V2TIMMessage sendGroupMessageFrom(String userID, String groupID, String text) {
        Group group = groups.computeIfAbsent(groupID, id -> new Group());
        group.members.add(userID);
        return add(group, groupID, userID, new V2TIMTextElem(text), null);
    }

    /** The service, as sender userID, sends custom data (e.g. a moderation notice) to the group. */
    public synchronized V2TIMMessage sendCustomMessageFrom(String userID, String groupID, String data) {
        Group group = groups.computeIfAbsent(groupID, id -> new Group());
        return add(group, groupID, userID, null, new V2TIMCustomElem(data.getBytes(StandardCharsets.UTF_8)));
    }

    /** The group's messages, oldest first. */
    public synchronized List<V2TIMMessage> getGroupMessages(String groupID) {
        Group group = groups.get(groupID);
        return group == null ? new ArrayList<>() : new ArrayList<>(group.messages);
    }

    public synchronized List<String> getGroupMembers(String groupID) {
        Group group = groups.get(groupID);
        return group == null ? new ArrayList<>() : new ArrayList<>(group.members);
    }

    /** The logged-in user's ID, or null. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** Forgets every group, the user and the listeners: a fresh service. */
    public synchronized void reset() {
        // Not a method of the real SDK; it also clears the new-message listeners held by the
        // message manager.
        groups.clear();
        sdkListeners.clear();
        messageManager.listeners.clear();
        loginUser = null;
        initialized = false;
        config = null;
    }

    private V2TIMMessage add(Group group, String groupID, String sender, V2TIMTextElem text, V2TIMCustomElem custom) {
        V2TIMMessage message = new V2TIMMessage(groupID, sender, ++group.seq, text, custom);
        group.messages.add(message);
        if (loginUser != null && !loginUser.equals(sender) && group.members.contains(loginUser)) {
            post(() -> {
                for (V2TIMAdvancedMsgListener listener : messageManager.listeners) listener.onRecvNewMessage(message);
            });
        }
        return message;
    }

    private void leaveAll() {
        for (Group group : groups.values()) group.members.remove(loginUser);
        loginUser = null;
    }

    private void log(String text) {
        if (config != null && config.logListener != null && V2TIMSDKConfig.V2TIM_LOG_INFO >= config.logLevel) {
            config.logListener.onLog(V2TIMSDKConfig.V2TIM_LOG_INFO, text);
        }
    }

    private static void fail(V2TIMCallback callback, int code, String desc) {
        post(() -> callback.onError(code, desc));
    }

    private static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        post(() -> callback.onError(code, desc));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
