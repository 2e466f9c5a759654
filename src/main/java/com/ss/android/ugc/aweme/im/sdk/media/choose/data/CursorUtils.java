/*
 * Helpers for reading media queries. mapCursor runs every row of a Cursor through a mapper into a
 * list. cursorMapper is the shared mapper that produces MediaItem2. isAllAlbum checks an album's
 * bucket id against the all-media album. The static methods pass null as the target to
 * PatchProxy.proxy, since there is no instance.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaAlbum2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CursorUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int imageLoaderId = 2;
    public static int videoLoaderId = 4;
    public static final CursorUtils INSTANCE = new CursorUtils();
    public static final int LOADER_ID_IMAGE = 1;
    public static final int LOADER_ID_VIDEO = 3;
    /**
     * Shared so callers can pass the same stateless mapper to mapCursor.
     */
    public static final Function1<Cursor, MediaItem2> cursorMapper = CursorToMediaMapper.INSTANCE;

    public static final boolean isAllAlbum(@Nullable MediaAlbum2 album) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{album}, null, changeQuickRedirect, true, 21458);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null album compares a null bucket id against recentBucketId, the id of the all-media album.
        return Intrinsics.areEqual(MediaAlbum2.recentBucketId, album != null ? album.bucketId : null);
    }

    /**
     * Maps every row of the cursor and restores its position afterwards.
     * Returns null for a null cursor or when it cannot move to its first row.
     */
    public static final <T> List<T> mapCursor(@Nullable Cursor cursor, @NonNull Function1<? super Cursor, ? extends T> mapper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, mapper}, null, changeQuickRedirect, true, 21459);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (cursor != null) {
            // Sized to the row count up front. An empty cursor returns this empty list rather than
            // null.
            List<T> list = new ArrayList<>(cursor.getCount());
            if (cursor.getCount() == 0) {
                return list;
            } else {
                // Saved because the loop moves the cursor; a fresh cursor at -1 is put back at -1
                // afterwards.
                int savedPosition = cursor.getPosition();
                if (!cursor.moveToFirst()) {
                    return null;
                } else {
                    do {
                        // Each call sees the cursor on one row. If the mapper moved the cursor,
                        // moveToNext would skip or repeat rows.
                        list.add(mapper.invoke(cursor));
                    } while (cursor.moveToNext());

                    cursor.moveToPosition(savedPosition);
                    return list;
                }
            }
        } else {
            return null;
        }
    }

    public static final Function1<Cursor, MediaItem2> getCursorMapper() {
        return cursorMapper;
    }
}
