/*
 * Sensor listener that keeps the latest light sensor reading and its accuracy in public fields for
 * other code to poll.
 */
package com.ss.android.ugc.playerkit.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class LightSensorListener implements SensorEventListener {
    public static ChangeQuickRedirect quickRedirect;

    
    /**
     * -1 means no event has arrived yet.
     */
    public float lightValue = -1.0f;
    public float accuracy = -1.0f;

    public void onSensorChanged(SensorEvent sensorEvent) {
        if (!PatchProxy.proxy(new Object[]{sensorEvent}, this, quickRedirect, false, 45504).isSupported && sensorEvent != null) {
            // Only values[0] is read. An event with an empty values array throws, the error is
            // swallowed, and lightValue keeps its previous value while accuracy has already been
            // updated.
            try {
                this.accuracy = (float) sensorEvent.accuracy;
                this.lightValue = sensorEvent.values[0];
            } catch (Throwable th) {
            }
        }
    }

    public void onAccuracyChanged(Sensor sensor, int i) {
        if (PatchProxy.proxy(new Object[]{sensor, Integer.valueOf(i)}, this, quickRedirect, false, 45505).isSupported) {
        }
    }
}
