/*
 * Defines the device operations a sandbox app needs. Code scanning, screen brightness and the
 * screen manager are left to subclasses. The vibrate and network managers are built once in the
 * constructor from the same context and returned through getters typed as their interfaces.
 */
package com.bytedance.bdp.appbase.service.protocol.device;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.appbase.service.protocol.device.manager.INetworkManager;
import com.bytedance.bdp.appbase.service.protocol.device.manager.IScreenManager;
import com.bytedance.bdp.appbase.service.protocol.device.manager.IVibrateManager;

import kotlin.Metadata;

@Metadata
public abstract class DeviceService extends ContextService<SandboxAppContext> {
  public final String getTAG() {
    return tag;
  }

  public final String tag = "DeviceService";

  public final IVibrateManager getVibrateManager() {
    return vibrateManager;
  }

  public final DeviceServiceVibrateManager vibrateManager;
  public final INetworkManager getNetworkManager() {
    return networkManager;
  }
  public final DeviceServiceNetworkManager networkManager;
  /**
   * Reports a scan as a result with its scan type, as a cancel, or as lack of support.
   */
  @Metadata
  public interface ScanCodeResultListener {
    void onScanSuccess(String result, String scanType);

    void onScanCancel();

    void onNotSupport();
  }

  public abstract void scanCode(ScanCodeResultListener cb);

  /**
   * The outcome comes through the callback as success or as a failure message.
   */
  public abstract void setScreenBrightness(float brightness, ResultCallback callback);

  public abstract Float getScreenBrightness();

  public abstract IScreenManager getScreenManager();

  public DeviceService(SandboxAppContext context) {
    super(context);
    vibrateManager =  new DeviceServiceVibrateManager(context);
    networkManager = new DeviceServiceNetworkManager(context);
  }

}
