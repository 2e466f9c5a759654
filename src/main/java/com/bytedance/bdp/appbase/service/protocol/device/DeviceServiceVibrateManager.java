/*
 * Checks for and triggers device vibration through the vibrator system service, which is fetched
 * lazily and cached.
 */
package com.bytedance.bdp.appbase.service.protocol.device;

import android.os.Vibrator;

import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.appbase.service.protocol.device.manager.IVibrateManager;

import kotlin.Metadata;

@Metadata
public final class DeviceServiceVibrateManager implements IVibrateManager {

  public final SandboxAppContext context;
  public Vibrator vibrator;

  private Vibrator getVibrator() {
    // Only a non-null service is kept, so a null lookup is retried on the next call.
    if (vibrator == null) {
      vibrator = (Vibrator) context.getApplicationContext().getSystemService("vibrator");
    }
    return vibrator;
  }

  @Override
  public boolean isVibratorEnable(){
    Vibrator vibrator = getVibrator();
    return vibrator != null && vibrator.hasVibrator();
  }

  @Override
  public void vibrate(long milliseconds) {
    Vibrator vibrator = getVibrator();
    // Without a vibrator service, the call does nothing and reports nothing.
    if(vibrator != null){
      vibrator.vibrate(milliseconds);
    }
  }

  public DeviceServiceVibrateManager(SandboxAppContext context){
    this.context = context;
  }
}
