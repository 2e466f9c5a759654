/*
 * Declares a single query returning the current network type as a String.
 */
package com.bytedance.bdp.appbase.service.protocol.device.manager;

import kotlin.Metadata;

@Metadata
public interface INetworkManager {
    String getNetworkType();
}
