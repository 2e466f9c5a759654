/*
 * Immutable holder for a location request from the web. It keeps the business_id, the start time
 * in milliseconds and the IBridgeContext the request came from.
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.bytedance.ug.sdk.luckydog.api.callback.ExtraMarker;

import kotlin.Metadata;

@Metadata
public final class LocationRequest implements ExtraMarker {

  public final long startTime;

  public final IBridgeContext callback;

  public final String businessId;

  public LocationRequest(String businessId, long startTime, IBridgeContext callback) {
    this.businessId = businessId;
    this.startTime = startTime;
    this.callback = callback;
  }
}
