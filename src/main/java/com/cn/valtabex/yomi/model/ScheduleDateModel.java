/*
 * Represents one selectable schedule day: a week label, date text, an integer time, and flags for
 * whether the day is selected and whether it is today.
 */
package com.cn.valtabex.yomi.model;

public class ScheduleDateModel {
    private String scheduleWeek;
    private String scheduleDate;
    private int time;
    private boolean isSelected;
    private boolean isToday;

    public ScheduleDateModel() {
    }

    /**
     * Leaves isToday false; it can only be set afterwards through setToday.
     */
    public ScheduleDateModel(String scheduleWeek, String scheduleDate, int time, boolean isSelected) {
        this.scheduleWeek = scheduleWeek;
        this.scheduleDate = scheduleDate;
        this.time = time;
        this.isSelected = isSelected;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * isSelected and isIsSelected read the same field, and setSelected and setIsSelected write it,
     * so either pair can be used and the two never disagree.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getScheduleWeek() {
        return scheduleWeek;
    }

    public void setScheduleWeek(String scheduleWeek) {
        this.scheduleWeek = scheduleWeek;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public boolean isIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
