package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * With the subscription experiment on, the session list page polls the subscription row while it
 * is resumed and drops the pending poll when it pauses.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionMessageManagerTest {
    @Test
    public void sessionListPollsWhileResumed() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The list opens once the IM's start has handed it the host (its read states ask the host).
        for (int i = 0; i < 100 && ImSdkCore.getInstance().getProxy() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The gate's value as a patch hands it (the settings hold no experiment value here).
        SubscriptionGate.changeQuickRedirect = new ChangeQuickRedirect() {
            @Override
            public boolean isSupport(Object[] args, Object current, boolean isStatic, int methodNumber) {
                return methodNumber == 22914;
            }

            @Override
            public Object accessDispatch(Object[] args, Object current, boolean isStatic, int methodNumber) {
                return true;
            }
        };
        ActivityController<SessionListActivity> page = Robolectric.buildActivity(SessionListActivity.class).setup();
        assertTrue(SubscriptionMessageManager.handler.hasMessages(233));
        page.pause();
        assertFalse(SubscriptionMessageManager.handler.hasMessages(233));
    }
}
