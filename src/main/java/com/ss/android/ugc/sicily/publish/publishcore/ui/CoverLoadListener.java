package com.ss.android.ugc.sicily.publish.publishcore.ui;

import com.ss.android.ugc.sicily.publish.draft.checkpoint.VideoCoverLoadResult;

/**
 * Told once how loading a draft's cover ended.
 */
public interface CoverLoadListener {
    void onCoverLoaded(VideoCoverLoadResult result);

    void onCoverLoadFailed(int responseCode);
}
