/*
 * Runs a keyword search over a member list as a Callable, so that GroupMemberSearch can hand it to
 * Task.callInBackground and read the matches from the finished task. call only delegates to
 * searchContacts.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.sdk.core.ImUserSearcher;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Metadata;

@Metadata
public final class ContactSearchTask implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String $keyword;
    public final List $members;
    public final GroupMemberSearch $owner;

    @Override
    public Object call() {
        return searchContacts();
    }

    public final List searchContacts() {
        // When the patch proxy reports the call as supported, its result replaces the search
        // entirely.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20575);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // $members is the IMContact copy that GroupMemberSearch.searchMembers builds for IMUser
        // lists, not the live LiveData value.
        return ImUserSearcher.getInstance().searchUsers(this.$members, this.$keyword, true, true);
    }

    public ContactSearchTask(List members, GroupMemberSearch owner, String keyword) {
        this.$owner = owner;
        this.$members = members;
        this.$keyword = keyword;
    }
}
