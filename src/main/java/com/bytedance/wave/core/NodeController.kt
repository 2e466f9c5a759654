/*
 * Links one task node into a dependency graph and relays its events, actions and results through a
 * shared TaskNet runner. addDependencies fills parents and children on both sides of each edge.
 * The runner is taken lazily from a parent. Most methods dereference runner with !!, so it must be
 * set before they are called.
 */
package com.bytedance.wave.core

import java.util.concurrent.Executor
import com.bytedance.wave.core.NodeActionsKt.forEachCompleted
import com.bytedance.wave.core.Dispatcher.ExecutorDispatcher
import com.bytedance.wave.core.Dispatcher.IoDispatcher
import com.bytedance.wave.core.Dispatcher.MainDispatcher
import com.bytedance.wave.core.TaskEvent.CustomEvent
import com.bytedance.wave.core.TaskEvent.TaskStateEvent

class NodeController(val node: TaskNode) {
    var runner: TaskNet? = null
    @JvmField val parents = linkedSetOf<TaskNode>()
    @JvmField val children = linkedSetOf<TaskNode>()

    fun resolveRunner() {
        // An existing runner is kept; otherwise the first parent in insertion order that has one
        // wins, and if none has one it stays null.
        if (runner != null) return
        parents.forEach {
            if (it.dispatcher.runner != null) {
                runner = it.dispatcher.runner
                return
            }
        }
    }

    fun collectResult(): ValueList {
        val flatList = arrayListOf<Any?>()
        // Only a node with no parents puts the runner's outputs ahead of its inputs.
        if (parents.isEmpty()) {
            flatList.addAll(runner!!.outputs)
        }
        flatList.addAll(runner!!.inputs)
        // Each parent must already be in the Success state or the cast throws; a null parent
        // result is skipped.
        flatList.addAll(parents.mapNotNull { (it.getState() as NodeState.Finish.TotalFinish.Success).result })
        return ValueList(flatList)
    }

    fun postEvent(event: TaskStateEvent) {
        runner!!.dispatchEvent(event)
    }

    fun postAction(block: (HappenTime) -> Unit) {
        runner!!.post(block)
    }

    fun runOnDispatcher(block: (HappenTime) -> Unit) {
        // The Main scope uses the runner's task executor and ExecutorDispatcher uses its own
        // executor; IO and any other scope pass null to postOn.
        val dispatcher: Executor? = when (val scope = node.threadScope) {
            is MainDispatcher -> {
                runner!!.taskExecutor
            }

            is IoDispatcher -> {
                null
            }

            is ExecutorDispatcher -> {
                scope.executor
            }

            else -> null
        }
        runner!!.postOn(dispatcher, block)
    }

    fun addListener(listener: EventListener) {
        runner!!.addListener(listener)
    }

    fun addDependencies(force: Boolean, vararg dependency: TaskNode): Boolean {
        val currentState = runner?.getState()
        // Once the runner reports started, new edges are refused unless force is set; a node with
        // no runner always accepts them.
        if (runner != null && currentState!!.started && !force) {
            WaveReporter.INSTANCE.logKey("${node.key} add depend failed cause net is started")
            return false
        }
        // Each dependency becomes a parent here and records this node as its child; the sets
        // ignore a repeated edge.
        dependency.forEach { child ->
            parents.add(child)
            child.dispatcher.children.add(node)
        }
        return true
    }

    fun reportError(exception: WaveException, time: HappenTime) {
        runner!!.apply {
            // The failure event is dispatched before the exception is delivered.
            dispatchEvent(TaskStateEvent.FailedEvent(node.key, exception, time))
            deliver(exception, time)
        }
    }

    fun finishAndNotify(result: Any?, success: Boolean, time: HappenTime) {
        runner!!.apply {
            dispatchEvent(TaskStateEvent.SuccessEvent(node.key, result, success, time))
        }
        // Children are asked to finish only after the success event has been dispatched.
        children.forEach { child ->
            child.tryFinish()
        }
    }

    fun notifyDependents(event: CustomEvent, mode: ThreadScope) {
        runner!!.dispatchEvent(event)
        // After the runner gets the event, its info goes to completed nodes, all nodes or this
        // node's children, by mode; any other mode sends nothing more.
        when (mode) {
            ThreadScope.RUNNABLE -> {
                forEachCompleted(runner!!) { it.sendMsg(event.info) }
            }

            ThreadScope.ALL -> {
                runner!!.forEachNode(true) { it.sendMsg(event.info) }
            }

            ThreadScope.CHILD -> {
                children.forEach { it.sendMsg(event.info) }
            }

            else -> {}
        }
    }
}
