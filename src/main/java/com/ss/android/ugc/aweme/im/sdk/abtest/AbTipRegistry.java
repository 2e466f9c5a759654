/*
 * Looks up a MsgVideoConfig by int key in a map that ItemMapLoader builds on first use and
 * itemMapLoader then caches. hasItem checks only that map. getItem also falls back to
 * TipConfigRegistry for keys the map lacks, so hasItem can be false for a key that getItem still
 * resolves.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class AbTipRegistry {
    public static ChangeQuickRedirect quickRedirect;
    public static final AbTipRegistry instance = new AbTipRegistry();
    public static final Lazy itemMapLoader = LazyKt.lazy(ItemMapLoader.INSTANCE);

    public final boolean hasItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 10332);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getItemMap().containsKey(Integer.valueOf(i));
    }

    public final MsgVideoConfig getItem(int i) {
        MsgVideoConfig item;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 10333);
        if (proxy.isSupported) {
            return (MsgVideoConfig) proxy.result;
        }
        MsgVideoConfig msgVideoConfig = getItemMap().get(Integer.valueOf(i));
        // Returns the map's entry when there is one, otherwise the TipConfigRegistry entry, and
        // null when both are missing. For example, a key absent from the map but known to
        // TipConfigRegistry gives that registry's config.
        return (msgVideoConfig != null || (item = TipConfigRegistry.companion.getTipConfig(i)) == null) ? msgVideoConfig : item;
    }

    private final Map<Integer, MsgVideoConfig> getItemMap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10331);
        return (Map) (proxy.isSupported ? proxy.result : itemMapLoader.getValue());
    }
}
