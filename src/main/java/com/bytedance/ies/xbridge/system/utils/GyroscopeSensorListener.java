/*
 * Tracks device orientation from a rotation sensor and hands it to a periodic poller through
 * shared static state. start clears earlier state with stop, checks the interval, gets the
 * SensorManager and a Handler, posts a GyroscopePoller, and registers this listener.
 * onSensorChanged overwrites latestValues with yaw, pitch and roll, and the poller reads and
 * dispatches that map. stop unregisters the listener, cancels the poll task and empties the map.
 * Sensor lookup and registration pass through ApiNames hooks, which may supply a result instead of
 * the real call.
 */
package com.bytedance.ies.xbridge.system.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.Pair;

import java.util.Map;

import com.bytedance.helios.sdk.ApiNames;
import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.TypeCastException;
import kotlin.collections.MapsKt;

@Metadata
public final class GyroscopeSensorListener implements SensorEventListener {
  public static Runnable pollTask;
  public static SensorManager sensorManager;
  public static final GyroscopeSensorListener INSTANCE = new GyroscopeSensorListener();
  public static Map<String, ? extends Object> latestValues = MapsKt.emptyMap();
  public static Handler handler;

  public final boolean startListening(int samplingInterval) {
    int sensorDelay;
    // samplingInterval is in milliseconds, so this gives samples per second, from 1 to 1000 once
    // start has checked the range. Example: 20 ms gives 50, which falls in 30–60 and selects 1.
    int measureRate = 1000 / samplingInterval;
    // Maps the requested rate to a SensorManager delay constant.
    if (0 > measureRate || 9 < measureRate) {
      if (10 > measureRate || 29 < measureRate) {
        if (30 > measureRate || 60 < measureRate) {
          // Values 0–3 are SensorManager's SENSOR_DELAY_FASTEST, GAME, UI and NORMAL, so intervals
          // of 16 ms or less get the fastest rate.
          sensorDelay = 0;
        } else {
          sensorDelay = 1;
        }
      } else {
        sensorDelay = 2;
      }
    } else {
      sensorDelay = 3;
    }
    // Type 15 is Sensor.TYPE_GAME_ROTATION_VECTOR. Without that sensor nothing registers, and the
    // poller keeps running but sends nothing because latestValues stays empty.
    final Sensor defaultSensor = findSensor(sensorManager, 15);
    if (defaultSensor != null) {
      registerSensorListener(sensorManager, INSTANCE, defaultSensor, sensorDelay);
    }
    return true;
  }

  public final boolean stop() {
    SensorManager sensorManager = GyroscopeSensorListener.sensorManager;
    if (sensorManager != null) {
      sensorManager.unregisterListener(this);
    }
    if (handler != null) {
      Handler handler = GyroscopeSensorListener.handler;
      if (handler != null) {
        handler.removeCallbacks(pollTask);
      }
    }
    // Clearing the map keeps the next start from dispatching stale angles before new sensor data
    // arrives.
    latestValues = MapsKt.emptyMap();
    return true;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {}

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (event.sensor.getType() == 15) {
      // Converts the rotation quaternion to Euler angles.
      float x = event.values[0];
      float y = event.values[1];
      float z = event.values[2];
      float scalar = event.values[3];
      float pitch = (float) Math.asin(2 * (scalar * y - x * z));
      float roll = (float) Math.atan2(2 * (scalar * x + y * z), 1 - 2 * (x * x + y * y));
      float yaw = (float) Math.atan2(2 * (scalar * z - y * x), 1 - 2 * (y * y + z * z));
      latestValues = MapsKt.mapOf(TuplesKt.to("yaw", yaw), TuplesKt.to("pitch", roll),
          TuplesKt.to("roll", pitch));
    }
  }

  public final void start(Context context, int samplingInterval) {
    // Stopping first means a repeated start never leaves an extra listener registration or poll
    // loop running.
    stop();
    // An out-of-range interval leaves everything stopped, and the lower bound keeps the division
    // in startListening off zero.
    if (samplingInterval < 1 || samplingInterval > 1000) {
      return;
    }
    Object systemService = context.getSystemService("sensor");
    if (systemService != null) {
      sensorManager = (SensorManager) systemService;
      // The Handler binds to the calling thread's Looper, so start needs a thread that has one,
      // and polling runs there.
      handler = new Handler();
      pollTask = new GyroscopePoller(samplingInterval);
      Handler handler = GyroscopeSensorListener.handler;
      if (handler != null) {
        handler.post(pollTask);
      }
      startListening(samplingInterval);
      return;
    }
    throw new TypeCastException("null cannot be cast to non-null type");
  }

  public static final /* synthetic */ Map getLatestValues(GyroscopeSensorListener latestValues) {
    return GyroscopeSensorListener.latestValues;
  }

  public static final /* synthetic */ Handler getHandler(GyroscopeSensorListener handler) {
    return GyroscopeSensorListener.handler;
  }

  // SensorManager.getDefaultSensor, routed through the API call interceptor.
  public static Sensor findSensor(SensorManager manager, int type) {
    ApiNames.enter(100703);
    Pair pair = ApiNames.beforeCall(manager, new Object[]{Integer.valueOf(type)}, 100703,
        "android.hardware.Sensor", false, null);
    // When the hook reports the call as handled, its supplied value replaces the real lookup and
    // afterCall is skipped.
    if ((Boolean) pair.first) {
      return (Sensor) pair.second;
    }
    Sensor defaultSensor = manager.getDefaultSensor(type);
    ApiNames.afterCall(defaultSensor, manager, new Object[]{Integer.valueOf(type)}, 100703,
        "com_bytedance_ies_xbridge_system_utils_HardwareGyroscope_android_hardware_SensorManager_getDefaultSensor(Landroid/hardware/SensorManager;I)Landroid/hardware/Sensor;");
    return defaultSensor;
  }

  // SensorManager.registerListener, routed through the API call interceptor.
  public static boolean registerSensorListener(SensorManager manager, SensorEventListener listener,
      Sensor sensor, int sensorDelay) {
    ApiNames.enter(100700);
    Pair pair = ApiNames.beforeCall(manager,
        new Object[]{listener, sensor, Integer.valueOf(sensorDelay)}, 100700, "boolean", false, null);
    if ((Boolean) pair.first) {
      return (Boolean) pair.second;
    }
    boolean registerListener = manager.registerListener(listener, sensor, sensorDelay);
    ApiNames.afterCall(Boolean.valueOf(registerListener), manager,
        new Object[]{listener, sensor, Integer.valueOf(sensorDelay)}, 100700,
        "com_bytedance_ies_xbridge_system_utils_HardwareGyroscope_android_hardware_SensorManager_registerListener(Landroid/hardware/SensorManager;Landroid/hardware/SensorEventListener;Landroid/hardware/Sensor;I)Z");
    return registerListener;
  }
}
