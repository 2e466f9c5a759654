/*
 * Backs a contact picker for sharing. It loads relation contacts and searches them, then publishes
 * the results to the host app through LiveData fields and optional host callbacks. A lazily built
 * ContactRelationLoader, configured from memberListType, does the loading and keyword search and
 * reports back to this object through ContactLoadCallback and SearchResultListener. For the member
 * list types that are not searched by the loader, search filters the already published member list
 * on a background thread instead. onCleared detaches the loader and drops both host callbacks, so
 * nothing reaches the host after the view model is cleared.
 */
package com.ss.android.ugc.aweme.im.saas.share;

import androidx.lifecycle.LiveData;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasLoadCallback;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasRelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasSearchCallback;
import com.ss.android.ugc.aweme.im.sdk.core.ImUserSearcher;
import com.ss.android.ugc.aweme.im.sdk.relations.core.ContactRelationLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.SearchResultListener;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each overridden or private method first calls PatchProxy.proxy with its own numeric id. When
 * that result reports isSupported, the normal body is skipped and, for non-void methods, the
 * redirected result is returned instead.
 */
@Metadata
public final class SaasRelationMemberListViewModel extends MemberListPresenter<Object> implements SearchResultListener, ISaasRelationMemberListViewModel, ContactLoadCallback<IMContact> {
    /**
     * Redirect handle passed to every PatchProxy.proxy call in this class. It stays null unless it
     * is assigned from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect = null;

    public static final Companion Companion = new Companion(null);

    /**
     * Host listener for load results. It may stay null, so every use is null-checked, and
     * onCleared resets it.
     */
    public ISaasLoadCallback iLoadCallback;

    /**
     * Host listener for loader-driven search results. It is only reached through onSearchResult
     * and onSearchError, which is not the path taken by the in-memory search for types 5 and 6.
     */
    public ISaasSearchCallback iSearchCallback;
    /**
     * Copied into the loader's RelationViewState only when the lazy loader is first built, so
     * changing it after the first load or search has no effect on that loader.
     */
    public boolean removeRecentFromFriend;

    /**
     * Creates the loader on first access through getMRelationModel. Because it reads
     * memberListType at that moment, memberListType must be set before the first call to
     * startLoad, search or onCleared.
     */
    public final Lazy mRelationModel$delegate = LazyKt.lazy(new RelationModelInitializer());

    public SaasRelationMemberListViewModel() {
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasRelationMemberListViewModel
    public void startLoad() {
        // startLoad behaves exactly like refresh; it exists to satisfy the host interface.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9996).isSupported) {
            refresh();
        }
    }

    public final boolean getRemoveRecentFromFriend() {
        return this.removeRecentFromFriend;
    }

