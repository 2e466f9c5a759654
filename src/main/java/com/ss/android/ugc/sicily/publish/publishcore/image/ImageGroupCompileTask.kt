/*
 * Compiles the images of an album for publishing: it takes the CreationHolder from the incoming
 * values, checks that each source image file exists, then builds an ImagePresenter on the main
 * thread and hands it the creation model. The presenter answers through the local onSuccess and
 * onError functions, and each outcome reaches the pipeline through the sink, either as an
 * ImageGroupCompileResult of upload segments or as an UploadException. Source problems use -1001,
 * output problems -1002 and thrown exceptions -1003.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image

import android.util.Log
import bolts.Task
import com.bytedance.services.apm.api.EnsureReporter
import com.bytedance.wave.core.Sink
import com.bytedance.wave.core.TaskExecutor
import com.bytedance.wave.core.ValueList
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.publish.creation.CreationIds
import com.ss.android.ugc.sicily.publish.edit.ui.ImageBufferCache
import com.ss.android.ugc.sicily.publish.publishcore.CreationHolder
import com.ss.android.ugc.sicily.publish.publishcore.MainThreadExecutor
import com.ss.android.ugc.sicily.publish.publishcore.PublishTask
import java.io.File
import java.util.concurrent.Callable

class ImageGroupCompileTask(val taskState: PublishTask.TaskParams) : TaskExecutor() {
    companion object {
        fun logInfo(msg: String) = Log.d("Publish", "ImageGroupCompileTask $msg")
        fun logError(error: String) = Log.e("Publish", "ImageGroupCompileTask $error")
        /**
         * Logs and reports a mismatch that does not stop the publish, but in debuggable builds it
         * throws so the problem shows up at once.
         */
        fun reportError(error: String) {
            logError(error)
            EnsureReporter.report("ImageGroupCompileTask : $error")
            if (AppInfo2.instance.isDebuggable()) {
                throw RuntimeException("ImageGroupCompileTask : $error")
            }
        }
    }

    override fun execute(values: ValueList, sink: Sink) {
        val container = values.values.firstOrNull { it is CreationHolder } as CreationHolder
        val groupMeta = container.creationModel

        // All failure paths go through here, so the sink gets the error code twice: inside the
        // exception and as the second argument.
        fun reportFailure(errorCode: Int, msg: String) {
            sink.onError(UploadException(errorCode, msg), errorCode)
        }

        CreationIds.ensureCreationId(groupMeta, "ImageGroupCompileTask")

        groupMeta.imageAlbumData!!.imageAlbumItems.forEach {
            val inputPath = it.originalImageInfo.filePath
            // forEach is inline, so this return leaves execute itself: the first empty or missing
            // source ends the task before anything is compiled.
            if (inputPath.isEmpty()) return reportFailure(-1001, "SOURCE PATH IS EMPTY")
            if (!File(inputPath).exists())
                return reportFailure(-1001, "SOURCE PATH IS NOT EXIST：$inputPath")
        }

        val result = ImageGroupCompileResult().apply {
            isPreviewResult = false
        }
        val resultList = result.segments

        fun onSuccess(list: List<PublishImageResult>) {
            list.forEach { imageResult ->
                if (imageResult.exportPath.isEmpty())
                    // This return only exits onSuccess, so a bad output path reports failure and
                    // no result is sent to the sink.
                    return reportFailure(-1002, "OUTPUT PATH IS EMPTY")
                if (!File(imageResult.exportPath).exists())
                    return reportFailure(-1002, "OUTPUT PATH IS NOT EXIST：${imageResult.exportPath}")
                resultList += UploadSegment(imageResult.exportPath, imageResult.imageWidth.toInt(), imageResult.imageHeight.toInt())
            }
            logInfo("compile success size:${resultList.size}")
            // result count should match the source image count
            if (resultList.size != groupMeta.imageAlbumData!!.imageAlbumItems.size) {
                reportError("compile result size not equal, result:${resultList.size} source:${groupMeta.imageAlbumData!!.imageAlbumItems.size}")
            }
            sink.onResult(result, true)
            ImageBufferCache.INSTANCE.clearCache()
        }

        fun onError(errorCode: Int, msg: String) {
            reportFailure(errorCode, "VEImagePublishEditPresenterError:$msg")
        }

        try {
            logInfo("compile start")
            // The presenter is created on the main thread executor while this thread blocks until
            // it exists, and only then starts compiling.
            val presenter = Task.call(CompileTaskFactory, MainThreadExecutor.instance).apply {
                // an interrupted wait is ignored
                try { waitForCompletion() } catch (ex: InterruptedException) {}
            }.result
            presenter.compile(groupMeta, taskState.publishTask.draft?.ensureCreationId() ?: "", ::onSuccess, ::onError)
        } catch (ex: Exception) {
            // Anything thrown while creating the presenter or starting compile becomes error
            // -1003, with an empty message when the exception has none.
            reportFailure(-1003, ex.message ?: "")
        }
    }

    /**
     * Serves as the Callable that bolts runs on the main thread; each call builds a new presenter
     * around a fresh ImageEditor.
     */
    object CompileTaskFactory : Callable<ImagePresenter> {
        override fun call() = create()

        fun create() = ImagePresenter(ImageEditor())
    }
}
