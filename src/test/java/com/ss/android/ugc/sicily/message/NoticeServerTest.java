package com.ss.android.ugc.sicily.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.impl.login.ui.LoginActivity;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
 * A's notices against the servers' stand-in: B (on another device) follows A, diggs A's post and
 * comments on it; A, signed in, opens the homepage's 消息 tab, whose list shows one row each for
 * B's follow, digg and comment (the comment's text with it).
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeServerTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
        // A's other device: the login screen drops the spaces of the number A types below.
        TestClient a = TestClient.signIn("13800000301");
        String post = a.publish("morning on the pier");
        TestClient b = TestClient.signIn("137 0000 0302");
        b.get("/sicily/v1/commit/user/", "nickname", "Rowan");
        b.get("/sicily/v1/commit/follow/user/", "user_id", a.uid, "type", "1");
        b.get("/sicily/v1/commit/item/digg/", "aweme_id", post, "type", "1");
        b.post("/sicily/v1/comment/publish/", "aweme_id", post, "text", "what a view");
    }

    @Test
    public void messageTabShowsFollowDiggAndComment() throws Exception {
        ShadowChoreographer.setPaused(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn(home, "138 0000 0301");
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        List<String> texts = new ArrayList<>();
        settle(() -> collect(home.getWindow().getDecorView(), texts).contains("what a view"), 100);
        assertTrue(texts.toString(), texts.contains("what a view") && texts.contains("liked your post"));
        assertEquals(texts.toString(), 3, texts.stream().filter(text -> text.contains("Rowan")).count());
    }

    private static List<String> collect(View view, List<String> texts) {
        if (view == view.getRootView()) {
            texts.clear();
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    /** The homepage's login request, through the login screen: other ways, agreement, number, code. */
    public static void signIn(MainActivity home, String phone) throws Exception {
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

    public static void settle(BooleanSupplier done, int most) throws InterruptedException {
        for (int i = 0; i < most && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
