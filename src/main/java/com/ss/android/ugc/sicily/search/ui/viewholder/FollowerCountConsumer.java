/*
 * Rx consumer that applies follower-count updates for one user to a UserViewHolder. When an
 * emitted UserStruct carries a count different from the stored user's, it copies that count into
 * the stored user and reformats the holder's follower text. If the counts are equal, including
 * both being null, nothing changes.
 */
package com.ss.android.ugc.sicily.search.ui.viewholder;

import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.search.R;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class FollowerCountConsumer<T>
  implements Consumer
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final UserStruct user;
  public final UserViewHolder viewHolder;
  
  public FollowerCountConsumer(UserStruct user, UserViewHolder viewHolder)
  {
    this.user = user;
    this.viewHolder = viewHolder;
  }
  
  @Override
  public void accept(Object value)
  {
    // The raw Consumer receives Object, so every emission is cast to UserStruct here.
    updateFollowerCount((UserStruct) value);
  }
  
  public final void updateFollowerCount(UserStruct userStruct)
  {
    if (PatchProxy.proxy(new Object[] { userStruct }, this, changeQuickRedirect, false, 66213).isSupported) {
      return;
    }
    // Intrinsics.areEqual compares the boxed Integers by value and treats null safely. For
    // example, 120 against 121 updates the text, while null against 5 also counts as a change.
    if (!Intrinsics.areEqual(this.user.getFollowerCount(), userStruct.getFollowerCount()))
    {
      this.user.setFollowerCount(userStruct.getFollowerCount());
      TextView followerView = this.viewHolder.followerView;
      Integer followerCount = this.user.getFollowerCount();
      // The Integer is widened to Long for setCountText, so 121 becomes 121L; a null count is
      // passed as null.
      ViewUtilsKt.setCountText(followerView, R.string.user_follower_count_format, followerCount != null ? Long.valueOf(followerCount.intValue()) : null);
    }
  }
}
