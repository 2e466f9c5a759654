/*
 * Sends a video from the album into a one-to-one chat and checks both ends. The servers start once
 * for the class. The test puts its own media-store provider in place, holding one generated MP4,
 * signs both users in and opens A's chat with B. It then sends the album video and waits until A's
 * list shows one sent-video row and B has pulled one message, whose upload key and file digest it
 * checks. Last, B sends a video back, which must show in A's chat with the received-video holder.
 * Videos serves the album query and the file bytes, and its file() is also what the expected
 * digest is computed from.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.SendMessageRequestBody;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.im.saas.ChatPictureServerTest;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.VideoMessageViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.VideoSendViewHolder;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * A video in a one-to-one chat, against the IM server's stand-in: A, from the homepage, opens the
 * chat with B, picks the album's video and sends it from its preview; it shows in A's chat with
 * the sent-video holder, and B pulls a video message carrying the uploaded file.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatVideoServerTest {
    @BeforeClass
    public static void startServers() throws Exception {
        // Runs once before any test of the class, so every test here talks to the same running
        // servers.
        TestServers.start();
    }

    @Test
    public void aVideoFromTheAlbumReachesB() throws Exception {
        TestClient b = TestClient.signIn("13700000761");
        // Registers Videos under the media store's authority, so the app's media-store queries and
        // file opens in this test reach Videos' query and openFile.
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        // Grants both storage permissions up front, so the album can be read without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700000760");
        b.post("/sicily/v1/commit/follow/user/", "user_id", a, "type", "1");
        ChatRoomActivity chat = Screens.openChat(home, b);
        // The chat panel's list, used below to count rows by their holder class.
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;

        // The more channel's sheet, its album channel: the video picked and sent from its preview
        ChatPictureServerTest.sendFromTheAlbum(chat, 1, 0);
        // Waits until both sides have moved: exactly one sent-video row on A's side and exactly
        // one pulled message on B's side; 200 is the limit handed to settle.
        settle(() -> videoRows(rows) == 1 && b.pulled().size() == 1, 200);

        assertEquals(1, videoRows(rows));
        // The only message B pulled, since the settle above required a pulled size of 1.
        MessageBody video = b.pulled().get(0);
        assertEquals(30, (int) video.message_type);
        // The message content is parsed as JSON, and its "video" object holds the upload's fields.
        JsonObject uploaded = JsonParser.parseString(video.content).getAsJsonObject().getAsJsonObject("video");
        assertFalse(uploaded.get("tosKey").getAsString().isEmpty());
        // Rebuilds the expected digest the same way the content stores it: the 16 MD5 bytes become
        // a positive BigInteger, and %032x writes 32 lowercase hex digits. The zero padding
        // matters, because a digest starting with a zero byte would otherwise lose its leading
        // zeros and fail to match.
        assertEquals(String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(Videos.file().toPath())))),
                uploaded.get("sourceMD5").getAsString());

        // B's video marked as rip media shows in A's chat with a fixed cover on its own background
        b.im(IMCMD.SEND_MESSAGE, new RequestBody.Builder().send_message_body(new SendMessageRequestBody.Builder()
                .conversation_id(b.chatWith(a)).conversation_type(1).content("{}").message_type(30).ext(Map.of("a:s_rip_media", "1")).build()).build());
        // The list now holds A's sent video and B's incoming one, so its laid-out children must
        // reach 2.
        settle(() -> layOut(rows).getChildCount() == 2, 100);
        // The second child is B's message, so it must use the received-video holder and not the
        // sent one.
        assertEquals(VideoMessageViewHolder.class, rows.getChildViewHolder(rows.getChildAt(1)).getClass());
    }

    /** The chat's rows shown with the sent-video holder. */
    private static int videoRows(RecyclerView rows) {
        // Lays the list out first, so its children reflect the adapter's latest rows before they
        // are counted.
        layOut(rows);
        int count = 0;
        // Counts only attached children, so a row scrolled out of view is not counted; with one
        // sent video and nothing else the count is 1.
        for (int i = 0; i < rows.getChildCount(); i++) {
            count += rows.getChildViewHolder(rows.getChildAt(i)) instanceof VideoSendViewHolder ? 1 : 0;
        }
        return count;
    }

    /** The media store: one video of three seconds in DCIM/Camera, a file on the storage. */
    public static class Videos extends ContentProvider {
        /**
         * Returning true marks the provider as loaded; it keeps no state, and every call builds
         * its answer afresh.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor always carries these columns, even when it has no row, so a caller
            // reading column indexes gets an empty result rather than a missing column.
            MatrixCursor videos = new MatrixCursor(new String[]{"_id", "relative_path", "_display_name", "mime_type", "_size", "date_modified", "width", "height", "duration"});
            // Only the video collection URI and that collection's item 1 get the row; any other
            // URI gets the empty cursor.
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) || uri.equals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1))) {
                // The _size column reads the real file length, so it always agrees with the bytes
                // openFile serves (4096 as file() writes them); the duration is 3000, and the
                // width and height are 72 and 128.
                videos.addRow(new Object[]{1L, "DCIM/Camera/", "1.mp4", "video/mp4", file().length(), 9L, 72, 128, 3000L});
            }
            return videos;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // Every URI opens the same file read-only, whatever mode the caller asks for.
                return ParcelFileDescriptor.open(file(), ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                // A failure to open comes back as null rather than as an exception.
                return null;
            }
        }

        /**
         * Creates the MP4 on first use and reuses it afterwards, so the query, openFile and the
         * digest all read the same 4096 bytes.
         */
        static File file() {
            File mp4 = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/1.mp4");
            if (!mp4.isFile()) {
                // Creates DCIM/Camera under external storage first, since FileOutputStream does
                // not create missing directories.
                mp4.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(mp4)) {
                    for (int i = 0; i < 4096; i++) {
                        // write keeps only the low 8 bits of its int, so i = 9 gives 279, written
                        // as the byte 23; the content is fixed, so the expected digest is the same
                        // on each run.
                        out.write(i * 31);
                    }
                } catch (Exception e) {
                    // A file that cannot be written fails the test at once instead of leaving a
                    // partial or missing video.
                    throw new AssertionError(e);
                }
            }
            return mp4;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is typed as MP4, matching the row's mime_type.
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserting stores nothing and returns null; the provider's content is fixed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
