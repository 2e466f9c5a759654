/*
 * Supplies a new, empty ArrayList of LiveRoomCallback on each invoke; ChatRoomLiveStateManager
 * uses it lazily as its tracked-item list. A supported patch hook result replaces the new list.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemListFactory extends Lambda<List<LiveRoomCallback>> implements Function0<List<LiveRoomCallback>> {

    public static final ItemListFactory INSTANCE = new ItemListFactory();

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final List<LiveRoomCallback> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15146);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return new ArrayList<>();
    }

    /**
     * Arity 0 matches the no-argument invoke.
     */
    public ItemListFactory() {
        super(0);
    }
}
