/*
 * Searches a snapshot of IMUser contacts for a keyword with ImUserSearcher.searchUsers. It is the
 * background step of the view model's search over IMUser lists, and the result is delivered
 * through the Bolts task that runs it.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import com.ss.android.ugc.aweme.im.sdk.core.ImUserSearcher;

import java.util.List;
import java.util.concurrent.Callable;

public final class LocalMembersCallable implements Callable {
    public final List members;
    public final GroupMemberListVM viewModel;
    public final String keyword;

    @Override
    public final Object call() {
        return this.loadMembers();
    }

    public final List loadMembers() {
        // Both boolean flags are passed as true on every call.
        return ImUserSearcher.getInstance().searchUsers(this.members, this.keyword, true, true);
    }

    public LocalMembersCallable(List members, GroupMemberListVM viewModel, String keyword) {
        this.members = members;
        this.viewModel = viewModel;
        this.keyword = keyword;
    }
}
