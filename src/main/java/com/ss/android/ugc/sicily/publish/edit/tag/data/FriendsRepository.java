/*
 * Pages the friend list for user tagging on a background Task and keeps the pages fetched so far
 * in defaults. load picks the cursor and goes through loadPageWithDefaults to loadPage; each
 * fetched user is swapped for the cached candidate with the same uid, found via the lazily built
 * uidSet, and the page is merged with or replaces the stored list before being written back.
 * Network and API errors fail the Task; other exceptions yield an empty page.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.data;

import android.text.TextUtils;

import bolts.Task;

import com.bytedance.common.utility.NetworkException;
import com.ss.android.ugc.aweme.friends.bean.FriendBean;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.common.model.ApiException;
import com.ss.android.ugc.sicily.publish.PublishHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FriendsRepository {
  public static final Companion companion = new Companion(null);
  /**
   * Filled from CandidateUsers on first read; NONE mode does no locking.
   */
  public final Lazy candidateUsers;
  /**
   * Stored pages plus next cursor; starts empty with hasMore true and cursor 0, and is only ever
   * replaced whole.
   */
  public Companion.DefaultFriends defaults =
      new Companion.DefaultFriends(new ArrayList<User>(), true, 0L);
  public final Lazy currentUser;
  public String keyword = "";
  public final Lazy uidSet;
  public List<User> pendingUsers = new ArrayList<>();
  public List<User> selectedUsers = new ArrayList<>();

  public FriendsRepository() {
    candidateUsers = LazyKt.lazy(LazyThreadSafetyMode.NONE, CandidateUsers.INSTANCE);
    currentUser = LazyKt.lazy(CurrentUserLoader.INSTANCE);
    // Non-empty candidate uids, built on first use so each fetched user's membership test is a
    // hash lookup rather than a list scan.
    uidSet = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Set<String>>() {
      @Override
      public Set<String> invoke() {
        Set<String> set = new LinkedHashSet<>();
        Iterator<User> iterator = FriendsRepository.this.getCandidateUsers().iterator();
        while (iterator.hasNext()) {
          User user = iterator.next();
          if (!TextUtils.isEmpty(user.getUid())) {
            set.add(user.getUid());
          }
        }
        return set;
      }
    });
  }

  /**
   * cache decides both whether to merge with defaults and whether to write the result back;
   * replace drops earlier pages from the merge.
   */
  private final Task<Companion.DefaultFriends> loadPage(
      final long cursor,
      final boolean cache,
      final boolean replace,
      final boolean keepOrder) {
    // Runs off the calling thread, so the page reaches the caller only through the returned Task.
    return Task.callInBackground(new java.util.concurrent.Callable<Companion.DefaultFriends>() {
      public Companion.DefaultFriends call() throws Exception {
        return fetchPage();
      }

      private Companion.DefaultFriends fetchPage() throws Exception {
        List<User> users = new ArrayList<>();
        Companion.DefaultFriends result =
            new Companion.DefaultFriends(new ArrayList<User>(), true, 0L);
        try {
          // Asks for a page of 20 users starting at cursor, passing the cache flag through.
          FriendBean response = PublishHolder.getPublishService().getSummonFriendService().getFriendList(
              cursor,
              20L,
              cache,
              1,
              "");
          if (response != null) {
            if (response.userList != null) {
              Iterator iter = response.userList.iterator();
              while (iter.hasNext()) {
                User user = (User) iter.next();
                User finalUser;
                // Reuses the candidate's own User object for a matching uid, so a user who is both
                // candidate and friend is one instance; if the scan finds nothing, the fetched
                // user is kept.
                if ((uidSetOf(FriendsRepository.this).contains(user.getUid()))) {
                  // Prefer the cached candidate carrying the same uid.
                  User matched = null;
                  Iterator<User> candidates = FriendsRepository.this.getCandidateUsers().iterator();
                  while (candidates.hasNext()) {
                    User candidate = candidates.next();
                    if (Intrinsics.areEqual(candidate.getUid(), user.getUid())) {
                      matched = candidate;
                      break;
                    }
                  }
                  finalUser = matched;
                  if (finalUser == null) {
                    finalUser = user;
                  }
                } else {
                  finalUser = user;
                }
                users.add(finalUser);
                if (!TextUtils.isEmpty(user.getUid())) {
                }
              }
            }
          }

          Companion.DefaultFriends before = defaults;
          // With cache true and replace false the page is appended to a copy of the old list,
          // otherwise it stands alone. Example: 20 stored users at cursor 20 plus a page of 20
          // gives 40 users and the response cursor; a null response keeps the old hasMore and
          // cursor.
          result = before.copyWith(
              cache && !replace
                  ? CollectionsKt.plus((Collection) CollectionsKt.toMutableList(
                  (Collection) before.defaultFriendsList), (Iterable) users)
                  : users,
              response != null ? response.hasMore : before.hasMore,
              response != null ? response.cursor : before.cursor);
          // Writing back lets the next load continue from the new cursor.
          if (cache) {
            setDefaults(result);
          }
        } catch (Exception e) {
          // Only these two are rethrown to fault the Task; any other exception is swallowed and
          // result is returned as last assigned.
          if (e instanceof NetworkException || e instanceof ApiException) {
            throw e;
          }
        }
        return result;
      }
    });
  }

  public static Set uidSetOf(FriendsRepository repository) {
    return repository.getUidSet();
  }

  public static Task loadPageWithDefaults(
      FriendsRepository repository,
      long cursor,
      boolean useCache,
      boolean shouldStay,
      boolean dismiss,
      int mask,
      Object obj) {
    // Bit 8 forces the fourth flag true, so load's mask of 8 always sets it.
    if ((mask & 8) != 0)
      dismiss = true;
    return repository.loadPage(cursor, useCache, shouldStay, dismiss);
  }

  public final void setDefaults(Companion.DefaultFriends defaults) {
    this.defaults = defaults;
  }

  public final List<User> getCandidateUsers() {
    return (List) this.candidateUsers.getValue();
  }

  public final Task<Companion.DefaultFriends> load(
      boolean reset,
      boolean replace) {
    // Resetting drops stored pages so the fetch starts at cursor 0; otherwise it resumes at
    // defaults.cursor. cache is passed as true, so every successful page is stored.
    if (reset) {
      defaults = new Companion.DefaultFriends(new ArrayList<User>(), true, 0L);
    }
    Task<Companion.DefaultFriends> task;
    task =
        loadPageWithDefaults(this, defaults.cursor, true, replace, false, 8, null);
    return task;
  }

  private final Set<String> getUidSet() {
    return (Set<String>) uidSet.getValue();
  }

  @Metadata
  public static final class Companion {
    @Metadata
    public static final class DefaultFriends {
      public final List<User> defaultFriendsList;

      public final boolean hasMore;

      public final long cursor;

      /**
       * Returns a new snapshot, leaving this one unchanged for anyone still holding it.
       */
      public final DefaultFriends copyWith(
          List<? extends User> users,
          boolean more,
          long value) {
        return new Companion.DefaultFriends(
            users,
            more,
            value);
      }

      public DefaultFriends(List<? extends User> defaultFriendsList, boolean hasMore, long cursor) {
        this.defaultFriendsList = (List<User>) defaultFriendsList;
        this.hasMore = hasMore;
        this.cursor = cursor;
      }

      public String toString() {
        return "DefaultFriends(defaultFriendsList=" + defaultFriendsList + ", hasMore=" + hasMore + ", cursor=" + cursor + ")";
      }

      public int hashCode() {
        return ((((defaultFriendsList != null ? defaultFriendsList.hashCode() : 0) * 31) + (hasMore ? 1 : 0)) * 31) + Long.hashCode(cursor);
      }

      public boolean equals(Object object) {
        if (this != object) {
          if (object instanceof DefaultFriends) {
            DefaultFriends other = (DefaultFriends) object;
            if (Intrinsics.areEqual(defaultFriendsList, other.defaultFriendsList) && (hasMore == other.hasMore) && (cursor == other.cursor)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }
    }

    public Companion() {
    }

    public Companion(final DefaultConstructorMarker marker) {
      this();
    }
  }
}
