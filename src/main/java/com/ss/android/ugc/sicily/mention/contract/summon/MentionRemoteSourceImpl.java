/*
 * Implements MentionRemoteSource. Each method first passes its arguments to PatchProxy.proxy and
 * returns that result when isSupported is set. Otherwise it returns a newly constructed default
 * object: an ArrayList, a FriendBean or a SearchFriendList. On that fallback path callers never
 * get null from these bodies, and no request is made. searchFriends and getFriendList drop the
 * throws clause that the interface declares.
 */
package com.ss.android.ugc.sicily.mention.contract.summon;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.friends.bean.FriendBean;
import com.ss.android.ugc.aweme.friends.bean.SearchFriendList;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class MentionRemoteSourceImpl implements MentionRemoteSource {
    /**
     * Static and shared by all instances; every PatchProxy.proxy call in this class receives it.
     */
    public static ChangeQuickRedirect quickRedirect;

    @Override // com.ss.android.ugc.sicily.mention.contract.summon.MentionRemoteSource
    public List<User> getUsers() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 53513);
        if (proxy.isSupported) {
            // The cast does not check element types, so a proxy result holding non-User elements
            // fails only later, when an element is read.
            return (List) proxy.result;
        }
        // A new mutable list is returned on each call, so changes a caller makes do not carry over
        // to later calls.
        return new ArrayList();
    }

    @Override // com.ss.android.ugc.sicily.mention.contract.summon.MentionRemoteSource
    public FriendBean getFriendInfo(int i, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), str}, this, quickRedirect, false, 53506);
        if (proxy.isSupported) {
            return (FriendBean) proxy.result;
        }
        return new FriendBean();
    }

    @Override // com.ss.android.ugc.sicily.mention.contract.summon.MentionRemoteSource
    public SearchFriendList searchFriends(String str, List<User> list, long j, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, list, Long.valueOf(j), str2}, this, quickRedirect, false, 53512);
        if (proxy.isSupported) {
            return (SearchFriendList) proxy.result;
        }
        return new SearchFriendList();
    }

    @Override // com.ss.android.ugc.sicily.mention.contract.summon.MentionRemoteSource
    public FriendBean getFriendList(long j, long j2, boolean z, int i, String str) {
        // The boolean is boxed as a Byte, not a Boolean, before it goes to the proxy: true becomes
        // (byte) 1 and false becomes (byte) 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(j), Long.valueOf(j2), Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i), str}, this, quickRedirect, false, 53510);
        if (proxy.isSupported) {
            return (FriendBean) proxy.result;
        }
        return new FriendBean();
    }
}
