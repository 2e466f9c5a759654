/*
 * Declares a single query for whether the GPS provider is enabled.
 */
package com.bytedance.bdp.appbase.service.protocol.device.manager;

import kotlin.Metadata;

@Metadata
public interface ILocationManager {
    boolean isGpsProviderEnable();
}
