/*
 * Turns a launch Bundle into a PublishTask. The payload comes from one of two serializable extras,
 * and that extra decides the environment value. Shoot way, retry, parallel upload and pre-publish
 * type are read with defaults. For a CreationModel, the creation id is generated once and written
 * back into the model, so later reads of that model see the same id. The model type comes from
 * getPublishModelType.
 */
package com.ss.android.ugc.sicily.publish.publishcore

import android.os.Bundle
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publishapi.data.Creation
import com.ss.android.ugc.sicily.publishapi.data.PhotoContext
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishTask
import java.util.UUID

object PublishArgsFactory {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun buildPublishArgs(bundle: Bundle): PublishTask {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(bundle), null, changeQuickRedirect, true, 63840)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as PublishTask
        }
        // Missing keys fall back to an empty shoot way and no retry.
        val shootWay = bundle.getString("shoot_way", "")
        val retry = bundle.getBoolean("publish_retry", false)
        // Environment: 5 for photo, 10 for image edit mode, 0 for video
        var environment: Int
        // Photo args win when both extras are present. A bundle with neither extra throws
        // AssertionError, so callers must set one of them.
        val args = if (bundle.containsKey("extra_photo_publish_args")) {
            environment = 5
            bundle.getSerializable("extra_photo_publish_args") as PhotoContext
        } else if (bundle.containsKey("extra_video_publish_args")) {
            val model = bundle.getSerializable("extra_video_publish_args") as CreationModel
            environment = 0
            if (model.isImageEditMode()) {
                environment = 10
            }
            model
        } else {
            throw AssertionError("publish service not supported this publish")
        }
        val editAweme = bundle.getSerializable("extra_video_edit_aweme_model")
        val parallelSynthesizeUpload = bundle.getBoolean("parallel_synthesize_upload", false)
        val prePublishType = bundle.getInt("pre_publish_type", 0)
        // Example: a model whose creationId is null or empty gets a fresh UUID stored in it, and
        // that UUID is returned. A PhotoContext gets a UUID that is stored nowhere, and an error
        // is reported to PublishScheduler.
        val creationId = if (args is CreationModel) {
            if (args.editContextModel.creationId.isNullOrEmpty()) {
                args.editContextModel.creationId = UUID.randomUUID().toString()
            }
            args.editContextModel.creationId
        } else {
            PublishScheduler.reportError("Error editModel")
            UUID.randomUUID().toString()
        }
        // The parallel flag maps true to 1 and false to 0; the trailing arguments are fixed
        // defaults.
        return PublishTask(
            shootWay,
            creationId ?: "",
            prePublishType,
            retry,
            if (parallelSynthesizeUpload) 1 else 0,
            environment, getPublishModelType(args), false, args,
            null, 0L, editAweme, false, "", "", false, false
        )
    }

    @JvmStatic
    fun getPublishModelType(args: Any?): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(args), null, changeQuickRedirect, true, 63839)
        // Without a patch result, the model type is always the empty string.
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String
        } else {
            ""
        }
    }
}
