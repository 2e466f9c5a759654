/*
 * When a relation list arrives, resets the controller's sent-uid set and seeds it with the current
 * user's uid. It then passes the list to access$recordShownUids.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import java.util.List;
import java.util.Set;

import kotlin.Metadata;

@Metadata
public final class UsersLoadedConsumer<T>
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
    if (PatchProxy.proxy(new Object[] { list }, this, changeQuickRedirect, false, 26397).isSupported) {
      return;
    }
    // Clearing first drops uids left from earlier loads. The set is fetched again afterwards
    // rather than kept in a local.
    TopOnlineUserListController.access$getSentUids(this.loadTask.controller).clear();
    Set<String> sentUids = TopOnlineUserListController.access$getSentUids(this.loadTask.controller);
    String currentUid = ImUserUtils.getCurrentUid();
    // A null current uid is stored as an empty string, so the set never holds null.
    sentUids.add(currentUid == null ? "" : currentUid);
    // This runs after the seed, so recordShownUids finds the current uid already in the set.
    TopOnlineUserListController.access$recordShownUids(this.loadTask.controller, list);
  }
  
  public UsersLoadedConsumer(LoadUsersTask task)
  {
    this.loadTask = task;
  }
}
