/*
 * Filters a member list by keyword as a Callable, so that GroupMemberSearch can run it with
 * Task.callInBackground. call delegates to searchDetail, and the finished task carries the
 * filtered list.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.sdk.detail.search.ContactSearchHelper;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Metadata;

@Metadata
public final class DetailSearchTask implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String $keyword;
    public final List $members;
    public final GroupMemberSearch $owner;

    @Override
    public Object call() {
        return searchDetail();
    }

    public final List searchDetail() {
        // A supported patch proxy result is returned in place of the filtering.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20577);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // searchMembers chooses this task for FansGroupMember lists, while IMUser lists go through
        // ContactSearchTask instead.
        return ContactSearchHelper.filterContacts(this.$members, this.$keyword);
    }

    public DetailSearchTask(List members, GroupMemberSearch owner, String keyword) {
        this.$owner = owner;
        this.$members = members;
        this.$keyword = keyword;
    }
}
