/*
 * Builds the share package for a feed item (an `Aweme`): a `Builder` supplies the target id,
 * title, content, image and link, and a set of string keys is written into the package's `extras`
 * bundle. `PackageFactory.create` sends a live item to `createLivePackage` and a hot spot rank
 * card to `createHotSearchRankingPackage`. Every other item goes through a common path that writes
 * product-card or regular fields and then dozens of extras, taken from the item and from the
 * caller's optional bundle. Each factory method first calls `PatchProxy.proxy` with the shared
 * static `changeQuickRedirect` and, when the result reports `isSupported`, returns that result
 * instead of running its own body. `create$default` fills in omitted arguments from a bit mask,
 * and `buildProductShareUrl` with `sneakyThrow` builds the product link.
 */
package com.ss.android.ugc.aweme.share.improve.pkg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ShareImagePreloader;
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.ss.android.ugc.aweme.content.ContentTypeHelper;
import com.ss.android.ugc.aweme.discover.model.HotSpotData;
import com.ss.android.ugc.aweme.feed.FeedLogHelper;
import com.ss.android.ugc.aweme.feed.helper.FeedVideoCoverHelper;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.ImageInfo;
import com.ss.android.ugc.aweme.feed.model.VideoInfo2;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.utils.SelfSeeHelper;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.share.improve.util.DefaultShareInfoKt;
import com.ss.android.ugc.aweme.share.improve.util.UrlTimestampKt;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;
import com.ss.android.ugc.aweme.utils.StringUtils;
import com.ss.android.ugc.sicily.common.utils.UrlBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * [AwemeSharePackage] is a [SharePackage] for share aweme.
 *
 * But it is not only a common aweme package, it supports some special packages:
 *
 * 1. Hot Search Ranking
 * 2. Live Room
 */
public final class AwemeSharePackage extends SharePackage {
    /**
     * Shared factory instance through which the static-free `PackageFactory` methods are reached.
     */
    public static final PackageFactory FACTORY = new PackageFactory();
    /**
     * Anchor type values that make `isShowAnchor` true in `create`; an anchor whose type is 1002
     * or 2 matches, any other type does not.
     */
    public static final Set<Integer> anchorTypes = SetsKt.setOf(new Integer[]{1002, 2});
    /**
     * Item the package was built from, kept so consumers of the package can read the source item
     * alongside the builder-derived fields and `extras`.
     */
    public final Aweme aweme;

    /**
     * The base class takes its link, title, content and image from `builder`; `extras` is filled
     * by the factory only after this constructor returns.
     */
    public AwemeSharePackage(Aweme aweme, Builder builder) {
        super(builder);
        this.aweme = aweme;
    }

