/*
 * Static helpers that stamp a MediaSource with an accelerate status code and log the change, plus
 * a check of whether a session can be used. Each method first asks the patch proxy; when the proxy
 * reports the call as supported, the body is skipped or the proxy's result is returned instead.
 */
package com.ss.android.ugc.aweme.player.sdk.accelerate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.playerkit.model.MediaSource;

import kotlin.Metadata;

@Metadata
public final class AccelerateSessionMonitor {
    public static ChangeQuickRedirect quickRedirect;

    public static final void markPlayWithCreatedSession(MediaSource mediaSource) {
        if (!PatchProxy.proxy(new Object[]{mediaSource}, null, quickRedirect, true, 35623).isSupported) {
            // Overwrites any earlier status; a null mediaSource throws NullPointerException here.
            mediaSource.accelerateStatus = 101;
            PlayerLog.logInfo("AccelerateSessionMonitor", "updateStatus：play with created session");
        }
    }

    public static final void markRenderWithRenderedSession(MediaSource mediaSource) {
        if (!PatchProxy.proxy(new Object[]{mediaSource}, null, quickRedirect, true, 35625).isSupported) {
            // Status 102 replaces 101 when both marks run on the same source, so the last mark
            // called wins.
            mediaSource.accelerateStatus = 102;
            PlayerLog.logInfo("AccelerateSessionMonitor", "updateStatus：render with rendered session");
        }
    }

    // A session is usable only when it exists, is ready and is neither released nor failed.
    public static final boolean isSessionAvailable(BaseSession baseSession) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseSession}, null, quickRedirect, true, 35624);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return baseSession != null && baseSession.isReady() && !baseSession.released && !baseSession.errorOccurred;
    }
}
