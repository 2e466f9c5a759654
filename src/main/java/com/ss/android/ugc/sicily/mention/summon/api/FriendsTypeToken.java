/*
 * Supplies the FriendBean type to Gson so that readFriends can deserialize the cached JSON.
 */
package com.ss.android.ugc.sicily.mention.summon.api;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.friends.bean.FriendBean;

import kotlin.Metadata;

@Metadata
public final class FriendsTypeToken extends TypeToken<FriendBean> {
}
