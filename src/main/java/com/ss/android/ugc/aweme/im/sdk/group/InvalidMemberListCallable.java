/*
 * Callable that builds a user list for the invalid members of a group creation response. It looks
 * up each member in the local user cache by uid and secUid. Its ArrayList<IMUser> result has the
 * same type that InitParamsTaskContinuation reads from its task.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateResponse;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Metadata;

@Metadata
public final class InvalidMemberListCallable<V> implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupCreateResponse createResponse;

    @Override
    public Object call() {
        return collectInvalidMembers();
    }

    public final ArrayList<IMUser> collectInvalidMembers() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18893);
        if (proxyResult.isSupported) {
            // When the patch proxy handles the call, its result is returned directly and no lookup
            // runs.
            return (ArrayList) proxyResult.result;
        }
        ArrayList<IMUser> imUserList = new ArrayList<>();
        Iterable invalidMembers = createResponse.getInvalidMembers();
        // A null invalid-member list gives an empty list rather than null.
        if (invalidMembers != null) {
            for (IMUser imUser : (Iterable<IMUser>) invalidMembers) {
                // Whatever the cache returns is added without a null check, so the output has one
                // entry per invalid member, in order: 3 invalid members give 3 entries. The
                // response's own IMUser supplies only the two ids.
                imUserList.add(IMUserCache.getLocalUser(imUser.getUid(), imUser.getSecUid()));
            }
        }
        return imUserList;
    }

    public InvalidMemberListCallable(GroupCreateResponse groupCreateResponse) {
        this.createResponse = groupCreateResponse;
    }
}
