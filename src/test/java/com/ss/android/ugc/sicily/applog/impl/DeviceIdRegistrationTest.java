package com.ss.android.ugc.sicily.applog.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The app's start registers the device with the log SDK: with no register server, the device and
 * install ids are drawn on the device; the app hears the device id and caches both in its Keva
 * repo, whose file on disk holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdRegistrationTest {
    @Test
    public void startRegistersTheDeviceAndKeepsItsIds() throws Exception {
        ShadowChoreographer.setPaused(true);
        String deviceId = "";
        for (int i = 0; i < 100 && deviceId.isEmpty(); i++) {
            // The start's tasks run on the main looper, the registration on a thread of its own.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            deviceId = DeviceInfoStore.instance.getDeviceId();
        }
        assertFalse(deviceId.isEmpty());
        assertEquals(deviceId, ApplogDelegate.INSTANCE.onDeviceIDChanged().blockingFirst());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(deviceId, ApplogDelegate.INSTANCE.getDeviceID());
        assertEquals(ApplogDelegate.INSTANCE.getInstallID(), DeviceInfoStore.instance.getInstallId());

        File file = new File(app.getDataDir(), "shared_prefs/keva_applog_cache_repo.xml");
        String text = "";
        for (int i = 0; i < 50 && !text.contains(deviceId); i++) {
            Thread.sleep(100);
            text = file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
        }
        assertTrue(text, text.contains("\"device_id\">" + deviceId + "<"));
    }
}
