/*
 * Keeps at most one asynchronous compile task net per creation id key in pendingTasks, guarded by
 * this object's monitor. startPublish builds and starts the net. finishPublish and examineResult
 * or examineCreation then feed it PublishData and ExamineDoneMsg messages, and its root nodes wait
 * for exactly those types. Calls for a key with no net are logged and dropped, or return false.
 * cancel unregisters the net, and a listener unregisters it on success or error, but only if the
 * map still holds that same instance.
 */
package com.ss.android.ugc.sicily.publish.publishcore

import android.util.Log
import com.bytedance.wave.core.TaskCause
import com.bytedance.wave.core.TaskExecutor
import com.bytedance.wave.core.TaskNet
import com.bytedance.wave.core.TaskNetListener
import com.bytedance.wave.core.TaskNode
import com.bytedance.wave.core.ThreadScope
import com.bytedance.wave.core.ValueList
import com.bytedance.wave.core.WaveException
import com.bytedance.progress.ProgressSubscriber
import com.bytedance.progress.Result
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publishapi.data.CreateSicilyResponse
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishResult

object PublishCompileManager {

    /**
     * When false, each entry point returns early, returning false where a Boolean is expected, and
     * never touches pendingTasks.
     */
    private val enabled = true

    fun logDebug(s: String) = Log.d("Publish", "AsyncCompile | $s")

    private fun logError(s: String) = Log.e("Publish", "AsyncCompile | $s")

    private val pendingTasks = mutableMapOf<String, TaskNet>()

    fun isEnabled() = enabled

    @Synchronized
    fun cancel(creationIdKey: String) {
        if (!enabled) return
        logDebug("cancel creationIdKey:$creationIdKey")
        // Removing first means later finish or examine calls for this key find no net. The null
        // message reaches the roots, whose filters all return null for it.
        pendingTasks.remove(creationIdKey)?.sendMessage(null)
    }

    @JvmStatic
    @Synchronized
    fun examineResult(draft: PublishDraft?, data: Any?): Boolean {
        // With a draft present, the data argument is ignored and the draft's creation id and draft
        // id are used instead.
        draft?.let {
            return examineCreation(draft.ensureCreationId(), draft.draftId)
        }
        (data as? CreationModel)?.let { editModel ->
            val creationIdKey = editModel.editContextModel.creationId ?: ""
            logDebug("examineDone creationIdKey:$creationIdKey")
            if (!enabled) return false
            // This check makes true mean a message was actually sent, so the runIfPresent error
            // branch cannot fire here while the lock is held.
            if (!pendingTasks.containsKey(creationIdKey)) return false
            runIfPresent(creationIdKey, "checkDone") {
                // This message carries the edit model and no draft id, the reverse of the message
                // that examineCreation sends.
                it.sendWithMode(ExamineDoneMsg(creationIdKey, null, editModel), ThreadScope.ALL)
            }
            return true
        } ?: run {
            logError("AsyncCompile DataCleanTask draftKey and editModel is null")
        }
        return false
    }

    @JvmStatic
    @Synchronized
    fun examineCreation(creationIdKey: String, draftId: String): Boolean {
        logDebug("examineDone creationIdKey:$creationIdKey")
        if (!enabled) return false
        if (!pendingTasks.containsKey(creationIdKey)) return false
        runIfPresent(creationIdKey, "checkDone") {
            it.sendWithMode(ExamineDoneMsg(creationIdKey, draftId, null), ThreadScope.ALL)
        }
        return true
    }

    @Synchronized
    fun startPublish(creationIdKey: String, creationModel: CreationModel) {
        if (!enabled) return
        // Image edit creations never get a net, so later examine calls for them return false and
        // finish calls only log.
        if (creationModel.isImageEditMode()) return

        logDebug("publishStart creationIdKey:$creationIdKey")
        // A second start for the same key keeps the first net running and discards the request.
        if (pendingTasks.containsKey(creationIdKey)) {
            logError("publishStart twice creationIdKey:$creationIdKey")
            return
        }
        val taskNet = createCompileTask(creationIdKey)
        // Started and registered inside the same lock, so a listener callback on another thread
        // waits for the map entry before checking it.
        taskNet.start()
        pendingTasks[creationIdKey] = taskNet
    }

    @Synchronized
    fun finishPublish(creationIdKey: String, creationModel: CreationModel, createSuccess: PublishResult.CreateSuccess) {
        if (!enabled) return
        runIfPresent(creationIdKey, "publishDone", PublishDoneAction(creationModel, createSuccess))
    }

    /**
     * Passed as the block for runIfPresent. The response cast throws if createSuccess carries
     * anything other than a CreateSicilyResponse.
     */
    private class PublishDoneAction(private val creationModel: CreationModel, private val createSuccess: PublishResult.CreateSuccess)
        : (TaskNet) -> Unit {
        override fun invoke(net: TaskNet) {
            val model = creationModel
            val response = createSuccess.response as CreateSicilyResponse
            net.sendWithMode(PublishData(model, response), ThreadScope.ALL)
        }
    }

