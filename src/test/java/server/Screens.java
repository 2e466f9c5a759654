package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.im.core.internal.sync.InboxPullManager;
import com.ss.android.ugc.aweme.im.IMServiceLocator;
import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionListActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberFragment;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.core.follow.FollowButton;
import com.ss.android.ugc.core.profile_api.GotoProfileParams;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.LogoutReason;
import com.ss.android.ugc.sicily.account.impl.login.ui.LoginActivity;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.AccountLoginViewModel;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** What the tests that run the app against the servers' stand-in do with its screens. */
public final class Screens {
    private Screens() {
    }

    /** Work on other threads (the requests) posts back to the main thread. */
    public static void settle(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Lays the view out on a phone's screen. */
    public static <V extends View> V layOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The view under this one that shows this text, or its clickable parent. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The last view under this one that shows this text. */
    public static View last(View view, String text) {
        return last(view, text, false);
    }

    /** The last view on show under this one that shows this text. */
    public static View lastShown(View view, String text) {
        return last(view, text, true);
    }

    private static View last(View view, String text, boolean shown) {
        View found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) && (!shown || view.isShown()) ? view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View last = last(((ViewGroup) view).getChildAt(i), text, shown);
            found = last != null ? last : found;
        }
        return found;
    }

    /** The view, or the nearest view around it, that takes clicks. */
    public static View clickable(View view) {
        return view.hasOnClickListeners() ? view : clickable((View) view.getParent());
    }

    /** The homepage, as the app opens on it behind the invitation gate. */
    public static MainActivity home() throws Exception {
        ShadowChoreographer.setPaused(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> false, 5);
        return home;
    }

    /** The login screen's code step signs this number in (its sending of the code left to the sign-in's own test), and the IM starts; the user's uid. */
    public static String signIn(String phone) throws Exception {
        new AccountLoginViewModel().loginWithMobile(phone, "1234");
        settle(AccountProxy2.shared::isLogin, 100);
        assertTrue(AccountProxy2.shared.isLogin());
        settle(() -> false, 10);
        return AccountProxy2.shared.currentUid();
    }

    /** The homepage's 消息 tab, its Chats row, and the list of the IM's chats that row starts. */
    public static SessionListFragment chatList(Activity home) throws Exception {
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        settle(() -> home.findViewById(com.ss.android.ugc.sicily.message.R.id.im_entrance) != null, 100);
        home.findViewById(com.ss.android.ugc.sicily.message.R.id.im_entrance).performClick();
        SessionListActivity sessions = Robolectric.buildActivity(SessionListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        return (SessionListFragment) sessions.getSupportFragmentManager().findFragmentByTag("session");
    }

    /** The chat's row in the chat list, -1 while not listed. */
    public static int row(SessionListFragment list, String chat) {
        for (int row = 0; row < list.adapter.getItems().size(); row++) {
            if (chat.equals(list.adapter.getItems().get(row).getIdentity())) {
                return row;
            }
        }
        return -1;
    }

    /** The chat list, once it lists the chat, and the chat its row opens. */
    public static ChatRoomActivity openChat(Activity home, String chat) throws Exception {
        SessionListFragment list = chatList(home);
        settle(() -> row(list, chat) >= 0, 100);
        layOut(list.recyclerView).findViewHolderForAdapterPosition(list.adapter.getHeaderCount() + row(list, chat)).itemView.performClick();
        Intent[] open = {null};
        settle(() -> (open[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 50);
        return Robolectric.buildActivity(ChatRoomActivity.class, open[0]).setup().get();
    }

    /** The comment input that this screen shows, once its panel is bound (its @ button answers). */
    public static View commentInput(FragmentActivity screen) throws InterruptedException {
        FragmentManager fragments = screen.getSupportFragmentManager();
        Supplier<View> input = () -> fragments.findFragmentByTag("comment_input_tag") == null ? null : fragments.findFragmentByTag("comment_input_tag").getView();
        settle(() -> input.get() != null && input.get().findViewById(R.id.iv_mention) != null && input.get().findViewById(R.id.iv_mention).hasOnClickListeners(), 100);
        return input.get();
    }

    /** The other user's profile, opened from the homepage: its follow button, then the menu's Message, and the chat it opens. */
    public static ChatRoomActivity openChat(Activity home, TestClient other) throws Exception {
        UserStruct peer = new UserStruct();
        peer.setUid(other.uid);
        peer.setSecUid(other.secUid);
        ProfileServiceProxy.instance.gotoProfile(home, peer, new GotoProfileParams());
        Intent open = shadowOf(home).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity profile = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(open.getComponent().getClassName()), open).setup().get();
        settle(() -> profile.findViewById(R.id.other_profile_follow_button) != null && profile.findViewById(R.id.other_profile_follow_button).hasOnClickListeners(), 100);
        FollowButton follow = profile.findViewById(R.id.other_profile_follow_button);
        int statusBefore = follow.followStatus;
        follow.performClick();
        settle(() -> false, 20);
        settle(() -> follow.followStatus != statusBefore, 100);
        profile.findViewById(R.id.showmore).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        find(menu.getContentView(), "Message").performClick();
        Intent[] chatIntent = {null};
        settle(() -> (chatIntent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 100);
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, chatIntent[0]).setup().get();
        settle(() -> false, 10);
        settle(() -> IMUserCache.getLocalUser(other.uid, other.secUid) != null, 100);
        return chat;
    }

    /**
     * The new-group picker (no entry of the chat list opens it): the other user picked as a tap on
     * its row picks (A's contacts come from A's chats, not made here), then the title bar's confirm.
     */
    public static RelationSelectActivity newGroupWith(Activity home, TestClient other) throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("key_member_list_type", 0);
        IMServiceLocator.getService().enterChooseContact(home, extras, null);
        RelationSelectActivity picker = Robolectric.buildActivity(RelationSelectActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        GroupMemberFragment members = (GroupMemberFragment) picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
        IMUser peer = new IMUser();
        peer.setUid(other.uid);
        peer.setSecUid(other.secUid);
        members.getPresenter().setSelectedMember(peer);
        members.getTitleBar().getRightView().performClick();
        return picker;
    }

    /** The homepage's login request, through the login screen, signs this number in. */
    public static void signIn(FragmentActivity home, String phone) throws Exception {
        settle(() -> false, 5);
        AccountProxy2.shared.login(home, null, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        logIn(login, phone, "1234");
        assertTrue(AccountProxy2.shared.isLogin());
    }

    /**
     * Signs the account out, as a user does before another signs in: the account's last login state,
     * its token and the IM's session outlive a test's application, so the tests of a class that sign
     * other users in sign each one out after them. A pull of the IM's inbox under way ends first: its
     * end, posted to the main looper, would go with the test's looper, and the IM, whose state
     * outlives it, would pull for no later user (whose pins and mutes only a pull brings back).
     */
    public static void signOut() throws Exception {
        AccountProxy2.shared.logout(LogoutReason.NORMAL, new Bundle()).subscribe(done -> { }, error -> { });
        settle(() -> !AccountProxy2.shared.isLogin() && AccountProxy2.shared.currentUser() == null, 100);
        settle(() -> false, 2);
        settle(() -> !InboxPullManager.isPulling(0), 100);
    }

    /** The login screen's phone way: other ways, the agreement, the number, the code sent, the code typed. */
    public static void logIn(LoginActivity login, String phone, String code) throws Exception {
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
        ((EditText) login.findViewById(R.id.codeEditText)).setText(code);
        settle(login::isFinishing, 100);
    }
}
