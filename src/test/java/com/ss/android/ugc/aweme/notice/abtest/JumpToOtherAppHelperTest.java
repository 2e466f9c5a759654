/*
 * Checks that jumping to another app starts an ACTION_VIEW intent whose data is the link passed to
 * jumpToOtherApp, read back as the application's next started activity.
 */
package com.ss.android.ugc.aweme.notice.abtest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A notice row that points into another app opens that app's link.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpToOtherAppHelperTest {
    @Test
    public void rowOpensTheOtherAppsLink() {
        Application app = RuntimeEnvironment.getApplication();
        // The extra holds a web link and this app's package name. The assertions require the
        // second argument of jumpToOtherApp, not the extra's link, to become the intent's data.
        JumpToOtherAppExtra extra = new JumpToOtherAppExtra("https://link.example/z", app.getPackageName(), null, "notice");
        JumpToOtherAppHelper.INSTANCE.jumpToOtherApp(extra, "otherapp://open?id=7");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("otherapp://open?id=7", opened.getDataString());
    }
}
