package com.ss.android.ugc.sicily.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.clickable;
import static server.Screens.last;
import static server.Screens.logIn;
import static server.Screens.settle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.ies.im.core.api.ImPlatform;
import com.bytedance.im.core.internal.database.ImDbHelper;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.saas.compatible.account.UserManager;
import com.ss.android.ugc.aweme.notice.api.WsServiceHolder;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.impl.login.ui.LoginActivity;
import com.ss.android.ugc.sicily.common.ui.button.RoundStateButton;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.TestServers;

/**
 * Sign-in with a phone number and an SMS code, against the servers' stand-in: from the homepage's
 * follow tab, the login screen sends the code and the code signs the number's user in (the account,
 * its own profile on the homepage's 我 tab, its token, the IM's session and its own IM database);
 * another number is another user; the settings, opened from the profile's menu, log out (the token
 * and the IM too, its long link closed); a blank code is refused, and a number a digit short offers no code.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {
    @BeforeClass
    public static void startServers() throws Exception {
        TestServers.start();
        // The IM core's database helper would outlive earlier tests' applications in this JVM.
        ImDbHelper.instance = null;
    }

    @Test
    public void twoNumbersSignInInTurnAndLogoutSignsOut() throws Exception {
        MainActivity home = Screens.home();
        String first = signIn(home, "138 0000 0001");
        logOut(home);
        String second = signIn(home, "139 0000 0002");
        assertNotEquals(first, second);
        logOut(home);
    }

    @Test
    public void blankCodeIsRefused() throws Exception {
        LoginActivity login = openLogin(Screens.home());
        logIn(login, "138 0000 0003", "    ");
        assertFalse(login.isFinishing());
        assertFalse(AccountProxy2.shared.isLogin());
    }

    /** A number a digit short offers no code; the whole number shows the send button, named as the code names it when idle. */
    @Test
    public void shortNumberOffersNoCodeAndTheWholeOneTheNamedSendButton() throws Exception {
        LoginActivity login = openLogin(Screens.home());
        login.findViewById(R.id.login_other_options).performClick();
        if (ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.agreement_confirm) != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.agreement_confirm).performClick();
        }
        settle(() -> login.findViewById(R.id.sendCodeTextView) != null && login.findViewById(R.id.sendCodeTextView).hasOnClickListeners(), 100);
        TextView send = login.findViewById(R.id.sendCodeTextView);
        ((EditText) login.findViewById(R.id.phoneEditText)).setText("1370000902");
        assertFalse(send.isShown());
        ((EditText) login.findViewById(R.id.phoneEditText)).setText("13700009024");
        assertTrue(send.isShown());
        assertEquals("\u83b7\u53d6\u9a8c\u8bc1\u7801", send.getText().toString());
    }

    /** The follow tab's log-in button opens the login screen. */
    private static LoginActivity openLogin(MainActivity home) throws Exception {
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(0).performClick();
        View[] logIn = {null};
        settle(() -> (logIn[0] = last(home.getWindow().getDecorView(), "Log in")) != null && logIn[0].isShown(), 50);
        assertTrue(clickable(logIn[0]) instanceof RoundStateButton);
        clickable(logIn[0]).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        settle(() -> login.findViewById(R.id.login_other_options) != null && login.findViewById(R.id.login_other_options).hasOnClickListeners(), 50);
        return login;
    }

    /** Signs the number in and returns its user's id, which the account, its profile page and the IM all see. */
    private static String signIn(MainActivity home, String phone) throws Exception {
        LoginActivity login = openLogin(home);
        logIn(login, phone, "1234");
        settle(login::isFinishing, 100);
        assertTrue(AccountProxy2.shared.isLogin());
        assertTrue(login.isFinishing());
        UserStruct user = AccountProxy2.shared.currentUser();
        assertEquals(AccountProxy2.shared.currentUid(), user.getUid());
        assertEquals("user" + user.getUid(), user.getNickname());
        // The homepage's 我 tab shows the user's own profile page with the user's name.
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(3).performClick();
        settle(() -> shown(home.getWindow().getDecorView(), user.getNickname()) != null, 100);
        assertTrue(shown(home.getWindow().getDecorView(), user.getNickname()) != null);
        settle(() -> AccountProxy2.shared.getTTToken().equals(ImSaasHelper.getXTtToken()), 50);
        assertEquals(AccountProxy2.shared.getTTToken(), ImSaasHelper.getXTtToken());
        // The IM signs the user in and opens the user's own database.
        settle(() -> (user.getUid() + "_im.db").equals(ImDbHelper.getInstance().dbName), 100);
        assertEquals(user.getUid(), UserManager.inst().getCurUserId());
        assertTrue(ImPlatform.getPlatformService().isLogin());
        assertEquals(user.getUid() + "_im.db", ImDbHelper.getInstance().dbName);
        return user.getUid();
    }

    /** The own profile's menu opens the settings, whose logout row is confirmed. */
    private static void logOut(MainActivity home) throws Exception {
        shown(home.getWindow().getDecorView(), R.id.showmore).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickable(last(menu, "Settings")).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(open.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(page, open).setup().get();
        View[] row = {null};
        settle(() -> (row[0] = last(settings.getWindow().getDecorView(), "Log out")) != null, 100);
        clickable(row[0]).performClick();
        // The logout confirmation names the signed-in user.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(AccountProxy2.shared.currentUser().getNickname(), ((TextView) confirm.findViewById(2131296881)).getText().toString());
        assertNotNull(Screens.find(confirm.findViewById(2131296877), "Confirm"));
        confirm.findViewById(2131296877).performClick();
        settle(() -> !AccountProxy2.shared.isLogin() && AccountProxy2.shared.currentUser() == null, 100);
        assertFalse(AccountProxy2.shared.isLogin());
        // No token is sent any more, and the IM is signed out, its long link closed.
        assertEquals("", AccountProxy2.shared.getTTToken());
        settle(() -> !UserManager.inst().isLogin() && !ImPlatform.getPlatformService().isLogin(), 50);
        assertFalse(UserManager.inst().isLogin());
        assertFalse(ImPlatform.getPlatformService().isLogin());
        assertFalse(WsServiceHolder.instance.getWsChannelBridgeService().isWsConnected());
    }

    /** The shown view under this one that shows this text, or has this id. */
    private static View shown(View view, Object textOrId) {
        boolean match = textOrId.equals(view.getId()) || view instanceof TextView && textOrId.toString().contentEquals(((TextView) view).getText());
        View found = match && view.isShown() ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shown(((ViewGroup) view).getChildAt(i), textOrId);
        }
        return found;
    }
}
