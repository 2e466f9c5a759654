/*
 * A callback contract for a music download that reports prepared, canceled, or an error with a
 * message.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.download;

import kotlin.Metadata;

@Metadata
public interface MusicDownloadCallback {
    void onCanceled();

    void onError(String str);

    void onPrepared();
}
