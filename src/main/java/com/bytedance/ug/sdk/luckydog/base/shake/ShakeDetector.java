/*
 * Recognises a shake from accelerometer readings and calls a Refresher on the main thread. start()
 * registers this listener with the worker handler from ShakeThreads, so onSensorChanged and the
 * window updates run on that thread. Readings are thinned by sampleIntervalNs and a 1.5 s
 * cooldown, flagged when their squared magnitude exceeds thresholdSquared and added to a
 * SensorBuffer. Once the buffer reports stable, the samples are reported, the buffer is cleared
 * and refresh() is posted. stop() unregisters and drops the listener.
 */
package com.bytedance.ug.sdk.luckydog.base.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.Pair;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.ug.sdk.luckydog.api.callback.Refresher;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.sensor.buffer.SensorBuffer;

import java.util.concurrent.atomic.AtomicBoolean;

public class ShakeDetector implements SensorEventListener {

    /**
     * Set through setThreshold() so thresholdSquared stays in step.
     */
    public int threshold = 13;
    /**
     * Compared with x²+y²+z², which avoids a square root; the default 13 gives 169.
     */
    public int thresholdSquared;
    // 纳秒
    public long sampleIntervalNs = 10 * 1000 * 1000;
    public String businessName;
    /**
     * Volatile because stop() clears it on the caller's thread while the worker and main threads
     * read it.
     */
    public volatile Refresher listener;
    public final SensorBuffer window = new SensorBuffer();

    public SensorManager sensorManager;

    public Sensor sensor;

    public long lastEventTimestamp;
    /**
     * Wall-clock millis of the last recognised shake, used for the 1.5 s cooldown.
     */
    public long lastTriggerTime;

    /**
     * Checked in onSensorChanged so readings that arrive after stop() are ignored.
     */
    public final AtomicBoolean listening = new AtomicBoolean(false);

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public ShakeDetector(Refresher listener) {
        thresholdSquared = threshold * threshold;
        this.listener = listener;
    }

    public void setThreshold(int t) {
        threshold = t;
        thresholdSquared = threshold * threshold;
    }

    public void setSampleIntervalMs(long millis) {
        // Example: 1 ms becomes 1,000,000 ns; start() picks the sensor rate from this value, so
        // set it before start().
        sampleIntervalNs = millis * 1000 * 1000;
    }

