/*
 * DataLoader whose fetch variants and cancel do nothing, so the supplied DataCallback is never
 * invoked and callers waiting on it get no response. getHeaders goes through the patch proxy and
 * otherwise returns a new empty LinkedHashMap for any URL.
 */
package com.ss.android.ugc.aweme.video.preload.api.a;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.DataLoader;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class NoOpPlayerHttp implements DataLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoOpPlayerHttp INSTANCE = new NoOpPlayerHttp();

    @Override // com.ss.android.ugc.aweme.player.sdk.api.DataLoader
    public void fetchWithParams(String str, Map<String, String> map, DataCallback dataCallback) {
    }

    @Override // com.ss.android.ugc.aweme.player.sdk.api.DataLoader
    public void fetchWithBody(String str, Map<String, String> map, JSONObject jSONObject, int i, DataCallback dataCallback) {
    }

    @Override // com.ss.android.ugc.aweme.player.sdk.api.DataLoader
    public void fetch(String str, DataCallback dataCallback) {
    }

    @Override // com.ss.android.ugc.aweme.player.sdk.api.DataLoader
    public void cancel() {
    }

    @Override // com.ss.android.ugc.aweme.player.sdk.api.DataLoader
    public Map<String, String> getHeaders(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 41144);
        // A fresh mutable map per call, so a caller adding headers does not affect later calls;
        // the string argument is only passed to the proxy.
        return proxy.isSupported ? (Map) proxy.result : new LinkedHashMap();
    }
}
