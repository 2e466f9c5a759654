/*
 * Handles a failed asynchronous session-list diff. The error is always logged, but the onError
 * callback runs only if the generation captured when the diff was queued still equals the helper's
 * current diff generation.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class DiffErrorConsumer<T> implements io.reactivex.functions.Consumer {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final int generation;
  public final kotlin.jvm.functions.Function0 onError;

  @Override
  public void accept(Object error) {
    onDiffFailed((Throwable) error);
  }

  public final void onDiffFailed(Throwable th) {
    if (PatchProxy.proxy(new Object[] {th}, this, changeQuickRedirect, false, 22641).isSupported) {
      return;
    }
    ImLog.logErrorWithTrace("SessionListPartialRefreshHelper",
        "async calculateSessionListDiff, error", th);
    // A later diff request or a markDataChanged call moves the counter (for example, captured 4
    // versus current 5), so a stale failure is ignored.
    if (this.generation == SessionListPartialRefreshHelper.getDiffGeneration(SessionListPartialRefreshHelper.INSTANCE).get()) {
      this.onError.invoke();
    }
  }

  public DiffErrorConsumer(int i, kotlin.jvm.functions.Function0 aVar) {
    this.generation = i;
    this.onError = aVar;
  }
}
