/*
 * Builds the list of group members offered for a video chat and tells each row what status to
 * show. loadMembers needs sessionId set first; it fetches the group's members through
 * GroupManager, puts the in-room members at the head, and publishes the merged list to mMemberList
 * and combinedMembers. getMemberStatus picks a status for one contact from inRoomMembers and the
 * active times of the last report. onReport and onError replace those times, and onReport
 * republishes the current list so observers redraw the statuses. setSelectedMember copies the
 * presenter's selection into selectedMembers after each change.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback.ReportCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Members of a group offered for a video chat: those already in the room, those picked, and
 * each member's status (in the room, active, resting) from the last active-status report.
 */
public final class VideoChatMemberViewModel extends MemberListPresenter<Object> implements ReportCallback {
    /**
     * The int values are what getMemberStatus returns: 0 when nothing is known, 1 active, 2
     * resting, 3 already in the room.
     */
    public enum MemberStatus {
        UNDEFINE(0),
        ACTIVE(1),
        REST(2),
        IN_ROOM(3);

        private final int value;

        MemberStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }

    /**
     * The conversation whose members loadMembers fetches; while it is null, loadMembers and
     * refresh do nothing.
     */
    public String sessionId;
    /** Members already in the call; the host fills it. */
    public final List<IMContact> inRoomMembers = new ArrayList<>();
    /** Members picked in an earlier round, kept when the call is full. */
    public final List<IMContact> previousMembers = new ArrayList<>();
    /** Members that can't be picked now. */
    public final List<IMContact> disabledMembers = new ArrayList<>();
    /** The in-room members followed by the other group members, as last loaded. */
    public final List<IMContact> combinedMembers = new ArrayList<>();
    public final List<IMContact> selectedMembers = new ArrayList<>();
    public List<String> statusFields = new ArrayList<>();
    /**
     * Last active time per contact, keyed by sec uid and filled from the last report; onReport and
     * onError replace it and never leave it null.
     */
    private Map<String, Long> activeTimes = new HashMap<>();

    public final void setStatusFields(List<String> fields) {
        this.statusFields = fields;
    }

    /** Loads the group's members through GroupManager, the in-room ones first. */
    public final void loadMembers(boolean refresh) {
        if (sessionId == null) {
            return;
        }
        GroupManager.getSharedInstance().getMemberList(sessionId, refresh, new Function1<List<FansGroupMember>, Unit>() {
            @Override
            public Unit invoke(List<FansGroupMember> members) {
                // Starting from a copy of inRoomMembers keeps the in-room members first; a fetched
                // member for which contains is already true is not added a second time.
                List<IMContact> list = new ArrayList<>(inRoomMembers);
                if (members != null) {
                    for (FansGroupMember member : members) {
                        if (!list.contains(member)) {
                            list.add(member);
                        }
                    }
                }
                // Cleared before refilling so combinedMembers holds only the latest load, never
                // the rows of two loads.
                combinedMembers.clear();
                combinedMembers.addAll(list);
                mMemberList.setValue(list);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void refresh() {
        loadMembers(true);
    }

    @Override
    public void setSelectedMember(IMContact contact) {
        super.setSelectedMember(contact);
        selectedMembers.clear();
        // Read after super.setSelectedMember has applied the change, so selectedMembers mirrors
        // the new selection; a null value leaves it empty.
        if (mSelectedMember.getValue() != null) {
            selectedMembers.addAll(mSelectedMember.getValue());
        }
    }

    public final int getMemberStatus(IMContact contact) {
        if (contact == null) {
            return MemberStatus.UNDEFINE.getValue();
        }
        // In-room membership wins over any report: such a contact gets 3 even if its active time
        // is old or missing.
        if (inRoomMembers.contains(contact)) {
            return MemberStatus.IN_ROOM.getValue();
        }
        // A contact the last report did not include, or all contacts after onError, gets 0
        // (UNDEFINE).
        Long lastActiveTime = activeTimes.get(contact.getSecUid());
        if (lastActiveTime == null) {
            return MemberStatus.UNDEFINE.getValue();
        }
        // Boolean.TRUE.equals treats a null first value like false, so anything not reported as
        // active is shown as resting (2).
        return Boolean.TRUE.equals(ActiveStatusManager.getActiveStatus(lastActiveTime).getFirst())
                ? MemberStatus.ACTIVE.getValue() : MemberStatus.REST.getValue();
    }

    @Override
    public void onReport(Map<String, Long> activeTimes, Map<String, ConvActiveStatus> statuses) {
        // A null map becomes an empty one, so the lookup in getMemberStatus never runs on null.
        this.activeTimes = activeTimes != null ? activeTimes : new HashMap<String, Long>();
        List<IMContact> members = mMemberList.getValue();
        if (members != null) {
            // The same list is set again only so observers redraw the rows with the new statuses;
            // nothing is published before the first load.
            mMemberList.setValue(members);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        this.activeTimes = new HashMap<>();
    }
}