    /**
     * Factory class for [AwemeSharePackage].
     */
    public static final class PackageFactory {
        /**
         * Static and shared by every method of the factory, and passed to each `PatchProxy.proxy`
         * call as the redirect handle.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Creates [AwemeSharePackage] from [Aweme].
         *
         * This method supports share the hot search ranking list,
         * if the aweme is a hot spot rank card [isHotSpotRankCard].
         *
         * This method supports share live room video,
         * if the aweme is live aweme [isLive].
         *
         * This method supports share product card,
         * if the aweme is product card [isProductCard].
         *
         * This method supports share common video and photo.
         *
         * @param context Android context
         * @param itemType aweme to share
         * @param enterPosition page type
         * @param enterFrom enter from
         * @param enterMethod enter method
         * @param bundle extra share params
         *
         * @return AwemeSharePackage
         */
        public final AwemeSharePackage create(
                Context context,
                Aweme itemType,
                int enterPosition,
                String enterFrom,
                String enterMethod,
                Bundle bundle
        ) {
            // The numeric argument identifies this method to the proxy; when a replacement is
            // registered, its result is returned instead of anything computed below.
            PatchProxyResult proxyResult = PatchProxy.proxy(
                    new Object[]{context, itemType, enterPosition, enterFrom, enterMethod, bundle},
                    this, changeQuickRedirect, false, 36886);
            if (proxyResult.isSupported) {
                return (AwemeSharePackage) proxyResult.result;
            }

            // Live is tested before rank card, so an item that is both goes down the live path.
            // Only the final branch normalizes share info and writes the long list of extras.
            if (itemType.isLive()) {
                return createLivePackage(itemType, context, enterPosition, enterFrom, enterFrom, bundle);
            } else if (itemType.isHotSpotRankCard()) {
                return createHotSearchRankingPackage(context, itemType);
            } else {
                // The current share info is passed through `orDefaultShareInfo` and stored back on
                // the item. Later reads of `getShareInfo()` in this branch (share desc,
                // `bool_persist`) see the stored value.
                itemType.setShareInfo(DefaultShareInfoKt.orDefaultShareInfo(itemType.getShareInfo()));

                AwemeSharePackage shareBuilder = null;
                // Product cards use target `good`, a link rebuilt by `buildProductShareUrl` with
                // `enterFrom` as the carrier source, and empty strings in place of a null title or
                // description.
                if (itemType.isProductCard()) {
                    String shareLink = itemType.productCard.getShareLink();
                    String title = itemType.productCard.getTitle();
                    String desc = itemType.getDesc();
                    Builder builder = new Builder()
                            .setTargetId("good")
                            .setLinkUrl(buildProductShareUrl(itemType, shareLink == null ? "" : shareLink, enterFrom))
                            .setContent(title == null ? "" : title)
                            .setImageUrl(desc == null ? "" : desc);
                    shareBuilder = new AwemeSharePackage(itemType, builder);
                } else {
                    // Regular items put the author uid in the title slot. The link is the share
                    // info URL, or the item's own share URL when that is null, with
                    // `appendTimestamp` applied; a null result becomes `""`.
                    User author = itemType.getAuthor();
                    String uid = author != null ? author.getUid() : null;
                    ShareInfo shareInfo = itemType.getShareInfo();
                    String shareUrl = shareInfo != null ? shareInfo.getShareUrl() : null;
                    if (shareUrl == null) {
                        shareUrl = itemType.getShareUrl();
                    }
                    String linkUrl = UrlTimestampKt.appendTimestamp(shareUrl);
                    Builder builder = new Builder()
                            .setTargetId("aweme")
                            .setTitle(uid != null ? uid : "")
                            .setContent(shareInfo.getShareTitle())
                            .setImageUrl(itemType.getShareInfo().getShareDesc())
                            .setLinkUrl(linkUrl != null ? linkUrl : "")
                            .setLocal(false);
                    shareBuilder = new AwemeSharePackage(itemType, builder);
                }

                // From here on, values come either from the item or from the caller's `bundle`.
                // When `bundle` is null, string keys receive null and int or boolean keys receive
                // their zero or false default.
                shareBuilder.extras.putBundle(
                        "play_feed_back_params",
                        bundle != null ? bundle.getBundle("play_feed_back_params") : null
                );
                shareBuilder.extras.putString("scene", bundle != null ? bundle.getString("scene", "") : null);
                shareBuilder.extras.putInt("page_type", enterPosition);
                String requestId;
                // Never null: `getRequestId` returns `""` for a missing id. The same value keys
                // the `log_pb` lookup and is stored again as `request_id`.
                requestId = getRequestId(itemType);
                shareBuilder.extras.putString("log_pb", FeedLogHelper.getInstance().getLogPb(requestId));
                String mixId = itemType.getMixId();
                if (mixId == null) {
                    mixId = "";
                }
                shareBuilder.extras.putString("compilation_id", mixId);
                String seriesId = itemType.getSeriesId();
                if (seriesId == null) {
                    seriesId = "";
                }
                shareBuilder.extras.putString("playlet_id", seriesId);

                shareBuilder.extras.putString("enter_from", enterFrom);

                shareBuilder.extras.putString("enter_method", enterMethod);

                // Stored as an int flag: 1 when `isMeteor()` is true, otherwise 0.
                int meteorModeVisibility = itemType.isMeteor() ? 1 : 0;
                shareBuilder.extras.putInt("is_meteormode", meteorModeVisibility);

                shareBuilder.extras.putString(
                        "app_name",
                        context.getString(R.string.im_share_app_name)
                );

                // True only when the stored persist value equals 1; any other number, including 0
                // or 2, gives false.
                shareBuilder.extras.putBoolean(
                        "bool_persist",
                        itemType.getShareInfo().getBoolPersist() == 1
                );
                shareBuilder.extras.putString("item_type", "aweme");
                String uidForShare = itemType.getAuthor() != null ? itemType.getAuthor().getUid() : null;
                shareBuilder.extras.putString(
                        "uid_for_share",
                        uidForShare != null ? uidForShare : ""
                );
                String secUserId = itemType.getAuthor() != null ? itemType.getAuthor().getSecUid() : null;
                shareBuilder.extras.putString(
                        "sec_user_id",
                        secUserId != null ? secUserId : ""
                );
                shareBuilder.extras.putString("aid", itemType.getAid());
                shareBuilder.extras.putBoolean("is_self_see", SelfSeeHelper.isSelfSee(itemType));
                String authorId = itemType.getAuthor() != null ? itemType.getAuthor().getUid() : null;
                shareBuilder.extras.putString("author_id", authorId != null ? authorId : "");
                String secAuthorId = itemType.getAuthor() != null ? itemType.getAuthor().getSecUid() : null;
                shareBuilder.extras.putString("sec_author_id", secAuthorId != null ? secAuthorId : "");
                if (itemType.getPoiStruct() != null) {
                    shareBuilder.extras.putString("poi_id", itemType.getPoiStruct().poiId);
                    shareBuilder.extras.putString(
                            "poi_type",
                            String.valueOf(itemType.getPoiStruct().iconType)
                    );
                }
                shareBuilder.extras.putBoolean("isFamiliar", itemType.isFamiliar());
                // Becomes -1 when the status is private (private status 1) or deleted, otherwise
                // 0, including when there is no status. Example: private status 1 with delete
                // false gives -1.
                shareBuilder.extras.putInt(
                        "item_id",
                        itemType.getStatus() != null &&
                                (itemType.getStatus().getPrivateStatus() == 1 || itemType.getStatus().isDelete()) ?
                                -1 : 0
                );
                shareBuilder.extras.putInt(
                        "video_share_page_type",
                        bundle != null ? bundle.getInt("video_share_page_type", 0) : 0
                );
                shareBuilder.extras.putSerializable(
                        "feed_live_share_params",
                        bundle != null ?
                                bundle.getSerializable("feed_live_share_params") :
                                null
                );
                // When `isAwemeFromXiGua()` is true the aid gets the suffix `:1`; for example aid
                // `123` becomes `123:1`. Otherwise the plain aid is stored.
                shareBuilder.extras.putString(
                        "item_id_string",
                        itemType.isAwemeFromXiGua() ?
                                itemType.getAid() + ":1" :
                                itemType.getAid()
                );
                shareBuilder.extras.putString(
                        "add_utm_params",
                        itemType.getAuthor() != null ? itemType.getAuthor().getNickname() : null
                );
                shareBuilder.extras.putSerializable(
                        "thumb_for_share",
                        itemType.getAuthor() != null ? itemType.getAuthor().getAvatarThumb() : null
                );
                shareBuilder.extras.putInt(
                        "hot_spot_type",
                        itemType.getHotListStruct() != null ?
                                itemType.getHotListStruct().getType() :
                                -1
                );
                shareBuilder.extras.putInt("aweme_type", itemType.getAwemeType());
                shareBuilder.extras.putString(
                        "author_name",
                        itemType.getAuthor() != null ? itemType.getAuthor().getNickname() : null
                );
                shareBuilder.extras.putString("content_type", ContentTypeHelper.getContentType(itemType));
                // Forwarded items fill the `from_` keys, while all others fill the `repost_from_`
                // keys, so at most one of the two pairs comes from the item.
                if (itemType.isForwardAweme()) {
                    shareBuilder.extras.putString(
                            "from_group_id",
                            itemType.getFromGroupId()
                    );
                    shareBuilder.extras.putString("from_user_id", itemType.getFromUserId());
                } else {
                    shareBuilder.extras.putString(
                            "repost_from_group_id",
                            itemType.getRepostGroupId()
                    );
                    shareBuilder.extras.putString("repost_from_user_id", itemType.getRepostFromUserId());
                }
                // Whenever `from_group_id` is still null (always on the non-forward path, or a
                // forward with no group id), the caller's bundle value is used instead.
                if (shareBuilder.extras.getString("from_group_id") == null) {
                    shareBuilder.extras.putString("from_group_id", bundle != null ? bundle.getString("from_group_id") : null);
                }
                shareBuilder.extras.putString("request_id", requestId);
                shareBuilder.extras.putString("video_tag", bundle != null ? bundle.getString("video_tag", "") : null);
                shareBuilder.extras.putString("rank", bundle != null ? bundle.getString("rank", "") : null);
                // Three mutually exclusive media branches: image posts, product cards, and
                // everything else, which reads video info.
                if (itemType.isImage()) {
                    List<ImageInfo> imageInfos = itemType.getImageInfos();
                    // With no image info, fixed fallback dimensions 124 by 165 are stored and no
                    // `video_cover` is set.
                    if (imageInfos == null || imageInfos.isEmpty()) {
                        shareBuilder.extras.putInt("aweme_width", 124);
                        shareBuilder.extras.putInt("aweme_height", 165);
                    } else {
                        // Only the first image decides the size and cover.
                        ImageInfo imageInfo = CollectionsKt.first(imageInfos);
                        shareBuilder.extras.putInt("aweme_width", imageInfo.getWidth());
                        shareBuilder.extras.putInt("aweme_height", imageInfo.getHeight());
                        shareBuilder.extras.putSerializable("video_cover", imageInfo.getLabelLarge());
                    }
                } else if (itemType.isProductCard()) {
                    shareBuilder.extras.putString("user_id", itemType.getAuthor() != null ? itemType.getAuthor().getUid() : null);
                    shareBuilder.extras.putInt("user_count", itemType.productCard != null ? itemType.productCard.getVisitorCount() : 0);
                    shareBuilder.extras.putString("promotion_id", itemType.productCard != null ? itemType.productCard.getPromotionId() : null);
                    shareBuilder.extras.putString("product_id", itemType.productCard != null ? itemType.productCard.getProductId() : null);
                    shareBuilder.extras.putString("commodity_id", itemType.productCard != null ? itemType.productCard.getPromotionId() : null);
                    // The promotion source is boxed and rendered as decimal text; for example 3
                    // becomes `"3"`.
                    shareBuilder.extras.putString(
                            "commodity_type",
                            String.valueOf(itemType.productCard != null ? Long.valueOf(itemType.productCard.getPromotionSource()) : null)
                    );
                    shareBuilder.extras.putSerializable("video_cover", itemType.getVideo().getOriginCover());
                    shareBuilder.extras.putString("aweme_id", itemType.getAid());
                    shareBuilder.extras.putLong("promotion_source", itemType.productCard != null ? itemType.productCard.getPromotionSource() : 0L);
                } else {
                    // The thumbnail prefers the first origin-cover URL. A null or empty one falls
                    // back to the first plain-cover URL, which may itself be null.
                    VideoInfo2 videoInfo = FeedVideoCoverHelper.getVideoInfo(itemType);
                    String originCoverUrl = null;
                    if (videoInfo != null && videoInfo.getOriginCover() != null && videoInfo.getOriginCover().getUrlList() != null) {
                        originCoverUrl = CollectionsKt.firstOrNull(videoInfo.getOriginCover().getUrlList());
                    }
                    if (StringUtils.isNotEmpty(originCoverUrl)) {
                        shareBuilder.extras.putString("thumb_url", originCoverUrl);
                    } else {
                        String coverUrl = null;
                        if (videoInfo != null && videoInfo.getCover() != null && videoInfo.getCover().getUrlList() != null) {
                            coverUrl = CollectionsKt.firstOrNull(videoInfo.getCover().getUrlList());
                        }
                        shareBuilder.extras.putString("thumb_url", coverUrl);
                    }
                    // Set to the plain cover first. The next branch overwrites it with the origin
                    // cover whenever video info exists and the aweme type is not 68.
                    shareBuilder.extras.putSerializable("video_cover", videoInfo != null ? videoInfo.getCover() : null);
                    if (videoInfo != null && itemType.getAwemeType() != 68) {
                        shareBuilder.extras.putInt("aweme_width", videoInfo.getWidth());
                        shareBuilder.extras.putInt("aweme_height", videoInfo.getHeight());
                        shareBuilder.extras.putSerializable("video_cover", videoInfo.getOriginCover());
                    } else {
                        shareBuilder.extras.putInt("aweme_width", 124);
                        shareBuilder.extras.putInt("aweme_height", 165);
                        shareBuilder.extras.putInt("image_count", itemType.images != null ? itemType.images.size() : 0);
                        shareBuilder.extras.putIntegerArrayList(
                                "index_list",
                                bundle != null ? bundle.getIntegerArrayList("index_list") : null
                        );
                        shareBuilder.extras.putIntegerArrayList(
                                "selected_index_list",
                                bundle != null ? bundle.getIntegerArrayList("selected_index_list") : null
                        );
                    }
                    if (videoInfo != null && videoInfo.getPlayAddr() != null) {
                        // Keeps the part of the play URI before the first underscore; for example
                        // `v0abc_720p` gives `v0abc`, and a URI with no underscore is kept whole.
                        List<String> split = StringsKt.split(videoInfo.getPlayAddr().getUri(), new String[]{"_"}, false, 0);
                        if (!split.isEmpty()) {
                            shareBuilder.extras.putString("aweme_vid", CollectionsKt.first(split));
                        }
                    }
                    if (videoInfo != null && videoInfo.getDownloadAddr() != null) {
                        List<String> urlList = videoInfo.getDownloadAddr().getUrlList();
                        // The download URLs are copied into a new `ArrayList` because the bundle
                        // API takes that type; a null list is stored as null.
                        shareBuilder.extras.putStringArrayList(
                                "video_play_list",
                                urlList != null ? new ArrayList<String>(urlList) : null
                        );
                    }
                    // Runs after the branch above, so for aweme type 68 with video info present,
                    // the final width and height are the video's, replacing the fallback 124 by
                    // 165.
                    if (videoInfo != null) {
                        shareBuilder.extras.putInt("aweme_width", videoInfo.getWidth());
                        shareBuilder.extras.putInt("aweme_height", videoInfo.getHeight());
                        shareBuilder.extras.putInt("aweme_duration", videoInfo.getDuration());
                        shareBuilder.extras.putInt("aweme_length", videoInfo.getVideoLength());
                    }
                }

                shareBuilder.extras.putString("desc", itemType.getDesc());
                // `"1"` only for a star author; with no author or a non-star author the value is
                // `"0"`.
                String isStar = "0";
                if (itemType.getAuthor() != null) {
                    isStar = (itemType.getAuthor().isStar()) ? "1" : "0";
                }
                shareBuilder.extras.putString("is_star", isStar);
                CharSequence folderId = itemType.getFolderId();
                // `folder_id` is written only for a non-null, non-empty folder id, so consumers
                // must treat a missing key as "no folder".
                if (folderId != null && folderId.length() != 0) {
                    shareBuilder.extras.putString("folder_id", itemType.getFolderId());
                }
                // For stories, aweme type 0 maps to `fast_video` and any other type to
                // `fast_photo`.
                if (itemType.isStory()) {
                    shareBuilder.extras.putString(
                            "fast_type",
                            itemType.getAwemeType() == 0 ?
                                    "fast_video" :
                                    "fast_photo"
                    );
                }
                // `tab_name` is copied only when the caller's bundle holds a non-empty value;
                // otherwise the key stays absent.
                if (StringUtils.isNotEmpty(
                        bundle != null ? bundle.getString("tab_name", "") : null
                )) {
                    shareBuilder.extras.putString(
                            "tab_name",
                            bundle.getString("tab_name", "")
                    );
                }
                if (bundle != null) {
                    // An empty or missing top title leaves the key absent rather than storing
                    // `""`.
                    String topTitle = bundle.getString("key_share_panel_top_title", "");
                    if (topTitle != null && !TextUtils.isEmpty(topTitle)) {
                        shareBuilder.extras.putString("key_share_panel_top_title", topTitle);
                    }
                }
                if (bundle != null) {
                    // Zero is the "absent" default, so a coin value of 0 is never written and only
                    // non-zero amounts reach `extras`.
                    Integer shareCoin = bundle.getInt("key_share_panel_share_coin", 0);
                    if (shareCoin != 0) {
                        shareBuilder.extras.putInt(
                                "key_share_panel_share_coin",
                                shareCoin.intValue()
                        );
                    }
                }
                // Defaults to `type_common` when the bundle lacks the key, and is null when there
                // is no bundle at all.
                shareBuilder.extras.putString(
                        "share_panel_type",
                        bundle != null ? bundle.getString("share_panel_type", "type_common") : null
                );
                // True only when anchor info and its type are both present and the type is in
                // `anchorTypes`; for example type 2 gives true and type 5 gives false.
                boolean isShowAnchor = itemType.getAnchorInfo() != null && itemType.getAnchorInfo().getType() != null ?
                        anchorTypes.contains(itemType.getAnchorInfo() != null ? itemType.getAnchorInfo().getType() : -1) :
                        false;
                shareBuilder.extras.putInt("screen_orientation", bundle != null ? bundle.getInt("screen_orientation", 0) : 0);
                shareBuilder.extras.putBoolean("is_dsp", bundle != null ? bundle.getBoolean("is_dsp", false) : false);
                shareBuilder.extras.putBoolean("is_dsp_music", bundle != null ? bundle.getBoolean("is_dsp_music", false) : false);
                shareBuilder.extras.putString("music_id", itemType.getMusic() != null ? itemType.getMusic().getMid() : null);
                // When the caller asks for the success toast, `hideToast` is set as well. Without
                // the request neither key is written.
                if (bundle != null && bundle.getBoolean("show_success_toast", false)) {
                    shareBuilder.extras.putBoolean("show_success_toast", true);
                    shareBuilder.extras.putBoolean("hideToast", true);
                }
                // Paging counters default to 0 and `in_my_publish` to false when absent or when
                // there is no bundle.
                shareBuilder.extras.putInt("content_count", bundle != null ? bundle.getInt("content_count", 0) : 0);
                shareBuilder.extras.putInt("current_index", bundle != null ? bundle.getInt("current_index", 0) : 0);
                shareBuilder.extras.putInt("from_index", bundle != null ? bundle.getInt("from_index", 0) : 0);
                shareBuilder.extras.putBoolean("in_my_publish", bundle != null ? bundle.getBoolean("in_my_publish", false) : false);
                return shareBuilder;
            }
        }

