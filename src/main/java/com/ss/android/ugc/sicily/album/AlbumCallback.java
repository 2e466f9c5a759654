package com.ss.android.ugc.sicily.album;

import android.net.Uri;

/**
 * Hears the image a user picked from the album, or that none was.
 */
public interface AlbumCallback {
    void onCancel();

    void onImageSelected(Uri uri);
}
