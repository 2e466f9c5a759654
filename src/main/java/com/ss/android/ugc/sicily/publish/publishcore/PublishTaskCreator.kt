/*
 * Builds an image-group publish job as a graph of four stage nodes run by a wave TaskNet.
 * createTask wraps the creation and publish task in holders, installs the publish reporter if the
 * global one is still the default, and returns a PublishJob whose start builds and runs the net.
 * Nodes share the holders, publish id and a ready click waiter through the builder inputs.
 * Listeners turn stage events into the final callback, weighted progress and monitoring. start
 * must run before cancel, because taskNet is only assigned in start.
 */
package com.ss.android.ugc.sicily.publish.publishcore

import android.text.TextUtils
import com.bytedance.wave.core.ExecutorPolicy
import com.bytedance.wave.core.TaskNet
import com.bytedance.wave.core.TaskNode
import com.bytedance.wave.core.WaveReporter
import com.ss.android.ugc.sicily.publish.publishcore.WaveReporter as PublishWaveReporter
import com.bytedance.progress.Stage as StageWeight
import com.ss.android.ugc.aweme.thread.ThreadPoolOptions
import com.ss.android.ugc.aweme.thread.ThreadPoolType
import com.ss.android.ugc.aweme.thread.ThreadPools
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.publishcore.PublishTask.TaskParams
import com.ss.android.ugc.sicily.publish.publishcore.image.AuthKeyRequestHandler
import com.ss.android.ugc.sicily.publish.publishcore.image.ImageGroupCompileTask
import com.ss.android.ugc.sicily.publish.publishcore.image.ImageGroupUploadTask
import com.ss.android.ugc.sicily.publish.publishcore.image.PublishStartRecord
import com.ss.android.ugc.sicily.publish.publishcore.image.PublishStartRecorder
import com.ss.android.ugc.sicily.publish.publishcore.ui.ImagePublishMonitor
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class PublishTaskCreator : TaskFactory {

    companion object {
        @JvmStatic
        private val waveExecutorLazy: Lazy<ExecutorService> = lazy {
            ThreadPools.createExecutor(
                ThreadPoolOptions.newBuilder(ThreadPoolType.FIXED).name("WavePublishTask")
                    .nThread(3).build()
            )
        }

        /**
         * A serial pool delivers net events one at a time and in order; being lazy, it is created
         * on first use and then shared by every job this class builds.
         */
        @JvmStatic
        private val eventExecutorLazy: Lazy<ExecutorService> = lazy {
            ThreadPools.createExecutor(
                ThreadPoolOptions.newBuilder(ThreadPoolType.SERIAL).name("PublishEventDispatch")
                    .build()
            )
        }

        private fun resolveExecutor(): Executor {
            return eventExecutorLazy.value
        }
    }

    override fun createTask(taskParams: TaskParams, traceId: String): PublishJob {
        // The cast throws ClassCastException when the creation is not a CreationModel.
        val creation = taskParams.publishTask.creation as CreationModel

        val initUnit = CreationHolder(creation)

        val publishTaskHolder = PublishModelHolder(taskParams.publishTask)

        // Replace the default reporter with the publish-specific one
        if (WaveReporter.INSTANCE.getReporter().name == "DefaultReportWay") {
            // The reporter is global, so later jobs find the publish reporter already set and skip
            // this branch.
            WaveReporter.INSTANCE.setReporter(PublishWaveReporter())
        }

        return buildPublishTask(taskParams, initUnit, publishTaskHolder)
    }

    /**
     * Reads the draft primary key when the creation is a CreationModel; if the key is null or
     * empty it is only logged, otherwise it is saved as the draft key and recorded with recordId.
     */
    private fun saveRecoverKeyFor(params: TaskParams, recordId: String) {
        var recoverKey: String? = null
        val creation = params.publishTask.creation
        if (creation is CreationModel) {
            recoverKey = creation.draftEditTransferModel?.primaryKey
        }
        PublishScheduler.log("setRecoverKey $recoverKey")
        if (!TextUtils.isEmpty(recoverKey)) {
            PublishHelper.getInstance().saveDraftKey(recoverKey)
            PublishStartRecorder.record(PublishStartRecord(recordId, recoverKey))
        }
    }

    private fun buildPublishTask(
        params: TaskParams,
        impl: CreationHolder,
        holder: PublishModelHolder
    ): PublishJob {
        return object : PublishJob {

            @Volatile
            lateinit var taskNet: TaskNet

            override fun start(callback: PublishCallback) {
                // Each node is keyed by its stage, the same key the workflow listener and progress
                // weights use.
                val compileNode = TaskNode(PublishStage.COMPILE) { ImageGroupCompileTask(params) }
                val authKeyNode = TaskNode(PublishStage.AUTH_KEY) { AuthKeyRequestHandler() }
                val uploadNode = TaskNode(PublishStage.UPLOAD) { ImageGroupUploadTask() }
                val createAwemeNode = TaskNode(PublishStage.CREATE_AWEME) { CreationPublishHandler() }

                // Only compile and auth-key are entry nodes; upload and aweme creation join
                // through the waitFor links below.
                val builder = TaskNet.Builder("ImageGroupPublishTag", *arrayOf(compileNode, authKeyNode))
                val services = builder.inputs
                services.add(impl)
                services.add(params.publishTask)
                services.add(holder)
                services.add(PublishId(params.publishId))
                // The waiter is marked ready before it is shared, so nothing is held back waiting
                // for a click.
                val environment = ClickPublishWaiter()
                environment.markReady()
                services.add(environment)

                // Scheduling runs on the caller's configured executor, task bodies on the
                // background pool, and events on the serial pool.
                builder.setScheduleExecutor(ExecutorPolicy.Custom(params.config.executor))
                builder.setTaskExecutor(ExecutorPolicy.Custom(ThreadPools.backgroundExecutor()))
                builder.setEventExecutor(ExecutorPolicy.Custom(resolveExecutor()))
                taskNet = builder.build()

                // Upload waits for auth key and compile; aweme creation waits for upload
                uploadNode.waitFor(authKeyNode, compileNode)
                createAwemeNode.waitFor(uploadNode)

                // Reports the job's outcome to the callback through the CREATE_AWEME stage.
                taskNet.addListener(PublishWorkflowNode(PublishStage.CREATE_AWEME, callback))

                // Share of the overall progress taken by each stage
                val stageWeights = arrayListOf(
                    StageWeight(PublishStage.COMPILE, 59),
                    StageWeight(PublishStage.AUTH_KEY, 1),
                    StageWeight(PublishStage.UPLOAD, 37),
                    StageWeight(PublishStage.COVER_CROP_UPLOAD, 1),
                    StageWeight(PublishStage.COVER_TEXT_UPLOAD, 1),
                    StageWeight(PublishStage.CREATE_AWEME, 1)
                )
                // Weights sum to 100, so a finished compile alone is worth 59; the callback fires
                // only when the aggregate actually changed.
                taskNet.addListener(StageProgressAggregator(stageWeights) { progress: Int, changed: Boolean ->
                    if (changed) {
                        callback.onProgress(progress, params.publishTask)
                    }
                })
                taskNet.addListener(ImagePublishMonitor())

                // The net's hash code becomes the record id, so this must follow build.
                saveRecoverKeyFor(params, taskNet.hashCode().toString())
                taskNet.start()
            }

            override fun cancel(info: CancelInfo) {
                // Cancellation is sent to the net as a message rather than stopping nodes
                // directly.
                taskNet.sendMessage(info)
            }

            /**
             * Holds no resources of its own, so there is nothing to free.
             */
            override fun release() {
            }

        }
    }

}
