/*
 * Runs an own-emoji flow end to end under Robolectric with native graphics, against servers
 * started once for the class. A signs in on the home screen, and B signs in as a TestClient and
 * writes to A; the returned message id later opens the chat. The emoji manager is reached through
 * its sicily link, and the album is filled by a test content provider. Every screen that gets
 * started is built by hand from the intent its opener recorded, with settle waiting on a condition
 * within a given bound and layOut applied before view holders or children are read.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.proto.MessageBody;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseAdapter;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiManagerRouteTest;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputViewAb;
import com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiAddActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiChoosePanel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiManagerActivity;
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChooseActivity;
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.MediaItemHolder;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.schema.ui.activity.SchemaActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * The user's own emojis in a chat, against the servers' stand-in: A adds a picture of the album as
 * an own emoji in the emoji manager, opens B's chat from the 消息 tab's Chats row, and picks the
 * emoji in the emoji panel's own tab; it is sent, and B's client pulls it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatEmojiServerTest {
    @BeforeClass
    public static void startServers() throws Exception {
        // Started before any sign-in, since both A and B need the servers.
        TestServers.start();
    }

    @Test
    public void anEmojiAddedInTheManagerIsPickedInTheChatAndSent() throws Exception {
        // The test provider answers queries under the media store authority, so the album chooser
        // later finds exactly one picture.
        Robolectric.setupContentProvider(EmojiManagerRouteTest.Picture.class, MediaStore.AUTHORITY);
        // Both storage permissions are granted up front so the album path's permission checks
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700282001");
        TestClient b = TestClient.signIn("13700282002");
        // B's message gives A a conversation; its id is what opens B's chat further down.
        String id = b.write(a, "hi A");
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();

        // The emoji manager by its link: its add cell, the album's picture, the add screen's confirm
        Robolectric.buildActivity(SchemaActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sicily://emoji_manager"))).setup();
        // The condition never holds, so this only runs two rounds and lets the link hand on to the
        // manager before its start is read.
        settle(() -> false, 2);
        EmojiManagerActivity manager = Robolectric.buildActivity(EmojiManagerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The view id is used as it stands to find the manager's cell list.
        RecyclerView cells = manager.findViewById(2131296976);
        settle(() -> false, 10);
        // The add cell is taken at the last adapter position, itemCount − 1.
        layOut(cells).findViewHolderForAdapterPosition(cells.getAdapter().getItemCount() - 1).itemView.performClick();
        // A one-slot array lets the lambda store what it finds, since a lambda cannot assign a
        // local variable.
        ShadowActivity.IntentForResult[] album = {null};
        // Each round takes the next start for a result; waiting stops as soon as one is there,
        // within 50 rounds.
        settle(() -> (album[0] = shadowOf(manager).getNextStartedActivityForResult()) != null, 50);
        MediaChooseActivity chooser = Robolectric.buildActivity(MediaChooseActivity.class, album[0].intent).setup().get();
        RecyclerView pictures = chooser.findViewById(2131298387);
        // Exactly one item, the picture the test provider serves.
        settle(() -> pictures.getAdapter().getItemCount() == 1, 50);
        ((MediaItemHolder) layOut(pictures).findViewHolderForAdapterPosition(0)).coverImage.performClick();
        // The cover click starts the add screen from the chooser; built from that intent, it
        // receives the chosen picture.
        EmojiAddActivity add = Robolectric.buildActivity(EmojiAddActivity.class, shadowOf(chooser).getNextStartedActivityForResult().intent).setup().get();
        add.titleBar.getRightView().performClick();
        // The longest wait in the test, up to 200 rounds, ends when the manager's list holds
        // exactly one emoji, and that emoji is the one the chat must send.
        settle(() -> manager.adapter.emojiList != null && manager.adapter.emojiList.size() == 1, 200);
        EmojiModel emoji = manager.adapter.emojiList.get(0);
        manager.finish();

        // B's chat, its emoji panel, the own emojis' tab, and the emoji after its manage cell
        ChatRoomActivity chat = Screens.openChat(home, id);
        // This switch shows the emoji panel in place of the keyboard.
        chat.findViewById(R.id.im_btn_none_input_switch).performClick();
        EmojiChoosePanel panel = ((InputViewAb) chat.chatFragment.chatPanel.getInputView()).emojiPanel;
        // Two tabs are awaited, and the own tab is at position 1.
        settle(() -> layOut(panel.pageTabs).getAdapter().getItemCount() == 2, 50);
        ((EmojiChooseAdapter.EmojiViewHolder) layOut(panel.pageTabs).findViewHolderForAdapterPosition(1)).image.performClick();
        // selectedIndex 1 shows that the tab click switched the panel's page.
        assertEquals(1, panel.pageState.selectedIndex);
        // Waits until the panel's view is laid out and some pager page shows the emoji; ownGrid
        // stays null until then.
        settle(() -> layOut(panel.getView()) != null && ownGrid(panel, emoji) != null, 50);
        GridView own = ownGrid(panel, emoji);
        // Position 1 is clicked, and the id argument is passed as 1 as well.
        own.performItemClick(layOut(own).getChildAt(1), 1, 1);

        // B's client pulls it: A's sticker, of the emoji's picture
        settle(() -> b.pulled().size() == 2, 100);
        MessageBody sent = b.pulled().get(0);
        assertEquals(a, String.valueOf(sent.sender));
        // The content is given as the failure message, so a mismatch shows what was sent.
        assertTrue(sent.content, sent.content.contains(emoji.getStaticUrl().getUri()));
    }

    /** The panel's page whose grid shows this emoji second, after the manage cell; null while none does. */
    private static GridView ownGrid(EmojiChoosePanel panel, EmojiModel emoji) {
        // Only the pages the pager currently holds as children are searched.
        for (int i = 0; i < panel.viewPager.getChildCount(); i++) {
            GridView grid = panel.viewPager.getChildAt(i).findViewById(R.id.bp1);
            // A page counts only if its grid has at least two items and item 1 is an EmojiItem
            // whose model id equals the emoji's; items without a model are skipped.
            if (grid != null && grid.getAdapter().getCount() > 1 && grid.getAdapter().getItem(1) instanceof EmojiItem
                    && ((EmojiItem) grid.getAdapter().getItem(1)).model != null && ((EmojiItem) grid.getAdapter().getItem(1)).model.getId() == emoji.getId()) {
                return grid;
            }
        }
        // Returning null keeps the caller's settle condition false, so it keeps waiting.
        return null;
    }
}
