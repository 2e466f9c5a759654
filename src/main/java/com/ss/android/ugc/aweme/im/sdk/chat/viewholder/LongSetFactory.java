/*
 * Supplies a new, empty LinkedHashSet of Long on each invoke, which keeps insertion order;
 * ChatRoomLiveStateManager builds its pending set from it lazily. A supported patch hook result
 * replaces the new set.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LongSetFactory extends Lambda<Set<Long>> implements Function0<Set<Long>> {

    public static final LongSetFactory INSTANCE = new LongSetFactory();

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final Set<Long> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15144);
        if (proxy.isSupported) {
            return (Set) proxy.result;
        }
        return new LinkedHashSet<>();
    }

    public LongSetFactory() {
        super(0);
    }
}
