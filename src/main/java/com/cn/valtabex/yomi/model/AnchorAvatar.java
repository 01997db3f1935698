/*
 * Plain data holder for one anchor's avatar, display name and anchor number, all kept as strings
 * with no checks; AnchorGameModel groups these in its anchor list.
 */
package com.cn.valtabex.yomi.model;

public class AnchorAvatar {

    private String avatar;  //主播头像
    private String name; //主播昵称
    private String anchorNumber;  //主播编号

    public AnchorAvatar() {
    }

    /**
     * Each argument is stored as given, so null values are allowed and show up as the text null in
     * toString through string concatenation.
     */
    public AnchorAvatar(String avatar, String name, String anchorNumber) {
        this.avatar = avatar;
        this.name = name;
        this.anchorNumber = anchorNumber;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnchorNumber() {
        return anchorNumber;
    }

    public void setAnchorNumber(String anchorNumber) {
        this.anchorNumber = anchorNumber;
    }

    @Override
    public String toString() {
        return "AnchorAvatar{" +
                "avatar = " + avatar +
                ", name = " + name +
                ", anchorNumber = " + anchorNumber +
                '}';
    }
}
