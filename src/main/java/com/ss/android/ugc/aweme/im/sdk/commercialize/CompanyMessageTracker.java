/*
 * Reports analytics events about messages tied to enterprise accounts. The three static entry
 * points each move their work onto a bolts background thread: reportCompanyMessage looks up the
 * conversation, the sender and the current user, filters through shouldReportCompanyMessage and
 * sends the full map from buildEventParams under the caller's event name, while the click and show
 * reporters send only sender, conversation index and component fields under fixed event names.
 * Component type and id come from the content JSON when present there, otherwise from the message
 * ext map. The only shared state is the companyMessageTypes set.
 */
package com.ss.android.ugc.aweme.im.sdk.commercialize;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.SetsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class CompanyMessageTracker {
    public static final CompanyMessageTracker INSTANCE = new CompanyMessageTracker();
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Message types eligible for the full report, checked by shouldReportCompanyMessage; being
     * mutable, any change to it alters filtering for every later report.
     */
    public static final Set<Integer> companyMessageTypes = SetsKt.mutableSetOf(new Integer[]{20, 58, 74, 8, 21, 26, 70, 66, 61});

    /**
     * iMUser is the sender and iMUser2 the current user, as reportCompanyMessage passes them; each
     * role is "1" when isEnterprise is true and "2" otherwise. jSONObject may be null, in which
     * case every content-derived value is null and the component fields come from ext alone.
     */
    public final Map<String, String> buildEventParams(Message2 message2, IMUser iMUser, IMUser iMUser2, JSONObject jSONObject) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2, iMUser, iMUser2, jSONObject}, this, patchRedirect, false, 16361);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // current_time is taken when the map is built on the background thread, not when the
        // message was sent; to_user_id comes from getConversationIndex for the message's
        // conversation id rather than from iMUser2.
        EventParamsBuilder builder = EventParamsBuilder.newBuilder().appendParam("message_id", message2.getMsgId()).appendParam("current_time", System.currentTimeMillis()).appendParam("from_user_id", String.valueOf(message2.getSender())).appendParam("from_user_role", iMUser.isEnterprise() ? "1" : "2").appendParam("to_user_id", String.valueOf(ConversationMemberManager.Companion.getConversationIndex(message2.getConversationId()))).appendParam("to_user_role", iMUser2.isEnterprise() ? "1" : "2").appendParam("relation_type", getRelationType(iMUser)).appendParam("conversation_type", message2.getConversationType()).appendParam("conversation_id", message2.getConversationId()).appendParam("msg_type", message2.getMsgType()).appendParam("awe_type", jSONObject != null ? jSONObject.opt("aweType") : null);
        // Component fields prefer the content JSON and fall back to the message ext.
        Object componentType = jSONObject != null ? jSONObject.opt("saiyan_component_type") : null;
        if (jSONObject == null || componentType == null) {
            componentType = message2.getExt().get("saiyan_component_type");
        }
        EventParamsBuilder typeBuilder = builder.appendParam("component_type", componentType);
        Object componentId = jSONObject != null ? jSONObject.opt("saiyan_component_id") : null;
        if (jSONObject == null || componentId == null) {
            componentId = message2.getExt().get("saiyan_component_id");
        }
        EventParamsBuilder idBuilder = typeBuilder.appendParam("component_id", componentId).appendParam("shop_POI_id", jSONObject != null ? jSONObject.opt("poi_id") : null);
        // aweme_invite_card is cast to JSONObject, so when present it must be a nested object; its
        // conversation_id becomes group_invite_id.
        JSONObject inviteCard = (JSONObject) (jSONObject != null ? jSONObject.opt("aweme_invite_card") : null);
        // video_id and live_id are read from the content keys itemId and room_id.
        return idBuilder.appendParam("group_invite_id", inviteCard != null ? inviteCard.opt("conversation_id") : null).appendParam("hongbao_id", jSONObject != null ? jSONObject.opt("hongbao_id") : null).appendParam("video_id", jSONObject != null ? jSONObject.opt("itemId") : null).appendParam("live_id", jSONObject != null ? jSONObject.opt("room_id") : null).params;
    }

    /**
     * Returns null instead of throwing when the content does not parse as a JSON object, so
     * malformed content is treated as absent by every caller here.
     */
    public final JSONObject parseContentJson(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 16360);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        try {
            return new JSONObject(str);
        } catch (JSONException unused) {
            return null;
        }
    }

    /**
     * str is the event name handed to EventReporter; a null message is dropped before any work is
     * queued, and otherwise the method returns at once while the lookups and report run later on a
     * background thread.
     */
    public static final void reportCompanyMessage(final Message2 message2, final String str) {
        if (!PatchProxy.proxy(new Object[]{message2, str}, null, patchRedirect, true, 16356).isSupported && message2 != null) {
            Task.callInBackground(new Callable<Unit>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Unit call() {
                    report();
                    return Unit.INSTANCE;
                }

                public final void report() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16353).isSupported) {
                        Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(message2.getConversationId());
                        IMUser userOrFetch = IMUserCache.getUser(String.valueOf(message2.getSender()), message2.getSecSender().toString(), "enterprise_reason_track");
                        IMUser fromUser = IMUser.fromUser(AccountServices.getUserService().getCurUser());
                        // All three lookups must succeed; if the conversation, the sender or the
                        // current user is null nothing is reported.
                        if (userOrFetch != null && fromUser != null && conversation != null) {
                            if (!CompanyMessageTracker.INSTANCE.shouldReportCompanyMessage(message2, userOrFetch, fromUser, conversation)) {
                                return;
                            }
                            JSONObject parseContentJson = CompanyMessageTracker.INSTANCE.parseContentJson(message2.getContent());
                            // Type 21 is reported only when its content parses and aweType is 0;
                            // optInt returns 0 for a missing key too, so content without aweType
                            // passes, while {"aweType":3} is dropped.
                            if (21 == message2.getMsgType()) {
                                String str2 = "aweType";
                                if (parseContentJson == null || parseContentJson.optInt(str2) != 0) {
                                    return;
                                }
                            }
                            EventReporter.reportEvent(str, CompanyMessageTracker.INSTANCE.buildEventParams(message2, userOrFetch, fromUser, parseContentJson));
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends click_company_message with from_uid, to_uid, component_type and component_id only;
     * unlike reportCompanyMessage it applies no message-type or enterprise filter and needs no
     * user or conversation lookup.
     */
    public static final void reportCompanyMessageClick(final Message2 message2) {
        if (!PatchProxy.proxy(new Object[]{message2}, null, patchRedirect, true, 16355).isSupported && message2 != null) {
            Task.callInBackground(new Callable<Unit>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Unit call() {
                    report();
                    return Unit.INSTANCE;
                }

                public final void report() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16352).isSupported) {
                        JSONObject parseContentJson = CompanyMessageTracker.INSTANCE.parseContentJson(message2.getContent());
                        EventParamsBuilder builder = EventParamsBuilder.newBuilder().appendParam("from_uid", String.valueOf(message2.getSender())).appendParam("to_uid", String.valueOf(ConversationMemberManager.Companion.getConversationIndex(message2.getConversationId())));
                        Object opt = parseContentJson != null ? parseContentJson.opt("saiyan_component_type") : null;
                        if (parseContentJson == null || opt == null) {
                            opt = message2.getExt().get("saiyan_component_type");
                        }
                        EventParamsBuilder typeBuilder = builder.appendParam("component_type", opt);
                        Object opt2 = parseContentJson != null ? parseContentJson.opt("saiyan_component_id") : null;
                        if (parseContentJson == null || opt2 == null) {
                            opt2 = message2.getExt().get("saiyan_component_id");
                        }
                        EventReporter.reportEvent("click_company_message", typeBuilder.appendParam("component_id", opt2).params);
                    }
                }
            });
        }
    }

    /**
     * Same parameters and sources as reportCompanyMessageClick, sent as show_company_message.
     */
    public static final void reportCompanyMessageShow(final Message2 message2) {
        if (!PatchProxy.proxy(new Object[]{message2}, null, patchRedirect, true, 16357).isSupported && message2 != null) {
            Task.callInBackground(new Callable<Unit>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Unit call() {
                    report();
                    return Unit.INSTANCE;
                }

                public final void report() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16354).isSupported) {
                        JSONObject parseContentJson = CompanyMessageTracker.INSTANCE.parseContentJson(message2.getContent());
                        EventParamsBuilder builder = EventParamsBuilder.newBuilder().appendParam("from_uid", String.valueOf(message2.getSender())).appendParam("to_uid", String.valueOf(ConversationMemberManager.Companion.getConversationIndex(message2.getConversationId())));
                        Object opt = parseContentJson != null ? parseContentJson.opt("saiyan_component_type") : null;
                        if (parseContentJson == null || opt == null) {
                            opt = message2.getExt().get("saiyan_component_type");
                        }
                        EventParamsBuilder typeBuilder = builder.appendParam("component_type", opt);
                        Object opt2 = parseContentJson != null ? parseContentJson.opt("saiyan_component_id") : null;
                        if (parseContentJson == null || opt2 == null) {
                            opt2 = message2.getExt().get("saiyan_component_id");
                        }
                        EventReporter.reportEvent("show_company_message", typeBuilder.appendParam("component_id", opt2).params);
                    }
                }
            });
        }
    }

    /**
     * Maps the sender's follow state to a code: followStatus 0 gives 0, 2 gives 3, 1 together with
     * followerStatus 1 gives 2, and anything else gives 1, e.g. followStatus 1 with followerStatus
     * 0, or any other followStatus value.
     */
    public final int getRelationType(IMUser iMUser) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMUser}, this, patchRedirect, false, 16359);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (iMUser.getFollowStatus() == 0) {
            return 0;
        }
        if (iMUser.getFollowStatus() == 2) {
            return 3;
        }
        if (iMUser.getFollowStatus() == 1 && iMUser.getFollowerStatus() == 1) {
            return 2;
        }
        return 1;
    }

    /**
     * True only when the message type is in companyMessageTypes and an enterprise account is
     * involved: in a one-to-one chat either the sender or the current user, in a group chat the
     * owner. Example: type 20 in a one-to-one chat where only the current user is enterprise
     * passes.
     */
    public final boolean shouldReportCompanyMessage(Message2 message2, IMUser iMUser, IMUser iMUser2, Conversation conversation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2, iMUser, iMUser2, conversation}, this, patchRedirect, false, 16358);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (!companyMessageTypes.contains(Integer.valueOf(message2.getMsgType()))) {
            return false;
        }
        if (!conversation.isGroupChat()) {
            if (!iMUser.isEnterprise() && !iMUser2.isEnterprise()) {
                return false;
            }
        } else {
            // In group chats only the owner's enterprise status counts.
            IMUser owner = IMUserCache.getUser(String.valueOf(conversation.getCoreInfo().getOwner()), conversation.getCoreInfo().getSecOwner().toString(), "enterprise_reason_track");
            // An owner that IMUserCache cannot return counts as non-enterprise.
            if (owner == null || !owner.isEnterprise()) {
                return false;
            }
        }
        return true;
    }
}
