/*
 * Rewrites an active-users response in place by multiplying each user's last active time by 1000
 * before the repository caches it. This keeps later comparisons against System.currentTimeMillis
 * in one unit. One stateless shared INSTANCE is the map step of the batched fetch stream.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ActiveUserInfo;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ActiveUsersResponse;

import io.reactivex.functions.Function;

public final class TimeToMillisMapper<T, R> implements Function<T, R> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final TimeToMillisMapper INSTANCE = new TimeToMillisMapper();
  @Override
  public Object apply(Object o) {
    return scaleActiveTimes((ActiveUsersResponse) o);
  }
  public final ActiveUsersResponse scaleActiveTimes(ActiveUsersResponse response) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, 26985);
    if (proxyResult.isSupported) return (ActiveUsersResponse) proxyResult.result;
    // A null users list passes through untouched, and conversation data is not scaled. Example:
    // 1700 becomes 1700000.
    Iterable users = response.users;
    if (users != null) {
      for (final Object element : users) {
        final ActiveUserInfo user = (ActiveUserInfo) element;
        user.setLastActiveTime(user.getLastActiveTime() * 1000);
      }
    }
    return response;
  }
}
