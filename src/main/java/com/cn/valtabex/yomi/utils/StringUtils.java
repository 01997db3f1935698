/*
 * Trims an input's text into a plain String, giving "" for null text.
 */
package com.cn.valtabex.yomi.utils;

import android.text.Editable;

public class StringUtils {

    /**
     * The text of an input with surrounding spaces removed; a null text gives "".
     */
    public static String trimView(Editable text) {
        return text == null ? "" : text.toString().trim();
    }
}
