// Stand-in for the maker's scoped-storage IO helpers (bytedance.io): the type and size of what a
// file or content Uri names.
package bytedance.io;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

public final class UriUtils {
    private UriUtils() {
    }

    /** The MIME type from the content provider, or from the file extension; null when unknown. */
    public static String getMimeType(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return context.getContentResolver().getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    /** The size in bytes; 0 when unknown or missing. */
    public static long getFileSize(Context context, Uri uri) {
        return uri == null ? 0L : BdFileSystem.getLength(context, uri);
    }
}
