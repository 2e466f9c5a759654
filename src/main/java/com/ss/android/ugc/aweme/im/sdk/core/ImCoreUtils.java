/*
 * Static helpers that read and write IM conversation data: flags and numbers stored as strings in
 * a conversation's core-info ext, setting ext or local ext, owner and peer identities,
 * reference-message markers, and the entry points for group detail and reporting pages. Readers
 * walk a null-checked chain (conversation, then info object, then ext map, then key) and fall back
 * to a fixed default at the first missing link, so callers never get null from the numeric and
 * boolean getters. Writers build a small map of changed keys and hand it to
 * ConversationMemberManager, or to HandlerCenter for the mode, with the caller's callback. Several
 * checks are built from others: group-type checks feed canInviteMember, isSpecialGroup and
 * shouldShowOwnerGuide, and getMemberLimit feeds the large-group, upgrade and label checks. Each
 * method first calls PatchProxy.proxy and, when that result reports isSupported, returns its
 * result instead of running its own body.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.handler.HandlerCenter;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ConversationSetting;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.GroupRole;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.abtest.ChatFeatureGate;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImHalfChatGate;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImIntSetting;
import com.ss.android.ugc.aweme.im.sdk.chat.selectmsg.SelectMsgCache;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupChatDetailActivity;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.profile.model.User;
import com.util.json.DimensUtil;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@kotlin.Metadata
public final class ImCoreUtils {
    /**
     * Passed to PatchProxy.proxy by every static method here; a supported result from that call
     * replaces the method's own logic.
     */
    public static ChangeQuickRedirect quickRedirect;

    public static final boolean isStrangerSingleChat(String conversationId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversationId}, null, quickRedirect, true, 16578);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Looks the conversation up by its full id; an unknown id gives null and so false.
        Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(conversationId);
        if (conversation == null || !conversation.isSingleChat()) {
            return false;
        }
        if (conversation.getCoreInfo() == null) {
            return false;
        }
        // Any mode other than 0 counts as a stranger chat. In mode 0 only a "stranger" ext value
        // that is present and not "0" does, so mode 0 with "stranger" = "1" gives true, while mode
        // 0 with no key gives false.
        if (conversation.getCoreInfo().getMode() == 0 && (conversation.getCoreInfo().getExt().get("stranger") == null || Intrinsics.areEqual((Object) conversation.getCoreInfo().getExt().get("stranger"), (Object) "0"))) {
            return false;
        }
        return true;
    }

    public static final String getSecUidOfMember(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16569);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Group chats and null conversations fall straight through to null.
        if (conversation != null && conversation.isSingleChat()) {
            // chatting with oneself
            if (ImUserUtils.isCurrentUser(getConversationIdString(conversation))) {
                return ImUserUtils.getCurSecUserId();
            }
            // Without a signed-in user or that user's sec uid there is nothing to exclude, so the
            // method returns null rather than guess.
            User user = ImUserUtils.getCurrentUser();
            if (user != null) {
                String secUid = user.getSecUid();
                if (secUid != null) {
                    Iterable<ConversationParticipant> singleChatMembers = conversation.getSingleChatMembers();
                    if (singleChatMembers != null) {
                        // Returns the first participant with a non-empty sec uid that differs from
                        // the current user's; the current user's own entry is skipped.
                        for (ConversationParticipant participant : singleChatMembers) {
                            String memberSecUid = participant.getSecUid();
                            if (memberSecUid != null && memberSecUid.length() != 0
                                    && !Intrinsics.areEqual((Object) participant.getSecUid(), (Object) secUid)) {
                                return participant.getSecUid();
                            }
                        }
                    }
                    // fall back to the sender of the last incoming message
                    Message2 lastMessage = conversation.getLastMessage();
                    // Only a message sent by the other side is used; if the last message is the
                    // current user's own, its sender would be the current user.
                    if (lastMessage != null && !lastMessage.isSelf()) {
                        Message2 lastMessage1 = conversation.getLastMessage();
                        String secSender = lastMessage1.getSecSender();
                        if (secSender != null && secSender.length() != 0) {
                            Message2 lastMessage2 = conversation.getLastMessage();
                            return lastMessage2.getSecSender();
                        }
                    }
                }
            }
        }
        return null;
    }

    public static final void getOwnerInfo(Conversation conversation, Function2<? super String, ? super String, Unit> listener) {
        if (PatchProxy.proxy(new Object[]{conversation, listener}, null, quickRedirect, true, 16573).isSupported) {
            return;
        }
        // A null conversation answers at once with two empty strings, so the listener is called in
        // every case.
        if (conversation == null) {
            listener.invoke("", "");
            return;
        }
        if (conversation != null && conversation.getCoreInfo() != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            // An owner of -1 marks the owner as unknown; in that case, or when the sec owner is
            // empty, the local data is not used and the method falls through to a load.
            if (coreInfo == null || coreInfo.getOwner() != -1L) {
                ConversationCoreInfo coreInfo2 = conversation.getCoreInfo();
                CharSequence charSequence = null;
                if (coreInfo2 != null) {
                    charSequence = coreInfo2.getSecOwner();
                }
                if (charSequence != null && charSequence.length() != 0) {
                    ConversationCoreInfo coreInfo3 = conversation.getCoreInfo();
                    String valueOf;
                    // The owner uid is passed as its decimal string, for example 12345 becomes
                    // "12345".
                    if (coreInfo3 == null || (valueOf = String.valueOf(coreInfo3.getOwner())) == null) {
                        valueOf = "";
                    }
                    ConversationCoreInfo coreInfo4 = conversation.getCoreInfo();
                    String secOwner;
                    if (coreInfo4 == null || (secOwner = coreInfo4.getSecOwner()) == null) {
                        secOwner = "";
                    }
                    listener.invoke(valueOf, secOwner);
                    return;
                }
            }
        }
        // owner unknown locally, load it
        GroupManager sharedInstance = GroupManager.Companion.getSharedInstance();
        String conversationId;
        // A conversation without an id is loaded under an empty id.
        if (conversation == null || (conversationId = conversation.getConversationId()) == null) {
            conversationId = "";
        }
        // GroupManager loads the conversation info and reports the owner to the same listener, so
        // the listener may be called later and off this call's stack.
        sharedInstance.loadConversationInfo(conversationId, listener);
    }

    public static final boolean canInviteMember(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16576);
        boolean z = false;
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (conversation != null) {
            // A banned group can never invite, whatever its type.
            if (GroupMemberManager.isBannedGroup(conversation)) {
                return false;
            }
            // Only groups whose create type is "5" or "2" qualify; normal and large groups get
            // false even with the feature gate on.
            if (isCreatorFansCreated(conversation) || isFansCreated(conversation)) {
                z = true;
            }
            if (!z || !ChatFeatureGate.isEnabled()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static final int getMemberInviteSetting(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16558);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        String str = null;
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                Map<String, String> ext = coreInfo.getExt();
                if (ext != null) {
                    // The setting is stored under this ext key by setAllowMemberInvite as the
                    // int's decimal string.
                    str = ext.get("a:s_allow_member_invite");
                }
            }
        }
        // A missing or empty value means 0. A non-numeric value makes Integer.parseInt throw, and
        // that is not caught here.
        return str != null && str.length() != 0 ? Integer.parseInt(str) : 0;
    }

    public static final boolean hasRelationReason(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16553);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True for any non-empty reason string from the setting ext, as judged by
        // ImUtils.isNotEmptyString.
        return ImUtils.isNotEmptyString(getRelationReason(conversation));
    }

    public static final String getRelationReasonFlag(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16560);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The same test as hasRelationReason, given as the string "1" or "0" for places that need
        // a text flag.
        if (ImUtils.isNotEmptyString(getRelationReason(conversation))) {
            return "1";
        }
        return "0";
    }

    public static final int getMemberLimit(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16564);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        String str = null;
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                Map<String, String> ext = coreInfo.getExt();
                if (ext != null) {
                    // The member limit is read from the core-info ext, not the setting ext.
                    str = ext.get("a:s_group_member_limit");
                }
            }
        }
        // Defaults to 100 when the key is missing or empty, for example no ext gives 100 and "500"
        // gives 500; a non-numeric value makes parseInt throw uncaught.
        return str != null && str.length() != 0 ? Integer.parseInt(str) : 100;
    }

    public static final boolean isShowAtProfile(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16598);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                Map<String, String> ext = coreInfo.getExt();
                if (ext != null) {
                    String str = ext.get("a:s_show_at_profile");
                    if (str != null) {
                        // toIntOrNull turns a non-numeric value into null, which ends in false
                        // instead of an exception.
                        Integer num = StringsKt.toIntOrNull(str);
                        if (num != null) {
                            // Any non-zero number enables it, so "2" and "-1" both give true and
                            // "0" gives false.
                            return num.intValue() != 0;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static final boolean hasRefMsg(Conversation conversation) {
        boolean z = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16557);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String str = null;
        if (conversation != null) {
            // Reference-message data lives in the local ext, not in the core-info or setting ext.
            Map<String, String> localExt = conversation.getLocalExt();
            if (localExt != null) {
                str = localExt.get("a:s_ref_msg_id");
            }
            if (str == null || str.length() == 0) {
                return false;
            }
            try {
                // -1 is the stored marker for no reference message, so "-1" gives false even
                // though it parses.
                if (Long.parseLong(str) != -1L) {
                    z = true;
                }
            } catch (NumberFormatException unused) {
                // A value that does not parse is logged and treated as no reference message.
                ImLog.logError("refMsg", "hasRefMsg NumberFormatException");
            }
        }
        return z;
    }

    public static final long getRefMsgId(Conversation conversation) {
        String str = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16583);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        if (conversation != null) {
            Map<String, String> localExt = conversation.getLocalExt();
            if (localExt != null) {
                str = localExt.get("a:s_ref_msg_id");
            }
        }
        boolean z = false;
        if (str == null || str.length() == 0) {
            z = true;
        }
        if (z) {
            // -1 is the result for no reference message, the same marker hasRefMsg tests for.
            return -1;
        }
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException unused) {
            // An unparsable id is logged and reported as -1, the same as a missing one.
            ImLog.logError("refMsg", "getLocalRefMsgId NumberFormatException");
            return -1;
        }
    }

    public static final long getRefMsgUpdateTime(Conversation conversation) {
        String str = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16589);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        if (conversation != null) {
            Map<String, String> localExt = conversation.getLocalExt();
            if (localExt != null) {
                str = localExt.get("a:s_ref_msg_update_timestamp");
            }
        }
        boolean z = false;
        if (str == null || str.length() == 0) {
            z = true;
        }
        if (z) {
            // A missing or empty timestamp gives 0.
            return 0;
        }
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException unused) {
            ImLog.logError("refMsg", "getUpdateRefMsgTime NumberFormatException");
            // An unparsable timestamp is logged and reported as 0, so callers cannot tell it from
            // a missing one.
            return 0;
        }
    }

    public static final String getRelationReason(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16592);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (conversation != null) {
            // The relation reason comes from the setting ext, unlike the group flags, which come
            // from the core-info ext.
            ConversationSetting settingInfo = conversation.getSettingInfo();
            if (settingInfo != null) {
                Map<String, String> ext = settingInfo.getExt();
                if (ext != null) {
                    String str = ext.get("a:relation_reason");
                    if (str != null) {
                        return str;
                    }
                }
            }
        }
        // An empty string, never null, is returned when anything in the chain is missing, which
        // lets hasRelationReason and getRelationReasonFlag test it directly.
        return "";
    }

    public static final boolean isCreatorOwner(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16554);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (conversation == null) {
            return false;
        }
        if (conversation.getCoreInfo() == null) {
            return false;
        }
        ConversationCoreInfo coreInfo = conversation.getCoreInfo();
        if (coreInfo != null) {
            // A creator uid of -1 means unknown, and an unknown creator never counts as owner.
            if (coreInfo.getCreatorUid() == -1) {
                return false;
            }
        }
        if (conversation.getCoreInfo().getOwner() == -1) {
            return false;
        }
        // True only when both uids are known and equal; for example creator 7 and owner 7 give
        // true, creator 7 and owner 9 give false.
        if (conversation.getCoreInfo().getCreatorUid() != conversation.getCoreInfo().getOwner()) {
            return false;
        }
        return true;
    }

    public static final boolean isCreateTypeFour(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16580);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String str2 = null;
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                Map<String, String> ext = coreInfo.getExt();
                if (ext != null) {
                    str2 = ext.get("a:s_group_create_type");
                }
            }
        }
        if (str2 == null || str2.length() == 0) {
            return false;
        }
        // Only the exact string "4" matches; " 4" or "04" do not.
        return Intrinsics.areEqual((Object) str2, (Object) "4");
    }

    public static final boolean isFansCreated(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16584);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String str2 = null;
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                Map<String, String> ext = coreInfo.getExt();
                if (ext != null) {
                    str2 = ext.get("a:s_group_create_type");
                }
            }
        }
        if (str2 == null || str2.length() == 0) {
            return false;
        }
        // Create type "2" is the fans-created type checked here, by exact string.
        return Intrinsics.areEqual((Object) str2, (Object) "2");
    }

    public static final boolean isCreatorFansCreated(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16591);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String str2 = null;
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                Map<String, String> ext = coreInfo.getExt();
                if (ext != null) {
                    str2 = ext.get("a:s_group_create_type");
                }
            }
        }
        if (str2 == null || str2.length() == 0) {
            return false;
        }
        // Create type "5" is the creator-fans type checked here, by exact string.
        return Intrinsics.areEqual((Object) str2, (Object) "5");
    }

    public static final String getGroupTypeLabel(Conversation conversation) {
        String str;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16555);
        if (result.isSupported) {
            return (String) result.result;
        }
        String str3 = null;
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                Map<String, String> ext = coreInfo.getExt();
                if (ext != null) {
                    str3 = ext.get("a:s_group_create_type");
                }
            }
        }
        boolean z = false;
        // A missing or empty create type gives "normal" without consulting the member limit.
        if (str3 == null || str3.length() == 0) {
            z = true;
        }
        if (z) {
            str = "normal";
        } else if (Intrinsics.areEqual((Object) str3, (Object) "2")) {
            str = "fans";
        } else if (Intrinsics.areEqual((Object) str3, (Object) "5")) {
            str = "creator_fans";
        } else if (isLargeGroup(conversation)) {
            str = "big";
        } else {
            str = "normal";
        }
        return str;
    }

    public static final boolean isLiveAutoSync(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16585);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String str2 = null;
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                Map<String, String> ext = coreInfo.getExt();
                if (ext != null) {
                    str2 = ext.get("a:s_live_auto_sync");
                }
            }
        }
        if (str2 == null || str2.length() == 0) {
            return false;
        }
        // Only the exact string "1" means on; a missing key means off.
        return Intrinsics.areEqual((Object) str2, (Object) "1");
    }

    public static final boolean isItemAutoSync(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16556);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String str2 = null;
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                Map<String, String> ext = coreInfo.getExt();
                if (ext != null) {
                    str2 = ext.get("a:s_item_auto_sync");
                }
            }
        }
        if (str2 == null || str2.length() == 0) {
            return false;
        }
        // Only the exact string "1" means on; a missing key means off.
        return Intrinsics.areEqual((Object) str2, (Object) "1");
    }

    public static final boolean isMemberLimitExceeded(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16570);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The boundary is strict: a limit of exactly 100, including the default for a missing key,
        // gives false and 101 gives true.
        if (getMemberLimit(conversation) <= 100) {
            return false;
        }
        return true;
    }

    public static final long getSecondsSinceLastSend(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16565);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // The time is read once so the fallback and the subtraction use the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        Long l = null;
        if (conversation != null) {
            ConversationSetting settingInfo = conversation.getSettingInfo();
            if (settingInfo != null) {
                Map<String, String> ext = settingInfo.getExt();
                if (ext != null) {
                    // The stored send time is compared with wall-clock seconds, so it is taken to
                    // be in seconds; for example a stored 1000 at 1,005,000 ms gives 1005 - 1000 =
                    // 5.
                    String str = ext.get("a:s_last_send_time");
                    if (str != null) {
                        l = StringsKt.toLongOrNull(str);
                    }
                }
            }
        }
        // a missing send time counts as now
        Long lastSendTime = l == null ? Long.valueOf(currentTimeMillis / 1000) : l;
        // A missing or unparsable send time gives 0.
        return (currentTimeMillis / 1000) - lastSendTime;
    }

    public static final boolean shouldShowOwnerGuide(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16567);
        boolean z = false;
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Only members of a fans-created or creator-fans group are considered; others get false
        // straight away.
        if (isSpecialGroup(conversation) && conversation != null && conversation.isMember()) {
            ConversationParticipant member = conversation.getMember();
            if (member != null && member.getRole() == GroupRole.OWNER.getValue()) {
                ConversationParticipant member2 = conversation.getMember();
                Long l = null;
                Long valueOf = member2 != null ? Long.valueOf(member2.getUid()) : null;
                ConversationCoreInfo coreInfo = conversation.getCoreInfo();
                if (coreInfo != null) {
                    l = Long.valueOf(coreInfo.getCreatorUid());
                }
                // The member must hold the owner role and also be the creator, and the app must be
                // in half-chat mode. The group must have had no send for longer than
                // ImIntSetting.getSetting() days; with a setting of 3 that is more than 259200
                // seconds.
                if (Intrinsics.areEqual(valueOf, l) && ImHalfChatGate.isInHalfChatMode() && getSecondsSinceLastSend(conversation) > ImIntSetting.getSetting() * 24 * 60 * 60) {
                    // The same day count, in milliseconds, must also have passed since the time
                    // saved under the per-conversation guide key. A key that was never saved reads
                    // as whatever ConversationSettingsManager returns by default.
                    z = currentTimeMillis - ConversationSettingsManager.getInstance().getLong("key_group_owner_active_guide_ts_" + conversation.getConversationId()) > ImIntSetting.getSetting() * 86400000;
                }
            }
        }
        return z;
    }

    public static final long getServerConversationId(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16586);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        if (conversation != null) {
            // Turns the full conversation id into its numeric short id through
            // ConversationMemberManager.
            return ConversationMemberManager.Companion.getConversationShortId(conversation.getConversationId());
        }
        // -1 is the result for a null conversation.
        return -1;
    }

    public static final String getConversationIdString(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16561);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null conversation gives the string "-1", not null or an empty string.
        return String.valueOf(getServerConversationId(conversation));
    }

    public static final boolean isLargeGroup(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16579);
        boolean z = false;
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The same strict test as isMemberLimitExceeded: only a limit above 100 counts as large.
        if (getMemberLimit(conversation) <= 100) {
            return false;
        }
        z = true;
        return z;
    }

    /**
     * Whether the signed-in user is the group's owner or one of its managers, and so may change
     * its settings.
     */
    public static final boolean hasManagePermission(Conversation conversation) {
        // conversation must not be null, because it is dereferenced at once. Unlike most methods
        // here, this one does not call PatchProxy first.
        int role = GroupManager.Companion.getInstance().getMemberRole(conversation.getConversationId(), ImUserUtils.getCurrentUid());
        return role == GroupRole.OWNER.getValue() || role == GroupRole.MANAGER.getValue();
    }

    public static final boolean isSpecialGroup(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16571);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True for create type "2" or "5".
        return isFansCreated(conversation) || isCreatorFansCreated(conversation);
    }

    public static final long getLastMessageTime(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16559);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        if (conversation != null) {
            Message2 lastMessage = conversation.getLastMessage();
            if (lastMessage != null) {
                // The time is given in whatever unit Message2.getCreatedAt uses, with 0 when there
                // is no last message.
                return lastMessage.getCreatedAt();
            }
        }
        return 0;
    }

    public static final String getSecUidByConversationId(String conversationId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversationId}, null, quickRedirect, true, 16590);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null or empty id gives null without a lookup.
        if (conversationId == null || conversationId.length() == 0) {
            return null;
        }
        // An id with no local conversation passes null on, which getSecUidOfMember turns into
        // null.
        return getSecUidOfMember(ConversationManager.Companion.getInstance().getConversationByConvId(conversationId));
    }

    public static final IMUser buildIMUserById(String conversationId, String imMsgId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversationId, imMsgId}, null, quickRedirect, true, 16575);
        if (result.isSupported) {
            return (IMUser) result.result;
        }
        // A null or empty id gives null without a lookup.
        if (conversationId == null || conversationId.length() == 0) {
            return null;
        }
        return buildIMUser(ConversationManager.Companion.getInstance().getConversationByConvId(conversationId), imMsgId);
    }

    public static final IMUser buildIMUser(Conversation conversation, String messageId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation, messageId}, null, quickRedirect, true, 16582);
        if (result.isSupported) {
            return (IMUser) result.result;
        }
        // Only single chats give a user; group or null conversations give null.
        if (!(conversation == null || !conversation.isSingleChat())) {
            // The cache is keyed by the short id as a string, the peer's sec uid (which may be
            // null) and the message id.
            return IMUserCache.getUser(String.valueOf(ConversationMemberManager.Companion.getConversationShortId(conversation.getConversationId())), getSecUidOfMember(conversation), messageId);
        }
        return null;
    }

    public static final void openGroupDetail(Conversation conversation, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation, context}, null, quickRedirect, true, 16566);
        if (!result.isSupported) {
            // conversation must not be null. The checks are made in order and only the first match
            // shows a toast: not a member, then banned, then dissolved. The detail page opens only
            // when all three pass.
            if (!conversation.isMember()) {
                DmtToast.makeToast(context, R.string.im_disband_conversation).show();
            } else if (GroupMemberManager.isBannedGroup(conversation)) {
                DmtToast.makeToast(context, R.string.im_group_banned).show();
            } else if (conversation.isDissolved()) {
                DmtToast.makeToast(context, R.string.im_group_dissolved).show();
            } else {
                GroupChatDetailActivity.Companion.start(context, conversation);
            }
        }
    }

    public static final boolean reportGroup(Conversation conversation, Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation, activity}, null, quickRedirect, true, 16594);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String str = null;
        Long owner = null;
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                owner = coreInfo.getOwner();
            }
        }
        if (conversation != null) {
            str = conversation.getConversationId();
        }
        // A report needs a conversation id and a known positive owner; an owner of -1 or 0 gives
        // false and nothing is opened.
        if (conversation == null || str == null || str.length() == 0 || owner == null || owner.longValue() <= 0) {
            return false;
        }
        // Index 3 is stored for this conversation and its selected-message list is cleared before
        // the report page opens.
        SelectMsgCache.putIndex(str, Integer.valueOf(3));
        SelectMsgCache.removeMsgList(str);
        String str2 = "";
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("conversation_id", str);
            // The extra is a JSON object with only conversation_id. If building it throws, the
            // extra stays an empty string and the report still opens.
            str2 = GsonHelper.toJson(jsonObject);
        } catch (Exception unused) {
        }
        // For a group report the object id is the full conversation id and the owner id is the
        // group owner's uid.
        Uri.Builder appendQueryParameter = new Uri.Builder().appendQueryParameter("owner_id", String.valueOf(owner.longValue())).appendQueryParameter("extra", str2).appendQueryParameter("object_id", str).appendQueryParameter("report_type", "im_group").appendQueryParameter("hide_nav_bar", "1");
        ImSaasHelper.markLogicModify("change report");
        AppNavigator.openReportOrWebView$default(activity, appendQueryParameter, null, 4, null);
        // True means the report page was asked to open, not that a report was sent.
        return true;
    }

    public static final boolean reportUser(Conversation conversation, Activity activity, IMUser uid, String str, Integer num) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation, activity, uid, str, num}, null, quickRedirect, true, 16568);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Both ids are read up front so a null conversation simply fails the checks below.
        String conversationId = conversation != null ? conversation.getConversationId() : null;
        Long valueOf = conversation != null ? Long.valueOf(conversation.getConversationShortId()) : null;
        if (uid == null) {
            return false;
        }
        CharSequence uid2 = uid.getUid();
        // A report needs the user's uid, a non-empty conversation id and a positive short id; any
        // one missing gives false with no side effects.
        if (uid2 == null || uid2.length() == 0 || conversationId == null || conversationId.length() == 0 || valueOf == null || valueOf.longValue() <= 0) {
            return false;
        }
        SelectMsgCache.removeMsgList(conversationId);
        // Here the list is cleared before the caller's index is stored, which may be null.
        SelectMsgCache.putIndex(conversationId, num);
        String str2 = "";
        try {
            JsonObject jsonObject2 = new JsonObject();
            jsonObject2.addProperty("conversation_id", conversationId);
            jsonObject2.addProperty("unique_id", str);
            // The extra carries the conversation id, the caller's unique id and the user's blocked
            // state; if serializing fails, the stack trace is printed and the extra stays empty.
            jsonObject2.addProperty("is_blocked", Boolean.valueOf(uid.isBlock()));
            str2 = GsonHelper.toJson(jsonObject2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For a user report the object id is the numeric short id, whereas reportGroup sends the
        // full conversation id.
        Uri.Builder appendQueryParameter = new Uri.Builder().appendQueryParameter("owner_id", uid.getUid()).appendQueryParameter("report_type", "im").appendQueryParameter("extra", str2).appendQueryParameter("object_id", String.valueOf(valueOf.longValue())).appendQueryParameter("hide_nav_bar", "1");
        ImSaasHelper.markLogicModify("change report");
        AppNavigator.openReportOrWebView$default(activity, appendQueryParameter, null, 4, null);
        return true;
    }

    public static final boolean isStrangerConversation(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16588);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (conversation == null) {
            return false;
        }
        // Either the stranger flag or being in the stranger box is enough.
        if (conversation.isStranger()) {
            return true;
        }
        if (conversation.isInStrangerBox()) {
            return true;
        }
        return false;
    }

    public static final String getOwnerIdString(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16595);
        if (result.isSupported) {
            return (String) result.result;
        }
        String str = "";
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                // String.valueOf never returns null, so the empty string is left only for a null
                // conversation or core info. An unknown owner comes back as "-1".
                String valueOf = String.valueOf(coreInfo.getOwner());
                if (valueOf != null) {
                    str = valueOf;
                }
            }
        }
        return str;
    }

    public static final void updateLocalExt(Conversation conversation, String str, String str2, Runnable runnable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation, str, str2, runnable}, null, quickRedirect, true, 16593);
        // A null conversation, or one without an id, is skipped, and then the runnable never runs.
        if (!result.isSupported && conversation != null) {
            String conversationId = conversation.getConversationId();
            if (conversationId != null) {
                Map<String, String> localExt = conversation.getLocalExt();
                // The key is put into the map getLocalExt returns, or into a new map when that is
                // null, and the whole map is sent, so the other local keys go along with the
                // change.
                if (localExt == null) {
                    localExt = new LinkedHashMap<>();
                }
                localExt.put(str, str2);
                // The runnable is wrapped in LocalExtUpdateCallback and handed to
                // ImUtils.createCallback$default, so it runs when that callback's success function
                // is called with the updated conversation.
                ConversationMemberManager.Companion.getConversation(conversationId).modifyConversation(localExt, ImUtils.createCallback$default(new LocalExtUpdateCallback(runnable), null, 2, null));
            }
        }
    }

    /** Runs the given runnable once the local ext has been saved. */
    private static final class LocalExtUpdateCallback extends Lambda<Unit> implements Function1<Conversation, Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * May be null; invoke then does nothing but return.
         */
        private final Runnable runnable;

        LocalExtUpdateCallback(Runnable runnable) {
            super(1);
            this.runnable = runnable;
        }

        @Override
        public Unit invoke(Conversation conversation) {
            // The conversation argument is not used; only the runnable matters.
            if (PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 16552).isSupported) {
                return Unit.INSTANCE;
            }
            Runnable callback = runnable;
            if (callback != null) {
                callback.run();
            }
            return Unit.INSTANCE;
        }
    }

    public static final void setGroupEntryLimit(ConversationMemberManager memberManager, String key, String value, ResultCallback2<Conversation> callback) {
        if (PatchProxy.proxy(new Object[]{memberManager, key, value, callback}, null, quickRedirect, true, 16597).isSupported) {
            return;
        }
        Conversation conversation;
        ConversationCoreInfo coreInfo;
        Map<String, String> ext;
        String str2;
        JsonObject jsonObject;
        // Any missing link (manager, conversation, core info, ext, stored value) or a value that
        // DimensUtil cannot parse as a JSON object starts from an empty object instead.
        if (memberManager == null || (conversation = memberManager.getConversationInfo()) == null || (coreInfo = conversation.getCoreInfo()) == null
                || (ext = coreInfo.getExt()) == null || (str2 = ext.get("a:s_group_entry_limit")) == null
                || (jsonObject = DimensUtil.parseJsonObject(str2)) == null) {
            jsonObject = new JsonObject();
        }
        // Only the given key is set, so other keys already in the stored JSON are kept; for
        // example {"a":"1"} with key "b" and value "2" becomes {"a":"1","b":"2"}.
        jsonObject.addProperty(key, value);
        // The whole JSON object is written back as one string under the entry-limit key.
        Map b = MapsKt.mutableMapOf(TuplesKt.to("a:s_group_entry_limit", jsonObject.toString()));
        if (memberManager != null) {
            // A null manager means nothing is sent and the callback is never called.
            memberManager.createConversation(b, callback);
        }
    }

    public static final String getGroupEntryLimit(Conversation conversation, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation, str}, null, quickRedirect, true, 16599);
        if (result.isSupported) {
            return (String) result.result;
        }
        String str2 = null;
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                Map<String, String> ext = coreInfo.getExt();
                if (ext != null) {
                    String str3 = ext.get("a:s_group_entry_limit");
                    if (str3 != null) {
                        // The stored value is a JSON object keyed by limit name, as written by
                        // setGroupEntryLimit.
                        JsonObject jsonObject = DimensUtil.parseJsonObject(str3);
                        if (jsonObject != null) {
                            JsonElement mayBeJsonElement = jsonObject.get(str);
                            if (mayBeJsonElement != null) {
                                str2 = mayBeJsonElement.getAsString();
                            }
                        }
                    }
                }
            }
        }
        if (str2 != null && str2.length() != 0) {
            return str2;
        }
        // A missing or empty entry gives "0", for example a key never set with setGroupEntryLimit.
        return "0";
    }

    public static final void setAllowMemberInvite(ConversationMemberManager conversationMemberManager, int i, ResultCallback2<Conversation> resultCallback2) {
        if (PatchProxy.proxy(new Object[]{conversationMemberManager, Integer.valueOf(i), resultCallback2}, null, quickRedirect, true, 16577).isSupported) {
            return;
        }
        // The int is stored as its decimal string, which getMemberInviteSetting parses back; for
        // example 2 becomes "2".
        Map b = MapsKt.mutableMapOf(TuplesKt.to("a:s_allow_member_invite", String.valueOf(i)));
        if (conversationMemberManager != null) {
            // A null manager means nothing is sent and the callback is never called.
            conversationMemberManager.createConversation(b, resultCallback2);
        }
    }

    public static final void setManageMode(ConversationMemberManager conversationMemberManager, int mode, ResultCallback2<Conversation> resultCallback2) {
        if (PatchProxy.proxy(new Object[]{conversationMemberManager, Integer.valueOf(mode), resultCallback2}, null, quickRedirect, true, 16600).isSupported) {
            return;
        }
        // The mode is the core info field GroupManager.isInviteConfirmEnabled reads: 0 lets
        // members invite freely, any other mode asks for confirmation. The callback gets the
        // conversation holding the new mode.
        if (conversationMemberManager != null) {
            HandlerCenter.getInstance().updateConversationMode(conversationMemberManager.getConversationId(), mode, resultCallback2);
        }
    }

    public static final boolean canUpgradeGroup(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16601);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // As on the upgrade page, a group can still be upgraded while its member limit is below
        // 500.
        return conversation != null && getMemberLimit(conversation) < 500;
    }

    public static final boolean isGroupUpgradeEnabled(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, quickRedirect, true, 16602);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String str2 = null;
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                Map<String, String> ext = coreInfo.getExt();
                if (ext != null) {
                    // The value is read from the core-info ext; a missing key or a null
                    // conversation gives false.
                    str2 = ext.get("a:s_group_upgrade");
                }
            }
        }
        // The upgrade switch is sent as "1" for on and "0" for off; only the exact string "1"
        // means enabled.
        return Intrinsics.areEqual((Object) str2, (Object) "1");
    }

    public static final void setLiveAutoSync(ConversationMemberManager conversationMemberManager, boolean z, ResultCallback2<Conversation> resultCallback2) {
        if (PatchProxy.proxy(new Object[]{conversationMemberManager, Byte.valueOf(z ? (byte) 1 : (byte) 0), resultCallback2}, null, quickRedirect, true, 16563).isSupported) {
            return;
        }
        // Only this one key is sent in the map passed to createConversation.
        Map b = MapsKt.mutableMapOf(TuplesKt.to("a:s_live_auto_sync", String.valueOf(z ? 0 : 1)));
        if (conversationMemberManager != null) {
            // A null manager means nothing is sent and the callback is never called.
            conversationMemberManager.createConversation(b, resultCallback2);
        }
    }

    public static final void setItemAutoSync(ConversationMemberManager conversationMemberManager, boolean z, ResultCallback2<Conversation> resultCallback2) {
        if (PatchProxy.proxy(new Object[]{conversationMemberManager, Byte.valueOf(z ? (byte) 1 : (byte) 0), resultCallback2}, null, quickRedirect, true, 16581).isSupported) {
            return;
        }
        // Only this one key is sent in the map passed to createConversation.
        Map b = MapsKt.mutableMapOf(TuplesKt.to("a:s_item_auto_sync", String.valueOf(z ? 0 : 1)));
        if (conversationMemberManager != null) {
            // A null manager means nothing is sent and the callback is never called.
            conversationMemberManager.createConversation(b, resultCallback2);
        }
    }

    public static final void setTopConversation(Conversation conversation, boolean z, ResultCallback2<Conversation> resultCallback2) {
        if (PatchProxy.proxy(new Object[]{conversation, Byte.valueOf(z ? (byte) 1 : (byte) 0), resultCallback2}, null, quickRedirect, true, 16572).isSupported) {
            return;
        }
        if (conversation != null) {
            // The pin state is set through the member manager for the conversation's id; a null
            // conversation is a no-op and the callback is never called.
            ConversationMemberManager.Companion.getConversation(conversation.getConversationId()).setTopConversation(z, resultCallback2);
        }
    }

    public static final void putAllLocalExt(Conversation conversation, Map<String, String> map, ResultCallback2<Conversation> resultCallback2) {
        if (PatchProxy.proxy(new Object[]{conversation, map, resultCallback2}, null, quickRedirect, true, 16574).isSupported) {
            return;
        }
        if (conversation != null) {
            String conversationId = conversation.getConversationId();
            if (conversationId != null) {
                // As in updateLocalExt, the entries are merged into the map getLocalExt returns,
                // or into a new one, and the full map is sent.
                Map<String, String> localExt = conversation.getLocalExt();
                if (localExt == null) {
                    localExt = new LinkedHashMap<>();
                }
                // Entries in the given map replace existing local values with the same key.
                localExt.putAll(map);
                // The caller's callback is passed straight through, unlike updateLocalExt, which
                // wraps a runnable.
                ConversationMemberManager.Companion.getConversation(conversationId).modifyConversation(localExt, resultCallback2);
            }
        }
    }
}
