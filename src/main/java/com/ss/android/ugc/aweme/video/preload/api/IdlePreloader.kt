/*
 * The contract for idle-time video preloading. A task pairs a PlayItem with a size limit, a
 * scenario type, a gate that decides whether to continue, and a state listener. IdlePreloaderImpl
 * is a singleton that holds pending tasks in a concurrent map keyed by string, with listeners and
 * idle callbacks in copy-on-write lists. It exposes a snapshot of those pending tasks and lets
 * callers register idle callbacks.
 */
package com.ss.android.ugc.aweme.video.preload.api

import com.ss.android.ugc.aweme.video.preload.PreloadType
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 提供拟合预加载的能力
 */
interface IdlePreloader {
    /**
     * 预加载状态
     */
    enum class PreloadState{
        Waiting,
        Loading,
        Success,
        Failed,
        Cancel
    }

    /**
     * 预加载任务
     */
    data class IdlePreloadTask @JvmOverloads constructor(
        @JvmField val model: PlayItem,//视频数据
        @JvmField val size: Int = Int.MAX_VALUE,//大小，默认加载完
        @JvmField val type: PreloadType = PreloadType.DefaultPreloadType,//场景标识
        @JvmField val enable: ((PlayItem) -> Boolean) = { true },//是否可以继续预加载
        @JvmField val listener: (IdlePreloadTask, PreloadState) -> Unit = {_,_->},
    ) {
        // The hash mixes only model and size; for example, the default size gives
        // model.hashCode()*31 + Int.MAX_VALUE, which wraps on Int overflow. Leaving type out stays
        // consistent with equals.
        override fun hashCode(): Int {
            return model.hashCode() * 31 + size
        }

        // The enable and listener lambdas take no part in equality, so tasks that differ only in
        // callbacks compare equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (javaClass != other?.javaClass) {
                return false
            }
            other as IdlePreloadTask

            if (model != other.model) {
                return false
            }
            if (size != other.size) {
                return false
            }
            if (type != other.type) {
                return false
            }
            return true
        }
    }

    interface IdlePreloadListener {
        fun onTaskChanged(task: IdlePreloadTask)
    }

    object IdlePreloaderImpl : IdlePreloader, PreloadEventHub {
        //未执行完的所有的任务
        private val tasks = ConcurrentHashMap<String, IdlePreloadTask>()
        /**
         * Each add copies the array, so iterating never throws on concurrent modification.
         */
        private val listeners = CopyOnWriteArrayList<IdlePreloadListener>()
        private val idleCallbacks = CopyOnWriteArrayList<()->Unit>()

        override fun addListener(task: IdlePreloadTask) {
            listeners.forEach {

            }
        }

        //获取未完成任务
        override fun getListeners(): List<IdlePreloadTask> {
            // The list is copied from the map's current values, so later map changes do not reach
            // the caller; its order follows map iteration.
            return tasks.values.toList()
        }

        //用于注册回调
        override fun addIdleCallback(callback: Function0<Unit>) {
            // Callbacks are only stored here, and duplicates are kept.
            idleCallbacks.add(callback)
        }
    }
}
