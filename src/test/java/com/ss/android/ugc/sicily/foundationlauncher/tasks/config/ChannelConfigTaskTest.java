/*
 * Runs the channel config task once on the Robolectric application and checks what it leaves in
 * AppInfo2's static holders and in AppContextManager. The API host is passed to the task as a
 * system property, which is process wide, so the After method clears it to keep it from reaching
 * later tests.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.sicily.app.AppInfo2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelConfigTaskTest {
    @After
    public void clearHost() {
        System.clearProperty("sicily.api.host");
    }

    @Test
    public void configuresTheAppFromTheBuilderAndTheHostSetting() {
        // Set before the task runs, because the task reads the host while it runs.
        System.setProperty("sicily.api.host", "localhost:8443");
        Application app = RuntimeEnvironment.getApplication();

        ChannelConfigTask.INSTANCE.run(app);

        assertEquals("localhost:8443", AppInfo2.stringHolder.text);
        assertEquals(325528, AppInfo2.instance.getType());
        // No channel is packaged in the manifest, so the default one is used.
        assertEquals("update", AppInfo2.instance.getChannel());
        assertSame(app, AppContextManager.getApplicationContext());
    }
}
