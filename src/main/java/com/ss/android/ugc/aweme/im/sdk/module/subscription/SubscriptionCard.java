/*
 * Represents one subscription sender card ready for display: name, avatar, formatted receive time,
 * sec uid, converted articles and the raw server card. The companion builds these from raw server
 * cards. It first drops every card whose id has already appeared, then formats each receive time
 * with the application context. Finally it converts each card's article list through the article
 * companion. Input order is kept throughout.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.RawCardData;
import com.ss.android.ugc.aweme.im.sdk.utils.ImDateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SubscriptionCard implements Serializable {

    @Metadata
    public static final class CardCompanion {

        public static ChangeQuickRedirect changeQuickRedirect;

        public CardCompanion() {
        }

        public CardCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null for a null input. Each card's time is formatted with the application
         * context taken from AppContextManager, so that context must already be set.
         */
        public final List<SubscriptionCard> fromRawCards(List<RawCardData> list) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 23342);
            if (result.isSupported) {
                return (List) result.result;
            } else if (list == null) {
                return null;
            } else {
                // Keep only the first card for each card id.
                Collection<RawCardData> uniqueCards = new ArrayList<>();
                HashSet<Long> seenCardIds = new HashSet<>();
                for (RawCardData next : list) {
                    // HashSet.add returns false for an id already seen. For cards [A id 1, B id 2,
                    // C id 1], only A and B pass on.
                    if (seenCardIds.add(next.getCardId())) {
                        uniqueCards.add(next);
                    }
                }
                List<RawCardData> uniqueList = (List<RawCardData>) uniqueCards;
                // The output is presized to the number of cards left after removing duplicates.
                Collection<SubscriptionCard> cards = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uniqueList, 10));
                for (RawCardData rawCardData : uniqueList) {
                    String ts = ImDateUtils.formatSessionTimeCompact(AppContextManager.INSTANCE.getApplicationContext(), rawCardData.getReceiveTime());
                    // When the formatter returns null, the fixed fallback label is used instead,
                    // so ts is never null.
                    if (ts == null) {
                        ts = "刚刚";
                    }
                    // The article list can be null when the raw card has none. The view holder
                    // treats null and empty lists the same way.
                    cards.add(new SubscriptionCard(rawCardData.getNickName(), rawCardData.getAvatar(), ts, rawCardData.getSecUid(), SubscriptionArticle.Companion.fromRawArticles(rawCardData.getArticleList()), rawCardData));
                }
                return (List) cards;
            }
        }
    }

    /**
     * Single companion instance used to call fromRawCards.
     */
    public static final CardCompanion Companion = new CardCompanion(null);
    public final List<SubscriptionArticle> articleList;

    public final UrlModel avatar;

    public final String name;
    public final RawCardData rawServerData;
    public final String secUid;
    public final String ts;

    public final List<SubscriptionArticle> getArticleList() {
        return this.articleList;
    }

    public final UrlModel getAvatar() {
        return this.avatar;
    }

    public final String getName() {
        return this.name;
    }

    public final RawCardData getRawServerData() {
        return this.rawServerData;
    }

    public final String getSecUid() {
        return this.secUid;
    }

    public final String getTs() {
        return this.ts;
    }

    /**
     * Fields are stored as given with no checks. The view holder later reads rawServerData without
     * a null test, so it must be set.
     */
    public SubscriptionCard(String name, UrlModel avatar, String ts, String secUid, List<SubscriptionArticle> articleList, RawCardData rawServerData) {
        this.name = name;
        this.avatar = avatar;
        this.ts = ts;
        this.secUid = secUid;
        this.articleList = articleList;
        this.rawServerData = rawServerData;
    }
}
