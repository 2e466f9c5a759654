/*
 * A one-argument Kotlin predicate that is true when a struct's author uid equals the uid given at
 * construction. FollowFeedFragment builds one for each unfollow event and uses it with filterItems
 * to pick out that user's items.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UidMatchPredicate extends Lambda implements Function1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final String uid;

  public final boolean invoke(SicilyStruct it) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[] {it}, this, changeQuickRedirect, false, 68883);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    UserStruct author = FeedStructKt.getAuthor(it);
    // A struct with no author compares null with uid, so it matches only when uid is itself null.
    // For example, with uid "u1", an author uid of "u1" gives true and a missing author gives
    // false.
    return Intrinsics.areEqual((Object) (author != null ? author.getUid() : null), (Object) this.uid);
  }

  @Override
  public Object invoke(Object obj) {
    return Boolean.valueOf(invoke((SicilyStruct) obj));
  }

  public UidMatchPredicate(String str) {
    super(1);
    this.uid = str;
  }
}
