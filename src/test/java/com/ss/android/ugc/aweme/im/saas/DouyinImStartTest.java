package com.ss.android.ugc.aweme.im.saas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.internal.sync.InboxPullManager;
import com.ss.android.ugc.aweme.im.ImClientBridgeImpl;
import com.ss.android.ugc.aweme.im.saas.host_interface.IMStarter;
import com.ss.android.ugc.aweme.im.sdk.iescore.api.PlatformApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The app's start runs ImInitTask, which finds the IM SaaS through its provider and starts it;
 * its background start-up (web socket, image pipeline, IM services) runs to the end. The IM
 * service's start hands the IM core's client the host's bridge and starts the pull of the default
 * inbox, which goes out (no ws connection) over HTTP through the bridge to the IM API.
 */
@RunWith(RobolectricTestRunner.class)
public class DouyinImStartTest {
    @Test
    public void appStartStartsTheImSaas() throws Exception {
        ShadowChoreographer.setPaused(true);
        assertTrue(IMStarter.getDouyinIm() instanceof DouyinIm);
        for (int i = 0; i < 50 && !DouyinIm.INSTANCE.hasImInitFinished(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(DouyinIm.INSTANCE.hasInit());
        assertTrue(DouyinIm.INSTANCE.hasImInitFinished());
        assertTrue(ImClient.getInstance().bridge instanceof ImClientBridgeImpl);
        for (int i = 0; i < 50 && !PlatformApi.PlatformApiImpl.platformApi.isInitialized(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(InboxPullManager.isPulling(0));
        assertTrue(PlatformApi.PlatformApiImpl.platformApi.isInitialized());
    }
}
