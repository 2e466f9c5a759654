/*
 * Serves friend data for mentions by passing searchFriends and getFriendList to static
 * SummonFriendApi requests. getFriendInfo goes through a new SummonFriendModelImpl and its cache,
 * and getUsers returns an empty list. Every method first lets PatchProxy answer under its own id.
 * The two request-backed methods declare Exception, so request failures reach the caller.
 * getFriendInfo instead yields null on failure, because loadFriends catches exceptions.
 */
package com.ss.android.ugc.sicily.mention.summon.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.friends.bean.FriendBean;
import com.ss.android.ugc.aweme.friends.bean.SearchFriendList;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.friends.api.SummonFriendApi;
import com.ss.android.ugc.sicily.mention.contract.summon.MentionRemoteSource;
import com.ss.android.ugc.sicily.mention.summon.model.SummonFriendModelImpl;

import java.util.ArrayList;
import java.util.List;

public class SummonFriendDataSource implements MentionRemoteSource {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public SearchFriendList searchFriends(String keyword, List<User> users, long cursor, String extra) throws Exception {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[] {
                keyword, users, new Long(cursor), extra
        }, this, changeQuickRedirect, false, 53692);
        if (redirect.isSupported) {
            return (SearchFriendList) redirect.result;
        }

        return SummonFriendApi.searchFriends2(keyword, users, cursor, extra);
    }

    @Override
    public FriendBean getFriendList(long cursor, long count, boolean flag, int sourceType, String extra) throws Exception {
        // The boolean is packed as a Byte of 1 or 0 for the redirect argument array.
        PatchProxyResult redirect = PatchProxy.proxy(new Object[] {
                new Long(cursor), new Long(count), new Byte(flag ? (byte) 1 : (byte) 0), new Integer(sourceType), extra
        }, this, changeQuickRedirect, false, 53691);
        if (redirect.isSupported) {
            return (FriendBean) redirect.result;
        }

        return SummonFriendApi.queryRecommendFriendsTask(cursor, count, flag, sourceType, extra);
    }

    @Override
    public FriendBean getFriendInfo(int sourceType, String text) {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[] {
                new Integer(sourceType), text
        }, this, changeQuickRedirect, false, 53686);
        if (redirect.isSupported) {
            return (FriendBean) redirect.result;
        }
        SummonFriendModelImpl model = new SummonFriendModelImpl(sourceType);
        return model.loadFriends();
    }

    @Override
    public List<User> getUsers() {
        // A new empty ArrayList is made on each call, so a caller may add to it without affecting
        // later calls.
        PatchProxyResult redirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53693);
        if (redirect.isSupported)
            return (List) redirect.result;
        return new ArrayList<>();
    }
}
