package com.ss.android.ugc.effectmanager.bridge;

import com.ss.android.ugc.effectmanager.common.service.DownloadListener;
import com.ss.ugc.effectplatform.listener.algorithm.EffectAlgorithmProvider;

/**
 * The platform's algorithm provider that tells the effect manager's download listener of the model
 * downloads.
 */
public class DownloadListenerAdapter implements EffectAlgorithmProvider {
    public final DownloadListener listener;

    public DownloadListenerAdapter(DownloadListener listener) {
        this.listener = listener;
    }
}
