/*
 * Carries a single boolean, isTabWebView, which stays false unless set through the constructor or
 * the setter.
 */
package com.cn.valtabex.yomi.model.event;

public class UpDataWebView {
    private boolean isTabWebView;

    public UpDataWebView() {
    }

    public UpDataWebView(boolean tabWebView) {
        isTabWebView = tabWebView;
    }

    public boolean isTabWebView() {
        return isTabWebView;
    }

    public void setTabWebView(boolean tabWebView) {
        isTabWebView = tabWebView;
    }
}
