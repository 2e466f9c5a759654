/*
 * Compares an experiment-supplied integer against a locally saved one. getThreshold loads the
 * experiment value once through IntSettingLoader and keeps it in cachedValue. exceedsThreshold
 * reads the saved value from ConversationSettingsManager on first use, keeps it in
 * cachedThreshold, and reports whether the experiment value is larger. saveThreshold writes both
 * the store and cachedThreshold, so later checks see the new value without reading the store
 * again.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CachedIntSetting {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CachedIntSetting INSTANCE = new CachedIntSetting();
    public static final Lazy cachedValue = LazyKt.lazy(IntSettingLoader.INSTANCE);
    // Locally stored value; -1 until it has been read.
    public static int cachedThreshold = -1;

    private final int readSetting() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10551);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ConversationSettingsManager.getInstance().getSavedThreshold();
    }

    public final boolean exceedsThreshold() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10553);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // If the store itself returns a negative value, the sentinel case still holds, so
        // readSetting runs again on the next call.
        if (cachedThreshold < 0) {
            cachedThreshold = readSetting();
        }
        // Example: an experiment value of 3 and a saved value of 2 give true; after
        // saveThreshold(3) the same call gives false.
        return getThreshold() > cachedThreshold;
    }

    public final void saveThreshold(int threshold) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(threshold)}, this, changeQuickRedirect, false, 10554).isSupported) {
            ConversationSettingsManager.getInstance().setSavedThreshold(threshold);
            cachedThreshold = threshold;
        }
    }

    public final int getThreshold() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10552);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) cachedValue.getValue()).intValue();
    }
}
