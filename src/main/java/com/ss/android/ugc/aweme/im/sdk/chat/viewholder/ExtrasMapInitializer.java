/*
 * Creates the empty string map that GroupMuteGuideViewHolder fills with tracking fields.
 * LinkedHashMap keeps keys in the order they were first put.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ExtrasMapInitializer extends Lambda<Map<String, String>> implements Function0<Map<String, String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One stateless instance serves every holder, yet each invoke returns a new map, so no two
     * holders share extras.
     */
    public static final ExtrasMapInitializer INSTANCE = new ExtrasMapInitializer();

    public ExtrasMapInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Map<String, String> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15312);
        if (result.isSupported) {
            return (Map) result.result;
        }
        return new LinkedHashMap<>();
    }
}
