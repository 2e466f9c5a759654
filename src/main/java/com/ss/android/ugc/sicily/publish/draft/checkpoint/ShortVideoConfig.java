/*
 * Adds the path of the 3D sticker resource folder under the app's files directory, resolved once
 * when the class loads; calling the empty preload forces that load.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.data.DirectoryPaths;

import java.io.File;

public class ShortVideoConfig extends DirectoryPaths {
    public static final String stickerResourcePath
            = new File(PublishHolder.getApplication().getFilesDir(), "sticker_1_0/3d/resources").getPath();

    public static void preload() {
    }
}
