// Stand-in for the maker's scoped-storage IO SDK (bytedance.io): queries the device's media store
// for its images and videos together, a page (limit, offset) at a time; a limit of 0 reads all.
package bytedance.io;

import android.content.Context;
import android.provider.MediaStore;

import java.util.Arrays;
import java.util.List;

public final class MediaItemQuery {
    private MediaItemQuery() {
    }

    public static List<BdMediaItem> queryMediaItems(Context context, String selection, String[] selectionArgs,
            String sortOrder, int limit, int offset) {
        String mediaOnly = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
        String where = selection == null || selection.isEmpty() ? mediaOnly : "(" + selection + ") AND " + mediaOnly;
        return Arrays.asList(BdMediaQuery.query(context, MediaStore.Files.getContentUri("external"), where, selectionArgs,
                sortOrder, limit, offset));
    }
}
