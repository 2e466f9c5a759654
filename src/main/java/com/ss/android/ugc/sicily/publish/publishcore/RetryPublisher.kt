/*
 * Retries publishing a stored draft. retryPublish refuses a draft whose id is already among the
 * publishing keys. Otherwise startPublish turns the draft into a Bundle flagged as a retry, queues
 * it with PublishScheduler and then starts cached tasks. A non-null publish id means a task was
 * queued, and only then is a tip shown.
 */
package com.ss.android.ugc.sicily.publish.publishcore

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl
import com.ss.android.ugc.sicily.publish.draft.DraftModelMapper
import com.ss.android.ugc.sicily.homepage.ui.publish.PublishViewModel
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft

object RetryPublisher {

    fun retryPublish(
        draft: PublishDraft,
        activity: Activity,
        enterFrom: String,
        fromRetry: Boolean = false): String? {
        // A draft already being published is refused before any bundle is built, so the caller
        // gets null and no tip or UI event follows.
        if (PublishHelper.getInstance().getPublishingDraftKeys()
                .any { it == draft.draftId }) {
            logRetry("RetryFailed draft id is publishing")
            return null
        }

        val publishId = startPublish(draft, fromRetry = fromRetry, context = activity)?.publishId

        val log = draft.ensureCreationId()

        logRetry("retryPublish enterFrom:$enterFrom draftCreationId:$log publishId:$publishId hostActivity:$activity")
        // The tip needs a real id, but the UI event below is posted even when the scheduler
        // declined the task.
        if (publishId != null) {
            val iService = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false)
            iService.publishService().showTip(activity, publishId)
        }
        postRetryEvent(activity)
        return publishId
    }

    private fun logRetry(msg: String) = Log.i("Publish", "RetryController | $msg")

    private fun postRetryEvent(activity: Activity) {
        // The view model comes from the activity's scope, so a plain Activity host gets no event.
        if (activity is FragmentActivity) {
            ViewModelProviders.of(activity)[PublishViewModel::class.java].preferUiEvent().postValue(1)
        }
    }

    private fun logWithCode(code: String, result: Int) {
    }

    data class PublishResult(val publishId: String?, val bundle: Bundle?)

    data class BundleResult(val bundle: Bundle?, val transferDraft: PublishDraft?)

    /**
     * 发布之前的数据转换，转成可发布数据
     * @param draft 草稿实例
     */
    private fun buildPublishBundle(draft: PublishDraft, context: Context): BundleResult {
        val bundle = Bundle()
        val creationModel = DraftModelMapper.fromDraft(draft)
        /**
         * The retry flag goes on the serialized model and also, further down, under the
         * publish_retry bundle key.
         */
        creationModel.isRetryPublish = true
        bundle.putInt("video_type", 0)
        bundle.putSerializable("extra_video_publish_args", creationModel)
        draft.ensureCreationId()
        bundle.putBoolean("publish_retry", true)
        return BundleResult(bundle, null)
    }

    // 插入发布任务到调度器，并触发执行任务
    @JvmStatic
    fun startPublish(draft: PublishDraft, fromRetry: Boolean = false, context: Context): PublishResult? {
        val bundleResult = buildPublishBundle(draft, context)
        val bundle = bundleResult.bundle
        val transitDraft = bundleResult.transferDraft
        // buildPublishBundle returns no transfer draft, so the caller's draft is the one
        // scheduled.
        val realDraft = transitDraft ?: draft
        val publishId = schedulePublishTask(bundle, realDraft, fromRetry)
        if (publishId == null) logRetry("Already In publish, can not start new")
        return if (publishId == null) null else PublishResult(publishId, bundle)
    }

    private fun schedulePublishTask(bundle: Bundle?, draft: PublishDraft, fromRetry: Boolean): String? {
        // The bundle is never null here, because buildPublishBundle always creates one.
        val publishId = PublishScheduler.addPublishTask(bundle!!, draft, fromRetry)
        // This runs after the add, so the new task is already queued when cached tasks start.
        PublishScheduler.startCacheTask()
        return publishId
    }


    private fun recordDraftId(draft: PublishDraft, event: String) {
    }
}