    /**
     * 监听窗口大小
     */
    public void setWindowSize(long minMs, long maxMs) {
        // Converts to nanoseconds to match event timestamps: 250 and 500 ms become 250,000,000 and
        // 500,000,000 ns.
        window.configure(minMs * 1000 * 1000, maxMs * 1000 * 1000);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        final long curNanos = event.timestamp;
        final long lastNanos = lastEventTimestamp;

        // 抽样采集判断
        if (curNanos - lastNanos < sampleIntervalNs) {
            // Uses the event's own nanosecond timestamp, so with 10,000,000 ns a reading 4 ms
            // after the last kept one is dropped.
            return;
        }

        // 距离上次触发，至少1.5s，减少触发频率
        long tsNowMillis = System.currentTimeMillis();
        // Readings within 1,500 ms of a recognised shake are dropped before they reach the window.
        if (tsNowMillis - lastTriggerTime < 1500L) {
            return;
        }

        // 如果还没产生事件，但是拿到了数据，说明已是停止状态
        if (!listening.get()) {
            return;
        }

        // Moved forward only after the cooldown and listening checks pass, so dropped readings do
        // not shift the sampling clock.
        lastEventTimestamp = curNanos;

        if (listener == null) {
            return;
        }

        // Example with threshold 13: (10, 8, 5) gives 189 > 169 and counts as over, while a
        // resting reading near (0, 0, 9.8) gives about 96 and does not.
        final boolean isOverThreshold = exceedsThreshold(event);
        window.addSample(event, curNanos, isOverThreshold);
        if (window.isStable()) {
            // reportEvent
            ShakeEventUtils.reportShakeSensorData(window.toList(), businessName, threshold, sampleIntervalNs,
                    window.minSpanNanos, window.maxSpanNanos);
            // Cleared after reporting so the next shake starts from an empty window.
            window.clear();
            // 记录触发时间并回调业务方
            this.lastTriggerTime = tsNowMillis;

            // The null check runs on the main thread because stop() may clear listener after this
            // post.
            ShakeThreads.INSTANCE.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.refresh();
                    }
                }
            });
        }
    }

    private boolean exceedsThreshold(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        return (double) (x * x + y * y + z * z) > thresholdSquared;
    }

    /**
     * Returns true when already listening or already holding a sensor. A null sensorManager or no
     * accelerometer returns false, and any failed or throwing registration resets listening,
     * sensor and sensorManager.
     */
    public synchronized boolean start(SensorManager sensorManager) {
        if (listening.get()) {
            return true;
        }
        listening.set(true);

        if (sensor != null) {
            return true;
        }

        if (sensorManager == null) {
            listening.set(false);
            return false;
        }

        boolean ok = false;
        try {
            sensor = getSensor(sensorManager, Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                this.sensorManager = sensorManager;
                lastEventTimestamp = 0L;
                lastTriggerTime = 0L;
                // Intervals under 10 ms use the fastest rate; the default 10 ms and longer use
                // SENSOR_DELAY_GAME, and the factory's 1 ms fallback takes the fastest branch.
                if (sampleIntervalNs < 10 * 1000 * 1000) {
                    ok = registerListener(sensorManager, this, sensor, SensorManager.SENSOR_DELAY_FASTEST, ShakeThreads.INSTANCE.getWorkerHandler());
                } else {
                    ok = registerListener(sensorManager, this, sensor, SensorManager.SENSOR_DELAY_GAME, ShakeThreads.INSTANCE.getWorkerHandler());
                }
            }
        } catch (Throwable e) {
            LuckyDogLogger.logThrowable("LuckyDogShakeDetector", e.getLocalizedMessage(), e);
        }

        if (!ok) {
            listening.set(false);
            sensor = null;
            this.sensorManager = null;
        }
        return ok;
    }

    /**
     * The window is cleared through the worker handler, the thread where addSample runs, before
     * the listener is unregistered and the references dropped.
     */
    public synchronized void stop() {
        listening.set(false);
        if (sensor != null) {
            ShakeThreads.INSTANCE.getWorkerHandler().post(new Runnable() {
                @Override
                public void run() {
                    window.clear();
                }
            });
            try {
                if (sensorManager != null) {
                    sensorManager.unregisterListener(this, sensor);
                }
            } catch (Throwable e) {
                LuckyDogLogger.logThrowable("LuckyDogShakeDetector", e.getLocalizedMessage(), e);
            }
            sensorManager = null;
            sensor = null;
            listener = null;
        }
    }

    /**
     * When ApiNames.beforeCall returns a pair whose first is true, its second is returned instead
     * of calling getDefaultSensor; otherwise the real result goes through afterCall. Null means no
     * sensor of that type.
     */
    public static Sensor getSensor(SensorManager sensorManager, int type) {
        ApiNames.enter(100703);

        Pair invokeAblePair = ApiNames.beforeCall(sensorManager, new Object[]{type}, 100703, "android.hardware.Sensor", false, null);
        if ((Boolean) invokeAblePair.first) {
            return (Sensor) invokeAblePair.second;
        }
        Sensor sensor = sensorManager.getDefaultSensor(type);
        ApiNames.afterCall(sensor, sensorManager, new Object[]{type}, 100703, "com_bytedance_ug_sdk_luckydog_base_shake_LuckyDogShakeDetector_android_hardware_SensorManager_getDefaultSensor(Landroid/hardware/SensorManager;I)Landroid/hardware/Sensor;");
        return sensor;
    }

    /**
     * Same ApiNames pattern as getSensor; the handler decides which thread receives sensor
     * callbacks.
     */
    public static boolean registerListener(SensorManager sensorManager, SensorEventListener listener, Sensor sensor, int rate, Handler handler) {
        ApiNames.enter(100700);

        Pair invokeAblePair = ApiNames.beforeCall(sensorManager, new Object[]{listener, sensor, rate, handler}, 100700, "boolean", false, null);
        if ((Boolean) invokeAblePair.first) {
            return (Boolean) invokeAblePair.second;
        }
        boolean result =  sensorManager.registerListener(listener, sensor, rate, handler);
        ApiNames.afterCall(Boolean.valueOf(result), sensorManager, new Object[]{listener, sensor, rate, handler}, 100700, "com_bytedance_ug_sdk_luckydog_base_shake_LuckyDogShakeDetector_android_hardware_SensorManager_registerListener(Landroid/hardware/SensorManager;Landroid/hardware/SensorEventListener;Landroid/hardware/Sensor;ILandroid/os/Handler;)Z");
        return result;
    }
}
