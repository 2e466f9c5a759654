/*
 * Builds the contact list shown when inviting friends into a call, along with the search over it
 * and the room's authority setting. The lazily created ContactRelationLoader delivers contacts to
 * onLoadSuccess, which drops the current user and passes the rest to configMemberData. That method
 * splits contacts into call participants, active contacts and a sort-weight-ordered remainder, may
 * preselect some active contacts, and publishes the ordered list and its section index through the
 * presenter's LiveData. The member-group fields are shared state that each configMemberData pass
 * rebuilds, and callbacks handed to the call proxy also fill them. modifyChatRoomAuthority updates
 * chatRoomAuthority at once, asks the call service to apply it, and takes whatever value the
 * service reports back.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ChatAbTestGate;
import com.ss.android.ugc.aweme.im.sdk.abtest.XrtcAutoSelectOnlineFriendsSwitch;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.group.xr.RoomAuthType;
import kotlin.text.StringsKt;
import com.ss.android.ugc.aweme.im.sdk.relations.core.ContactRelationLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.SearchResultListener;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.index.ContactHelper;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * mMemberList, mSelectedMember, mSearchList, mSectionIndexer, mCurrentKeyword and memberListType
 * are not declared here and come from MemberListPresenter.
 */
public final class CallingInviteFriendViewModel extends MemberListPresenter<Object> implements ContactLoadCallback<IMContact>, SearchResultListener {

    public static final Companion Companion = new Companion(null);
    /**
     * Every method starts with PatchProxy.proxy; when the call reports isSupported, the method
     * returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts true, so the first configMemberData pass may preselect active contacts; that pass
     * sets it false, and later passes preselect only while hasLoadedInviteList is true.
     */
    public boolean autoSelectOnlineFriends;
    /**
     * Mirror of the last list published to mMemberList; onCleared empties it.
     */
    public final List<IMContact> displayedMembers;
    /**
     * Active contacts chosen automatically by configMemberData, capped by the free call slots.
     */
    public final List<IMContact> defaultSelectedMembers;
    /**
     * roomId and roomToken are not assigned in this class; they tag search events and the
     * participant query.
     */
    public String roomId;
    public final String logTag;
    public String roomToken;
    /**
     * Holds the force flag from the last loadInviteFriendList call, which lets configMemberData
     * preselect again after the first pass.
     */
    public boolean hasLoadedInviteList;
    public final Lazy memberListModel;
    /**
     * Contacts that must not be auto-selected: the call participants, plus chat-room invitees in
     * chat-room mode.
     */
    public List<IMContact> unselectedMembers;
    /**
     * Empty until first set; modifyChatRoomAuthority reads an empty value as AUTH_ONLY_INVITED.
     */
    public MutableLiveData<Integer> chatRoomAuthority;
    public final List<IMContact> chatRoomInviteMembers;
    public List<IMContact> activeMembers;
    public List<IMContact> restGroupMembers;
    /**
     * Set on the first configMemberData pass and never reset here, so participants are fetched
     * once per view model.
     */
    public boolean participantsRequested;
    /**
     * Filled by ParticipantsCallback, which replaces its contents rather than the list itself.
     */
    public List<IMContact> voipRoomMembers;

