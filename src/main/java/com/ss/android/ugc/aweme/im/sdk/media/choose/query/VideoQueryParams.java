/*
 * Bounds for queryVideos' selection: by default any duration up to 300000 ms (five minutes) and
 * any size up to 3221225472 bytes, which is 3 GiB.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.query;

import kotlin.Metadata;

@Metadata
public final class VideoQueryParams {
    public long maxDuration = 300000;
    public long maxSize = 3221225472L;
    public long minDuration = 0;
    public static final VideoQueryParams.VideoQueryCompanion COMPANION = new VideoQueryParams.VideoQueryCompanion();

    @Metadata
    public static final class VideoQueryCompanion {
        public VideoQueryCompanion() {
        }
    }
}
