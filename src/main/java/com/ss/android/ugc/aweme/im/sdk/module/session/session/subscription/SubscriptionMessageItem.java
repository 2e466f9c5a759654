package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.ss.android.ugc.aweme.account.IMAccountDataManager;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SubscriptionMessageItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    public final String nickName;

    public final String title;

    public final long receiveTime;

    public final boolean muted;

    public final int unread;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds "<nickname>：<first article title>", with the title left empty when there are no
         * articles. For example, nickname "A" and title "B" give "A：B", and no articles gives
         * "A：".
         */
        public final String buildSummary(RawCardData rawCardData) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rawCardData}, this, changeQuickRedirect, false, 22986);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            String str = "";
            String nickName = rawCardData.getNickName();
            if (ImUtils.isNotEmpty(rawCardData.getArticleList())) {
                List<SubscriptionArticle> articleList = rawCardData.getArticleList();
                if (articleList != null) {
                    SubscriptionArticle subscriptionArticle = articleList.get(0);
                    if (subscriptionArticle != null) {
                        String title = subscriptionArticle.getTitle();
                        if (title != null) {
                            str = title;
                        }
                    }
                }
            }
            return formatSummary(nickName, str);
        }

        public final String formatSummary(String str, String str2) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 22985);
            // Plain concatenation, so a null argument appears as the text "null".
            return proxy.isSupported ? (String) proxy.result : str + "：" + str2;
        }

        /**
         * Returns null when cards is null, the first card is null, or that card's article list is
         * null or empty. A non-null cards list must hold at least one element. sessionRequest is
         * not read.
         */
        public final SubscriptionMessageItem from(SubscriptionFeed subscriptionFeed, SessionRequest sessionRequest) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{subscriptionFeed, sessionRequest}, this, changeQuickRedirect, false, 22984);
            if (proxy.isSupported) {
                return (SubscriptionMessageItem) proxy.result;
            }
            boolean z = subscriptionFeed.muted;
            // The feed only flags unread, so the count is 0 or 1.
            int i = subscriptionFeed.unread ? 1 : 0;
            List<RawCardData> cards = subscriptionFeed.cardList;
            SubscriptionMessageItem item = null;
            if (cards != null) {
                RawCardData card = cards.get(0);
                if (card != null) {
                    List<SubscriptionArticle> articleList = card.getArticleList();
                    if (articleList == null || articleList.isEmpty()) {
                        return null;
                    }
                    long receiveTime = card.getReceiveTime();
                    // While muted, the item is ordered by the mute time instead of the last message
                    if (z) {
                        // Keeps the card's receive time when there is no processor or no recorded
                        // mute time.
                        SubscriptionMessageManager2 processor = IMAccountDataManager.instance.getProcessor();
                        if (processor != null) {
                            Long muteTime = processor.getMuteTime();
                            if (muteTime != null) {
                                receiveTime = muteTime;
                            }
                        }
                    }
                    String nickName = card.getNickName();
                    List<SubscriptionArticle> articleList2 = card.getArticleList();
                    SubscriptionArticle subscriptionArticle;
                    String title;
                    // The article list was checked non-empty above, so only a null first article
                    // or a null title leads to the empty fallback.
                    if (articleList2 == null || (subscriptionArticle = articleList2.get(0)) == null || (title = subscriptionArticle.getTitle()) == null) {
                        title = "";
                    }
                    item = new SubscriptionMessageItem(nickName, title, receiveTime, z, i);
                }
            }
            return item;
        }
    }

    public final String getSummary() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22987);
        // Same format as buildSummary, applied to the stored nickname and title.
        return proxy.isSupported ? (String) proxy.result : Companion.formatSummary(nickName, title);
    }

    public SubscriptionMessageItem(String nickName, String title, long receiveTime, boolean muted, int unread) {
        this.nickName = nickName;
        this.title = title;
        this.receiveTime = receiveTime;
        this.muted = muted;
        this.unread = unread;
    }
}
