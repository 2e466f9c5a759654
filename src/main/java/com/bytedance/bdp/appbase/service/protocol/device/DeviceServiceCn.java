/*
 * Groups device managers for a sandbox app context. The clipboard, location and call managers are
 * created eagerly in the constructor, all sharing the one context, and are exposed through final
 * getters typed as interfaces. The capture screen, network and sensor managers have no
 * implementation here: their getters throw unless a subclass overrides them.
 */
package com.bytedance.bdp.appbase.service.protocol.device;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.appbase.service.protocol.device.manager.ICallManager;
import com.bytedance.bdp.appbase.service.protocol.device.manager.ICaptureScreenManager;
import com.bytedance.bdp.appbase.service.protocol.device.manager.IClipboardManager;
import com.bytedance.bdp.appbase.service.protocol.device.manager.ILocationManager;
import com.bytedance.bdp.appbase.service.protocol.device.manager.INetworkManagerCn;
import com.bytedance.bdp.appbase.service.protocol.device.manager.ISensorManager;

import kotlin.Metadata;

@Metadata
public class DeviceServiceCn extends ContextService<SandboxAppContext> {

  /**
   * Throws UnsupportedOperationException on every call in this class, as do the two getters below
   * it.
   */
  public ICaptureScreenManager getCaptureScreenManager() {
    throw new UnsupportedOperationException("override method in sub classes");
  }
  public INetworkManagerCn getNetworkManagerCn(){
    throw new UnsupportedOperationException("override method in sub classes");
  }

  public ISensorManager getSensorManager(){
    throw new UnsupportedOperationException("override method in sub classes");
  }

  public final IClipboardManager getClipboardManager() {
    return clipboardManager;
  }
  public final DeviceServiceClipboardManager clipboardManager;

  public final ILocationManager getLocationManager() {
    return locationManager;
  }
  public final DeviceServiceLocationManager locationManager;

  public final ICallManager getCallManager() {
    return callManager;
  }

  public final DeviceServiceCallManager callManager;

  /**
   * Nothing to release; the managers built here hold only the context.
   */
  @Override
  public void onDestroy() {

  }

  public DeviceServiceCn(SandboxAppContext context) {
    super(context);
    clipboardManager = new DeviceServiceClipboardManager(context);
    locationManager = new DeviceServiceLocationManager(context);
    callManager = new DeviceServiceCallManager(context);
  }
}
