/*
 * Holds the business id, start time and bridge callback of one location request in final fields
 * that the constructor sets once.
 */
package com.bytedance.ug.sdk.luckydog.base.bridge;

import com.bytedance.ug.sdk.luckydog.api.callback.ExtraMarker;

import kotlin.Metadata;

@Metadata
public final class StartLocationTask implements ExtraMarker {
    public final XBridgeCallbackWrapper val$callback;
    public final String val$businessId;
    /**
     * Wall-clock time in milliseconds at which StartLocationMethod received the call.
     */
    public final long val$startTime;

    public StartLocationTask(String str, long j, XBridgeCallbackWrapper xBridgeCallbackWrapper) {
        this.val$businessId = str;
        this.val$startTime = j;
        this.val$callback = xBridgeCallbackWrapper;
    }
}
