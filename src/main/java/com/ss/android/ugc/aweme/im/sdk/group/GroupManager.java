/*
 * Wraps ConversationManager and ConversationMemberManager for group chats. One shared instance
 * comes from NewGroupPanelFactory the first time Holder is used. Member lists are cached per
 * conversation id: getMemberList fills the cache through MemberWrapperBuilder from
 * loadAllParticipants, removeGroupMembers trims it, and both then call the listeners registered
 * for that id. Role and member lookups read this cache first and fall back to the core's
 * participant data. Other methods read owner, notice, mode and avatar from a conversation's core
 * info, run create and add-member calls, and set rounding on Fresco avatar views.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.im.core.client.callback.ConversationListCallback;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody;
import com.bytedance.im.core.proto.GroupRole;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.GenericDraweeView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.abtest.FansGroupAbTest;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupConfigFactory;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateResponse;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import bolts.Task;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Group chat helper over the IM core: members, roles, avatars and group settings of the
 * conversations the client holds. Member lists are loaded through ConversationMemberManager and
 * kept per group until a forced reload.
 */
public final class GroupManager {
    /** Uids (as strings) reported active by the last active-status fetch. */
    public final Set<String> pendingIds = new LinkedHashSet<>();
    /** The same set: the group detail and member list fill it under this name. */
    public final Set<String> activeMemberIds = pendingIds;
    /** Sec uids of the users already invited from the invite panel. */
    public final Set<String> secUids = new LinkedHashSet<>();
    /** Last active time per user, as given by setTimestamps. */
    public Map<String, Long> timestamps = new LinkedHashMap<>();

    /**
     * An entry appears only after a successful load and is replaced as a whole on each reload.
     * Callers get copies, but removeGroupMembers edits the stored list in place.
     */
    private final Map<String, List<FansGroupMember>> members = new ConcurrentHashMap<>();
    /**
     * The CopyOnWriteArraySet lets a listener remove itself while notifyChanged is looping, and a
     * listener added twice is held once.
     */
    private final Map<String, Set<MemberListListener>> listeners = new ConcurrentHashMap<>();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GroupManager getInstance() {
            return getSharedInstance();
        }

