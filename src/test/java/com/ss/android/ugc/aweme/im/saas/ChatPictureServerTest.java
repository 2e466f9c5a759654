package com.ss.android.ugc.aweme.im.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.proto.MessageBody;
import com.facebook.drawee.drawable.ArrayDrawable;
import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.drawee.drawable.RoundedBitmapDrawable;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRowClickServerTest;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel.QuickSendDialogFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel.QuickSendPanel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputViewAb;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.PictureReceiveHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.PictureSendViewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChooseActivity;
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChooseActivityTest;
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.MediaItemHolder;
import com.ss.android.ugc.aweme.im.sdk.media.preview.MediaPreviewActivity;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.MediaBrowserActivity;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.adapter.MsgDetailAdapter;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewholder.PictureViewHolder;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * Pictures in a one-to-one chat, against the IM server's stand-in: A, from the homepage, opens the
 * chat with B, picks two pictures in the album and sends them from its preview, then sends a third
 * from the quick-send sheet's latest pictures; each shows in A's chat with the picture holder, and
 * B pulls the three as picture messages carrying their uploaded pictures; and a picture A sends
 * shows, loaded, in B's chat on B's app. A tap on a picture in a chat opened from the 消息 tab's Chats
 * row opens the media browser on it, whose next page is the next picture; so does a tap on a picture
 * B sent, the browser's pages showing B's pictures; paging through them saves none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatPictureServerTest {
    @BeforeClass
    public static void startServers() throws Exception {
        TestServers.start();
    }

    /** Each test signs its own user in on the homepage: the account's login state outlives a test's app. */
    @After
    public void signOut() throws Exception {
        Screens.signOut();
    }

    @Test
    public void picturesFromTheAlbumAndTheQuickSendSheetReachB() throws Exception {
        TestClient b = TestClient.signIn("13700000611");
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700000610");
        b.post("/sicily/v1/commit/follow/user/", "user_id", a, "type", "1");
        ChatRoomActivity chat = Screens.openChat(home, b);
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;

        // The quick-send sheet's album: two pictures picked, sent from the preview
        sendFromTheAlbum(chat, 3, 1, 2);
        settle(() -> pictureRows(rows) == 2 && b.pulled().size() == 2, 200);

        // The sheet's latest pictures: the newest one picked and sent (the bar drops a tap within 500 ms of its last)
        Thread.sleep(600);
        QuickSendDialogFragment again = openSheet(chat, 3);
        ((MediaItemHolder) again.panelView.findViewHolderForAdapterPosition(1)).coverImage.performClick();
        again.getView().findViewById(2131296551).performClick();
        settle(() -> pictureRows(rows) == 3 && b.pulled().size() == 3, 200);

        assertEquals(3, pictureRows(rows));
        Set<String> uploaded = new HashSet<>();
        for (MessageBody picture : b.pulled()) {
            assertEquals(27, (int) picture.message_type);
            uploaded.add(JsonParser.parseString(picture.content).getAsJsonObject().getAsJsonObject("url").get("oid").getAsString());
        }
        assertEquals(3, uploaded.size());

        // B signs in on the app and opens A's chat: a row of A's pictures shows the picture A sent
        Screens.signOut();
        Screens.signIn("13700000611");
        RecyclerView received = Screens.openChat(home, b.pulled().get(0).conversation_id).chatFragment.chatPanel.recyclerView;
        PictureReceiveHolder[] shown = {null};
        settle(() -> (shown[0] = shownPicture(received)) != null, 200);
        assertNotNull(shown[0]);
        Drawable picture = pictureOf(shown[0].pictureView.getHierarchy().getTopLevelDrawable());
        assertEquals(shown[0].content.width + "x" + shown[0].content.height, picture.getIntrinsicWidth() + "x" + picture.getIntrinsicHeight());
    }

    @Test
    public void aPictureTappedOpensTheBrowserOnItWithTheNextPictureAfterIt() throws Exception {
        TestClient b = TestClient.signIn("13700281011");
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700281010");
        // A and B follow each other, and B writes: A opens the chat from the 消息 tab's Chats row
        b.post("/sicily/v1/commit/follow/user/", "user_id", a, "type", "1");
        TestClient.signIn("13700281010").post("/sicily/v1/commit/follow/user/", "user_id", b.uid, "type", "1");
        ChatRoomActivity chat = Screens.openChat(home, b.write(a, "hi A"));
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        sendFromTheAlbum(chat, 3, 1, 2);
        settle(() -> rows.getAdapter().getItemCount() == 3 && b.pulled().size() == 3, 200);
        BaseChatViewHolder<?> first = (BaseChatViewHolder<?>) layOut(rows).findViewHolderForAdapterPosition(1);
        String firstPicture = first.extraCallback.getUuid();
        String secondPicture = ((BaseChatViewHolder<?>) rows.findViewHolderForAdapterPosition(2)).extraCallback.getUuid();

        // The first picture's tap opens the browser on it, among the chat's two pictures
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ChatRowClickServerTest.tap(first.focusListener.view);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaBrowserActivity.class.getName(), open.getComponent().getClassName());
        MediaBrowserActivity browser = Robolectric.buildActivity(MediaBrowserActivity.class, open).setup().get();
        View screen = browser.getWindow().getDecorView();
        RecyclerView pages = browser.findViewById(com.ss.android.ugc.aweme.R.id.message_list);
        settle(() -> pages.getAdapter().getItemCount() == 2, 50);
        layOut(screen);
        assertEquals(firstPicture, shown(pages));

        // The browser's next page is the second
        assertEquals(secondPicture, ((MsgDetailAdapter) pages.getAdapter()).getData().get(1).msg.getUuid());
    }

    @Test
    public void aPictureFromBTappedOpensTheBrowserShowingItWithBsNextPictureAfterIt() throws Exception {
        TestClient b = TestClient.signIn("13700300011");
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700300010");
        // A and B follow each other, and B's device sends A two pictures
        b.post("/sicily/v1/commit/follow/user/", "user_id", a, "type", "1");
        TestClient.signIn("13700300010").post("/sicily/v1/commit/follow/user/", "user_id", b.uid, "type", "1");
        b.sendPicture(a, png(41), 41, 30);
        ChatRoomActivity chat = Screens.openChat(home, b.sendPicture(a, png(42), 42, 30));
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 2 && rowShown(rows, 0) && rowShown(rows, 1), 200);
        PictureReceiveHolder first = (PictureReceiveHolder) layOut(rows).findViewHolderForAdapterPosition(0);

        // The first picture's tap opens the browser on it, its page showing the picture
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ChatRowClickServerTest.tap(first.focusListener.view);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaBrowserActivity.class.getName(), open.getComponent().getClassName());
        MediaBrowserActivity browser = Robolectric.buildActivity(MediaBrowserActivity.class, open).setup().get();
        RecyclerView pages = browser.findViewById(com.ss.android.ugc.aweme.R.id.message_list);
        settle(() -> pages.getAdapter().getItemCount() == 2, 50);
        layOut(browser.getWindow().getDecorView());
        assertEquals(first.extraCallback.getUuid(), shown(pages));
        assertEquals("41x30", pageShown(pages, 0));

        // The next page shows B's second picture
        pages.scrollToPosition(1);
        assertEquals("42x30", pageShown(pages, 1));
    }

    @Test
    public void aPictureFromBTappedAndPagedPastSavesNoPicture() throws Exception {
        TestClient b = TestClient.signIn("13700300021");
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700300020");
        // A and B follow each other, and B's device sends A four pictures
        b.post("/sicily/v1/commit/follow/user/", "user_id", a, "type", "1");
        TestClient.signIn("13700300020").post("/sicily/v1/commit/follow/user/", "user_id", b.uid, "type", "1");
        for (int width = 41; width < 44; width++) {
            b.sendPicture(a, png(width), width, 30);
        }
        ChatRoomActivity chat = Screens.openChat(home, b.sendPicture(a, png(44), 44, 30));
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 4 && rowShown(rows, 0), 200);

        // The first picture's tap opens the browser on it
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ChatRowClickServerTest.tap(((PictureReceiveHolder) rows.findViewHolderForAdapterPosition(0)).focusListener.view);
        MediaBrowserActivity browser = Robolectric.buildActivity(MediaBrowserActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView pages = browser.findViewById(com.ss.android.ugc.aweme.R.id.message_list);
        settle(() -> pages.getAdapter().getItemCount() == 4, 50);
        layOut(browser.getWindow().getDecorView());
        assertEquals("41x30", pageShown(pages, 0));

        // A pages through the four pictures and back to the first: none is saved, no toast tells of a save
        for (int page : new int[]{1, 2, 3, 0}) {
            pages.scrollToPosition(page);
            assertEquals((41 + page) + "x30", pageShown(pages, page));
        }
        settle(() -> ShadowToast.getTextOfLatestToast() != null, 20);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Whether the chat's row at that place shows its picture. */
    private static boolean rowShown(RecyclerView rows, int row) {
        RecyclerView.ViewHolder holder = layOut(rows).findViewHolderForAdapterPosition(row);
        return holder instanceof PictureReceiveHolder && pictureOf(((PictureReceiveHolder) holder).pictureView.getHierarchy().getTopLevelDrawable()) != null;
    }

    /** The size of the picture that the browser's page shows once decoded, null while it shows none. */
    private static String pageShown(RecyclerView pages, int page) throws InterruptedException {
        Drawable[] picture = {null};
        settle(() -> layOut(pages).findViewHolderForAdapterPosition(page) != null
                && (picture[0] = pictureOf(((PictureViewHolder) pages.findViewHolderForAdapterPosition(page)).photoView.getHierarchy().getTopLevelDrawable())) != null, 200);
        return picture[0] == null ? null : picture[0].getIntrinsicWidth() + "x" + picture[0].getIntrinsicHeight();
    }

    /** A PNG of that width, 30 high. */
    private static byte[] png(int width) {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** The uuid of the message of the browser's page on show. */
    private static String shown(RecyclerView pages) {
        int page = ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        return page < 0 ? null : ((MsgDetailAdapter) pages.getAdapter()).getData().get(page).msg.getUuid();
    }

    /** The chat's first received-picture row that shows a picture, null while none does. */
    private static PictureReceiveHolder shownPicture(RecyclerView rows) {
        layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder row = rows.getChildViewHolder(rows.getChildAt(i));
            if (row instanceof PictureReceiveHolder && pictureOf(((PictureReceiveHolder) row).pictureView.getHierarchy().getTopLevelDrawable()) != null) {
                return (PictureReceiveHolder) row;
            }
        }
        return null;
    }

    /** The drawable of a decoded picture among the drawee's layers (its size the picture's), null while none. */
    private static Drawable pictureOf(Drawable drawable) {
        if (drawable instanceof BitmapDrawable || drawable instanceof RoundedBitmapDrawable) {
            return drawable;
        }
        if (drawable instanceof ForwardingDrawable) {
            return pictureOf(((ForwardingDrawable) drawable).getDrawable());
        }
        for (int i = 0; drawable instanceof ArrayDrawable && i < ((ArrayDrawable) drawable).getNumberOfLayers(); i++) {
            Drawable picture = pictureOf(((ArrayDrawable) drawable).getDrawable(i));
            if (picture != null) {
                return picture;
            }
        }
        return null;
    }

    /**
     * The more channel's sheet, its album channel, and the album of that many items: those at the
     * given places picked, the first of them previewed and sent from its preview.
     */
    public static void sendFromTheAlbum(ChatRoomActivity chat, int items, int... picked) throws Exception {
        QuickSendDialogFragment sheet = openSheet(chat, 0);
        RecyclerView channels = ((QuickSendPanel) sheet.panelView.findViewHolderForAdapterPosition(0)).recyclerView;
        layOut(channels);
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult[] album = {null};
        settle(() -> (album[0] = shadowOf(chat).getNextStartedActivityForResult()) != null, 50);
        sheet.dismissAllowingStateLoss();
        MediaChooseActivity chooser = Robolectric.buildActivity(MediaChooseActivity.class, album[0].intent).setup().get();
        RecyclerView grid = chooser.findViewById(2131298387);
        settle(() -> grid.getAdapter().getItemCount() == items, 50);
        layOut(grid);
        for (int item : picked) {
            ((MediaItemHolder) grid.findViewHolderForAdapterPosition(item)).selectButton.performClick();
        }
        ((MediaItemHolder) grid.findViewHolderForAdapterPosition(picked[0])).coverImage.performClick();
        ShadowActivity.IntentForResult preview = shadowOf(chooser).getNextStartedActivityForResult();
        MediaPreviewActivity previewing = Robolectric.buildActivity(MediaPreviewActivity.class, preview.intent).setup().get();
        previewing.findViewById(com.ss.android.ugc.aweme.R.id.btnSend).performClick();
        shadowOf(chooser).receiveResult(preview.intent, shadowOf(previewing).getResultCode(), shadowOf(previewing).getResultIntent());
        shadowOf(chat).receiveResult(album[0].intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** The more channel's quick-send sheet, laid out once it holds more than that many items. */
    private static QuickSendDialogFragment openSheet(ChatRoomActivity chat, int items) throws Exception {
        chat.findViewById(com.ss.android.ugc.aweme.R.id.im_btn_misc_input_switch).performClick();
        InputViewAb input = (InputViewAb) chat.chatFragment.chatPanel.getInputView();
        input.fragment.getChildFragmentManager().executePendingTransactions();
        QuickSendDialogFragment sheet = (QuickSendDialogFragment) input.fragment.getChildFragmentManager().findFragmentByTag("new_multi_panel_dialog");
        settle(() -> sheet.panelView.getAdapter().getItemCount() > items, 50);
        layOut(sheet.panelView);
        return sheet;
    }

    /** The chat's rows shown with the sent-picture holder. */
    private static int pictureRows(RecyclerView rows) {
        layOut(rows);
        int count = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            count += rows.getChildViewHolder(rows.getChildAt(i)) instanceof PictureSendViewHolder ? 1 : 0;
        }
        return count;
    }

    /** The media store: three pictures in DCIM/Camera, newest first, each a file on the storage. */
    public static class Pictures extends MediaChooseActivityTest.MediaStoreWithTwoPictures {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor pictures = new MatrixCursor(new String[]{"_id", "relative_path", "_display_name", "mime_type", "_size", "date_modified", "width", "height"});
            for (long id = 1; id <= 3; id++) {
                if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) || id == parseId(uri)) {
                    pictures.addRow(new Object[]{id, "DCIM/Camera/", id + ".png", "image/png", file(id).length(), 10 - id, 40 + id, 30});
                }
            }
            return pictures;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                return ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                return null;
            }
        }

        private static long parseId(Uri uri) {
            try {
                return ContentUris.parseId(uri);
            } catch (RuntimeException e) {
                return -1;
            }
        }

        private static File file(long id) {
            File png = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + id + ".png");
            if (!png.isFile()) {
                png.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(png)) {
                    Bitmap.createBitmap(40 + (int) id, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            return png;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }
    }
}
