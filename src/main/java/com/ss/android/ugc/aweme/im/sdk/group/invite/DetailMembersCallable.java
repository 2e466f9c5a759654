/*
 * Filters a snapshot of fans-group members by a keyword with ContactSearchHelper.filterContacts.
 * It is the background step of the view model's search over FansGroupMember lists, and the result
 * is delivered through the Bolts task that runs it.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import com.ss.android.ugc.aweme.im.sdk.detail.search.ContactSearchHelper;

import java.util.List;
import java.util.concurrent.Callable;

public final class DetailMembersCallable implements Callable {
    public final List members;
    public final GroupMemberListVM viewModel;
    public final String keyword;

    @Override
    public final Object call() {
        return this.loadDetailMembers();
    }

    public final List loadDetailMembers() {
        // The members list is the view model's mapped copy, built on the calling thread before the
        // task starts.
        return ContactSearchHelper.filterContacts(this.members, this.keyword);
    }

    public DetailMembersCallable(List members, GroupMemberListVM viewModel, String keyword) {
        this.members = members;
        this.viewModel = viewModel;
        this.keyword = keyword;
    }
}
