package com.bytedance.ug.sdk.luckydog.base.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.bytedance.ug.sdk.luckydog.api.LuckyDogFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The campaign shake (what luckycatSubscribeShake asks of ShakeManager): once the SDK is up and
 * its cached settings turn the shake on, a subscription listens to the accelerometer; the device
 * at rest is never heard, a strong shake reaches the subscriber once.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeDetectionTest {
    @Test
    public void strongShakeReachesTheSubscriberOnceAndRestNever() throws Exception {
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 100 && !LuckyDogFacade.isSdkInited(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("activity_server", Context.MODE_PRIVATE).edit()
                .putString("shake_data", "{\"shake_enable\":1}").commit();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build();
        shadowOf(sensors).addSensor(accelerometer);
        int[] heard = new int[1];
        assertTrue(ShakeManager.getInstance().addShakeListener2("red_packet", 1, () -> heard[0]++));

        // A sample each 50 ms, 1 s at rest then a shake: the 500 ms window (11 samples) is heard
        // once 7 of them are over the threshold, then the 1.5 s pause holds the rest back.
        long nanos = 0;
        for (int i = 0; i < 40; i++) {
            nanos += 50_000_000L;
            float x = i < 20 ? 0f : 15f;
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{x, 0f, 9.8f})
                    .setTimestamp(nanos).build());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i < 26 ? 0 : 1, heard[0]);
        }
    }
}
