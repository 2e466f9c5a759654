/*
 * Rewrites a group member activity response in place by multiplying each friend's last active time
 * by 1000. This puts it in the same millisecond units as System.currentTimeMillis, which the
 * repository cache compares it against. One stateless shared INSTANCE serves every pipeline.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.FriendActiveInfo;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.FriendsActiveResponse;

import io.reactivex.functions.Function;

public final class FriendsActiveTimeMapper<T, R> implements Function<T, R> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final FriendsActiveTimeMapper INSTANCE = new FriendsActiveTimeMapper();
  @Override
  public Object apply(Object o) {
    return scaleFriendActiveTimes((FriendsActiveResponse) o);
  }
  public final FriendsActiveResponse scaleFriendActiveTimes(FriendsActiveResponse response) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, 26976);
    if (proxyResult.isSupported) return (FriendsActiveResponse) proxyResult.result;
    // A null friends list leaves the response unchanged. The same object is returned, so a time of
    // 1700 becomes 1700000 on the original entry.
    Iterable friends = response.friends;
    if (friends != null) {
      for (final Object element : friends) {
        final FriendActiveInfo friend = (FriendActiveInfo) element;
        friend.setLastActiveTime(friend.getLastActiveTime() * 1000);
      }
    }
    return response;
  }
}
