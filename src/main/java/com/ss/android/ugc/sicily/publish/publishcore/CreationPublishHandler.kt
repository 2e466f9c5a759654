/*
 * Runs the final publish step of a task pipeline: it takes the synthesis result, creation holder,
 * publish id and an upload result from the input values, builds request parameters and calls the
 * creation API. Outcomes go to the sink only. A successful response is stamped with the material
 * id and publish id and passed to onResult. A thrown exception, an unsuccessful response or a null
 * call result each go to onError with its own error code. Thrown exceptions also post an
 * ErrorToastTask to the main thread.
 */
package com.ss.android.ugc.sicily.publish.publishcore

import android.app.Application
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.wave.core.Sink
import com.bytedance.wave.core.TaskCause
import com.bytedance.wave.core.TaskExecutor
import com.bytedance.wave.core.ValueCallback
import com.bytedance.wave.core.ValueList
import com.ss.android.ugc.sicily.app.ActivityTracker
import com.ss.android.ugc.sicily.app.AppContextHolder
import com.ss.android.ugc.sicily.common.model.ApiException
import com.ss.android.ugc.sicily.common.utils.MainThreadUtils
import com.ss.android.ugc.sicily.common.utils.ToastUtils
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils
import com.ss.android.ugc.sicily.publish.create.PublishParamsBuilder
import com.ss.android.ugc.sicily.publish.publishcore.image.ErrorCodeUtils
import com.ss.android.ugc.sicily.publish.publishcore.image.ImageGroupUploadResult
import com.ss.android.ugc.sicily.publish.publishcore.image.UploadResponse
import com.ss.android.ugc.sicily.publish.synthe.SynthetiseResult
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishResponse
import com.ss.android.ugc.sicily.publish.publishcore.PublishDataCheckKt.canPublishDirectly

class CreationPublishHandler : TaskExecutor() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun execute(input: ValueList, sink: Sink) {
        // When PatchProxy reports the call as supported, the body is skipped; the same guard opens
        // every method in these files.
        if (PatchProxy.proxy(arrayOf<Any?>(input, sink), this, changeQuickRedirect, false, 63837).isSupported) {
            return
        }
        // The synthesis result is optional, and a null output is handed to buildParams as it is.
        val output = input.values.filterIsInstance<SynthetiseResult>().firstOrNull()
        // A missing CreationHolder throws here, before anything is reported to the sink.
        val editModelContainer = input.values.filterIsInstance<CreationHolder>().firstOrNull() as CreationHolder
        val model = editModelContainer.creationModel
        // As with the holder, a missing PublishId makes this cast throw before the sink hears
        // anything.
        val publishId = (input.values.filterIsInstance<PublishId>().firstOrNull() as PublishId).id


        // A directly publishable model carries its video; otherwise it comes from the upload result
        val video = if (canPublishDirectly(model)) {
            input.values.filterIsInstance<UploadResponse>().firstOrNull() as UploadResponse
        } else {
            (input.values.filterIsInstance<ImageGroupUploadResult>().firstOrNull() as ImageGroupUploadResult).response
        }


        // The cast throws if the holder returns a Context that is not an Application.
        val params = PublishParamsBuilder().buildParams(AppContextHolder.getContext() as Application, model, video, output)
        val response = try {
            // The safe call turns a null call from createSicily into a null response, which ends
            // in NullExecuteException below.
            CreationApiHolder.getApi().createSicily(params)?.execute()
        } catch (ex: Exception) {
            // ErrorCodeUtils derives the code from the exception. The toast is posted with zero
            // delay, so it runs on the main thread after this method has returned.
            sink.onError(ex, ErrorCodeUtils.getErrorCode(ex))
            MainThreadUtils.postDelayed(0, ErrorToastTask(ex))
            return
        }
        if (response != null) {
            // Only when response.c() is true is the body b forwarded. Its ids are set before
            // logging, so the logged object and the result carry the same values. A null body is
            // passed to onResult as null.
            if (response.c()) {
                val publishRequest = response.b
                publishRequest?.materialId = video.materialId
                publishRequest?.publishId = publishId
                logPublishResult(publishRequest)
                sink.onResult(publishRequest, true)
            } else {
                // The error code comes from response.a() on the failed response.
                val httpError = HttpErrorException(response)
                sink.onError(httpError, httpError.errorCode)
            }
        } else {
            // The fixed code -3 distinguishes a null response from HTTP and exception failures.
            val errorCode = NullExecuteException()
            sink.onError(errorCode, errorCode.errorCode)
        }
    }

    override fun tryCancel(taskCause: TaskCause, callback: ValueCallback): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(taskCause, callback), this, changeQuickRedirect, false, 63836)
        // Without a patch result, tryCancel returns false, so a running publish is not cancelled
        // through this executor.
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else {
            false
        }
    }

    class ErrorToastTask(private val exception: Exception) : Runnable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            if (PatchProxy.proxy(emptyArray(), this, ErrorToastTask.changeQuickRedirect, false, 63834).isSupported) {
                return
            }
            exception?.let {
                // A toast appears only for an ApiException with a non-blank statusMsg; any other
                // exception is reported through the sink alone.
                if (it is ApiException && it.statusMsg.isNotBlank()) {
                    ToastUtils.show(ActivityTracker.getInstance().getTopActivity(), it.statusMsg)
                }
            }
        }
    }

    /**
     * These extend Throwable rather than Exception, so they never match the Exception handler
     * around the API call.
     */
    class HttpErrorException(response: com.bytedance.retrofit2.t<out PublishResponse>) : Throwable("HttpError") {
        val errorCode = response.a()
    }

    class NullExecuteException : Throwable("NullExecuteError") {
        val errorCode = -3
    }

    private fun logPublishResult(obj: PublishResponse?) {
        if (PatchProxy.proxy(arrayOf<Any?>(obj), this, changeQuickRedirect, false, 63835).isSupported) {
            return
        }
        try {
            JsonUtils.INSTANCE.getGson().toJson(obj)
        } catch (ex: Throwable) {
            // Serialization failures are ignored
        }
    }

    private fun logRequestParams(map: LinkedHashMap<String, String>) {
    }
}
