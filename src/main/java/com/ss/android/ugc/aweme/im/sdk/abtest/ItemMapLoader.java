/*
 * Builds the map that AbTipRegistry caches. It casts what d_2.a().f returns for
 * AbTipRegistry.class to DoShineConfig, then indexes its domainList entries by msgType.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ItemMapLoader extends Lambda<Map<Integer, MsgVideoConfig>> implements Function0<Map<Integer, MsgVideoConfig>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ItemMapLoader INSTANCE = new ItemMapLoader();

    public ItemMapLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Map<Integer, MsgVideoConfig> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10330);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        DoShineConfig doShineConfig = (DoShineConfig) imsaas.com.bytedance.a.a.d_2.a().f(AbTipRegistry.class);
        // A null config or a null domainList leaves this map empty rather than null, so
        // AbTipRegistry can call containsKey and get on it directly.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (doShineConfig != null) {
            MsgVideoConfig[] msgVideoConfigArr = doShineConfig.domainList;
            if (msgVideoConfigArr != null) {
                for (MsgVideoConfig msgVideoConfig : msgVideoConfigArr) {
                    // Keys keep array order. A repeated msgType keeps the first key position but
                    // the later entry as its value: types 3, 5, 3 give keys 3 and 5, with the
                    // second type-3 entry under key 3.
                    linkedHashMap.put(Integer.valueOf(msgVideoConfig.msgType), msgVideoConfig);
                }
            }
        }
        return linkedHashMap;
    }
}
