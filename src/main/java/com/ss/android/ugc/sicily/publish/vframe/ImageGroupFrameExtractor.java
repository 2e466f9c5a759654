/*
 * Extracts frames for an image album by decoding each selected image, re-encoding it as a JPEG
 * under the paths from framePaths, and recording it in the workspace with its source index and
 * cropped flag. extractFrames does this work on a background task, reports through the callback,
 * and then stops and resets the extractor. getFrameInfos only describes the source paths and does
 * no decoding.
 */
package com.ss.android.ugc.sicily.publish.vframe;

import android.app.Application;
import android.graphics.Bitmap;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.model.FrameItem;
import com.ss.android.ugc.sicily.publish.data.VideoSizes;
import com.ss.android.ugc.tools.utils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

public final class ImageGroupFrameExtractor extends FrameExtractor {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion COMPANION = new Companion();
    public static final String TAG = ImageGroupFrameExtractor.class.getSimpleName();

    /**
     * Items built by FrameExtractorFactory.createExtractor; getFrameInfos treats null as no
     * frames.
     */
    public final List<FrameItem> frameSources;

    public ImageGroupFrameExtractor(Application application, List<FrameItem> list) {
        super(application);
        frameSources = list;
    }

    @Override
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 64805).isSupported) return;
        super.reset();
    }

    @Override
    public String getFramesKey() {
        return "extract_image_group";
    }

    @Override
    public List<FrameInfo> getFrameInfos() {
        PatchProxyResult proxy;
        proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 64803);
        if (proxy.isSupported) {
            return (List<FrameInfo>) proxy.result;
        }
        List<String> frames;
        if (frameSources != null) {
            List<String> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(frameSources, 10));
            for (FrameItem frame : frameSources) {
                destination.add(frame.getPath());
            }
            frames = destination;
        } else {
            frames = null;
        }
        List<FrameInfo> frameInfos = FrameInfoBuilder.buildFrameInfos(frames);
        // Never returns null: null or empty sources give an empty list, and each FrameInfo carries
        // only a path.
        return frameInfos == null ? new ArrayList<FrameInfo>() : frameInfos;
    }

    @Override
    public void extractFrames(FrameSource.Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 64804).isSupported) {
            return;
        }
        super.extractFrames(callback);
        // The superclass call runs first, and canStart then decides whether this run goes ahead.
        // When it is false, no background task is started and the callback is not called here.
        if (!canStart()) return;

        Task.callInBackground(new Callable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public Object call() throws IOException {
                return saveFrames();
            }

            public final Void saveFrames() throws IOException {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 64800);
                if (proxy.isSupported)
                    return (Void) proxy.result;
                // An empty source list saves nothing and still counts as success.
                if (frameSources.isEmpty()) {
                    return null;
                }
                for (FrameItem source : frameSources) {
                    // Images that fail to decode are skipped without failing the run, so the
                    // workspace can hold fewer frames than there are sources.
                    Bitmap bitmap = BitmapUtils.decodeBitmap(source.getPath(), VideoSizes.DEFAULT_SIZE);
                    if (bitmap != null) {
                        String nextCacheFile = framePaths.getExtractFramePath();
                        // Each saved file gets a fresh millisecond-based name, is written at JPEG
                        // quality 70, and keeps the source item's index and cropped flag.
                        BitmapUtils.saveBitmap(bitmap, new File(nextCacheFile), 70, Bitmap.CompressFormat.JPEG);
                        workspace.addFrameAtLastSegment(new FrameItem(nextCacheFile, 0, source.getIndex(), source.isCropped(), 2, null));
                    }
                }
                return null;
            }
        }).continueWith(new bolts.Continuation() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public Object then(Task task) {
                return finish(task);
            }

            public final Void finish(Task<Void> task) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, quickRedirect, false, 64801);
                if (proxy.isSupported)
                    return (Void) proxy.result;
                // Success means the background task completed without fault or cancellation, so an
                // IOException thrown while saving reports false.
                callback.onFinish(task.isCompleted() && !task.isFaulted() && !task.isCancelled());
                // Stopping and resetting follow the callback, so onExtractorResult reads
                // getWorkspace before reset runs.
                stopExtracting(true);
                reset();
                return null;
            }
        });
    }

    @Override
    public void stopExtracting(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (z ? 1 : 0))}, this, quickRedirect, false, 64802).isSupported) return;
        super.stopExtracting(z);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
