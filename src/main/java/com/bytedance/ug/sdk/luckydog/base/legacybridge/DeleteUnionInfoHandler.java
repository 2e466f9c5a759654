/*
 * Answers the luckycatDeleteUnionInfo bridge call by removing the app union info kept for the
 * given activity_id through DeviceDialogManager, then replying code 1 with "success".
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.bytedance.ug.sdk.luckydog.base.device.DeviceDialogManager;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JSBridge: luckycatDeleteUnionInfo
 */
@Metadata
public final class DeleteUnionInfoHandler {

    public static final Companion2 Companion = new Companion2(null);

    @BridgeMethod(value = "luckycatDeleteUnionInfo")
    public final void deleteUnionInfo(@BridgeContext IBridgeContext callback, @BridgeParam(value = "activity_id") String activityId) {
        // With no context, the removal is skipped as well as the reply.
        if (callback == null) {
            return;
        }

        // activityId is passed on unchecked, so a null or empty id still reaches
        // removeAppUnionInfo, and the reply is success either way.
        DeviceDialogManager.getInstance().removeAppUnionInfo(activityId);
        callback.callback(BridgeResults.buildResult(1, null, "success"));
    }

    @Metadata
    public static final class Companion2 {
        public Companion2() {}

        /**
         * The marker argument is ignored; it only selects this overload.
         */
        public Companion2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
