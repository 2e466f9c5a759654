package com.ss.android.ugc.sicily.publish.publishcore

import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishResult
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishState
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishTask as PublishServiceTask
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

/**
 * One publish run. Running it builds the job through the factory and starts it once; the job's
 * progress and result go to the task's own state, then to the publish callbacks, then to the
 * parallel callbacks, in the order they were added.
 */
class PublishTask(
    val tag: String,
    model: PublishServiceTask,
    val retry: Boolean,
    private val factory: TaskFactory,
    @Volatile var executor: ExecutorService
) : Runnable {

    /**
     * What the factory builds a job from: the publish model, the id of the publish, and the task
     * whose executor schedules the job.
     */
    class TaskParams(val publishTask: PublishServiceTask, val publishId: String, val config: PublishTask)

    /**
     * The state of one queued publish, as the scheduler and the cache see it. Its id is the
     * creation id (the model's path). Added as a callback to the task that runs it, it follows
     * that run: running from the first progress, finished with the result, and then it leaves the
     * cache.
     */
    class PublishTaskState(val taskId: String, @Volatile var taskInfo: PublishServiceTask) : PublishCallback {
        @Volatile
        var state: PublishState = PublishState.Pending

        @Volatile
        var publishTask: PublishTask? = null

        override fun getTag(): String = "PublishTaskState"

        override fun onProgress(progress: Int, publishTask: PublishServiceTask) {
            if (state !is PublishState.Finish) {
                state = PublishState.Running
            }
        }

        override fun onFinish(publishResult: PublishResult, publishTask: PublishServiceTask) {
            state = PublishState.Finish(publishResult)
            PublishCache.removePublish(this)
        }
    }

    /**
     * The task's own state, which holds the task, so the cache item added for it runs this task.
     */
    val state = PublishTaskState(model.path ?: "", model).also { it.publishTask = this }

    private val publishCallbacks = CopyOnWriteArrayList<PublishCallback>()
    private val parallelCallbacks = CopyOnWriteArrayList<PublishCallback>()

    @Volatile
    private var job: PublishJob? = null

    @Volatile
    private var cancelInfo: CancelInfo? = null

    private val jobCallback = object : PublishCallback {
        override fun getTag(): String = tag

        override fun onProgress(progress: Int, publishTask: PublishServiceTask) {
            state.onProgress(progress, publishTask)
            publishCallbacks.forEach { it.onProgress(progress, publishTask) }
            parallelCallbacks.forEach { it.onProgress(progress, publishTask) }
        }

        override fun onFinish(publishResult: PublishResult, publishTask: PublishServiceTask) {
            state.onFinish(publishResult, publishTask)
            publishCallbacks.forEach { it.onFinish(publishResult, publishTask) }
            parallelCallbacks.forEach { it.onFinish(publishResult, publishTask) }
            job?.release()
        }

        override fun onStageUpdate(publishId: String?, publishStage: PublishStage, publishTask: PublishServiceTask, extra: Any?) {
            publishCallbacks.forEach { it.onStageUpdate(publishId, publishStage, publishTask, extra) }
            parallelCallbacks.forEach { it.onStageUpdate(publishId, publishStage, publishTask, extra) }
        }
    }

    fun addPublishCallback(callback: PublishCallback) {
        publishCallbacks.addIfAbsent(callback)
    }

    fun addParallelCallback(callback: PublishCallback) {
        parallelCallbacks.addIfAbsent(callback)
    }

    fun removeCallback(callback: PublishCallback) {
        publishCallbacks.remove(callback)
        parallelCallbacks.remove(callback)
    }

    /**
     * Builds and starts the job with the current model; a second run, or a run after a cancel,
     * does nothing.
     */
    @Synchronized
    override fun run() {
        if (job != null || cancelInfo != null) return
        state.state = PublishState.Running
        val created = factory.createTask(TaskParams(state.taskInfo, state.taskId, this), tag)
        job = created
        created.start(jobCallback)
    }

    /**
     * Starts the run on the task's executor; a task already running goes on with the model now set.
     */
    fun start() {
        executor.execute(this)
    }

    /**
     * Cancels the job with the cause and its detail; a task that has not started yet never starts
     * and finishes as cancelled.
     */
    @Synchronized
    fun interrupt(cause: String, detail: String? = null) {
        val info = CancelInfo(cause, detail)
        val running = job
        if (running != null) {
            running.cancel(info)
        } else if (cancelInfo == null) {
            cancelInfo = info
            jobCallback.onFinish(PublishResult.CancelResult.INSTANCE, state.taskInfo)
        }
    }
}
