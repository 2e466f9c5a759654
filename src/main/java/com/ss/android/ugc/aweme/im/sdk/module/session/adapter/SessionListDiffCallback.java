/*
 * Tells DiffUtil how to compare an old and a new list of SessionRequest entries. Items match by
 * identity value, and contents match only for the same object instance or for two fold entries.
 * The constructor takes the new list first and the old list second, so callers must pass them in
 * that order.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.FoldSessionEntry;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SessionListDiffCallback extends DiffUtil.Callback {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final List<SessionRequest> newSessions;
  public final List<SessionRequest> oldSessions;

  // Size of the old list.
  @Override
  public int getOldListSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22578);
    return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.oldSessions.size();
  }

  // Size of the new list.
  @Override
  public int getNewListSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22576);
    return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.newSessions.size();
  }

  /**
   * The argument order is new then old; calculateDiff passes (newList, list) to match it.
   */
  public SessionListDiffCallback(List<SessionRequest> list, List<SessionRequest> list2) {
    this.newSessions = list;
    this.oldSessions = list2;
  }

  // Same item when both sessions carry the same session id.
  @Override
  public boolean areItemsTheSame(int i, int i2) {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[] {Integer.valueOf(i), Integer.valueOf(i2)}, this,
            changeQuickRedirect, false, 22577);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    }
    SessionRequest sessionRequest = this.oldSessions.get(i);
    // Intrinsics.areEqual is null-safe, so two sessions whose identities are both null count as
    // the same item.
    return Intrinsics.areEqual((Object) this.newSessions.get(i2).getIdentity(), (Object) sessionRequest.getIdentity());
  }

  // Same contents when both are fold entries or the very same instance.
  @Override
  public boolean areContentsTheSame(int i, int i2) {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[] {Integer.valueOf(i), Integer.valueOf(i2)}, this,
            changeQuickRedirect, false, 22579);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    }
    Object obj = this.oldSessions.get(i);
    Object obj2 = this.newSessions.get(i2);
    // Fold entries are always reported as unchanged, so this diff never sends their rows a change
    // notification.
    if ((obj instanceof FoldSessionEntry) && (obj2 instanceof FoldSessionEntry)) {
      return true;
    }
    // Reference equality means a new object with identical fields still counts as changed and
    // triggers a rebind.
    return obj == obj2;
  }
}
