/*
 * Remembers, per string key, that an enterprise warm tip has been shown, keeping a process-wide
 * in-memory set in front of the persistent Keva repository keva_repo_name_enterprisewarmtip_cache.
 * markWarmTipShown writes to both, while isWarmTipShown checks memory and then storage.
 */
package com.ss.android.ugc.aweme.im.sdk.commercialize;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import java.util.LinkedHashSet;
import java.util.Set;

public final class EnterpriseWarmTipCache {
    public static final EnterpriseWarmTipCache INSTANCE = new EnterpriseWarmTipCache();
    public static ChangeQuickRedirect patchRedirect;
    public static final Set<String> warmTipKeys = new LinkedHashSet<>();

    public final boolean isWarmTipShown(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 16351);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null key reports true, the same answer as for a tip already shown.
        if (str == null) {
            return true;
        }
        if (warmTipKeys.contains(str)) {
            return true;
        }
        // Only positive results are copied into memory, so a key never marked reads Keva again on
        // every call until markWarmTipShown stores it.
        boolean z = Keva.getRepo("keva_repo_name_enterprisewarmtip_cache").getBoolean(str, false);
        if (z) {
            warmTipKeys.add(str);
        }
        return z;
    }

    public final void markWarmTipShown(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 16350).isSupported || str == null) {
            return;
        }
        warmTipKeys.add(str);
        Keva.getRepo("keva_repo_name_enterprisewarmtip_cache").storeBoolean(str, true);
    }
}
