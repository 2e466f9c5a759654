// Stand-in for the maker's file utility SDK (bytedance.util): the file path behind a content Uri.
package bytedance.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class BdFileUtils {
    private BdFileUtils() {
    }

    /** The file path the media store keeps for the Uri, or null when it has none. */
    public static String convertUriToPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
