/*
 * Wraps a local contact search as a Callable so it can run off the main thread. search() in
 * RelationMemberListViewModel passes it a copied member list and the keyword, and
 * Task.callInBackground invokes call(). The list returned by ImUserSearcher becomes the task
 * result, which the view model posts to its search LiveData.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.core.ImUserSearcher;

import java.util.List;
import java.util.concurrent.Callable;

public final class SearchCallable implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String keyword;
    public final List list;
    public final RelationMemberListViewModel viewModel;

    public final List searchMembers() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27293);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // The list and keyword are fixed at construction, so each search needs a new instance.
        return ImUserSearcher.getInstance().searchUserList(this.list, this.keyword);
    }

    public SearchCallable(List list, RelationMemberListViewModel relationMemberListViewModel, String keyword) {
        this.list = list;
        this.viewModel = relationMemberListViewModel;
        this.keyword = keyword;
    }

    @Override
    public Object call() {
        return searchMembers();
    }
}
