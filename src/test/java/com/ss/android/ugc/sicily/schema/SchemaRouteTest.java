package com.ss.android.ugc.sicily.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.schema.ui.activity.SchemaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A deep link, once the privacy policy is agreed: the schema Activity hands it to the router,
 * which opens the Activity of its route with the link's parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemaRouteTest {
    @Test
    public void videoDetailLinkOpensTheDetailActivity() {
        // The app's frame monitor asks for every next frame; frames advance only when a test asks.
        ShadowChoreographer.setPaused(true);
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sicily://video/detail?id=42"));
        Robolectric.buildActivity(SchemaActivity.class, link).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.ss.android.ugc.sicily.video.ui.activity.VideoDetailActivity", opened.getComponent().getClassName());
        assertEquals("42", opened.getStringExtra("id"));
    }
}
