package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.a.b_2;
import com.bytedance.sdk.bridge.a.c_2;
import com.bytedance.sdk.bridge.a.d_2;
import com.bytedance.sdk.bridge.c.e;
import com.bytedance.ug.sdk.luckydog.base.device.DeviceDialogManager;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JSBridge: luckycatDeleteUnionInfo
 */
@Metadata
public final class DeleteUnionInfoHandler {

    public static final Companion2 Companion = new Companion2(null);

    @c_2(a = "luckycatDeleteUnionInfo")
    public final void deleteUnionInfo(@b_2 e callback, @d_2(a = "activity_id") String activityId) {
        if (callback == null) {
            return;
        }

        DeviceDialogManager.getInstance().removeAppUnionInfo(activityId);
        callback.a(BridgeResults.buildResult(1, null, "success"));
    }

    @Metadata
    public static final class Companion2 {
        public Companion2() {}

        public Companion2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
