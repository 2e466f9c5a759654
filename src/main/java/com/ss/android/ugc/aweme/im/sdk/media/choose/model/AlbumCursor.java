/*
 * A MatrixCursor that also carries a cover uri and a selected count, which MediaAlbumLoader reads
 * to build its header rows.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.model;

import android.database.MatrixCursor;
import android.net.Uri;

import kotlin.Metadata;

@Metadata
public final class AlbumCursor extends MatrixCursor {
   public Uri uri;
   public int selected;

   public AlbumCursor(String[] columnNames) {
      super(columnNames);
   }
}
