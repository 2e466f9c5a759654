package com.ss.android.ugc.aweme.im.sdk.media.choose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;

import java.time.Duration;

/**
 * The emoji manager's add cell opens the album chooser, whose grid loads the pictures of the
 * device's media store.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaChooseActivityTest {
    @Test
    public void addCellOpensTheAlbumWithTheStoresPictures() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreWithTwoPictures());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EmojiManagerActivity manager = Robolectric.buildActivity(EmojiManagerActivity.class).setup().get();
        RecyclerView emojis = manager.findViewById(2131296976);
        emojis.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        emojis.layout(0, 0, 1080, 1920);
        emojis.findViewHolderForAdapterPosition(emojis.getAdapter().getItemCount() - 1).itemView.performClick();

        Intent intent = shadowOf(manager).getNextStartedActivity();
        assertEquals(MediaChooseActivity.class.getName(), intent.getComponent().getClassName());
        MediaChooseActivity chooser = Robolectric.buildActivity(MediaChooseActivity.class, intent).setup().get();
        RecyclerView grid = chooser.findViewById(2131298387);
        for (int i = 0; i < 50 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    /** The media store: two pictures in DCIM/Camera. */
    public static class MediaStoreWithTwoPictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor pictures = new MatrixCursor(new String[]{"_id", "relative_path", "mime_type", "_size", "date_modified"});
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                pictures.addRow(new Object[]{1L, "DCIM/Camera/", "image/jpeg", 100L, 2L});
                pictures.addRow(new Object[]{2L, "DCIM/Camera/", "image/png", 200L, 1L});
            }
            return pictures;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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
