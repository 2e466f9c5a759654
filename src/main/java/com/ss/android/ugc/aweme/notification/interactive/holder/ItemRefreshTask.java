/*
 * Runnable that FansAdapter.onUserNotSeeChanged posts to the main thread to redraw one row after
 * changing its user's not-see flag. It holds the adapter, the PageInfo and the position captured
 * when it was scheduled; run only notifies that position and never reads pageInfo.
 */
package com.ss.android.ugc.aweme.notification.interactive.holder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.profile.info.PageInfo;

import kotlin.Metadata;

@Metadata
public final class ItemRefreshTask
  implements Runnable
{
  public static ChangeQuickRedirect quickRedirect;
  public final FansAdapter adapter;
  public final PageInfo pageInfo;
  public final int position;
  
  public ItemRefreshTask(int position, FansAdapter adapter, PageInfo pageInfo)
  {
    this.position = position;
    this.adapter = adapter;
    this.pageInfo = pageInfo;
  }
  
  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34398).isSupported) {
      return;
    }
    this.adapter.notifyItemChanged(this.position);
  }
  
}
