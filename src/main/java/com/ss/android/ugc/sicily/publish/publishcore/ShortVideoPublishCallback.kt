/*
 * Reacts to the end of a short-video publish task, with work depending on whether the task
 * succeeded, failed or was cancelled. On success, handlePublishState may copy the save model onto
 * the response, then for modes 0 and 10 fetches and retags the task's draft in the background.
 * Back on the main thread it deletes that draft and uploads video frames for the published item id
 * taken from the response. On failure it releases pooled editors and records the error code under
 * the creation id. On cancel it clears the draft's flag.
 */
package com.ss.android.ugc.sicily.publish.publishcore

import android.text.TextUtils
import bolts.Task
import com.ss.android.ugc.aweme.thread.ThreadHelper
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getAwemeId
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl
import com.ss.android.ugc.sicily.publish.PublishHolder
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.data.DirectoryPaths
import com.ss.android.ugc.sicily.publish.draft.PublishDraftManager
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.publish.edit.ui.VideoEditorPool
import com.ss.android.ugc.sicily.publish.edit.utils.FileUtils
import com.ss.android.ugc.sicily.publish.publishcore.image.PublishFailedRecord
import com.ss.android.ugc.sicily.publish.publishcore.image.PublishFailureRecorder
import com.ss.android.ugc.sicily.publish.vframe.FrameUploadLauncher
import com.ss.android.ugc.sicily.publishapi.data.AwemeRef
import com.ss.android.ugc.sicily.publishapi.data.CreateSicilyResponse
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishResponse
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishResult
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishTask
import com.ss.ugc.aweme.creative.UploadSaveModel
import java.util.concurrent.Callable

class ShortVideoPublishCallback : PublishCallback {

    override fun onProgress(percent: Int, task: PublishTask) {
        PublishCallback.DefaultImpls.onProgress(this, percent, task)
    }

    override fun onFinish(result: PublishResult, task: PublishTask) {
        // The interface's default handling runs first, before any of the result-specific work
        // below.
        PublishCallback.DefaultImpls.onFinish(this, result, task)
        when (result) {
            is PublishResult.CreateSuccess -> {
                handlePublishState(result.response, task)
            }
            is PublishResult.FailureResult -> {
                recordPublishFailure(result, task)
            }
            is PublishResult.CancelResult -> {
                // A cancelled task only has its draft flag turned off; nothing is deleted or
                // uploaded.
                task.draft?.let { PublishDraftManager.instance.setDraftFlag(it, false) }
            }
        }
    }

    /**
     * Only mode 0 supplies a save model and path; for other modes the path stays null and the
     * method returns before touching the response.
     */
    private fun checkSaveLocal(request: PublishResponse, task: PublishTask) {
        var localFinalPath: String? = null
        var saveModel: UploadSaveModel? = null
        if (task.mode == 0) {
            saveModel = (task.creation as CreationModel).publishModel.saveModel
            localFinalPath = ""
        }
        if (TextUtils.isEmpty(localFinalPath)) {
            PublishCompileManager.logDebug("localFinalPath null on checkSaveLocal")
            return
        }
        request.mSaveModel = saveModel

        // The temporary video directory is cleared on a background Task only when compile
        // management is disabled.
        if (!PublishCompileManager.isEnabled()) {
            Task.callInBackground(WatermarkDirCleaner)
        }
        PublishCompileManager.logDebug("clear watermark dir old")
    }

    /**
     * Frame upload in modes 0 and 10 runs asynchronously through runDraftTask, so the draft-key
     * check at the end of this method runs on the caller's thread before those uploads.
     */
    fun handlePublishState(request: PublishResponse, task: PublishTask) {
        checkSaveLocal(request, task)

        // Mode 0 uploads frames tagged with the request's materialId. Mode 10 uploads frames
        // and then starts the next cached task. Any other mode uploads nothing but still reaches the
        // draft-key check below.
        when (task.mode) {
            0 -> {
                // A creation that is not a CreationModel returns from the whole method, which also
                // skips the draft-key check; that check needs a CreationModel anyway.
                val model = task.creation as? CreationModel ?: return
                runDraftTask(model) {
                    callReportWithMaterial(this, request, model, it)
                }
            }
            10 -> {
                val model = task.creation as? CreationModel ?: return
                runDraftTask(model) {
                    callReportVframe(this, request, model, it)
                }
            }
        }

        val model = task.creation
        if (model is CreationModel) {
            val key = model.draftEditTransferModel?.primaryKey
            // When the finished creation matches the stored draft key, the stored key is reset so
            // it no longer points at this creation.
            if (key == PublishHelper.getInstance().getDraftKey()) {
                PublishHelper.getInstance().saveDraftKey("")
            }
        }
    }

