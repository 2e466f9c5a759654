/*
 * Defines the calls that fetch friend info, friend lists, users and friend search results. Only
 * getFriendList and searchFriends declare that they may throw, so callers must handle exceptions
 * from those two.
 */
package com.ss.android.ugc.sicily.mention.contract.summon;

import com.ss.android.ugc.aweme.friends.bean.FriendBean;
import com.ss.android.ugc.aweme.friends.bean.SearchFriendList;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public interface MentionRemoteSource {
    FriendBean getFriendInfo(int i, String str);

    FriendBean getFriendList(long j, long j2, boolean z, int i, String str) throws Exception;

    List<User> getUsers();

    SearchFriendList searchFriends(String str, List<User> list, long j, String str2) throws Exception;
}
