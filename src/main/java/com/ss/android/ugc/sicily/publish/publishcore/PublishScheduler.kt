/*
 * Coordinates publish tasks. It holds at most one prestarted task outside the queue and keeps all
 * other tasks in PublishCache. Task runs and most callback changes go through one serial executor,
 * so they happen in the order they were submitted. Each new task is built the same way: arguments
 * come from a Bundle, a PublishTask is built with the shared factory and executor, and callbacks
 * are attached. The task is then either executed at once as a prestart or queued for
 * startCacheTask. startPreStartTask moves the prestarted task into the queue, and cancelPrePublish
 * drops it.
 */
package com.ss.android.ugc.sicily.publish.publishcore

import android.graphics.Bitmap
import android.os.Bundle
import com.ss.android.ugc.aweme.thread.ThreadPoolOptions
import com.ss.android.ugc.aweme.thread.ThreadPoolType
import com.ss.android.ugc.aweme.thread.ThreadPools
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.draft.DraftModelMapper
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishTask as PublishServiceTask
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishState
import java.util.concurrent.ExecutorService
import com.ss.android.ugc.sicily.publish.publishcore.CoverBitmapKt.loadCoverBitmap

/**
 * Scheduler responsible for publish tasks
 */
object PublishScheduler {
    /**
     * Marked volatile so callers outside the synchronized methods see the current value, and only
     * this object can assign it. prestartOnePublsihTask sets it, and startPreStartTask and
     * cancelPrePublish clear it.
     */
    @Volatile
    @JvmStatic
    var prestartPublishTask: PublishTask? = null
        private set

    /**
     * Serial executor: queued task runs and callback jobs run one at a time in submission order. A
     * callback change queued after a start therefore runs only once that earlier job has finished.
     */
    @JvmField
    val EXECUTOR: ExecutorService = ThreadPools.createExecutor(ThreadPoolOptions.newBuilder(ThreadPoolType.SERIAL)
            .name("PublishScheduler")
            .build())

    @JvmField
    val PUBLISHER_FACTORY = PublishTaskCreator()

    @JvmStatic
    fun getPublishTaskListSize(): Int {
        return PublishCache.getPublishCount()
    }

    @JvmStatic
    fun getLastPublishTaskId(): String? {
        // The prestarted task is checked first because it is not in PublishCache until
        // startPreStartTask adds it.
        prestartPublishTask?.let { return it.state.taskId }
        return PublishCache.getLastId()
    }

    @JvmStatic
    fun getCurrentPublishCreationId(): String {
        return PublishCache.getFirstUnfinishedId()
    }

    @JvmStatic
    @Synchronized
    fun getPublishingDraftKey() = PublishCache.getTagList()

