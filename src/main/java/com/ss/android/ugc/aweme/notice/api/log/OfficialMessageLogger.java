/*
 * Reports official-account message events. Each method builds a string map and sends it through
 * EventReporter.logEvent under a fixed event name. Every public method first calls
 * PatchProxy.proxy and returns early when that result is marked supported, so in that case nothing
 * is sent from here. Most null fields become empty strings. normalizeExtra, parseScheme and
 * getNoticeType shape message_extra, schema and notice_type. Click and show variants of an event
 * build matching keys.
 */
package com.ss.android.ugc.aweme.notice.api.log;

import android.net.Uri;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;

import java.util.Map;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * 日志上报
 */
@Metadata
public final class OfficialMessageLogger {
    /**
     * Singleton through which the static showOfficialBusinessMessage reaches getNoticeType.
     */
    public static final OfficialMessageLogger INSTANCE = new OfficialMessageLogger();
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Used as a map key, not a value: the template code is sent under whatever name this holds,
     * and the field is public and non-final.
     */
    public static String templateCode = "poi_template_code";

    public final void logOfficialTabClick(String accountType, String tabName, String subTabName) {
        if (PatchProxy.proxy(new Object[]{accountType, tabName, subTabName}, this, quickRedirect, false, 33521).isSupported) {
            return;
        }
        // subtab_name falls back to the literal "null", while account_type and tab_name fall back
        // to empty strings.
        EventReporter.logEvent("click_official_business_message_page_tab", MapsKt.mutableMapOf(
                TuplesKt.to("account_type", accountType == null ? "" : accountType),
                TuplesKt.to("tab_name", tabName == null ? "" : tabName),
                TuplesKt.to("subtab_name", subTabName == null ? "null" : subTabName)
        ));
    }

    public final void logOfficialBusinessMessage(String accountType, int noticeType, int clientOrder, int showCount) {
        if (PatchProxy.proxy(new Object[]{accountType, noticeType, clientOrder, showCount}, this, quickRedirect, false, 33511).isSupported) {
            return;
        }

        // show_cnt is clamped at zero, so -3 is sent as "0"; client_order is sent unchanged.
        Map<String, String> params = MapsKt.mutableMapOf(
                TuplesKt.to("account_type", accountType == null ? "" : accountType),
                TuplesKt.to("client_order", String.valueOf(clientOrder)),
                TuplesKt.to("show_cnt", String.valueOf(Math.max(showCount, 0)))
        );
        // getNoticeType gets the raw showCount, so -3 still produces a notice_type while show_cnt
        // reads "0". Only a count of exactly 0 leaves the key out.
        String parseNoticeType = getNoticeType(noticeType, showCount);
        if (parseNoticeType != null) {
            params.put("notice_type", parseNoticeType);
        }
        EventReporter.logEvent("click_official_business_message", params);
    }

    /**
     * When bit value 4 is set in defaultMask, subTabName is replaced by null whatever was passed,
     * and the event then logs "null" for it.
     */
    public static /* synthetic */ void logOfficialTabClick(OfficialMessageLogger logger, String accountType, String tabName, String subTabName, int defaultMask, Object marker) {
        if (PatchProxy.proxy(new Object[]{logger, accountType, tabName, subTabName, Integer.valueOf(defaultMask), marker}, null, quickRedirect, true, 33518).isSupported) {
            return;
        }
        if ((defaultMask & 4) != 0) {
            subTabName = null;
        }
        logger.logOfficialTabClick(accountType, tabName, subTabName);
    }

    /**
     * Static counterpart of logOfficialBusinessMessage under the show event name. Unlike it, a
     * null accountType sends nothing at all, rather than sending an empty string.
     */
    public static final void showOfficialBusinessMessage(String accountType, int noticeType, int clientOrder, int showCount) {
        if (PatchProxy.proxy(new Object[]{accountType, Integer.valueOf(noticeType), Integer.valueOf(clientOrder), Integer.valueOf(showCount)}, null, quickRedirect, true, 33522).isSupported || accountType == null) {
            return;
        }

        Map<String, String> params = MapsKt.mutableMapOf(
                TuplesKt.to("account_type", accountType),
                TuplesKt.to("client_order", String.valueOf(clientOrder)),
                TuplesKt.to("show_cnt", String.valueOf(Math.max(showCount, 0)))
        );
        String parseNoticeType = INSTANCE.getNoticeType(noticeType, showCount);
        if (parseNoticeType != null) {
            params.put("notice_type", parseNoticeType);
        }
        EventReporter.logEvent("show_official_business_message", params);
    }

    public final void logOfficialBusinessMessageCell(String accountType, String messageId, boolean alreadyRead, String messageExtra,
                                                     String poiTemplateCode, String scheme) {
        if (PatchProxy.proxy(new Object[]{accountType, messageId, alreadyRead ? (byte) 1 : (byte) 0,
                messageExtra, poiTemplateCode, scheme},
                this, quickRedirect, false, 33514).isSupported) {
            return;
        }
        // is_new is the inverse of alreadyRead, sent as "1" or "0", so an unread message gives
        // "1". messageId goes in without a null check, and the template code key comes from
        // templateCode.
        EventReporter.logEvent("click_official_business_message_cell", MapsKt.mutableMapOf(
                TuplesKt.to("account_type", accountType == null ? "" : accountType),
                TuplesKt.to("message_id", messageId),
                TuplesKt.to("is_new", String.valueOf((alreadyRead ^ true) ? 1 : 0)),
                TuplesKt.to(templateCode, poiTemplateCode == null ? "" : poiTemplateCode),
                TuplesKt.to("message_extra", normalizeExtra(messageExtra)),
                TuplesKt.to("schema", parseScheme(scheme))
        ));
    }

