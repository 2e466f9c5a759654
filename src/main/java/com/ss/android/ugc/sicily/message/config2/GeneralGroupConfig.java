/*
 * Lazily loads two integers from the Keva repo "interactive_general_group" (keys "0" and "1") and
 * keeps them in static fields, so later calls reuse the cached value instead of reading storage
 * again. Each getter first asks PatchProxy and returns its result when isSupported is set.
 * Otherwise it returns the cache, or reads storage and substitutes a built-in default when nothing
 * is stored.
 */
package com.ss.android.ugc.sicily.message.config2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import kotlin.Metadata;

@Metadata
public final class GeneralGroupConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final GeneralGroupConfig INSTANCE = new GeneralGroupConfig();
    // -1 means the value has not been read from storage yet.
    public static int cachedGroupId = -1;
    /**
     * Same -1 sentinel as cachedGroupId; filled only by getPageSize.
     */
    public static int cachedPageSize = -1;

    public final int getGroupId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53877);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (cachedGroupId != -1) {
            return cachedGroupId;
        } else {
            int stored = Keva.getRepo("interactive_general_group").getInt("0", -1);
            // A stored -1 is treated like a missing key: with nothing stored this yields 84, and
            // that 84 is cached.
            cachedGroupId = stored == -1 ? 84 : stored;
            return cachedGroupId;
        }
    }

    public final int getPageSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53878);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (cachedPageSize != -1) {
            return cachedPageSize;
        } else {
            int stored = Keva.getRepo("interactive_general_group").getInt("1", -1);
            // With nothing stored this yields 650, and later calls return 650 from the cache.
            cachedPageSize = stored == -1 ? 650 : stored;
            return cachedPageSize;
        }
    }
}
