/*
 * Backs a screen for inviting contacts to a group: it owns a lazily built ContactRelationLoader,
 * receives its load and search callbacks, and publishes the results to the mMemberList and
 * mSearchList LiveData inherited from MemberListPresenter. refresh publishes the loader's cached
 * contacts if it has any, and otherwise asks the loader to fetch, with the result coming back
 * through onLoadSuccess. onLoadSuccess merges pendingContacts in front, drops the current user,
 * moves contacts whose secUid GroupManager holds to the front, and publishes the list. Every
 * method first calls PatchProxy and returns the proxy's result early when it reports the call as
 * supported.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import androidx.lifecycle.LiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.ContactRelationLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.SearchResultListener;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class InviteFriendViewModel extends MemberListPresenter<Object> implements
        ContactLoadCallback<IMContact>, SearchResultListener {
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * getInviteStatus returns these int values; it checks for CHAT_ROOM first, then HAS_INVITED,
     * then INVITE_LOADING, and falls back to TO_INVITE.
     */
    @Metadata
    public enum InviteStatus {
        CHAT_ROOM(0), HAS_INVITED(1), TO_INVITE(2), INVITE_LOADING(3), UNUSED(-1);
        
        public final int value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            return this.value;
        }

        private InviteStatus(int value) {
            this.value = value;
        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getInviteStatus reads this list and the other two CopyOnWriteArrayLists, matching contacts
     * with equals.
     */
    public CopyOnWriteArrayList<IMContact> chatRoomMembers = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<IMContact> inviteLoadingMembers = new CopyOnWriteArrayList<>();
    /**
     * onLoadSuccess passes this list to diffContacts as the new page; while it is empty, the
     * loaded list is published without reordering by diffContacts.
     */
    public List<IMContact> pendingContacts = new ArrayList();
    public CopyOnWriteArrayList<IMContact> invitedMembers = new CopyOnWriteArrayList<>();
    public String sourceId;
    public String sourceType;
    /**
     * getMemberListViewModel builds the loader on first use through LoaderProvider, which also
     * registers this object as its listener.
     */
    public final Lazy memberListViewModelLazy;

    public InviteFriendViewModel() {
        this.memberListViewModelLazy = LazyKt.lazy(new LoaderProvider());
    }

    private final ContactRelationLoader getMemberListViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20742);
        if (result.isSupported) {
            return (ContactRelationLoader) result.result;
        }
        return (ContactRelationLoader) this.memberListViewModelLazy.getValue();
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20750).isSupported) {
            return;
        }
        super.onCleared();
        // The listeners are removed before reset so that the loader no longer calls back into a
        // cleared view model.
        getMemberListViewModel().clearListener();
        getMemberListViewModel().reset();
    }

    @Override
    public void onLoadMoreSuccess(List<IMContact> list, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(hasMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 20756).isSupported) {
            return;
        }
        // This callback and onLoadMoreError add nothing of their own and run the interface's
        // default implementations.
        ContactLoadCallback.DefaultImpls.onLoadMoreSuccess(this, list, hasMore);
    }

    @Override
    public void onLoadMoreError(Throwable error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 20757).isSupported) {
            return;
        }
        ContactLoadCallback.DefaultImpls.onLoadMoreError(this, error);
    }

    @Override
    public void onLoadSuccess(List<IMContact> list, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(hasMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 20747).isSupported) {
            return;
        }
        // Only the first element of the triple, the contact list, is used below.
        Triple<List<IMContact>, List<String>, List<Integer>> diffContacts = diffContacts(this.pendingContacts, list, getMemberListViewModel().refreshSearch(), getMemberListViewModel().getContacts());
        Object first = diffContacts.getFirst();
        Iterable<IMContact> iterable = (Iterable) first;
        ArrayList arrayList = new ArrayList();
        // Leave out the current user.
        for (Object obj : iterable) {
            // Drops every entry whose secUid equals the signed-in user's, so the user can't invite
            // themselves.
            if (!Intrinsics.areEqual(((IMContact) obj).getSecUid(), ImUserUtils.getCurrentUser().getSecUid())) {
                arrayList.add(obj);
            }
        }
        List<IMContact> list3 = (List) arrayList;
        ImLog.logDebug("InviteFriendViewModel", "onLoadSuccess: contact size = " + list3.size());
        List<IMContact> arrayList2 = new ArrayList<>();
        ArrayList arrayList3 = new ArrayList();
        for (Object obj2 : list3) {
            // Example: with list3 = [A, B, C] and only B and C in GroupManager's secUids,
            // arrayList4 is [B, C] and the published list is [B, C, A].
            if (GroupManager.Companion.getInstance().secUids.contains(((IMContact) obj2).getSecUid())) {
                arrayList3.add(obj2);
            }
        }
        // Contacts known to the group manager go first, the rest keep their order after them.
        List<IMContact> arrayList4 = (List) arrayList3;
        List<IMContact> mutableList = CollectionsKt.toMutableList((Collection) list3);
        // removeAll uses equals, so it also removes duplicates of a moved contact from the rest of
        // the list.
        mutableList.removeAll(arrayList4);
        arrayList2.addAll(arrayList4);
        arrayList2.addAll(mutableList);
        // setValue (not postValue) means this must run on the main thread, including the direct
        // call from initInviteFriendList.
        this.mMemberList.setValue(arrayList2);
    }

    @Override
    public void onLoadError(Throwable error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 20744).isSupported) {
            return;
        }
        // On a failed load, observers get an empty list instead of keeping the previous one.
        this.mMemberList.setValue(new ArrayList());
        AppLogger.logException(error);
    }

    @Override
    public void onSearchResult(List<IMContact> contactList, String keyword) {
        if (PatchProxy.proxy(new Object[]{contactList, keyword}, this, changeQuickRedirect, false, 20754).isSupported) {
            return;
        }
        String message = "onSearchResult: " + contactList.size();
        // The keyword argument is not checked, so any result that arrives is published as is.
        this.mSearchList.setValue(contactList);
    }

    @Override
    public void onSearchError(Throwable error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 20746).isSupported) {
            return;
        }
        this.mSearchList.setValue(new ArrayList());
        AppLogger.logException(error);
    }

    @Override
    public void search(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20745).isSupported) {
            return;
        }
        // A null keyword clears the search; an empty string is not null and still goes through
        // tracking and the loader query.
        if (str != null) {
            ImEventTracker.trackSearch(this.sourceId, this.sourceType);
            ((androidx.lifecycle.MutableLiveData) this.mCurrentKeyword).postValue((Object) str);
            getMemberListViewModel().setQuery(str);
        } else {
            ((androidx.lifecycle.MutableLiveData) this.mCurrentKeyword).postValue((Object) "");
            this.mSearchList.setValue(CollectionsKt.emptyList());
        }
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20743).isSupported) {
            return;
        }
        initInviteFriendList();
    }

    private final void initInviteFriendList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20752).isSupported) {
            return;
        }
        // A non-empty cached copy is published at once through onLoadSuccess; an empty one
        // triggers a loader refresh, whose result reaches onLoadSuccess through the registered
        // callback.
        List<IMContact> copyContacts = getMemberListViewModel().copyContacts();
        StringBuilder sb = new StringBuilder("initInviteFriendList: [");
        sb.append(copyContacts.size());
        sb.append("] ");
        Iterable<IMContact> iterable = copyContacts;
        // The display names are collected only for the debug log line.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (IMContact iMContact : iterable) {
            arrayList.add(iMContact.getDisplayName());
        }
        sb.append((List) arrayList);
        ImLog.logDebug("InviteFriendViewModel", sb.toString());
        if (!copyContacts.isEmpty()) {
            onLoadSuccess(copyContacts, false);
        } else {
            getMemberListViewModel().refresh();
        }
    }

    public final int getInviteStatus(IMContact item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 20755);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The order of checks sets the priority: a contact that is in both invitedMembers and
        // inviteLoadingMembers gets HAS_INVITED (1), not INVITE_LOADING (3).
        if (this.chatRoomMembers.contains(item)) {
            return InviteStatus.CHAT_ROOM.getValue();
        }
        if (this.invitedMembers.contains(item)) {
            return InviteStatus.HAS_INVITED.getValue();
        }
        if (this.inviteLoadingMembers.contains(item)) {
            return InviteStatus.INVITE_LOADING.getValue();
        }
        return InviteStatus.TO_INVITE.getValue();
    }

    /**
     * When the new page differs from the current list, puts the new contacts first and
     * recomputes the section keys and section sizes; otherwise returns the current values.
     */
    private final Triple<List<IMContact>, List<String>, List<Integer>> diffContacts(List<? extends IMContact> newPage, List<IMContact> raw, List<String> indexes, List<Integer> groupCounts) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{newPage, raw, indexes, groupCounts}, this, changeQuickRedirect, false, 20741);
        if (result.isSupported) {
            return (Triple) result.result;
        } else if (newPage.isEmpty()) {
            return new Triple<>(raw, indexes, groupCounts);
        } else {
            // Compares newPage with raw position by position and rebuilds at the first mismatch.
            // Example: newPage [X, Y] against raw [X, Y, Z] matches at each index and returns the
            // inputs unchanged; newPage [Z] against raw [X, Y, Z] differs at index 0.
            Iterator it = CollectionsKt.withIndex(newPage).iterator();
            while (it.hasNext()) {
                IndexedValue t = (IndexedValue) it.next();
                Object obj = t.getValue();
                if (!Intrinsics.areEqual(obj, CollectionsKt.getOrNull(raw, t.getIndex()))) {
                    Iterable<? extends IMContact> iterable = newPage;
                    Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (IMContact iMContact : iterable) {
                        // The type is changed on the contact objects themselves, so the new page
                        // also changes for any other holder of these objects; with type 2, each
                        // new contact gets the "recent" section key below.
                        iMContact.setType(2);
                        arrayList.add(iMContact);
                    }
                    ArrayList remaining = new ArrayList();
                    for (Object obj3 : raw) {
                        // Contacts already in newPage are removed from the rest, so none appears
                        // twice. In the [Z] example, sortedList becomes [Z, X, Y].
                        if (!newPage.contains(obj3)) {
                            remaining.add(obj3);
                        }
                    }
                    List sortedList = CollectionsKt.plus((List) arrayList, (List) remaining);
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : sortedList) {
                        IMContact iMContact2 = (IMContact) obj2;
                        String sectionKey;
                        // Only types 5 and 6 are keyed by the initial letter, and only when the
                        // contact is an IMUser; any other contact with those types gets a null
                        // key.
                        if (iMContact2.getType() == 5 || iMContact2.getType() == 6) {
                            IMContact iMContact3 = (IMContact) obj2;
                            IMUser iMUser = iMContact3 instanceof IMUser ? (IMUser) iMContact3 : null;
                            if (iMUser != null) {
                                sectionKey = iMUser.getInitialLetter();
                            } else {
                                sectionKey = null;
                            }
                        } else {
                            sectionKey = "recent";
                        }
                        // Run-length grouping: a key equal to the last pair's key adds to its
                        // count, and anything else opens a new pair. Example: keys recent, recent,
                        // A, A, B give pairs (recent,2), (A,2), (B,1).
                        Pair pair = (Pair) CollectionsKt.lastOrNull((List) arrayList2);
                        if (pair == null || !Intrinsics.areEqual((String) pair.getFirst(), sectionKey) || pair == null) {
                            if (sectionKey == null) {
                                // A null key is stored as an empty string when its group is
                                // opened.
                                sectionKey = "";
                            }
                            arrayList2.add(TuplesKt.to(sectionKey, Integer.valueOf(1)));
                        } else {
                            arrayList2.set(arrayList2.size() - 1, TuplesKt.to(pair.getFirst(), Integer.valueOf(((Number) pair.getSecond()).intValue() + 1)));
                        }
                    }
                    // unzip splits the pairs into the section keys and their sizes; the two lists
                    // have the same length, and the sizes add up to sortedList's size.
                    Pair unzip = CollectionsKt.unzip(arrayList2);
                    return new Triple<>(sortedList, (List) unzip.getFirst(), (List) unzip.getSecond());
                }
            }
            return new Triple<>(raw, indexes, groupCounts);
        }
    }

    @Metadata
    final class LoaderProvider extends Lambda<ContactRelationLoader> implements Function0<ContactRelationLoader> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoaderProvider() {
            super(0);
        }

        @Override
        public final ContactRelationLoader invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20740);
            if (result.isSupported) {
                return (ContactRelationLoader) result.result;
            }
            // The loader's name includes the list type, which keeps different list types apart in
            // logs.
            String name = "RelationMemberListViewModel-memberListType=" + InviteFriendViewModel.this.memberListType;
            RelationViewState viewState = new RelationViewState(0, true, 1, null);
            // Search and remote fetching are switched on, and the view model's list type is used
            // as the loader's status.
            viewState.enableSearch = true;
            viewState.status = InviteFriendViewModel.this.memberListType;
            viewState.fetchRemote = true;
            ContactRelationLoader contactRelationLoader = new ContactRelationLoader(name, viewState);
            // Both listener interfaces are registered, so load results and search results alike
            // come back to this view model.
            contactRelationLoader.setListener((ContactLoadCallback<IMContact>) InviteFriendViewModel.this);
            contactRelationLoader.setListener((SearchResultListener) InviteFriendViewModel.this);
            return contactRelationLoader;
        }
    }
}
