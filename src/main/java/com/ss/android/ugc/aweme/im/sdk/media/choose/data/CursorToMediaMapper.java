/*
 * Maps the cursor's current row to a MediaItem2 by passing the cursor to
 * MediaItem2.Companion.create. CursorUtils exposes it as cursorMapper, so mapCursor can call it
 * once per row. It keeps no state, so a single shared INSTANCE is used.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CursorToMediaMapper extends Lambda<MediaItem2> implements Function1<Cursor, MediaItem2> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CursorToMediaMapper() {
        super(1);
    }

    @NonNull
    @Override
    public final MediaItem2 invoke(@Nullable Cursor cursor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 21457);
        if (result.isSupported) {
            return (MediaItem2) result.result;
        }
        // A null cursor is passed through as is; how it is handled depends on create.
        return MediaItem2.Companion.create(cursor);
    }

    public static final CursorToMediaMapper INSTANCE = new CursorToMediaMapper();
}