        /**
         * Calls [create] with default values for the arguments whose bits are set in [mask].
         */
        public static AwemeSharePackage create$default(
                PackageFactory factory,
                Context context,
                Aweme itemType,
                int enterPosition,
                String enterFrom,
                String enterMethod,
                Bundle bundle,
                int mask,
                Object marker
        ) {
            // This proxy call is static (the `true` flag with a null receiver), unlike the
            // instance methods, which pass `this`.
            PatchProxyResult proxyResult = PatchProxy.proxy(
                    new Object[]{factory, context, itemType, enterPosition, enterFrom, enterMethod, bundle, mask, marker},
                    null, changeQuickRedirect, true, 36879);
            if (proxyResult.isSupported) {
                return (AwemeSharePackage) proxyResult.result;
            }
            return factory.create(
                    context,
                    itemType,
                    (mask & 4) == 0 ? enterPosition : 0,
                    (mask & 8) != 0 ? "" : enterFrom,
                    (mask & 0x10) == 0 ? enterMethod : "",
                    (mask & 0x20) != 0 ? null : bundle
            );
        }

        /**
         * Returns the item's request id, or `""` when the item or its id is null, so callers can
         * use it as a lookup key without a null check.
         */
        public final String getRequestId(Aweme itemType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(
                    new Object[]{itemType}, this, changeQuickRedirect, false, 36885);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            if (itemType == null) {
                return "";
            }
            return itemType.getRequestId() != null ? itemType.getRequestId() : "";
        }

