/*
 * Bolts continuation that FansAdapter.dismissNotice chains after the asynchronous notice delete,
 * so the notice list is told to refresh once the request finishes. then forwards the raw Task to
 * handleFollowTask, which reads only the fault and cancel flags and never looks at the
 * BaseResponse payload.
 */
package com.ss.android.ugc.aweme.notification.interactive.holder;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.notification.event.NoticeChangedEvent;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import kotlin.Metadata;

/**
 * Stateless singleton. It posts NoticeChangedEvent only when the task neither faulted nor was
 * cancelled, and its result is always null.
 */
@Metadata
public final class FollowRefreshContinuation<TTaskResult, TContinuationResult>
  implements Continuation
{
  public static ChangeQuickRedirect quickRedirect;
  public static final FollowRefreshContinuation INSTANCE = new FollowRefreshContinuation<>();

  public final Void handleFollowTask(Task<BaseResponse> task)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { task }, this, quickRedirect, false, 34395);
    if (result.isSupported) {
      return (Void) result.result;
    }
    // A failed or cancelled delete posts nothing, even though DeleteClickListener has already
    // removed the row locally.
    if (!task.isFaulted() && !task.isCancelled()) {
      EventBusUtils.postEvent(new NoticeChangedEvent());
    }
    return null;
  }
  
  @Override
  public Object then(Task task)
  {
    return this.handleFollowTask(task);
  }
  
}
