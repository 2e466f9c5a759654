/*
 * Passes an asynchronous session-list diff result on the main thread to the onResult callback, but
 * only when the generation captured when the diff was queued still matches the helper's counter.
 * Otherwise the result is logged as outdated and discarded.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class DiffSuccessConsumer<T> implements io.reactivex.functions.Consumer {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final int generation;
  public final kotlin.jvm.functions.Function1 onResult;

  @Override
  public void accept(Object result) {
    onDiffCalculated((DiffUtil.DiffResult) result);
  }

  public final void onDiffCalculated(DiffUtil.DiffResult bVar) {
    if (PatchProxy.proxy(new Object[] {bVar}, this, changeQuickRedirect, false, 22640).isSupported) {
      return;
    }
    // A null result is dropped with no log and no callback.
    if (bVar == null) {
      return;
    }
    // Applying a diff computed against lists that have since changed would send wrong positions to
    // the adapter.
    if (this.generation == SessionListPartialRefreshHelper.getDiffGeneration(SessionListPartialRefreshHelper.INSTANCE).get()) {
      this.onResult.invoke(bVar);
    } else {
      ImLog.logDebug("SessionListPartialRefreshHelper",
          "async calculateSessionListDiff, but data changed");
    }
  }

  public DiffSuccessConsumer(int i, kotlin.jvm.functions.Function1 bVar) {
    this.generation = i;
    this.onResult = bVar;
  }
}
