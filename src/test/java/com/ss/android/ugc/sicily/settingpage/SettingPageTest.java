package com.ss.android.ugc.sicily.settingpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.settle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment;
import com.ss.android.ugc.core.profile.SignedInProfileServerTest;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.VerifyStatus;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.settingpage.impl.privacy.MessagePrivacy;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * The settings page from the 我 tab's menu: each row names a page of its own, the cache row clears the
 * cache and says so, and the close button closes the page. Signed in against the servers' stand-in,
 * its account row and the account page's real-name row show the account's real-name status, and a
 * user who lets no one message them gets no chat from another user who writes to them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingPageTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    static void collectRows(View view, List<TextView> rows) {
        if (view.getId() == R.id.setting_item_text) {
            rows.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRows(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    public static List<TextView> rows(Activity activity) {
        List<TextView> rows = new ArrayList<>();
        collectRows(activity.getWindow().getDecorView(), rows);
        return rows;
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        settle(() -> !rows(activity).isEmpty(), 100);
        return activity;
    }

    @Test
    public void rowsNameTheirPagesAndTheCacheRowClearsTheCache() throws Exception {
        Activity settings = open(SignedInProfileServerTest.profileMenu("137 0000 9022", "Settings"));
        List<String> names = new ArrayList<>();
        for (TextView row : rows(settings)) {
            names.add(row.getText().toString());
        }
        assertEquals(names.toString(), names.size(), new HashSet<>(names).size());

        // The debug section binds the cache row and the version text.
        settle(() -> settings.findViewById(2131298663).hasOnClickListeners(), 100);
        settings.findViewById(2131298645).performClick();
        // The cache is cleared on the io scheduler; the result comes as a toast in the screen's window.
        String[] said = {""};
        settle(() -> {
            for (View window : ((ShadowWindowManagerImpl) Shadow.extract(settings.getWindowManager())).getViews()) {
                TextView message = window.findViewById(R.id.toast_message);
                said[0] = message != null ? message.getText().toString() : said[0];
            }
            return !said[0].isEmpty();
        }, 100);
        assertEquals("Cache cleared", said[0]);
        // The page's close button closes it.
        settings.findViewById(R.id.right_action).performClick();
        assertTrue(settings.isFinishing());
        Screens.signOut();
    }

    /** The account row's real-name status, once it shows. */
    static String status(Activity page) throws Exception {
        TextView status = page.findViewById(R.id.setting_item_account).findViewById(R.id.account_info_status);
        settle(() -> status.length() > 0, 100);
        return status.getText().toString();
    }

    @Test
    public void accountRowsShowTheRealNameStatusOfTheUserSignedIn() throws Exception {
        Activity settings = open(SignedInProfileServerTest.profileMenu("137 0000 8750", "Settings"));
        assertEquals(VerifyStatus.NOT_VERIFY.getDisplayName(), status(settings));
        Screens.find(settings.getWindow().getDecorView(), DisplayUtils.getString(R.string.setting_account)).performClick();
        assertEquals(VerifyStatus.NOT_VERIFY.getDisplayName(), status(open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())));
        Screens.signOut();
    }

    @Test
    public void whoCanMessageMeSetToNoOneKeepsAnotherUsersMessageOut() throws Exception {
        Activity settings = open(SignedInProfileServerTest.profileMenu("137 0000 9023", "Settings"));
        Screens.find(settings.getWindow().getDecorView(), DisplayUtils.getString(R.string.setting_privacy)).performClick();
        Activity privacy = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        settle(() -> Screens.find(privacy.findViewById(R.id.privacy_chat_item), MessagePrivacy.EVERYONE.getDesc()) != null, 100);
        privacy.findViewById(R.id.privacy_chat_item).performClick();
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), MessagePrivacy.OFF.getDesc()).performClick();
        settle(() -> Screens.find(privacy.findViewById(R.id.privacy_chat_item), MessagePrivacy.OFF.getDesc()) != null, 100);
        // Another user writes to them: their chat list, on the homepage's 消息 tab, lists no chat with that user.
        String chat = TestClient.signIn("13700009024").write(AccountProxy2.shared.currentUid(), "hello");
        SessionListFragment list = Screens.chatList(Screens.home());
        settle(() -> Screens.row(list, chat) >= 0, 40);
        assertEquals(-1, Screens.row(list, chat));
        Screens.signOut();
    }
}
