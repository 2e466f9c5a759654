/*
 * Turns notifications, received messages and in-app pushes into inner-push tracking events through
 * one shared instance. The notification paths call buildMobParams, which starts from defaults,
 * copies fields from the NotificationContent and then calls fillPushType to turn the notification
 * type into a chat type. The show and fast-reply paths log only when that chat type ends up
 * non-empty. Reach events use buildReachParams and in-app pushes fill their params directly, and
 * both of these log unconditionally. Every public method first consults the PatchProxy hook and
 * returns early when the hook handles the call.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.notification.performance.PushPerformanceReporter;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.InAppPushContent;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.InAppPushReporter;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.service.IMService;

import imsaas.com.ss.android.ugc.aweme.im.service.model.CommentDraft;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * 内推相关埋点.
 *
 */
public final class InnerPushReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance, also used by the class's own internal calls; the class keeps no instance
     * fields.
     */
    public static final InnerPushReporter INSTANCE = new InnerPushReporter();

    /**
     * Reads the push_type value from a JSON string into a one-entry map, and optString yields an
     * empty string when the key is missing. For example, {"push_type":"3"} gives {push_type=3}.
     * Null input, or text that is not a JSON object, gives Kotlin's empty read-only map.
     */
    private final java.util.Map<String, String> parsePushType(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 24416);
        if (result.isSupported) {
            return (java.util.Map) result.result;
        }
        if (str != null) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                java.util.Map hashMap = new HashMap();
                String optString = jSONObject.optString("push_type");
                hashMap.put("push_type", optString);
                return hashMap;
            } catch (Throwable unused) {
            }
        }
        return MapsKt.emptyMap();
    }

    /**
     * Acts only on type-14 notifications that have a schema; a missing schema logs nothing. The
     * source_params query value is parsed as JSON and its enter_from is logged with the action
     * str. For example, a source_params that decodes to {"enter_from":"x"} logs x, and a missing
     * or empty parameter logs an empty string.
     */
    private final void reportEnterFrom(NotificationContent notificationContent, String str) {
        try {
            if (PatchProxy.proxy(new Object[]{notificationContent, str}, this, changeQuickRedirect, false, 24413).isSupported) {
                return;
            }
            if (notificationContent.getType() != 14) {
                return;
            }
            String schema = notificationContent.getSchema();
            if (TextUtils.isEmpty(schema)) {
                return;
            }
            String queryParameter = Uri.parse(schema).getQueryParameter("source_params");
            ImEventTracker.logInnerPushEnter(!TextUtils.isEmpty(queryParameter) ? new JSONObject(queryParameter).optString("enter_from") : "", str);
        } catch (Throwable th) {
            // JSON parse errors propagate without being declared
            throw sneakyThrow(th);
        }
    }

    /**
     * The str argument becomes enterMethod and actionType stays null. The emoji fields are set
     * only when z is true, so a text reply keeps isEmoji false and emojiId empty. A null
     * notification leaves chatType empty, and then nothing is logged.
     */
    public final void reportFastReply(NotificationContent notificationContent, String str, boolean z, String str2) {
        if (PatchProxy.proxy(new Object[]{notificationContent, str, new Byte(z ? (byte) 1 : (byte) 0), str2}, this, changeQuickRedirect, false, 24410).isSupported) {
            return;
        }
        InnerPushMobParams buildMobParams = buildMobParams(notificationContent, null, str);
        if (z) {
            buildMobParams.isEmoji = z;
            buildMobParams.emojiId = str2;
        }
        if (!TextUtils.isEmpty(buildMobParams.chatType)) {
            ImEventTracker.logInnerPush("inner_push_fast_reply", buildMobParams, true);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to the type parameter is erased at run time, so the original throwable is
        // thrown unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(th).
        throw (T) th;
    }

    /**
     * Logs slide_down labelled private or group according to the conversation type. A null
     * notification, or any other conversation type including null, logs nothing.
     */
    public final void reportSlideDown(NotificationContent notificationContent, String str) {
        if (PatchProxy.proxy(new Object[]{notificationContent, str}, this, changeQuickRedirect, false, 24415).isSupported || notificationContent == null) {
            return;
        }
        Integer conversationType = notificationContent.getConversationType();
        if (conversationType != null && conversationType.intValue() == ConversationType.PRIVATE_CHAT) {
            ImEventTracker.logInnerPushSlide("private", str, "slide_down");
        } else {
            Integer groupConversationType = notificationContent.getConversationType();
            if (groupConversationType != null && groupConversationType.intValue() == ConversationType.GROUP_CHAT) {
                ImEventTracker.logInnerPushSlide("group", str, "slide_down");
            }
        }
    }

    /**
     * Fills chat type and push type of the params from the notification kind.
     */
    public final void fillPushType(InnerPushMobParams innerPushMobParams, NotificationContent notificationContent) {
        if (PatchProxy.proxy(new Object[]{innerPushMobParams, notificationContent}, this, changeQuickRedirect, false, 24409).isSupported || notificationContent == null) {
            return;
        }
        // The type codes are tested in a fixed order. Types 1, 4, 6 through 14, 100 and 1000 get
        // fixed labels; any other type falls through to the isAssemble check and then to the
        // conversation type.
        int type = notificationContent.getType();
        if (type == 1) {
            innerPushMobParams.chatType = "aggregate";
            innerPushMobParams.imPushType = "aggregation";
            Map<String, String> msgExt = innerPushMobParams.msgExt;
            if (msgExt != null) {
                MessageUtils.checkAtMe(msgExt);
            }
            innerPushMobParams.imPushType = "group_at";
        } else if (type == 6) {
            // For the follow, like, comment and at types, isAssemble picks the aggregate label
            // over the single one.
            innerPushMobParams.chatType = notificationContent.isAssemble() ? "follow_aggregate" : "follow_back";
        } else if (type == 12) {
            innerPushMobParams.chatType = notificationContent.isAssemble() ? "shuren_follow_back_push_aggregate" : "shuren_follow_back";
        } else if (type == 8) {
            innerPushMobParams.chatType = notificationContent.isAssemble() ? "like_aggregate" : "like";
        } else if (type == 7) {
            innerPushMobParams.chatType = notificationContent.isAssemble() ? "comment_aggregate" : "comment";
        } else if (type == 11) {
            // Publish and repost notifications also record the id from getAId as groupId.
            innerPushMobParams.chatType = "publish";
            innerPushMobParams.groupId = notificationContent.getAId();
        } else if (type == 13) {
            innerPushMobParams.chatType = "repost";
            innerPushMobParams.groupId = notificationContent.getAId();
        } else if (type == 9) {
            innerPushMobParams.chatType = notificationContent.isAssemble() ? "at_aggregate" : "at";
        } else if (type == 4) {
            innerPushMobParams.chatType = "live";
        } else if (type == 14) {
            innerPushMobParams.chatType = "live_hot_video";
        } else if (type == 1000) {
            innerPushMobParams.chatType = "most_visit";
        } else if (type == 10) {
            // Type 10 takes its label from the string push type. "1", "2", "3", "4" and "7" map to
            // aggregate labels. Any other value, or null, leaves chatType unchanged, which is
            // empty when it comes from buildMobParams, so reportShow then logs nothing.
            String pushType = notificationContent.getPushType();
            if (pushType != null) {
                switch (pushType) {
                    case "1":
                        innerPushMobParams.chatType = "follow_aggregate";
                        break;
                    case "2":
                        innerPushMobParams.chatType = "comment_aggregate";
                        break;
                    case "3":
                        innerPushMobParams.chatType = "like_aggregate";
                        break;
                    case "4":
                        innerPushMobParams.chatType = "at_aggregate";
                        break;
                    case "7":
                        innerPushMobParams.chatType = "shuren_follow_back_push_aggregate";
                        break;
                    default:
                        break;
                }
            }
        } else if (type == 100) {
            innerPushMobParams.chatType = "inapp_push";
        } else if (notificationContent.isAssemble()) {
            // Assembled notifications of any type not listed above get launch_aggregate.
            innerPushMobParams.chatType = "launch_aggregate";
            innerPushMobParams.imPushType = "aggregation";
            Map<String, String> msgExt = innerPushMobParams.msgExt;
            if (msgExt != null) {
                MessageUtils.checkAtMe(msgExt);
            }
            innerPushMobParams.imPushType = "group_at";
        } else {
            // Remaining single notifications are labelled by conversation type. A group chat gets
            // imPushType group_at only when checkAtMe returns true for msgExt. Any other
            // conversation type leaves chatType unchanged.
            Integer conversationType = notificationContent.getConversationType();
            if (conversationType != null && conversationType.intValue() == ConversationType.PRIVATE_CHAT) {
                innerPushMobParams.chatType = "private";
            } else {
                Integer groupConversationType = notificationContent.getConversationType();
                if (groupConversationType != null && groupConversationType.intValue() == ConversationType.GROUP_CHAT) {
                    innerPushMobParams.chatType = "group";
                    Map<String, String> msgExt = innerPushMobParams.msgExt;
                    if (msgExt != null && MessageUtils.checkAtMe(msgExt)) {
                        innerPushMobParams.imPushType = "group_at";
                    }
                }
            }
        }
    }

    /**
     * Order of steps: the payload is reported before the params are built, and the tracking event
     * is logged only with a non-empty chat type. Performance metrics are sent only for the action
     * "show" on notifications that ask for them. Type-14 notifications also log their enter_from.
     */
    public final void reportShow(NotificationContent notificationContent, String str) {
        if (PatchProxy.proxy(new Object[]{notificationContent, str}, this, changeQuickRedirect, false, 24420).isSupported || notificationContent == null) {
            return;
        }
        InAppPushReporter.instance.reportNotificationPayload(notificationContent, str);
        InnerPushMobParams buildMobParams = buildMobParams(notificationContent, str, null);
        if (!TextUtils.isEmpty(buildMobParams.chatType)) {
            ImEventTracker.logInnerPush("inner_push", buildMobParams, false);
        }
        if (notificationContent.getNeedReportMetrics() && Intrinsics.areEqual((Object) str, (Object) "show")) {
            PushPerformanceReporter.INSTANCE.reportPush(notificationContent.getType());
        }
        if (notificationContent.getType() == 14) {
            reportEnterFrom(notificationContent, str);
        }
    }

    private final InnerPushMobParams buildMobParams(NotificationContent notificationContent, String str, String str2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{notificationContent, str, str2}, this, changeQuickRedirect, false, 24418);
        if (result.isSupported) {
            return (InnerPushMobParams) result.result;
        }
        // Mask 8191 defaults every argument except the last, so the notification's arrival metrics
        // are kept while the strings start empty and msgType starts at 0.
        InnerPushMobParams innerPushMobParams2 = new InnerPushMobParams(null, null, null, null, null, null, null, false, null, null, null, null, null, notificationContent != null ? notificationContent.getNewMessageArriveMetrics() : null, 8191, null);
        if (notificationContent != null) {
            IMService imService = ImSdkCore.getInstance().getService();
            String str3;
            // Falls back to "others" when no IM service is available or it returns no enter-from
            // value; reportInAppPush and reportUserAction use the same fallback.
            if (imService == null || (str3 = imService.getInnerPushEnterFrom()) == null) {
                str3 = "others";
            }
            innerPushMobParams2.actionType = str;
            innerPushMobParams2.enterFrom = str3;
            innerPushMobParams2.msgType = notificationContent.getMessageType();
            innerPushMobParams2.baseContent = notificationContent.getBaseContent();
            innerPushMobParams2.msgExt = notificationContent.getMsgExt();
            innerPushMobParams2.enterMethod = str2;
            // Runs last because it reads msgExt, which must already be copied from the
            // notification.
            INSTANCE.fillPushType(innerPushMobParams2, notificationContent);
        }
        return innerPushMobParams2;
    }

    /**
     * A non-null str is used as the chat type. Otherwise private and group conversations get those
     * names and any other conversation type gets an empty string. A null message leaves every
     * field at its default.
     */
    private final InnerPushMobParams buildReachParams(Message2 message, String str, String str2) {
        String str3 = "";
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message, str, str2}, this, changeQuickRedirect, false, 24408);
        if (result.isSupported) {
            return (InnerPushMobParams) result.result;
        }
        InnerPushMobParams innerPushMobParams2 = new InnerPushMobParams(null, null, null, null, null, null, null, false, null, null, null, null, null, null, 16383, null);
        if (message != null) {
            innerPushMobParams2.messageFetchType = str2;
            if (str != null) {
                str3 = str;
            } else if (message.getConversationType() == ConversationType.PRIVATE_CHAT) {
                str3 = "private";
            } else if (message.getConversationType() == ConversationType.GROUP_CHAT) {
                str3 = "group";
            }
            innerPushMobParams2.chatType = str3;
        }
        return innerPushMobParams2;
    }

    public final void reportReach(Message2 message, String str, String str2) {
        if (PatchProxy.proxy(new Object[]{message, str, str2}, this, changeQuickRedirect, false, 24414).isSupported) {
            return;
        }
        // Logs even when chatType is empty, unlike the show and fast-reply paths.
        ImEventTracker.logInnerPush("inner_push_reach", buildReachParams(message, str, str2), false);
    }

    /**
     * An in-app push gets chatType inapp_push directly, its source type as messageFetchType and
     * the parsed push_type map as extra. The payload report and the tracking log run even for a
     * null push, which then logs the default params.
     */
    public final void reportInAppPush(InAppPushContent inAppPushContent, String str, String str2) {
        if (PatchProxy.proxy(new Object[]{inAppPushContent, str, str2}, this, changeQuickRedirect, false, 24419).isSupported) {
            return;
        }
        InnerPushMobParams innerPushMobParams = new InnerPushMobParams(null, null, null, null, null, null, null, false, null, null, null, null, null, null, 16383, null);
        if (inAppPushContent != null) {
            IMService imService = ImSdkCore.getInstance().getService();
            String str3;
            if (imService == null || (str3 = imService.getInnerPushEnterFrom()) == null) {
                str3 = "others";
            }
            innerPushMobParams.actionType = str;
            innerPushMobParams.enterFrom = str3;
            innerPushMobParams.enterMethod = str2;
            innerPushMobParams.extra = INSTANCE.parsePushType(inAppPushContent.getExtraStr());
            innerPushMobParams.chatType = "inapp_push";
            innerPushMobParams.messageFetchType = inAppPushContent.getSourceType();
            innerPushMobParams.groupId = inAppPushContent.getGroupId();
        }
        InAppPushReporter.instance.reportPushPayload(inAppPushContent, str);
        ImEventTracker.logInnerPush("inner_push", innerPushMobParams, false);
    }

    /**
     * Logs only when both the notification and the draft are present. The sender's follow status
     * comes from the local user cache and is sent as a decimal string, or as an empty string when
     * the user or the status is unknown.
     */
    public final void reportUserAction(NotificationContent notificationContent, CommentDraft commentDraft, String str, boolean z) {
        if (PatchProxy.proxy(new Object[]{notificationContent, commentDraft, str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24417).isSupported) {
            return;
        }
        if (notificationContent != null && commentDraft != null) {
            IMUser localUser = IMUserCache.getLocalUser(notificationContent.getFromUserId(), notificationContent.getFromSecUid());
            Integer followStatus = localUser != null ? localUser.getFollowStatus() : null;
            IMService imService = ImSdkCore.getInstance().getService();
            String str2;
            if (imService == null || (str2 = imService.getInnerPushEnterFrom()) == null) {
                str2 = "others";
            }
            String str3;
            if (followStatus == null || (str3 = String.valueOf(followStatus.intValue())) == null) {
                str3 = "";
            }
            ImEventTracker.logInnerPushUserAction(str, str2, commentDraft.type, str3, notificationContent.getFromUserId(), "", commentDraft.text, z);
        }
    }
}
