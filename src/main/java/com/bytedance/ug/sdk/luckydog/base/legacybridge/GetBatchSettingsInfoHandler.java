/*
 * Reads many dotted settings keys in one bridge call, luckycatGetBatchSettingsInfo.
 * BatchSettingsHelper turns the keys array into strings and looks each one up for the activity.
 * The reply carries the results as {"settings": {key: value}}, with message "" through mask 4.
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.bytedance.ug.sdk.luckydog.base.webview.BatchSettingsHelper;

import java.util.ArrayList;

import org.json.JSONArray;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JSBridge: luckycatGetBatchSettingsInfo
 */
@Metadata
public final class GetBatchSettingsInfoHandler {

    public static final Companion2 Companion = new Companion2(null);

    @BridgeMethod(value = "luckycatGetBatchSettingsInfo")
    public final void handleGetBatchSettingsInfo(
            @BridgeParam(value = "activity_id") String activityId,
            @BridgeParam(value = "keys") JSONArray keysArray,
            @BridgeContext IBridgeContext callback
    ) {
        if (callback == null) {
            return;
        }

        // A missing keys array becomes an empty one, which parseKeys maps to null, so it ends in
        // the msg_is_null failure instead of a null pointer error.
        JSONArray safeKeysArray = keysArray != null ? keysArray : new JSONArray();
        ArrayList<String> keys = BatchSettingsHelper.INSTANCE.parseKeys(safeKeysArray);

        // parseKeys returns null for an empty array and an empty list when every entry is blank;
        // both cases reply code 0.
        boolean isKeysEmpty = keys == null || keys.isEmpty();
        if (isKeysEmpty) {
            callback.callback(BridgeResults.buildResult(0, null, "msg_is_null"));
            return;
        }

        callback.callback(BridgeResults.buildResult(1, BatchSettingsHelper.INSTANCE.buildSettings(activityId, keys), null, 4, null));
    }

    @Metadata
    public static final class Companion2 {
        public Companion2() {}

        public Companion2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
