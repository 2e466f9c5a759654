/*
 * Builds a set of named request parameters for comment calls on top of BaseParams, with every
 * setter handing a fixed key and its value to add. Callers start from the static Companion
 * factory, which seeds either an aweme id alone or a comment id plus an item id, then chain the
 * public setters for counts, cursor, ids and context flags. The three id setters are private, so
 * outside this class those keys are set only through the factory methods. Each method first offers
 * its call to the patch proxy, and a supported patch supplies the returned builder instead of the
 * add call.
 */
package com.ss.android.ugc.sicily.comment.api.request;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.params.BaseParams;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CommentRequestBuilder extends BaseParams<CommentRequestBuilder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Named Companion but typed Factory; it is the shared entry point used as
     * CommentRequestBuilder.Companion.ofAwemeId or ofComment.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Takes a boxed Integer, so callers may pass null; what a null does to the parameters is
     * decided by BaseParams.add.
     */
    public final CommentRequestBuilder setAddressBookAccess(Integer num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 47052);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("address_book_access", num);
    }

    /**
     * Takes a Long rather than an Integer, so creative ids beyond the int range pass through
     * unchanged.
     */
    public final CommentRequestBuilder setAdCreativeId(Long l) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 47051);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("ad_creative_id", l);
    }

    public final CommentRequestBuilder setChannelId(Integer num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 47055);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("channel_id", num);
    }

    public final CommentRequestBuilder setCity(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47053);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("city", str);
    }

    /**
     * count is an Integer while setCursor takes a Long, so a cursor value above the int range is
     * kept whole.
     */
    public final CommentRequestBuilder setCount(Integer num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 47071);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("count", num);
    }

    public final CommentRequestBuilder setCursor(Long l) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 47070);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("cursor", l);
    }

    public final CommentRequestBuilder setFollowerCount(Integer num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 47061);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("follower_count", num);
    }

    public final CommentRequestBuilder setForwardPageType(Integer num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 47058);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("forward_page_type", num);
    }

    /**
     * Passed as an Integer, so the caller chooses the numeric encoding of the access state.
     */
    public final CommentRequestBuilder setGpsAccess(Integer num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 47063);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("gps_access", num);
    }

    public final CommentRequestBuilder setHotsoonFilteredCount(Integer num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 47072);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("hotsoon_filtered_count", num);
    }

    /**
     * Takes an Integer rather than a boolean, so the caller supplies the numeric flag value
     * itself.
     */
    public final CommentRequestBuilder setHotsoonHasMore(Integer num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 47060);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("hotsoon_has_more", num);
    }

    /**
     * Takes one String, so several ids must be combined into a single string by the caller; this
     * class does no joining or checking.
     */
    public final CommentRequestBuilder setInsertIds(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47054);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("insert_ids", str);
    }

    public final CommentRequestBuilder setIsFamiliar(Integer num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 47057);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("is_familiar", num);
    }

    public final CommentRequestBuilder setItemType(Integer num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 47064);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("item_type", num);
    }

    /**
     * Unlike the numeric flags this takes a String, so the value is kept in whatever textual form
     * the caller passes.
     */
    public final CommentRequestBuilder setNeedPersonalRecommend(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47059);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("need_personal_recommend", str);
    }

    public final CommentRequestBuilder setPageSource(Integer num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 47056);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("page_source", num);
    }

    /**
     * Same single-string contract as setInsertIds; the caller does any combining of ids.
     */
    public final CommentRequestBuilder setTopIds(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47065);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("top_ids", str);
    }

    /**
     * Passes the query word to add as given; no trimming or empty check happens here.
     */
    public final CommentRequestBuilder setTopQueryWord(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47067);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("top_query_word", str);
    }

    /**
     * Private; reached only from Factory.ofAwemeId.
     */
    private final CommentRequestBuilder setAwemeId(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47068);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("aweme_id", str);
    }

    /**
     * Private; reached only from Factory.ofComment, which calls it before setItemId on the same
     * instance.
     */
    private final CommentRequestBuilder setCommentId(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47050);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("comment_id", str);
    }

    private final CommentRequestBuilder setItemId(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47062);
        if (proxy.isSupported) {
            return (CommentRequestBuilder) proxy.result;
        }
        return add("item_id", str);
    }

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call returns a new builder holding only aweme_id, so builders made here never share
         * parameters.
         */
        public final CommentRequestBuilder ofAwemeId(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47049);
            if (proxy.isSupported) {
                return (CommentRequestBuilder) proxy.result;
            }
            return new CommentRequestBuilder(null).setAwemeId(str);
        }

        /**
         * The first argument is the comment id and the second the item id; swapping them stores
         * each value under the other key with no error.
         */
        public final CommentRequestBuilder ofComment(String str, String str2) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 47048);
            if (proxy.isSupported) {
                return (CommentRequestBuilder) proxy.result;
            }
            return new CommentRequestBuilder(null).setCommentId(str).setItemId(str2);
        }

        public Factory() {
        }
    }

    /**
     * The DefaultConstructorMarker overload ignores its argument and delegates here; both factory
     * methods call that overload with null.
     */
    public CommentRequestBuilder() {
    }

    public CommentRequestBuilder(DefaultConstructorMarker marker) {
        this();
    }
}
