package com.ss.android.ugc.sicily.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.schema.ui.activity.SchemaActivity;
import com.ss.android.ugc.sicily.schema.zink.AppLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * An app link on the app's link host, once the privacy policy is agreed: the deep link SDK that the
 * start sets up takes the link that opened the app link Activity and hands the deep link it carries
 * to the schema Activity, which opens the screen of its route.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkTest {
    @Test
    public void appLinkOpensTheScreenOfItsDeepLink() {
        // The app's frame monitor asks for every next frame; frames advance only when a test asks.
        ShadowChoreographer.setPaused(true);
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        shadowOf(Looper.getMainLooper()).idle();
        Uri link = Uri.parse("https://links.example/s?scheme=" + Uri.encode("sicily://video/detail?id=42"));
        Robolectric.buildActivity(AppLinkActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent handed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(handed);
        assertEquals(SchemaActivity.class.getName(), handed.getComponent().getClassName());
        assertEquals("sicily://video/detail?id=42", handed.getDataString());

        Robolectric.buildActivity(SchemaActivity.class, handed).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.ss.android.ugc.sicily.video.ui.activity.VideoDetailActivity", opened.getComponent().getClassName());
        assertEquals("42", opened.getStringExtra("id"));
    }
}
