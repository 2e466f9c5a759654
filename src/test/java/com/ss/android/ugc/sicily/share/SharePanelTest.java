package com.ss.android.ugc.sicily.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.share.api.ShareFacade;
import com.ss.android.ugc.sicily.share.api.ShareScene;
import com.ss.android.ugc.sicily.share.api.model.SicilyShareItem;
import com.ss.android.ugc.sicily.slides.ui.activity.SlidesDetailActivity;
import com.ss.android.ugc.sicily.video.ui.activity.VideoDetailActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * The share panel of a video: it opens with its header and actions; once the privacy policy is
 * agreed, "Copy link" copies the item's share text with a short link, which leads to the link with
 * its share parameters. Against the servers' stand-in, the user's own video opened from the
 * homepage's feed: the panel's Copy link copies a link that leads to it, its Pin pins it (kept by
 * the server, and the panel then offers Unpin), and its Delete, confirmed, deletes it and takes it
 * off the detail, which goes on to the next video. On another user's picture post, Save offers its
 * pictures, and a chosen one is saved to the album.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePanelTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @After
    public void signOut() throws Exception {
        Screens.signOut();
    }

    /** The user's own video of this text, opened from the homepage's 发现 feed with the user signed in. */
    private static Activity ownVideo(String phone, String text) throws Exception {
        MainActivity home = Screens.home();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView feed = ((ViewGroup) home.findViewById(R.id.feed_container)).findViewById(R.id.notice_list);
        Screens.settle(() -> find(feed, text) != null, 100);
        find(feed, text).performClick();
        Activity detail = Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Screens.signIn(phone);
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        return detail;
    }

    /** The detail's Share: the panel's action of this label, null when it offers none. */
    private static View shareAction(Activity detail, String label) throws Exception {
        find(detail.getWindow().getDecorView(), "Share").performClick();
        View[] action = {null};
        Screens.settle(() -> ShadowDialog.getLatestDialog() != null && (action[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label)) != null, 20);
        return action[0];
    }

    /** The post of the detail as the server keeps it, null once it is gone. */
    private static JsonObject kept(TestClient self, Activity detail) throws Exception {
        JsonObject detailAnswer = self.get("/sicily/v1/sicily/detail/", "aweme_id", detail.getIntent().getStringExtra("sid"));
        return detailAnswer.has("sicily_detail") ? detailAnswer.getAsJsonObject("sicily_detail").getAsJsonObject("video") : null;
    }

    /** Waits until the server keeps the post so (a slow machine lands the panel's request later), then for the app to take the answer. */
    private static void settleKept(TestClient self, Activity detail, Predicate<JsonObject> done) throws Exception {
        for (int i = 0; i < 100 && !done.test(kept(self, detail)); i++) {
            Screens.settle(() -> false, 1);
        }
        Screens.settle(() -> false, 20);
    }

    @Test
    public void pinAndDeleteOfTheOwnVideoAreKept() throws Exception {
        TestClient self = TestClient.signIn("13700007540");
        self.publishVideo("harbour lights at dusk");
        Activity detail = ownVideo("13700007540", "harbour lights at dusk");
        Screens.settle(() -> find(detail.getWindow().getDecorView(), "harbour lights at dusk") != null, 100);
        shareAction(detail, "Pin").performClick();
        settleKept(self, detail, post -> "1".equals(String.valueOf(post.get("is_top"))));
        assertEquals("1", String.valueOf(kept(self, detail).get("is_top")));
        assertNotNull("the panel offers Unpin", shareAction(detail, "Unpin"));
        shareAction(detail, "Delete").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm").performClick();
        settleKept(self, detail, post -> post == null);
        assertNull(kept(self, detail));
    }

    @Test
    public void deletedVideoLeavesItsDetail() throws Exception {
        TestClient self = TestClient.signIn("13700007603");
        self.publishVideo("first light on the moor");
        self.publishVideo("kites over the dunes");
        Activity detail = ownVideo("13700007603", "kites over the dunes");
        Screens.settle(() -> find(detail.getWindow().getDecorView(), "kites over the dunes") != null, 100);
        shareAction(detail, "Delete").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm").performClick();
        // The detail's pager, not the author's profile beside it.
        Screens.settle(() -> find(detail.findViewById(R.id.feed_view), "kites over the dunes") == null, 40);
        assertNull(find(detail.findViewById(R.id.feed_view), "kites over the dunes"));
        assertNotNull(find(detail.findViewById(R.id.feed_view), "first light on the moor"));
    }

    /** Another user's picture post of this text, opened from the 发现 feed: its Share panel's Save, and the picker it opens once it shows a picture. */
    private static DialogFragment savePicker(String author, String viewer, String text) throws Exception {
        TestClient.signIn(author).publish(text);
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity home = Screens.home();
        Screens.signIn(home, viewer);
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView feed = ((ViewGroup) home.findViewById(R.id.feed_container)).findViewById(R.id.notice_list);
        Screens.settle(() -> find(feed, text) != null, 100);
        find(feed, text).performClick();
        FragmentActivity detail = Robolectric.buildActivity(SlidesDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Screens.settle(() -> detail.findViewById(R.id.share_button_layout) != null && detail.findViewById(R.id.share_button_layout).hasOnClickListeners(), 100);
        detail.findViewById(R.id.share_button_layout).performClick();
        View[] save = {null};
        Screens.settle(() -> ShadowDialog.getLatestDialog() != null && (save[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save")) != null, 20);
        // The author has not turned saving off: Save opens the picker of the post's pictures.
        save[0].performClick();
        DialogFragment[] picker = {null};
        Screens.settle(() -> (picker[0] = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("select_download")) != null
                && picker[0].getDialog().findViewById(R.id.image_select_thumb) != null, 50);
        return picker[0];
    }

    @Test
    public void saveOffersThePicturesOfAnotherUsersPost() throws Exception {
        DialogFragment picker = savePicker("13700009006", "13700009007", "dune grass at noon");
        assertNotNull(picker);
        assertNotNull(picker.getDialog().findViewById(R.id.image_select_thumb));
    }

    @Test
    public void aPictureChosenToSaveIsPutInTheAlbum() throws Exception {
        DialogFragment picker = savePicker("13700474001", "13700474002", "heather on the ridge");
        ((View) picker.getDialog().findViewById(R.id.image_select_thumb).getParent()).performClick();
        find(picker.getDialog().getWindow().getDecorView(), "Save").performClick();
        // The picture is fetched from the server, marked with the author's id and put in the album.
        ShadowContentResolver album = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        Screens.settle(() -> !album.getInsertStatements().isEmpty(), 100);
        assertEquals(1, album.getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getInsertStatements().get(0).getUri());
    }

    @Test
    public void copyLinkCopiesTheShareText() throws Exception {
        ShadowChoreographer.setPaused(true);
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        FragmentActivity host = Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("id", "42")).setup().get();
        SicilyStruct item = new Gson().fromJson("{\"feed_type\":\"SicilyVideoType\",\"video\":{\"aweme_id\":\"42\","
                + "\"share_info\":{\"share_url\":\"https://share.example/v/42?a=1\",\"share_link_desc\":\"Look: %s\"}}}", SicilyStruct.class);
        ShareFacade.INSTANCE.show(host.getSupportFragmentManager(), ShareScene.VIDEO_DETAIL, new SicilyShareItem(item), params -> Unit.INSTANCE);
        DialogFragment panel = null;
        ViewGroup actions = null;
        for (int i = 0; i < 50 && (actions == null || actions.getChildCount() == 0); i++) {
            settle();
            panel = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("share");
            actions = panel == null || panel.getView() == null ? null : panel.getView().findViewById(R.id.action_container);
        }
        assertTrue(panel.getDialog().isShowing());
        assertEquals("分享面板", ((TextView) panel.getView().findViewById(R.id.sicily_share_title)).getText().toString());
        for (int i = 0; i < actions.getChildCount(); i++) {
            if ("Copy link".contentEquals(((TextView) actions.getChildAt(i).findViewById(R.id.title_text)).getText())) {
                actions.getChildAt(i).performClick();
            }
        }
        ClipboardManager clipboard = host.getSystemService(ClipboardManager.class);
        for (int i = 0; i < 50 && !clipboard.hasPrimaryClip(); i++) {
            settle();
        }
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text, text.startsWith("Look: "));
        assertEquals("https://share.example/v/42?a=1&utm_source=link&utm_campaign=client_share&utm_medium=android&app=aweme", target(text));
    }

    @Test
    public void copyLinkOfAPostLeadsToThePost() throws Exception {
        TestClient.signIn("13700286020").publishVideo("terns over the spit");
        Activity detail = ownVideo("13700286020", "terns over the spit");
        Screens.settle(() -> find(detail.getWindow().getDecorView(), "terns over the spit") != null, 100);
        shareAction(detail, "Copy link").performClick();
        ClipboardManager clipboard = detail.getSystemService(ClipboardManager.class);
        Screens.settle(clipboard::hasPrimaryClip, 100);
        String target = target(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Deleted again from its panel, which takes it off the detail's list that the next tests' details start from.
        shareAction(detail, "Delete").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm").performClick();
        Screens.settle(() -> false, 20);
        assertTrue(target, target.contains("/share/item/" + detail.getIntent().getStringExtra("sid") + "/"));
    }

    /** Where the link in this text leads: the address its server redirects it to. */
    public static String target(String text) throws Exception {
        Matcher link = Pattern.compile("https://\\S+").matcher(text);
        assertTrue(text, link.find());
        HttpURLConnection connection = (HttpURLConnection) new URL(link.group()).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(text, 302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