        public final GroupManager getSharedInstance() {
            return Holder.INSTANCE;
        }
    }

    /**
     * Holder idiom: the JVM builds INSTANCE once, on the first getSharedInstance call, without
     * explicit locking. The public constructors can still make other instances.
     */
    static final class Holder {
        static final GroupManager INSTANCE = NewGroupPanelFactory.INSTANCE.invoke();
    }

    /**
     * Both static names refer to this one Companion object.
     */
    public static final Companion Companion = new Companion(null);
    public static final Companion companion = Companion;

    public GroupManager() {
    }

    public GroupManager(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * getInstance and getSharedInstance return the same object.
     */
    public static final GroupManager getInstance() {
        return Companion.getInstance();
    }

    public static final GroupManager getSharedInstance() {
        return Companion.getSharedInstance();
    }

    // ---- conversations ----

    public final Conversation getConversation(String conversationId) {
        // A null or empty id returns null without calling the core.
        return TextUtils.isEmpty(conversationId) ? null : ConversationManager.getInstance().getConversationByConvId(conversationId);
    }

    public final Conversation getConversationByConvId(String conversationId) {
        return getConversation(conversationId);
    }

    /** The group chats among the conversations the client holds. */
    public final List<Conversation> getGroupList() {
        // The core's full conversation list is filtered again on every call. Null entries and
        // chats that are not groups are skipped, and a null list from the core gives an empty
        // result.
        List<Conversation> result = new ArrayList<>();
        List<Conversation> all = ConversationManager.getInstance().getAllConversations();
        if (all != null) {
            for (Conversation conversation : all) {
                if (conversation != null && conversation.isGroupChat()) {
                    result.add(conversation);
                }
            }
        }
        return result;
    }

    /** Loads a page of conversations; the callback gets (list, next cursor, has more, error). */
    public final void loadConversationsByTime(final long cursor, final long limit, final Function4 callback) {
        ConversationManager.getInstance().loadConversations(cursor, limit, new ConversationListCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                // The next cursor is the updated time of the last conversation in the page; an
                // empty or null page keeps the given cursor.
                long next = cursor;
                if (result != null && !result.isEmpty()) {
                    next = result.get(result.size() - 1).getUpdatedTime();
                }
                // "Has more" means the page was full. With limit 20, a page of 20 gives true, and
                // a page of 7 gives false.
                callback.invoke(result, next, result != null && result.size() >= limit, null);
            }

            @Override
            public void onFailure(ImError error) {
                // On failure the callback gets a null list, the unchanged cursor, false and the
                // error.
                callback.invoke(null, cursor, false, error);
            }
        });
    }

    /** Gives the listener the owner uid (decimal) and sec owner, fetching the conversation. */
    public final void loadConversationInfo(String conversationId, final Function2 listener) {
        ConversationManager.getInstance().fetchConversation(conversationId, new ResultCallback2<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                // The listener is not called when the fetch has no core info or the listener is
                // null. Failures are ignored too, so the listener may never be called.
                ConversationCoreInfo coreInfo = result != null ? result.getCoreInfo() : null;
                if (coreInfo != null && listener != null) {
                    listener.invoke(String.valueOf(coreInfo.getOwner()), coreInfo.getSecOwner());
                }
            }

            @Override
            public void onFailure(ImError error) {
            }
        });
    }

    /**
     * Owner of each known group: the first map has every group whose conversation is held, the
     * second those whose owner is also the creator.
     */
    public final void requestOwnerMap(List conversationIds, Function2 callback) {
        // Works synchronously on conversations the client already holds. Ids pass through
        // String.valueOf, so Long and String ids both work. An id without a held conversation or
        // core info is missing from both maps.
        Map<String, Pair<String, String>> owners = new HashMap<>();
        Map<String, Pair<String, String>> creatorIsOwners = new HashMap<>();
        if (conversationIds != null) {
            for (Object id : conversationIds) {
                Conversation conversation = getConversation(String.valueOf(id));
                ConversationCoreInfo coreInfo = conversation != null ? conversation.getCoreInfo() : null;
                if (coreInfo == null) {
                    continue;
                }
                Pair<String, String> owner = new Pair<>(String.valueOf(coreInfo.getOwner()), coreInfo.getSecOwner());
                owners.put(String.valueOf(id), owner);
                // Example: for groups a and b, where a is still owned by its creator and b has a
                // different owner, owners holds a and b and creatorIsOwners holds only a.
                if (coreInfo.getOwner() == coreInfo.getCreatorUid()) {
                    creatorIsOwners.put(String.valueOf(id), owner);
                }
            }
        }
        callback.invoke(owners, creatorIsOwners);
    }

    /** Writes the new avatar url into the group's core info through the IM core. */
    public final void updateConversationExtension(Conversation conversation, String avatarUrl, ResultCallback2<Conversation> callback) {
        // The ext map sent to the core holds only the "icon" key.
        Map<String, String> ext = new HashMap<>();
        ext.put("icon", avatarUrl);
        ConversationMemberManager.getConversation(conversation.getConversationId()).updateConversation(ext, callback);
    }

    // ---- group info ----

    public final String getConversationAvatarUrl(Conversation conversation) {
        ConversationCoreInfo coreInfo = conversation != null ? conversation.getCoreInfo() : null;
        return coreInfo != null ? coreInfo.getIcon() : null;
    }

    public final String getGroupAvatarUrl(Conversation conversation) {
        return getConversationAvatarUrl(conversation);
    }

    public final UrlModel getConversationAvatar(Conversation conversation) {
        String url = getConversationAvatarUrl(conversation);
        // An empty or null url gives null instead of a UrlModel.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The url serves as both the uri and the only list entry.
        UrlModel model = new UrlModel();
        model.uri = url;
        model.urlList = new ArrayList<>(Collections.singletonList(url));
        return model;
    }

    public final CharSequence getGroupNotice(Conversation conversation) {
        ConversationCoreInfo coreInfo = conversation != null ? conversation.getCoreInfo() : null;
        if (coreInfo == null) {
            return null;
        }
        // A non-empty notice wins. Otherwise the "a:s_notice" ext value is used, which may itself
        // be null.
        if (!TextUtils.isEmpty(coreInfo.getNotice())) {
            return coreInfo.getNotice();
        }
        return coreInfo.getExt() != null ? coreInfo.getExt().get("a:s_notice") : null;
    }

    /** The group's core ext, which carries its invite settings. */
    public final Map<String, String> getGroupInviteInfo(Conversation conversation) {
        ConversationCoreInfo coreInfo = conversation != null ? conversation.getCoreInfo() : null;
        return coreInfo != null ? coreInfo.getExt() : null;
    }

    /** A group whose join mode is not free asks for confirmation of invites. */
    public final boolean isInviteConfirmEnabled(Conversation conversation) {
        ConversationCoreInfo coreInfo = conversation != null ? conversation.getCoreInfo() : null;
        // Any mode other than 0 counts as needing confirmation.
        return coreInfo != null && coreInfo.getMode() != 0;
    }

    public final boolean isAdvancedSettingEnabled() {
        return FansGroupAbTest.INSTANCE.isMatches();
    }

    public final boolean isOwnerInGroup(Conversation conversation, String uid) {
        ConversationCoreInfo coreInfo = conversation != null ? conversation.getCoreInfo() : null;
        // The uid is compared as decimal text against the numeric owner id.
        return coreInfo != null && uid != null && String.valueOf(coreInfo.getOwner()).equals(uid);
    }

    public final boolean isOwnerCreatorMatch(Conversation conversation) {
        ConversationCoreInfo coreInfo = conversation != null ? conversation.getCoreInfo() : null;
        return coreInfo != null && coreInfo.getOwner() == coreInfo.getCreatorUid();
    }

    /** The group's creator no longer owns it, so the creator info it shows may be old. */
    public final boolean isCreatorInfoStale(Conversation conversation) {
        ConversationCoreInfo coreInfo = conversation != null ? conversation.getCoreInfo() : null;
        // A creator uid of 0 or below counts as unknown, so the info is then not called stale.
        return coreInfo != null && coreInfo.getCreatorUid() > 0 && coreInfo.getOwner() != coreInfo.getCreatorUid();
    }

    // ---- roles ----

    private static int rank(int role) {
        // Owner ranks 2, manager 1, and any other role, including -1, ranks 0.
        if (role == GroupRole.OWNER.getValue()) {
            return 2;
        }
        return role == GroupRole.MANAGER.getValue() ? 1 : 0;
    }

    /** Owner ranks above manager, manager above an ordinary member. */
    public final boolean isHigherRole(int role, int otherRole) {
        // Example: owner against manager gives 2 > 1, true; two managers give 1 > 1, false;
        // manager against -1 gives 1 > 0, true.
        return rank(role) > rank(otherRole);
    }

    /** The member's role in the group, or -1 when the member is not known. */
    public final int getMemberRole(String conversationId, String uid) {
        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(uid)) {
            return -1;
        }
        // The cache is searched first, comparing the uid as decimal text. A miss falls back to the
        // core's participant for that uid, and -1 when it has none either.
        List<FansGroupMember> list = members.get(conversationId);
        if (list != null) {
            for (FansGroupMember member : list) {
                if (member.getMember() != null && uid.equals(String.valueOf(member.getMember().getUid()))) {
                    return member.getMember().getRole();
                }
            }
        }
        ConversationParticipant participant = ConversationMemberManager.getConversation(conversationId).getParticipant(uid);
        return participant != null ? participant.getRole() : -1;
    }

    public final boolean isAllOwner(List<FansGroupMember> list) {
        // A null or empty list does not count as all owners, and any entry without member data
        // makes the result false.
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (FansGroupMember member : list) {
            if (member.getMember() == null || member.getMember().getRole() != GroupRole.OWNER.getValue()) {
                return false;
            }
        }
        return true;
    }

    // ---- members ----

    public final void addListener(String conversationId, MemberListListener listener) {
        // The set for an id is made on the first add and stays in the map even after it becomes
        // empty.
        Set<MemberListListener> set = listeners.get(conversationId);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            listeners.put(conversationId, set);
        }
        set.add(listener);
    }

    public final void removeListener(String conversationId, MemberListListener listener) {
        Set<MemberListListener> set = listeners.get(conversationId);
        if (set != null) {
            set.remove(listener);
        }
    }

    /**
     * Each listener is called synchronously on the thread that calls notifyChanged.
     */
    private void notifyChanged(String conversationId) {
        Set<MemberListListener> set = listeners.get(conversationId);
        if (set != null) {
            for (MemberListListener listener : set) {
                listener.onGroupChanged(conversationId);
            }
        }
    }

    /**
     * Returns the cached member list of the group (null before its first load) and hands the
     * list to the callback, loading it when absent or when refresh is asked.
     */
    public final List<FansGroupMember> getMemberList(final String conversationId, boolean refresh, final Function1 callback) {
        // On a cache hit without refresh, the callback runs synchronously with a copy and a copy
        // is returned. Otherwise a load starts and the method returns at once with a copy of the
        // old list, or null, before the load ends.
        List<FansGroupMember> cached = members.get(conversationId);
        if (cached != null && !refresh) {
            if (callback != null) {
                callback.invoke(new ArrayList<>(cached));
            }
            return new ArrayList<>(cached);
        }
        ConversationMemberManager.getConversation(conversationId).loadAllParticipants(new ResultCallback2<List<ConversationParticipant>>() {
            @Override
            public void onSuccess(List<ConversationParticipant> result) {
                // A null result is treated as empty, so a successful empty load caches an empty
                // list, and later calls without refresh are served from the cache.
                ArrayList<FansGroupMember> list = new MemberWrapperBuilder(new ArrayList(), GroupManager.this,
                        result != null ? result : new ArrayList<ConversationParticipant>(), new ArrayList(), conversationId).buildMemberList();
                // The order is store, then notify, then callback, so listeners see the new list
                // before the caller's callback runs.
                members.put(conversationId, list);
                notifyChanged(conversationId);
                if (callback != null) {
                    callback.invoke(new ArrayList<>(list));
                }
            }

            @Override
            public void onFailure(ImError error) {
                if (callback != null) {
                    // On failure listeners are not told; the callback gets a copy of the previous
                    // list, or null if the group was never loaded.
                    List<FansGroupMember> old = members.get(conversationId);
                    callback.invoke(old != null ? new ArrayList<>(old) : null);
                }
            }
        });
        return cached != null ? new ArrayList<>(cached) : null;
    }

    public static /* synthetic */ void getMemberList$default(GroupManager manager, String conversationId, boolean refresh, Function1 callback, int mask, Object marker) {
        // Bridge for a default argument: when bit 2 of mask is set, refresh is replaced by false.
        manager.getMemberList(conversationId, (mask & 2) != 0 ? false : refresh, callback);
    }

    public static void getMemberList(GroupManager manager, String conversationId, boolean refresh, Function1 callback, int mask, Object marker) {
        // Forwards to the bridge with the same mask rule.
        getMemberList$default(manager, conversationId, refresh, callback, mask, marker);
    }

    /** Reloads the member list from the IM core. */
    public final void fetchMemberList(String conversationId, Function1 callback) {
        getMemberList(conversationId, true, callback);
    }

    public final void loadMembers(String conversationId, Function1 callback) {
        getMemberList(conversationId, false, callback);
    }

    /** As below, for a uid in decimal text (the current user's, say); text that is no number finds no one. */
    public final FansGroupMember getGroupMember(String conversationId, String uid, String secUid, String from) {
        long uidValue;
        try {
            // Example: "12345" gives 12345. "abc" and null both throw NumberFormatException, so
            // null is returned.
            uidValue = Long.parseLong(uid);
        } catch (NumberFormatException e) {
            return null;
        }
        return getGroupMember(conversationId, uidValue, secUid, from);
    }

    /** The member from the cached list, else from the IM core's participant cache. */
    public final FansGroupMember getGroupMember(String conversationId, long uid, String secUid, String from) {
        if (TextUtils.isEmpty(conversationId)) {
            return null;
        }
        List<FansGroupMember> list = members.get(conversationId);
        if (list != null) {
            for (FansGroupMember member : list) {
                if (member.getMember() != null && member.getMember().getUid() == uid) {
                    return member;
                }
            }
        }
        // The fallback builds a new FansGroupMember on every call and does not add it to the
        // cache. Its user comes from IMUserCache with the given secUid, or else the participant's.
        ConversationParticipant participant = ConversationMemberManager.getConversation(conversationId).getParticipant(String.valueOf(uid));
        if (participant == null) {
            return null;
        }
        FansGroupMember member = new FansGroupMember();
        member.setUser(IMUserCache.getLocalUser(String.valueOf(uid), secUid != null ? secUid : participant.getSecUid()));
        member.setMember(participant);
        return member;
    }

    /** The group member, or else the user from the local cache. */
    public final IMContact getMemberContact(String conversationId, long uid, String secUid, String from) {
        FansGroupMember member = getGroupMember(conversationId, uid, secUid, from);
        return member != null ? member : IMUserCache.getLocalUser(String.valueOf(uid), secUid);
    }

    public final void setTimestamps(Map<String, Long> timestamps) {
        // Null resets to an empty map; any other map is kept as given, not copied.
        this.timestamps = timestamps != null ? timestamps : new LinkedHashMap<String, Long>();
    }

    /**
     * Adapts a raw callback to the participant callback type; with a null callback, results and
     * errors are dropped.
     */
    private static ResultCallback2<List<ConversationParticipant>> participantsCallback(final ResultCallback2 callback) {
        return new ResultCallback2<List<ConversationParticipant>>() {
            @Override
            public void onSuccess(List<ConversationParticipant> result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(ImError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        };
    }

    private static List<String> toStrings(List<?> ids) {
        List<String> result = new ArrayList<>();
        // Each id goes through String.valueOf, so Long 42 becomes "42" and a null element becomes
        // "null".
        for (Object id : ids) {
            result.add(String.valueOf(id));
        }
        return result;
    }

    private long shortIdOf(String conversationId) {
        Conversation conversation = getConversation(conversationId);
        // Gives 0 for a conversation the client does not hold.
        return conversation != null ? conversation.getConversationShortId() : 0L;
    }

    public final void addGroupMembers(String conversationId, List<Long> uids, Map<String, String> ext, ResultCallback2 callback) {
        ConversationMemberManager.getConversation(conversationId).addParticipants(shortIdOf(conversationId), toStrings(uids), ext, participantsCallback(callback));
    }

    public final void addMembersToConversation(String conversationId, List<Long> uids, ResultCallback2 callback) {
        addGroupMembers(conversationId, uids, null, callback);
    }

    public final void addMembersFromUsers(String conversationId, long shortId, List<? extends IMUser> users, Map<String, String> ext, ResultCallback2 callback) {
        List<String> uids = new ArrayList<>();
        for (IMUser user : users) {
            uids.add(user.getUid());
        }
        ConversationMemberManager.getConversation(conversationId).addParticipants(shortId, uids, ext, participantsCallback(callback));
    }

    public final void inviteMembers(String conversationId, List<String> uids, boolean notify) {
        // The call goes through participantsCallback(null), so its outcome is not reported to
        // anyone.
        ConversationMemberManager.getConversation(conversationId).addParticipants(shortIdOf(conversationId), uids, null, participantsCallback(null));
    }

    public static /* synthetic */ void inviteMembers$default(GroupManager manager, String conversationId, List<String> uids, boolean notify, int mask, Object marker) {
        // Bridge for a default argument: when bit 4 of mask is set, notify is replaced by false.
        manager.inviteMembers(conversationId, uids, (mask & 4) != 0 ? false : notify);
    }

    /** Removes the members on the IM server (the core then drops its participants) and from the cached list. */
    public final void removeGroupMembers(final String conversationId, final List<Long> uids, final ResultCallback2 callback) {
        ConversationMemberManager.getConversation(conversationId).queryParticipants(toStrings(uids), null, new ResultCallback2<List<ConversationParticipant>>() {
            @Override
            public void onSuccess(List<ConversationParticipant> removed) {
                // The cache is only trimmed after the core call succeeds. Each uid removes every
                // cached member with that uid, looping over a copy so that removing from list does
                // not disturb the loop.
                List<FansGroupMember> list = members.get(conversationId);
                for (Long uid : uids) {
                    if (list != null) {
                        for (FansGroupMember member : new ArrayList<>(list)) {
                            if (member.getMember() != null && member.getMember().getUid() == uid) {
                                list.remove(member);
                            }
                        }
                    }
                }
                // Listeners are told even when no cached list existed.
                notifyChanged(conversationId);
                if (callback != null) {
                    callback.onSuccess(removed);
                }
            }

            @Override
            public void onFailure(ImError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    public final void addMemberWithRole(String conversationId, long uid, int role, Map<String, String> ext, ResultCallback2<ConversationParticipant> callback) {
        ConversationMemberManager.getConversation(conversationId).updateParticipant(String.valueOf(uid), role, ext, callback);
    }

    public final void setMembersRole(String conversationId, List<? extends IMContact> contacts, int role, Map<String, String> ext, ResultCallback2<BatchUpdateConversationParticipantResponseBody> callback) {
        List<String> uids = new ArrayList<>();
        for (IMContact contact : contacts) {
            // A FansGroupMember gives its numeric uid as decimal text; any other contact gives its
            // toUidString.
            uids.add(contact instanceof FansGroupMember ? String.valueOf(((FansGroupMember) contact).getUid()) : contact.toUidString());
        }
        ConversationMemberManager.getConversation(conversationId).batchUpdateParticipants(uids, role, ext, callback);
    }

    /**
     * Creates the conversation through the IM core with the given ext (by default the create type
     * alone), then adds the users. The callback gets the new group (or null) and, as the tree has
     * no group-create API with error details, a null error response.
     */
    public final void createGroup(final List<? extends IMContact> users, int type, Map<String, String> params, boolean fromShare, final Function2 callback) {
        ConversationMemberManager.getConversation("").createConversation(params != null ? params : GroupConfigFactory.INSTANCE.createConfig(type), new ResultCallback2<Conversation>() {
            @Override
            public void onSuccess(final Conversation result) {
                List<String> uids = new ArrayList<>();
                if (users != null) {
                    for (IMContact user : users) {
                        uids.add(user.toUidString());
                    }
                }
                // Adding users only starts after the create has succeeded, and it uses the new
                // conversation's id and short id. A null users list adds nobody.
                ConversationMemberManager.getConversation(result.getConversationId()).addParticipants(result.getConversationShortId(), uids, null, new ResultCallback2<List<ConversationParticipant>>() {
                    @Override
                    public void onSuccess(List<ConversationParticipant> added) {
                        Conversation latest = getConversation(result.getConversationId());
                        // Avatar and member count come from the core's current copy when the
                        // client holds it, else from the create result. Id, short id and type
                        // always come from the create result.
                        Conversation source = latest != null ? latest : result;
                        IMConversation conversation = new IMConversation();
                        conversation.setConversationId(result.getConversationId());
                        conversation.setConversationShortId(result.getConversationShortId());
                        conversation.setConversationType(result.getConversationType());
                        conversation.setConversationAvatar(getConversationAvatar(source));
                        conversation.setConversationMemberCount(source.getMemberCount());
                        callback.invoke(conversation, null);
                    }

                    @Override
                    public void onFailure(ImError error) {
                        // A failed add reports null even though the conversation itself was
                        // created.
                        callback.invoke(null, null);
                    }
                });
            }

            @Override
            public void onFailure(ImError error) {
                callback.invoke(null, null);
            }
        });
    }

    public final void createGroupByUsers(final List<? extends IMContact> users, Map<String, String> config, boolean fromShare, final Function2 callback) {
        // Uses type 0 and turns the IMConversation back into the core's Conversation by id, which
        // is null when the client does not hold it.
        createGroup(users, 0, config, fromShare, new Function2<Object, Object, Unit>() {
            @Override
            public Unit invoke(Object conversation, Object error) {
                callback.invoke(conversation != null ? getConversation(((IMConversation) conversation).getConversationId()) : null, error);
                return Unit.INSTANCE;
            }
        });
    }

    /** Reloads the group's members so that the newly joined ones show. */
    public final void sendGroupJoinTips(Conversation conversation) {
        getMemberList(conversation.getConversationId(), true, null);
    }

    /** Looks the invalid members up in the user cache, then shows them in a dialog. */
    public final void showGroupCard(Activity activity, String conversationId, GroupCreateResponse response) {
        // InvalidMemberListCallable runs on a bolts background thread; InitParamsTaskContinuation
        // then runs on the UI thread.
        Task.callInBackground(new InvalidMemberListCallable(response))
                .continueWith(new InitParamsTaskContinuation(response, this, activity, conversationId), Task.UI_THREAD_EXECUTOR);
    }

    public final void showInvalidMembersDialog(Context context, String conversationId, GroupCreateResponse response, List<IMUser> users) {
        // A finishing activity gets no dialog; a context that is not an Activity is not checked.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // The message is the status text, or an empty string, followed by each non-null user's
        // display name on its own line.
        StringBuilder message = new StringBuilder(response != null && response.getStatusMsg() != null ? response.getStatusMsg() : "");
        for (IMUser user : users) {
            if (user != null) {
                message.append('\n').append(user.getDisplayName());
            }
        }
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static final void showInvalidMembersDialogStatic(GroupManager manager, Context context, String conversationId, GroupCreateResponse response, List<IMUser> users) {
        manager.showInvalidMembersDialog(context, conversationId, response, users);
    }

    // ---- avatars ----

    /** Groups get rounded corners, single users a circle. */
    public final void applyAvatarRounding(GenericDraweeView view, boolean group) {
        // A null view or hierarchy leaves the view unchanged.
        if (view == null) {
            return;
        }
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        if (hierarchy == null) {
            return;
        }
        // Existing rounding params are reused, so their other settings stay and only the circle
        // and corner fields change.
        RoundingParams params = hierarchy.getRoundingParams() != null ? hierarchy.getRoundingParams() : new RoundingParams();
        if (group) {
            params.setRoundAsCircle(false);
            // getDimension returns the corner radius in pixels for the current display.
            params.setCornersRadius(view.getResources().getDimension(R.dimen.im_group_avatar_corner_radius));
        } else {
            params.setRoundAsCircle(true);
        }
        hierarchy.setRoundingParams(params);
    }

    public final void applyAvatarRounding(GenericDraweeView view, IMContact contact) {
        // Only an IMConversation of type GROUP counts as a group; every other contact, null
        // included, gets a circle.
        applyAvatarRounding(view, contact instanceof IMConversation && ((IMConversation) contact).getConversationType() == ConversationType2.GROUP);
    }

    public final void applyAvatarRounding(GenericDraweeView view, Conversation conversation) {
        applyAvatarRounding(view, conversation != null && conversation.isGroupChat());
    }

    public final void updateAvatarStyle(GenericDraweeView view, boolean group) {
        applyAvatarRounding(view, group);
    }

    public final void updateGroupAvatar(GenericDraweeView view, IMContact contact) {
        applyAvatarRounding(view, contact);
    }

    public final void bindAvatar(GenericDraweeView view, IMContact contact) {
        applyAvatarRounding(view, contact);
    }
}
