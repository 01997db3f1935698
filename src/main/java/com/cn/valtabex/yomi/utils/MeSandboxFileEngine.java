/*
 * Copies a picked file into the app sandbox through the picture library and reports it as a
 * key-value callback: the source path as key, the sandbox path as value.
 */
package com.cn.valtabex.yomi.utils;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

public class MeSandboxFileEngine implements UriToFileTransformEngine {
    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        // With no callback no copy is made; the copy runs on the calling thread.
        if (call != null) {
            String path = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
            call.onCallback(srcPath, path);
        }
    }
}
