/*
 * Pairs a list of AnchorAvatar entries with a list of LiveAnchorModel entries in one object. The
 * constructor and setters keep the list references they are given, so later changes to those lists
 * by a caller are seen through the getters.
 */
package com.cn.valtabex.yomi.model;

import java.util.List;

public class AnchorGameModel {

    private List<AnchorAvatar> anchorList;
    private List<LiveAnchorModel> gameList;

    public AnchorGameModel() {
    }

    public AnchorGameModel(List<AnchorAvatar> anchorList, List<LiveAnchorModel> gameList) {
        this.anchorList = anchorList;
        this.gameList = gameList;
    }

    public List<AnchorAvatar> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<AnchorAvatar> anchorList) {
        this.anchorList = anchorList;
    }

    public List<LiveAnchorModel> getGameList() {
        return gameList;
    }

    public void setGameList(List<LiveAnchorModel> gameList) {
        this.gameList = gameList;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, which renders every element with that
        // element's toString; a list that was never set prints as null.
        return "AnchorGameModel{" +
                "anchorList = " + anchorList +
                ", gameList = " + gameList +
                '}';
    }
}
