/*
 * Callback invoked with the new connection state and network type bundled as one NetworkStateInfo.
 */
package com.bytedance.ies.im.core.api.network;

import kotlin.Metadata;

@Metadata
public interface NetworkListener {
   void onNetworkStateChanged(NetworkStateInfo stateInfo);
}
