/*
 * SourceWrapper whose getData exposes the held DownloadStatus, which ThumbnailInfoHelper reads
 * back.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.ss.android.ugc.aweme.video.simplayer.SourceWrapper;
import com.ss.engine.model.DownloadStatus;

public class ThumbnailInfoWrapper implements SourceWrapper {
    public DownloadStatus info;

    @Override
    public Object getData() {
        return this.info;
    }

    public ThumbnailInfoWrapper(DownloadStatus info) {
        this.info = info;
    }
}
