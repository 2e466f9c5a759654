/*
 * Uploads the images of a compiled image group and reports the outcome through a sink. execute
 * takes the auth config and compile result from the incoming values and starts an
 * ImageListUploader for the segment indexes. It passes the uploader an UploadCallback that shares
 * the same segment list. The callback forwards progress as a fraction, writes each returned tos
 * key into its segment, and emits either an upload result or an error.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image

import android.util.Log
import com.bytedance.wave.core.Sink
import com.bytedance.wave.core.TaskExecutor
import com.bytedance.wave.core.ThreadScope
import com.bytedance.wave.core.ValueList
import com.ss.android.ugc.sicily.common.model.ApiException
import com.ss.android.ugc.sicily.publish.publishcore.Progress

class ImageGroupUploadTask : TaskExecutor() {

    /**
     * Changes the segments it was given, so the list that execute passed in holds the tos keys
     * after a success.
     */
    class UploadCallback(
            private val sink: Sink,
            private val segments: MutableList<UploadSegment>
    ) : ImageUploadListener {
        override fun onProgress(progress: Int) {
            // Uploader progress is a percentage; 45 becomes Progress(0.45).
            sink.onSuccess(Progress(progress.toFloat() / 100), ThreadScope.OUTER)
            ImageGroupUploadTask.debug("ImageListUploader progress: $progress")
        }

        override fun onResult(result: ImageUploadResult) {
            if (result is ImageUploadResult.Success) {
                segments.forEach {
                    // Each segment's key is looked up by its own index, which is the same index
                    // that was sent to the uploader.
                    it.tosKey = result.infos.getValue(it.index).mImageTosKey
                }
                val response = UploadResponse().also {
                    it.segments = segments
                }
                ImageGroupUploadTask.debug("upload success ${response.segments.map { it.tosKey }}")
                sink.onResult(ImageGroupUploadResult(response, ImageGroupUploadResult.Stats()), true)
            }
            else if (result is ImageUploadResult.Failure) {
                result.error.let {
                    if (it is ApiException) {
                        // The error code comes from the ApiException; any other throwable is
                        // reported with code 1.
                        sink.onError(it, it.errorCode)
                    }
                    else {
                        sink.onError(it, 1)
                    }
                }
                ImageGroupUploadTask.error("upload failed $result")
            }
        }
    }

    override fun execute(values: ValueList, sink: Sink) {
        // Each lookup takes the first value of the given type, and the cast throws if no such
        // value is present.
        val authConfig = values.values.find { it is UploadAuthKeyConfig } as UploadAuthKeyConfig
        val compileResult = values.values.find { it is ImageGroupCompileResult } as ImageGroupCompileResult
        val segments = compileResult.segments
        val indexes = segments.map { it.index }
        ImageListUploader(indexes,
                authConfig.imgConfig ?: ImageUploadConfig(),
                authConfig.uploadSettingConfig ?: ImageUploadParams(),
                "ImageGroupUploadTask",
                UploadCallback(sink, segments)
        ).apply {
            startUpload()
        }
    }

    companion object {
        fun debug(msg: String) = Log.d("Publish", "ImageGroupUploadTask $msg")
        fun error(msg: String) = Log.e("Publish", "ImageGroupUploadTask $msg")
    }
}
