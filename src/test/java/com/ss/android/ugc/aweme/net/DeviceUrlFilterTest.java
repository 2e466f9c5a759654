package com.ss.android.ugc.aweme.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.sicily.app.AppInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device headers go to the app's configured API host and the dispatch domains, not to other
 * hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceUrlFilterTest {
    @Test
    public void acceptsTheApiHostOnly() throws Exception {
        DeviceUrlFilter filter = new DeviceUrlFilter();
        assertTrue(filter.matches("https://" + AppInfo2.getStringHolder().text + "/sicily/v1/feed/"));
        assertTrue(filter.matches("https://log.sdkgate.example/service/2/app_log/"));
        assertFalse(filter.matches("https://cdn.example/img.png"));
    }
}
