/*
 * Persists the last known soft keyboard height in a Keva repository. The repository is opened
 * through repoLazy on the first getRepo call, and getHeight and setHeight both reach it through
 * getRepo. Each method first lets PatchProxy.proxy supply a result.
 */
package com.ss.android.ugc.aweme.base.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class KeyboardHeightStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final KeyboardHeightStore instance = new KeyboardHeightStore();
    public static final Lazy repoLazy = LazyKt.lazy(KeyboardHeightRepoFactory.INSTANCE);

    public final Keva getRepo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3499);
        return (Keva) (proxy.isSupported ? proxy.result : repoLazy.getValue());
    }

    public final int getHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3501);
        // Returns 800 until a positive height has been stored under "height".
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : getRepo().getInt("height", 800);
    }

    public final void setHeight(int height) {
        // Zero and negative heights are ignored, so a failed measurement of 0 keeps the previously
        // stored value.
        if (PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 3500).isSupported || height <= 0) {
            return;
        }
        getRepo().storeInt("height", height);
    }
}
