/*
 * Declares one call that downloads an effect, given a boolean flag, and streams events of the type
 * the implementer chooses.
 */
package com.ss.android.ugc.tools.paging.download;

import io.reactivex.Observable;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Metadata;

@Metadata
public interface EffectDownloader<CATEGORY, DOWNLOAD_EVENT> {
    Observable<DOWNLOAD_EVENT> download(Effect effect, boolean flag);
}
