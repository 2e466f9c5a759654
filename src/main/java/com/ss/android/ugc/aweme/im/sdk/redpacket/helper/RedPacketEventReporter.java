/*
 * Turns red packet activity into analytics events and sends them through EventReporter.report. The
 * events cover prepare, prepare reject, send, cancel, window open, card show or click, notice show
 * or click, and a detail-status event. Private add* helpers each put keys into the
 * EventParamsBuilder they are given and return it, so the public methods nest them into one chain.
 * Each helper's position in the chain decides the order in which its keys are put. Conversation
 * keys come either from a RedPacketEnv group flag or from a short id lookup, where a positive id
 * means a private chat. Order numbers are always MD5-hashed before reporting. The singleton also
 * implements RedPacketSendListener, so it can be registered to receive card and notice callbacks.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ChatMessageContent;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketSendListener;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.ReceiveStatus;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.RedPacketType;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketDetailResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketEnv;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfo2;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketUserInfo;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.Md5Utils;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RedPacketEventReporter implements RedPacketSendListener {
    public static final RedPacketEventReporter INSTANCE = new RedPacketEventReporter();
    /**
     * Hotfix redirect handle passed into every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect instance;

    /**
     * Private so that INSTANCE is the only object.
     */
    private RedPacketEventReporter() {
    }

    private final EventParamsBuilder addWithTextFlag(EventParamsBuilder builder, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{builder, Byte.valueOf(z ? (byte) 1 : 0)}, this, instance, false, 25791);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        // The flag is reported as 1 or 0, not as a boolean.
        builder.put("is_with_text", z ? 1 : 0);
        return builder;
    }

    /**
     * The parameters go in this order: conversation, text flag, type, then the count under
     * redpacket_cnt.
     */
    public final void reportPrepare(RedPacketEnv redPacketEnv, boolean z, RedPacketType redPacketType, int i) {
        if (!PatchProxy.proxy(new Object[]{redPacketEnv, Byte.valueOf(z ? (byte) 1 : 0), redPacketType, Integer.valueOf(i)}, this, instance, false, 25785).isSupported) {
            EventReporter.report("chat_redpacket_prepare", addRedPacketType(addWithTextFlag(addConversationInfo(EventParamsBuilder.newBuilder(), redPacketEnv), z), redPacketType).put("redpacket_cnt", i).params);
        }
    }

    /**
     * Same as prepare but without the text flag; the int goes in redpacket_status, not
     * redpacket_cnt.
     */
    public final void reportPrepareReject(RedPacketEnv redPacketEnv, RedPacketType redPacketType, int i) {
        if (!PatchProxy.proxy(new Object[]{redPacketEnv, redPacketType, Integer.valueOf(i)}, this, instance, false, 25794).isSupported) {
            EventReporter.report("chat_redpacket_prepare_reject", addRedPacketType(addConversationInfo(EventParamsBuilder.newBuilder(), redPacketEnv), redPacketType).put("redpacket_status", i).params);
        }
    }

    /**
     * Same keys as prepare, plus the hashed order number taken from str.
     */
    public final void reportSend(RedPacketEnv redPacketEnv, boolean z, RedPacketType redPacketType, int i, String str) {
        if (!PatchProxy.proxy(new Object[]{redPacketEnv, Byte.valueOf(z ? (byte) 1 : 0), redPacketType, Integer.valueOf(i), str}, this, instance, false, 25800).isSupported) {
            EventReporter.report("chat_redpacket_send", addOrderNo(addRedPacketType(addWithTextFlag(addConversationInfo(EventParamsBuilder.newBuilder(), redPacketEnv), z), redPacketType).put("redpacket_cnt", i), str).params);
        }
    }

    /**
     * chat_type follows the env's group flag. to_user_id is added only when the looked-up short id
     * is positive, so a private chat whose lookup gives 0 or less still says "private" but has no
     * target.
     */
    private final EventParamsBuilder addConversationInfo(EventParamsBuilder builder, RedPacketEnv redPacketEnv) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{builder, redPacketEnv}, this, instance, false, 25796);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        long conversationShortId;
        // Group conversations have no single target user.
        if (redPacketEnv.isGroupConversation()) {
            // -1 fails the > 0 test below, so to_user_id is never added for groups.
            conversationShortId = -1;
        } else {
            conversationShortId = ConversationMemberManager.Companion.getConversationShortId(redPacketEnv.getConversationId());
        }
        builder.put("conversation_id", redPacketEnv.getConversationId());
        builder.put("chat_type", redPacketEnv.isGroupConversation() ? "group" : "private");
        if (conversationShortId > 0) {
            builder.put("to_user_id", conversationShortId);
        }
        return builder;
    }

    private final EventParamsBuilder addOrderNo(EventParamsBuilder builder, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{builder, str}, this, instance, false, 25789);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        // Only the hash of the order number is sent.
        builder.put("order_no", Md5Utils.md5String(str));
        return builder;
    }

    /**
     * str is the conversation id, i is the numeric type, z means the current user sent it, i2 is a
     * receive status, i3 and i4 are the two status candidates, and str2 is the order number.
     */
    public final void reportWindowOpen(String str, int i, boolean z, int i2, int i3, int i4, String str2) {
        if (!PatchProxy.proxy(new Object[]{str, Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : 0), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), str2}, this, instance, false, 25790).isSupported) {
            // is_success is 1 only when i2 equals the value of ReceiveStatus.SUCCESS.
            EventReporter.report("chat_redpacket_window_open", addOrderNo(addRedPacketStatus(addRedPacketTypeByValue(addConversationIdInfo(EventParamsBuilder.newBuilder(), str).put("self_role", z ? "sender" : "receiver"), i).put("is_success", i2 == ReceiveStatus.SUCCESS.getValue() ? 1 : 0), i3, i4), str2).params);
        }
    }

    /**
     * The event name comes from the caller, and str3 is reported as status without being changed.
     */
    public final void reportEvent(String str, String str2, int i, boolean z, String str3, String str4) {
        if (!PatchProxy.proxy(new Object[]{str, str2, Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : 0), str3, str4}, this, instance, false, 25792).isSupported) {
            EventReporter.report(str, addOrderNo(addRedPacketTypeByValue(addConversationIdInfo(EventParamsBuilder.newBuilder(), str2).put("self_role", z ? "sender" : "receiver"), i).put("status", str3), str4).params);
        }
    }

    /**
     * Card callback: z true reports a click and false reports a show. Unlike addConversationInfo,
     * the chat type here comes only from the short id lookup.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketSendListener
    public void onRedPacketSent(Message2 message, ChatMessageContent chatMessageContent, boolean z) {
        String str;
        if (!PatchProxy.proxy(new Object[]{message, chatMessageContent, Byte.valueOf(z ? (byte) 1 : 0)}, this, instance, false, 25786).isSupported) {
            String typeName = "";
            EventParamsBuilder builder = EventParamsBuilder.newBuilder();
            long conversationShortId = ConversationMemberManager.Companion.getConversationShortId(message.getConversationId());
            builder.put("conversation_id", message.getConversationId());
            if (conversationShortId > 0) {
                builder.put("chat_type", "private");
                builder.put("to_user_id", conversationShortId);
            } else {
                builder.put("chat_type", "group");
            }
            Map<String, String> localExt = message.getLocalExt();
            // The state comes from the message's local ext; a missing key reports "unopened",
            // while a key present with a null value throws.
            if (localExt.containsKey("a:s_awe_red_packet_state")) {
                Object obj = localExt.get("a:s_awe_red_packet_state");
                if (obj == null) {
                    Intrinsics.throwNpe();
                }
                str = (String) obj;
            } else {
                str = "unopened";
            }
            builder.put("status", str);
            builder.put("self_role", message.isSelf() ? "sender" : "receiver");
            // 1 when the title differs from the default title string, so any custom title, or a
            // null one, counts as having text.
            builder.put("is_with_text", !Intrinsics.areEqual((Object) chatMessageContent.getTitle(), (Object) RedPacketErrorsKt.getString(R.string.im_red_packet_default_title)) ? 1 : 0);
            // A type value outside the three known ones reports an empty redpacket_type.
            int redPacketType = chatMessageContent.getRedPacketType();
            if (redPacketType == RedPacketType.SINGLE_FIXED.getValue()) {
                typeName = "private";
            } else if (redPacketType == RedPacketType.GROUP_RANDOM.getValue()) {
                typeName = "random";
            } else if (redPacketType == RedPacketType.GROUP_FIXED.getValue()) {
                typeName = "identical";
            }
            builder.put("redpacket_type", typeName);
            INSTANCE.addOrderNo(builder, chatMessageContent.getOrderNo());
            EventReporter.report(z ? "chat_redpacket_card_click" : "chat_redpacket_card_show", builder.params);
        }
    }

    private final EventParamsBuilder addRedPacketStatus(EventParamsBuilder builder, int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{builder, Integer.valueOf(i), Integer.valueOf(i2)}, this, instance, false, 25795);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        // A nonzero first value wins, otherwise the second is used. For example, (0, 3) reports 3
        // and (5, 3) reports 5.
        if (i != 0) {
            builder.put("redpacket_status", i);
        } else {
            builder.put("redpacket_status", i2);
        }
        return builder;
    }

    private final EventParamsBuilder addRedPacketTypeByValue(EventParamsBuilder builder, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{builder, Integer.valueOf(i)}, this, instance, false, 25798);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        // Same mapping as addRedPacketType but on the raw int; an unknown value reports an empty
        // string instead of throwing.
        builder.put("redpacket_type", i == RedPacketType.SINGLE_FIXED.getValue() ? "private" : i == RedPacketType.GROUP_RANDOM.getValue() ? "random" : i == RedPacketType.GROUP_FIXED.getValue() ? "identical" : "");
        return builder;
    }

    private final EventParamsBuilder addConversationIdInfo(EventParamsBuilder builder, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{builder, str}, this, instance, false, 25797);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        // A positive short id marks a private chat with a known target; anything else is reported
        // as a group.
        long conversationShortId = ConversationMemberManager.Companion.getConversationShortId(str);
        builder.put("conversation_id", str);
        if (conversationShortId > 0) {
            builder.put("chat_type", "private");
            builder.put("to_user_id", conversationShortId);
        } else {
            builder.put("chat_type", "group");
        }
        return builder;
    }

    public final void reportCancel(RedPacketEnv redPacketEnv) {
        if (!PatchProxy.proxy(new Object[]{redPacketEnv}, this, instance, false, 25799).isSupported) {
            // Only conversation keys are sent.
            EventReporter.report("chat_redpacket_cancel", addConversationInfo(EventParamsBuilder.newBuilder(), redPacketEnv).params);
        }
    }

    /**
     * Notice callback: z2 true reports a click, z selects the role, str is the conversation id and
     * str2 the order number.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketSendListener
    public void onRedPacketEvent(String str, String str2, boolean z, boolean z2) {
        if (!PatchProxy.proxy(new Object[]{str, str2, Byte.valueOf(z ? (byte) 1 : 0), Byte.valueOf(z2 ? (byte) 1 : 0)}, this, instance, false, 25793).isSupported) {
            EventReporter.report(z2 ? "chat_redpacket_notice_click" : "chat_redpacket_notice_show", addOrderNo(addConversationIdInfo(EventParamsBuilder.newBuilder(), str), str2).put("self_role", z ? "sender" : "receiver").params);
        }
    }

    private final EventParamsBuilder addRedPacketType(EventParamsBuilder builder, RedPacketType redPacketType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{builder, redPacketType}, this, instance, false, 25788);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        String typeName;
        // A type outside the three cases throws NoWhenBranchMatchedException, and a null type
        // fails in the switch itself.
        switch (redPacketType) {
            case SINGLE_FIXED:
                typeName = "private";
                break;
            case GROUP_RANDOM:
                typeName = "random";
                break;
            case GROUP_FIXED:
                typeName = "identical";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        builder.put("redpacket_type", typeName);
        return builder;
    }

    /**
     * str is the event name and str2 the conversation id. Role and status are added only when the
     * response has that part; otherwise the event carries just the conversation keys.
     */
    public final void reportRedPacketStatus(String str, String str2, RedPacketDetailResponse redPacketDetailResponse) {
        if (!PatchProxy.proxy(new Object[]{str, str2, redPacketDetailResponse}, this, instance, false, 25787).isSupported) {
            EventParamsBuilder builder = EventParamsBuilder.newBuilder();
            INSTANCE.addConversationIdInfo(builder, str2);
            RedPacketUserInfo redPacketUserInfo = redPacketDetailResponse.userInfo;
            if (redPacketUserInfo != null) {
                // The role is "sender" when the packet's user secUid is the current user.
                builder.put("self_role", ImUserUtils.isCurrentUser(redPacketUserInfo.secUid) ? "sender" : "receiver");
            }
            RedPacketInfo2 info = redPacketDetailResponse.info;
            if (info != null) {
                INSTANCE.addOrderNo(builder, info.getOrderNumber());
                // Single packets report opened, expired or unopened, with any received amount
                // checked before overdue. Group packets split on whether the current user received
                // anything, then check all-received before overdue. For example, a group packet
                // the user never opened, fully taken and also overdue, reports
                // self_unopened_none_left.
                String str3 = info.getRedPacketType() == RedPacketType.SINGLE_FIXED.getValue() ? info.getReceivedAmount() > 0 ? "opened" : info.isOverDue() ? "expired" : "unopened" : info.getCurUserReceivedAmount() > 0 ? info.isAllReceived() ? "self_opened_none_left" : info.isOverDue() ? "self_opened_expired" : "self_opened_partial_left" : info.isAllReceived() ? "self_unopened_none_left" : info.isOverDue() ? "self_unopened_expired" : "self_unopened_partial_left";
                INSTANCE.addRedPacketTypeByValue(builder, info.getRedPacketType());
                builder.put("status", str3);
            }
            EventReporter.report(str, builder.params);
        }
    }
}
