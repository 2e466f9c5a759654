package com.bytedance.ies.xbridge.base.runtime.depend2;

import android.content.Context;

import com.bytedance.ies.xbridge.file.ChooseMediaParams;

/**
 * Lets a user choose media for a page.
 */
public interface IHostMediaDepend {
    void handleJsInvoke(Context context, ChooseMediaParams params, IChooseMediaResultCallback callback);
}
