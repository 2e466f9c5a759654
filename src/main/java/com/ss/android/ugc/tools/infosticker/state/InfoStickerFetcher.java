package com.ss.android.ugc.tools.infosticker.state;

import c.a.m_2;

import com.ss.ugc.effectplatform.model.net.InfoStickerEffect;

import kotlin.Metadata;

@Metadata
public interface InfoStickerFetcher {
    /**
     * Returns a stream of InfoStickerNewDownloadEvent values for one effect.
     */
    m_2<InfoStickerNewDownloadEvent> fetchEvent(InfoStickerEffect infoStickerEffect);
}
