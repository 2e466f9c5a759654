/*
 * Load callback for the notice delete request that FansAdapter.deleteNotice starts. A successful
 * load posts a NoticeChangedEvent on the event bus, and a load error is ignored.
 */
package com.ss.android.ugc.aweme.notification.interactive.holder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notification.event.NoticeChangedEvent;
import com.ss.android.ugc.aweme.notification.interactive.ui.LoadableView;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import kotlin.Metadata;

@Metadata
public final class DeleteResultListener
  implements LoadableView
{
  public static ChangeQuickRedirect quickRedirect;
  
  @Override
  public void onLoadError(Exception exception) {}
  
  @Override
  public void onLoadSuccess()
  {
    // When the patch proxy reports the call as supported, the method returns here and no event is
    // posted.
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34396).isSupported) {
      return;
    }
    EventBusUtils.postEvent(new NoticeChangedEvent());
  }
  
}
