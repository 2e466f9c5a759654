/*
 * Turns a loader task's status changes into a two-argument callback that carries the size the task
 * was queued with and a success flag. NetworkPreloadHelper.preloadWithSize creates one per round.
 * States 3 and 5 report false and state 2 reports true; any other state is only logged and calls
 * nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.engine.PreloadTaskListener;
import com.ss.engine.PreloadTaskStatus;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;

@Metadata
public final class PreloadProgressListener implements PreloadTaskListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String cachedKey;
    public final Function2 callback;
    /**
     * The size the task was queued with. It is passed back unchanged so the callback can compare
     * it with the end size.
     */
    public final long size;

    @Override
    public final void onStatusChanged(PreloadTaskStatus status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 14340).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("preload task status is ");
        sb.append(status.state);
        sb.append(" cachedKey is ");
        sb.append(this.cachedKey.hashCode());
        sb.append(" ");
        ImLog.logInfo("StoryVideoPreloadHelper", sb.toString());
        int state = status.state;
        if (state == 3 || state == 5) {
            this.callback.invoke(Long.valueOf(this.size), Boolean.valueOf(false));
        } else if (state == 2) {
            this.callback.invoke(Long.valueOf(this.size), Boolean.valueOf(true));
        }
    }

    public PreloadProgressListener(String cachedKey, Function2 callback, long size) {
        this.cachedKey = cachedKey;
        this.callback = callback;
        this.size = size;
    }
}
