/*
 * Checks that NoticePushManager allows a notice while an ordinary activity is in front and refuses
 * it once RedPacketSendActivity is in front. The test first waits for the IM to finish starting,
 * then takes a baseline with a plain activity, and then opens the red packet screen over it.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ss.android.ugc.aweme.im.saas.DouyinIm;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketSendActivity;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketEnv;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Notice banners wait while the red packet send screen is in front.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticePushManagerTest {
    @Test
    public void noticesWaitOverTheRedPacketScreen() throws Exception {
        // Pausing the choreographer means frames run only when the test advances the main looper's
        // clock.
        ShadowChoreographer.setPaused(true);
        // Polls up to 100 times until the IM reports its start finished. Each pass sleeps so that
        // background threads can work, then runs the main-thread tasks they posted. If the start
        // never finishes, the loop ends and the assertions below report the failure.
        for (int i = 0; i < 100 && !DouyinIm.INSTANCE.hasImInitFinished(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Robolectric.buildActivity(Activity.class).setup();
        // This is the baseline, so the false result below can only come from the red packet screen
        // being in front.
        assertTrue(NoticePushManager.INSTANCE.canPushNotice("notice"));
        // A target uid and sec uid are set because without them the red packet screen finishes at
        // once and would not stay in front.
        RedPacketEnv env = new RedPacketEnv("0:1:2:3", "3", false);
        env.setTargetUid("2");
        env.setTargetSecUid("sec2");
        // The env travels under the "params" extra, which is the key the red packet screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketSendActivity.class).putExtra("params", env);
        Robolectric.buildActivity(RedPacketSendActivity.class, intent).setup();
        assertFalse(NoticePushManager.INSTANCE.canPushNotice("notice"));
    }
}
