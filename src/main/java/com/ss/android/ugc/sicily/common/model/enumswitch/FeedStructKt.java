/*
 * Static helpers that treat a feed item as either a video post or an image post. Each reads the
 * item's content type and forwards the get or set to the matching inner object. When the type is
 * null or unrecognised, or the inner object is absent, readers return null, false or an empty
 * string and writers do nothing. Every method first calls PatchProxy.proxy with the shared
 * changeQuickRedirect field, and returns the proxy's result in place of its own body when
 * isSupported is set. Several helpers build on others: isPrivate, isDeleted and the review checks
 * read through getPermission; isCollected checks isDeleted first; setCommentCount goes through
 * getStatistics and setStatistics; copyFrom calls setAuthor. choosePlayAddr works on a bare
 * VideoStruct and uses IsEmptyString to strip empty urls.
 */
package com.ss.android.ugc.sicily.common.model.enumswitch;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.converter.ImageUrlModel;
import com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeStatisticsStruct;
import com.ss.android.ugc.sicily.gateway.sicily.ImageUrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.ReviewResultStruct;
import com.ss.android.ugc.sicily.gateway.sicily.ShareStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyDebugInfoStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyImage;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStatusStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo;
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.gateway.sicily.VideoStruct;
import com.ss.android.ugc.sicily.gateway.sicily.DiggStatus;
import com.ss.android.ugc.sicily.gateway.sicily.CollectState;
import com.ss.android.ugc.sicily.gateway.sicily.ReviewResult;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class FeedStructKt {
    /**
     * Shared by every method in this class. Each method copies it into a local and passes it to
     * PatchProxy.proxy together with its boxed arguments, a null instance and its own integer key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the permission struct of whichever inner object matches the feed type. It returns
     * null when the type is null or neither video nor image, or when the matching inner object is
     * absent. getFeedType is called on the argument without a check, so it must be non-null.
     * isPrivate, isDeleted and the review checks all reach the status through this method.
     */
    public static final SicilyPermissionStruct getPermission(SicilyStruct sicilyStruct) {
        SicilyPermissionStruct permission = null;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48129);
        // When isSupported is set, the proxy's result is cast and returned and the switch below
        // never runs. Every method in this file starts with this same step.
        if (proxy.isSupported) {
            return (SicilyPermissionStruct) proxy.result;
        }
        // Only the inner object named by the feed type is read, so an image struct on a
        // video-typed item is ignored, and vice versa.
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    if (video != null) {
                        permission = video.getPermission();
                    }
                    break;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if (image != null) {
                        permission = image.getPermission();
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return permission;
    }

    /**
     * Uses the same dispatch as getPermission: the video's author for SicilyVideoType, the image's
     * author for SicilyImageType, and null otherwise. getAvatarImage takes its avatar from this
     * result.
     */
    public static final UserStruct getAuthor(SicilyStruct sicilyStruct) {
        UserStruct userStruct = null;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48135);
        if (proxy.isSupported) {
            return (UserStruct) proxy.result;
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    if (video != null) {
                        userStruct = video.getAuthor();
                    }
                    break;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if (image != null) {
                        userStruct = image.getAuthor();
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return userStruct;
    }

    /**
     * Does not replace the author reference. It copies the given user's data into the author
     * object that the matching inner struct already holds, through UserStructUtilsKt.copyFrom. If
     * that inner struct or its author is null, nothing changes, so an item without an author stays
     * without one. copyFrom below relies on this when merging authors between items.
     */
    public static final void setAuthor(SicilyStruct sicilyStruct, UserStruct userStruct) {
        UserStruct author;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{sicilyStruct, userStruct}, null, changeQuickRedirect2, true, 48148).isSupported) {
            return;
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    // The assignment inside the condition fetches the existing author only after
                    // the video is known to be non-null, so a missing video never reaches
                    // getAuthor.
                    if (video != null && (author = video.getAuthor()) != null) {
                        UserStructUtilsKt.copyFrom(author, userStruct);
                    }
                    break;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if (image != null && (author = image.getAuthor()) != null) {
                        UserStructUtilsKt.copyFrom(author, userStruct);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Unlike setAuthor, this replaces the permission reference on the inner object, so a null
     * argument clears it. A null or unknown type, or a missing inner object, makes the call a
     * no-op.
     */
    public static final void setPermission(SicilyStruct sicilyStruct, SicilyPermissionStruct sicilyPermissionStruct) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{sicilyStruct, sicilyPermissionStruct}, null, changeQuickRedirect2, true, 48141).isSupported) {
            SicilyContentType feedType = sicilyStruct.getFeedType();
            if (feedType != null) {
                switch (feedType) {
                    case SicilyVideoType: {
                        SicilyVideo video = sicilyStruct.getVideo();
                        if (video != null) {
                            video.setPermission(sicilyPermissionStruct);
                        }
                        break;
                    }
                    case SicilyImageType: {
                        SicilyImage image = sicilyStruct.getImage();
                        if (image != null) {
                            image.setPermission(sicilyPermissionStruct);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Always returns a new ImageUrlModel, even without an author or avatar, in which case the list passed in
     * is null.
     */
    public static final ImageUrlModel getAvatarImage(SicilyStruct sicilyStruct) {
        List<String> list;
        UrlStruct avatarThumb;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48138);
        if (proxy.isSupported) {
            return (ImageUrlModel) proxy.result;
        }
        // The author comes from getAuthor, so the feed type decides whether the video's or the
        // image's author supplies the avatar thumb's url list.
        UserStruct author = getAuthor(sicilyStruct);
        if (author == null || (avatarThumb = author.getAvatarThumb()) == null) {
            list = null;
        } else {
            list = avatarThumb.getUrlList();
        }
        return new ImageUrlModel(list);
    }

    /**
     * Picks a cover by type. For video items it uses the cover of the inner VideoStruct. For image
     * items it uses the cover of the image's own video if that converts to a non-null model, and
     * otherwise the first entry of the images list. A null or unknown type returns null.
     */
    public static final ImageUrlModel getCoverImage(SicilyStruct sicilyStruct) {
        Object obj;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48142);
        if (proxy.isSupported) {
            return (ImageUrlModel) proxy.result;
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        ImageUrlModel a_2Var = null;
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType: {
                    UrlStruct urlStruct = null;
                    SicilyVideo video = sicilyStruct.getVideo();
                    VideoStruct videoStruct;
                    if (video != null && (videoStruct = video.getVideo()) != null) {
                        urlStruct = videoStruct.getCover();
                    }
                    // toImageSource receives null when the video or its VideoStruct is missing.
                    // Whatever it returns for that is passed straight through, with no fallback as
                    // in the image branch.
                    return ImageModelUtilsKt.toImageSource(urlStruct);
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    VideoStruct imageVideo = image != null ? image.getVideo() : null;
                    // Both the image and its video may be null, in which case the cover argument
                    // is null. Whether the fallback below runs depends only on whether this
                    // conversion returns null.
                    ImageUrlModel imageSource = ImageModelUtilsKt.toImageSource(imageVideo != null ? imageVideo.getCover() : null);
                    if (imageSource == null) {
                        // No video cover, fall back to the first image
                        obj = null;
                        SicilyImage image2 = sicilyStruct.getImage();
                        if (image2 != null) {
                            List<ImageUrlStruct> images = image2.getImages();
                            if (images != null) {
                                // getOrNull yields null for an empty list instead of throwing.
                                // With three images, element 0 is used; with none, the method ends
                                // with toImageSource(null).
                                obj = CollectionsKt.getOrNull(images, 0);
                            }
                        }
                        a_2Var = ImageModelUtilsKt.toImageSource(obj);
                        return a_2Var;
                    }
                    a_2Var = imageSource;
                    return a_2Var;
                }
                default:
                    break;
            }
        }
        return a_2Var;
    }

    /**
     * True only when privateStatus is exactly 1. A missing permission, status or flag gives false,
     * and so does any other value such as 0 or 2.
     */
    public static final boolean isPrivate(SicilyStruct sicilyStruct) {
        Integer privateStatus;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48146);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        SicilyPermissionStruct permission = getPermission(sicilyStruct);
        SicilyStatusStruct status = permission != null ? permission.getStatus() : null;
        boolean z = true;
        // Each null in the chain short-circuits to false before intValue is reached, so a missing
        // flag never causes an unboxing failure.
        if (status == null || (privateStatus = status.getPrivateStatus()) == null || privateStatus.intValue() != 1) {
            z = false;
        }
        return z;
    }

    /**
     * Any positive isTop counts as pinned: 1 or 2 gives true. Zero, a negative value, a null flag
     * or a missing inner object gives false. setTop only ever writes 1 or 0.
     */
    public static final boolean isTop(SicilyStruct sicilyStruct) {
        Integer isTop;
        Integer isTop2;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48127);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    if (video == null || (isTop = video.isTop()) == null) {
                        return false;
                    }
                    if (isTop.intValue() > 0) {
                        return true;
                    }
                    return false;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if (image == null || (isTop2 = image.isTop()) == null) {
                        return false;
                    }
                    if (isTop2.intValue() > 0) {
                        return true;
                    }
                    return false;
                }
                default:
                    break;
            }
        }
        return false;
    }

    public static final void setTop(SicilyStruct sicilyStruct, boolean z) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The boolean is boxed as a Byte of 1 or 0 so it can travel in the Object[] argument
        // array.
        if (PatchProxy.proxy(new Object[]{sicilyStruct, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, 48134).isSupported) {
            return;
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    if (video != null) {
                        // Writes 1 for true and 0 for false, so isTop reads the value back as the
                        // same boolean.
                        video.setTop(Integer.valueOf(z ? 1 : 0));
                    }
                    break;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if (image != null) {
                        image.setTop(Integer.valueOf(z ? 1 : 0));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Unlike most helpers here, this accepts null and returns null for it. Otherwise it walks
     * permission, then status, then reviewResult, and returns that struct's review status. If any
     * link is missing it returns null. isUnderReview builds on it.
     */
    public static final ReviewResult getReviewStatus(SicilyStruct sicilyStruct) {
        SicilyStatusStruct status;
        ReviewResultStruct reviewResult;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        ReviewResult reviewResult2 = null;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48124);
        if (proxy.isSupported) {
            return (ReviewResult) proxy.result;
        }
        // The null check happens before getPermission, which would otherwise call getFeedType on
        // the argument.
        if (sicilyStruct != null) {
            SicilyPermissionStruct permission = getPermission(sicilyStruct);
            if (!(permission == null || (status = permission.getStatus()) == null || (reviewResult = status.getReviewResult()) == null)) {
                reviewResult2 = reviewResult.getReviewStatus();
            }
        }
        return reviewResult2;
    }

    /**
     * A null item counts as deleted. This lets isCollected treat a missing item as gone before
     * touching its feed type. Otherwise the item is deleted only when its status's isDelete flag
     * is Boolean true.
     */
    public static final boolean isDeleted(SicilyStruct sicilyStruct) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48126);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (sicilyStruct == null) {
            return true;
        } else {
            SicilyPermissionStruct permission = getPermission(sicilyStruct);
            SicilyStatusStruct status = permission != null ? permission.getStatus() : null;
            // isDelete is compared against true through Intrinsics.areEqual rather than unboxed, so a null status
            // or flag yields false and no exception.
            return Intrinsics.areEqual(status != null ? status.isDelete() : null, (Object) true);
        }
    }

    public static final boolean isUnderReview(SicilyStruct sicilyStruct) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48149);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only ReviewResult.UnderReviewing gives true. A null item, or a missing permission,
        // status or review result, comes back as null from getReviewStatus and gives false.
        ReviewResult reviewStatus = getReviewStatus(sicilyStruct);
        return reviewStatus != null && reviewStatus == ReviewResult.UnderReviewing;
    }

    /**
     * True only when the review status is AuthorSee and the review struct's shouldTell is Boolean
     * true. A null or false shouldTell gives false even for AuthorSee.
     */
    public static final boolean isAuthorSeeReview(SicilyStruct sicilyStruct) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48150);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        SicilyPermissionStruct permission = getPermission(sicilyStruct);
        SicilyStatusStruct status = permission != null ? permission.getStatus() : null;
        ReviewResultStruct reviewResult = status != null ? status.getReviewResult() : null;
        ReviewResult reviewStatus = reviewResult != null ? reviewResult.getReviewStatus() : null;
        // A non-null reviewStatus can only have come from a non-null reviewResult, so
        // getShouldTell is never called on null. The areEqual check treats a null shouldTell as
        // false.
        if (reviewStatus == ReviewResult.AuthorSee && Intrinsics.areEqual(reviewResult.getShouldTell(), (Object) true)) {
            return true;
        }
        return false;
    }

    /**
     * Runs the same test as isAuthorSeeReview, but for ReviewResult.Unpass: a rejection counts
     * only when shouldTell is Boolean true.
     */
    public static final boolean isReviewRejected(SicilyStruct sicilyStruct) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48152);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        SicilyPermissionStruct permission = getPermission(sicilyStruct);
        SicilyStatusStruct status = permission != null ? permission.getStatus() : null;
        ReviewResultStruct reviewResult = status != null ? status.getReviewResult() : null;
        ReviewResult reviewStatus = reviewResult != null ? reviewResult.getReviewStatus() : null;
        if (reviewStatus == ReviewResult.Unpass && Intrinsics.areEqual(reviewResult.getShouldTell(), (Object) true)) {
            return true;
        }
        return false;
    }

    /**
     * Maps the type to a label: "video" for video items, "graphic" for image items, and the empty
     * string for a null or any other type.
     */
    public static final String getFeedTypeName(SicilyStruct sicilyStruct) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        String str = "";
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48153);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType:
                    str = "video";
                    break;
                case SicilyImageType:
                    str = "graphic";
                    break;
                default:
                    break;
            }
        }
        return str;
    }

    /**
     * Checks isDeleted first, so a null or deleted item reports false before the feed type is
     * read. Otherwise the result is true only when the matching inner object's collect state is
     * Collected.
     */
    public static final boolean isCollected(SicilyStruct sicilyStruct) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48145);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (isDeleted(sicilyStruct)) {
            return false;
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            CollectState collectState = null;
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    if (video != null) {
                        collectState = video.getCollectStat();
                    }
                    // A missing video leaves collectState null, which fails the comparison and
                    // yields false.
                    if (collectState == CollectState.Collected) {
                        return true;
                    }
                    return false;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if ((image != null ? image.getCollectStat() : null) == CollectState.Collected) {
                        return true;
                    }
                    return false;
                }
                default:
                    break;
            }
        }
        return false;
    }

    public static final void setCollected(SicilyStruct sicilyStruct, boolean z) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{sicilyStruct, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, 48131).isSupported) {
            return;
        }
        // The enum value is chosen once, before the dispatch. After setting true, isCollected
        // reports true unless the item is marked deleted.
        CollectState collectState = z ? CollectState.Collected : CollectState.Uncollected;
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    if (video != null) {
                        video.setCollectStat(collectState);
                    }
                    break;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if (image != null) {
                        image.setCollectStat(collectState);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * True only when the matching inner object reports DiggStatus.UserDigged. A missing object, a
     * null status or any other value gives false. Unlike isCollected, this does not check
     * deletion.
     */
    public static final boolean isUserDigged(SicilyStruct sicilyStruct) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48125);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            DiggStatus diggStatus = null;
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    if (video != null) {
                        diggStatus = video.getUserDigged();
                    }
                    if (diggStatus == DiggStatus.UserDigged) {
                        return true;
                    }
                    return false;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if ((image != null ? image.getUserDigged() : null) == DiggStatus.UserDigged) {
                        return true;
                    }
                    return false;
                }
                default:
                    break;
            }
        }
        return false;
    }

    public static final void setUserDigged(SicilyStruct sicilyStruct, boolean z) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{sicilyStruct, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, 48133).isSupported) {
            return;
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    if (video != null) {
                        // The boolean maps to UserDigged or UserNotDigged, the only two digg
                        // values this file writes, so isUserDigged reads back the same boolean.
                        video.setUserDigged(z ? DiggStatus.UserDigged : DiggStatus.UserNotDigged);
                    }
                    break;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if (image != null) {
                        image.setUserDigged(z ? DiggStatus.UserDigged : DiggStatus.UserNotDigged);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * For image items this returns the image's own VideoStruct, the same one getCoverImage reads
     * first for the cover. It returns null for a null or unknown type, or when the inner object is
     * missing.
     */
    public static final VideoStruct getVideo(SicilyStruct sicilyStruct) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48143);
        if (proxy.isSupported) {
            return (VideoStruct) proxy.result;
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType == null) {
            return null;
        }
        switch (feedType) {
            case SicilyVideoType: {
                SicilyVideo video = sicilyStruct.getVideo();
                if (video != null) {
                    return video.getVideo();
                }
                return null;
            }
            case SicilyImageType: {
                SicilyImage image = sicilyStruct.getImage();
                return image != null ? image.getVideo() : null;
            }
            default:
                return null;
        }
    }

    /**
     * Returns null when the matching inner object is missing, but the empty string when the type
     * is null or unrecognised. Callers can therefore see two different empty results.
     */
    public static final String getAwemeId(SicilyStruct sicilyStruct) {
        String str = null;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48132);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    if (video != null) {
                        str = video.getAwemeId();
                    }
                    return str;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if (image != null) {
                        str = image.getAwemeId();
                    }
                    return str;
                }
                default:
                    break;
            }
        }
        return "";
    }

    /**
     * Dispatches like getPermission and returns the matching inner object's statistics. It returns
     * null when the type or inner object is missing or the statistics were never set;
     * setCommentCount relies on that null to know when to create them.
     */
    public static final AwemeStatisticsStruct getStatistics(SicilyStruct sicilyStruct) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48130);
        if (proxy.isSupported) {
            return (AwemeStatisticsStruct) proxy.result;
        }
        AwemeStatisticsStruct awemeStatisticsStruct = null;
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    if (video != null) {
                        awemeStatisticsStruct = video.getStatistics();
                    }
                    break;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if (image != null) {
                        awemeStatisticsStruct = image.getStatistics();
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return awemeStatisticsStruct;
    }

    /**
     * Replaces the statistics reference on the matching inner object. For a null or unknown type,
     * or a missing inner object, nothing happens.
     */
    public static final void setStatistics(SicilyStruct sicilyStruct, AwemeStatisticsStruct awemeStatisticsStruct) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{sicilyStruct, awemeStatisticsStruct}, null, changeQuickRedirect2, true, 48128).isSupported) {
            return;
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    if (video != null) {
                        video.setStatistics(awemeStatisticsStruct);
                    }
                    break;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if (image != null) {
                        image.setStatistics(awemeStatisticsStruct);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Uses the same split as getAwemeId: null for a missing inner object, and "" for a null or
     * unknown type.
     */
    public static final String getDesc(SicilyStruct sicilyStruct) {
        String str = null;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48137);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    if (video != null) {
                        str = video.getDesc();
                    }
                    return str;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if (image != null) {
                        str = image.getDesc();
                    }
                    return str;
                }
                default:
                    break;
            }
        }
        return "";
    }

    // Creates the statistics with only the comment count set when none exist yet
    public static final void setCommentCount(SicilyStruct sicilyStruct, long j) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{sicilyStruct, new Long(j)}, null, changeQuickRedirect2, true, 48140).isSupported) {
            return;
        }
        AwemeStatisticsStruct statistics = getStatistics(sicilyStruct);
        // Existing statistics are changed in place, so their other counts keep their values and no
        // new object is attached.
        if (statistics == null) {
            // Only the comment count is set. Every other statistics field stays null.
            AwemeStatisticsStruct newStatistics = new AwemeStatisticsStruct();
            newStatistics.setCommentCount(Long.valueOf(j));
            // The new struct is attached through setStatistics, so the count is stored only if the
            // item has a known type and an inner object. For example, a video item whose video has
            // no statistics, with j = 5, ends with statistics holding commentCount 5. An item with
            // a null type keeps no count at all.
            setStatistics(sicilyStruct, newStatistics);
            return;
        }
        statistics.setCommentCount(Long.valueOf(j));
    }

    /**
     * Updates the first item from the second. If the feed types differ, the first item takes over
     * the type and both the video and image references. If they match, the matching inner object
     * is updated field by field, so the target keeps its own object, and the author is merged
     * through setAuthor. When both types are equal and null, nothing is changed.
     */
    public static final void copyFrom(SicilyStruct sicilyStruct, SicilyStruct sicilyStruct2) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{sicilyStruct, sicilyStruct2}, null, changeQuickRedirect2, true, 48123).isSupported) {
            return;
        }
        // Comparing types first keeps a video from being merged into an image. Taking over both
        // references also replaces the inner object that the new type does not use.
        if (sicilyStruct.getFeedType() != sicilyStruct2.getFeedType()) {
            sicilyStruct.setFeedType(sicilyStruct2.getFeedType());
            sicilyStruct.setVideo(sicilyStruct2.getVideo());
            sicilyStruct.setImage(sicilyStruct2.getImage());
        } else if (sicilyStruct.getFeedType() == SicilyContentType.SicilyVideoType) {
            SicilyVideo video = sicilyStruct.getVideo();
            SicilyVideo video2 = sicilyStruct2.getVideo();
            // When either side lacks the inner video there is nothing to merge into or from. The
            // source's reference, possibly null, replaces the target's.
            if (video == null || video2 == null) {
                sicilyStruct.setVideo(video2);
                return;
            }
            video.setAwemeId(video2.getAwemeId());
            video.setDesc(video2.getDesc());
            // setAuthor dispatches on the target's feed type, which equals the source's here, so
            // the author data lands in this same video. If the target video has no author, the
            // source author is not carried over.
            setAuthor(sicilyStruct, video2.getAuthor());
            video.setMusic(video2.getMusic());
            video.setVideo(video2.getVideo());
            video.setTextExtra(video2.getTextExtra());
            video.setDuration(video2.getDuration());
            video.setPoiInfo(video2.getPoiInfo());
            video.setAwemeType(video2.getAwemeType());
            video.setStatistics(video2.getStatistics());
            video.setUserDigged(video2.getUserDigged());
            video.setCollectStat(video2.getCollectStat());
            video.setStickers(video2.getStickers());
            video.setInteractionStickers(video2.getInteractionStickers());
            video.setShareUrl(video2.getShareUrl());
            video.setShareInfo(video2.getShareInfo());
            video.setPermission(video2.getPermission());
            video.setTop(video2.isTop());
            video.setLabelPrivate(video2.getLabelPrivate());
            video.setRiskInfos(video2.getRiskInfos());
            video.setStory(video2.isStory());
            video.setStoryTtlLabel(video2.getStoryTtlLabel());
            video.setImageInfos(video2.getImageInfos());
            video.setDebugExtra(video2.getDebugExtra());
            video.setDistributeType(video2.getDistributeType());
            video.setCreateTime(video2.getCreateTime());
        } else if (sicilyStruct.getFeedType() == SicilyContentType.SicilyImageType) {
            SicilyImage image = sicilyStruct.getImage();
            SicilyImage image2 = sicilyStruct2.getImage();
            // Applies the same rule as for videos: with either image missing, the source's
            // reference replaces the target's.
            if (image == null || image2 == null) {
                sicilyStruct.setImage(image2);
                return;
            }
            image.setAwemeId(image2.getAwemeId());
            image.setDesc(image2.getDesc());
            // As in the video branch, the source author is merged into the target image's existing
            // author, and it is dropped if the target has none.
            setAuthor(sicilyStruct, image2.getAuthor());
            image.setMusic(image2.getMusic());
            image.setVideo(image2.getVideo());
            image.setTextExtra(image2.getTextExtra());
            image.setCreateTime(image2.getCreateTime());
            image.setPoiInfo(image2.getPoiInfo());
            image.setImages(image2.getImages());
            image.setStatistics(image2.getStatistics());
            image.setUserDigged(image2.getUserDigged());
            image.setCollectStat(image2.getCollectStat());
            image.setStickers(image2.getStickers());
            image.setInteractionStickers(image2.getInteractionStickers());
            image.setShareUrl(image2.getShareUrl());
            image.setShareInfo(image2.getShareInfo());
            image.setPermission(image2.getPermission());
            image.setTop(image2.isTop());
            image.setLabelPrivate(image2.getLabelPrivate());
            image.setRiskInfos(image2.getRiskInfos());
            image.setStory(image2.isStory());
            image.setStoryTtlLabel(image2.getStoryTtlLabel());
            image.setImageInfos(image2.getImageInfos());
            image.setDebugExtra(image2.getDebugExtra());
            image.setDistributeType(image2.getDistributeType());
        }
    }

    /**
     * Dispatches like getPermission and returns the matching inner object's text extras, or null
     * when the type or inner object is missing.
     */
    public static final List<TextExtraStruct> getTextExtra(SicilyStruct sicilyStruct) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        List<TextExtraStruct> list = null;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48139);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    if (video != null) {
                        list = video.getTextExtra();
                    }
                    break;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if (image != null) {
                        list = image.getTextExtra();
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return list;
    }

    /**
     * Returns the matching inner object's share info, and null for a null or unknown type or a
     * missing inner object.
     */
    public static final ShareStruct getShareInfo(SicilyStruct sicilyStruct) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48136);
        if (proxy.isSupported) {
            return (ShareStruct) proxy.result;
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    if (video != null) {
                        return video.getShareInfo();
                    }
                    return null;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if (image != null) {
                        return image.getShareInfo();
                    }
                    return null;
                }
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Returns the matching inner object's debug info, and null whenever the type or inner object
     * is missing.
     */
    public static final com.ss.android.ugc.sicily.gateway.sicily.SicilyDebugInfoStruct getDebugExtra(SicilyStruct sicilyStruct) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, null, changeQuickRedirect2, true, 48147);
        if (proxy.isSupported) {
            return (SicilyDebugInfoStruct) proxy.result;
        }
        SicilyContentType feedType = sicilyStruct.getFeedType();
        if (feedType != null) {
            switch (feedType) {
                case SicilyVideoType: {
                    SicilyVideo video = sicilyStruct.getVideo();
                    if (video != null) {
                        return video.getDebugExtra();
                    }
                    return null;
                }
                case SicilyImageType: {
                    SicilyImage image = sicilyStruct.getImage();
                    if (image != null) {
                        return image.getDebugExtra();
                    }
                    return null;
                }
                default:
                    break;
            }
        }
        return null;
    }

    // Prefers the H.265 address once its empty urls are dropped, then H.264, then the default address
    public static final UrlStruct choosePlayAddr(VideoStruct videoStruct) {
        UrlStruct playAddr265;
        List<String> urlList;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoStruct}, null, changeQuickRedirect2, true, 48151);
        if (proxy.isSupported) {
            return (UrlStruct) proxy.result;
        }
        // Examples: a 265 url list of ["", "u1"] is trimmed to ["u1"] and that address is
        // returned. A list of ["", ""], or an empty or null list, falls back to the H.264 address,
        // or to the default playAddr when H.264 is also null.
        if ((playAddr265 = videoStruct.getPlayAddr265()) == null || (urlList = playAddr265.getUrlList()) == null || urlList.isEmpty()) {
            UrlStruct playAddrH264 = videoStruct.getPlayAddrH264();
            return playAddrH264 != null ? playAddrH264 : videoStruct.getPlayAddr();
        }
        // removeAll edits this list in place, so the empty entries stay removed from the video
        // struct after the call returns.
        CollectionsKt.removeAll(urlList, (kotlin.jvm.functions.Function1) IsEmptyString.INSTANCE);
        // Trimming can empty the list. In that case the same fallback chain runs as when no 265
        // address exists.
        if (!(urlList == null || urlList.isEmpty())) {
            return playAddr265;
        }
        UrlStruct playAddrH2642 = videoStruct.getPlayAddrH264();
        return playAddrH2642 != null ? playAddrH2642 : videoStruct.getPlayAddr();
    }
}
