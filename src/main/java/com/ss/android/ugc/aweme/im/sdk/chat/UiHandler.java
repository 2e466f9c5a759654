/*
 * Main-looper Handler that receives the panel's delayed message 11. That message is sent two
 * seconds after construction when preloading is enabled and removed by delayInflateInputView;
 * onDestroy clears the whole queue.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class UiHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void handleMessage(final Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 11124).isSupported) {
            return;
        }
    }

    public UiHandler(final Looper looper) {
        super(looper);
    }
}
