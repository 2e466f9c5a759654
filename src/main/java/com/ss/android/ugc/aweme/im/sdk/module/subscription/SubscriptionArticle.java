/*
 * Holds one article of a subscription card in display-ready form: title, target link, image, a
 * preformatted read-count label and the raw server object it came from. The nested companion
 * converts a list of raw server articles into these objects. It replaces a null title or link with
 * an empty string and turns the numeric read count into a label. Serializing an instance succeeds
 * only if the raw object and image model are themselves serializable.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SubscriptionArticle implements Serializable {

    /**
     * No argument is checked here. The companion always passes a non-null title and link, but img
     * may be null, and the view holder tests for that.
     */
    public SubscriptionArticle(String title, String jumpUrl, UrlModel img, String readCount, com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionArticle rawServerData) {
        this.title = title;
        this.jumpUrl = jumpUrl;
        this.img = img;
        this.readCount = readCount;
        this.rawServerData = rawServerData;
    }

    public final UrlModel getImg() {
        return this.img;
    }

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    public final com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionArticle getRawServerData() {
        return this.rawServerData;
    }

    public final String getReadCount() {
        return this.readCount;
    }

    public final String getTitle() {
        return this.title;
    }

    @Metadata
    public static final class ArticleCompanion {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ArticleCompanion() {
        }

        public ArticleCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null for a null input rather than an empty list. Otherwise it returns one
         * article per raw entry in input order, keeping duplicates. Each element must be non-null,
         * since its getters are called directly.
         */
        public final List<SubscriptionArticle> fromRawArticles(List<com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionArticle> list) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 23340);
            if (result.isSupported) {
                return (List) result.result;
            } else if (list == null) {
                return null;
            } else {
                // For a list, collectionSizeOrDefault returns its size, so the result is presized
                // to the input length.
                Collection<SubscriptionArticle> articles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionArticle rawArticle : list) {
                    String title = rawArticle.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    String jumpUrl = rawArticle.getJumpUrl();
                    if (jumpUrl == null) {
                        jumpUrl = "";
                    }
                    // The numeric count goes through formatReadCount, and the raw object is stored
                    // next to the copied fields.
                    articles.add(new SubscriptionArticle(title, jumpUrl, rawArticle.getArticleImg(), SubscriptionArticle.Companion.formatReadCount(rawArticle.getReadCount()), rawArticle));
                }
                return (List) articles;
            }
        }

        // Up to 10000 the exact count is shown, up to 100000 in units of ten thousand, above that a capped text.
        private final String formatReadCount(long count) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(count)}, this, changeQuickRedirect, false, 23341);
            if (result.isSupported) {
                return (String) result.result;
            } else if (count <= ((long) 0)) {
                return "";
            } else {
                // Exactly 10000 falls in this branch and shows as "10000 人阅读"; 5000 gives "5000
                // 人阅读".
                if (((long) 0) <= count && ((long) 10000) >= count) {
                    return String.valueOf(count) + " 人阅读";
                }
                // Counts from 10001 to 100000 are divided by 10000 and shown with two decimals.
                // For example, 23456 gives "2.35 万人阅读" and 100000 gives "10.00 万人阅读".
                // String.format uses the default locale, so the decimal separator can vary.
                if (((long) 10000) <= count && 100000 >= count) {
                    Object[] objArr = {Double.valueOf(((double) count) / ((double) 10000))};
                    String format = String.format("%.2f 万", Arrays.copyOf(objArr, objArr.length));
                    return format + "人阅读";
                } else if (count <= 100000) {
                    return "";
                } else {
                    // Any count above 100000, for example 100001, gets the fixed capped label.
                    return "10万+人阅读";
                }
            }
        }
    }

    /**
     * Shared companion instance through which both conversions are called.
     */
    public static final ArticleCompanion Companion = new ArticleCompanion(null);

    public final UrlModel img;

    public final String jumpUrl;
    public final com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionArticle rawServerData;
    public final String readCount;
    public final String title;
}
