// Stand-in for the maker's scoped-storage IO SDK (bytedance.io): one row of the device's media
// store, as BdMediaQuery reads it.
package bytedance.io;

import android.net.Uri;

/**
 * Holds one media store row exactly as BdMediaQuery reads it: id, content Uri, folder, name, added
 * and modified times, pixel size, MIME type, duration and byte size, all fixed at construction.
 */
public final class BdMediaItem {
    private final long id;
    private final Uri uri;
    private final String relativePath;
    private final String name;
    private final long dateAdded;
    private final long modify;
    private final int width;
    private final int height;
    private final String mimeType;
    private final long duration;
    private final long fileSize;

    BdMediaItem(long id, Uri uri, String relativePath, String name, long dateAdded, long modify, int width, int height,
            String mimeType, long duration, long fileSize) {
        this.id = id;
        this.uri = uri;
        this.relativePath = relativePath;
        this.name = name;
        this.dateAdded = dateAdded;
        this.modify = modify;
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
        this.duration = duration;
        this.fileSize = fileSize;
    }

    public long getId() {
        return id;
    }

    public Uri getUri() {
        return uri;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public String getName() {
        return name;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public long getModify() {
        return modify;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public long getFileSize() {
        return fileSize;
    }
}