        /**
         * Builds a ranking-list share with fixed target, title and content text. The image slot
         * gets the share link description and the link is the share URL, both read from the item's
         * share info.
         */
        private final AwemeSharePackage createHotSearchRankingPackage(Context context, Aweme itemType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(
                    new Object[]{context, itemType}, this, changeQuickRedirect, false, 36882);
            if (proxyResult.isSupported) {
                return (AwemeSharePackage) proxyResult.result;
            }
            ShareInfo shareInfo = itemType.getShareInfo();
            Builder builder = new Builder()
                    .setTargetId("ranking")
                    .setTitle("hot_search_ranking_list")
                    .setContent("\u6211\u5728\u770b\u6296\u97f3\u70ed\u699c\uff0c\u53d1\u73b0\u6700\u706b\u7684\u5185\u5bb9\uff0c\u8d76\u5feb\u6765\u770b\uff01")
                    .setImageUrl(shareInfo.getShareLinkDesc())
                    .setLinkUrl(shareInfo.getShareUrl());
            AwemeSharePackage shareBuilder = new AwemeSharePackage(itemType, builder);
            shareBuilder.extras.putString(
                    "app_name",
                    context.getString(R.string.im_share_app_name)
            );
            // A fixed aweme type marks this package as the ranking kind instead of copying the
            // item's own type.
            shareBuilder.extras.putInt("aweme_type", 1801);
            // `update_time` comes from the cell hot spot data, or null when the item has none.
            HotSpotData cellHotSpotData = itemType.getCellHotSpotData();
            shareBuilder.extras.putString(
                    "update_time",
                    cellHotSpotData != null ?
                            cellHotSpotData.getLastUpdateTime() :
                            null
            );
            return shareBuilder;
        }

