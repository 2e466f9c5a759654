/*
 * Receives a status result together with the location it describes.
 */
package com.bytedance.location.sdk.client;

public interface LocationListener2 {

  void onLocationChanged(ByteResult result, LocationData location);
}
