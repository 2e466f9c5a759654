package com.ss.android.ugc.playerkit.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

/**
 * Reads the ambient light (through the light sensor, listened to from the first read on) and the
 * screen brightness settings. Each read gives -1 when its value can't be had.
 */
public final class BrightnessMonitor {
    public static final BrightnessMonitor instance = new BrightnessMonitor();

    private final LightSensorListener lightListener = new LightSensorListener();
    private boolean listening;

    private BrightnessMonitor() {
    }

    private static Context context() {
        return AppContextManager.INSTANCE.getApplicationContext();
    }

    /** The ambient light in lux, as last reported by the light sensor. */
    public synchronized float getLux() {
        if (!listening) {
            Context context = context();
            SensorManager sensorManager = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (sensor != null) {
                listening = sensorManager.registerListener(lightListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        return lightListener.lightValue;
    }

    /** The screen brightness setting, 0 to 255. */
    public int getScreenBrightness() {
        return readSetting(Settings.System.SCREEN_BRIGHTNESS);
    }

    /** 1 when the brightness is set automatically, 0 when manually. */
    public int getAutoBrightness() {
        return readSetting(Settings.System.SCREEN_BRIGHTNESS_MODE);
    }

    private static int readSetting(String name) {
        Context context = context();
        if (context == null) {
            return -1;
        }
        ContentResolver resolver = context.getContentResolver();
        return Settings.System.getInt(resolver, name, -1);
    }
}
