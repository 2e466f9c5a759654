package com.ss.android.ugc.sicily.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.impl.login.ui.LoginActivity;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.slides.ui.activity.SlidesDetailActivity;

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
 * Digging and commenting on another user's post, from the homepage's 发现 feed, signed in: the
 * detail's digg button diggs it; the comment button's input refuses a blank comment (nothing is
 * sent) and sends a typed one; the server then holds the digg and the one comment.
 */
@RunWith(RobolectricTestRunner.class)
public class DiggCommentServerTest {
    private static TestClient author;
    private static String post;

    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
        author = TestClient.signIn("137 0000 0602");
        post = author.publish("fog over the bridge");
    }

    @Test
    public void detailDiggsAndCommentsButRefusesABlankComment() throws Exception {
        ShadowChoreographer.setPaused(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn(home, "138 0000 0601");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(1).performClick();
        ViewGroup feed = ((ViewGroup) home.findViewById(R.id.feed_container)).findViewById(R.id.notice_list);
        settle(() -> feed.getChildCount() > 0, 100);
        feed.getChildAt(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(SlidesDetailActivity.class, next).setup().get();
        settle(() -> detail.findViewById(R.id.digg_view) != null && detail.findViewById(R.id.digg_view).hasOnClickListeners(), 100);

        detail.findViewById(R.id.digg_view).performClick();
        settle(() -> false, 20);
        detail.findViewById(R.id.comment_action_button).performClick();
        FragmentManager fragments = ((FragmentActivity) detail).getSupportFragmentManager();
        settle(() -> fragments.findFragmentByTag("comment_input_tag") != null && fragments.findFragmentByTag("comment_input_tag").getView() != null
                && fragments.findFragmentByTag("comment_input_tag").getView().findViewById(R.id.send_btn) != null, 100);
        View panel = fragments.findFragmentByTag("comment_input_tag").getView();
        EditText input = panel.findViewById(R.id.comment_input_edit_text);
        input.setText("   ");
        panel.findViewById(R.id.send_btn).performClick();
        settle(() -> false, 20);
        assertEquals(0, stats().get("comment_count").getAsInt());
        input.setText("what a view");
        panel.findViewById(R.id.send_btn).performClick();
        settle(() -> stats().get("comment_count").getAsInt() > 0, 100);

        assertEquals(1, stats().get("digg_count").getAsInt());
        assertEquals(1, stats().get("comment_count").getAsInt());
        assertEquals("what a view", author.get("/sicily/v1/comment/list/", "aweme_id", post)
                .getAsJsonArray("comments").get(0).getAsJsonObject().get("text").getAsString());
    }

    private static JsonObject stats() {
        try {
            return author.get("/sicily/v1/sicily/detail/", "aweme_id", post).getAsJsonObject("sicily_detail")
                    .getAsJsonObject("image").getAsJsonObject("statistics");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The homepage's login request, through the login screen: other ways, agreement, number, code. */
    private static void signIn(MainActivity home, String phone) throws Exception {
        settle(() -> false, 5);
        AccountProxy2.shared.login(home, null, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(() -> login.findViewById(R.id.login_other_options) != null && login.findViewById(R.id.login_other_options).hasOnClickListeners(), 100);
        login.findViewById(R.id.login_other_options).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement.isShowing() && agreement.findViewById(R.id.agreement_confirm) != null) {
            agreement.findViewById(R.id.agreement_confirm).performClick();
        }
        settle(() -> login.findViewById(R.id.sendCodeTextView) != null && login.findViewById(R.id.sendCodeTextView).hasOnClickListeners(), 100);
        ((EditText) login.findViewById(R.id.phoneEditText)).setText(phone);
        TextView send = login.findViewById(R.id.sendCodeTextView);
        send.performClick();
        settle(() -> !send.isEnabled(), 100);
        ((EditText) login.findViewById(R.id.codeEditText)).setText("1234");
        settle(login::isFinishing, 100);
        assertTrue(AccountProxy2.shared.isLogin());
    }

    private static void settle(BooleanSupplier done, int most) throws InterruptedException {
        for (int i = 0; i < most && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