        /**
         * A null or empty link yields `""`. Otherwise two query parameters are appended: the
         * author's sec uid, and `entrance_info`, holding a JSON object with a fixed group type,
         * `carrierSource` (the caller's `enterFrom`) and a fixed source method.
         */
        private final String buildProductShareUrl(
                Aweme aweme,
                String shareLink,
                String carrierSource
        ) {
            PatchProxyResult proxyResult = PatchProxy.proxy(
                    new Object[]{aweme, shareLink, carrierSource}, this, changeQuickRedirect, false, 36878);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            if (shareLink == null || shareLink.length() == 0) {
                shareLink = "";
            } else {
                try {
                    UrlBuilder linkModule = new UrlBuilder(shareLink);
                    linkModule.addParam(
                            "sec_author_id",
                            aweme.getAuthor() != null ? aweme.getAuthor().getSecUid() : null
                    );
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("ecom_group_type", "video");
                    jsonObject.put("carrier_source", carrierSource);
                    jsonObject.put("source_method", "shop_product_video");
                    linkModule.addParam("entrance_info", jsonObject.toString());
                    shareLink = linkModule.build();
                } catch (JSONException e) {
                    // `JSONObject.put` declares `JSONException`, which is checked; `sneakyThrow`
                    // rethrows it unchanged without widening this method's signature.
                    throw sneakyThrow(e);
                }
            }
            return shareLink;
        }

