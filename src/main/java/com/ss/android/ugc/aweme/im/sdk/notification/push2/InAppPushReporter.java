/*
 * Turns push and conversation events into "inapp_push" analytics events, each carrying an
 * inapp_push_type, a source_type and an action_type. The public report methods normalize their
 * input and skip it when a required field is null. They map numeric or chat-type codes to readable
 * names through mapPushTypeName and funnel into reportInAppPushEvent. The arrival variants fix
 * action_type to "arrive". Push types carried in JSON extras become "inapp_push/" followed by the
 * push_type value.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.notification.push.NotificationContent;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushMessage;
import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import kotlin.Metadata;

@Metadata
public final class InAppPushReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final InAppPushReporter instance = new InAppPushReporter();

    /**
     * Single sink for every report path: builds the three-key map, sends it through EventReporter
     * and logs it at debug level. Null arguments go into the map as they are.
     */
    public final void reportInAppPushEvent(String str, String str2, String str3) {
        if (PatchProxy.proxy(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, 24892).isSupported) {
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("inapp_push_type", str);
        hashMap.put("source_type", str2);
        hashMap.put("action_type", str3);
        EventReporter.report("inapp_push", hashMap);
        ImLog.logDebug("InAppPushMobManager", "reportInAppPush: " + hashMap);
    }

    private final String mapPushTypeName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 24894);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Switches on String.hashCode and confirms with equals, so a different string that shares
        // a hash falls through and the input is returned unchanged. Inputs "1" to "11" and the
        // chat types "private", "group" and "aggregation" are renamed; anything else passes
        // through, so "inapp_push/live" comes back as is. The input must be non-null, and every
        // caller in this class checks or builds a non-null value first.
        switch (str.hashCode()) {
            case 49:
                if (str.equals("1")) {
                    return "follow_back";
                }
                break;
            case 50:
                if (str.equals("2")) {
                    return "comment";
                }
                break;
            case 51:
                if (str.equals("3")) {
                    return "digg";
                }
                break;
            case 52:
                if (str.equals("4")) {
                    return "mention";
                }
                break;
            case 53:
                if (str.equals("5")) {
                    return "poi_fence";
                }
                break;
            case 54:
                if (str.equals("6")) {
                    return "publish";
                }
                break;
            case 55:
                if (str.equals("7")) {
                    return "follow";
                }
                break;
            case 56:
                if (str.equals("8")) {
                    return "live";
                }
                break;
            case 57:
                if (str.equals("9")) {
                    return "forward";
                }
                break;
            default:
                // The two-character codes "10" and "11" are matched in this nested switch, which
                // is reached only when the hash matched none of the single-digit cases.
                switch (str.hashCode()) {
                    case 1567:
                        if (str.equals("10")) {
                            return "feed_live_share";
                        }
                        break;
                    case 1568:
                        if (str.equals("11")) {
                            return "direct_invite";
                        }
                        break;
                    default:
                        switch (str.hashCode()) {
                            case -314497661:
                                if (str.equals("private")) {
                                    return "im_private";
                                }
                                break;
                            case 98629247:
                                if (str.equals("group")) {
                                    return "im_group";
                                }
                                break;
                            case 841524962:
                                if (str.equals("aggregation")) {
                                    return "im_aggregation";
                                }
                                break;
                        }
                }
        }
        return str;
    }

    public final void reportConversation(Message2 imMessage, int i) {
        if (PatchProxy.proxy(new Object[]{imMessage, Integer.valueOf(i)}, this, changeQuickRedirect, false, 24891).isSupported) {
            return;
        }
        if (imMessage != null) {
            int conversationType = imMessage.getConversationType();
            String str = "";
            // Single chat maps to "private", group chat to "group", and any other type to the
            // empty string, which mapPushTypeName returns unchanged. Example: a group message with
            // i equal to 0 reports type "im_group", source "push" and action "arrive".
            String str2 = conversationType == ConversationType.SINGLE_CHAT ? "private" : conversationType == ConversationType.GROUP_CHAT ? "group" : str;
            // Any nonzero i counts as a pull, so only 0 yields "push".
            String str3 = i != 0 ? "pull" : "push";
            InAppPushReporter inAppPushReporter = instance;
            inAppPushReporter.reportArrive(inAppPushReporter.mapPushTypeName(str2), str3);
        }
    }

    public final void reportPushPayload(InAppPushContent inAppPushContent, String str) {
        if (PatchProxy.proxy(new Object[]{inAppPushContent, str}, this, changeQuickRedirect, false, 24887).isSupported) {
            return;
        }
        // Both pushType and sourceType must be non-null or nothing is reported, even though
        // pushType goes unused when an extra string is present.
        if ((inAppPushContent != null ? inAppPushContent.getPushType() : null) != null && (inAppPushContent != null ? inAppPushContent.getSourceType() : null) != null) {
            String pushTypeName;
            if (inAppPushContent.getExtraStr() != null) {
                String parsePushType = instance.parsePushType(inAppPushContent.getExtraStr());
                // The extra's push_type takes precedence over getPushType. An extra whose
                // push_type is x gives "inapp_push/x". A JSON extra without that key gives
                // "inapp_push/", because optString returns an empty string. An extra that fails to
                // parse gives plain "inapp_push".
                pushTypeName = parsePushType != null ? "inapp_push/" + parsePushType : "inapp_push";
            } else {
                pushTypeName = inAppPushContent.getPushType();
            }
            String mapPushTypeName = instance.mapPushTypeName(pushTypeName);
            InAppPushReporter inAppPushReporter = instance;
            inAppPushReporter.reportInAppPushEvent(mapPushTypeName, inAppPushContent.getSourceType(), str);
        }
    }

    public final void reportConversationList(List<Message2> list, int i) {
        if (PatchProxy.proxy(new Object[]{list, Integer.valueOf(i)}, this, changeQuickRedirect, false, 24895).isSupported) {
            return;
        }
        // Only the first message of a non-empty list is reported, and an empty list reports
        // nothing. The list itself must be non-null.
        if (list.isEmpty()) {
            return;
        }
        reportConversation(list.get(0), i);
    }

    public final void reportArrive(String str, String str2) {
        if (PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 24890).isSupported) {
            return;
        }
        reportInAppPushEvent(str, str2, "arrive");
    }

    /**
     * Same parsing as InAppPushManager.parsePushType: null input or any parse failure yields null,
     * and a missing key yields the empty string.
     */
    public final String parsePushType(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 24889);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (str != null) {
            try {
                return new JSONObject(str).optString("push_type");
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    public final void reportNoticePush(NoticePushMessage noticePushMessage) {
        if (PatchProxy.proxy(new Object[]{noticePushMessage}, this, changeQuickRedirect, false, 24893).isSupported) {
            return;
        }
        // Skips unless both the in-app push type and the source type are present; the type is
        // renamed through mapPushTypeName and reported as an arrival.
        if (!((noticePushMessage != null ? noticePushMessage.getInAppPushType() : null) == null || (noticePushMessage != null ? noticePushMessage.getSourceType() : null) == null)) {
            String mapPushTypeName = instance.mapPushTypeName(noticePushMessage.getInAppPushType());
            InAppPushReporter inAppPushReporter = instance;
            String sourceType = noticePushMessage.getSourceType();
            inAppPushReporter.reportArrive(mapPushTypeName, sourceType);
        }
    }

    public final void reportNotificationPayload(NotificationContent notificationContent, String str) {
        if (PatchProxy.proxy(new Object[]{notificationContent, str}, this, changeQuickRedirect, false, 24888).isSupported) {
            return;
        }
        // Same null guard as reportNoticePush, but the action type comes from the caller instead
        // of being fixed to "arrive".
        if (!((notificationContent != null ? notificationContent.getPushType() : null) == null || (notificationContent != null ? notificationContent.getSourceType() : null) == null)) {
            String mapPushTypeName = instance.mapPushTypeName(notificationContent.getPushType());
            InAppPushReporter inAppPushReporter = instance;
            String sourceType = notificationContent.getSourceType();
            inAppPushReporter.reportInAppPushEvent(mapPushTypeName, sourceType, str);
        }
    }

    public final void reportInAppPush(InnerPushMessage innerPushMessage) {
        if (PatchProxy.proxy(new Object[]{innerPushMessage}, this, changeQuickRedirect, false, 24896).isSupported) {
            return;
        }
        // Only sourceType is required. The type is built from the extra JSON and passed without
        // mapPushTypeName, which would return such "inapp_push" names unchanged anyway.
        if (!((innerPushMessage != null ? innerPushMessage.getSourceType() : null) == null)) {
            String parsePushType = instance.parsePushType(innerPushMessage.getExtraStr());
            String str = parsePushType != null ? "inapp_push/" + parsePushType : "inapp_push";
            InAppPushReporter inAppPushReporter = instance;
            String sourceType = innerPushMessage.getSourceType();
            inAppPushReporter.reportArrive(str, sourceType);
        }
    }
}
