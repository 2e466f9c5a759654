/*
 * Keeps one process-wide, ordered list of publish task states and offers lookups, insertions,
 * removals and cancellation on it. Each public method is @Synchronized on this object, so its read
 * or write of the list happens under one lock. Cancelling removes the matching running entries
 * while the lock is held, then calls interrupt on the given executor, outside the lock.
 * ParallelPublishTask reads the list by locking the synchronized list's own monitor and copying
 * it.
 */
package com.ss.android.ugc.sicily.publish.publishcore

import com.ss.android.ugc.sicily.publish.publishcore.PublishTask.PublishTaskState
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishState
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishTask
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ExecutorService

object PublishCache {
  /**
   * Order matters: getLastId and the fallback in getServiceById use the last entry, and
   * getFirstUnfinishedId uses the first running one.
   */
  private val publishes = Collections.synchronizedList(ArrayList<PublishTaskState>())

  @Synchronized
  fun startParallelPublish(service: ExecutorService) {
    service.execute(ParallelPublishTask)
  }


  @Synchronized
  fun cancelPublishes(path : String , discardDraft : Boolean, service: ExecutorService){
    // Matches are collected first and removed afterwards, because removing from an ArrayList while
    // iterating it throws ConcurrentModificationException.
    val needToCancels = ArrayList<PublishTaskState>()
    publishes.forEach {
      if (it.taskInfo.path == path && it.state is PublishState.Running) {
        needToCancels.add(it)
      }
    }
    needToCancels.forEach {
      publishes.remove(it)
    }
    if (discardDraft) {
      PublishScheduler.startCacheTask()
    }
    // Interrupts run later on the executor, so the cancelled entries are already gone from the
    // list when interrupt("manual_cancel") is called.
    service.execute {
      needToCancels.forEach {
        it.publishTask?.interrupt("manual_cancel")
      }
    }
  }

  @Synchronized
  fun getPublishCount() : Int {
    return publishes.size
  }

  @Synchronized
  fun hasUnfinished() : Boolean {
    publishes.forEach {
      if (it.state is PublishState.Running) {
        return true
      }
    }
    return false
  }

  @Synchronized
  fun getServiceList() : List<PublishTask> {
    val result = ArrayList<PublishTask>()
    publishes.forEach {
      result.add(it.taskInfo)
    }
    return result
  }

  @Synchronized
  fun getLastId() : String {
    if (publishes.size > 0) {
      return publishes[publishes.size - 1].taskId
    }
    return ""
  }

  @Synchronized
  fun getTagList() : ArrayList<String> {
    val result = ArrayList<String>()
    publishes.forEach {
      // A task with no draft or no draftId adds "", so the result keeps one entry per task and its
      // indices line up with getPublishAt.
      result.add(it.taskInfo.draft?.draftId?:"")
    }
    return result
  }

  @Synchronized
  fun getFirstUnfinishedId() : String {
    return publishes.firstOrNull() {
      it.state is PublishState.Running
    }?.taskInfo?.path ?: ""
  }

  @Synchronized
  fun addPublish(value : PublishTaskState) {
    publishes.add(value)
  }

  @Synchronized
  fun getPublishAt(index: Int): PublishTaskState? {
    // An index at or past the end gives null, e.g. with size 2, index 2 returns null.
    if (publishes.size > index) {
      return publishes[index]
    }
    return null
  }

  @Synchronized
  fun getServiceById(publishId : String?) : PublishTask? {
    publishes.forEach {
      if (it.taskId == publishId) {
        return it.taskInfo
      }
    }
    // If no id matches, including a null id against non-null task ids, the last task's info is
    // returned; null comes back only when the list is empty.
    if (publishes.size > 0) {
      return publishes[publishes.size - 1].taskInfo
    }
    return null
  }

  @Synchronized
  fun getStateById(publishId : String?) : PublishState? {
    publishes.forEach {
      if (it.taskId == publishId) {
        return it.state
      }
    }
    return null
  }

  @Synchronized
  fun removePublish(remove : PublishTaskState) : Boolean {
    return publishes.remove(remove)
  }

  @Synchronized
  fun insertPublish(pos : Int, value : PublishTaskState) {
    publishes.add(pos, value)
  }

  @Synchronized
  fun bindListener(inServiceId: String, appendCallback: PublishCallback) {
    // Every entry with this id gets the callback, not only the first.
    publishes.forEach {
      if (it.taskId == inServiceId) {
        it.publishTask?.addPublishCallback(appendCallback)
      }
    }
  }

  @Synchronized
  fun resumeById(inServiceId: String, appendCallback: PublishCallback, service: ExecutorService) {
    publishes.forEach {
      if (it.taskId == inServiceId) {
        service.execute {
          it.publishTask?.removeCallback(appendCallback)
        }
      }
    }
  }

  /**
   * Started through startParallelPublish, it interrupts each running task with "parallel_publish"
   * but leaves every entry in the list.
   */
  private object ParallelPublishTask : Runnable {
    override fun run() {
      // This locks the list's own monitor, which is a different lock from the one the
      // @Synchronized methods take, and copies the list so interrupts happen without holding it.
      val snapshot = synchronized(publishes) { ArrayList(publishes) }
      snapshot.forEach {
        if (it.state is PublishState.Running) {
          it.publishTask?.interrupt("parallel_publish")
        }
      }
    }
  }
}
