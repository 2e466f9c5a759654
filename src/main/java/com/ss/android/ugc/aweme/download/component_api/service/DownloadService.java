package com.ss.android.ugc.aweme.download.component_api.service;

import com.ss.android.ugc.aweme.download.component_api.config.DownloadMarker;

/**
 * The download component as an embedding module reaches it through the service locator.
 */
public interface DownloadService {
    /**
     * Gives the download monitor the app facts it reports each download with.
     */
    void initSlardarMonitor(DownloadMarker marker);
}
