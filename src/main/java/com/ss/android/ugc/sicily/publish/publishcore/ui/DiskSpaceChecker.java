package com.ss.android.ugc.sicily.publish.publishcore.ui;

import com.ss.android.ugc.sicily.publish.data.DraftDirectory;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import java.io.File;

import kotlin.Pair;

/**
 * Checks that the disk a draft is saved to still has room.
 */
public final class DiskSpaceChecker {
    /**
     * Passed as the code when no byte is left to write on the disk of the draft's folder.
     */
    public static final int DISK_FULL = 1;

    private DiskSpaceChecker() {
    }

    /**
     * The first value is 0 while the disk that holds the draft's folder (or its nearest existing
     * parent) has usable space, otherwise DISK_FULL; the second is the folder's path.
     */
    public static Pair<Integer, String> check(PublishDraft draft) {
        File dir = DraftDirectory.factory.fromPublishModel(draft).getRootDir();
        File existing = dir;
        while (existing != null && !existing.exists()) {
            existing = existing.getParentFile();
        }
        boolean full = existing == null || existing.getUsableSpace() <= 0L;
        return new Pair<>(full ? DISK_FULL : 0, dir.getPath());
    }
}
