/*
 * Handles luckycatSyncTokenToClipboard by calling TokenUnionFacade.stopTokenUnion and then
 * replying code 1 with "success"; nothing from that call is checked.
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.bytedance.ug.sdk.luckydog.tokenunion.TokenUnionFacade;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JSBridge: luckycatSyncTokenToClipboard
 */
@Metadata
public final class SyncTokenHandler {

    public static final Companion2 Companion = new Companion2(null);

    @BridgeMethod(value = "luckycatSyncTokenToClipboard")
    public final void syncTokenToClipboard(@BridgeContext IBridgeContext callback) {
        // With no context, stopTokenUnion is not called either.
        if (callback == null) {
            return;
        }

        TokenUnionFacade.stopTokenUnion();
        callback.callback(BridgeResults.buildResult(1, null, "success"));
    }

    @Metadata
    public static final class Companion2 {
        public Companion2() {}

        public Companion2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
