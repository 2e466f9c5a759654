/*
 * Starts cover loading when the Single is subscribed, choosing the source from the stored
 * checkpoint scene. Scenes 0 and 3 read a frame from recorded segments. Every other scene loads
 * the saved publish draft's cover, which needs a Context taken from the image view.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import android.content.Context;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.bytedance.lighten.loader.SmartImageView;

import java.lang.ref.WeakReference;

import kotlin.Metadata;

@Metadata
public final class CoverSource<T> implements SingleOnSubscribe<CheckPointRecord> {
    public final WeakReference textRef;

    public final WeakReference imageRef;

    public CoverSource(WeakReference textRef, WeakReference imageRef) {
        this.textRef = textRef;
        this.imageRef = imageRef;
    }

    @Override
    public final void subscribe(SingleEmitter<CheckPointRecord> emitter) {
        // Detail text is prepared only when a text view reference was given.
        boolean needLoadDetailTxt = this.textRef != null;
        int checkPointScene = CheckpointStore.getCheckpointScene();
        Context context;
        if (checkPointScene == 0 || checkPointScene == 3) {
            CheckPointCoverLoader.loadVideoFrame(CheckPointCoverLoader.INSTANCE, emitter, needLoadDetailTxt);
        } else {
            SmartImageView imageView = (SmartImageView) this.imageRef.get();
            // A collected image view ends the Single with an error, because no Context is left for
            // building the image count text.
            if (imageView == null || (context = imageView.getContext()) == null) {
                emitter.tryOnError(new NullPointerException());
                return;
            }
            CheckPointCoverLoader.loadPublishCover(CheckPointCoverLoader.INSTANCE, context, emitter, needLoadDetailTxt);
        }
    }
}
