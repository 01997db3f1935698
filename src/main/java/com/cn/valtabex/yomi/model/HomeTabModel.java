/*
 * Describes one home tab by its title, a boolean named iclick and an integer id.
 */
package com.cn.valtabex.yomi.model;

public class HomeTabModel {

    private String title;
    private boolean iclick;
    private int id;


    public HomeTabModel() {
    }

    public HomeTabModel(String title, boolean iclick, int id) {
        this.title = title;
        this.iclick = iclick;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets only the title, so iclick stays false and id stays 0 as Java defaults, and an id of 0
     * cannot be told apart from one that was never set.
     */
    public HomeTabModel(String title) {
        this.title = title;
    }

    public boolean isIclick() {
        return iclick;
    }

    public void setIclick(boolean iclick) {
        this.iclick = iclick;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
