/*
 * Event object posted through EventBus, carrying an integer type plus, depending on the
 * constructor used, a JSON string or an id with a follow flag. AppManager.starLogin posts one
 * built with type 1 after logging out.
 */
package com.cn.valtabex.yomi.model.event;

public class UpDataEvent {

    private int type;
    private String json;
    private int id;
    private boolean isSub;

    public UpDataEvent() {

    }
    /**
     * Each constructor sets only its own arguments; the rest keep Java defaults, json null, id 0
     * and isSub false, so a receiver should check type before relying on the other fields.
     */
    public UpDataEvent(int type) {
        this.type = type;
    }

    public UpDataEvent(int type, String json) {
        this.type = type;
        this.json = json;
    }


    /**
     * 參數一：打開的類型
     * 參數二：數據的id
     * 參數三：關注
     */
    public UpDataEvent(int type, int id, boolean isSub) {
        this.type = type;
        this.id = id;
        this.isSub = isSub;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isSub() {
        return isSub;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getJson() {
        return json;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // json is wrapped in single quotes, so a missing json prints as 'null' while id and isSub
        // print as 0 and false.
        return "UpDataEvent{" +
                "type=" + type +
                ", json='" + json + '\'' +
                ", id=" + id +
                ", isSub=" + isSub +
                '}';
    }
}
