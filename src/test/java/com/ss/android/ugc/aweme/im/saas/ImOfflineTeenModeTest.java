package com.ss.android.ugc.aweme.im.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ss.android.ugc.aweme.im.saas.pack.R;
import com.ss.android.ugc.core.im_api.IMServiceProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The IM's start-up asks the compliance server for the account's setting; with no server to
 * answer, the IM falls back to teen mode, and the session list is refused with the teen-mode
 * notice. One test in the class: the start's fetch answers within this one Application.
 */
@RunWith(RobolectricTestRunner.class)
public class ImOfflineTeenModeTest {
    @Test
    public void withoutComplianceAnswerTheSessionListIsRefused() throws Exception {
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 300 && !DouyinIm.INSTANCE.isTeenModeOn(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(DouyinIm.INSTANCE.isTeenModeOn());
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        IMServiceProxy.instance.startConversationListPage(tab, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(tab).getNextStartedActivity());
        assertEquals(tab.getString(R.string.im_teenage_mode_title), ShadowToast.getTextOfLatestToast());
    }
}
