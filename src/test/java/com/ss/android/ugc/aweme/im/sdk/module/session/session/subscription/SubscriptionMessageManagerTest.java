package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListActivity;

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
    public void sessionListPollsWhileResumed() {
        ShadowChoreographer.setPaused(true);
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
