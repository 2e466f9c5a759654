/*
 * Gives each caller-supplied GyroListener its own gyroscope SensorEventListener, kept in a
 * concurrent map keyed by the caller's listener so that unregisterListener can find and detach it.
 * The constructor looks the gyroscope up once. A gyroscope event whose rotation magnitude exceeds
 * THRESHOLD detaches the wrapper first and then calls the listener. Registering and unregistering
 * both go through the map, so the map tells whether a listener is still waiting.
 */
package com.ss.android.ttvecamera.metering;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Watches the gyroscope and tells each registered listener once when the phone turns noticeably,
 * so that the camera can focus again; a listener registers again to hear the next turn.
 */
public class CameraHelper {
    private static final float THRESHOLD = 0.5f;

    /**
     * Calls arrive through onChange, which by default forwards to onGyroChanged, so an implementer
     * may override either one.
     */
    public interface GyroListener {
        default void onChange() {
            onGyroChanged();
        }

        default void onGyroChanged() {
        }
    }

    private final SensorManager sensorManager;
    private final Sensor gyroscope;
    private final Map<GyroListener, SensorEventListener> listeners = new ConcurrentHashMap<>();

    public CameraHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A missing sensor service or a device without a gyroscope leaves this null, and every
        // registration then returns false.
        gyroscope = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }

    /**
     * Starts watching with no listener of its own; returns whether the device has a gyroscope.
     */
    public boolean startMonitoring() {
        return gyroscope != null;
    }

    public boolean registerGyroListener(GyroListener listener) {
        return registerListener(listener, null);
    }

    public boolean registerGyroListener(GyroListener listener, Handler handler) {
        return registerListener(listener, handler);
    }

    public boolean registerListener(final GyroListener listener, Handler handler) {
        // A listener already in the map is refused, so it has at most one wrapper at a time.
        if (gyroscope == null || listener == null || listeners.containsKey(listener)) {
            return false;
        }
        SensorEventListener sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float x = event.values[0], y = event.values[1], z = event.values[2];
                // The magnitude of the three axis rates is compared against 0.5: (0.3, 0.4, 0)
                // gives exactly 0.5 and does not fire, while (0.3, 0.4, 0.1) gives about 0.51 and
                // does.
                if (Math.sqrt(x * x + y * y + z * z) > THRESHOLD) {
                    // Removing the entry before calling the listener lets onChange register the
                    // same listener again without the duplicate check refusing it.
                    unregisterListener(listener);
                    listener.onChange();
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        listeners.put(listener, sensorListener);
        return sensorManager.registerListener(sensorListener, gyroscope, SensorManager.SENSOR_DELAY_NORMAL, handler);
    }

    public void unregisterListener(GyroListener listener) {
        // A listener that is not in the map yields null here, so unregistering it twice, or after
        // it has fired, does nothing.
        SensorEventListener sensorListener = listeners.remove(listener);
        if (sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }
}
