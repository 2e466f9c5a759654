/*
 * Returns the device's sensor list for a given type behind a cert check. fetchSensorList verifies
 * the cert for "deviceInfo", then querySensorList reports the call to ApiNames before and after
 * reaching SensorManager. getSensorListOrNull turns a refused cert into null.
 */
package com.bytedance.bpea.entry.device;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Pair;

import com.bytedance.bpea.basics.BpeaException;
import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.entry.common.CertVerifier;
import com.bytedance.helios.sdk.ApiNames;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 获取传感器列表
 */
@Metadata
public final class SensorEntry {
  public static final Companion companion = new Companion((DefaultConstructorMarker)null);

  @Metadata
  public static final class Companion {
    public final List<Sensor> getSensorListOrNull(SensorManager $this$getSensorListOrNull, int type, Cert cert) {
      List<Sensor> sensors;
      try {
        sensors = SensorEntry.companion.fetchSensorList($this$getSensorListOrNull, type, cert);
      } catch (BpeaException e) {
        // A refused cert yields null here, so callers must handle null as well as an empty list.
        e.printStackTrace();
        sensors = null;
      }
      return sensors;
    }

    public final List<Sensor> fetchSensorList(SensorManager $this$fetchSensorList, int type, Cert cert) throws BpeaException {
      CertVerifier verifier = CertVerifier.INSTANCE;
      verifier.verify(cert, new String[]{"deviceInfo"}, "deviceInfo_sensorManager_getSensorList");
      return querySensorList($this$fetchSensorList, type);
    }

    // Routes the system call through the Helios hook, which may supply the result instead.
    public static List querySensorList(SensorManager sensorManager, int type) {
      // enter runs before beforeCall, and all three ApiNames calls pass the same id 100702.
      ApiNames.enter(100702);
      Pair pairQuery = ApiNames.beforeCall(sensorManager, new Object[]{Integer.valueOf(type)}, 100702, "java.util.List", false, null);
      // When beforeCall's first element is true, its second element is returned as is.
      // SensorManager is not queried on that path, so afterCall is skipped as well.
      if (((Boolean)pairQuery.first).booleanValue()) {
        return (List) pairQuery.second;
      } else {
        List<Sensor> sensorList = sensorManager.getSensorList(type);
        // afterCall receives the list actually returned, together with the same receiver and
        // arguments that beforeCall was given.
        ApiNames.afterCall(sensorList, sensorManager, new Object[]{Integer.valueOf(type)}, 100702, "com_bytedance_bpea_entry_api_device_info_SensorEntry$Companion_android_hardware_SensorManager_getSensorList(Landroid/hardware/SensorManager;I)Ljava/util/List;");
        return sensorList;
      }
    }

    public Companion() {
    }

    // $FF: synthetic method
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
