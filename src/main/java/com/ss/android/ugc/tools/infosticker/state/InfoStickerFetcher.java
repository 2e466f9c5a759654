/*
 * Declares one call that turns a platform info-sticker effect into an observable stream of the
 * newer download events.
 */
package com.ss.android.ugc.tools.infosticker.state;

import io.reactivex.Observable;

import com.ss.ugc.effectplatform.model.net.InfoStickerEffect;

import kotlin.Metadata;

@Metadata
public interface InfoStickerFetcher {
    Observable<InfoStickerNewDownloadEvent> fetchEvent(InfoStickerEffect infoStickerEffect);
}
