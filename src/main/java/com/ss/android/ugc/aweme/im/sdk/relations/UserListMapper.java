/*
 * Acts as an RxJava map step: it passes each list of relations through the controller's
 * access$wrapItems and returns whatever list that produces. The downstream stream therefore sees
 * the wrapped list.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import io.reactivex.functions.Function;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class UserListMapper<T, R>
  implements Function
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final LoadUsersTask loadTask;
  
  @Override
  public Object apply(Object value)
  {
    return apply$intelligent_im_core_release((List) value);
  }
  
  public final List<BaseRelation> apply$intelligent_im_core_release(List<BaseRelation> list)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { list }, this, changeQuickRedirect, false, 26398);
    if (result.isSupported) {
      // When PatchProxy.proxy reports isSupported, its result replaces the mapped list and
      // wrapItems is not called.
      return (List) result.result;
    }
    return TopOnlineUserListController.access$wrapItems(this.loadTask.controller, list);
  }
  
  public UserListMapper(LoadUsersTask task)
  {
    this.loadTask = task;
  }
}
