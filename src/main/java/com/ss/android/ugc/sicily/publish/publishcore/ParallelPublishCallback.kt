/*
 * A publish callback for tasks that run in parallel, which tells its owner through
 * onParallelTaskFinish when a task is truly finished. onProgress and onStageUpdate only run the
 * interface's default behaviour. onFinish also decides whether the finish is final and whether
 * queued cached publishes should start. Each method first lets PatchProxy take over when it
 * reports isSupported.
 */
package com.ss.android.ugc.sicily.publish.publishcore

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishResult
import com.ss.android.ugc.sicily.publish.publishcore.PublishStage
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishTask

/**
 * The lambda is optional and may be replaced after construction. When it is null, a finish only
 * triggers the cache handling.
 */
class ParallelPublishCallback(var onParallelTaskFinish: (() -> Unit)? = null) : PublishCallback {
    override fun onProgress(progress: Int, task: PublishTask) {
        PatchProxy.proxy(arrayOf(progress, task), this, changeQuickRedirect, false, 63860).let {
            if (it.isSupported) {
                return
            }
        }
        // Delegates to the default onProgress body of PublishCallback.
        PublishCallback.DefaultImpls.onProgress(this, progress, task)
    }

    override fun onFinish(publishResult: PublishResult, task: PublishTask) {
        PatchProxy.proxy(arrayOf(publishResult, task), this, changeQuickRedirect, false, 63859).let {
            if (it.isSupported) {
                return
            }
        }
        PublishCallback.DefaultImpls.onFinish(this, publishResult, task)
        // A failure that PublishCacheManager will retry automatically returns early, so
        // onParallelTaskFinish is not called. A missing creation id is passed as an empty string,
        // and task.creation must be a CreationModel or the cast throws.
        val isFailure = publishResult is PublishResult.FailureResult
        if (isFailure && PublishCacheManager.shouldAutoRetry((task.creation as CreationModel).editContextModel.creationId
                        ?: "", false)) {
            //如果task失败了 并且task被缓存了 则无论如何都不能回调完成
            return
        } else if (publishResult is PublishResult.CreateSuccess || isFailure) {
            //无论失败或成功都启动缓存发布任务
            if (PublishCache.getPublishCount() > 0) {
                PublishScheduler.startCacheTask()
            }
        }
        // Reached for a success, for a failure that will not be retried, and for any other result
        // type, which skips the cache check.
        onParallelTaskFinish?.invoke()
    }

    override fun onStageUpdate(publishId: String?, publishStage: PublishStage, task: PublishTask, extra: Any?) {
        PatchProxy.proxy(arrayOf(publishId, publishStage, task, extra), this, changeQuickRedirect, false, 63861).let {
            if (it.isSupported) {
                return
            }
        }
        super.onStageUpdate(publishId, publishStage, task, extra)
    }

    override fun getTag(): String {
        // Returns a fixed name, the same for every instance.
        return TAG
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private const val TAG = "ParallelPublishCallback"
    }
}
