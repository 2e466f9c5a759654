/*
 * Sends analytics events for the subscription box, its message cards and the subscription setting
 * dialog through EventReporter.reportEvent, with one method per event name. Events without extra
 * data share the immutable emptyParams map. The others build a fresh LinkedHashMap on every call,
 * so no two calls write to the same map. Card events take their parameters from the card's raw
 * server data through buildCardParams, and each card method reports nothing when given a null
 * card.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionArticle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.MapsKt;

@Metadata
public final class SubscriptionEventTracker {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * Single shared instance created in the static initializer. Callers reach the report methods
     * through it.
     */
    public static final SubscriptionEventTracker instance;

    /**
     * Empty immutable map passed for events that carry no parameters. Nothing writes to it, unlike
     * the maps returned by buildCardParams.
     */
    public static final Map<String, String> emptyParams = MapsKt.emptyMap();

    /**
     * Key for the article id, shared by buildCardParams and the enterprise head and name click
     * events so that all three report it under the same name.
     */
    public static String articleIdKey = "article_id";

    static {
        instance = new SubscriptionEventTracker();
    }

    /**
     * Builds a card event's parameters from its raw server data: card_id and article_send_time are
     * put first. article_id and article_title come only from the first article, only when the list
     * passes the ImUtils check and is non-null and that entry is non-null, and article_title is
     * also skipped for a null title. Example: card 7 received at 1000 whose first article is 42
     * titled Hi gives card_id=7, article_send_time=1000, article_id=42, article_title=Hi, in that
     * order.
     */
    private final Map<String, String> buildCardParams(SubscriptionCard subscriptionCard) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{subscriptionCard}, this, quickRedirect, false, 23449);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // A new mutable map per call, because reportCardActionSheetSetting adds event_type to the
        // returned map. LinkedHashMap keeps keys in insertion order.
        Map<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("card_id", String.valueOf(subscriptionCard.getRawServerData().getCardId()));
        hashMap.put("article_send_time", String.valueOf(subscriptionCard.getRawServerData().getReceiveTime()));
        String stringValue;
        List<SubscriptionArticle> articleList = subscriptionCard.getRawServerData().getArticleList();
        if (ImUtils.isNotEmpty(articleList) && articleList != null) {
            // Only the first article is reported for a card; later articles add nothing.
            SubscriptionArticle article = articleList.get(0);
            if (article != null) {
                String key = articleIdKey;
                stringValue = String.valueOf(article.getArticleId());
                hashMap.put(key, stringValue);
                String title = article.getTitle();
                if (title != null) {
                    stringValue = title;
                    hashMap.put("article_title", stringValue);
                }
            }
        }
        return hashMap;
    }

    public final void reportEnterpriseHeadClick(long articleId) {
        if (PatchProxy.proxy(new Object[]{new Long(articleId)}, this, quickRedirect, false, 23461).isSupported) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put(articleIdKey, String.valueOf(articleId));
        EventReporter.reportEvent("enterprise_head_click", params);
    }

    public final void reportEnterpriseNameClick(long articleId) {
        if (PatchProxy.proxy(new Object[]{new Long(articleId)}, this, quickRedirect, false, 23456).isSupported) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put(articleIdKey, String.valueOf(articleId));
        EventReporter.reportEvent("enterprise_name_click", params);
    }

    public final void reportSettingClick() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23450).isSupported) {
            return;
        }
        EventReporter.reportEvent("subscription_message_setting_click", emptyParams);
    }

    public final void reportSettingClose() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23460).isSupported) {
            return;
        }
        EventReporter.reportEvent("subscription_message_setting_close", emptyParams);
    }

    public final void reportBoxClick() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23459).isSupported) {
            return;
        }
        EventReporter.reportEvent("subscription_box_click", emptyParams);
    }

    public final void reportBoxShow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23451).isSupported) {
            return;
        }
        EventReporter.reportEvent("subscription_box_show", emptyParams);
    }

    /**
     * Reports the card parameters plus event_type, stored exactly as given. A null card sends no
     * event.
     */
    public final void reportCardActionSheetSetting(SubscriptionCard subscriptionCard, String eventType) {
        if (PatchProxy.proxy(new Object[]{subscriptionCard, eventType}, this, quickRedirect, false, 23453).isSupported) {
            return;
        }
        if (subscriptionCard != null) {
            Map<String, String> params = buildCardParams(subscriptionCard);
            params.put("event_type", eventType);
            EventReporter.reportEvent("card_action_sheet_setting", params);
        }
    }

    public final void reportBoxSetting(String eventType) {
        if (PatchProxy.proxy(new Object[]{eventType}, this, quickRedirect, false, 23454).isSupported) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("event_type", eventType);
        EventReporter.reportEvent("subscription_box_setting", params);
    }

    public final void reportCardClick(SubscriptionCard subscriptionCard) {
        if (PatchProxy.proxy(new Object[]{subscriptionCard}, this, quickRedirect, false, 23452).isSupported) {
            return;
        }
        if (subscriptionCard != null) {
            EventReporter.reportEvent("box_message_card_click", buildCardParams(subscriptionCard));
        }
    }

    public final void reportCardActionSheetShow(SubscriptionCard subscriptionCard) {
        if (PatchProxy.proxy(new Object[]{subscriptionCard}, this, quickRedirect, false, 23455).isSupported) {
            return;
        }
        if (subscriptionCard != null) {
            EventReporter.reportEvent("card_action_sheet_show", buildCardParams(subscriptionCard));
        }
    }

    /**
     * The value is sent as text. The dialog passes 1 when notifications stay on and 0 when the
     * user mutes them.
     */
    public final void reportSettingConfirm(int receiveNotice) {
        if (PatchProxy.proxy(new Object[]{new Integer(receiveNotice)}, this, quickRedirect, false, 23457).isSupported) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("receive_notice", String.valueOf(receiveNotice));
        EventReporter.reportEvent("subscription_message_setting_confirm", params);
    }

    public final void reportCardShow(SubscriptionCard subscriptionCard) {
        if (PatchProxy.proxy(new Object[]{subscriptionCard}, this, quickRedirect, false, 23458).isSupported) {
            return;
        }
        if (subscriptionCard != null) {
            EventReporter.reportEvent("box_message_card_show", buildCardParams(subscriptionCard));
        }
    }
}
