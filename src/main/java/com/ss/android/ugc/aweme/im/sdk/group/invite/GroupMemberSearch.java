/*
 * Loads a group's members into the presenter's member list, leaving out the current user and
 * sorting by weight, and searches them by keyword on background tasks. refresh only loads. search
 * first loads the list when it is empty and then runs the search from MemberSearchCallback;
 * otherwise it searches at once. searchMembers chooses ContactSearchTask or DetailSearchTask from
 * the type of the first member and stores the task in latestSearch. The matching callback posts
 * its result to mSearchList only while that task is still the latest one.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import androidx.lifecycle.LiveData;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.relations.index.ContactHelper;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GroupMemberSearch extends MemberListPresenter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String groupId;
    /**
     * The most recently started search task. It is volatile because callbacks on Bolts executor
     * threads read it to drop results from superseded searches.
     */
    private volatile Task latestSearch;

    @Override
    public void refresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20584).isSupported) {
            String id = this.groupId;
            // Without a groupId, refresh does nothing. The members arrive asynchronously in
            // MemberRefreshCallback.
            if (id != null) {
                // Kotlin default-argument call: mask 2 leaves the flag at its default value
                GroupManager.getMemberList(GroupManager.companion.getSharedInstance(), id, false, new MemberRefreshCallback(), 2, null);
            }
        }
    }

    @Override
    public void search(String keyword) {
        if (!PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 20586).isSupported) {
            Collection collection = (Collection) this.mMemberList.getValue();
            // A null or empty member list means the members are not loaded yet, so the search has
            // to wait for the load.
            if (collection == null || collection.isEmpty()) {
                String id = this.groupId;
                // If there are no members and no groupId, the call does nothing: neither the
                // keyword nor the search list changes.
                if (id != null) {
                    // load the members first, the callback then runs the search
                    GroupManager.getMemberList(GroupManager.companion.getSharedInstance(), id, false, new MemberSearchCallback(keyword), 2, null);
                    return;
                }
            } else {
                // Members are already loaded, so the search runs straight away on the current
                // list.
                searchMembers(keyword);
            }
        }
    }

    /**
     * Only the first member's type selects the search. For example, a list starting with an IMUser
     * goes to ContactSearchTask, and one starting with a FansGroupMember goes to DetailSearchTask.
     * Any other type starts no search, and mSearchList keeps its previous value.
     */
    private final void searchMembers(String keyword) {
        if (!PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 20583).isSupported) {
            // A null keyword skips to the reset at the end, which clears the keyword and the
            // results.
            if (keyword != null) {
                ((androidx.lifecycle.MutableLiveData) this.mCurrentKeyword).postValue((Object) keyword);
                Collection collection = this.mMemberList.getValue();
                if (collection != null && !collection.isEmpty()) {
                    List members = this.mMemberList.getValue();
                    if ((members != null ? members.get(0) : null) instanceof IMUser) {
                        Iterable iterable = (Iterable) this.mMemberList.getValue();
                        if (iterable != null) {
                            // Copies the members into a new list presized to their count. A null
                            // element throws TypeCastException, which aborts the whole search.
                            Collection contacts = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            Iterator iterator = iterable.iterator();
                            while (iterator.hasNext()) {
                                IMContact contact = (IMContact) iterator.next();
                                if (contact != null) {
                                    contacts.add(contact);
                                } else {
                                    throw new TypeCastException("null cannot be cast to non-null type");
                                }
                            }
                            List contactList = (List) contacts;
                            if (contactList != null) {
                                Task contactSearch = Task.callInBackground(new ContactSearchTask(contactList, this, keyword));
                                // latestSearch is assigned before continueWith is registered. The
                                // callback compares against this field, so even a task that has
                                // already finished sees itself as the latest.
                                this.latestSearch = contactSearch;
                                contactSearch.continueWith(new ContactSearchCallback());
                            }
                        }
                    } else {
                        List currentMembers = this.mMemberList.getValue();
                        if ((currentMembers != null ? currentMembers.get(0) : null) instanceof FansGroupMember) {
                            Iterable iterable = (Iterable) this.mMemberList.getValue();
                            if (iterable != null) {
                                Collection contacts = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                                Iterator iterator = iterable.iterator();
                                while (iterator.hasNext()) {
                                    IMContact contact = (IMContact) iterator.next();
                                    if (contact != null) {
                                        contacts.add(contact);
                                    } else {
                                        throw new TypeCastException("null cannot be cast to non-null type");
                                    }
                                }
                                List contactList = (List) contacts;
                                if (contactList != null) {
                                    // This follows the same pattern as the IMUser branch, with
                                    // DetailSearchTask and DetailSearchCallback.
                                    Task detailSearch = Task.callInBackground(new DetailSearchTask(contactList, this, keyword));
                                    this.latestSearch = detailSearch;
                                    detailSearch.continueWith(new DetailSearchCallback());
                                }
                            }
                        }
                    }
                }
                // Any non-null keyword returns here, so the reset below runs only for a null
                // keyword.
                if (keyword != null) {
                    return;
                }
            }
            ((androidx.lifecycle.MutableLiveData) this.mCurrentKeyword).postValue((Object) "");
            // The empty list is applied with setValue, unlike the postValue calls elsewhere, so it
            // takes effect immediately and must run on the main thread.
            this.mSearchList.setValue(CollectionsKt.emptyList());
        }
    }

    /**
     * Continuation run after a ContactSearchTask finishes. It publishes the matches to
     * mSearchList.
     */
    @Metadata
    public final class ContactSearchCallback implements Continuation {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object then(Task task) {
            handleResult(task);
            return Unit.INSTANCE;
        }

        public final void handleResult(Task task) {
            if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20576).isSupported) {
                // Results from superseded searches are dropped. For example, if "a" is typed and
                // then "ab", and the "a" task finishes last, latestSearch already holds the "ab"
                // task and the "a" result is ignored.
                if (task != GroupMemberSearch.this.latestSearch) {
                    return;
                }
                if (task.isCompleted()) {
                    Object result = task.getResult();
                    if (result != null) {
                        ((androidx.lifecycle.MutableLiveData) GroupMemberSearch.this.mSearchList).postValue(result);
                        return;
                    }
                }
                ((androidx.lifecycle.MutableLiveData) GroupMemberSearch.this.mSearchList).postValue(CollectionsKt.emptyList());
            }
        }
    }

    /**
     * Applies the same staleness check and result posting as ContactSearchCallback, to
     * DetailSearchTask results.
     */
    @Metadata
    public final class DetailSearchCallback implements Continuation {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object then(Task task) {
            handleResult(task);
            return Unit.INSTANCE;
        }

        public final void handleResult(Task task) {
            if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20578).isSupported) {
                if (task != GroupMemberSearch.this.latestSearch) {
                    return;
                }
                if (task.isCompleted()) {
                    Object result = task.getResult();
                    if (result != null) {
                        ((androidx.lifecycle.MutableLiveData) GroupMemberSearch.this.mSearchList).postValue(result);
                        return;
                    }
                }
                ((androidx.lifecycle.MutableLiveData) GroupMemberSearch.this.mSearchList).postValue(CollectionsKt.emptyList());
            }
        }
    }

    /**
     * Receives the loaded member list from GroupManager for refresh and stores it without running
     * a search.
     */
    @Metadata
    final class MemberRefreshCallback extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MemberRefreshCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object list) {
            invoke((List) list);
            return Unit.INSTANCE;
        }

        public final void invoke(List<FansGroupMember> list) {
            if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 20580).isSupported) {
                // A null list leaves every LiveData unchanged.
                if (list != null) {
                    Collection others = new ArrayList();
                    Iterator<FansGroupMember> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        FansGroupMember next = iterator.next();
                        IMUser user = next.getUser();
                        // leave out the current user
                        if (!Intrinsics.areEqual((Object) (user != null ? user.getUid() : null), (Object) ImUserUtils.getCurrentUserId())) {
                            others.add(next);
                        }
                    }
                    // Sorts ascending by sort weight with SortWeightComparator, and sortedWith
                    // returns a new list.
                    List sortedMembers = CollectionsKt.sortedWith((Iterable) (List) others, (Comparator) new SortWeightComparator());
                    if (sortedMembers != null) {
                        GroupMemberSearch.this.mMemberList.setValue(sortedMembers);
                        // The section indexer is rebuilt from the sorted members only when
                        // memberListType is 6.
                        if (GroupMemberSearch.this.memberListType == 6) {
                            GroupMemberSearch.this.mSectionIndexer.setValue(ContactHelper.instance.splitSections(sortedMembers));
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the loaded members the same way MemberRefreshCallback does, but sorts them with
     * SearchSortWeightComparator, then runs the search that search() deferred.
     */
    @Metadata
    final class MemberSearchCallback extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final String $keyword;

        public MemberSearchCallback(String keyword) {
            super(1);
            this.$keyword = keyword;
        }

        @Override
        public Object invoke(Object list) {
            invoke((List) list);
            return Unit.INSTANCE;
        }

        public final void invoke(List<FansGroupMember> list) {
            if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 20582).isSupported) {
                if (list != null) {
                    Collection others = new ArrayList();
                    Iterator<FansGroupMember> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        FansGroupMember next = iterator.next();
                        IMUser user = next.getUser();
                        // leave out the current user
                        if (!Intrinsics.areEqual((Object) (user != null ? user.getUid() : null), (Object) ImUserUtils.getCurrentUserId())) {
                            others.add(next);
                        }
                    }
                    List sortedMembers = CollectionsKt.sortedWith((Iterable) (List) others, (Comparator) new SearchSortWeightComparator());
                    if (sortedMembers != null) {
                        GroupMemberSearch.this.mMemberList.setValue(sortedMembers);
                        if (GroupMemberSearch.this.memberListType == 6) {
                            GroupMemberSearch.this.mSectionIndexer.setValue(ContactHelper.instance.splitSections(sortedMembers));
                        }
                    }
                }
                // This runs even when the list is null. In that case searchMembers finds no
                // members, posts only the keyword, and leaves mSearchList unchanged.
                GroupMemberSearch.dispatchSearch(GroupMemberSearch.this, this.$keyword);
            }
        }
    }

    /**
     * Static bridge that lets the inner callback reach the private searchMembers, passing through
     * the patch proxy as a static call.
     */
    public static final void dispatchSearch(GroupMemberSearch owner, String keyword) {
        if (!PatchProxy.proxy(new Object[]{owner, keyword}, null, changeQuickRedirect, true, 20585).isSupported) {
            owner.searchMembers(keyword);
        }
    }
}