    /**
     * Inlined so each caller's lambda runs under the caller's lock. A missing net is only logged,
     * tagged with the scene name.
     */
    private inline fun runIfPresent(creationIdKey: String, scene: String, block: (TaskNet) -> Unit) {
        val taskNet = pendingTasks[creationIdKey]
        if (taskNet != null) {
            block(taskNet)
        } else {
            logError("Net is null on scene:$scene creationIdKey:$creationIdKey")
        }
    }

    private fun createCompileTask(creationIdKey: String): TaskNet {
        val saveLocalCompile = TaskNode(PublishType.SAVE_LOCAL_COMPILE, SaveLocalCompileFactory)
        val publish = TaskNode(PublishType.PUBLISH, PublishFactory)
        val saveLocal = TaskNode(PublishType.SAVE_LOCAL, SaveLocalFactory)
        val examine = TaskNode(PublishType.EXAMINE, ExamineFactory)
        val dataClean = TaskNode(PublishType.DATA_CLEAN, DataCleanFactory)

        // Only these three are roots. Each is fed by messages sent to the net, and its filter
        // returns null for other types, so a PublishStateHolder reaches saveLocalCompile,
        // PublishData reaches publish, and ExamineDoneMsg reaches examine.
        val taskNet = TaskNet(
            "AsyncCompile",
            saveLocalCompile,
            publish,
            examine
        )
        // saveLocal runs after saveLocalCompile and publish; dataClean after examine and saveLocal
        saveLocal.waitFor(saveLocalCompile, publish)
        // For example, if examine completes first, dataClean still waits until saveLocal has
        // completed, which needs both saveLocalCompile and publish.
        dataClean.waitFor(examine, saveLocal)

        // Drop the net from the pending map once it completes or fails
        taskNet.addListener(object : TaskNetListener("AsyncCompile") {
            override fun onSuccess(running: Any?, result: Any?, isOk: Boolean, finished: Int, total: Int) {
                synchronized(this@PublishCompileManager) {
                    // The identity check matters after cancel. If a key is cancelled and
                    // restarted, the old net finishing later must not remove the new one.
                    if (pendingTasks[creationIdKey] === taskNet) pendingTasks.remove(creationIdKey)
                }
            }
            // Nothing is removed here; cancel has already taken the net out of the map before
            // signalling it.
            override fun onCancel(running: Any?, cause: TaskCause, finished: Int, total: Int) {}
            override fun onError(running: Any?, e: WaveException, finished: Int, total: Int) {
                synchronized(this@PublishCompileManager) {
                    if (pendingTasks[creationIdKey] === taskNet) pendingTasks.remove(creationIdKey)
                }
            }

            // Intermediate messages are ignored; only completion and error affect the map.
            override fun onMessage(running: Any?, v: ValueList?) {
            }
        })

        return taskNet
    }

    /**
     * Builds the examine root, a ProgressSubscriber that completes on the first ExamineDoneMsg it
     * receives.
     */
    private object ExamineFactory : () -> TaskExecutor {
        override fun invoke(): TaskExecutor {
            return ProgressSubscriber(ExamineFilter)
        }
        private object ExamineFilter : ((Any?) -> Result?) {
            /**
             * Any value other than an ExamineDoneMsg yields null, so this node completes
             * only on an examine message.
             */
            override fun invoke(value: Any?): Result? {
                (value as? ExamineDoneMsg)?.let {
                    return Result.Success(it, false)
                }
                return null
            }
        }
    }

    private object SaveLocalCompileFactory : () -> TaskExecutor {
        override fun invoke(): TaskExecutor {
            return ProgressSubscriber(SaveLocalCompileFilter)
        }
        private object SaveLocalCompileFilter : ((Any?) -> Result?) {
            override fun invoke(value: Any?): Result? {
                (value as? PublishStateHolder)?.let {
                    // The holder's own publishState is passed through as this node's result, so
                    // the sender decides the outcome.
                    return it.publishState
                }
                return null
            }
        }
    }

    private object PublishFactory : () -> TaskExecutor {
        override fun invoke(): TaskExecutor {
            return ProgressSubscriber(PublishFilter)
        }
        private object PublishFilter : ((Any?) -> Result?) {
            override fun invoke(value: Any?): Result? {
                (value as? PublishData)?.let {
                    return Result.Success(it, false)
                } ?: run {
                    // Any other message type, including the null from cancel, leaves the publish
                    // node waiting.
                    return null
                }
            }
        }
    }

    private object SaveLocalFactory : () -> TaskExecutor {
        override fun invoke(): TaskExecutor {
            // Runs the saveLocal step once both saveLocalCompile and publish have produced
            // results.
            return WatermarkClearHandler()
        }
    }

    private object DataCleanFactory : () -> TaskExecutor {
        override fun invoke(): TaskExecutor {
            // Runs the final dataClean step after both examine and saveLocal.
            return ExamineDoneHandler()
        }
    }
}
