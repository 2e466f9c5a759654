/*
 * Lazy initializer that builds the tagging candidates from the summon-friend service's users,
 * leaving out the signed-in account; FriendsRepository runs it once through a lazy.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.data;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.publish.PublishHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CandidateUsers extends
    Lambda<List<User>> implements Function0<List<User>> {
  public static final CandidateUsers INSTANCE = new CandidateUsers();

  @Override
  public List<User> invoke() {
    List<User> users = PublishHolder.getPublishService().getSummonFriendService().getUsers();
    // A null list from the service counts as empty, so the result is never null.
    if (users == null) {
      users = CollectionsKt.emptyList();
    }
    // Leave out the current account itself.
    List<User> list = new ArrayList<>();
    for (User user : users) {
      // areEqual is null-safe; the account uid is re-read for each user, and a null user uid is
      // dropped only when the account uid is also null.
      boolean notSelf = !Intrinsics.areEqual(
          user.getUid(),
          PublishHolder.getPublishService().getAbilityService().getUser().getUid());
      if (notSelf)
        list.add(user);
    }
    // Returns a fresh mutable copy, so callers can change it without touching the filtered list.
    return CollectionsKt.toMutableList((Collection) list);
  }

  public CandidateUsers() {
    super(0);
  }
}
