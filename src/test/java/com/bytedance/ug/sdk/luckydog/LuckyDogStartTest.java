/*
 * Waits for the app's start to bring the campaign SDK up, then checks that a value put in the
 * union store reads back through DataUnion. It then opens a union link through SchemaActivity and
 * checks that the next started activity is the notice screen named by luckydog_target_page.
 */
package com.bytedance.ug.sdk.luckydog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.ug.sdk.luckydog.api.LuckyDogFacade;
import com.bytedance.ug.sdk.luckydog.dataunion.DataUnion;
import com.bytedance.ug.sdk.luckydog.dataunion.utils.UnionSpStore;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.schema.ui.activity.SchemaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The campaign SDK (LuckyInitTask): the app's start initializes it on the first device id, with
 * its data union (a stored union value reads back), and a campaign union link, caught by its
 * route interceptor, opens the link's target page through the host.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyDogStartTest {
    @Test
    public void unionLinkOpensItsTargetPageOnceTheSdkIsUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The start's tasks run on the main looper. Each pass sleeps 100 ms and moves the looper
        // on by 100 ms. After 100 passes, about 10 s, the assert below fails.
        for (int i = 0; i < 100 && !LuckyDogFacade.isSdkInited(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(LuckyDogFacade.isSdkInited());
        UnionSpStore.getInstance(RuntimeEnvironment.getApplication()).putValue("act_token", "tok-1");
        assertEquals("tok-1", DataUnion.getToken("act_token"));

        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        // appendQueryParameter encodes the target link, so its scheme and path travel as one query
        // value.
        Uri link = Uri.parse("sicily://luckydog/union").buildUpon()
                .appendQueryParameter("luckydog_target_page", "sicily://message/notice").build();
        Robolectric.buildActivity(SchemaActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        // Idling runs the work the schema screen posted, so the target's start is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ss.android.ugc.sicily.message.activity.NoticeFragmentActivity", opened.getComponent().getClassName());
    }
}
