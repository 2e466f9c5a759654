/*
 * Supplies a new, empty HashMap from id string to NewLiveRoomStruct on each invoke.
 * ChatRoomLiveStateManager uses the shared INSTANCE as the lazy initializer of its room cache,
 * which query results and status events fill. A supported patch hook result replaces the new map.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveRoomMapFactory extends Lambda<HashMap<String, NewLiveRoomStruct>> implements Function0<HashMap<String, NewLiveRoomStruct>> {
    public static final LiveRoomMapFactory INSTANCE = new LiveRoomMapFactory();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final HashMap<String, NewLiveRoomStruct> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15148);
        if (proxy.isSupported) {
            return (HashMap) proxy.result;
        }
        return new HashMap<>();
    }

    public LiveRoomMapFactory() {
        super(0);
    }
}
