/*
 * Listens to a workflow node's lifecycle and turns it into PublishCallback.onFinish results for a
 * publish item. bindModels must run before the other callbacks, because they read the lateinit
 * holders it fills. A success, a failure reported once the publish click is ready, and a cancel
 * each end in onFinish. The reported flag keeps a later cancel from reporting again after a
 * success or failure.
 */
package com.ss.android.ugc.sicily.publish.publishcore

import com.bytedance.wave.core.ValueList as Args
import com.bytedance.wave.core.HappenTime
import com.bytedance.wave.core.TaskCause
import com.bytedance.wave.core.TaskEvent
import com.bytedance.wave.core.WaveException
import com.bytedance.wave.core.WaveNodeObserver
import com.bytedance.wave.core.WaveReporter
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl
import com.ss.android.ugc.sicily.publish.interact.InteractStickerUtils
import com.ss.android.ugc.sicily.publish.interact.TrackPage
import com.ss.android.ugc.sicily.publish.publishcore.image.ImageErrorPolicy
import com.ss.android.ugc.sicily.publishapi.publishservice.CreateBaseSicilyResponse
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishError
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishResult
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishState

class PublishWorkflowNode(
  nodeId: Any?,
  private val listener: PublishCallback,
  private val publishTaskState: PublishTask.PublishTaskState? = null
) : WaveNodeObserver<Any?>(nodeId) {

  private lateinit var editModelContainer: CreationHolder

  private lateinit var publishModelContainer: PublishModelHolder
  private lateinit var clickPublishWaiter: ClickPublishWaiter
  private lateinit var publishId: PublishId

  /**
   * Set before a success or failure is reported; onCancelFinished sends a CancelResult only while
   * this is still false.
   */
  private var reported = false

  override fun bindModels(nodeId: Any?, workflowList: Args) {
    // Each holder type must be in the list, because if firstOrNull finds nothing the cast of null
    // to a non-null type throws.
    editModelContainer = workflowList.values.firstOrNull { it is CreationHolder } as CreationHolder
    publishModelContainer = workflowList.values.firstOrNull { it is PublishModelHolder } as PublishModelHolder
    clickPublishWaiter = workflowList.values.firstOrNull { it is ClickPublishWaiter } as ClickPublishWaiter
    publishId = workflowList.values.firstOrNull { it is PublishId } as PublishId
  }

  override fun onPublishCreated(
    nodeId: Any?,
    args: Any?,
    don: Boolean,
    groupId: Int,
    index: Int
  ) {
    val creationModel = editModelContainer.creationModel
    val publishItem = publishModelContainer.publishItem
    // Only items whose mode is 0 go to the external publish service; the response's cover path
    // is set to the creation's cover path after that call.
    val uploadFinish: (CreateBaseSicilyResponse) -> Unit = {
      if (publishItem.mode == 0) {
        AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishService().handleResponse(it, InteractStickerUtils.getStickers(creationModel.mainBusinessContext, TrackPage.TRACK_PAGE_EDIT))

          it.videoCoverPath = creationModel.getVideoCoverPath()
      }
    }
    // The flag is set before the listener runs, so the cancel path stays silent even if onFinish
    // throws.
    reported = true
    ((args as Args).values.firstOrNull { it is CreateBaseSicilyResponse } as CreateBaseSicilyResponse).also {
      uploadFinish.invoke(it)
      listener.onFinish(PublishResult.CreateSuccess(it), publishItem)
    }
  }

  override fun onFailed(nodeId: Any?, exception: WaveException, groupId: Int, index: Int) {
    val publishItem = publishModelContainer.publishItem
    // A failure that comes before the waiter is ready is not reported and leaves reported false,
    // so a later cancel can still send CancelResult.
    if (clickPublishWaiter.ready) {
      reported = true
      listener.onFinish(
        PublishResult.FailureResult(
            PublishError(
                exception.code.toString(),
                exception.nodeTag.toString(),
                exception.t,
                ImageErrorPolicy.isRetryable(exception.code)
            )
        ),
        publishItem
      )
    }
  }

  override fun onCancelCause(nodeId: Any?, taskCause: TaskCause, groupId: Int, index: Int) {
  }

  override fun onCancelFinished(nodeId: Any?, happenTime: HappenTime, taskEvent: TaskEvent) {
    if (taskEvent is TaskEvent.TaskStateEvent.AfterCancelEvent && !reported) {
      // A null task state counts as not Running, so the cancel is reported; only a Running state
      // stops it and logs NotFinish.
      if (publishTaskState?.state !is PublishState.Running) {
        WaveReporter.INSTANCE.logDetail("AfterCancel TotalFinish")
        listener.onFinish(PublishResult.CancelResult.INSTANCE, publishModelContainer.publishItem)
      } else {
        WaveReporter.INSTANCE.logDetail("AfterCancel NotFinish")
      }
    }
  }
}
