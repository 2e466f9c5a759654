/*
 * Answers state questions about group conversations (banned, dissolved, joined, unavailable) and
 * arranges FansGroupMember lists into sectioned lists for display. The list builders put members
 * into LinkedHashMaps keyed by role or inactive stage. They then join the buckets in a fixed order
 * through appendWithType, which marks the first member of each bucket with a section type code. In
 * search mode that mark goes through setRelationListItemTypeWhenSearch instead. The class also
 * parses a mention keyword from edited text, styles a role badge, and shows a confirm dialog
 * before calling deleteGroupSession.
 */
package com.ss.android.ugc.aweme.im.sdk.group.management;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.GroupRole;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.config.ImUiConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api.ActiveConfigResponse;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.db.ActiveInfo;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.manager.FansGroupActiveManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.sicily.common.ui.text.MentionEditText;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

@Metadata
public final class GroupMemberManager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared instance through which the static sortBy methods reach the private appendWithType.
     */
    public static final GroupMemberManager instance = new GroupMemberManager();

    /**
     * True only for a dissolved group chat owned by the current user. The numeric owner id is
     * turned into a string with String.valueOf so it can be compared with the current user id's
     * string form.
     */
    public static final boolean isDissolvedOwnedGroup(Conversation conversation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversation}, null, patchRedirect, true, 20215);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (conversation == null || !conversation.isGroupChat() || !conversation.isDissolved()) {
            return false;
        }
        return Intrinsics.areEqual(ImUserUtils.getCurrentUserId().toString(), String.valueOf(conversation.getCoreInfo().getOwner()));
    }

    /**
     * Looks up the conversation locally by id. An id with no local conversation gives null, which
     * isUnavailableGroup reports as false.
     */
    public static final boolean isUnavailableSession(String sessionId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sessionId}, null, patchRedirect, true, 20199);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return isUnavailableGroup(ConversationManager.Companion.getInstance().getConversationByConvId(sessionId));
    }

    public final String extractMentionKeyword(int cursor, Editable editable, boolean trim) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(cursor), editable, Byte.valueOf(trim ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 20214);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A cursor of 0 leaves nothing before it to search.
        if (editable == null || editable.length() == 0 || cursor == 0) {
            return null;
        }
        // Position of the last '@' before the cursor
        Object lastAt = null;
        // Scans every index before the cursor and keeps the last match, so the '@' nearest the
        // cursor wins.
        Iterator iterator = RangesKt.until(0, cursor).iterator();
        while (iterator.hasNext()) {
            Object index = iterator.next();
            if (editable.charAt(((Number) index).intValue()) == '@') {
                lastAt = index;
            }
        }
        Integer atIndex = (Integer) lastAt;
        if (atIndex == null) {
            return null;
        }
        int start = atIndex.intValue();
        // A mention span anywhere from the '@' to the cursor means this '@' belongs to a finished
        // mention, so no keyword is offered.
        MentionEditText.MentionSpan[] spans = editable.getSpans(start, cursor, MentionEditText.MentionSpan.class);
        if (spans != null && spans.length != 0) {
            return null;
        }
        String keyword = editable.subSequence(start + 1, cursor).toString();
        if (StringsKt.contains((CharSequence) keyword, (CharSequence) " ", false)) {
            return null;
        }
        if (StringsKt.contains(keyword, '\n', false)) {
            return null;
        }
        // Trimming runs after the space and newline checks, so it can only strip other whitespace
        // such as tabs. The 24-character limit applies to the trimmed text.
        if (trim) {
            keyword = StringsKt.trim((CharSequence) keyword).toString();
        }
        if (keyword.length() > 24) {
            return null;
        }
        return keyword;
    }

    /**
     * Appends the members, sorted by comparator, to list. It returns how many of members are
     * inactive and are not the owner. A null members adds nothing and returns 0.
     */
    public final int appendSortedMembers(List<FansGroupMember> list, List<FansGroupMember> members, Comparator<FansGroupMember> comparator, boolean isSearch) {
        List<FansGroupMember> arrayList;
        Object[] objArr = new Object[4];
        objArr[0] = list;
        objArr[1] = members;
        objArr[2] = comparator;
        objArr[3] = Byte.valueOf(isSearch ? (byte) 1 : (byte) 0);
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 20208);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // sortedWith builds a new list, so members keeps its input order for the counting loop
        // below.
        if (members == null || (arrayList = CollectionsKt.sortedWith(members, comparator)) == null) {
            arrayList = new ArrayList<>();
        }
        list.addAll(arrayList);
        boolean ownerFlag = true;
        int i = 0;
        if (members != null) {
            for (FansGroupMember fansGroupMember : members) {
                // Each member's section type is reset to -1 while it is counted.
                fansGroupMember.setType(-1);
                ConversationParticipant member = fansGroupMember.getMember();
                boolean isOwner = ownerFlag;
                // A member counts as owner only when its participant role equals the OWNER value.
                // A null participant is never treated as owner.
                if (member == null || member.getRole() != GroupRole.OWNER.getValue()) {
                    isOwner = false;
                }
                if (!isOwner && fansGroupMember.isInActive()) {
                    i++;
                }
            }
        }
        return i;
    }

    /**
     * A conversation counts as banned only when it is a group chat whose core info ext map has the
     * key a:s_banned mapped to "1". A null conversation, missing core info or ext, or any other
     * value gives false.
     */
    public static final boolean isBannedGroup(Conversation conversation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversation}, null, patchRedirect, true, 20212);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (conversation == null) {
            return false;
        }
        return conversation.isGroupChat() && conversation.getCoreInfo() != null && conversation.getCoreInfo().getExt() != null && Intrinsics.areEqual(conversation.getCoreInfo().getExt().get("a:s_banned"), "1");
    }

    /**
     * Builds the inactive-member list and always leaves owners out. Inactive members are sorted
     * latest-inactive first, grouped by inactive stage index, and emitted from stage 0 upward,
     * with each stage opened by section type 17.
     */
    public final List<FansGroupMember> arrangeInactiveMembers(List<FansGroupMember> list, int listType, boolean isSearch) {
        Object[] objArr = new Object[3];
        objArr[0] = list;
        objArr[1] = Integer.valueOf(listType);
        objArr[2] = Byte.valueOf(isSearch ? (byte) 1 : (byte) 0);
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 20204);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        // For list type 15 managers are left out, unless the current user owns the group
        boolean skipManagers = listType == 15;
        String uid = ImUserUtils.getCurrentUser().getUid();
        Map linkedHashMap = null;
        if (list != null) {
            ArrayList inactiveMembers = new ArrayList();
            // This first pass only decides whether the current user is the owner, so the decision
            // covers managers wherever they sit in the list.
            for (FansGroupMember candidate : list) {
                ConversationParticipant candidateInfo = candidate.getMember();
                IMUser candidateUser = candidate.getUser();
                if (candidateInfo != null && candidateInfo.getRole() == GroupRole.OWNER.getValue() && Intrinsics.areEqual(candidateUser != null ? candidateUser.getUid() : null, uid)) {
                    skipManagers = false;
                }
            }
            for (Object item : list) {
                FansGroupMember fansGroupMember = (FansGroupMember) item;
                ConversationParticipant member = fansGroupMember.getMember();
                if (member != null && member.getRole() == GroupRole.OWNER.getValue()) {
                    IMUser user = fansGroupMember.getUser();
                    if (Intrinsics.areEqual(user != null ? user.getUid() : null, uid)) {
                        // The flag was already cleared by the scan above, so managers listed
                        // before the owner are kept too.
                        skipManagers = false;
                    }
                } else {
                    ConversationParticipant memberInfo = fansGroupMember.getMember();
                    // A non-owner is kept unless it is a manager while managers are skipped. A
                    // kept member is then added only if it is inactive.
                    if (!(memberInfo != null && memberInfo.getRole() == GroupRole.MANAGER.getValue()) || !skipManagers) {
                        if (fansGroupMember.isInActive()) {
                            inactiveMembers.add(item);
                        }
                    }
                }
            }
            // Sorting happens before bucketing, and each bucket keeps insertion order, so members
            // inside every stage stay latest-inactive first.
            Iterable sortedWith = CollectionsKt.sortedWith(inactiveMembers, new InactiveTimeComparator());
            if (sortedWith != null) {
                linkedHashMap = new LinkedHashMap();
                for (Object sortedItem : sortedWith) {
                    FansGroupMember sortedMember = (FansGroupMember) sortedItem;
                    sortedMember.setType(-1);
                    // A member whose stage index is null, or not below the configured threshold
                    // count, goes into a bucket the loop below never reads, so it is left out of
                    // the result.
                    Integer inActiveStageIndex = sortedMember.inActiveStageIndex();
                    Object stageMembers = linkedHashMap.get(inActiveStageIndex);
                    if (stageMembers == null) {
                        stageMembers = new ArrayList();
                        linkedHashMap.put(inActiveStageIndex, stageMembers);
                    }
                    ((List) stageMembers).add(sortedItem);
                }
            }
        }
        ActiveConfigResponse activeInfo = FansGroupActiveManager.INSTANCE.getActiveInfo();
        // The stage count is the size of the active config's threshold list. With no config it is
        // 0, and the result is empty even when inactive members exist. Example: three thresholds
        // emit buckets 0, 1 and 2 in order and skip any stage that has no members.
        int size = activeInfo != null && activeInfo.inactiveThresholdConf != null ? activeInfo.inactiveThresholdConf.size() : 0;
        if (linkedHashMap != null) {
            for (int stage = 0; stage < size; stage++) {
                appendWithType((List) linkedHashMap.get(Integer.valueOf(stage)), arrayList, 17, isSearch);
            }
        }
        return arrayList;
    }

    /**
     * Marks the first member of list with the section type and appends the whole list to target. A
     * null list does nothing. Callers pass only map buckets, and a bucket is created only when a
     * member is added to it, so get(0) always finds an element.
     */
    private final void appendWithType(List<FansGroupMember> list, List<FansGroupMember> target, int type, boolean isSearch) {
        if (PatchProxy.proxy(new Object[]{list, target, Integer.valueOf(type), Byte.valueOf(isSearch ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 20210).isSupported || list == null) {
            return;
        }
        // In search mode the mark goes to the search-specific item type, and the regular type is
        // left as it was.
        if (isSearch) {
            list.get(0).setRelationListItemTypeWhenSearch(type);
        } else {
            list.get(0).setType(type);
        }
        target.addAll(list);
    }

    /**
     * Sets the role badge in textView. It is hidden for ordinary members, a null participant or
     * any role other than owner or manager. Owners get the owner text in primary_red on the owner
     * background. Managers get the admin text, with a color chosen by ImUiConfig.isAlternateStyle.
     * A null member returns without touching the view, and every branch tolerates a null textView.
     */
    public final void applyRoleStyle(FansGroupMember fansGroupMember, TextView textView) {
        Integer valueOf;
        if (PatchProxy.proxy(new Object[]{fansGroupMember, textView}, this, patchRedirect, false, 20211).isSupported || fansGroupMember == null) {
            return;
        }
        ConversationParticipant member = fansGroupMember.getMember();
        if (member != null) {
            valueOf = Integer.valueOf(member.getRole());
        } else {
            valueOf = null;
        }
        int value = GroupRole.ORDINARY.getValue();
        if (valueOf == null || valueOf.intValue() != value) {
            int managerValue = GroupRole.MANAGER.getValue();
            if (valueOf == null || valueOf.intValue() != managerValue) {
                int ownerValue = GroupRole.OWNER.getValue();
                if (valueOf == null || valueOf.intValue() != ownerValue) {
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                } else if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.primary_red));
                    textView.setBackgroundResource(R.drawable.im_group_role_owner_bg);
                    Context context = textView.getContext();
                    textView.setText(context != null ? context.getText(R.string.im_group_role_owner) : null);
                }
            } else {
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                // Only the text color differs between the two styles; the background and text are
                // the same.
                if (ImUiConfig.isAlternateStyle()) {
                    if (textView != null) {
                        textView.setTextColor(Color.parseColor("#FACE15"));
                    }
                } else if (textView != null) {
                    textView.setTextColor(Color.parseColor("#168EF9"));
                }
                if (textView != null) {
                    textView.setBackgroundResource(R.drawable.im_group_role_admin_bg);
                    Context context = textView.getContext();
                    textView.setText(context != null ? context.getText(R.string.im_group_role_admin) : null);
                }
            }
        } else if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * A known conversation is unavailable when the user is not a member, the group is banned, or
     * the group is dissolved. A null conversation returns false.
     */
    public static final boolean isUnavailableGroup(Conversation conversation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversation}, null, patchRedirect, true, 20209);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (conversation == null) {
            return false;
        }
        return !conversation.isMember() || isBannedGroup(conversation) || conversation.isDissolved();
    }

    /**
     * Logs and returns for an empty id. Otherwise it asks the session's member manager for the
     * conversation uuid. Only the failure callback acts: it shows a status toast built from the
     * error on the application context.
     */
    public static final void deleteGroupSession(String sessionId) {
        if (PatchProxy.proxy(new Object[]{sessionId}, null, patchRedirect, true, 20198).isSupported) {
            return;
        }
        if (sessionId == null || sessionId.length() == 0) {
            AppLogger.log("GroupSession delete conversation failed: sessionId isNullOrEmpty");
            return;
        }
        ConversationMemberManager memberManager = ConversationMemberManager.Companion.getInstance(sessionId);
        memberManager.fetchConversationUuid(new ResultCallback2<String>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onFailure(ImError imError) {
                if (PatchProxy.proxy(new Object[]{imError}, this, patchRedirect, false, 20195).isSupported) {
                    return;
                }
                // An error whose extra info holds a status message shows that message; any other
                // error shows the generic toast.
                GroupActionHelper.showStatusToast(AppContextManager.INSTANCE.getApplicationContext(), imError);
            }

            @Override
            public void onSuccess(String result) {
            }
        });
    }

    public static final boolean isJoinedGroup(Conversation conversation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversation}, null, patchRedirect, true, 20202);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (conversation == null) {
            return false;
        }
        // Needs both a group chat and membership, so a one-to-one conversation the user belongs to
        // returns false.
        return conversation.isGroupChat() && conversation.isMember();
    }

    public static final boolean isBannedSession(String sessionId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sessionId}, null, patchRedirect, true, 20206);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A session with no local conversation is not banned, because isBannedGroup returns false
        // for null.
        return isBannedGroup(ConversationManager.Companion.getInstance().getConversationByConvId(sessionId));
    }

    /**
     * Groups members by participant role, with a null role as its own key. It then emits owners
     * (type 13), managers (12) and ordinary members (14) in that order, each group in input order.
     * Members with a null participant or any other role are dropped.
     */
    public static final List<FansGroupMember> sortByRole(List<FansGroupMember> list, boolean isSearch) {
        Map map;
        Object[] objArr = {list, Byte.valueOf(isSearch ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, patchRedirect, true, 20205);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (list != null) {
            map = new LinkedHashMap();
            for (Object item : list) {
                ConversationParticipant member = ((FansGroupMember) item).getMember();
                Integer valueOf = member != null ? Integer.valueOf(member.getRole()) : null;
                Object roleMembers = map.get(valueOf);
                if (roleMembers == null) {
                    roleMembers = new ArrayList();
                    map.put(valueOf, roleMembers);
                }
                ((List) roleMembers).add(item);
            }
        } else {
            map = null;
        }
        ArrayList arrayList = new ArrayList();
        if (map != null) {
            List<FansGroupMember> owners = (List) map.get(Integer.valueOf(GroupRole.OWNER.getValue()));
            if (owners != null) {
                instance.appendWithType(owners, arrayList, 13, isSearch);
            }
            List<FansGroupMember> managers = (List) map.get(Integer.valueOf(GroupRole.MANAGER.getValue()));
            if (managers != null) {
                instance.appendWithType(managers, arrayList, 12, isSearch);
            }
            List<FansGroupMember> ordinaryMembers = (List) map.get(Integer.valueOf(GroupRole.ORDINARY.getValue()));
            if (ordinaryMembers != null) {
                instance.appendWithType(ordinaryMembers, arrayList, 14, isSearch);
            }
        }
        return arrayList;
    }

    /**
     * Splits members into two sections, each kept in input order. Type 15 holds non-ordinary
     * members: managers, members with no participant, and owners unless excludeOwner is set. Type
     * 16 holds ordinary members. Example: with excludeOwner true, [owner, manager, member] yields
     * [manager (15), member (16)].
     */
    public static final List<FansGroupMember> sortByRoleAndActive(List<FansGroupMember> list, boolean excludeOwner, boolean isSearch) {
        Map map;
        Object[] objArr = {list, Byte.valueOf(excludeOwner ? (byte) 1 : (byte) 0), Byte.valueOf(isSearch ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, patchRedirect, true, 20201);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (list != null) {
            map = new LinkedHashMap();
            for (Object item : list) {
                FansGroupMember fansGroupMember = (FansGroupMember) item;
                ConversationParticipant member = fansGroupMember.getMember();
                // Owners put under -1 are not added to the result
                int group;
                if (member != null && member.getRole() == GroupRole.OWNER.getValue() && excludeOwner) {
                    group = -1;
                } else {
                    ConversationParticipant memberInfo = fansGroupMember.getMember();
                    group = memberInfo != null && memberInfo.getRole() == GroupRole.ORDINARY.getValue() ? 1 : 0;
                }
                Integer valueOf = Integer.valueOf(group);
                Object groupMembers = map.get(valueOf);
                if (groupMembers == null) {
                    groupMembers = new ArrayList();
                    map.put(valueOf, groupMembers);
                }
                ((List) groupMembers).add(item);
            }
        } else {
            map = null;
        }
        ArrayList arrayList = new ArrayList();
        if (map != null) {
            List<FansGroupMember> leaders = (List) map.get(0);
            if (leaders != null) {
                GroupMemberManager groupMemberManager = instance;
                int size = leaders.size();
                // Index 0 is skipped because appendWithType sets its type next. The ordinary
                // bucket gets the same reset below.
                for (int index = 1; index < size; index++) {
                    leaders.get(index).setType(-1);
                }
                groupMemberManager.appendWithType(leaders, arrayList, 15, isSearch);
            }
            List<FansGroupMember> ordinaryMembers = (List) map.get(1);
            if (ordinaryMembers != null) {
                for (int index = 1; index < ordinaryMembers.size(); index++) {
                    ordinaryMembers.get(index).setType(-1);
                }
                instance.appendWithType(ordinaryMembers, arrayList, 16, isSearch);
            }
        }
        return arrayList;
    }

    /**
     * The confirm button runs onConfirm first, when one is given, and then deleteGroupSession. The
     * cancel button has no listener attached.
     */
    public static final void showDeleteConfirmDialog(Context context, final String sessionId, final Function0<Unit> onConfirm) {
        if (PatchProxy.proxy(new Object[]{context, sessionId, onConfirm}, null, patchRedirect, true, 20213).isSupported) {
            return;
        }
        new DmtDialog.Builder(context).setThemeStyle(R.style.DmtDialogTheme).setMessage(context.getResources().getString(R.string.im_group_delete_message)).setPositiveButton(context.getResources().getString(R.string.im_group_delete_confirm), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, this, patchRedirect, false, 20197).isSupported) {
                    return;
                }
                Function0<Unit> callback = onConfirm;
                if (callback != null) {
                    callback.invoke();
                }
                GroupMemberManager.deleteGroupSession(sessionId);
            }
        }).setNegativeButton(context.getResources().getString(R.string.im_dialog_cancel), null).create().show();
    }

    /**
     * Kotlin default-argument bridge: when the 2 bit of mask is set, isSearch was not given and
     * becomes false.
     */
    public static List sortByRole$default(List list, boolean isSearch, int mask, Object marker) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, Byte.valueOf(isSearch ? (byte) 1 : (byte) 0), Integer.valueOf(mask), marker}, null, patchRedirect, true, 20200);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return sortByRole(list, (mask & 2) != 0 ? false : isSearch);
    }

    /**
     * The 2 bit defaults excludeOwner and the 4 bit defaults isSearch, both to false.
     */
    public static List sortByRoleAndActive$default(List list, boolean excludeOwner, boolean isSearch, int mask, Object marker) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, Byte.valueOf(excludeOwner ? (byte) 1 : (byte) 0), Byte.valueOf(isSearch ? (byte) 1 : (byte) 0), Integer.valueOf(mask), marker}, null, patchRedirect, true, 20216);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return sortByRoleAndActive(list, (mask & 2) != 0 ? false : excludeOwner, (mask & 4) != 0 ? false : isSearch);
    }

    /**
     * Only the 4 bit is checked, defaulting isSearch to false; listType always passes through.
     */
    public static List arrangeInactiveMembers$default(GroupMemberManager groupMemberManager, List list, int listType, boolean isSearch, int mask, Object marker) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupMemberManager, list, Integer.valueOf(listType), Byte.valueOf(isSearch ? (byte) 1 : (byte) 0), Integer.valueOf(mask), marker}, null, patchRedirect, true, 20203);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return groupMemberManager.arrangeInactiveMembers(list, listType, (mask & 4) != 0 ? false : isSearch);
    }

    /**
     * The 8 bit defaults isSearch to false; the other arguments pass through unchanged.
     */
    public static int appendSortedMembers$default(GroupMemberManager groupMemberManager, List list, List members, Comparator comparator, boolean isSearch, int mask, Object marker) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupMemberManager, list, members, comparator, Byte.valueOf(isSearch ? (byte) 1 : (byte) 0), Integer.valueOf(mask), marker}, null, patchRedirect, true, 20207);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return groupMemberManager.appendSortedMembers(list, members, comparator, (mask & 8) != 0 ? false : isSearch);
    }

    /**
     * Orders members by inactive time, latest first.
     */
    @Metadata
    public static final class InactiveTimeComparator<T> implements Comparator<T> {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final int compare(T left, T right) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{left, right}, this, patchRedirect, false, 20196);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // The arguments are swapped so a later inactive time sorts first. compareValues orders
            // null before any value, so members with no active info or no inactive time end up
            // after all others.
            ActiveInfo rightInfo = ((FansGroupMember) right).getActiveInfo();
            Long rightTime = rightInfo != null ? rightInfo.getInactiveTime() : null;
            ActiveInfo leftInfo = ((FansGroupMember) left).getActiveInfo();
            return ComparisonsKt.compareValues(rightTime, leftInfo != null ? leftInfo.getInactiveTime() : null);
        }
    }
}
