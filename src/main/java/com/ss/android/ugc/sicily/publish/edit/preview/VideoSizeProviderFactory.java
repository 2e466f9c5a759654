package com.ss.android.ugc.sicily.publish.edit.preview;

import com.ss.android.ugc.sicily.publish.data.CreationModel;

public final class VideoSizeProviderFactory {
    private VideoSizeProviderFactory() {
    }

    /**
     * The size of the edited video, or with useSource the size of the source video, as read now.
     */
    public static VideoSizeProvider create(CreationModel data, boolean useSource) {
        if (useSource) {
            return new DefaultVideoSizeProvider(data.sourceVideoWidth(), data.sourceVideoHeight());
        }
        return new DefaultVideoSizeProvider(data.videoWidth(), data.videoHeight());
    }
}
