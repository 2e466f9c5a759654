/*
 * Adds reporting fields about a message to a JSONObject supplied by the caller, based on the
 * content's concrete class and the conversation. The fields come from the content itself (share
 * type, emoji id, coupon activity), from the message's attached extra params (vs episode data),
 * and, for single chats, from the cached peer user's follow status. A JSONException stops the
 * remaining steps but keeps the fields already put, and it is logged rather than thrown.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.im.core.api.reboot.SessionInfo;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.im.sdk.chat.model.AppShareContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.CouponShareContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VsContent;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.model.MessageParams;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessageReportHelper {
    public static ChangeQuickRedirect redirect;
    public static final MessageReportHelper INSTANCE = new MessageReportHelper();

    /**
     * Exact, case-sensitive match on "greet_emoji"; null gives false.
     */
    public final boolean isGreetEmoji(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, redirect, false, 29765);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return TextUtils.equals(str, "greet_emoji");
    }

    public final void fillParams(JSONObject jSONObject, Message2 message, BaseContent baseContent) {
        String str;
        if (PatchProxy.proxy(new Object[]{jSONObject, message, baseContent}, this, redirect, false, 29766).isSupported) {
            return;
        }
        try {
            // A missing content type is written as the empty string, so app shares always carry
            // the key.
            if (baseContent instanceof AppShareContent) {
                String contentType = ((AppShareContent) baseContent).getContentType();
                jSONObject.put("content_type", contentType == null ? "" : contentType);
            }
            if (baseContent instanceof EmojiContent) {
                // Only types 505 and 506 set lite_emoji_id: 505 writes a fixed value and 506
                // writes the content's light id. Other emoji types add nothing.
                if (baseContent.getType() == 505) {
                    jSONObject.put("lite_emoji_id", "heart_old");
                } else if (baseContent.getType() == 506) {
                    jSONObject.put("lite_emoji_id", ((EmojiContent) baseContent).getLightId());
                }
            }
            SessionInfo messageExtra = MessageBuilder.Companion.getMessageExtra(message);
            // The vs fields need a VsContent, message extra of type MessageParams, and a non-null
            // extraParams map. Keys missing from the map are put with null values.
            if ((baseContent instanceof VsContent) && (messageExtra instanceof MessageParams)) {
                Map<String, String> map = ((MessageParams) messageExtra).extraParams;
                if (map != null) {
                    jSONObject.put("message_type", "vs");
                    jSONObject.put("enter_from", "vs");
                    jSONObject.put("vs_episode_stage", map.get("vs_episode_stage"));
                    jSONObject.put("vs_episode_type", map.get("vs_episode_type"));
                    jSONObject.put("vs_episode_sub_type", map.get("vs_episode_sub_type"));
                    jSONObject.put("vs_play_status", map.get("vs_play_status"));
                }
            }
            // For single chats, the peer is looked up from the conversation id. The tag is "0"
            // when that user is the current user; otherwise it is the follow status as text. It is
            // left out when no user is found.
            if (message.getConversationType() == ConversationType2.SINGLE_CHAT) {
                String conversationId = message.getConversationId();
                IMUser userOrFetch = IMUserCache.getUser(String.valueOf(ConversationMemberManager.Companion.getConversation(conversationId)), ImCoreUtils.getSecUidByConversationId(conversationId), "SendMsgReportFlavorHelper-fillParams");
                if (userOrFetch != null) {
                    String uid = userOrFetch.getUid();
                    String curUserId = AccountServices.getUserService().getCurUserId();
                    jSONObject.put("relation_tag", Intrinsics.areEqual((Object) uid, (Object) curUserId) ? "0" : String.valueOf(userOrFetch.getFollowStatus()));
                }
            }
            // message_id is written for every message that gets this far without a JSONException,
            // as the decimal string of the id.
            jSONObject.put("message_id", String.valueOf(message.getMsgId()));
            // Coupon shares count only when the track equals "share_coupon". Then message_type is
            // set, replacing any earlier value, and activity_id is the url's item_id query
            // parameter; for example, "?item_id=42" gives "42". An exception from parsing yields
            // the empty string instead.
            if ((baseContent instanceof CouponShareContent) && Intrinsics.areEqual((Object) ((CouponShareContent) baseContent).getMsgTrack(), (Object) "share_coupon")) {
                jSONObject.put("message_type", "share_coupon");
                try {
                    str = Uri.parse(((CouponShareContent) baseContent).getUrl()).getQueryParameter("item_id");
                } catch (Exception ignored) {
                    str = "";
                }
                jSONObject.put("activity_id", str);
            }
        } catch (JSONException e) {
            AppLogger.logException(e);
        }
    }
}
