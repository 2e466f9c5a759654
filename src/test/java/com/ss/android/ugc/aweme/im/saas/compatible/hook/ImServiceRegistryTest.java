package com.ss.android.ugc.aweme.im.saas.compatible.hook;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.im.IMServiceImpl;
import com.ss.android.ugc.aweme.im.NotificationManager;
import com.ss.android.ugc.aweme.im.service.IIMService;
import com.ss.android.ugc.aweme.im.service.IIMServiceForNotice;
import com.ss.android.ugc.aweme.im.service.INotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The IM's start installs its service getter in the app's service registry: the chat and notice
 * sides of the IM service are one IMServiceImpl, each service is built once, and a service the
 * IM doesn't serve stays unanswered.
 */
@RunWith(RobolectricTestRunner.class)
public class ImServiceRegistryTest {
    @Test
    public void registryHandsOutTheImServices() {
        ShadowChoreographer.setPaused(true);
        ServiceLocator registry = ServiceLocator.getInstance();
        IIMService im = registry.getService(IIMService.class);
        assertTrue(im instanceof IMServiceImpl);
        assertSame(im, registry.getService(IIMServiceForNotice.class));

        INotificationManager notifications = registry.getService(INotificationManager.class);
        assertTrue(notifications instanceof NotificationManager);
        assertSame(notifications, registry.getService(INotificationManager.class));

        assertNull(registry.getService(ImServiceRegistryTest.class));
    }
}
