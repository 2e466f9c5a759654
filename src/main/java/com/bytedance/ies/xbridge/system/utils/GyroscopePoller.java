/*
 * Self-rescheduling task that, on each run, sends the latest gyroscope angles as an
 * onGyroscopeChange bridge event when any are present. It then posts itself again on the
 * listener's handler after samplingInterval milliseconds.
 */
package com.bytedance.ies.xbridge.system.utils;

import com.bytedance.ies.xbridge.event.BridgeEvent;
import com.bytedance.ies.xbridge.event.BridgeEventDispatcher;
import com.bytedance.ies.xbridge.platform.lynx.value.MapBridgeConverter;
import kotlin.Metadata;

@Metadata
public final class GyroscopePoller implements Runnable {
  public final int samplingInterval;

  @Override
  public void run() {
    if (!GyroscopeSensorListener.getLatestValues(GyroscopeSensorListener.INSTANCE).isEmpty()) {
      BridgeEvent resultEvent = new BridgeEvent("onGyroscopeChange", 0L, null);
      resultEvent.params = MapBridgeConverter.instance.toBridgeValue(GyroscopeSensorListener.getLatestValues(GyroscopeSensorListener.INSTANCE));
      BridgeEventDispatcher.dispatch(resultEvent);
    }
    // Rescheduling happens even when nothing was sent, so the loop keeps going until stop removes
    // the task.
    GyroscopeSensorListener.getHandler(GyroscopeSensorListener.INSTANCE).postDelayed(this, this.samplingInterval);
  }

  public GyroscopePoller(int $samplingInterval) {
    samplingInterval = $samplingInterval;
  }
}
