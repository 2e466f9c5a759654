/*
 * Starts the test servers once for the class, then waits until the compliance manager holds a
 * cached setting. It checks that teen mode is off, asks the IM service proxy to open the
 * conversation list from a bare activity, and checks two results: the started intent targets
 * SessionListActivity, and no toast was shown.
 */
package com.ss.android.ugc.aweme.im.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.settle;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionListActivity;
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.ComplianceManager;
import com.ss.android.ugc.core.im_api.IMServiceProxy;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import server.TestServers;

/**
 * The IM's start-up asks the IM server (its stand-in) for the account's compliance setting, which
 * is teen mode off for an ordinary account: the message list opens, with no teen-mode notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ImComplianceTest {
    @BeforeClass
    public static void startServers() throws Exception {
        TestServers.start();
    }

    @Test
    public void theMessageListOpensWithoutTheTeenModeNotice() throws Exception {
        // Pausing the choreographer keeps frame callbacks from running by themselves.
        ShadowChoreographer.setPaused(true);
        // Polls, for up to 300 rounds, until the cached setting arrives; the next assertion fails
        // the test if it never does.
        settle(() -> ComplianceManager.INSTANCE.getCacheComplianceSetting() != null, 300);
        assertNotNull(ComplianceManager.INSTANCE.getCacheComplianceSetting());
        assertFalse(DouyinIm.INSTANCE.isTeenModeOn());
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        IMServiceProxy.instance.startConversationListPage(tab, null);
        // Draining the main looper lets the page start reach the activity before its intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = shadowOf(tab).getNextStartedActivity();
        assertEquals(SessionListActivity.class.getName(), list.getComponent().getClassName());
        // A null latest toast means the teen-mode notice was not shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
