/*
 * Callable that attaches a locally cached user to each fans-group member in the given list and
 * returns the members whose user entry is still null after the lookup. It changes the passed
 * members in place, so callers see the updated users even though only the unresolved members are
 * returned.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Metadata;

@Metadata
public final class MemberUserResolver<V> implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List members;

    @Override
    public Object call() {
        return resolveMemberUsers();
    }

    public final List<FansGroupMember> resolveMemberUsers() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18854);
        if (proxyResult.isSupported)
            return (List) proxyResult.result;

        List<FansGroupMember> errorMembers = new ArrayList<>();

        // A null member list yields an empty result.
        Iterable memberList = this.members;
        if (memberList != null) {
            for (FansGroupMember it : (Iterable<FansGroupMember>) memberList) {
                // The uid is the participant's long uid turned into text. getMember() is checked
                // before each access, so a member without a participant is still looked up rather
                // than skipped.
                String uid = String.valueOf((it.getMember() != null) ? Long.valueOf(it.getMember().getUid()) : null);
                // setUser overwrites any user already set, including with a null that the cache
                // returns.
                it.setUser(IMUserCache.getLocalUser(uid, it.getMember() != null ? it.getMember().getSecUid() : null));
                // Members whose user could not be found locally
                if (it.getUser() == null && uid != null) {
                    errorMembers.add(it);
                }
            }
        }
        return errorMembers;
    }

    public MemberUserResolver(List list) {

        this.members = list;
    }
}
