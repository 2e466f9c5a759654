package com.ss.android.ugc.sicily.publish.publishcore.ui;

import com.ss.android.ugc.aweme.image.ImageAlbum;
import com.ss.android.ugc.sicily.publish.draft.checkpoint.VideoCoverLoadResult;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.tools.utils.FileUtils2;

/**
 * Finds the cover of a stored draft: its cover image file, or, when that is missing and
 * useFirstImage is set, the first edited image of an image draft.
 */
public final class DraftCoverLoader {
    /**
     * Passed to onCoverLoadFailed when no cover file exists.
     */
    public static final int NO_COVER_FILE = -1;

    private DraftCoverLoader() {
    }

    public static void loadCover(PublishDraft draft, CoverLoadListener listener, boolean useFirstImage) {
        String path = draft.getCoverImagePath2();
        if (!FileUtils2.checkFileExists(path) && useFirstImage && draft.hasImages()) {
            // Read from the same section hasImages looked at.
            ImageAlbum album = draft.draftModel.getImport() != null ? draft.getImageData2() : draft.extras.imageData;
            path = album.getImageAlbumItems().get(0).getEditPath();
        }
        if (FileUtils2.checkFileExists(path)) {
            listener.onCoverLoaded(VideoCoverLoadResult.Companion.fromPath(path));
        } else {
            listener.onCoverLoadFailed(NO_COVER_FILE);
        }
    }
}
