/*
 * Covers two flows on the emoji manager. The first calls the manage click handler on a bare
 * activity, then builds the started manager screen and finds its list. The second registers
 * Picture as the media store and signs in against the test servers. It then opens the manager by
 * its link, adds the album's one picture through the media chooser and the add screen, and deletes
 * it in edit mode. After the add and after the delete it checks both the manager's list and the
 * server's own emojis. settle(() -> false, n) is used where only time must pass.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.Manifest;
import android.app.Activity;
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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiAddActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiManagerActivity;
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChooseActivity;
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChooseActivityTest;
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.MediaItemHolder;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.schema.ui.activity.SchemaActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * The emoji panel's manage button opens the emoji manager through the route that the app registers
 * at start, and the manager shows its list; a signed-in user who opens it by its link adds a picture
 * of the album as an own emoji and deletes it again, on the API server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiManagerRouteTest {
    @BeforeClass
    public static void startServers() throws Exception {
        // The servers start once for the class, before any test, because the second test signs in
        // against them.
        TestServers.start();
    }

    @Test
    public void manageButtonOpensTheEmojiManager() {
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View button = new View(activity);
        EmojiChooseItem.onManageClick(button, activity, button);

        // The click starts the manager by intent, so the test reads the intent from the shadow and
        // builds the screen from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(EmojiManagerActivity.class.getName(), intent.getComponent().getClassName());
        Activity manager = Robolectric.buildActivity(EmojiManagerActivity.class, intent).setup().get();
        assertNotNull(manager.findViewById(2131296976));
    }

    @Test
    public void aPictureOfTheAlbumIsAddedAndDeleted() throws Exception {
        // Registers Picture under the media store authority, so the album's queries read its
        // single row.
        Robolectric.setupContentProvider(Picture.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Screens.home();
        // The app and the test client sign in with the same number, so the own-emoji list checked
        // later belongs to the user the app acts for.
        Screens.signIn("13700006200");
        TestClient server = TestClient.signIn("13700006200");
        PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
        // The link goes through SchemaActivity. The manager it starts is then built from the
        // application's next started activity.
        Robolectric.buildActivity(SchemaActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sicily://emoji_manager"))).setup();
        settle(() -> false, 2);
        EmojiManagerActivity manager = Robolectric.buildActivity(EmojiManagerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView emojis = manager.findViewById(2131296976);
        settle(() -> false, 10);

        // The add cell, the album's picture, the add screen's confirm
        layOut(emojis).findViewHolderForAdapterPosition(emojis.getAdapter().getItemCount() - 1).itemView.performClick();
        ShadowActivity.IntentForResult[] album = {null};
        // The album is started for a result. The condition both stores its intent and ends the
        // wait once one appears; the array lets the lambda write to it.
        settle(() -> (album[0] = shadowOf(manager).getNextStartedActivityForResult()) != null, 50);
        MediaChooseActivity chooser = Robolectric.buildActivity(MediaChooseActivity.class, album[0].intent).setup().get();
        RecyclerView grid = chooser.findViewById(2131298387);
        // Picture answers the images collection with one row, so the grid is ready once it holds
        // one item.
        settle(() -> grid.getAdapter().getItemCount() == 1, 50);
        ((MediaItemHolder) layOut(grid).findViewHolderForAdapterPosition(0)).coverImage.performClick();
        // The chooser starts the add screen for a result with the picked picture. The add screen's
        // confirm is the title bar's right view.
        EmojiAddActivity add = Robolectric.buildActivity(EmojiAddActivity.class, shadowOf(chooser).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Add", add.titleBar.getRightTexView().getText().toString());
        add.titleBar.getRightView().performClick();
        settle(add::isFinishing, 200);
        // After the add screen finishes, the test waits for the manager's list to hold the single
        // new emoji.
        settle(() -> manager.adapter.emojiList != null && manager.adapter.emojiList.size() == 1, 50);
        assertEquals(2, manager.adapter.getItemCount()); // the emoji and the add cell
        assertEquals(1, ownEmojis(server));

        // Edit mode, the emoji picked, delete, confirmed
        manager.titleBar.getRightView().performClick();
        // In edit mode, clicking the item_shape view of the emoji at position 0 picks that emoji.
        layOut(emojis).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_shape).performClick();
        // Delete asks for confirmation in an AlertDialog, and its positive button confirms.
        manager.deleteView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> manager.adapter.emojiList.isEmpty(), 100);
        assertEquals(0, manager.adapter.emojiList.size());
        // The server must drop the sticker as well, not just the manager's list.
        assertEquals(0, ownEmojis(server));
    }

    private static int ownEmojis(TestClient user) throws Exception {
        // The first resource of the emoticon answer is read as the user's own set, and its
        // stickers are counted.
        JsonObject own = user.get("/aweme/v1/im/resources/emoticon/").getAsJsonArray("resources").get(0).getAsJsonObject();
        return own.getAsJsonArray("stickers").size();
    }

    /** The media store: one picture, 64 by 64, in DCIM/Camera, a file on the storage. */
    public static class Picture extends MediaChooseActivityTest.MediaStoreWithTwoPictures {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The columns are MediaStore image fields. The row gives the file's real size and 64
            // by 64 pixels.
            MatrixCursor pictures = new MatrixCursor(new String[]{"_id", "_data", "relative_path", "_display_name", "mime_type", "_size", "date_modified", "width", "height"});
            // The row answers both the images collection and a single-item uri whose last segment
            // is 1, matching the row's _id. Any other uri gets an empty cursor.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) || uri.getLastPathSegment().equals("1")) {
                pictures.addRow(new Object[]{1L, file().getPath(), "DCIM/Camera/", "emoji.png", "image/png", file().length(), 1L, 64, 64});
            }
            return pictures;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // Opens the picture read-only; any failure returns null instead of throwing.
                return ParcelFileDescriptor.open(file(), ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                return null;
            }
        }

        private static File file() {
            File png = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/emoji.png");
            // The PNG is written only once and reused by later calls. A failed write fails the
            // test through AssertionError.
            if (!png.isFile()) {
                png.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(png)) {
                    Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            return png;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the PNG type, matching the row's mime_type.
            return "image/png";
        }
    }
}
