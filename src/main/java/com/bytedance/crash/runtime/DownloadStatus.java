package com.bytedance.crash.runtime;

import com.bytedance.crash.entity.CrashHeader;

import java.util.Map;

/**
 * The latest common params and device header, read by the crash uploads.
 */
public final class DownloadStatus {
    private static final DownloadStatus INSTANCE = new DownloadStatus();
    public volatile Map<String, Object> commonParams;
    public volatile CrashHeader header;

    public static DownloadStatus getInstance() {
        return INSTANCE;
    }

    public void update(Map<String, Object> commonParams, CrashHeader header) {
        this.commonParams = commonParams;
        this.header = header;
    }
}