    fun recordPublishFailure(result: PublishResult.FailureResult, task: PublishTask) {
        VideoEditorPool.INSTANCE.releaseAll()
        // A creation that is not a CreationModel, or has no creation id, is recorded with an empty
        // id.
        val creationId = (task.creation as? CreationModel)?.editContextModel?.creationId ?: ""
        PublishFailureRecorder.record(PublishFailedRecord(creationId, result.error.errorCode, result.error.cause?.message))
    }

    override fun getTag(): String = "ShortVideoPublishCallback"

    /**
     * Used for mode 10: uploads frames without a material id, then frees pooled editors and starts
     * the next cached publish task; nothing happens when the response yields no item id.
     */
    private fun reportVframe(request: PublishResponse, model: CreationModel, draft: PublishDraft?) {
        val rockerPublishResult = this.toPublishResult(request)
        if (rockerPublishResult != null) {
            FrameUploadLauncher().uploadFrames(AppInfo2.instance.context, model, draft, rockerPublishResult.aid, "")
            VideoEditorPool.INSTANCE.releaseAll()
            PublishScheduler.startCacheTask()
        }
    }

    /**
     * Used for mode 0: the same frame upload but tagged with the response's material id, with no
     * editor release or scheduling afterwards.
     */
    private fun reportVframeWithMaterial(request: PublishResponse, model: CreationModel, draft: PublishDraft?) {
        val rockerPublishResult = this.toPublishResult(request)
        if (rockerPublishResult != null) {
            FrameUploadLauncher().uploadFrames(AppInfo2.instance.context, model, draft, rockerPublishResult.aid, request.materialId)
        }
    }

    fun clear() {
    }

    /**
     * The draft key is the draft primary key, falling back to the creation id, then to an empty
     * string, in which case no draft is fetched and the callback receives null.
     */
    private fun runDraftTask(model: CreationModel, callback : (draft : PublishDraft?) -> Unit) {
        ThreadHelper.runInBackground {
            var draft: PublishDraft? = null
            val draftId = (model.getDraftPrimaryKey() ?: model.editContextModel.creationId) ?: ""
            if (!TextUtils.isEmpty(draftId)) {
                draft = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).draftService().fetchItem(1, draftId)
                if(draft != null) {
                    // The fetched draft is updated in storage with publishType 41 before being
                    // deleted on the main thread.
                    draft.publishType = 41
                    AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).draftService().updateItem(1, draft)
                }
            }
            // Deletion and the callback run on the main thread, and the callback runs whether or
            // not a draft was found.
            ThreadHelper.runOnMainThread {
                draft?.let {
                    PublishDraftManager.instance.deleteDraft(it, null)
                }
                callback(draft)
            }
        }
    }

    companion object {

        /**
         * These helpers let the lambdas passed to runDraftTask call the class's private report
         * methods.
         */
        private fun callReportWithMaterial(
                callback: ShortVideoPublishCallback, rockerPublishRequest: PublishResponse, imageModel: CreationModel, draft: PublishDraft?) {

            callback.reportVframeWithMaterial(rockerPublishRequest, imageModel, draft)
        }


        private fun callReportVframe(
                callback: ShortVideoPublishCallback, rockerPublishRequest: PublishResponse, imageModel: CreationModel, draft: PublishDraft?) {

            callback.reportVframe(rockerPublishRequest, imageModel, draft)
        }
    }

    /**
     * Returns an AwemeRef holding the item id only when the response is a CreateSicilyResponse
     * with a non-null aweme; any other response gives null, which makes both report methods do
     * nothing.
     */
    fun toPublishResult(request: PublishResponse): AwemeRef? {
        return if (request is CreateSicilyResponse) {
            val aVCore = request as CreateSicilyResponse?
            if (aVCore!!.aweme != null) {
                val rockerPublishResult = AwemeRef()
                rockerPublishResult.aid = getAwemeId(aVCore.aweme)
                rockerPublishResult
            } else {
                null
            }
        } else null
    }

    /**
     * Runs as a Callable so the directory can be cleared through Task.callInBackground.
     */
    object WatermarkDirCleaner : Callable<Unit> {
        override fun call() {
            clearWatermarkDir()
        }

        /**
         * Clears the contents of DirectoryPaths.TMP_VIDEO_DIR.
         */
        private fun clearWatermarkDir() {
            FileUtils.clearDirectory(DirectoryPaths.TMP_VIDEO_DIR)
        }
    }
}
