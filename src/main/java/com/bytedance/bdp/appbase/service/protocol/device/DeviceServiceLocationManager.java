/*
 * Tells whether the GPS location provider is enabled, using the location system service from the
 * application context.
 */
package com.bytedance.bdp.appbase.service.protocol.device;

import android.location.LocationManager;

import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.appbase.service.protocol.device.manager.ILocationManager;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class DeviceServiceLocationManager implements ILocationManager {

  public final SandboxAppContext context;

  @Override
  public boolean isGpsProviderEnable() {
    Object systemService = this.context.getApplicationContext().getSystemService("location");
    // Nothing here catches this exception, so a missing service reaches the caller.
    if (systemService == null) {
      throw new TypeCastException("null cannot be cast to non-null type");
    } else {
      LocationManager mLocationManager = (LocationManager)systemService;
      // Each call fetches the service again; nothing is cached.
      return mLocationManager.isProviderEnabled("gps");
    }
  }

  public DeviceServiceLocationManager(SandboxAppContext context) {
    this.context = context;
  }
}
