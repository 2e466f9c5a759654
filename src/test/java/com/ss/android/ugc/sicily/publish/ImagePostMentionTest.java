package com.ss.android.ugc.sicily.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.layOut;
import static server.Screens.settle;
import static server.Screens.signIn;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.core.profile.UserProfileActivity;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.publish.publishcore.PublishScheduler;
import com.ss.android.ugc.sicily.publish.ui.ImagesPublishActivity;
import com.ss.android.ugc.sicily.slides.ui.activity.SlidesDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * A picture post's text with a mention, from the homepage against the servers' stand-in. A class of
 * its own: after a post is published, the run's next creation restores that post's check point
 * instead of opening the chooser, so it can't follow ImagePostJourneyTest's post in one run.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePostMentionTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    /**
     * The publish page's @ lists the users the user follows (one who set no avatar among them); the
     * one tapped, after a moment's look at the list, is mentioned in the text, and on the published
     * post, opened from the homepage's feed, the mention opens her profile.
     */
    @Test
    public void mentionInThePostOpensTheMentionedProfile() throws Exception {
        ShadowChoreographer.setPaused(true);
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn(home, "137 0000 8050");
        TestClient marta = TestClient.signIn("13700008051");
        marta.post("/sicily/v1/commit/user/", "nickname", "Marta");
        TestClient me = TestClient.signIn("13700008050");
        me.post("/sicily/v1/commit/follow/user/", "user_id", marta.uid, "type", "1");
        AVInitializerImpl tools = (AVInitializerImpl) AVInitializerImpl.createIAVInitializerbyMonsterPlugin(false);
        settle(() -> tools.hasAvEnvInited, 100);
        ImagesPublishActivity page = ImagePostJourneyTest.publishPage(home);

        page.findViewById(R.id.edit_text).requestFocus();
        page.findViewById(R.id.tv_at).performClick();
        View[] row = {null};
        settle(() -> (row[0] = find(layOut(page.getWindow().getDecorView()), "Marta")) != null, 100);
        Thread.sleep(1500); // a look at the list, past the draft's save a second after the typing
        assertTrue("the @ list shows Marta", row[0] != null && row[0].isShown());
        row[0].performClick();
        assertEquals("@Marta ", ((TextView) page.findViewById(R.id.edit_text)).getText().toString());

        page.findViewById(R.id.tv_send).performClick();
        settle(() -> {
            try {
                return me.get("/sicily/v1/sicily/post/", "user_id", me.uid).getAsJsonArray("aweme_list").size() > 0 && !PublishScheduler.isPublishing();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 200);
        MainActivity feedHome = Screens.home();
        ((ViewGroup) ((ViewGroup) feedHome.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(1).performClick();
        View[] item = {null};
        settle(() -> (item[0] = find(layOut(feedHome.getWindow().getDecorView()), "@Marta ")) != null, 100);
        item[0].performClick();
        Activity detail = Robolectric.buildActivity(SlidesDetailActivity.class, shadowOf(feedHome).getNextStartedActivity()).setup().get();
        TextView[] text = {null};
        settle(() -> (text[0] = detail.findViewById(R.id.mention_view)) != null && text[0].getText() instanceof Spanned
                && ((Spanned) text[0].getText()).getSpans(0, text[0].length(), ClickableSpan.class).length > 0, 100);
        ((Spanned) text[0].getText()).getSpans(0, text[0].length(), ClickableSpan.class)[0].onClick(text[0]);
        Intent profile = shadowOf(detail).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(marta.uid, profile.getStringExtra("user_id"));
    }
}
