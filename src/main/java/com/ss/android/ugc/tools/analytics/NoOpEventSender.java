/*
 * Implements EventSender by discarding every event.
 */
package com.ss.android.ugc.tools.analytics;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class NoOpEventSender implements EventSender {
    public static ChangeQuickRedirect patchRedirect;

    @Override // com.ss.android.ugc.tools.analytics.EventSender
    public void send(String str, Map<String, String> map) {
        // Apart from the proxy check, send uses neither the name nor the map and has no effect, so
        // events given to it are dropped.
        if (PatchProxy.proxy(new Object[]{str, map}, this, patchRedirect, false, 70589).isSupported) {
            return;
        }
    }
}