    @JvmStatic
    fun cancelAndRemovePublish(taskId: String?, stopFlag: Boolean) {
        // With an id, the matching publishes are cancelled. With no id but stopFlag true, the call
        // instead tries to start the next queued task without restart.
        if (!taskId.isNullOrEmpty()) {
            PublishCache.cancelPublishes(taskId, stopFlag, EXECUTOR)
        } else if (stopFlag) {
            startCacheTask(false)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getPublishModel(id: String? = null): PublishServiceTask? {
        return PublishCache.getServiceById(id)
    }

    @JvmStatic
    fun getState(taskId: String?): PublishState? {
        return PublishCache.getStateById(taskId)
    }

    @JvmStatic
    fun getAllPublishModel(): List<PublishServiceTask> {
        return PublishCache.getServiceList()
    }

    @JvmStatic
    @Synchronized
    fun isEnterPublish(): Boolean {
        // Always returns true. The pending mark makes isPublishing report true while
        // PublishCacheManager still holds the pending action.
        PublishCacheManager.INSTANCE.markPending()
        return true
    }

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun startCacheTask(restart: Boolean = false) {
        // The order matters. A pending action, if dispatched, ends the call. An empty queue does
        // nothing. Any unfinished entry also blocks a new start, so only one queued task is
        // launched at a time.
        if (PublishCacheManager.INSTANCE.dispatchPendingAction(restart)) return

        if (PublishCache.getPublishCount() <= 0) return

        if (PublishCache.hasUnfinished()) return

        val firstItem = PublishCache.getPublishAt(0)

        // Queue entries can lack a task. One is created lazily with the entry itself as its
        // callback, so the entry receives progress. An entry that already has a task reuses it.
        if (firstItem != null && firstItem.publishTask == null) {
            val task = PublishTask("PublishScheduler", firstItem.taskInfo, false, PUBLISHER_FACTORY, EXECUTOR)
            task.addPublishCallback(firstItem)
            task.executor = EXECUTOR
            firstItem.publishTask = task
        }
        EXECUTOR.execute(firstItem?.publishTask)
    }

    @JvmStatic
    fun nextPublishTaskExist(): Boolean {
        return PublishCache.getPublishCount() > 0
    }

    @JvmStatic
    fun nextPublishTaskSize(): Int {
        return PublishCache.getPublishCount()
    }

    @JvmStatic
    fun getCover(model: PublishServiceTask): Bitmap? = getCover(model.creation, 90, 110)

    @JvmStatic
    fun getCover(editModel: Any?, width: Int, height: Int): Bitmap? {
        if (editModel == null) {
            log("PublishScheduler: publishEditModel is null")
            return null
        }
        // A non-null model that is not a CreationModel also yields null, but without logging.
        return (editModel as? CreationModel)?.let { loadCoverBitmap(it, width, height) }
    }

    @JvmStatic
    fun addCallback(callback: PublishCallback, taskId: String) {
        // Attaches the callback to the prestarted task when it matches, and to the cached task
        fun attachCallback(target: PublishCallback, id: String) {
            // The callback goes to the prestarted task only when the ids match, through a further
            // queued job. It is bound in PublishCache by id either way, so it reaches the task
            // whether it is still prestarted or already queued.
            if (prestartPublishTask?.state?.taskId == id) {
                EXECUTOR.execute {
                    prestartPublishTask?.addPublishCallback(target)
                }
            }
            PublishCache.bindListener(id, target)
        }
        EXECUTOR.execute {
            attachCallback(callback, taskId)
        }
    }

    @JvmStatic
    fun removeCallback(callback: PublishCallback, taskId: String) {
        EXECUTOR.execute {
            // The callback is removed from the prestarted task whatever its id. This runs on the
            // executor, so it comes after any add queued earlier.
            prestartPublishTask?.removeCallback(callback)
            PublishCache.resumeById(taskId, callback, EXECUTOR)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun reportError(msg: String, res: Boolean = true) {}

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun addPublishTask(bundle: Bundle, draft: PublishDraft?, isHeader: Boolean = false): String {
        val args = PublishArgsFactory.buildPublishArgs(bundle)
        args.draft = draft
        // With a draft, the edit model is filled from it onto the existing creation or a new
        // CreationModel. path becomes that model's creationId, or an empty string when there is
        // none.
        args.draft?.takeIf { it != null }?.run {
            //Fill edit model from draft
            val editModel = DraftModelMapper.fillEditModel(args.creation as CreationModel? ?: CreationModel(), this)
            args.creation = editModel
            //Fill creationId
            args.path = editModel.editContextModel.creationId ?: ""
        }
        val task = PublishTask("PublishScheduler", args, false, PUBLISHER_FACTORY, EXECUTOR)
        task.addPublishCallback(ShortVideoPublishCallback())
        task.addParallelCallback(parallelPublishCallback)
        task.executor = EXECUTOR
        // The task is only queued here, not executed; startCacheTask runs it. isHeader puts it at
        // index 0, which is the entry startCacheTask reads next.
        if (isHeader) PublishCache.insertPublish(0, task.state) else PublishCache.addPublish(task.state)
        return task.state.taskId
    }

    @JvmStatic
    @Synchronized
    fun startPreStartTask(bundle: Bundle, draft: PublishDraft): String {
        // With no prestarted task this returns an empty string and queues nothing. The field is
        // cleared before the task is queued, so getLastPublishTaskId and isPublishing do not see
        // it twice. The new arguments are applied on the executor, after the run queued at
        // prestart, and then start is called.
        return prestartPublishTask?.let {
            prestartPublishTask = null
            PublishCache.addPublish(it.state)

            val args = PublishArgsFactory.buildPublishArgs(bundle)
            args.running = true
            args.draft = draft
            EXECUTOR.execute {
                it.state.taskInfo = args
                it.start()
            }
            it.state.taskId
        } ?: ""
    }

    @JvmStatic
    @JvmOverloads
    fun cancelPrePublish(id: String? = null, reason: String? = null): PublishTask? {
        // The field is cleared at once, so isPublishing stops counting the task immediately. The
        // interrupt happens later on the executor. The returned value is the removed task, or null
        // when there was none.
        val task = prestartPublishTask
        prestartPublishTask = null
        EXECUTOR.execute {
            task?.interrupt("prepublish_cancel", reason)
        }
        return task
    }

    @JvmStatic
    fun prestartOnePublsihTask(bundle: Bundle) {
        // Prestarts only when the queue is empty; otherwise it does nothing. The task runs
        // straight away instead of being queued.
        if (getPublishTaskListSize() == 0) {
            val args = PublishArgsFactory.buildPublishArgs(bundle)
            args.running = true
            val task = PublishTask("PublishScheduler", args, false, PUBLISHER_FACTORY, EXECUTOR)
            prestartPublishTask = task
            task.addPublishCallback(ShortVideoPublishCallback())
            task.addParallelCallback(parallelPublishCallback)
            task.executor = EXECUTOR
            EXECUTOR.execute(task)
        }
    }

    @JvmStatic
    fun prestartOnePublsihTask(model: PublishServiceTask) {
        // Same as the Bundle overload, but it wraps an existing service task instead of freshly
        // built arguments.
        if (getPublishTaskListSize() == 0) {
            val task = PublishTask("PublishScheduler", model, false, PUBLISHER_FACTORY, EXECUTOR)
            prestartPublishTask = task
            task.addPublishCallback(ShortVideoPublishCallback())
            task.addParallelCallback(parallelPublishCallback)
            task.executor = EXECUTOR
            EXECUTOR.execute(task)
        }
    }

    @JvmStatic
    @Synchronized
    fun addEditAwemeTask(bundle: Bundle): String {
        // Like addPublishTask, but with no draft handling, and the task is always appended to the
        // end of the queue.
        val args = PublishArgsFactory.buildPublishArgs(bundle)
        val task = PublishTask("PublishScheduler", args, false, PUBLISHER_FACTORY, EXECUTOR)
        task.addPublishCallback(ShortVideoPublishCallback())
        task.addParallelCallback(parallelPublishCallback)
        task.executor = EXECUTOR
        PublishCache.addPublish(task.state)
        return task.state.taskId
    }

    @JvmStatic
    fun deletePrePublishTaskDraft(draft: PublishDraft?) {}

    @JvmStatic
    fun deletePrePublishTaskDraftDB(task: PublishTask?, isSendPublish: Boolean = false) {}

    fun log(msg: String) {}

    @JvmField
    val parallelPublishCallback = ParallelPublishCallback()

    @JvmStatic
    fun cancelPublish() {
        PublishCache.startParallelPublish(EXECUTOR)
    }

    @JvmStatic
    @JvmOverloads
    fun isPublishing(creationId: String? = null, checkPrePublish: Boolean = true): Boolean {
        // Checks in order: an unfinished queued task, then a pending cache action, then the
        // prestarted task, which is counted only when checkPrePublish is true.
        if (PublishCache.hasUnfinished()) {
            return true
        }
        if (PublishCacheManager.hasPendingAction()) {
            return true
        }
        return checkPrePublish && prestartPublishTask != null
    }

    @JvmStatic
    fun addParallelTaskFinishListener(session: PublishSession) {
        // An empty queue returns early. Otherwise the call is forwarded to
        // removeParallelTaskFinishListener with the session's task id.
        if (getPublishTaskListSize() == 0) {
            return
        }
        removeParallelTaskFinishListener(session.getTaskId())
    }

    @JvmStatic
    fun removeParallelTaskFinishListener(sessionId: String) {}
}