        /**
         * Creates [AwemeSharePackage] from a live [Aweme].
         * The page type, enter info and [bundle] are not used here.
         *
         * @return AwemeSharePackage
         */
        private final AwemeSharePackage createLivePackage(
                Aweme aweme,
                Context context,
                int filterSearchType,
                String enterFrom,
                String enterMethod,
                Bundle bundle
        ) {
            PatchProxyResult proxyResult = PatchProxy.proxy(
                    new Object[]{aweme, context, filterSearchType, enterFrom, enterMethod, bundle},
                    this, changeQuickRedirect, false, 36883);
            if (proxyResult.isSupported) {
                return (AwemeSharePackage) proxyResult.result;
            }

            LiveRoomStruct liveRoomStruct = aweme != null ? aweme.getNewLiveRoomData() : null;
            if (liveRoomStruct == null) {
                Builder builder = new Builder();
                return new AwemeSharePackage(aweme, builder);
            }

            // Creates share package
            String targetId = liveRoomStruct.id == 0 ? "web" : "live";
            ShareInfo shareInfo = liveRoomStruct.share_info;
            String shareUrl = shareInfo != null ? shareInfo.getShareUrl() : null;
            String desc = aweme.getDesc();
            Builder builder = new Builder()
                    .setTargetId(targetId)
                    .setLinkUrl(shareUrl != null ? shareUrl : "")
                    .setContent((liveRoomStruct.title != null ? liveRoomStruct.title : ""))
                    .setImageUrl(desc != null ? desc : "")
                    .setTitle(String.valueOf(liveRoomStruct.id));
            User author = aweme.getAuthor();

            // Starts loading the first medium avatar URL before the package is built. With no
            // author or avatar the preloader receives null.
            String urlModel = null;
            if (author != null && author.getAvatarMedium() != null && author.getAvatarMedium().getUrlList() != null) {
                urlModel = CollectionsKt.firstOrNull(author.getAvatarMedium().getUrlList());
            }
            ShareImagePreloader.preload(urlModel);
            AwemeSharePackage shareBuilder = new AwemeSharePackage(aweme, builder);
            shareBuilder.extras.putSerializable("video_cover", liveRoomStruct.roomCover);
            shareBuilder.extras.putString("author_name", aweme.getAuthor() != null ? aweme.getAuthor().getNickname() : null);
            shareBuilder.extras.putString("author_id", aweme.getAuthor() != null ? aweme.getAuthor().getUid() : null);
            shareBuilder.extras.putString(
                    "app_name",
                    context.getString(R.string.im_share_app_name)
            );
            shareBuilder.extras.putString(
                    "thumb_url",
                    liveRoomStruct.roomCover != null && liveRoomStruct.roomCover.getUrlList() != null ?
                            CollectionsKt.firstOrNull(liveRoomStruct.roomCover.getUrlList()) :
                            null
            );
            shareBuilder.extras.putString("uid_for_share", aweme.getAuthor() != null ? aweme.getAuthor().getUid() : null);
            shareBuilder.extras.putString("sec_user_id", aweme.getAuthor() != null ? aweme.getAuthor().getSecUid() : null);
            // The room id is stored under both `group_id` and `item_id` as a long, unlike the int
            // `item_id` written on the common path.
            shareBuilder.extras.putLong("group_id", liveRoomStruct.id);
            shareBuilder.extras.putLong("item_id", liveRoomStruct.id);
            // This reads the content back from the package after construction, so it is whatever the
            // base SharePackage derived from the Builder.
            shareBuilder.extras.putString("share_text", shareBuilder.content);
            shareBuilder.extras.putString("live_id", String.valueOf(aweme.getAuthor() != null ? aweme.getAuthor().getUid() : null));
            shareBuilder.extras.putString("room_title", liveRoomStruct.title != null ? liveRoomStruct.title : "");
            shareBuilder.extras.putString("request_id", aweme.getRequestId() != null ? aweme.getRequestId() : "");
            shareBuilder.extras.putSerializable("thumb_for_share", aweme.getAuthor() != null ? aweme.getAuthor().getAvatarThumb() : null);
            return shareBuilder;
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
