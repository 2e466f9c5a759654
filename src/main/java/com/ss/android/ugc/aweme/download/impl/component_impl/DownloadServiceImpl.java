package com.ss.android.ugc.aweme.download.impl.component_impl;

import com.ss.android.ugc.aweme.download.component_api.config.DownloadMarker;
import com.ss.android.ugc.aweme.download.component_api.service.DownloadService;

/**
 * The download component: keeps the app facts the download monitor reports with.
 */
public class DownloadServiceImpl implements DownloadService {
    private volatile DownloadMarker monitorMarker;

    @Override
    public void initSlardarMonitor(DownloadMarker marker) {
        monitorMarker = marker;
    }

    /**
     * Null until initSlardarMonitor has run.
     */
    public DownloadMarker getMonitorMarker() {
        return monitorMarker;
    }
}
