/*
 * Adapts cover-loader callbacks to an Rx emitter. Both outcomes emit a CheckPointRecord carrying
 * the precomputed detail text, and the cover is null when loading fails. A failed cover therefore
 * still shows the text instead of ending the chain with an error.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import io.reactivex.SingleEmitter;

import com.ss.android.ugc.sicily.publish.publishcore.ui.CoverLoadListener;

import kotlin.Metadata;

@Metadata
public final class CoverCallback implements CoverLoadListener {
    public final SingleEmitter emitter;

    public final String text;

    public CoverCallback(SingleEmitter emitter, String text) {
        this.emitter = emitter;
        this.text = text;
    }

    @Override
    public void onCoverLoadFailed(int responseCode) {
        CheckPointRecord checkPointRecord = new CheckPointRecord(null, this.text);
        SingleEmitter emitter = this.emitter;
        emitter.onSuccess(checkPointRecord);
    }

    @Override
    public void onCoverLoaded(VideoCoverLoadResult result) {
        CheckPointRecord checkPointRecord = new CheckPointRecord(result, this.text);
        SingleEmitter emitter = this.emitter;
        emitter.onSuccess(checkPointRecord);
    }
}
