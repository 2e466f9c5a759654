package com.ss.android.ugc.sicily.publish.edit;

import android.util.Size;

import com.ss.android.ugc.sicily.publish.data.DirectoryPaths;
import com.ss.android.ugc.tools.utils.FileUtils2;

/**
 * Values shared by the edit pages: the aspect ratio of the preview, and the media the current
 * edit works on, which the publish settings hand out as their MediaSource.
 */
public final class EditConstants {
    /**
     * Width to height of the edit preview, 9:16.
     */
    public static final Size ASPECT_RATIO = new Size(9, 16);

    private static volatile String path;
    private static volatile String mimeType;

    private EditConstants() {
    }

    /**
     * Called when the image editor opens: its work folder is made if missing and becomes the
     * current media, of image type.
     */
    public static void init() {
        FileUtils2.createDirectory(DirectoryPaths.IMAGE_EDIT_DIR, false);
        path = DirectoryPaths.IMAGE_EDIT_DIR;
        mimeType = "image/*";
    }

    /**
     * Null until init has run.
     */
    public static String getPath() {
        return path;
    }

    /**
     * Null until init has run.
     */
    public static String getMimeType() {
        return mimeType;
    }
}
