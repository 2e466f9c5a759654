/*
 * Forwards a list of relation diffs from an RxJava stream to access$sortByPendingTime, using the
 * controller reached through loadTask.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class SyncResultConsumer<T>
  implements Consumer
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final LoadUsersTask loadTask;
  
  @Override
  public void accept(Object value)
  {
    // The raw value is cast to List, so a value that isn't a list throws ClassCastException here.
    accept$intelligent_im_core_release((List) value);
  }
  
  public final void accept$intelligent_im_core_release(List<RelationDiffBase> list)
  {
    if (PatchProxy.proxy(new Object[] { list }, this, changeQuickRedirect, false, 26402).isSupported) {
      return;
    }
    // The controller is read from loadTask at delivery time, so it must be set before the stream
    // emits.
    TopOnlineUserListController.access$sortByPendingTime(this.loadTask.controller, list);
  }
  
  public SyncResultConsumer(LoadUsersTask task)
  {
    this.loadTask = task;
  }
}