    public CallingInviteFriendViewModel() {
        this.logTag = "CallingInviteFriendViewModel";
        this.unselectedMembers = new ArrayList<>();
        this.voipRoomMembers = new ArrayList<>();
        this.activeMembers = new ArrayList<>();
        this.restGroupMembers = new ArrayList<>();
        this.defaultSelectedMembers = new ArrayList<>();
        this.displayedMembers = new ArrayList<>();
        this.autoSelectOnlineFriends = true;
        this.chatRoomAuthority = new MutableLiveData<>();
        this.chatRoomInviteMembers = new ArrayList<>();
        // The loader is built on its first getMemberListModel call, and building it reads
        // memberListType, so that value must be set before the first load or search.
        this.memberListModel = LazyKt.lazy(new MemberListModelInitializer(this));
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /** Orders contacts by their sort weight. */
    @Metadata
    public static final class SortWeightComparator<T> implements Comparator<T> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final int compare(T t, T t2) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{t, t2}, this, changeQuickRedirect, false, 20548);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // compareValues puts a null sort weight first and compares the rest as strings, so
            // "10" sorts before "9".
            String sortWeight = ((IMUser) t).getSortWeight();
            return ComparisonsKt.compareValues(sortWeight, ((IMUser) t2).getSortWeight());
        }
    }

    /** Applies the default value of {@code force} when bit 0 of {@code mask} is set. */
    public static void loadInviteFriendList$default(CallingInviteFriendViewModel callingInviteFriendViewModel, boolean force, int mask, Object obj) {
        if (PatchProxy.proxy(new Object[]{callingInviteFriendViewModel, Byte.valueOf(force ? (byte) 1 : (byte) 0), Integer.valueOf(mask), obj}, null, changeQuickRedirect, true, 20553).isSupported) {
            return;
        }
        // Mask bit 0 set means force takes its default false; refresh passes mask 1, so it always
        // loads with force false.
        callingInviteFriendViewModel.loadInviteFriendList((mask & 1) != 0 ? false : force);
    }

    private final ContactRelationLoader getMemberListModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20557);
        return (ContactRelationLoader) (result.isSupported ? result.result : this.memberListModel.getValue());
    }

    /**
     * Returns two parallel lists, section labels and member counts per section, in the same order
     * configMemberData uses for the published list.
     */
    private final Pair<List<String>, List<Integer>> buildSectionIndex() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20556);
        if (result.isSupported) {
            return (Pair) result.result;
        }
        List<String> arrayList = new ArrayList<>();
        List<Integer> arrayList2 = new ArrayList<>();
        // With 2 participants and 3 active contacts the result begins ["inRoom", "active", ...]
        // and [2, 3, ...], followed by the letter sections of the remaining contacts.
        arrayList.add("inRoom");
        if (isFriendChatRoom()) {
            arrayList2.add(Integer.valueOf(this.voipRoomMembers.size() + this.chatRoomInviteMembers.size()));
        } else {
            arrayList2.add(Integer.valueOf(this.voipRoomMembers.size()));
        }
        AppLogger.d(this.logTag, "getVideoChatSectionIndex, isFriendChatRoom=" + isFriendChatRoom() + ", indexLetters.size=" + arrayList2.size());
        arrayList.add("active");
        arrayList2.add(Integer.valueOf(this.activeMembers.size()));
        // splitSections runs twice on the same restGroupMembers, once for labels and once for
        // counts; the two calls must see the same list so the labels and counts stay aligned.
        arrayList.addAll((Collection) ContactHelper.instance.splitSections(this.restGroupMembers).getFirst());
        arrayList2.addAll((Collection) ContactHelper.instance.splitSections(this.restGroupMembers).getSecond());
        return TuplesKt.to(arrayList, arrayList2);
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20567).isSupported) {
            return;
        }
        // The parent is cleared first; the selection is then replaced with an empty list and the
        // local lists are emptied.
        super.onCleared();
        this.unselectedMembers.clear();
        this.mSelectedMember.setValue(CollectionsKt.emptyList());
        this.defaultSelectedMembers.clear();
        this.displayedMembers.clear();
    }

    @Override
    public void onLoadError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 20559).isSupported) {
            return;
        }
        // Load and load-more errors fall through to the interface's default handling.
        ContactLoadCallback.DefaultImpls.onLoadError(this, throwable);
    }

    @Override
    public void onLoadMoreError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 20574).isSupported) {
            return;
        }
        ContactLoadCallback.DefaultImpls.onLoadMoreError(this, throwable);
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20558).isSupported) {
            return;
        }
        loadInviteFriendList$default(this, false, 1, (Object) null);
    }

    @Override
    public void onLoadMoreSuccess(List<IMContact> list, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{list, Byte.valueOf(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20572).isSupported) {
            return;
        }
        ContactLoadCallback.DefaultImpls.onLoadMoreSuccess(this, list, hasMore);
    }

    @Override
    public void onSearchError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 20563).isSupported) {
            return;
        }
        // A failed search publishes an empty search list and logs the error. The member list keeps
        // its previous value.
        this.mSearchList.setValue(new ArrayList());
        AppLogger.e(throwable);
    }

    @Override
    public void onSearchResult(List<IMContact> list, String keyword) {
        if (PatchProxy.proxy(new Object[]{list, keyword}, this, changeQuickRedirect, false, 20571).isSupported) {
            return;
        }
        // The keyword is not checked, so results for an older query replace the current list if
        // they arrive later.
        this.mSearchList.setValue(list);
    }

    @Override
    public void onSearchViewGetFocus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20573).isSupported) {
            return;
        }
        ImEventTracker.logSearchViewFocus(this.roomId, this.roomToken);
    }

    /**
     * It returns false, so every branch keyed on it takes the plain-call path: the first section
     * counts participants only, the preselection cap is 5 minus the participants, and no chat-room
     * invite list is requested.
     */
    private final boolean isFriendChatRoom() {
        return false;
    }

    @Override
    public void search(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 20560).isSupported) {
            return;
        }
        // A non-null keyword is sent to the loader, which reports back through onSearchResult or
        // onSearchError; null clears the keyword and the search list instead.
        if (keyword != null) {
            ((MutableLiveData) this.mCurrentKeyword).postValue((Object) keyword);
            getMemberListModel().setQuery(keyword);
            String str2 = this.roomId;
            ImEventTracker.logSearchInput(str2, this.roomToken);
            return;
        }
        ((MutableLiveData) this.mCurrentKeyword).postValue((Object) "");
        this.mSearchList.setValue(CollectionsKt.emptyList());
    }

    @Override
    public void onLoadSuccess(List<IMContact> list, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{list, Byte.valueOf(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20564).isSupported) {
            return;
        }
        // Only memberListType 23 is handled; for any other value the loaded list is dropped and
        // nothing is published.
        if (this.memberListType == 23) {
            Iterable<IMContact> iterable = list;
            Collection arrayList = new ArrayList();
            for (Object obj : iterable) {
                // Leave the current user out of the invite list
                if (!Intrinsics.areEqual((Object) ((IMContact) obj).getSecUid(), (Object) ImUserUtils.getCurrentUser().getSecUid())) {
                    arrayList.add(obj);
                }
            }
            // The filtered list is a new collection, so configMemberData never alters the loader's
            // list.
            configMemberData((List) arrayList);
        }
    }

    /**
     * With a non-empty cached copy in the loader, the list is built synchronously with hasMore
     * false; otherwise the loader refreshes and reports to this view model, which is its
     * registered listener.
     */
    public final void loadInviteFriendList(boolean force) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20566).isSupported) {
            return;
        }
        // This is stored before the type check, so it changes even when memberListType is not 23.
        this.hasLoadedInviteList = force;
        if (this.memberListType == 23) {
            List<IMContact> copyContacts = getMemberListModel().copyContacts();
            StringBuilder sb = new StringBuilder();
            sb.append("initInviteFriendList: [");
            sb.append(copyContacts.size());
            sb.append("] ");
            Iterable<IMContact> iterable = copyContacts;
            // Only the display names go to the log line, not the contacts.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (IMContact displayName : iterable) {
                arrayList.add(displayName.getDisplayName());
            }
            sb.append(arrayList);
            ImLog.logInfo("xrtc_CallingInviteFriendViewModel", sb.toString());
            if (!copyContacts.isEmpty()) {
                onLoadSuccess(copyContacts, false);
            } else {
                getMemberListModel().refresh();
            }
        }
    }

    /**
     * Rebuilds every member group from list and publishes them. Example: list A..H, participants
     * {A,B}, active {C,D,E,F} gives the published order A,B,C,D,E,F, then G and H by sort weight.
     */
    private final void configMemberData(List<? extends IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 20554).isSupported) {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        StringBuilder sb = new StringBuilder();
        sb.append("configMemberData, list.size=");
        sb.append(list.size());
        sb.append(", thread=");
        Thread currentThread = Thread.currentThread();
        sb.append(currentThread);
        AppLogger.d(this.logTag, sb.toString());
        ImSdkCore instance = ImSdkCore.getInstance();
        IMService2 imService = instance.getImService();
        // With no IM service or call proxy, the participant query and the invite-list query are
        // skipped, and voipRoomMembers keeps its earlier contents.
        IIMXRtcProxy iIMXRtcProxy = imService != null ? imService.getXrtcProxy() : null;
        this.activeMembers.clear();
        this.unselectedMembers.clear();
        // A mutable copy, so the removals below leave the caller's list untouched.
        this.restGroupMembers = CollectionsKt.toMutableList((Collection) list);
        List<IMContact> arrayList = new ArrayList<>();
        // Current call participants are requested only once
        if (!this.participantsRequested) {
            // The flag is set before the proxy check, so a missing proxy on the first pass means
            // participants are never requested.
            this.participantsRequested = true;
            if (iIMXRtcProxy != null) {
                // The callback replaces voipRoomMembers; the next line uses whatever that list
                // holds at that moment, which is empty or an earlier result if the callback has
                // not run yet.
                iIMXRtcProxy.getCurrentParticipants(this.roomId, null, new ParticipantsCallback(list, this));
            }
            String str = this.roomId;
            if (str != null) {
                str.length();
            }
        }
        // Participants are barred from auto-selection, removed from the remainder and placed
        // first; removeAll and contains rely on IMContact equality.
        this.unselectedMembers.addAll(this.voipRoomMembers);
        this.restGroupMembers.removeAll(this.voipRoomMembers);
        arrayList.addAll(this.voipRoomMembers);
        if (isFriendChatRoom() && iIMXRtcProxy != null) {
            String str2 = this.roomId;
            ChatRoomInviteListCallback inviteListCallback = new ChatRoomInviteListCallback(list, this, arrayList);
            iIMXRtcProxy.getChatRoomInvitedList(str2 != null ? StringsKt.toLongOrNull(str2) : -1L, inviteListCallback);
        }
        AppLogger.d(this.logTag, "configMemberData, unselectedMemberList=" + this.unselectedMembers.size() + ", sortedList.size=" + arrayList.size());
        List<IMContact> list2 = this.activeMembers;
        Iterable<IMContact> iterable = this.restGroupMembers;
        Collection<IMContact> arrayList2 = new ArrayList<>();
        // A contact counts as active when the first element of its ActiveStatusManager pair is
        // true; a null secUid is looked up as "".
        for (IMContact iMContact : iterable) {
            String secUid = iMContact.getSecUid();
            if (secUid == null) {
                secUid = "";
            }
            Pair activeStatus = ActiveStatusManager.getActiveStatus(secUid);
            if ((Boolean) activeStatus.getFirst()) {
                arrayList2.add(iMContact);
            }
        }
        list2.addAll(arrayList2);
        // Active contacts leave the remainder so that no contact appears in two sections.
        this.restGroupMembers.removeAll(this.activeMembers);
        arrayList.addAll(this.activeMembers);
        AppLogger.d(this.logTag, "configMemberData, filter active member=" + this.activeMembers.size() + ", sortedList.size=" + arrayList.size());
        // The remainder is sorted by SortWeightComparator and stored back, so buildSectionIndex
        // splits the sorted order.
        List<IMContact> list3 = CollectionsKt.sortedWith(this.restGroupMembers, new SortWeightComparator<IMContact>());
        arrayList.addAll(list3);
        this.restGroupMembers = CollectionsKt.toMutableList((Collection<IMContact>) list3);
        // In plain-call mode preselection is allowed only when ChatAbTestGate reports isPrimary.
        boolean isPrimary = isFriendChatRoom() ? XrtcAutoSelectOnlineFriendsSwitch.instance.isEnabled() : ChatAbTestGate.instance.isPrimary();
        // True on the first pass, since autoSelectOnlineFriends starts true, and on any pass after
        // loadInviteFriendList(true).
        boolean needRefresh = (!isFriendChatRoom() && this.hasLoadedInviteList) || this.autoSelectOnlineFriends;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("configMemberData, needRefresh, enableChooseActiveUser=");
        sb2.append(isPrimary);
        sb2.append("\uff0c isFriendChatRoom=");
        sb2.append(isFriendChatRoom());
        sb2.append(", needAutoSelectChatRoomOnlineFriends=");
        sb2.append(this.autoSelectOnlineFriends);
        sb2.append(", voipRoomMemberList=");
        sb2.append(this.voipRoomMembers.size());
        ImLog.logInfo("xrtc_CallingInviteFriendViewModel", sb2.toString());
        if (isPrimary && needRefresh) {
            // Cleared here so later passes preselect only when hasLoadedInviteList allows it.
            this.autoSelectOnlineFriends = false;
            this.defaultSelectedMembers.clear();
            // At most 5 members fit in a call, including those already in it
            int maxSelectCount = 0;
            if (isFriendChatRoom()) {
                if (this.voipRoomMembers.size() != 5) {
                    maxSelectCount = Integer.MAX_VALUE;
                }
            } else {
                // With 2 participants the cap is 3, so from active contacts C,D,E,F only C,D,E are
                // preselected.
                maxSelectCount = 5 - this.voipRoomMembers.size();
            }
            List<IMContact> list4 = this.defaultSelectedMembers;
            Iterable<IMContact> iterable2 = this.activeMembers;
            Collection<IMContact> arrayList3 = new ArrayList<>();
            for (IMContact iMContact2 : iterable2) {
                if (!this.unselectedMembers.contains(iMContact2)) {
                    arrayList3.add(iMContact2);
                }
            }
            // take keeps the order of activeMembers, so the earliest active contacts win.
            list4.addAll(CollectionsKt.take(arrayList3, maxSelectCount));
            this.mSelectedMember.setValue(this.defaultSelectedMembers);
        }
        StringBuilder sb3 = new StringBuilder();
        sb3.append("configMemberData, check is voip member list full, isFriendChatRoom=");
        sb3.append(isFriendChatRoom());
        sb3.append(", voipRoomMemberList=");
        sb3.append(this.voipRoomMembers.size());
        sb3.append(", maxNum=5");
        ImLog.logInfo("xrtc_CallingInviteFriendViewModel", sb3.toString());
        if (isFriendChatRoom() && this.voipRoomMembers.size() == 5) {
            this.unselectedMembers.clear();
            this.unselectedMembers.addAll(arrayList);
        }
        // Published only after every group is rebuilt, so the list and the section index built
        // next describe the same data.
        this.displayedMembers.clear();
        this.displayedMembers.addAll(arrayList);
        this.mMemberList.setValue(arrayList);
        // buildSectionIndex reads voipRoomMembers, activeMembers and the sorted restGroupMembers,
        // so it must run after they are final.
        this.mSectionIndexer.setValue(buildSectionIndex());
        String str3 = this.logTag;
        StringBuilder sb4 = new StringBuilder();
        sb4.append("configMemberData ends, enableChooseActiveUser=");
        sb4.append(isPrimary);
        sb4.append(", cost=");
        // Cost is the elapsed realtime since the start of this method, in milliseconds.
        sb4.append(SystemClock.elapsedRealtime() - elapsedRealtime);
        sb4.append(" ms,");
        sb4.append("voipRoomList=");
        Iterable<IMContact> iterable3 = this.voipRoomMembers;
        Collection arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
        for (IMContact iMContact3 : iterable3) {
            arrayList4.add(iMContact3.getDisplayName());
        }
        sb4.append(arrayList4);
        sb4.append(", chatRoomInviteList=");
        Iterable<IMContact> iterable4 = this.chatRoomInviteMembers;
        Collection arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
        for (IMContact iMContact4 : iterable4) {
            arrayList5.add(iMContact4.getDisplayName());
        }
        sb4.append(arrayList5);
        sb4.append(',');
        sb4.append("activeMemberList=");
        Iterable<IMContact> iterable5 = this.activeMembers;
        Collection arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable5, 10));
        for (IMContact iMContact5 : iterable5) {
            arrayList6.add(iMContact5.getDisplayName());
        }
        sb4.append(arrayList6);
        sb4.append(", restGroupMemberList=");
        Iterable<IMContact> iterable6 = this.restGroupMembers;
        Collection arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable6, 10));
        for (IMContact iMContact6 : iterable6) {
            arrayList7.add(iMContact6.getDisplayName());
        }
        sb4.append(arrayList7);
        sb4.append(',');
        sb4.append("defaultSelectedMemberList=");
        Iterable<IMContact> iterable7 = this.defaultSelectedMembers;
        Collection arrayList8 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable7, 10));
        for (IMContact iMContact7 : iterable7) {
            arrayList8.add(iMContact7.getDisplayName());
        }
        sb4.append(arrayList8);
        AppLogger.d(str3, sb4.toString());
    }

    /**
     * Does nothing when the new value equals the current one, counting an empty current value as
     * AUTH_ONLY_INVITED.
     */
    public final void modifyChatRoomAuthority(long chatRoomId, int newAuthority) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(chatRoomId), Integer.valueOf(newAuthority)}, this, changeQuickRedirect, false, 20565).isSupported) {
            return;
        }
        Integer current = this.chatRoomAuthority.getValue();
        int intValue = current == null ? RoomAuthType.AUTH_ONLY_INVITED.getValue() : current;
        StringBuilder sb = new StringBuilder();
        sb.append("modifyChatRoomAuthority, oldValue=");
        sb.append(intValue);
        sb.append(", newValue=");
        sb.append(newAuthority);
        ImLog.logDebug(this.logTag, sb.toString());
        if (intValue != newAuthority) {
            // isValidAuthValue only decides whether a log line is written; the value is set and
            // sent either way.
            if (!RoomAuthType.Companion.isValidAuthValue(newAuthority)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("modifyChatRoomAuthority, invalid authority=");
                sb2.append(newAuthority);
                ImLog.logDebug(this.logTag, sb2.toString());
            }
            // Observers see the new value before the service replies; AuthorityResultCallback
            // later posts the service's value if it differs.
            this.chatRoomAuthority.setValue(Integer.valueOf(newAuthority));
            StringBuilder sb3 = new StringBuilder();
            sb3.append("modifyChatRoomAuthority, set authority to  newAuthority=");
            sb3.append(newAuthority);
            ImLog.logDebug(this.logTag, sb3.toString());
            IMService2 imService = ImSdkCore.getInstance().getImService();
            IIMXRtcProxy xrtcProxy = imService != null ? imService.getXrtcProxy() : null;
            if (xrtcProxy != null) {
                // Sends both the old and the new value; with no proxy the local value stays
                // changed and no request is made.
                xrtcProxy.modifyRoomAuthority(chatRoomId, intValue, newAuthority, new AuthorityResultCallback(this));
            }
        }
    }

    /** Lazily creates the loader that supplies and searches the member list. */
    @Metadata
    static final class MemberListModelInitializer extends Lambda<ContactRelationLoader> implements Function0<ContactRelationLoader> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CallingInviteFriendViewModel viewModel;

        MemberListModelInitializer(CallingInviteFriendViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public final ContactRelationLoader invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20551);
            if (result.isSupported) {
                return (ContactRelationLoader) result.result;
            }
            String tag = "RelationMemberListViewModel-memberListType=" + this.viewModel.memberListType;
            // The loader gets search and remote fetching turned on and uses memberListType as its
            // status.
            RelationViewState config = new RelationViewState(0, true, 1, null);
            config.enableSearch = true;
            config.status = this.viewModel.memberListType;
            config.fetchRemote = true;
            ContactRelationLoader loader = new ContactRelationLoader(tag, config);
            // Registered under both listener types, so load results and search results both come
            // back to this view model.
            loader.setListener((ContactLoadCallback<IMContact>) this.viewModel);
            loader.setListener((SearchResultListener) this.viewModel);
            return loader;
        }
    }

    /** Keeps the members that are already in the call. */
    @Metadata
    static final class ParticipantsCallback extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final List<? extends IMContact> members;
        final CallingInviteFriendViewModel viewModel;

        ParticipantsCallback(List<? extends IMContact> members, CallingInviteFriendViewModel viewModel) {
            super(1);
            this.members = members;
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((List) obj);
            return Unit.INSTANCE;
        }

        /**
         * Keeps the members whose secUid matches the second element of a participant pair, in the
         * members' order; members [A,B,C] with participants C and A give [A,C]. Participants
         * missing from members are dropped. The secUid list is rebuilt for every member.
         */
        public final void invoke(List<Pair<Long, String>> list) {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 20549).isSupported) {
                return;
            }
            Iterable<? extends IMContact> iterable = this.members;
            Collection<IMContact> filtered = new ArrayList<>();
            for (IMContact iMContact : iterable) {
                Collection secUids = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Pair pair : list) {
                    secUids.add(pair.getSecond());
                }
                if (((List) secUids).contains(iMContact.getSecUid())) {
                    filtered.add(iMContact);
                }
            }
            List<IMContact> list2 = CollectionsKt.toMutableList(filtered);
            // The contents are replaced in place, so code holding this list sees the update.
            this.viewModel.voipRoomMembers.clear();
            this.viewModel.voipRoomMembers.addAll(list2);
        }
    }

    /** Keeps the members already invited to the chat room. */
    @Metadata
    static final class ChatRoomInviteListCallback extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final List<? extends IMContact> members;
        final List<IMContact> sortedList;
        final CallingInviteFriendViewModel viewModel;

        ChatRoomInviteListCallback(List<? extends IMContact> members, CallingInviteFriendViewModel viewModel, List<IMContact> sortedList) {
            super(1);
            this.members = members;
            this.viewModel = viewModel;
            this.sortedList = sortedList;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((List) obj);
            return Unit.INSTANCE;
        }

        /**
         * Finds the members already invited, as ParticipantsCallback does, then places them in the
         * shared groups.
         */
        public final void invoke(List<Pair<Long, String>> list) {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 20550).isSupported) {
                return;
            }
            Iterable<? extends IMContact> iterable = this.members;
            Collection<IMContact> filtered = new ArrayList<>();
            for (IMContact iMContact : iterable) {
                Collection secUids = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Pair pair : list) {
                    secUids.add(pair.getSecond());
                }
                if (((List) secUids).contains(iMContact.getSecUid())) {
                    filtered.add(iMContact);
                }
            }
            List<IMContact> list2 = CollectionsKt.toMutableList(filtered);
            AppLogger.d(this.viewModel.logTag, "configMemberData, getChatRoomInviteList=" + list2);
            this.viewModel.chatRoomInviteMembers.clear();
            this.viewModel.chatRoomInviteMembers.addAll(list2);
            // Appends to the ordered list configMemberData was building when it created this
            // callback, bars these invitees from auto-selection and takes them out of the
            // remainder.
            this.sortedList.addAll(this.viewModel.chatRoomInviteMembers);
            this.viewModel.unselectedMembers.addAll(list2);
            this.viewModel.restGroupMembers.removeAll(list2);
        }
    }

    /** Applies the authority reported back by the call service. */
    @Metadata
    static final class AuthorityResultCallback extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CallingInviteFriendViewModel viewModel;

        AuthorityResultCallback(CallingInviteFriendViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke(Object obj) {
            invoke(((Number) obj).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Takes the authority reported by the call service after a change request.
         */
        public final void invoke(int resultAuthority) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(resultAuthority)}, this, changeQuickRedirect, false, 20552).isSupported) {
                return;
            }
            Integer current = this.viewModel.chatRoomAuthority.getValue();
            // An empty current value also counts as different, so the reported value is always
            // applied then.
            if (current == null || current.intValue() != resultAuthority) {
                StringBuilder sb = new StringBuilder();
                sb.append("modifyChatRoomAuthority, resultCallback chatRoomAuthorityLiveData=");
                sb.append(String.valueOf(this.viewModel.chatRoomAuthority.getValue()));
                sb.append(",resultAuthority=");
                sb.append(resultAuthority);
                ImLog.logDebug(this.viewModel.logTag, sb.toString());
                // postValue can be called from any thread and delivers the value later on the main
                // thread.
                this.viewModel.chatRoomAuthority.postValue(Integer.valueOf(resultAuthority));
            }
        }
    }
}
