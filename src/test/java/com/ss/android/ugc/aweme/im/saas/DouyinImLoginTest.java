package com.ss.android.ugc.aweme.im.saas;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.ugc.aweme.im.saas.host_interface.model.UserSession;
import com.ss.android.ugc.core.im.UserSessionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * A failed compliance fetch hands the IM the host's session again (syncAuthIfTokenExpired). With
 * no one signed in the session has no sec platform uid; it is the same session, so the IM signs
 * it in at once, without a logout and a new compliance fetch that would fail and ask again.
 */
@RunWith(RobolectricTestRunner.class)
public class DouyinImLoginTest {
    @Test
    public void theSameSessionIsSignedInAgainWithoutLogout() throws Exception {
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 50 && !DouyinIm.INSTANCE.hasImInitFinished(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(DouyinIm.INSTANCE.hasImInitFinished());
        UserSession session = UserSessionProvider.getUserSession();
        DouyinIm.INSTANCE.login(session);
        assertSame(session, ((DouyinImProxyImpl) ImSaas.INSTANCE.getProxy()).session);
    }
}
