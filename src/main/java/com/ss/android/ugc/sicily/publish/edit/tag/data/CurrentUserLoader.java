/*
 * Fetches the current user's friend info for FriendsRepository's lazy and never returns null.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.data;

import com.ss.android.ugc.aweme.friends.bean.FriendBean;
import com.ss.android.ugc.sicily.publish.PublishHolder;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CurrentUserLoader extends
    Lambda<FriendBean> implements Function0<FriendBean> {
  public static final CurrentUserLoader INSTANCE = new CurrentUserLoader();

  @Override
  public FriendBean invoke() {
    FriendBean friendBean;
    try {
      friendBean = PublishHolder.getPublishService().getSummonFriendService().getFriendInfo(
          1,
          "");
      // Both a null reply and any exception yield an empty FriendBean, so a failed lookup looks
      // the same to callers as an empty one.
      if (friendBean == null) {
        friendBean = new FriendBean();
      }
    } catch (Exception e) {
      friendBean = new FriendBean();
    }
    return friendBean;
  }

  public CurrentUserLoader() {
    super(0);
  }
}
