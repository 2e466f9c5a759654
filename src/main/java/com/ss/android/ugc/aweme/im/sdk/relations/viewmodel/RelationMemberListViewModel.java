/*
 * Drives a selectable contact list: it lazily builds a ContactRelationLoader configured from
 * memberListType, receives that loader's load and search results through the ContactLoadCallback
 * and SearchResultListener callbacks, and turns them into the sectioned list, section index and
 * search results held in the inherited LiveData. In invite mode it also keeps a recommended list
 * of special contacts and a selected list, and it caps recommendations at leftInviteCount, which
 * is read once from the first loaded contact's "leftInviteNum" extra. In invite mode, special
 * contacts whose uid is in blockedUids are dropped from loads, searches and both lists.
 * memberListType, isSelectable and isInviteMode must be set before the first getPresenter() call,
 * because the loader reads them only when it is created. setSharePackage may register a
 * conversation listener, which onCleared removes.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.callback.ConversationListener;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationParticipant;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.relations.SharePackageKt;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.ContactRelationLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.SearchResultListener;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RelationMemberListViewModel extends MemberListPresenter<Object> implements ContactLoadCallback<IMContact>, SearchResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * When set, refresh() for list type 4 also requests this group's members into displayList.
     */
    public String conversationId;
    /**
     * When true, assignItemTypes never gives the fifth recommended contact type 21.
     */
    public boolean hasRecommendHeader;
    public BaseContent baseContent;
    /**
     * Registered by setSharePackage for third-party and system shares and removed in onCleared;
     * only onQueryConversation reacts, and every other callback is empty.
     */
    public final ConversationListener conversationListener = new ConversationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onQueryConversation(Map<String, Conversation> map) {
            if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 27288).isSupported) {
                return;
            }
            // Only shares coming from outside the app need a refresh here
            SharePackage currentPackage = RelationMemberListViewModel.this.sharePackage;
            if (currentPackage == null || (!SharePackageKt.isFromThirdPart(currentPackage) && !SharePackageKt.isFromSystemShare(currentPackage))) {
                return;
            }
            // Reloads through memberListType, the same path a manual refresh takes.
            RelationMemberListViewModel.this.refresh();
        }

        public void onCreateConversation(Conversation conversation) {
        }

        public void onConversationStatusChanged(Conversation conversation, int status) {
        }

        public void onDeleteConversation(String conversationId, int reason) {
        }

        public void onMemberIdsChanged(String conversationId, int type, List<Long> uids) {
        }

        @Override
        public void onLoadMembers(String conversationId, List<ConversationParticipant> members) {
        }

        @Override
        public void onAddMembers(List<ConversationParticipant> members) {
        }

        @Override
        public void onLeaveConversation(Conversation conversation) {
        }

        @Override
        public void onRemoveMembers(List<ConversationParticipant> members) {
        }

        @Override
        public void onDissolveConversation(Conversation conversation) {
        }

        @Override
        public void onUpdateMembers(List<ConversationParticipant> members) {
        }

        public void onRefreshConversation(Conversation conversation) {
        }

        @Override
        public void onUpdateConversation(Conversation conversation, int reason) {
        }
    };
    /**
     * The loader is created on first access; the constructor shows how memberListType picks its
     * configuration.
     */
    public final Lazy presenterHolder;
    public final Lazy recommendListData = LazyKt.lazy(RecommendListFactory.INSTANCE);
    /**
     * Number of special contacts in the last invite-mode load, set by updateInviteCount;
     * toggleRecommendMember compares the recommended list size against it to set isSelectAll.
     */
    public int recommendCount;
    /**
     * -1 means not yet read; updateInviteCount replaces it only while it is -1, and while it stays
     * -1 no recommendation can be added, because every list size exceeds it.
     */
    public int leftInviteCount = -1;
    public boolean isInviteMode;
    /**
     * Set true by mergeSelection or by toggleRecommendMember once every recommended contact is
     * picked; removeSpecialContacts clears it.
     */
    public boolean isSelectAll;
    /**
     * Starts empty on first access; it filters only special contacts, matched by their IMUser uid.
     */
    public final Lazy blockedUids = LazyKt.lazy(BlockedUidSetFactory.INSTANCE);
    public final Lazy selectedListData = LazyKt.lazy(SelectedListFactory.INSTANCE);
    public SharePackage sharePackage;
    public boolean isSelectable;
    /**
     * Filled only by the group-member callback in loadData; it does not feed mMemberList.
     */
    public List<? extends IMContact> displayList = CollectionsKt.emptyList();
    /**
     * Passed as the new-items argument of buildSectionedList; while it is empty, the loaded list
     * is shown as it is, with the loader's section titles and counts.
     */
    public final List<IMContact> tempList = new ArrayList<IMContact>();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Reuses contacts the loader already holds, running them through the invite-mode blocked
     * filter before onLoadSuccess. When the loader holds none, it asks the loader to refresh, and
     * the results come back through onLoadSuccess or onLoadError because this view model is the
     * loader's listener.
     */
    private final void loadInitialData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27322).isSupported) {
            return;
        }
        List<IMContact> list = getPresenter().copyContacts();
        if (!list.isEmpty()) {
            onLoadSuccess(prepareMemberList(list), getPresenter().getHasMore());
        } else {
            getPresenter().refresh();
        }
    }

    /**
     * For a group conversation, requests the members through GroupManager with a callback that
     * fills displayList. loadInitialData then runs in every case, so the main list loads whether
     * or not conversationId is set.
     */
    private final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27321).isSupported) {
            return;
        }
        String conversationId = this.conversationId;
        if (conversationId != null) {
            final class MemberListCallback extends Lambda implements Function1 {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object invoke(Object members) {
                    invoke((List) members);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<FansGroupMember> members) {
                    if (PatchProxy.proxy(new Object[]{members}, this, changeQuickRedirect, false, 27289).isSupported) {
                        return;
                    }
                    // A null member list leaves displayList unchanged.
                    if (members != null) {
                        RelationMemberListViewModel viewModel = RelationMemberListViewModel.this;
                        Collection users = new ArrayList(CollectionsKt.collectionSizeOrDefault(members, 10));
                        for (FansGroupMember member : members) {
                            IMUser user = member.getUser();
                            if (user == null) {
                                // Build a minimal user from the raw group member
                                user = new IMUser();
                                ConversationParticipant participant = member.getMember();
                                String alias = null;
                                // If the participant is missing as well, String.valueOf receives
                                // null and the uid becomes the text "null".
                                user.setUid(String.valueOf(participant != null ? Long.valueOf(participant.getUid()) : null));
                                ConversationParticipant aliasSource = member.getMember();
                                if (aliasSource != null) {
                                    alias = aliasSource.getAlias();
                                }
                                user.setNickName(alias);
                            }
                            users.add(user);
                        }
                        // Only displayList changes here; the list shown through mMemberList comes
                        // from loadInitialData.
                        viewModel.setDisplayList((List) users);
                    }
                }

                MemberListCallback() {
                    super(1);
                }
            }
            GroupManager.getMemberList$default(GroupManager.Companion.getInstance(), conversationId, false, new MemberListCallback(), 2, null);
        }
        loadInitialData();
    }

    /**
     * Outside invite mode the parent handles this. In invite mode, the last entry of the selected
     * list is passed to setSelectedMember, which toggles it off. For example, with selected [a, b,
     * c] the count is 3, so index 2 picks c; c leaves the selected list, and it also leaves the
     * recommended list if it is a special contact.
     */
    @Override
    public void deleteSelectMember() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27315).isSupported) {
            return;
        }
        if (!this.isInviteMode) {
            super.deleteSelectMember();
            return;
        }
        LiveData<List<IMContact>> selectedListData = getSelectedListData();
        // Returning on an empty selection keeps the index count - 1 from becoming -1.
        if (getSelectedMemberCount() <= 0 || selectedListData == null) {
            return;
        }
        List list = (List) selectedListData.getValue();
        if (list != null) {
            IMContact contact = (IMContact) list.get(getSelectedMemberCount() - 1);
            if (contact != null) {
                setSelectedMember(contact);
            }
        }
    }

    /**
     * Invite mode counts selectedListData and other modes count the inherited mSelectedMember, so
     * the count matches the list deleteSelectMember reads; a null value counts as 0.
     */
    @Override
    public int getSelectedMemberCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27318);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (this.isInviteMode) {
            List list = (List) getSelectedListData().getValue();
            if (list != null) {
                return list.size();
            }
            return 0;
        }
        List selected = mSelectedMember.getValue();
        return selected != null ? selected.size() : 0;
    }

    /**
     * getPresenter() creates the loader here if it was never used. The conversation listener is
     * removed whether or not setSharePackage added it.
     */
    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27319).isSupported) {
            return;
        }
        super.onCleared();
        getPresenter().clearListener();
        getPresenter().reset();
        ConversationManager.Companion.getInstance().removeListener(this.conversationListener);
    }

    /**
     * Types 0, 1, 8, 12 and 20 reload the loader's contacts, type 4 requests group members first,
     * and any other type does nothing.
     */
    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27311).isSupported) {
            return;
        }
        int i = this.memberListType;
        if (i == 0 || i == 1) {
            loadInitialData();
        } else if (i == 4) {
            loadData();
        } else if (i == 8 || i == 12 || i == 20) {
            loadInitialData();
        }
    }

    /**
     * Takes every special contact out of the invite selection: the recommended list is emptied,
     * special contacts are filtered out of the selected list, and isSelectAll is cleared.
     */
    public final void removeSpecialContacts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27302).isSupported) {
            return;
        }
        // postValue takes effect later on the main thread, so a getRecommendListData().getValue()
        // right after this still returns the old list.
        getRecommendListData().postValue(CollectionsKt.emptyList());
        List<? extends IMContact> list;
        List<IMContact> list2 = (List) getSelectedListData().getValue();
        // A null selection is treated as empty, so an empty list is still posted.
        if (list2 == null || (list = CollectionsKt.toMutableList((Collection) list2)) == null) {
            list = new ArrayList<>();
        }
        MutableLiveData selectedListData = getSelectedListData();
        Collection arrayList = new ArrayList();
        for (Object next : list) {
            if (!ContactFilterKt.isSpecialContact((IMContact) next)) {
                arrayList.add(next);
            }
        }
        selectedListData.postValue(arrayList);
        isSelectAll = false;
    }

    /**
     * Selects every loaded special contact that is not blocked. Each one joins the recommended
     * list while there is room under leftInviteCount, and also joins the selected list. The method
     * returns whether all of them fit. For example, with leftInviteCount 3, one contact already
     * recommended and four new candidates, two are added (sizes 2 and 3) and the last two are
     * rejected. The method then returns false, and isSelectAll keeps its old value.
     */
    public final boolean mergeSelection() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27314);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        List list = (List) mMemberList.getValue();
        Iterable iterable = null;
        if (list != null) {
            Collection arrayList = new ArrayList();
            for (Object next : list) {
                IMContact contact = (IMContact) next;
                // Relies on special contacts being IMUser instances for the uid lookup.
                if (ContactFilterKt.isSpecialContact(contact) && !getBlockedUids().contains(((IMUser) contact).getUid())) {
                    arrayList.add(next);
                }
            }
            iterable = (List) arrayList;
        }
        List list2;
        List<IMContact> list3 = (List) getRecommendListData().getValue();
        if (list3 == null || (list2 = CollectionsKt.toMutableList((Collection) list3)) == null) {
            list2 = new ArrayList<>();
        }
        List list4;
        List<IMContact> list5 = (List) getSelectedListData().getValue();
        if (list5 == null || (list4 = CollectionsKt.toMutableList((Collection) list5)) == null) {
            list4 = new ArrayList<>();
        }
        boolean allAdded = true;
        // With no loaded list there is nothing to add, so the selection counts as complete.
        if (iterable != null) {
            for (Object next2 : iterable) {
                if (!list2.contains(next2)) {
                    // While leftInviteCount is still -1 this test always fails, so no new contact
                    // is added.
                    if (list2.size() < this.leftInviteCount) {
                        list2.add(next2);
                    } else {
                        // No invites left: this contact is neither recommended nor selected
                        allAdded = false;
                        continue;
                    }
                }
                if (!list4.contains(next2)) {
                    list4.add(next2);
                }
            }
            if (allAdded) {
                this.isSelectAll = true;
            }
        } else {
            this.isSelectAll = true;
        }
        // The recommended list is set at once, which LiveData allows only on the main thread; the
        // selected list is posted and lands later.
        getRecommendListData().setValue(list2);
        getSelectedListData().postValue(list4);
        return allAdded;
    }

    /**
     * In invite mode, special contacts go through toggleRecommendMember, which can refuse once the
     * invite limit is reached. Other contacts update both the parent's selection and the invite
     * selected list.
     */
    @Override
    public void setSelectedMember(IMContact contact) {
        if (PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 27300).isSupported) {
            return;
        }
        if (!this.isInviteMode) {
            super.setSelectedMember(contact);
        } else if (ContactFilterKt.isSpecialContact(contact)) {
            toggleRecommendMember(contact);
        } else {
            super.setSelectedMember(contact);
            toggleSelectedMember(contact);
        }
    }

    /**
     * Stores the reference as given; no LiveData is notified.
     */
    public final void setDisplayList(List<? extends IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27296).isSupported) {
            return;
        }
        this.displayList = list;
    }

    /**
     * Toggles on a copy and posts it, so observers receive a new list instance. contains and
     * remove use equals, and remove drops only the first match.
     */
    private final void toggleSelectedMember(IMContact contact) {
        if (PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 27301).isSupported) {
            return;
        }
        List list = (List) getSelectedListData().getValue();
        List arrayList;
        if (list == null || (arrayList = CollectionsKt.toMutableList((Collection) list)) == null) {
            arrayList = new ArrayList();
        }
        if (arrayList.contains(contact)) {
            arrayList.remove(contact);
        } else {
            arrayList.add(contact);
        }
        getSelectedListData().postValue(arrayList);
    }

    /**
     * Filtering and item typing happen only in invite mode with a non-empty blocked set; otherwise
     * the list is returned unchanged and assignItemTypes does not run.
     */
    private final List<IMContact> prepareMemberList(List<IMContact> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27309);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (this.isInviteMode && !getBlockedUids().isEmpty()) {
            List<IMContact> excludeBlockedMembers = excludeBlockedMembers(list);
            assignItemTypes(excludeBlockedMembers);
            return excludeBlockedMembers;
        }
        return list;
    }

    /**
     * Stores the package for the listener's later check and registers the conversation listener
     * only for third-party or system shares; a null or in-app package registers nothing.
     */
    public final void setSharePackage(SharePackage sharePackage) {
        if (PatchProxy.proxy(new Object[]{sharePackage}, this, changeQuickRedirect, false, 27303).isSupported) {
            return;
        }
        this.sharePackage = sharePackage;
        if ((sharePackage != null && SharePackageKt.isFromThirdPart(sharePackage)) || (sharePackage != null && SharePackageKt.isFromSystemShare(sharePackage))) {
            ConversationManager.Companion.getInstance().addListener(this.conversationListener);
        }
    }

    @Override
    public void onLoadError(Throwable error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 27297).isSupported) {
            return;
        }
        // Posting an empty list replaces whatever was shown, so a failed load leaves no stale
        // contacts on screen.
        mMemberList.postValue(new ArrayList());
        AppLogger.logException(error);
    }

    @Override
    public void onSearchError(Throwable error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 27316).isSupported) {
            return;
        }
        mSearchList.postValue(new ArrayList());
        AppLogger.logException(error);
    }

    /**
     * Flips each given contact in the inherited selection, so a contact listed twice is flipped
     * twice and ends where it started. For example, selection [a] with input [a, b, b] becomes []
     * after removing a, adding b and removing b.
     */
    public final void toggleSelectMembers(List<? extends IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27304).isSupported) {
            return;
        }
        List selected = CollectionsKt.toMutableList((Collection) getSelectMemberList());
        for (Object next : list) {
            if (selected.contains(next)) {
                selected.remove(next);
            } else {
                selected.add(next);
            }
        }
        mSelectedMember.postValue(selected);
    }

    /**
     * Replaces the selected conversations with the given list while keeping the other selected
     * contacts. Current entries that are not IMConversation stay, a conversation stays only if the
     * list names it, and listed items not yet present are appended. For example, [user u, conv c1,
     * conv c2] merged with [c2, c3] gives [u, c2, c3].
     */
    public final void mergeSelectMembers(List<? extends IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27324).isSupported) {
            return;
        }
        Iterable<IMContact> selectMemberList = getSelectMemberList();
        Collection arrayList = new ArrayList();
        for (Object next : selectMemberList) {
            if (!(next instanceof IMConversation) || list.contains(next)) {
                arrayList.add(next);
            }
        }
        List merged = CollectionsKt.toMutableList((Collection) (List) arrayList);
        for (Object next2 : list) {
            if (!merged.contains(next2)) {
                merged.add(next2);
            }
        }
        mSelectedMember.postValue(merged);
    }

    /**
     * Counts the special contacts and types that many leading positions by index, whatever
     * contacts sit there. Index 0 gets 20; index 4 gets 21 when there are more than 5 and no
     * recommend header, and 22 otherwise; every other index gets 22. For example, 7 special
     * contacts without a header give types 20, 22, 22, 22, 21, 22, 22.
     */
    private final void assignItemTypes(List<IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27312).isSupported) {
            return;
        }
        Iterable<IMContact> iterable = list;
        int i = 0;
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            i = 0;
        } else {
            i = 0;
            for (IMContact contact : iterable) {
                if (ContactFilterKt.isSpecialContact(contact)) {
                    i++;
                    // Kotlin's count guard: an increment past Integer.MAX_VALUE turns negative and
                    // throws.
                    if (i < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
        }
        if (i > 0) {
            for (int i2 = 0; i2 < i; i2++) {
                if (i2 != 0) {
                    if (i2 != 4) {
                        list.get(i2).setType(22);
                    } else if (i > 5 && !this.hasRecommendHeader) {
                        list.get(i2).setType(21);
                    } else {
                        list.get(i2).setType(22);
                    }
                } else {
                    list.get(i2).setType(20);
                }
            }
        }
        // refreshSearch() and getContacts() act as the section title and count lists, the same way
        // buildSectionedList uses them. When the first of several titles is "recommend_fans", that
        // section is dropped if there are no special contacts; otherwise its count becomes the
        // special-contact count.
        if (getPresenter().refreshSearch().size() > 1 && Intrinsics.areEqual(getPresenter().refreshSearch().get(0), (Object) "recommend_fans")) {
            if (i == 0) {
                getPresenter().refreshSearch().remove(0);
                getPresenter().getContacts().remove(0);
                return;
            }
            getPresenter().getContacts().set(0, Integer.valueOf(i));
        }
    }

    /**
     * Flips the contact in a copy of the recommended list and commits only if the new size stays
     * within leftInviteCount; a refusal returns false and changes nothing. For example, with
     * leftInviteCount 2 and [a, b], adding c gives size 3 and is refused, while removing b gives
     * size 1 and is kept. On success, isSelectAll becomes true exactly when the size equals
     * recommendCount, and the selected list is toggled too, so both lists stay in step.
     */
    public final boolean toggleRecommendMember(IMContact contact) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 27320);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        List recommended;
        List list = (List) getRecommendListData().getValue();
        if (list == null || (recommended = CollectionsKt.toMutableList((Collection) list)) == null) {
            recommended = new ArrayList();
        }
        if (recommended.contains(contact)) {
            recommended.remove(contact);
        } else {
            recommended.add(contact);
        }
        // With leftInviteCount at -1, even a removal is refused.
        if (recommended.size() > this.leftInviteCount) {
            return false;
        }
        getRecommendListData().setValue(recommended);
        boolean allSelected = false;
        if (recommended.size() == this.recommendCount) {
            allSelected = true;
        }
        this.isSelectAll = allSelected;
        toggleSelectedMember(contact);
        return true;
    }

    /**
     * A null keyword clears the keyword and the results. Types 0, 1, 4, 8 and 12 hand the query to
     * the loader, whose answer returns through onSearchResult or onSearchError. Types 5 and 6
     * search the loaded members here, and any other type only records the keyword.
     */
    @Override
    public void search(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 27313).isSupported) {
            return;
        }
        if (keyword != null) {
            ((MutableLiveData) mCurrentKeyword).postValue((Object) keyword);
            int i = this.memberListType;
            if (i == 0 || i == 1 || i == 4) {
                getPresenter().setQuery(keyword);
            } else if (i != 5 && i != 6) {
                if (i == 8 || i == 12) {
                    getPresenter().setQuery(keyword);
                }
            } else {
                // Types 5 and 6 search the already loaded members locally
                List<IMContact> members = (List) mMemberList.getValue();
                if (members != null) {
                    // Copies the members into a new list so the background search does not iterate
                    // the list held by mMemberList.
                    Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(members, 10));
                    for (IMContact contact : members) {
                        arrayList2.add(contact);
                    }
                    List list = (List) arrayList2;
                    if (list != null) {
                        // SearchCallable runs ImUserSearcher on a background thread; because the
                        // continuation is given no executor, the result is delivered with
                        // postValue, which any thread may call.
                        Task.callInBackground(new SearchCallable(list, this, keyword)).continueWith(new Continuation() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Object then(Task task) {
                                onSearchCompleted(task);
                                return Unit.INSTANCE;
                            }

                            public final void onSearchCompleted(Task task) {
                                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 27294).isSupported) {
                                    return;
                                }
                                if (task.isCompleted()) {
                                    ((MutableLiveData) RelationMemberListViewModel.this.mSearchList).postValue(task.getResult());
                                }
                            }
                        });
                    }
                }
            }
            return;
        }
        ((MutableLiveData) mCurrentKeyword).postValue((Object) "");
        mSearchList.postValue(CollectionsKt.emptyList());
    }

    /**
     * Removes blocked special contacts from three places. The recommended list is set at once, or
     * to null when it had no value. The selected list is posted only when the filtered list
     * differs, so an unchanged selection causes no update. A filtered copy of the given list is
     * returned. Non-special contacts always pass.
     */
    private final List<IMContact> excludeBlockedMembers(List<IMContact> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27307);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        Collection collection = null;
        Collection recommended;
        Iterable<IMContact> recommendCopy;
        List<IMContact> list2 = (List) getRecommendListData().getValue();
        if (list2 != null && (recommendCopy = CollectionsKt.toMutableList((Collection) list2)) != null) {
            recommended = new ArrayList();
            for (IMContact contact : recommendCopy) {
                if (!ContactFilterKt.isSpecialContact(contact) || !getBlockedUids().contains(((IMUser) contact).getUid())) {
                    recommended.add(contact);
                }
            }
        } else {
            recommended = null;
        }
        ((MutableLiveData) getRecommendListData()).setValue((Object) recommended);
        List<IMContact> list4 = (List) getSelectedListData().getValue();
        if (list4 != null) {
            Iterable<IMContact> selectedCopy = CollectionsKt.toMutableList((Collection) list4);
            if (selectedCopy != null) {
                collection = new ArrayList();
                for (IMContact contact2 : selectedCopy) {
                    if (!ContactFilterKt.isSpecialContact(contact2) || !getBlockedUids().contains(((IMUser) contact2).getUid())) {
                        collection.add(contact2);
                    }
                }
            }
        }
        // A null selection yields null here, which equals the current null value, so nothing is
        // posted.
        if (!Intrinsics.areEqual(collection, getSelectedListData().getValue())) {
            ((MutableLiveData) getSelectedListData()).postValue((Object) collection);
        }
        Collection arrayList2 = new ArrayList();
        for (IMContact contact3 : list) {
            if (!ContactFilterKt.isSpecialContact(contact3) || !getBlockedUids().contains(((IMUser) contact3).getUid())) {
                arrayList2.add(contact3);
            }
        }
        return CollectionsKt.toMutableList((Collection) (List) arrayList2);
    }

    /**
     * Records the special-contact count in recommendCount. It reads leftInviteCount once from the
     * first contact's "leftInviteNum" extra, and only while the count is still -1 and the extra is
     * an Integer. It then adjusts the first section count.
     */
    private final void updateInviteCount(List<IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27323).isSupported) {
            return;
        }
        Iterable<IMContact> iterable = list;
        int i = 0;
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            i = 0;
        } else {
            i = 0;
            for (IMContact contact : iterable) {
                if (ContactFilterKt.isSpecialContact(contact)) {
                    i++;
                    if (i < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
        }
        this.recommendCount = i;
        if (this.recommendCount > 0) {
            if (this.leftInviteCount == -1 && (list.get(0).getExtra("leftInviteNum") instanceof Integer)) {
                Object extra = list.get(0).getExtra("leftInviteNum");
                this.leftInviteCount = ((Integer) extra).intValue();
            }
            StringBuilder sb = new StringBuilder();
            sb.append("leftInviteFanCount is ");
            sb.append(this.leftInviteCount);
            ImLog.logInfo("RelationMemberViewModel", sb.toString());
            // If the first section is "recommend_fans" with more than 5 entries and the fifth
            // contact carries type 21 from assignItemTypes, the section shows 5. Otherwise the
            // first count becomes recommendCount, whichever section comes first. For example, 8
            // special contacts without a recommend header end with a count of 5.
            if (getPresenter().refreshSearch().size() >= 1 && Intrinsics.areEqual(getPresenter().refreshSearch().get(0), (Object) "recommend_fans") && getPresenter().getContacts().size() >= 1 && ((Number) getPresenter().getContacts().get(0)).intValue() > 5 && list.get(4).getType() == 21) {
                getPresenter().getContacts().set(0, Integer.valueOf(5));
            } else {
                getPresenter().getContacts().set(0, Integer.valueOf(this.recommendCount));
            }
        }
    }

    /**
     * updateInviteCount runs first because buildSectionedList reads the count list it changes. The
     * built list is then posted, and its section titles and counts are posted as a pair to
     * mSectionIndexer.
     */
    @Override
    public void onLoadSuccess(List<IMContact> list, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(hasMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 27317).isSupported) {
            return;
        }
        if (this.isInviteMode) {
            updateInviteCount(list);
        }
        Triple buildSectionedList = buildSectionedList(this.tempList, list, getPresenter().refreshSearch(), getPresenter().getContacts());
        ((MutableLiveData) mMemberList).postValue(buildSectionedList.getFirst());
        mSectionIndexer.postValue(TuplesKt.to((List) buildSectionedList.getSecond(), (List) buildSectionedList.getThird()));
    }

    /**
     * Outside invite mode, or with no blocked uids, results pass through unchanged; otherwise
     * blocked special contacts are removed before posting.
     */
    @Override
    public void onSearchResult(List<IMContact> list, String keyword) {
        if (PatchProxy.proxy(new Object[]{list, keyword}, this, changeQuickRedirect, false, 27305).isSupported) {
            return;
        }
        if (!this.isInviteMode || getBlockedUids().isEmpty()) {
            mSearchList.postValue((List) list);
        } else {
            MutableLiveData liveData = mSearchList;
            Collection arrayList = new ArrayList();
            for (Object next : list) {
                IMContact contact = (IMContact) next;
                if (!(ContactFilterKt.isSpecialContact(contact) && getBlockedUids().contains(((IMUser) contact).getUid()))) {
                    arrayList.add(next);
                }
            }
            liveData.postValue(arrayList);
        }
    }

    @Override
    public void onLoadMoreSuccess(List<IMContact> list, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(hasMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 27325).isSupported) {
            return;
        }
        // Paging results go to ContactLoadCallback's default implementation.
        ContactLoadCallback.DefaultImpls.onLoadMoreSuccess(this, list, hasMore);
    }

    @Override
    public void onLoadMoreError(Throwable error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 27326).isSupported) {
            return;
        }
        ContactLoadCallback.DefaultImpls.onLoadMoreError(this, error);
    }

    /**
     * Merges newItems in front of oldItems and recomputes the sections. If newItems is empty, or
     * each new item equals the old item at the same index, the old triple is returned untouched.
     * Otherwise each new item is typed 2 and the old items not among them follow. Consecutive
     * items that share a key are grouped: types 5 and 6 use the IMUser initial letter (null for
     * other contacts), and all other types use "recent". For example, new [x] with old [y (type 5,
     * "A"), z (type 5, "A"), w (type 6, "B")] gives [x, y, z, w], titles [recent, A, B] and counts
     * [1, 2, 1].
     */
    private final Triple<List<IMContact>, List<String>, List<Integer>> buildSectionedList(List<? extends IMContact> newItems, List<IMContact> oldItems, List<String> oldTitles, List<Integer> oldCounts) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{newItems, oldItems, oldTitles, oldCounts}, this, changeQuickRedirect, false, 27306);
        if (proxy.isSupported) {
            return (Triple) proxy.result;
        }
        if (newItems.isEmpty()) {
            return new Triple(oldItems, oldTitles, oldCounts);
        }
        boolean changed;
        Iterable indexed = CollectionsKt.withIndex(newItems);
        if ((indexed instanceof Collection) && ((Collection) indexed).isEmpty()) {
            changed = false;
        } else {
            changed = false;
            for (IndexedValue indexedValue : (Iterable<IndexedValue>) indexed) {
                // getOrNull gives null past the end of oldItems, so a newItems longer than
                // oldItems always counts as changed.
                if (!Intrinsics.areEqual(indexedValue.getValue(), CollectionsKt.getOrNull(oldItems, indexedValue.getIndex()))) {
                    changed = true;
                    break;
                }
            }
        }
        if (!changed) {
            return new Triple<List<IMContact>, List<String>, List<Integer>>(oldItems, oldTitles, oldCounts);
        }
        List sections = new ArrayList();
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) newItems, 10));
        for (IMContact next2 : newItems) {
            next2.setType(2);
            arrayList2.add(next2);
        }
        Collection arrayList3 = new ArrayList();
        for (Object next3 : oldItems) {
            if (!newItems.contains(next3)) {
                arrayList3.add(next3);
            }
        }
        List merged = CollectionsKt.plus(arrayList2, arrayList3);
        // Group consecutive contacts into sections: "recent" or the user's initial letter
        for (Object item : merged) {
            IMContact contact = (IMContact) item;
            String initialLetter = null;
            if (contact.getType() != 5 && contact.getType() != 6) {
                initialLetter = "recent";
            } else {
                IMUser user = contact instanceof IMUser ? (IMUser) contact : null;
                if (user != null) {
                    initialLetter = user.getInitialLetter();
                }
            }
            Pair last = (Pair) CollectionsKt.lastOrNull(sections);
            if (last != null && Intrinsics.areEqual(last.getFirst(), (Object) initialLetter)) {
                // Only neighbours are merged; a key that appears again later starts a new section.
                sections.set(sections.size() - 1, new Pair(last.getFirst(), ((Number) last.getSecond()).intValue() + 1));
                continue;
            }
            sections.add(new Pair(initialLetter, 1));
        }
        Pair unzip = CollectionsKt.unzip(sections);
        return new Triple(merged, unzip.getFirst(), unzip.getSecond());
    }

    /**
     * The first call creates the loader, so every field the loader reads must be set before then.
     */
    private final ContactRelationLoader getPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27310);
        return (ContactRelationLoader) (proxy.isSupported ? proxy.result : this.presenterHolder.getValue());
    }

    public final MutableLiveData<List<IMContact>> getRecommendListData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27308);
        return (MutableLiveData) (proxy.isSupported ? proxy.result : this.recommendListData.getValue());
    }

    public final Set<String> getBlockedUids() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27298);
        return (Set) (proxy.isSupported ? proxy.result : this.blockedUids.getValue());
    }

    public final MutableLiveData<List<IMContact>> getSelectedListData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27299);
        return (MutableLiveData) (proxy.isSupported ? proxy.result : this.selectedListData.getValue());
    }

    /**
     * The loader is built on the first getPresenter() call and reads memberListType, isSelectable
     * and isInviteMode at that moment. Types 0, 4 and 12 load with recent contacts and load type
     * 0, type 8 uses load type 0 without recent contacts, and every other type uses load type 2
     * without them.
     */
    public RelationMemberListViewModel() {
        final class ContactRelationLoaderFactory extends Lambda<ContactRelationLoader> implements Function0<ContactRelationLoader> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ContactRelationLoader invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27290);
                if (proxy.isSupported) {
                    return (ContactRelationLoader) proxy.result;
                }
                int loadType;
                boolean withRecent;
                int listType = RelationMemberListViewModel.this.memberListType;
                if (listType != 0 && listType != 4 && listType != 12) {
                    loadType = listType == 8 ? 0 : 2;
                    withRecent = false;
                } else {
                    loadType = 0;
                    withRecent = true;
                }
                String tag = "RelationMemberListViewModel-memberListType=" + RelationMemberListViewModel.this.memberListType;
                RelationViewState config = new RelationViewState(loadType, withRecent);
                config.isLoading = true;
                config.isSelected = RelationMemberListViewModel.this.isSelectable;
                config.isChecked = RelationMemberListViewModel.this.memberListType == 8;
                config.status = RelationMemberListViewModel.this.memberListType;
                if (RelationMemberListViewModel.this.memberListType == 20) {
                    config.isExpanded = true;
                }
                config.isFollowing = RelationMemberListViewModel.this.isInviteMode;
                ContactRelationLoader loader = new ContactRelationLoader(tag, config);
                // Registering as both load and search listener is how onLoadSuccess,
                // onSearchResult and the error callbacks are reached.
                loader.setListener((ContactLoadCallback<IMContact>) RelationMemberListViewModel.this);
                loader.setListener((SearchResultListener) RelationMemberListViewModel.this);
                return loader;
            }

            ContactRelationLoaderFactory() {
                super(0);
            }
        }
        Lazy lazy = LazyKt.lazy(new ContactRelationLoaderFactory());
        this.presenterHolder = lazy;
    }
}
