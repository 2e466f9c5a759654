/*
 * Declares accelerometer and compass listener registration, each with a general and a CpApi
 * variant; every register call returns a boolean, and the CpApi unregister calls take no listener.
 */
package com.bytedance.bdp.appbase.service.protocol.device.manager;

import kotlin.Metadata;

@Metadata
public interface ISensorManager {

    @Metadata
    public interface AccelerometerListener {
        void onAccelerometerDataChange(float x, float y, float z);
    }

    @Metadata
    public interface CompassListener {
        void onCompassDataChange(float direction);
    }

    boolean registerAccelerometerListener(AccelerometerListener accelerometerListener);

    boolean registerCompassListener(CompassListener compassListener);

    boolean registerCpApiAccelerometerListener(AccelerometerListener accelerometerListener);

    boolean registerCpApiCompassListener(CompassListener compassListener);

    /**
     * Takes a single int interval for the accelerometer only; no matching setter is declared for
     * the compass.
     */
    void setAccelerometerInterval(int interval);

    void unregisterAccelerometerListener(AccelerometerListener accelerometerListener);

    void unregisterCompassListener(CompassListener compassListener);

    void unregisterCpApiAccelerometerListener();

    void unregisterCpApiCompassListener();
}
