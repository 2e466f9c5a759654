package com.ss.android.ugc.sicily.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.layOut;
import static server.Screens.settle;
import static server.Screens.signIn;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ss.android.ugc.core.profile.UserProfileActivity;
import com.ss.android.ugc.core.profile_api.GotoProfileParams;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.core.profile_api.ProfileTabId;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.publish.album.ui.MediaChooseActivity;
import com.ss.android.ugc.sicily.publish.edit.preview.EditPreviewPresenter;
import com.ss.android.ugc.sicily.publish.edit.ui.ImageEditingActivity;
import com.ss.android.ugc.sicily.publish.poi.PoiViewHolder2;
import com.ss.android.ugc.sicily.publish.publishcore.PublishScheduler;
import com.ss.android.ugc.sicily.publish.ui.ImagesPublishActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import server.TestClient;
import server.TestServers;

/**
 * A picture post from the homepage, signed in, against the servers' stand-in: the homepage's
 * album entry, two pictures picked, the editor's next, the publish page with a title and a POI
 * from the picker, send; the homepage shows the post's progress and the post, with its two
 * pictures, title and place, is then in the user's profile post list.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePostJourneyTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @Test
    public void postFromTheHomepageReachesTheProfile() throws Exception {
        ShadowChoreographer.setPaused(true);
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn(home, "138 0000 0436");
        AVInitializerImpl tools = (AVInitializerImpl) AVInitializerImpl.createIAVInitializerbyMonsterPlugin(false);
        settle(() -> tools.hasAvEnvInited, 100);

        ImagesPublishActivity page = publishPage(home);
        assertEquals("发布", ((TextView) page.findViewById(R.id.tv_send)).getText().toString());

        ((EditText) page.findViewById(R.id.et_title)).setText("Harbour at dawn");
        page.findViewById(R.id.fl_location).performClick();
        View riverside = null;
        for (int i = 0; i < 100 && riverside == null; i++) {
            settle(() -> false, 1);
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_poi_location_search);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int j = 0; j < list.getChildCount(); j++) {
                TextView name = list.getChildAt(j).findViewById(R.id.poi_item_name);
                if (name != null && "Riverside Park".contentEquals(name.getText())) {
                    riverside = list.getChildAt(j).findViewById(2131297500);
                }
            }
        }
        // The server has no more POIs: the list's footer asks for no next page, whose answer would
        // leave the list without its hide-location entry, which stays first.
        settle(() -> false, 5);
        RecyclerView pois = ShadowDialog.getLatestDialog().findViewById(R.id.rv_poi_location_search);
        pois.measure(0, 0);
        pois.layout(0, 0, 1080, 1920);
        assertTrue(pois.getChildViewHolder(pois.getChildAt(0)) instanceof PoiViewHolder2);
        riverside.performClick();
        settle(() -> false, 1);
        assertEquals("Riverside Park", ((TextView) page.findViewById(R.id.tv_location)).getText().toString());
        settle(() -> false, 25); // a look over the page before sending: its own saves of the content are done

        page.findViewById(R.id.tv_send).performClick();
        Intent[] back = {null};
        settle(() -> (back[0] = back[0] != null ? back[0] : shadowOf(page).getNextStartedActivity()) != null && PublishScheduler.isPublishing(), 100);
        MainActivity progress = Robolectric.buildActivity(MainActivity.class, back[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(progress.getSupportFragmentManager().findFragmentByTag("publish"));

        GotoProfileParams params = new GotoProfileParams();
        params.tabIndex = ProfileTabId.PUBLISH.getValue();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 200 && !texts.contains("Harbour at dawn"); i++) {
            settle(() -> false, 1);
            if (i % 20 != 0) {
                continue;
            }
            ProfileServiceProxy.instance.gotoProfile(progress, AccountProxy2.shared.currentUid(), "personal_homepage", params);
            UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, shadowOf(progress).getNextStartedActivity()).setup().get();
            for (int j = 0; j < 20 && !texts.contains("Harbour at dawn"); j++) {
                settle(() -> false, 1);
                texts.clear();
                collect(profile.getWindow().getDecorView(), texts);
            }
        }
        assertTrue(texts.toString(), texts.contains("Harbour at dawn"));
        // The list shows the title; the post's pictures and place, as the server keeps them.
        JsonObject post = TestClient.signIn("138 0000 0436").get("/sicily/v1/sicily/post/", "user_id", AccountProxy2.shared.currentUid())
                .getAsJsonArray("aweme_list").get(0).getAsJsonObject().getAsJsonObject("image");
        assertEquals(2, post.getAsJsonArray("images").size());
        assertEquals("Riverside Park", post.getAsJsonObject("poi_info").get("poi_name").getAsString());

        // Once published, the homepage's entry is no longer refused as still publishing,
        settle(() -> !PublishScheduler.isPublishing(), 100);
        progress.findViewById(R.id.album_entry_button).performClick();
        settle(() -> (back[0] = shadowOf(progress).getNextStartedActivity()) != null, 100);
        assertNotNull("a new creation starts", back[0]);
        // and it opens the album for new pictures, not the published post again
        assertEquals(MediaChooseActivity.class.getName(), back[0].getComponent().getClassName());
    }

    /**
     * The publish page's @ list stays open until a user is picked; a text with that mention saved as
     * a draft from the page's back, reopened by the homepage's entry and sent: the post keeps the
     * mentioned user, so its mention opens her profile.
     */
    @Test
    public void mentionOfARestoredDraftIsPosted() throws Exception {
        ShadowChoreographer.setPaused(true);
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        TestClient marta = TestClient.signIn("13700008203");
        marta.post("/sicily/v1/commit/user/", "nickname", "Marta", "avatar_uri", "tos-marta");
        TestClient me = TestClient.signIn("13700008202");
        me.post("/sicily/v1/commit/follow/user/", "user_id", marta.uid, "type", "1");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn(home, "137 0000 8202");
        AVInitializerImpl tools = (AVInitializerImpl) AVInitializerImpl.createIAVInitializerbyMonsterPlugin(false);
        settle(() -> tools.hasAvEnvInited, 100);
        ImagesPublishActivity page = publishPage(home);
        settle(() -> false, 25);
        page.findViewById(R.id.edit_text).requestFocus();
        page.findViewById(R.id.tv_at).performClick();
        View[] row = {null};
        settle(() -> (row[0] = find(layOut(page.getWindow().getDecorView()), "Marta")) != null && row[0].isShown(), 200);
        settle(() -> false, 25);
        assertTrue("the @ list stays open while she is picked", row[0].isShown());
        row[0].performClick();
        settle(() -> false, 25);
        page.onBackPressed();
        find(layOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()), page.getString(R.string.publish_exit_save_draft)).performClick();
        settle(() -> false, 25);

        home.findViewById(R.id.album_entry_button).performClick();
        Intent[] open = {null};
        settle(() -> (open[0] = shadowOf(home).getNextStartedActivity()) != null, 100);
        ImagesPublishActivity draft = Robolectric.buildActivity(ImagesPublishActivity.class, open[0]).setup().get();
        assertEquals("@Marta ", ((TextView) draft.findViewById(R.id.edit_text)).getText().toString());
        settle(() -> false, 25);
        draft.findViewById(R.id.tv_send).performClick();
        JsonArray posts = null;
        for (int i = 0; i < 200 && (posts == null || posts.size() == 0 || PublishScheduler.isPublishing()); i++) {
            settle(() -> false, 1);
            posts = me.get("/sicily/v1/sicily/post/", "user_id", me.uid).getAsJsonArray("aweme_list");
        }
        // the post's text_extra is what makes its @Marta open her profile
        JsonObject mention = posts.get(0).getAsJsonObject().getAsJsonObject("image").getAsJsonArray("text_extra").get(0).getAsJsonObject();
        assertEquals(marta.uid, mention.get("user_id").getAsString());
    }

    /**
     * The publish page's # list: a bare '#' lists the hashtags the posts name, the most used first;
     * "#se" those whose names hold "se". The one picked goes into the text, and the post names it, so
     * its topic page lists the post.
     */
    @Test
    public void hashtagPickedFromTheListIsPosted() throws Exception {
        ShadowChoreographer.setPaused(true);
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        TestClient walker = TestClient.signIn("13700009071");
        walker.publish("dunes #seaside", "[{\"start\":6,\"end\":14,\"type\":1,\"hashtag_name\":\"seaside\"}]");
        walker.publish("pier #seaside #forest", "[{\"start\":5,\"end\":13,\"type\":1,\"hashtag_name\":\"seaside\"},{\"start\":14,\"end\":21,\"type\":1,\"hashtag_name\":\"forest\"}]");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn(home, "137 0000 9070");
        AVInitializerImpl tools = (AVInitializerImpl) AVInitializerImpl.createIAVInitializerbyMonsterPlugin(false);
        settle(() -> tools.hasAvEnvInited, 100);
        ImagesPublishActivity page = publishPage(home);
        TextView text = page.findViewById(R.id.edit_text);
        text.requestFocus();
        text.getEditableText().insert(text.getSelectionEnd(), "#");
        RecyclerView list = page.findViewById(R.id.search_result_list);
        settle(() -> layOut(page.getWindow().getDecorView()) != null && find(list, "#forest") != null && list.isShown(), 100);
        assertTrue("a bare # lists the posts' hashtags", find(list, "#forest") != null && list.isShown());
        assertNotNull("the most used first", find(list.getChildAt(0), "#seaside"));
        text.getEditableText().insert(text.getSelectionEnd(), "se");
        settle(() -> layOut(page.getWindow().getDecorView()) != null && find(list, "#forest") == null && find(list, "#seaside") != null, 100);
        // a space ends the hashtag: the list goes, and comes back once the space is deleted
        text.getEditableText().insert(text.getSelectionEnd(), " ");
        settle(() -> !list.isShown(), 100);
        assertTrue(!list.isShown());
        text.getEditableText().delete(text.length() - 1, text.length());
        settle(() -> layOut(page.getWindow().getDecorView()) != null && list.isShown() && find(list, "#seaside") != null, 100);
        find(list, "#seaside").performClick();
        assertEquals("#seaside ", text.getText().toString());
        page.findViewById(R.id.tv_send).performClick();
        TestClient me = TestClient.signIn("13700009070");
        JsonArray posts = null;
        for (int i = 0; i < 200 && (posts == null || posts.size() == 0 || PublishScheduler.isPublishing()); i++) {
            settle(() -> false, 1);
            posts = me.get("/sicily/v1/sicily/post/", "user_id", me.uid).getAsJsonArray("aweme_list");
        }
        JsonObject topic = me.get("/sicily/v1/challenge/aweme/", "ch_name", "seaside").getAsJsonArray("aweme_list").get(0).getAsJsonObject().getAsJsonObject("image");
        assertEquals(me.uid, topic.getAsJsonObject("author").get("uid").getAsString());
    }

    /**
     * Sent at once after typing on the page just opened: its own saves a second later do not bring the post back,
     * and the homepage's progress popup leaves once the post is made.
     */
    @Test
    public void postSentRightAfterTypingIsNotRestored() throws Exception {
        ShadowChoreographer.setPaused(true);
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn(home, "137 0000 8400");
        AVInitializerImpl tools = (AVInitializerImpl) AVInitializerImpl.createIAVInitializerbyMonsterPlugin(false);
        settle(() -> tools.hasAvEnvInited, 100);
        ImagesPublishActivity page = publishPage(home);
        ((EditText) page.findViewById(R.id.edit_text)).setText("Quick one");
        page.findViewById(R.id.tv_send).performClick();
        Intent[] open = {null};
        settle(() -> (open[0] = shadowOf(page).getNextStartedActivity()) != null, 100);
        MainActivity progress = Robolectric.buildActivity(MainActivity.class, open[0]).setup().get();
        settle(() -> false, 25);
        settle(() -> !PublishScheduler.isPublishing(), 100);
        // the post's progress ends: the homepage's progress popup leaves once the post is made
        settle(() -> progress.getSupportFragmentManager().findFragmentByTag("publish") == null, 25);
        assertNull(progress.getSupportFragmentManager().findFragmentByTag("publish"));
        progress.findViewById(R.id.album_entry_button).performClick();
        settle(() -> (open[0] = shadowOf(progress).getNextStartedActivity()) != null, 100);
        assertEquals(MediaChooseActivity.class.getName(), open[0].getComponent().getClassName());
    }

    /**
     * Typed, saved, typed on and deleted back to the saved text on the page, which is then left
     * without its back: the homepage's entry reopens the page with the text as it was last left.
     */
    @Test
    public void textDeletedBackToAnEarlierOneIsWhatTheDraftKeeps() throws Exception {
        ShadowChoreographer.setPaused(true);
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn(home, "137 0047 0001");
        AVInitializerImpl tools = (AVInitializerImpl) AVInitializerImpl.createIAVInitializerbyMonsterPlugin(false);
        settle(() -> tools.hasAvEnvInited, 100);
        ImagesPublishActivity page = publishPage(home);
        EditText text = page.findViewById(R.id.edit_text);
        for (String typed : new String[]{"Harbour", "Harbour lights", "Harbour"}) {
            text.setText(typed);
            settle(() -> false, 30);
        }
        home.findViewById(R.id.album_entry_button).performClick();
        Intent[] open = {null};
        settle(() -> (open[0] = shadowOf(home).getNextStartedActivity()) != null, 100);
        ImagesPublishActivity draft = Robolectric.buildActivity(ImagesPublishActivity.class, open[0]).setup().get();
        assertEquals("Harbour", ((TextView) draft.findViewById(R.id.edit_text)).getText().toString());
    }

    /**
     * A picture added from the publish page's add tile: the editor's preview plays, and its next goes
     * back to that page (the system's task keeps one publish page, which Robolectric doesn't model:
     * the page's launch mode decides), which then shows the three pictures and still holds the text
     * typed before.
     */
    @Test
    public void pictureAddedFromThePageComesBackToIt() throws Exception {
        ShadowChoreographer.setPaused(true);
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn(home, "137 0000 8972");
        AVInitializerImpl tools = (AVInitializerImpl) AVInitializerImpl.createIAVInitializerbyMonsterPlugin(false);
        settle(() -> tools.hasAvEnvInited, 100);
        ImagesPublishActivity page = publishPage(home);
        ((EditText) page.findViewById(R.id.edit_text)).setText("Harbour");
        RecyclerView thumbnails = layOut(page.getWindow().getDecorView()).findViewById(R.id.list);
        thumbnails.getChildAt(2).findViewById(R.id.aweme_image).performClick();
        MediaChooseActivity chooser = Robolectric.buildActivity(MediaChooseActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ImageEditingActivity editor = pick(chooser, "third.png");
        // The editor's preview plays: its position poll, 100 ms on, reaches the preview's listener
        EditPreviewPresenter preview = (EditPreviewPresenter) editor.preview;
        preview.getEditor().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(preview.getSegmentStarted());
        editor.findViewById(R.id.next).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals("the open publish page takes the next", ActivityInfo.LAUNCH_SINGLE_TASK,
                page.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(page, next);
        assertEquals(4, layOut(page.getWindow().getDecorView()).<RecyclerView>findViewById(R.id.list).getAdapter().getItemCount());
        assertEquals("Harbour", ((TextView) page.findViewById(R.id.edit_text)).getText().toString());
    }

    /** The homepage's album entry, two pictures picked, the editor's next: the publish page. */
    static ImagesPublishActivity publishPage(MainActivity home) throws Exception {
        home.findViewById(R.id.album_entry_button).performClick();
        Intent[] open = {null};
        settle(() -> (open[0] = shadowOf(home).getNextStartedActivity()) != null, 100);
        MediaChooseActivity chooser = Robolectric.buildActivity(MediaChooseActivity.class, open[0]).setup().get();
        ImageEditingActivity editor = pick(chooser, "first.png", "second.png");
        editor.findViewById(R.id.next).performClick();
        return Robolectric.buildActivity(ImagesPublishActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    /** The pictures picked in the chooser's system picker, and the editor it opens on them. */
    static ImageEditingActivity pick(MediaChooseActivity chooser, String... names) throws Exception {
        ClipData picked = null;
        for (String name : names) {
            File png = new File(chooser.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (picked == null) {
                picked = ClipData.newRawUri(name, Uri.fromFile(png));
            } else {
                picked.addItem(new ClipData.Item(Uri.fromFile(png)));
            }
        }
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivity(), Activity.RESULT_OK, result);
        return Robolectric.buildActivity(ImageEditingActivity.class, shadowOf(chooser).getNextStartedActivity()).create().start().resume().get();
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof RecyclerView) {
            view.measure(0, 0);
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
