/*
 * Fixes the generic effect downloader to a category response as its category type and an
 * info-sticker download event as what it emits, adding no methods.
 */
package com.ss.android.ugc.tools.infosticker.state;

import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.tools.paging.download.EffectDownloader;

import kotlin.Metadata;

@Metadata
public interface CategoryDownloader extends EffectDownloader<EffectCategoryResponse, InfoStickerDownloadEvent> {
}
