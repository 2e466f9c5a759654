/*
 * Supplies a new, empty ArrayDeque of Integer on each invoke; ChatRoomLiveStateManager uses it
 * lazily as the first-in, first-out queue of visible positions. A supported patch hook result
 * replaces the new deque.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayDeque;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PositionQueueFactory extends Lambda<ArrayDeque<Integer>> implements Function0<ArrayDeque<Integer>> {

    public static final PositionQueueFactory INSTANCE = new PositionQueueFactory();

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final ArrayDeque<Integer> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15147);
        if (proxy.isSupported) {
            return (ArrayDeque) proxy.result;
        }
        return new ArrayDeque<>();
    }

    /**
     * Arity 0 matches the no-argument invoke.
     */
    public PositionQueueFactory() {
        super(0);
    }
}
