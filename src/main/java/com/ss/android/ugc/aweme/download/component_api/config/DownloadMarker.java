package com.ss.android.ugc.aweme.download.component_api.config;

import android.content.Context;

import kotlin.Metadata;

/**
 * The app facts the download monitor reports each download with.
 */
@Metadata
public interface DownloadMarker {
    String[] getMonitorHosts();

    String getAppVersionName();

    String getChannel();

    Context getContext();

    String getDeviceId();

    String getPackageName();

    long getUpdateVersionCode();

    String getAid();
}
