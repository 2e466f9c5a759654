/*
 * Builds the scene-to-bit table that PullSourceGate caches. Keys are each PullScene's string
 * value, and values are single-bit masks from 8 up to 1024. Bits 1, 2 and 4 are given to no scene.
 * Any scene not listed gets no entry, so the gate treats it as disabled.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PullSourceMaskSupplier extends Lambda<HashMap<String, Long>> implements Function0<HashMap<String, Long>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PullSourceMaskSupplier INSTANCE = new PullSourceMaskSupplier();

    public PullSourceMaskSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final HashMap<String, Long> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10107);
        if (proxy.isSupported) {
            return (HashMap) proxy.result;
        }
        // A new map is built on every call, but the gate's lazy holder calls this only once.
        HashMap<String, Long> hashMap = new HashMap<>();
        hashMap.put(PullScene.LONG_PRESS_PULL.getValue(), 8L);
        hashMap.put(PullScene.PUSH_PULL.getValue(), 16L);
        hashMap.put(PullScene.FEED_RECOMMEND_PULL.getValue(), 32L);
        hashMap.put(PullScene.FEED_FOLLOW_PULL.getValue(), 64L);
        hashMap.put(PullScene.FEED_FAMILIAR_PULL.getValue(), 128L);
        hashMap.put(PullScene.USER_HEADER_PULL.getValue(), 256L);
        // USER_HEADER_HEARTBEAT shares bit 256 with USER_HEADER_PULL, so one switch turns both on
        // or off together.
        hashMap.put(PullScene.USER_HEADER_HEARTBEAT.getValue(), 256L);
        hashMap.put(PullScene.FOLLOWING_LIST_PULL.getValue(), 512L);
        hashMap.put(PullScene.FOLLOWER_LIST_PULL.getValue(), 1024L);
        return hashMap;
    }
}
