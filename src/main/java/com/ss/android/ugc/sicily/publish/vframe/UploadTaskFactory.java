/*
 * Builds a bolts task that uploads the frames of a FrameUploadTask. It gathers every FrameItem
 * with a path from all segments of frameData and hands those paths to ImageListUploader with the
 * frame upload config. The uploader's result then settles the task. On success, each frame's
 * upload key is looked up by its path and written into originalImages as JSON.
 */
package com.ss.android.ugc.sicily.publish.vframe;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.shortvideo.model.FrameItem;
import com.ss.android.ugc.sicily.publish.publishcore.image.ImageListUploader;
import com.ss.android.ugc.sicily.publish.publishcore.image.ImageUploadListener;
import com.ss.android.ugc.sicily.publish.publishcore.image.ImageUploadParams;
import com.ss.android.ugc.sicily.publish.publishcore.image.ImageUploadResult;
import com.ss.android.ugc.sicily.publish.publishcore.image.UploadAuthKeyConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the frame files of a pending frame upload with the frame upload config, and fills its
 * originalImages with the uploaded frames as ImageGroupFrameBean JSON.
 */
public final class UploadTaskFactory {
    private UploadTaskFactory() {
    }

    /**
     * The task completes with the same FrameUploadTask once every frame is uploaded, or fails
     * with the upload's error.
     */
    public static Task<FrameUploadTask> createUploadTask(final FrameUploadTask task, UploadAuthKeyConfig config, String tag) {
        // The listener completes this source: onResult sets the result for Success and sets the
        // error for Failure.
        final TaskCompletionSource<FrameUploadTask> source = new TaskCompletionSource<>();
        final List<FrameItem> frames = new ArrayList<>();
        final List<String> paths = new ArrayList<>();
        if (task.frameData != null) {
            for (List<?> segment : task.frameData.getFrameSegments()) {
                for (Object item : segment) {
                    // Frames and paths are filled together, so both keep the same order and count.
                    // Items that are not a FrameItem, or that have no path, are skipped.
                    if (item instanceof FrameItem && ((FrameItem) item).getPath() != null) {
                        frames.add((FrameItem) item);
                        paths.add(((FrameItem) item).getPath());
                    }
                }
            }
        }
        // When the upload setting is missing, a fresh ImageUploadParams is used instead, and all
        // of its int fields are 0.
        new ImageListUploader(paths, config.frameUploadConfig,
                config.uploadSettingConfig != null ? config.uploadSettingConfig : new ImageUploadParams(), tag,
                new ImageUploadListener() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onResult(ImageUploadResult result) {
                        if (result instanceof ImageUploadResult.Success) {
                            List<ImageGroupFrameBean> beans = new ArrayList<>();
                            for (FrameItem frame : frames) {
                                // The upload's infos are keyed by file path, so two frames with
                                // the same path get the same key.
                                String uri = ((ImageUploadResult.Success) result).infos.get(frame.getPath()).mImageTosKey;
                                // Width and height are sent as 0, and the frame's type is turned
                                // into its name by typeName.
                                beans.add(new ImageGroupFrameBean(uri, 0, 0, ImageGroupFrameBean.Companion.typeName(frame.getType()), frame.getIndex(), frame.isCropped()));
                            }
                            // The passed task is changed in place and handed back, so the caller's
                            // object now holds the JSON.
                            task.originalImages = new Gson().toJson(beans);
                            source.setResult(task);
                        } else if (result instanceof ImageUploadResult.Failure) {
                            Throwable error = ((ImageUploadResult.Failure) result).error;
                            // setError takes an Exception, so any other Throwable is wrapped in
                            // one.
                            source.setError(error instanceof Exception ? (Exception) error : new Exception(error));
                        }
                    }
                }).startUpload();
        return source.getTask();
    }
}
