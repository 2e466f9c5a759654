/*
 * Runs Runnables one at a time on a single-thread executor and holds waiting ones in a ready
 * queue. enqueue adds a task, first dropping any queued async EditTask of the same class with an
 * equal payload, then calls promoteAndExecute. promoteAndExecute moves ready tasks into the
 * running queue while fewer than maxRequests are running, and hands them to the executor after
 * releasing the lock. Each task must later call post with itself, which frees its slot and
 * promotes the next task, so a task that never posts holds back every later one. Both queues and
 * the lazily created executor are guarded by the dispatcher's own monitor.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.export

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.thread.ThreadPoolOptions
import com.ss.android.ugc.aweme.thread.ThreadPoolType
import com.ss.android.ugc.aweme.thread.ThreadPools
import com.ss.android.ugc.sicily.publish.edit.sticker2.EditTask
import com.ss.android.ugc.sicily.publish.publishcore.image.TaskPoster
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.ExecutorService

/**
 * 串行
 */
class EditTaskDispatcher : TaskPoster {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        const val TAG = "EditingDispatcher"
    }

    private var executor: ExecutorService? = null

    /**
     * Creates the one-thread fixed pool on the first call and reuses it afterwards; the method is
     * synchronized so that two concurrent first calls cannot build two pools.
     */
    @Synchronized fun getExecutor(): ExecutorService {
        // When the hotfix proxy reports isSupported, its result is returned instead of running the
        // body; every method in this class begins with this check.
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 62439).run {
            if (isSupported) {
                return this.result as ExecutorService
            }
        }
        if (executor == null) {
            executor = ThreadPools.createExecutor(
                ThreadPoolOptions.newBuilder(ThreadPoolType.FIXED)
                    .name("VEImagePublishEditPresenter")
                    .nThread(1)
                    .build()
            )
        }
        return executor!!
    }

    /** Ready async calls in the order they'll be run. */
    private val readyAsyncCalls = ArrayDeque<Runnable>()

    /** Running asynchronous calls. */
    private val runningAsyncCalls = ArrayDeque<Runnable>()

    /**
     * Capacity of the running queue: with 1, no further task is handed to the executor until the
     * running one's post call frees the slot.
     */
    private var maxRequests = 1

    @Synchronized
    fun getRunningCallsCount(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 62443).run {
            if (isSupported) {
                return this.result as Int
            }
        }
        return runningAsyncCalls.size
    }

    private fun promoteAndExecute(): Boolean {
        PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 62442).run {
            if (isSupported) {
                return this.result as Boolean
            }
        }
        val executableCalls = ArrayList<Runnable>()
        val isRunning: Boolean
        // Tasks are chosen under the lock, but execute is called only after it is released.
        synchronized(this) {
            val i = readyAsyncCalls.iterator()
            while (i.hasNext()) {
                val asyncCall = i.next()

                // Stops at the first task that does not fit, which keeps FIFO order; for example,
                // with one task running, a ready queue of [A, B] is left untouched.
                if (runningAsyncCalls.size >= maxRequests) break // Max capacity.

                i.remove()
                executableCalls.add(asyncCall)
                runningAsyncCalls.add(asyncCall)
            }
            // getRunningCallsCount takes the same monitor again, which is allowed because JVM
            // monitors are reentrant.
            isRunning = getRunningCallsCount() > 0
        }

        for (i in 0 until executableCalls.size) {
            val asyncCall = executableCalls[i]
            getExecutor().execute(asyncCall)
        }
        return isRunning
    }

    /** Called when a task has finished: frees its slot and starts the next ready tasks. */
    override fun post(r: Runnable) {
        PatchProxy.proxy(arrayOf(r), this, changeQuickRedirect, false, 62437).run {
            if (isSupported) {
                return
            }
        }
        synchronized(this) {
            // A task that posts twice, or a runnable that was never started here, throws
            // AssertionError before any promotion happens.
            if (!runningAsyncCalls.remove(r)) throw AssertionError("Call wasn't in-flight!")
        }
        promoteAndExecute()
    }

    fun enqueue(r: Runnable) {
        PatchProxy.proxy(arrayOf(r), this, changeQuickRedirect, false, 62438).run {
            if (isSupported) {
                return
            }
        }
        synchronized(this) {
            // Only async EditTasks are deduplicated. A new one replaces queued tasks of exactly
            // the same runtime class with an equal getPayload(), so at most one request per
            // payload waits; tasks already running are untouched, and all other runnables always
            // queue.
            if (r is EditTask && r.isAsync()) {
                val needRemove = mutableListOf<Runnable>()
                readyAsyncCalls.forEach {
                    if (it.javaClass == r.javaClass) {
                        if ((it as EditTask).getPayload() == r.getPayload()) {
                            needRemove.add(it)
                        }
                    }
                }
                // Matches are collected first and removed after the loop, so the deque is not
                // changed during its own forEach.
                readyAsyncCalls.removeAll(needRemove)
            }

            readyAsyncCalls.add(r)
            val message = "readyAsyncCalls size ${readyAsyncCalls.size}"
        }
        // Runs outside the lock; if a task is already running, the new one simply waits in the
        // ready queue.
        promoteAndExecute()
    }
}
