/*
 * Delivers a list of relation diffs from an RxJava stream to the controller held by loadTask, by
 * way of access$setItems. It keeps no state of its own apart from the task reference.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class UserListConsumer<T>
  implements Consumer
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final LoadUsersTask loadTask;
  
  @Override
  public void accept(Object value)
  {
    // A value that isn't a list throws ClassCastException on this cast.
    accept$intelligent_im_core_release((List) value);
  }
  
  public final void accept$intelligent_im_core_release(List<RelationDiffBase> list)
  {
    // A supported PatchProxy result skips setting the items.
    if (PatchProxy.proxy(new Object[] { list }, this, changeQuickRedirect, false, 26393).isSupported) {
      return;
    }
    // The list goes to setItemsOf unchanged; loadTask.controller is the controller whose items are
    // set.
    TopOnlineUserListController.access$setItems(this.loadTask.controller, list);
  }
  
  public UserListConsumer(LoadUsersTask task)
  {
    this.loadTask = task;
  }
}
