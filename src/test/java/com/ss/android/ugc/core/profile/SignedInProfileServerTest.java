package com.ss.android.ugc.core.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.clickable;
import static server.Screens.last;
import static server.Screens.settle;
import static server.Screens.signIn;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.uikit.toast.ToastManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.core.follow.FollowButton;
import com.ss.android.ugc.core.profile.avatar.HeaderDetailActivity;
import com.ss.android.ugc.core.profile.favorite.MyFavoriteActivity;
import com.ss.android.ugc.core.profile.private_.MyPrivateActivity;
import com.ss.android.ugc.core.profile_api.GotoProfileParams;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.settingpage.SettingPageTest;
import com.ss.android.ugc.sicily.settingpage.impl.privacy.MessagePrivacy;
import com.ss.android.ugc.sicily.settingpage.impl.privacy.VisibilityOption;
import com.ss.android.ugc.sicily.share.SharePanelTest;
import com.ss.android.ugc.sicily.slides.ui.activity.SlidesDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.Accounts;
import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * Signed in on the homepage, against the servers' stand-in: the own profile's menu opens the
 * favourites, titled as such, with the post the user liked, and the settings, whose privacy page
 * lists the system permissions, each named and explained, and whose titled page logs the user out
 * (its prompt names the account; the next user's names that one), and its Private list, with the posts the user
 * published private (not another user's, nor the user's public ones); the next start of the homepage puts up
 * the interest picker over the whole screen. The own profile's Favorites tab lists the post the
 * user collected, and a tap on it opens that post. The own grid leads with a pinned post, marked; a post
 * pinned or deleted from its detail's share panel leads it or has left it once the tab shows again. Another user's profile, opened from the
 * homepage, blocks that user from its menu (the block state says so, Unblock brings the posts back;
 * following them through the ask to unblock unblocks them) and removes a follower (who then follows
 * no more); a post of that profile opens its detail, whose author's profile beside it lists the post
 * with no empty-list notice over it. A follower list that its owner hid refuses with its notice, and
 * the share panel's Copy link copies a link that leads to the profile. The own avatar, changed from the 我 tab
 * (a pick cancelled first changes nothing), is uploaded, and others get its picture from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInProfileServerTest {
    private static String post;
    private static TestClient follower;

    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
        post = TestClient.signIn("13700000402").publish("tea by the harbour");
        TestClient.signIn("13800000401").get("/sicily/v1/commit/item/digg/", "aweme_id", post, "type", "1");
        TestClient.signIn("13700006600").get("/sicily/v1/collect/", "aweme_id", post, "action", "1");
        follower = TestClient.signIn("13700007903");
        follower.get("/sicily/v1/commit/follow/user/", "user_id", TestClient.signIn("13700007902").uid, "type", "1");
    }

    @After
    public void signOut() throws Exception {
        Screens.signOut();
        // A toast still up when a test ends never gets its hide on the next test's looper: the next test's toasts would queue behind it
        ToastManager.instance = null;
    }

    private static MainActivity signedInHome(String phone) throws Exception {
        MainActivity home = Screens.home();
        signIn(home, phone);
        return home;
    }

    /** The 我 tab's own profile, its ⋯ menu, the item of this text: the page that it starts. */
    public static Intent profileMenu(String phone, String item) throws Exception {
        MainActivity home = signedInHome(phone);
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(3).performClick();
        // A tap while the signed-in profile is still coming was seen to show no menu (the first test
        // of a run): the ⋯ button shown at the time is tapped until the menu shows
        settle(() -> {
            View more = home.findViewById(R.id.showmore);
            if (more != null && more.isShown() && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null) {
                more.performClick();
            }
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        }, 100);
        clickable(last(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item)).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the settings row of this name and opens the page that it starts. */
    private static Activity tapRow(Activity page, int name) throws Exception {
        for (TextView row : SettingPageTest.rows(page)) {
            if (DisplayUtils.getString(name).contentEquals(row.getText())) {
                ((View) row.getParent()).performClick();
            }
        }
        return SettingPageTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void privacySettingsExplainTheSystemPermissions() throws Exception {
        Activity settings = SettingPageTest.open(profileMenu("138 0000 0404", "Settings"));
        Activity permissions = tapRow(tapRow(settings, R.string.setting_privacy), R.string.setting_system_permission);
        TextView camera = SettingPageTest.rows(permissions).get(0);
        assertEquals(DisplayUtils.getString(2131757679), camera.getText().toString());
        ((View) camera.getParent()).performClick();
        assertEquals(DisplayUtils.getString(2131757680), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
    }

    /** The settings' log-out row: the prompt it puts up names the account signed in. */
    private static Dialog logOutPrompt(Activity settings) throws Exception {
        for (TextView row : SettingPageTest.rows(settings)) {
            if (DisplayUtils.getString(2131757648).contentEquals(row.getText())) {
                ((View) row.getParent()).performClick();
            }
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsLogOutAndTheNextUserSeesTheirOwnAccount() throws Exception {
        TestClient.signIn("13700008545").post("/sicily/v1/commit/user/", "nickname", "Alvera");
        TestClient.signIn("13700008546").post("/sicily/v1/commit/user/", "nickname", "Brisco");
        Activity settings = SettingPageTest.open(profileMenu("137 0000 8545", "Settings"));
        assertEquals(DisplayUtils.getString(R.string.setting_title), ((TextView) settings.findViewById(R.id.tv_page_title)).getText().toString());
        // Account and security stands under General; the terms and the personal information under About.
        assertNotNull(Screens.find((View) Screens.find(settings.getWindow().getDecorView(), "Account and security").getParent().getParent(), "General"));
        assertNotNull(Screens.find((View) Screens.find(settings.getWindow().getDecorView(), "Personal information").getParent().getParent(), "About"));
        // The personal information row opens the page of the account's personal information.
        Screens.find(settings.getWindow().getDecorView(), "Personal information").performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url").contains("personal_information"));
        Dialog prompt = logOutPrompt(settings);
        assertEquals("Alvera", ((TextView) prompt.findViewById(R.id.dialog_message)).getText().toString());
        prompt.findViewById(R.id.dialog_positive).performClick();
        settle(() -> !AccountProxy2.shared.isLogin(), 100);
        assertFalse(AccountProxy2.shared.isLogin());

        Activity again = SettingPageTest.open(profileMenu("137 0000 8546", "Settings"));
        assertEquals("Brisco", ((TextView) logOutPrompt(again).findViewById(R.id.dialog_message)).getText().toString());
    }

    /** The privacy page's row of this id, once it shows this text. */
    private static boolean shows(Activity privacy, int row, String text) {
        View shown = privacy.findViewById(row);
        return shown != null && Screens.find(shown, text) != null;
    }

    @Test
    public void privacyChoicesStayWithTheUser() throws Exception {
        Activity privacy = tapRow(SettingPageTest.open(profileMenu("137 0000 6810", "Settings")), R.string.setting_privacy);
        settle(() -> shows(privacy, 2131298656, MessagePrivacy.EVERYONE.getDesc()), 100);
        // The rows are named by their settings; a public account is not a private one.
        assertTrue(shows(privacy, 2131298656, "Who can message me"));
        assertNotNull(Screens.find((View) Screens.find(privacy.getWindow().getDecorView(), "Private account").getParent(), "Off"));
        // Who can message me stands under Messages; the follow lists and the blocked accounts under Interactions.
        assertNotNull(Screens.find((View) privacy.findViewById(2131298656).getParent().getParent(), "Messages"));
        assertNotNull(Screens.find((View) privacy.findViewById(2131298650).getParent().getParent(), "Interactions"));
        privacy.findViewById(2131298656).performClick();
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), MessagePrivacy.OFF.getDesc()).performClick();
        privacy.findViewById(2131298650).performClick();
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), VisibilityOption.OFF.getDesc()).performClick();
        settle(() -> shows(privacy, 2131298650, VisibilityOption.OFF.getDesc()), 100);
        Screens.signOut();

        Activity again = tapRow(SettingPageTest.open(profileMenu("137 0000 6810", "Settings")), R.string.setting_privacy);
        settle(() -> shows(again, 2131298656, MessagePrivacy.OFF.getDesc()), 100);
        assertTrue(shows(again, 2131298656, MessagePrivacy.OFF.getDesc()));
        assertTrue(shows(again, 2131298650, VisibilityOption.OFF.getDesc()));
    }

    @Test
    public void profileMenuOpensTheLikedPosts() throws Exception {
        Intent next = profileMenu("138 0000 0401", "Likes");
        assertEquals(MyFavoriteActivity.class.getName(), next.getComponent().getClassName());
        Activity favorites = Robolectric.buildActivity(MyFavoriteActivity.class, next).setup().get();
        RecyclerView[] list = {null};
        settle(() -> (list[0] = list(favorites.getWindow().getDecorView())) != null && list[0].getChildCount() > 0, 100);
        assertTrue(last(favorites.getWindow().getDecorView(), "Liked posts").isShown());
        assertEquals(1, list[0].getChildCount());
    }

    @Test
    public void profileMenuOpensTheOwnPrivatePosts() throws Exception {
        TestClient.signIn("13700286002").publishPrivate("a letter in the drawer");
        TestClient self = TestClient.signIn("13700286001");
        self.publishPrivate("moss on the garden wall");
        self.publish("swifts over the roofs");
        Activity own = Robolectric.buildActivity(MyPrivateActivity.class, profileMenu("137 0028 6001", "Private")).setup().get();
        View page = own.getWindow().getDecorView();
        settle(() -> Screens.layOut(page) != null && last(page, "moss on the garden wall") != null, 100);
        assertNotNull(last(page, "moss on the garden wall"));
        assertNull(last(page, "a letter in the drawer"));
        assertNull(last(page, "swifts over the roofs"));
    }

    @Test
    public void nextStartShowsTheInterestPicker() throws Exception {
        signedInHome("138 0000 0403");
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> next.getSupportFragmentManager().findFragmentByTag("select_interest") != null, 50);
        DialogFragment picker = (DialogFragment) next.getSupportFragmentManager().findFragmentByTag("select_interest");
        View sheet = picker.requireDialog().findViewById(R.id.design_bottom_sheet);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        assertFalse(BottomSheetBehavior.from(sheet).isHideable());
    }

    @Test
    public void favoritesTabOpensTheCollectedPost() throws Exception {
        MainActivity home = signedInHome("137 0000 6600");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(3).performClick();
        settle(() -> Screens.layOut(home.getWindow().getDecorView()) != null && last(home.findViewById(R.id.profile_tab_strip), "Favorites") != null, 100);
        clickable(last(home.findViewById(R.id.profile_tab_strip), "Favorites")).performClick();
        View[] cell = {null};
        settle(() -> Screens.layOut(home.getWindow().getDecorView()) != null && (cell[0] = last(home.findViewById(R.id.profile_tab_view_pager), "tea by the harbour")) != null, 100);
        clickable(cell[0]).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(post, String.valueOf(detail.getExtras().get("sid")));
    }

    @Test
    public void pinnedPostLeadsTheOwnPostsMarked() throws Exception {
        TestClient self = TestClient.signIn("13700008901");
        String oldest = self.publish("reeds in the marsh");
        self.publish("boats on the slip");
        self.publish("nets drying in the sun");
        self.post("/sicily/v1/commit/item/top/", "aweme_id", oldest, "need_top", "1");
        MainActivity home = signedInHome("137 0000 8901");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(3).performClick();
        settle(() -> Screens.layOut(home.getWindow().getDecorView()) != null && last(home.findViewById(R.id.profile_tab_view_pager), "boats on the slip") != null, 100);
        View first = list(home.findViewById(R.id.profile_tab_view_pager)).getChildAt(0);
        assertNotNull(Screens.find(first, "reeds in the marsh"));
        assertNotNull(Screens.find(first, "Pinned"));
    }

    /** The 我 tab's post of this text opened, its share panel's action of this label tapped: the post's detail. */
    private static ActivityController<SlidesDetailActivity> ownPostAction(MainActivity home, String text, String action) throws Exception {
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(3).performClick();
        settle(() -> Screens.layOut(home.getWindow().getDecorView()) != null && last(home.findViewById(R.id.profile_tab_view_pager), text) != null, 100);
        clickable(last(home.findViewById(R.id.profile_tab_view_pager), text)).performClick();
        ActivityController<SlidesDetailActivity> detail = Robolectric.buildActivity(SlidesDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        settle(() -> detail.get().findViewById(R.id.share_button_layout) != null, 100);
        settle(() -> false, 10);
        detail.get().findViewById(R.id.share_button_layout).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action) != null, 40);
        clickable(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action)).performClick();
        return detail;
    }

    /** Once the action's toast of this text is up, the detail left, the homepage's 发现 tab and again 我 tapped: the grid, once this holds of it. */
    private static RecyclerView backOnTheTab(MainActivity home, ActivityController<SlidesDetailActivity> detail, int landed, Predicate<RecyclerView> shown) throws Exception {
        // The tab asks for the grid again only if the action landed before it is back (a slow machine was seen to be later)
        settle(() -> toast(detail.get(), detail.get().getString(landed)) != null, 100);
        assertNotNull(toast(detail.get(), detail.get().getString(landed)));
        detail.pause().stop().destroy();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        settle(() -> false, 5);
        tabs.getChildAt(3).performClick();
        settle(() -> Screens.layOut(home.getWindow().getDecorView()) != null && shown.test(list(home.findViewById(R.id.profile_tab_view_pager))), 100);
        return list(home.findViewById(R.id.profile_tab_view_pager));
    }

    @Test
    public void postPinnedFromItsDetailLeadsTheGridBackOnTheTab() throws Exception {
        TestClient self = TestClient.signIn("13700008902");
        self.publish("oars on the jetty");
        self.publish("crabs in the pool");
        MainActivity home = signedInHome("137 0000 8902");
        View first = backOnTheTab(home, ownPostAction(home, "oars on the jetty", "Pin"), 2131757447, grid -> Screens.find(grid.getChildAt(0), "Pinned") != null).getChildAt(0);
        assertNotNull(Screens.find(first, "oars on the jetty"));
        assertNotNull(Screens.find(first, "Pinned"));
    }

    @Test
    public void postDeletedFromItsDetailLeavesTheGridBackOnTheTab() throws Exception {
        TestClient self = TestClient.signIn("13700008903");
        self.publish("gannets diving");
        self.publish("puffins on the cliff");
        MainActivity home = signedInHome("137 0000 8903");
        ActivityController<SlidesDetailActivity> detail = ownPostAction(home, "puffins on the cliff", "Delete");
        settle(() -> Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm") != null, 20);
        clickable(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm")).performClick();
        RecyclerView grid = backOnTheTab(home, detail, 2131755720, posts -> last(posts, "puffins on the cliff") == null);
        assertNull(last(grid, "puffins on the cliff"));
        assertNotNull(last(grid, "gannets diving"));
    }

    /** This user's profile, opened from the signed-in homepage, once its follow button is bound. */
    private static Activity otherProfile(String phone, TestClient other) throws Exception {
        return otherProfile(signedInHome(phone), other);
    }

    /** This user's profile, opened from this page, once its follow button is bound. */
    private static Activity otherProfile(Activity home, TestClient other) throws Exception {
        UserStruct user = new UserStruct();
        user.setUid(other.uid);
        user.setSecUid(other.secUid);
        ProfileServiceProxy.instance.gotoProfile(home, user, new GotoProfileParams());
        Intent open = shadowOf(home).getNextStartedActivity();
        Activity profile = Robolectric.buildActivity(UserProfileActivity.class, open).setup().get();
        settle(() -> profile.findViewById(R.id.other_profile_follow_button) != null && profile.findViewById(R.id.other_profile_follow_button).hasOnClickListeners(), 100);
        settle(() -> false, 10);
        return profile;
    }

    /** The profile's ⋯ menu, its item of this text, and the confirming button of the prompt it may put up. */
    private static void menu(Activity profile, String item, boolean confirm) throws Exception {
        profile.findViewById(R.id.showmore).performClick();
        Screens.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item).performClick();
        if (confirm) {
            ShadowDialog.getLatestDialog().findViewById(R.id.primary_button).performClick();
        }
    }

    @Test
    public void blockFromTheMenuShowsTheBlockStateAndUnblockBringsBackThePosts() throws Exception {
        Activity profile = otherProfile("137 0000 7904", TestClient.signIn("13700007905"));
        menu(profile, "Block", true);
        String blocked = DisplayUtils.getString(2131757490);
        settle(() -> Screens.layOut(profile.getWindow().getDecorView()) != null && Screens.lastShown(profile.getWindow().getDecorView(), blocked) != null, 100);
        assertNotNull(Screens.lastShown(profile.getWindow().getDecorView(), blocked));
        assertNotNull(Screens.lastShown(profile.getWindow().getDecorView(), "You blocked this account"));
        menu(profile, "Unblock", false);
        settle(() -> Screens.layOut(profile.getWindow().getDecorView()) != null && Screens.lastShown(profile.getWindow().getDecorView(), "Posts you share will show here") != null, 100);
        assertNotNull(Screens.lastShown(profile.getWindow().getDecorView(), "Posts you share will show here"));
    }

    @Test
    public void followingABlockedUserUnblocksThem() throws Exception {
        TestClient blocked = TestClient.signIn("13700008474");
        blocked.publish("kites on the shore");
        Activity profile = otherProfile("137 0000 8473", blocked);
        menu(profile, "Block", true);
        String state = DisplayUtils.getString(2131757490);
        settle(() -> Screens.layOut(profile.getWindow().getDecorView()) != null && Screens.lastShown(profile.getWindow().getDecorView(), state) != null, 100);
        // Following asks to unblock first; its Follow button follows.
        profile.findViewById(R.id.other_profile_follow_button).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> false, 20);
        Activity again = otherProfile(profile, blocked);
        settle(() -> Screens.layOut(again.getWindow().getDecorView()) != null && Screens.lastShown(again.getWindow().getDecorView(), "kites on the shore") != null, 100);
        assertEquals("Following", ((FollowButton) again.findViewById(R.id.other_profile_follow_button)).getTextView().getText().toString());
        assertNull(Screens.lastShown(again.getWindow().getDecorView(), state));
    }

    @Test
    public void removedFollowerFollowsNoMore() throws Exception {
        Activity profile = otherProfile("137 0000 7902", follower);
        menu(profile, "Remove follower", true);
        FollowButton button = profile.findViewById(R.id.other_profile_follow_button);
        settle(() -> "Follow".contentEquals(button.getTextView().getText()), 100);
        assertEquals(0, follower.get("/sicily/v1/user/profile/self/").getAsJsonObject("user").get("following_count").getAsInt());
        assertEquals("Follow", button.getTextView().getText().toString());
    }

    @Test
    public void followerListHiddenByItsOwnerIsRefusedWithItsNotice() throws Exception {
        TestClient owner = TestClient.signIn("13700008990");
        owner.post("/sicily/v1/user/set/settings/", "field", "following_follower_permission", "value", "1");
        Activity profile = otherProfile("137 0000 8991", owner);
        profile.findViewById(R.id.follower_layout).performClick();
        String hidden = DisplayUtils.getString(R.string.profile_follower_hidden);
        settle(() -> toast(profile, hidden) != null, 20);
        assertNotNull(toast(profile, hidden));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void copyLinkOfAProfileCopiesItsLink() throws Exception {
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        TestClient other = TestClient.signIn("13700008992");
        Activity profile = otherProfile("137 0000 8993", other);
        menu(profile, "Share", false);
        settle(() -> ShadowDialog.getLatestDialog() != null && Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Copy link") != null, 40);
        clickable(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Copy link")).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        settle(clipboard::hasPrimaryClip, 100);
        assertTrue(SharePanelTest.target(clipboard.getPrimaryClip().getItemAt(0).getText().toString()).contains("/share/user/" + other.uid + "/"));
    }

    @Test
    public void authorsProfileBesideAPostOfTheirsShowsNoEmptyNoticeOverIt() throws Exception {
        TestClient author = TestClient.signIn("13700008471");
        author.publish("gulls at the breakwater");
        Activity profile = otherProfile("137 0000 8472", author);
        View[] cell = {null};
        settle(() -> (cell[0] = Screens.find(profile.findViewById(R.id.profile_tab_view_pager), "gulls at the breakwater")) != null, 100);
        cell[0].performClick();
        Intent[] open = {null};
        settle(() -> (open[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 50);
        Activity detail = Robolectric.buildActivity(SlidesDetailActivity.class, open[0]).setup().get();
        settle(() -> detail.findViewById(R.id.name_view) != null && detail.findViewById(R.id.name_view).hasOnClickListeners(), 100);
        // The author's name turns the detail to their profile, whose post list the profile before it loaded.
        detail.findViewById(R.id.name_view).performClick();
        View posts = detail.findViewById(R.id.profile_tab_view_pager);
        String empty = DisplayUtils.getString(2131757509);
        settle(() -> Screens.layOut(detail.getWindow().getDecorView()) != null && Screens.lastShown(posts, "gulls at the breakwater") != null
                && Screens.lastShown(posts, empty) == null, 100);
        assertNotNull(Screens.lastShown(posts, "gulls at the breakwater"));
        assertNull(Screens.lastShown(posts, empty));
    }

    @Test
    public void avatarChangedFromTheOwnProfileIsServedToOthers() throws Exception {
        MainActivity home = signedInHome("137 0000 9040");
        String uid = AccountProxy2.shared.currentUid();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(3).performClick();
        settle(() -> home.findViewById(R.id.avatarView) != null && home.findViewById(R.id.avatarView).isShown(), 100);
        home.findViewById(R.id.avatarView).performClick();
        HeaderDetailActivity viewer = Robolectric.buildActivity(HeaderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewer.selectImageButton.performClick();
        // The pick cancelled changes nothing; the avatar is changed by the next one.
        shadowOf(viewer).receiveResult(shadowOf(viewer).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        TestClient other = TestClient.signIn("13700009041");
        assertEquals(Accounts.DEFAULT_AVATAR, other.get("/sicily/v1/user/profile/other/", "user_id", uid).getAsJsonObject("user").get("avatar_uri").getAsString());
        File png = new File(viewer.getCacheDir(), "new-avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The button takes no second tap within 1.2 s.
        Thread.sleep(1300);
        viewer.selectImageButton.performClick();
        shadowOf(viewer).receiveResult(shadowOf(viewer).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The picture is uploaded, then the profile updated.
        settle(() -> !viewer.avatarPresenter.uploading && !viewer.editPresenter.avatarUpdating, 100);
        String url = other.get("/sicily/v1/user/profile/other/", "user_id", uid).getAsJsonObject("user")
                .getAsJsonObject("avatar_medium").getAsJsonArray("url_list").get(0).getAsString();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }
    }

    /** The toast of this text that the page shows over it. */
    private static View toast(Activity page, String text) {
        View found = null;
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(page.getWindowManager())).getViews()) {
            found = found != null ? found : last(window, text);
        }
        return found;
    }

    /** The last list under this view. */
    private static RecyclerView list(View view) {
        RecyclerView found = view instanceof RecyclerView ? (RecyclerView) view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView last = list(((ViewGroup) view).getChildAt(i));
            found = last != null ? last : found;
        }
        return found;
    }
}
