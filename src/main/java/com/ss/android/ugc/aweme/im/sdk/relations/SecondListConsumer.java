/*
 * Takes a list of relations from an RxJava stream and hands it to the controller behind loadTask,
 * keyed by IMUserDatabase's default list key. It matches the consumer that passes the follow list
 * key instead.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;
import com.ss.android.ugc.aweme.im.sdk.storage.db.IMUserDatabase;

import java.util.List;

import kotlin.Metadata;

/**
 * Passes loaded relations to access$fillFromSearch on the controller, together with the fallback uid.
 */
@Metadata
public final class SecondListConsumer<T>
  implements Consumer
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final LoadUsersTask loadTask;
  
  @Override
  public void accept(Object value)
  {
    accept$intelligent_im_core_release((List) value);
  }
  
  public final void accept$intelligent_im_core_release(List<BaseRelation> list)
  {
    if (PatchProxy.proxy(new Object[] { list }, this, changeQuickRedirect, false, 26400).isSupported) {
      return;
    }
    // The default list key is read when each list arrives, not when the consumer is built, so a
    // key that changes between subscription and delivery is picked up.
    TopOnlineUserListController.access$fillFromSearch(this.loadTask.controller, list, IMUserDatabase.getDefaultListKey());
  }
  
  public SecondListConsumer(LoadUsersTask task)
  {
    this.loadTask = task;
  }
}
