/*
 * Wraps one old/new session list pair as a Callable so the diff can run on a worker thread; call
 * delegates to compute, which passes both lists to SessionListPartialRefreshHelper.computeDiff,
 * old list first and new list second.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Metadata;

@Metadata
public final class DiffComputeTask implements Callable {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final List oldList;
  public final List newList;

  @Override
  public Object call() {
    return compute();
  }

  /**
   * Swapping the two list arguments here would invert every insert and remove the diff reports.
   */
  public final DiffUtil.DiffResult compute() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22639);
    return proxy.isSupported ? (DiffUtil.DiffResult) proxy.result
        : SessionListPartialRefreshHelper.computeDiff(SessionListPartialRefreshHelper.INSTANCE, this.oldList,
            this.newList);
  }

  public DiffComputeTask(List list, List list2) {
    this.oldList = list;
    this.newList = list2;
  }
}