    /**
     * Builds the same keys as logOfficialBusinessMessageCell, plus shortcut when it is non-null.
     * posTemplateCode fills the templateCode key.
     */
    public final void showOfficialBusinessMessageCell(String accountType, String messageId,
                                                      boolean alreadyRead, String messageExtra,
                                                      String posTemplateCode, String shortcut, String scheme) {
        if (PatchProxy.proxy(new Object[]{accountType, messageId, alreadyRead ? (byte) 1 : (byte) 0,
                messageExtra, posTemplateCode,
                shortcut, scheme},
                this, quickRedirect, false, 33512).isSupported) return;
        Map<String, String> params = MapsKt.mutableMapOf(
                TuplesKt.to("account_type", accountType == null ? "" : accountType),
                TuplesKt.to("message_id", messageId),
                TuplesKt.to("is_new", String.valueOf((alreadyRead ^ true) ? 1 : 0)),
                TuplesKt.to(templateCode, posTemplateCode == null ? "" : posTemplateCode),
                TuplesKt.to("message_extra", normalizeExtra(messageExtra)),
                TuplesKt.to("schema", parseScheme(scheme))
        );
        if (shortcut != null) {
            params.put("shortcut", shortcut);
        }
        EventReporter.logEvent("show_official_business_message_cell", params);
    }

    public final void logQuickAccessToolbar(String conversationId, String accountType) {
        if (PatchProxy.proxy(new Object[]{conversationId, accountType}, this, quickRedirect, false, 33519).isSupported) return;
        // The conversationId argument is sent as enter_method, and conversation_id is sent as an
        // empty string. logChatDelete builds the same pairs under its own event name.
        EventReporter.logEvent("chat_cell_quick_access_toolbar",
                EventParamsBuilder.newBuilder()
                        .appendParam("enter_method", conversationId)
                        .appendParam("conversation_id", "")
                        .appendParam("chat_type", "inner_message")
                        .appendParam("account_type", accountType == null ? "" : accountType).params);
    }

    public final void logChatDelete(String conversationId, String accountType) {
        if (PatchProxy.proxy(new Object[]{conversationId, accountType}, this, quickRedirect, false, 33516).isSupported) return;
        EventReporter.logEvent("chat_delete_click",
                EventParamsBuilder.newBuilder()
                        .appendParam("enter_method", conversationId)
                        .appendParam("chat_type", "inner_message")
                        .appendParam("conversation_id", "")
                        .appendParam("account_type", accountType == null ? "" : accountType).params);
    }

    public final void logOrderFinishMessageShowClick(String accountType, String orderStatus,
                                                     String poiId) {
        if (PatchProxy.proxy(new Object[]{accountType, orderStatus, poiId}, this, quickRedirect, false, 33515).isSupported) {
            return;
        }

        // orderStatus is sent as title and poiId as order_id, each empty when null.
        // logOrderFinishMessageShow sends the same three keys.
        EventReporter.logEvent("order_finish_message_show_click", MapsKt.mutableMapOf(
                TuplesKt.to("account_type", accountType == null ? "" : accountType),
                TuplesKt.to("title", orderStatus == null ? "" : orderStatus),
                TuplesKt.to("order_id", poiId == null ? "" : poiId)
        ));
    }

    public final void logOrderFinishMessageShow(String accountType, String orderStatus,
                                                String poiId) {
        if (PatchProxy.proxy(new Object[]{accountType, orderStatus, poiId}, this, quickRedirect, false, 33517).isSupported) {
            return;
        }

        EventReporter.logEvent("order_finish_message_show", MapsKt.mutableMapOf(TuplesKt.to("account_type", accountType == null ? "" : accountType), TuplesKt.to("title", orderStatus == null ? "" : orderStatus), TuplesKt.to("order_id", poiId == null ? "" : poiId)));
    }

    private final String parseScheme(String scheme) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scheme}, this, quickRedirect, false, 33513);
        if (result.isSupported) {
            return (String) result.result;
        }

        String s = "";
        if (scheme != null) {
            // The empty catch leaves s at "", so a parse failure is reported as an empty schema
            // instead of propagating.
            try {
                Uri parse = Uri.parse(scheme);
                String parsedScheme = parse.getScheme();
                s = parsedScheme != null ? parsedScheme : "error";
            } catch (Exception e) {
            }
        }
        return s;
    }

    /**
     * A null extra, or one for which StringsKt.isBlank returns true, is reported as the literal "null", so
     * message_extra always carries a value.
     */
    private final String normalizeExtra(String messageExtra) {
        String normalized;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{messageExtra}, this, quickRedirect, false, 33520);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (messageExtra != null && !StringsKt.isBlank(messageExtra)) {
            normalized = messageExtra;
        } else {
            normalized = "null";
        }

        return normalized;
    }

    /**
     * Returns null when bumpCount is 0, so callers leave out notice_type. Otherwise noticeType 1
     * maps to "yellow_dot" and any other value, 0 included, maps to "number_dot".
     */
    private final String getNoticeType(int noticeType, int bumpCount) {
        String noticeTypeName;
        if (bumpCount == 0) {
            noticeTypeName = null;
        } else {
            noticeTypeName = noticeType == 1 ? "yellow_dot" : "number_dot";
        }

        return noticeTypeName;
    }
}
