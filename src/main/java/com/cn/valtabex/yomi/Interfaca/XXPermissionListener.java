/*
 * Callback with a single no-argument method, ok(), that callers invoke to signal completion.
 */
package com.cn.valtabex.yomi.Interfaca;

public interface XXPermissionListener {
    void ok();
}
