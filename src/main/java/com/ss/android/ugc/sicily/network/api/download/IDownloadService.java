/*
 * Declares a download service with an init step, starting a DownloadRequest2 for an int result,
 * and fetching a URL as a Single Uri.
 */
package com.ss.android.ugc.sicily.network.api.download;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Single;

import kotlin.Metadata;

@Metadata
public interface IDownloadService {
    void init();

    int startDownload(Context context, DownloadRequest2 downloadRequest);

    Single<Uri> downloadFile(String url);

}
