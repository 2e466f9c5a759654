/*
 * Keeps the effect manager's own downloader. Its name is fully qualified because it clashes with
 * the platform's EffectDownloader, which this class implements.
 */
package com.ss.android.ugc.effectmanager.adapter;

import com.ss.ugc.effectplatform.download.EffectDownloader;

/**
 * Lets the platform download through the effect manager's downloader.
 */
public class EffectDownloaderAdapter implements EffectDownloader {
    public final com.ss.android.ugc.effectmanager.common.api.EffectDownloader downloader;

    public EffectDownloaderAdapter(com.ss.android.ugc.effectmanager.common.api.EffectDownloader downloader) {
        this.downloader = downloader;
    }
}
