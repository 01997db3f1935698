// Stand-in for the Tencent IM SDK (not usable here): only the members this app calls, written from its callers.
package com.tencent.imsdk.v2;

/** A group message: text or custom data, with its group, sender and sequence number. */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;

    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private final String groupID;
    private final String sender;
    private final long seq;

    V2TIMMessage(String groupID, String sender, long seq, V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.elemType = textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
        this.textElem = textElem;
        this.customElem = customElem;
        this.groupID = groupID;
        this.sender = sender;
        this.seq = seq;
    }

    public int getElemType() {
        return elemType;
    }

    /** Null for a custom message. */
    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    /** Null for a text message. */
    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getSender() {
        return sender;
    }

    public long getSeq() {
        return seq;
    }

    /** Every message kept here was sent. */
    public int getStatus() {
        // The real SDK also reports messages that are still sending or that failed; this stub has
        // no such states.
        return V2TIM_MSG_STATUS_SEND_SUCC;
    }
}
