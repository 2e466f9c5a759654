/*
 * Loads a group's member list in one of several shapes chosen by memberListType, and publishes it
 * through the inherited LiveData fields mMemberList, mSectionIndexer and mSearchList. refresh
 * picks a loader. Each loader returns at once when groupId is null; otherwise it asks GroupManager
 * or FansGroupActiveManager for members, then filters, sorts and publishes them in its callback.
 * groupId, conversation, memberListType and prePageType steer which loader runs and what it
 * filters, so they need to be set before refresh. search runs a keyword filter in the background
 * over whatever mMemberList currently holds. Role counts, the managers list and the inactive count
 * are side results kept in fields.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import androidx.lifecycle.LiveData;

import bolts.Continuation;
import bolts.Task;

import io.reactivex.functions.Consumer;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.proto.GroupRole;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.manager.FansGroupActiveManager;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.manager.NullCheckKt;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.model.LiveAdminInfo;
import com.ss.android.ugc.aweme.im.sdk.model.LiveAdminListResponse;
import com.ss.android.ugc.aweme.im.sdk.model.LiveAdminUser;
import com.ss.android.ugc.aweme.im.sdk.relations.index.ContactHelper;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.WebcastApiHolder;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMemberListVM extends MemberListPresenter<Object> {

    public static final Companion COMPANION = new Companion(null);

    /**
     * Every loader returns without publishing anything when this is null.
     */
    public String groupId;
    /**
     * Together with the two counts below, this is filled by countRoles, which runs only on the
     * active-tag path.
     */
    public int ownerCount;
    public int managerCount;
    public int ordinaryCount;
    /**
     * refresh reads this for the invite-permission check that picks a loader for types 14 and 15.
     */
    public Conversation conversation;
    /**
     * Holds the return value of GroupMemberManager.appendSortedMembers from the active-status
     * loader.
     */
    public int inActiveMemberCount;
    /**
     * Chooses which loader type 15 reuses when the viewer may invite.
     */
    public int prePageType;
    /**
     * Replaced by the managers list on the manager-list and live-fans paths, just before each
     * publish.
     */
    public List<? extends IMContact> contacts = CollectionsKt.emptyList();
    /**
     * Built on first use from ActiveComparatorFactory, so every read sees the same
     * ActiveDaysComparator instance.
     */
    public final Lazy sortComparator = LazyKt.lazy(ActiveComparatorFactory.INSTANCE);

    @Override
    public void refresh() {
        // Type 14 is checked before the switch. Any type without a case leaves the lists as they
        // are.
        int memberListType = this.memberListType;
        if (memberListType != 14) {
            switch (memberListType) {
                case 5:
                    initMemberListExcludeSelf();
                    break;
                case 6:
                case 13:
                    initMemberListExcludeUid();
                    break;
                case 9:
                    initMemberListWithManagers();
                    break;
                case 10:
                    initMemberListExcludeOwner();
                    break;
                case 15:
                    // Type 15 with invite permission goes through initRemoveMemberList, which
                    // picks a loader from prePageType.
                    if (ImCoreUtils.canInviteMember(conversation)) {
                        initRemoveMemberList();
                    } else {
                        initNormalMemberList();
                    }
                    break;
                case 18:
                    ImLog.logInfo("GroupMemberListVM", "initShowMemberListSortByActiveStatus()");
                    initShowMemberListSortByActiveStatus2();
                    break;
                case 19:
                    ImLog.logInfo("GroupMemberListVM", "initMemberInActive()");
                    initInActiveMemberList();
                    break;
            }
        } else if (ImCoreUtils.canInviteMember(conversation)) {
            ImLog.logInfo("GroupMemberListVM", "initShowMemberListWithActiveTag");
            initShowMemberListWithActiveTag();
        } else {
            initNormalMemberList();
        }
    }

    private void initMemberListWithManagers() {
        String groupId = this.groupId;
        if (groupId != null) {
            // A fresh list is made for each refresh. ActiveMemberListCallback fills it with
            // managers and later passes it to setContacts.
            ArrayList managers = new ArrayList<>();
            GroupManager.getMemberList$default(GroupManager.Companion.getSharedInstance(), groupId, false,
                    new ActiveMemberListCallback(managers, this), 2, null);
        }
    }

    private void initMemberListExcludeOwner() {
        String groupId = this.groupId;
        if (groupId != null) {
            GroupManager.Companion.getSharedInstance().fetchMemberList(groupId, new Function1() {
                @Override
                public Object invoke(Object members) {
                    invoke((List<FansGroupMember>) members);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<FansGroupMember> members) {
                    // A null list from the fetch publishes nothing.
                    if (members == null) {
                        return;
                    }
                    Collection result = new ArrayList<>();
                    Iterator<FansGroupMember> iterator = members.iterator();
                    while (iterator.hasNext()) {
                        FansGroupMember member = iterator.next();
                        ConversationParticipant participant = member.getMember();
                        if (participant != null && participant.getRole() == GroupRole.OWNER.getValue()) {
                            continue;
                        }
                        result.add(member);
                    }
                    // Owners are dropped and the rest are sorted ascending by sort weight. When
                    // the list isn't empty, the first remaining row gets contact type 12.
                    List list = CollectionsKt.sortedWith((Iterable) result, new ExcludeOwnerSortComparator());
                    if (list != null) {
                        if (!list.isEmpty()) {
                            ((IMContact) list.get(0)).setType(12);
                        }
                        mMemberList.setValue(list);
                        mSectionIndexer.setValue(ContactHelper.instance.splitSections(list));
                    }
                }
            });
        }
    }

    private void initMemberListExcludeUid() {
        String groupId = this.groupId;
        if (groupId != null) {
            GroupManager.getMemberList$default(GroupManager.Companion.getSharedInstance(), groupId, false, new Function1() {
                @Override
                public Object invoke(Object members) {
                    invoke((List<FansGroupMember>) members);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<FansGroupMember> members) {
                    if (members != null) {
                        Collection result = new ArrayList<>();
                        Iterator<FansGroupMember> iterator = members.iterator();
                        while (iterator.hasNext()) {
                            FansGroupMember member = iterator.next();
                            IMUser user = member.getUser();
                            // A row with no user compares a null uid against the current uid, so
                            // it is kept unless the current uid is also null.
                            if (!Intrinsics.areEqual(user != null ? user.getUid() : null, ImUserUtils.getCurrentUid())) {
                                result.add(member);
                            }
                        }
                        List list = CollectionsKt.sortedWith((Iterable) result, new ExcludeUidSortComparator());
                        if (list != null) {
                            mMemberList.setValue(list);
                            // Type 13 publishes the list without a section index; type 6 gets
                            // sections as well.
                            if (memberListType == 6) {
                                mSectionIndexer.setValue(ContactHelper.instance.splitSections(list));
                            }
                        }
                    }
                }
            }, 2, null);
        }
    }

    private void initMemberListExcludeSelf() {
        String groupId = this.groupId;
        if (groupId != null) {
            GroupManager.getMemberList$default(GroupManager.Companion.getSharedInstance(), groupId, false, new Function1() {
                @Override
                public Object invoke(Object members) {
                    invoke((List<FansGroupMember>) members);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<FansGroupMember> members) {
                    if (members != null) {
                        Collection result = new ArrayList<>();
                        Iterator<FansGroupMember> iterator = members.iterator();
                        while (iterator.hasNext()) {
                            FansGroupMember member = iterator.next();
                            IMUser user = member.getUser();
                            // Self is found by matching the user's uid against the current uid.
                            if (user != null && Intrinsics.areEqual(user.getUid(), ImUserUtils.getCurrentUid())) {
                                continue;
                            }
                            result.add(member);
                        }
                        // Unlike the uid-exclusion loader, this loader publishes a section index
                        // for every type that reaches it. Rows without a user are kept.
                        List list = CollectionsKt.sortedWith((Iterable) result, new ExcludeSelfSortComparator());
                        if (list != null) {
                            mMemberList.setValue(list);
                            mSectionIndexer.setValue(ContactHelper.instance.splitSections(list));
                        }
                    }
                }
            }, 2, null);
        }
    }

    private void initNormalMemberList() {
        String groupId = this.groupId;
        if (groupId != null) {
            GroupManager.getMemberList$default(GroupManager.Companion.getSharedInstance(), groupId, false, new Function1() {
                @Override
                public Object invoke(Object members) {
                    invoke((List<FansGroupMember>) members);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<FansGroupMember> members) {
                    // Sorting is left to GroupMemberManager.sortByRole. For type 15 the result is
                    // then trimmed to what the viewer's role may see.
                    List list = GroupMemberManager.sortByRole$default(members, false, 2, null);
                    if (memberListType == 15) {
                        mMemberList.setValue(filterVisibleMembers(list));
                    } else {
                        mMemberList.setValue(list);
                    }
                }
            }, 2, null);
        }
    }

    private void initInActiveMemberList() {
        String groupId = this.groupId;
        if (groupId != null) {
            FansGroupActiveManager.INSTANCE.fetchGroupActiveMembers(groupId, new Function1() {
                @Override
                public Object invoke(Object members) {
                    invoke((List<FansGroupMember>) members);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<FansGroupMember> members) {
                    ImLog.logInfo("GroupMemberListVM", "initMemberInActive type " + memberListType);
                    // The arrangement depends on memberListType, which is passed through
                    // unchanged.
                    List inActiveList = GroupMemberManager.arrangeInactiveMembers$default(GroupMemberManager.instance, members,
                            memberListType, false, 4, null);
                    mMemberList.setValue(inActiveList);
                }
            });
        }
    }

    private void initShowMemberListWithActiveTag() {
        String groupId = this.groupId;
        if (groupId != null) {
            ImLog.logInfo("GroupMemberListVM", "initShowMemberListWithActiveTag currentType " + memberListType);
            FansGroupActiveManager.INSTANCE.fetchGroupActiveMembers(groupId, new Function1() {
                @Override
                public Object invoke(Object members) {
                    invoke((List<FansGroupMember>) members);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<FansGroupMember> members) {
                    // The role-and-active sort receives true for type 15. Role counts come from
                    // the full sorted list before the visibility filter trims it, so they can
                    // include rows that aren't shown.
                    List roleList = GroupMemberManager.sortByRoleAndActive$default(members, memberListType == 15, false, 4, null);
                    countRoles(roleList);
                    ImLog.logInfo("GroupMemberListVM", "roleList size " + roleList.size());
                    if (memberListType == 15) {
                        mMemberList.setValue(filterVisibleMembers(roleList));
                    } else {
                        mMemberList.setValue(roleList);
                    }
                }
            });
        }
    }

    private void initShowMemberListSortByActiveStatus2() {
        String groupId = this.groupId;
        if (groupId != null) {
            ImLog.logInfo("GroupMemberListVM", "initShowMemberListSortByActiveStatus currentType " + memberListType);
            FansGroupActiveManager.INSTANCE.fetchGroupActiveMembers(groupId, new Function1() {
                @Override
                public Object invoke(Object members) {
                    invoke((List<FansGroupMember>) members);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<FansGroupMember> members) {
                    List allMembers = new ArrayList<>();
                    // allMembers is filled by appendSortedMembers using the lazily built
                    // active-days comparator, and its return value is kept in inActiveMemberCount.
                    inActiveMemberCount = GroupMemberManager.appendSortedMembers$default(GroupMemberManager.instance,
                            allMembers, members, getSortComparator(), false, 8, null);
                    ImLog.logInfo("GroupMemberListVM", "inActiveMemberCount " + inActiveMemberCount);
                    ImLog.logInfo("GroupMemberListVM", "allMember list size  " + allMembers.size());
                    if (memberListType == 15) {
                        List filterResult = filterVisibleMembers(allMembers);
                        mMemberList.setValue(filterResult);
                    } else {
                        mMemberList.setValue(allMembers);
                    }
                }
            });
        }
    }

    private void initRemoveMemberList() {
        ImLog.logInfo("GroupMemberListVM", "initRemoveMemberListPrePage prePageType " + prePageType);
        // refresh calls this only for type 15 with invite permission. prePageType 18 and 19 reuse
        // those loaders, and any other value uses the active-tag list.
        switch (prePageType) {
            case 18:
                initShowMemberListSortByActiveStatus2();
                break;
            case 19:
                initInActiveMemberList();
                break;
            default:
                initShowMemberListWithActiveTag();
                break;
        }
    }

    public final void setContacts(List<? extends IMContact> contacts) {
        // The list is stored as given. Callers pass the managers list gathered for the current
        // load.
        this.contacts = contacts;
    }

    /**
     * Returns the rows the viewer may see, based on the viewer's own row in members. If no row
     * matches the current user, or the viewer's role is none of owner, manager or ordinary, the
     * list comes back unchanged.
     */
    private List<FansGroupMember> filterVisibleMembers(List<FansGroupMember> members) {
        // If IMUser.fromUser gives null, the lookup below matches nothing and the input is
        // returned as is.
        IMUser self = IMUser.fromUser(ImUserUtils.getCurrentUser());
        FansGroupMember myMember = null;
        Iterator<FansGroupMember> iterator = members.iterator();
        while (iterator.hasNext()) {
            FansGroupMember member = iterator.next();
            // The first row whose user has the viewer's uid wins (IMUser has no equality of its own).
            if (self != null && member.getUser() != null && Intrinsics.areEqual(self.getUid(), member.getUser().getUid())) {
                myMember = member;
                break;
            }
        }

        // An owner viewer gets every row except owner rows.
        if (myMember != null) {
            ConversationParticipant myParticipant = myMember.getMember();
            if (myParticipant != null && myParticipant.getRole() == GroupRole.OWNER.getValue()) {
                // The owner sees everyone but themselves
                Collection list = new ArrayList<>();
                Iterator<FansGroupMember> ownerIterator = members.iterator();
                while (ownerIterator.hasNext()) {
                    FansGroupMember member = ownerIterator.next();
                    ConversationParticipant participant = member.getMember();
                    if (participant != null && participant.getRole() == GroupRole.OWNER.getValue()) {
                        continue;
                    }
                    list.add(member);
                }
                return (List) list;
            }
            myParticipant = myMember.getMember();
            // Manager and ordinary viewers fall through to the filter below. Any other role
            // returns the input unchanged.
            if (myParticipant == null || myParticipant.getRole() != GroupRole.MANAGER.getValue()) {
                myParticipant = myMember.getMember();
                if (myParticipant == null || myParticipant.getRole() != GroupRole.ORDINARY.getValue()) {
                    return members;
                }
            }

            // Managers and ordinary members only see ordinary members
            Collection list = new ArrayList<>();
            // Owner and manager rows are dropped here; rows with no participant are kept.
            Iterator<FansGroupMember> memberIterator = members.iterator();
            while (memberIterator.hasNext()) {
                FansGroupMember member = memberIterator.next();
                ConversationParticipant participant = member.getMember();
                if (participant != null && participant.getRole() == GroupRole.OWNER.getValue()) {
                    continue;
                }
                ConversationParticipant sameParticipant = member.getMember();
                if (sameParticipant != null && sameParticipant.getRole() == GroupRole.MANAGER.getValue()) {
                    continue;
                }
                list.add(member);
            }
            members = (List) list;
        }
        return members;
    }

    @Override
    public void search(String keyword) {
        if (keyword != null) {
            ((androidx.lifecycle.MutableLiveData) mCurrentKeyword).postValue((Object) keyword);
            Collection currentMembers = mMemberList.getValue();
            // An empty or unset member list posts the keyword but leaves mSearchList untouched.
            if (currentMembers != null && !currentMembers.isEmpty()) {
                List memberList = mMemberList.getValue();
                if ((memberList != null ? memberList.get(0) : null) instanceof IMUser) {
                    Iterable source = mMemberList.getValue();
                    if (source != null) {
                        Collection mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
                        for (IMContact contact : (Iterable<IMContact>) source) {
                            // A null element aborts the search with TypeCastException.
                            if (contact == null) {
                                throw new TypeCastException("null cannot be cast to non-null type");
                            }
                            mapped.add(contact);
                        }
                        List searchSource = (List) mapped;
                        if (searchSource != null) {
                            // This continuation has no executor, so Bolts may run it off the main
                            // thread. That is why it uses postValue: LiveData.setValue must be
                            // called on the main thread.
                            Task.callInBackground(new LocalMembersCallable(searchSource, this, keyword)).continueWith(new Continuation() {
                                @Override
                                public Object then(Task task) {
                                    handleSearchResult(task);
                                    return Unit.INSTANCE;
                                }

                                public final void handleSearchResult(Task task) {
                                    // A null result is published as an empty list.
                                    if (task.isCompleted() && task.getResult() != null) {
                                        ((androidx.lifecycle.MutableLiveData) mSearchList).postValue(task.getResult());
                                    } else {
                                        ((androidx.lifecycle.MutableLiveData) mSearchList).postValue(CollectionsKt.emptyList());
                                    }
                                }
                            });
                        }
                    }
                } else {
                    List otherList = mMemberList.getValue();
                    if ((otherList != null ? otherList.get(0) : null) instanceof FansGroupMember) {
                        Iterable source = mMemberList.getValue();
                        if (source != null) {
                            Collection mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
                            for (IMContact contact : (Iterable<IMContact>) source) {
                                if (contact == null) {
                                    throw new TypeCastException("null cannot be cast to non-null type");
                                }
                                FansGroupMember member = (FansGroupMember) contact;
                                // Each row's search item type is reset to 0 before the search. The
                                // mapped list holds the same objects, so this also changes the
                                // rows in mMemberList.
                                member.setRelationListItemTypeWhenSearch(0);
                                mapped.add(member);
                            }
                            List searchSource = (List) mapped;
                            if (searchSource != null) {
                                Task.callInBackground(new DetailMembersCallable(searchSource, this, keyword)).continueWith(new Continuation() {
                                    @Override
                                    public Object then(Task task) {
                                        handleMemberSearchResult(task);
                                        return Unit.INSTANCE;
                                    }

                                    public final void handleMemberSearchResult(Task task) {
                                        if (task.isCompleted() && task.getResult() != null) {
                                            // Types 14 and 15 re-sort results by role. This
                                            // continuation runs on Task.UI_THREAD_EXECUTOR, so
                                            // setValue is allowed here.
                                            if (memberListType != 15 && memberListType != 14) {
                                                ((androidx.lifecycle.MutableLiveData) mSearchList).postValue(task.getResult());
                                            } else {
                                                mSearchList.setValue(GroupMemberManager.sortByRole((List) task.getResult(), true));
                                            }
                                        } else {
                                            mSearchList.setValue(CollectionsKt.emptyList());
                                        }
                                    }
                                }, Task.UI_THREAD_EXECUTOR);
                            }
                        }
                    }
                }
            }

            // keyword is non-null inside this block, so any call with a keyword returns here and
            // never reaches the reset below.
            if (keyword != null) {
                return;
            }
        }

        ((androidx.lifecycle.MutableLiveData) mCurrentKeyword).postValue((Object) "");
        mSearchList.setValue(CollectionsKt.emptyList());
    }

    /**
     * Tallies roles over members; a row with no participant counts as ordinary. Example: an owner,
     * a manager, one row without a participant and one ordinary row give counts of 1, 1 and 2.
     */
    private void countRoles(List<FansGroupMember> members) {
        int index = 0;
        int owners = 0;
        int managers = 0;
        int ordinaries = 0;

        for (int size = members.size(); index < size; ++index) {
            ConversationParticipant participant = members.get(index).getMember();
            Integer role = null;
            if (participant != null) {
                role = participant.getRole();
            }

            if (role != null && role == GroupRole.OWNER.getValue()) {
                ++owners;
            } else if (role != null && role == GroupRole.MANAGER.getValue()) {
                ++managers;
            } else {
                ++ordinaries;
            }
        }

        ownerCount = owners;
        managerCount = managers;
        ordinaryCount = ordinaries;
    }

    /**
     * Live-fans sort for fans-created groups. It fetches the live admin list for the owner's room,
     * puts members who are admins first with user type 18, and orders the rest by sort weight. A
     * null conversation publishes nothing.
     */
    private void sortLiveFansMembers(final List<FansGroupMember> members, Conversation conversation,
            final ArrayList<FansGroupMember> managers) {
        if (conversation != null) {
            Function2 onOwnerIds = new Function2() {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((String) first, (String) second);
                    return Unit.INSTANCE;
                }

                // roomId must parse as a long, or Long.parseLong throws NumberFormatException. The
                // request runs on the io scheduler, and both handlers run on the Android main
                // thread.
                public final void invoke(String roomId, String nextCursor) {
                    WebcastApiHolder.fetchAdminListPage(Long.parseLong(roomId), ImUserUtils.getCurrentUser().getSecUid(), nextCursor)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                        @Override
                        public void accept(Object response) {
                            handleLiveFansResponse((LiveAdminListResponse) response);
                        }

                        public final void handleLiveFansResponse(final LiveAdminListResponse response) {
                            ImLog.logInfo("GroupMemberListVM", "fetchSortLiveFansMemberList " + response);
                            // Matching admins to members runs on a Bolts background thread, and
                            // the result is handled on the UI thread executor.
                            Task.callInBackground(new Callable() {
                                @Override
                                public Object call() {
                                    return loadActiveMembers();
                                }

                                public final List<FansGroupMember> loadActiveMembers() {
                                    // Admin ids are kept as strings so they can be matched against
                                    // String.valueOf of each member's uid.
                                    List activeIds = new ArrayList<>();
                                    Iterable data = response.getData();
                                    if (data != null) {
                                        for (LiveAdminInfo item : (Iterable<LiveAdminInfo>) data) {
                                            LiveAdminUser adminUser = item.user;
                                            Long adminId = null;
                                            // Entries whose user or id fails NullCheckKt.isNotNull
                                            // add nothing.
                                            if (NullCheckKt.isNotNull(adminUser != null ? adminUser.id : null)) {
                                                LiveAdminUser sameUser = item.user;
                                                if (sameUser != null) {
                                                    adminId = sameUser.id;
                                                }
                                                activeIds.add(String.valueOf(adminId));
                                            }
                                        }
                                    }

                                    // Matching members keep their order from members. activeIds is
                                    // a list, so each lookup scans it.
                                    List<FansGroupMember> activeMembers = new ArrayList<>();
                                    for (FansGroupMember member : members) {
                                        if (activeIds.contains(String.valueOf(member.getUid()))) {
                                            IMContact user = member.getUser();
                                            if (user != null) {
                                                user.setType(18);
                                            }
                                            activeMembers.add(member);
                                        }
                                    }
                                    return activeMembers;
                                }
                            }).continueWith(new Continuation() {
                                @Override
                                public Object then(Task task) {
                                    handleLiveFansResult(task);
                                    return Unit.INSTANCE;
                                }

                                public final void handleLiveFansResult(Task<List<FansGroupMember>> task) {
                                    if (task.isCompleted()) {
                                        List activeList = task.getResult();
                                        ImLog.logInfo("GroupMemberListVM", "fetchSortLiveFansMemberList " + activeList);
                                        // The rest are the members not found among the admins,
                                        // sorted by sort weight. When both groups are non-empty,
                                        // the first row of the rest gets user type 19.
                                        List rest = CollectionsKt.minus((Iterable) members, (Iterable) activeList);
                                        if (rest != null) {
                                            List sorted = CollectionsKt.sortedWith((Iterable) rest, new LiveFansSortWeightComparator());
                                            if (sorted != null) {
                                                if (activeList.size() > 0 && !sorted.isEmpty()) {
                                                    IMContact user = ((FansGroupMember) sorted.get(0)).getUser();
                                                    if (user != null) {
                                                        user.setType(19);
                                                    }
                                                }
                                                setContacts(managers);
                                                // The published list has the admins first and then
                                                // the rest. Its section index opens with a
                                                // live_admin section.
                                                mMemberList.setValue(CollectionsKt.plus((Collection) activeList, (Iterable) sorted));
                                                mSectionIndexer.setValue(buildSectionTitlesAndCounts(activeList,
                                                        CollectionsKt.toMutableList((Collection) sorted)));
                                            }
                                        }
                                    }

                                    if (task.isFaulted()) {
                                        ImLog.logError("GroupMemberListVM", "fetchSortLiveFansMemberList task error: " + task.getError());
                                    }
                                }
                            }, Task.UI_THREAD_EXECUTOR);
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object error) {
                            handleError((Throwable) error);
                        }

                        // If the admin list fetch fails, all members are sorted by sort weight and
                        // published with a plain section index.
                        public final void handleError(Throwable error) {
                            List list = members;
                            if (list != null) {
                                List sorted = CollectionsKt.sortedWith((Iterable) list, new LiveFansErrorSortComparator());
                                if (sorted != null) {
                                    setContacts(managers);
                                    mMemberList.setValue(sorted);
                                    mSectionIndexer.setValue(ContactHelper.instance.splitSections(sorted));
                                }
                            }
                        }
                    });
                }
            };

            // ImCoreUtils.getOwnerInfo receives the callback that takes a room id and a paging
            // cursor.
            ImCoreUtils.getOwnerInfo(conversation, onOwnerIds);
        }
    }

    private Comparator<FansGroupMember> getSortComparator() {
        // The cast is unchecked; the lazy value is the comparator that ActiveComparatorFactory
        // returns.
        return (Comparator) sortComparator.getValue();
    }

    /**
     * These static forwarders let other classes, such as ActiveMemberListCallback, reach the
     * private methods.
     */
    public static final List filterVisibleMembersOf(GroupMemberListVM viewModel, List members) {
        return viewModel.filterVisibleMembers(members);
    }

    public static final void countMemberRoles(GroupMemberListVM viewModel, List members) {
        viewModel.countRoles(members);
    }

    public static final Pair buildSectionTitlesAndCountsOf(GroupMemberListVM viewModel, List liveAdmins, List others) {
        return viewModel.buildSectionTitlesAndCounts(liveAdmins, others);
    }

    public static final void sortLiveFansMembersOf(GroupMemberListVM viewModel, List members, Conversation conversation,
            ArrayList managers) {
        viewModel.sortLiveFansMembers(members, conversation, managers);
    }

    /**
     * Builds parallel lists of section titles and row counts. Example: two admins, with the others
     * split into sections A of 3 rows and B of 1 row, give titles live_admin, A, B and counts 2,
     * 3, 1. With no admins, the live_admin entry is left out.
     */
    private Pair<List<String>, List<Integer>> buildSectionTitlesAndCounts(List<FansGroupMember> liveAdmins,
            List<FansGroupMember> others) {
        List titles = new ArrayList<>();
        List counts = new ArrayList<>();
        if (!liveAdmins.isEmpty()) {
            titles.add("live_admin");
            counts.add(Integer.valueOf(liveAdmins.size()));
        }

        Pair<List<String>, List<Integer>> sections = ContactHelper.instance.splitSections(others);
        CollectionsKt.addAll((Collection) titles, (Iterable) sections.getFirst());
        CollectionsKt.addAll((Collection) counts, (Iterable) sections.getSecond());
        return new Pair<>(titles, counts);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
