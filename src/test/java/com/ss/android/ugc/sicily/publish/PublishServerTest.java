package com.ss.android.ugc.sicily.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewComponentTest;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.impl.login.ui.LoginActivity;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.publish.album.AlbumOutServiceImpl;
import com.ss.android.ugc.sicily.publish.album.ui.MediaChooseActivity;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.CreationModelIntentsKt;
import com.ss.android.ugc.sicily.publish.ui.ImagesPublishActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import server.TestClient;
import server.TestServers;

/**
 * Publishing against the API server: signed in, a picked picture with a text is sent from the
 * publish page, which goes back to the homepage; the upload key, the picture's upload and the post's
 * creation follow, and the post, with its text and picture, is then among the user's posts.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishServerTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @Test
    public void sentPostIsAmongTheUsersPosts() throws Exception {
        ShadowChoreographer.setPaused(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn(home, "138 0000 0401");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumOutServiceImpl.createIAlbumOutServicebyMonsterPlugin(false).startMediaChooseActivity(host, new Intent());
        MediaChooseActivity chooser = EditPreviewComponentTest.pickImage(host);
        CreationModel model = CreationModelIntentsKt.getCreationModel(shadowOf(chooser).getNextStartedActivity());
        ImagesPublishActivity page = Robolectric.buildActivity(ImagesPublishActivity.class, new Intent().putExtra("args", model)).setup().get();
        ((EditText) page.findViewById(R.id.edit_text)).setText("first light on the bay");
        page.findViewById(R.id.tv_send).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            settle();
            next = shadowOf(page).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The post goes out in the background: upload key, the picture, the post.
        TestClient me = TestClient.signIn("138 0000 0401");
        JsonArray posts = new JsonArray();
        for (int i = 0; i < 200 && posts.size() == 0; i++) {
            settle();
            posts = me.get("/sicily/v1/sicily/post/", "user_id", AccountProxy2.shared.currentUid()).getAsJsonArray("aweme_list");
        }
        JsonObject post = posts.get(0).getAsJsonObject().getAsJsonObject("image");
        assertEquals("first light on the bay", post.get("desc").getAsString());
        assertEquals(1, post.getAsJsonArray("images").size());
    }

    /** The homepage's login request, through the login screen: other ways, agreement, number, code. */
    public static void signIn(MainActivity home, String phone) throws Exception {
        AccountProxy2.shared.login(home, null, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        until(() -> login.findViewById(R.id.login_other_options) != null && login.findViewById(R.id.login_other_options).hasOnClickListeners());
        login.findViewById(R.id.login_other_options).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement.isShowing() && agreement.findViewById(R.id.agreement_confirm) != null) {
            agreement.findViewById(R.id.agreement_confirm).performClick();
        }
        until(() -> login.findViewById(R.id.sendCodeTextView) != null && login.findViewById(R.id.sendCodeTextView).hasOnClickListeners());
        ((EditText) login.findViewById(R.id.phoneEditText)).setText(phone);
        TextView send = login.findViewById(R.id.sendCodeTextView);
        send.performClick();
        until(() -> !send.isEnabled());
        ((EditText) login.findViewById(R.id.codeEditText)).setText("1234");
        until(login::isFinishing);
        assertTrue(AccountProxy2.shared.isLogin());
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle();
        }
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