    /**
     * Serves cached contacts right away when the loader already holds some; otherwise it asks the
     * loader to fetch, and the result then arrives later through onLoadSuccess or onLoadError.
     */
    private final void initRelationList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10006).isSupported) {
            List<IMContact> copyContacts = getMRelationModel().copyContacts();
            if (!copyContacts.isEmpty()) {
                // The cached path calls onLoadSuccess synchronously on the caller's thread and
                // passes along the loader's own hasMore flag.
                onLoadSuccess(copyContacts, getMRelationModel().getHasMore());
            } else {
                getMRelationModel().refresh();
            }
        }
    }

    /**
     * Must be called before the loader is first created; see removeRecentFromFriend.
     */
    public final void setRemoveRecentFromFriend(boolean z) {
        this.removeRecentFromFriend = z;
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasRelationMemberListViewModel
    public void registLoadCallback(ISaasLoadCallback iSaasLoadCallback) {
        this.iLoadCallback = iSaasLoadCallback;
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasRelationMemberListViewModel
    public void registSearchCallback(ISaasSearchCallback iSaasSearchCallback) {
        this.iSearchCallback = iSaasSearchCallback;
    }

    /**
     * Order matters here. Listeners are removed before the loader is reset, so the reset cannot
     * call back into this object. If the loader was never used, getMRelationModel creates it here
     * just to clear it.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter
    public void onCleared() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10005).isSupported) {
            super.onCleared();
            getMRelationModel().clearListener();
            getMRelationModel().reset();
            // Dropping the host callbacks ensures that any results still in flight are not
            // forwarded to a host that is gone.
            this.iSearchCallback = null;
            this.iLoadCallback = null;
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter
    public void refresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9999).isSupported) {
            ImLog.logInfo("RecentLoader", "refresh " + this.memberListType);
            int i = this.memberListType;
            // Only these list types load anything. For every other memberListType, refresh just
            // logs.
            if (i == 0 || i == 1 || i == 8 || i == 12 || i == 20) {
                initRelationList();
            }
        }
    }

    /**
     * Routes the keyword by memberListType. Types 0, 1, 4, 8 and 12 hand it to the loader, whose
     * answer comes back through onSearchResult. Types 5 and 6 filter the current member list
     * locally. Any other type only updates the keyword.
     */
    @Override // com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasRelationMemberListViewModel
    public void search(final String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 10001).isSupported) {
            // A null keyword counts as clearing the search: the keyword becomes the empty string
            // and the search list becomes empty.
            if (str != null) {
                ((androidx.lifecycle.MutableLiveData) this.mCurrentKeyword).postValue((Object) str);
                int i = this.memberListType;
                if (i == 0 || i == 1 || i == 4) {
                    getMRelationModel().setQuery(str);
                } else if (i == 5 || i == 6) {
                    List<IMContact> b2 = (List) this.mMemberList.getValue();
                    if (b2 != null) {
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(b2, 10));
                        for (IMContact iMContact : b2) {
                            if (iMContact != null) {
                                arrayList.add(iMContact);
                            } else {
                                // Any null entry in the current member list aborts the local
                                // search with TypeCastException before any background work starts.
                                throw new TypeCastException("null cannot be cast to non-null type");
                            }
                        }
                        final List list = (List) arrayList;
                        if (list != null) {
                            // Matching runs on a bolts background thread against the copied list,
                            // so later changes to mMemberList do not affect this search.
                            Task.callInBackground(new Callable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public final List searchContacts() {
                                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9994);
                                    return proxy.isSupported ? (List) proxy.result : ImUserSearcher.getInstance().searchUserList(list, str);
                                }

                                @Override // java.util.concurrent.Callable
                                public List call() {
                                    return searchContacts();
                                }
                            }).continueWith(new Continuation() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public final void onSearchFinished(Task task) {
                                    // Runs after the background search finishes and posts the
                                    // task's result to mSearchList. The host search callback is
                                    // not invoked on this path.
                                    if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 9995).isSupported && task.isCompleted()) {
                                        ((androidx.lifecycle.MutableLiveData) SaasRelationMemberListViewModel.this.mSearchList).postValue(task.getResult());
                                    }
                                }

                                @Override // bolts.Continuation
                                public Object then(Task task) {
                                    onSearchFinished(task);
                                    return Unit.INSTANCE;
                                }
                            });
                        }
                    }
                } else if (i == 8 || i == 12) {
                    getMRelationModel().setQuery(str);
                }
            } else {
                ((androidx.lifecycle.MutableLiveData) this.mCurrentKeyword).postValue((Object) "");
                this.mSearchList.postValue(CollectionsKt.emptyList());
            }
        }
    }

    /**
     * Replaces the member list with an empty one so the UI stops showing stale contacts, logs the
     * error, then forwards it to the host if a load callback is registered.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback
    public void onLoadError(Throwable error) {
        if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 10000).isSupported) {
            this.mMemberList.postValue(new ArrayList());
            AppLogger.logException(error);
            ISaasLoadCallback iSaasLoadCallback = this.iLoadCallback;
            if (iSaasLoadCallback != null) {
                iSaasLoadCallback.onLoadError(error);
            }
        }
    }

    /**
     * Both load-more callbacks just defer to the default implementations that ContactLoadCallback
     * supplies.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback
    public void onLoadMoreError(Throwable error) {
        if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 10009).isSupported) {
            ContactLoadCallback.DefaultImpls.onLoadMoreError(this, error);
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback
    public void onLoadMoreSuccess(List<IMContact> result, boolean z) {
        if (!PatchProxy.proxy(new Object[]{result, Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 10008).isSupported) {
            ContactLoadCallback.DefaultImpls.onLoadMoreSuccess(this, result, z);
        }
    }

    /**
     * Called by the loader after a fetch and directly by initRelationList for cached data. It
     * publishes the member list together with section names and counts, then hands the host a
     * converted copy of the raw result.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback
    public void onLoadSuccess(List<IMContact> result, boolean z) {
        if (!PatchProxy.proxy(new Object[]{result, Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 10004).isSupported) {
            String str = "onLoadSuccess: " + result.size() + ", " + z;
            // The recent list passed in is a new empty list, so moveToRecent returns its inputs
            // unchanged. The published list is then result, and the sections come from the
            // loader's refreshSearch and getContacts.
            Triple<List<IMContact>, List<String>, List<Integer>> moveToRecent = moveToRecent(new ArrayList(), result, getMRelationModel().refreshSearch(), getMRelationModel().getContacts());
            this.mMemberList.postValue(moveToRecent.getFirst());
            this.mSectionIndexer.postValue(TuplesKt.to(moveToRecent.getSecond(), moveToRecent.getThird()));
            ISaasLoadCallback iSaasLoadCallback = this.iLoadCallback;
            if (iSaasLoadCallback != null) {
                // The host receives the unreordered result, converted with
                // transformToSaasIMContact, so entries that fail conversion are left out of what
                // the host sees.
                iSaasLoadCallback.onLoadSuccess(transformToSaasIMContact(result), z);
            }
        }
    }

    /**
     * Clears the member list, forwards the error to the host search callback if one is set, then
     * logs it.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.SearchResultListener
    public void onSearchError(Throwable error) {
        if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 10003).isSupported) {
            this.mMemberList.postValue(new ArrayList());
            ISaasSearchCallback iSaasSearchCallback = this.iSearchCallback;
            if (iSaasSearchCallback != null) {
                iSaasSearchCallback.onSearchError(error);
            }
            AppLogger.logException(error);
        }
    }

    /**
     * Receives loader-driven search hits, publishes them to mSearchList and forwards a converted
     * copy, with the keyword, to the host.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.SearchResultListener
    public void onSearchResult(List<IMContact> result, String keyword) {
        if (!PatchProxy.proxy(new Object[]{result, keyword}, this, changeQuickRedirect, false, 10007).isSupported) {
            String str = "onSearchResult: " + result.size();
            this.mSearchList.postValue(result);
            ISaasSearchCallback iSaasSearchCallback = this.iSearchCallback;
            if (iSaasSearchCallback != null) {
                iSaasSearchCallback.onSearchResult(transformToSaasIMContact(result), keyword);
            }
        }
    }

    /**
     * Puts the recent contacts first and rebuilds the section index from the combined list. It
     * returns the contacts, the section names and the per-section counts. If every recent contact
     * already sits at the same index at the head of list2, the inputs come back untouched.
     */
    private final Triple<List<IMContact>, List<String>, List<Integer>> moveToRecent(List<? extends IMContact> list, List<IMContact> list2, List<String> list3, List<Integer> list4) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, list2, list3, list4}, this, changeQuickRedirect, false, 9997);
        if (proxy.isSupported) {
            return (Triple) proxy.result;
        }
        // With no recent contacts there is nothing to move, so the given list and section data are
        // returned as they are.
        if (list.isEmpty()) {
            return new Triple<>(list2, list3, list4);
        }
        Iterable withIndex = CollectionsKt.withIndex(list);
        if (!(withIndex instanceof Collection) || !((Collection) withIndex).isEmpty()) {
            for (IndexedValue indexedValue : (Iterable<IndexedValue>) withIndex) {
                // Only rebuild the list when the recent contacts are not already at the head
                if (!Intrinsics.areEqual(indexedValue.getValue(), CollectionsKt.getOrNull(list2, indexedValue.getIndex()))) {
                    // Mutates the caller's recent contact objects: each one gets type 2 and so
                    // falls into the "recent" section below.
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (IMContact iMContact : list) {
                        iMContact.setType(2);
                        arrayList3.add(iMContact);
                    }
                    List<IMContact> list7 = arrayList3;
                    ArrayList arrayList4 = new ArrayList();
                    for (IMContact iMContact2 : list2) {
                        // Removes duplicates by equals, so a contact appears only once, in its
                        // recent position. Example: recent [A] and list2 [B, A, C] combine to [A,
                        // B, C].
                        if (!list.contains(iMContact2)) {
                            arrayList4.add(iMContact2);
                        }
                    }
                    Iterable d2 = CollectionsKt.plus(list7, (List) arrayList4);
                    ArrayList arrayList5 = new ArrayList();
                    for (IMContact iMContact3 : (Iterable<IMContact>) d2) {
                        int type = iMContact3.getType();
                        String section = null;
                        // Contacts of type 5 or 6 are grouped by IMUser initial letter; every
                        // other type goes into "recent". A type 5 or 6 entry that is not an
                        // IMUser, or has no initial letter, gets a null section.
                        if (type != 5 && iMContact3.getType() != 6) {
                            section = "recent";
                        } else {
                            IMUser iMUser = iMContact3 instanceof IMUser ? (IMUser) iMContact3 : null;
                            if (iMUser != null) {
                                section = iMUser.getInitialLetter();
                            }
                        }
                        // Consecutive entries with the same section are merged into one counted
                        // pair. Example: sections recent, M, M give the pairs (recent, 1) and (M,
                        // 2).
                        Pair last = (Pair) CollectionsKt.lastOrNull(arrayList5);
                        if (last != null && Intrinsics.areEqual(last.getFirst(), section)) {
                            arrayList5.set(arrayList5.size() - 1, new Pair(last.getFirst(), Integer.valueOf(((Number) last.getSecond()).intValue() + 1)));
                        } else {
                            // A null section throws NullPointerException, so every type 5 or 6
                            // entry must be an IMUser with a non-null initial letter.
                            if (section == null) {
                                Intrinsics.throwNpe();
                            }
                            arrayList5.add(new Pair(section, 1));
                        }
                    }
                    // Splits the pairs into parallel lists; for the example above these are
                    // [recent, M] and [1, 2].
                    Pair unzipped = CollectionsKt.unzip(arrayList5);
                    return new Triple(d2, unzipped.getFirst(), unzipped.getSecond());
                }
            }
        }
        // Reached when the loop finds every recent contact already at its head position.
        return new Triple<>(list2, list3, list4);
    }

    /**
     * Every loader access goes through this getter, so the first call builds and registers the
     * loader.
     */
    private final ContactRelationLoader getMRelationModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9998);
        return proxy.isSupported ? (ContactRelationLoader) proxy.result : (ContactRelationLoader) this.mRelationModel$delegate.getValue();
    }

    /**
     * Converts each contact with ShareUtilKt.toSaasIMContact, drops those that convert to null,
     * and returns the outcome as a read-only list.
     */
    private final List<SaasIMContact> transformToSaasIMContact(List<IMContact> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 10002);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        Iterator<IMContact> it = list.iterator();
        while (it.hasNext()) {
            SaasIMContact saasIMContact = ShareUtilKt.toSaasIMContact(it.next());
            if (saasIMContact != null) {
                arrayList.add(saasIMContact);
            }
        }
        return CollectionsKt.toList((Iterable) arrayList);
    }

    /**
     * Lazy initializer that builds and wires the ContactRelationLoader for the current
     * memberListType.
     */
    @Metadata
    public final class RelationModelInitializer extends Lambda<ContactRelationLoader> implements Function0<ContactRelationLoader> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RelationModelInitializer() {
            super(0);
        }

        @Override
        public final ContactRelationLoader invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9993);
            if (proxy.isSupported) {
                return (ContactRelationLoader) proxy.result;
            }
            int loadType;
            boolean withRecent;
            // Types 0, 4 and 12 load with loadType 0 and with recent contacts. Type 8 uses
            // loadType 0 without recents. Every other type uses loadType 2 without recents.
            if (SaasRelationMemberListViewModel.this.memberListType != 0
                    && SaasRelationMemberListViewModel.this.memberListType != 4
                    && SaasRelationMemberListViewModel.this.memberListType != 12) {
                loadType = SaasRelationMemberListViewModel.this.memberListType == 8 ? 0 : 2;
                withRecent = false;
            } else {
                loadType = 0;
                withRecent = true;
            }
            String tag = "RelationMemberListViewModel-memberListType=" + SaasRelationMemberListViewModel.this.memberListType;
            RelationViewState state = new RelationViewState(loadType, withRecent);
            state.useCache = true;
            state.removeRecentFromFriend = SaasRelationMemberListViewModel.this.getRemoveRecentFromFriend();
            // Only type 8 sets excludeRecent. The raw memberListType is also stored as the state's
            // status.
            state.excludeRecent = SaasRelationMemberListViewModel.this.memberListType == 8;
            state.status = SaasRelationMemberListViewModel.this.memberListType;
            state.fetchRemote = true;
            state.sortByLetter = true;
            state.includeGroup = false;
            ContactRelationLoader contactRelationLoader = new ContactRelationLoader(tag, state);
            // Registers this object for both load and search results. Both are removed again in
            // onCleared.
            contactRelationLoader.setListener((ContactLoadCallback<IMContact>) SaasRelationMemberListViewModel.this);
            contactRelationLoader.setListener((SearchResultListener) SaasRelationMemberListViewModel.this);
            return contactRelationLoader;
        }
    }

    /**
     * Holds no members beyond its constructors.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
