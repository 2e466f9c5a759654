/*
 * Loads the cover and detail text shown for a saved checkpoint and binds them to views. bindCover
 * builds a Single from CoverSource, which picks either a frame read from recorded segments or the
 * saved publish draft's cover. Each path emits one CheckPointRecord. BitmapCompressor then moves
 * any bitmap cover into a cache file. Results are delivered on the main thread to CoverConsumer,
 * and errors go to ErrorConsumer. Views are held through weak references, so the chain holds no
 * strong reference to them.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.publishcore.ui.CoverLoadListener;
import com.ss.android.ugc.sicily.publish.publishcore.ui.DraftCoverLoader;
import com.ss.android.ugc.sicily.publish.utils.TimeFormatter;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.vesdk.VEFrameAvailableListener;
import com.ss.android.vesdk.VERecordData;
import com.ss.android.vesdk.VEUtils;

import java.lang.ref.WeakReference;

import kotlin.Metadata;

@Metadata
public final class CheckPointCoverLoader {
    public static final CheckPointCoverLoader INSTANCE;

    static {
        CheckPointCoverLoader checkPointCoverLoader = new CheckPointCoverLoader();
        INSTANCE = checkPointCoverLoader;
    }

    // Negative, so that the caller can tell an image count from a duration.
    private final long negativeImageCount(PublishDraft draft) {
        // With three album items this returns -3, and loadPublishCover turns that back into 3 for
        // the count string.
        return -(long) draft.getImageData2().getImageAlbumItems().size();
    }

    private final void loadVideoFrame(SingleEmitter<CheckPointRecord> emitter, boolean needLoadDetailTxt) {
        int i = 0;
        int[] arr = new int[]{i};

        VERecordData recordData = VERecordData.a(new EmptyRecordRuntime(""), false);
        // get(0) throws when there are no segments. Single.create catches that and routes it to
        // the error consumer.
        VERecordData.VERecordSegmentData segmentData = recordData.b.get(0);
        String path = segmentData.a;

        // The listener keeps recordData so it can build the detail text from every segment, not
        // only the one whose frames are read.
        VEFrameAvailableListener listener = new CoverFrameListener(emitter, needLoadDetailTxt, recordData);

        VEUtils.getVideoFrames(path, arr, listener);
    }

    private final void loadPublishCover(Context context, SingleEmitter<CheckPointRecord> emitter, boolean needLoadDetailTxt) {
        long imageCount;
        String string;

        PublishDraft draft = PublishHolder.getPublishService().getCheckpointManager().getPublishParams();
        // A missing draft ends the Single with an error instead of emitting a record. tryOnError
        // does nothing if the emitter is already disposed.
        if (draft == null) {
            NullPointerException exc = new NullPointerException();
            emitter.tryOnError(exc);
            return;
        }

        // Text is built only when the caller has a text view to show it in; otherwise it stays
        // null.
        if (needLoadDetailTxt) {
            imageCount = negativeImageCount(draft);
            if (imageCount >= 0) {
                string = TimeFormatter.formatDuration((int) imageCount);
            } else {
                string = context.getString(R.string.draft_image_count, -imageCount);
            }
        } else {
            string = null;
        }

        CoverLoadListener callback = new CoverCallback(emitter, string);

        // CoverCallback emits a record on both load and failure, so on this path only a missing
        // draft produces an error.
        DraftCoverLoader.loadCover(draft, callback, true);
    }

    /**
     * Static forwarders let CoverSource reach the private loaders through the shared INSTANCE.
     */
    public static final void loadVideoFrame(CheckPointCoverLoader loader, SingleEmitter emitter, boolean needLoadDetailTxt) {
        loader.loadVideoFrame(emitter, needLoadDetailTxt);
    }

    public final void  bindCover(WeakReference<SmartImageView> imageRef, WeakReference<TextView> textRef, WeakReference<View> imageRef2) {

        WeakReference imageRef3 = imageRef;

        WeakReference imageRef4 = imageRef2;
        WeakReference textRef2 = textRef;

        // Subscription, and with it the choice of cover source, starts on an io thread.
        Single observable = Single.create(new CoverSource(textRef2, imageRef3));
        observable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io());
        BitmapCompressor bitmapCompressor = BitmapCompressor.instance;
        observable = observable.map(bitmapCompressor);
        // Only CoverConsumer's view updates are moved to the main thread; compression happens
        // before this switch.
        observable = observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // imageRef2 becomes the consumer's container, which is made visible when the record has
        // non-blank text.
        CoverConsumer consumer = new CoverConsumer(textRef2, imageRef3, imageRef4);
        ErrorConsumer errorConsumer = ErrorConsumer.instance;
        observable.subscribe(consumer, errorConsumer);
    }

    public static final void loadPublishCover(CheckPointCoverLoader loader, Context context, SingleEmitter emitter, boolean needLoadDetailTxt) {
        loader.loadPublishCover(context, emitter, needLoadDetailTxt);
    }
}
