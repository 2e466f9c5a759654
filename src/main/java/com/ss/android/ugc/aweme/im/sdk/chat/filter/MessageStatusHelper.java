/*
 * Records and reads an item's visibility state on a chat message through four string keys in the
 * message's local extension map. updateStatus stamps the current time, the code from
 * getStatusCode, an optional share state from resolvePrivacyCode and, for an Aweme, its
 * description, then saves the message with MessageUtils.updateMessage. The getters and
 * isStateValid read those entries back. Codes are values returned by ChatSettings getters, and
 * each method first offers the call to PatchProxy, returning its result when isSupported is set.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.aweme.im.sdk.chat.model.AwemeFilter;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class MessageStatusHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MessageStatusHelper instance;
    /**
     * The keys are mutable static fields, and getStateKey exposes the state key so other code
     * reads the same entry that updateStatus writes.
     */
    public static String infoUpdateTimeKey;
    public static String stateKey;
    public static String shareStateKey;
    public static String legalTitleKey;

    static {
        infoUpdateTimeKey = "l:aweme_info_update_time";
        stateKey = "l:aweme_state";
        shareStateKey = "l:aweme_share_state";
        legalTitleKey = "l:aweme_legal_title";
        instance = new MessageStatusHelper();
        infoUpdateTimeKey = "l:aweme_info_update_time";
        stateKey = "l:aweme_state";
        shareStateKey = "l:aweme_share_state";
        legalTitleKey = "l:aweme_legal_title";
    }

    public final String getStateKey() {
        return stateKey;
    }

    public final String getInfoUpdateTime(Message2 message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14520);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns null when updateStatus has never run on this message; otherwise the value is
        // epoch milliseconds written as a decimal string.
        return message.getLocalExt().get(infoUpdateTimeKey);
    }

    public final String getStateValue(Message2 message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14518);
        if (result.isSupported) {
            return (String) result.result;
        }
        return message.getLocalExt().get(stateKey);
    }

    public final String getShareState(Message2 message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14514);
        if (result.isSupported) {
            return (String) result.result;
        }
        return message.getLocalExt().get(shareStateKey);
    }

    // A missing or unparsable stored state counts as valid.
    public final boolean isStateValid(Message2 message) {
        boolean valid = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14522);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A stored value equal to getZero stays valid, for example "0" when getZero returns 0,
        // while any other parsed integer such as "5" makes the state invalid.
        String state = getStateValue(message);
        if (state != null) {
            Integer stateCode = StringsKt.toIntOrNull(state);
            if (stateCode != null) {
                int normalCode = ChatSettings.INSTANCE.getZero();
                if (stateCode.intValue() != normalCode) {
                    valid = false;
                }
            }
        }
        return valid;
    }

    public final String getLegalTitle(Message2 message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14516);
        if (result.isSupported) {
            return (String) result.result;
        }
        return message.getLocalExt().get(legalTitleKey);
    }

    /**
     * The checks run in order, so a private status of 1 or 2 wins over a secret author. Null is
     * returned for a null aweme, a missing status or none of these cases.
     */
    private final Integer resolvePrivacyCode(Aweme aweme) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{aweme}, this, changeQuickRedirect, false, 14521);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (aweme != null) {
            AwemeStatus status = aweme.getStatus();
            if (status != null && status.getPrivateStatus() == 1) {
                return ChatSettings.INSTANCE.getSyncInterval();
            }
            if (status != null && status.getPrivateStatus() == 2) {
                return ChatSettings.INSTANCE.getAckTimeout();
            }
            User author = aweme.getAuthor();
            if (author != null && author.isSecret()) {
                return ChatSettings.INSTANCE.getSendTimeout();
            }
        }
        return null;
    }

    public final int getStatusCode(Object item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14515);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null item yields the retry limit, the same code an AwemeFilter with reason 8 yields.
        if (item == null) {
            return ChatSettings.INSTANCE.getRetryLimit();
        }
        if (item instanceof Aweme) {
            Aweme aweme = (Aweme) item;
            // A follow status of 2 counts both as mutual follow and as following, while status 1
            // counts only as following.
            boolean mutualFollow = aweme.getFollowStatus() == 2;
            boolean isSelf = ImUserUtils.isCurrentUser(aweme.getAuthorUid());
            boolean following = aweme.getFollowStatus() == 1 || aweme.getFollowStatus() == 2;
            // The first matching condition decides the code, so a deleted item reports the deleted
            // code even when it is also prohibited or private. For example, an item in review
            // whose viewer has follow status 2 skips the review branch and goes on to the later
            // checks.
            if (aweme.isDelete()) {
                return ChatSettings.INSTANCE.getMaxRecentChats();
            }
            if (aweme.isInReviewing() && !mutualFollow && !isSelf) {
                return ChatSettings.INSTANCE.getBatchSize();
            }
            if (aweme.isProhibited()) {
                return ChatSettings.INSTANCE.getMaxFileSize();
            }
            // A self-see item not in review gives the image-count code to every viewer but the
            // author; while it is in review, the author and mutual followers pass through.
            if (aweme.isSelfSee()) {
                if (aweme.isInReviewing()) {
                    if (!isSelf && !mutualFollow) {
                        return ChatSettings.INSTANCE.getBatchSize();
                    }
                } else if (!isSelf) {
                    return ChatSettings.INSTANCE.getMaxImageCount();
                }
            }
            if (aweme.isPrivate() && !isSelf) {
                return ChatSettings.INSTANCE.getMaxTextLength();
            }
            AwemeStatus status = aweme.getStatus();
            if (status != null && status.getPrivateStatus() == 2 && !isSelf && !mutualFollow) {
                return ChatSettings.INSTANCE.getMaxVideoCount();
            }
            User author = aweme.getAuthor();
            // A secret author's item gives the audio-seconds code unless the viewer follows the
            // author with status 1 or 2 or is the author.
            if (author != null && author.isSecret() && !following && !isSelf) {
                return ChatSettings.INSTANCE.getMaxAudioSeconds();
            }
            return ChatSettings.INSTANCE.getZero();
        }
        // Each reason maps to the same getter as the matching Aweme condition, so a stored code
        // reads the same whichever form set it. For example, reason 1 matches prohibited and
        // reason 7 matches deleted, and unknown reasons or other types give getZero.
        if (item instanceof AwemeFilter) {
            switch (((AwemeFilter) item).reason) {
                case 1:
                    return ChatSettings.INSTANCE.getMaxFileSize();
                case 2:
                    return ChatSettings.INSTANCE.getMaxImageCount();
                case 3:
                    return ChatSettings.INSTANCE.getBatchSize();
                case 4:
                    return ChatSettings.INSTANCE.getMaxVideoCount();
                case 5:
                    return ChatSettings.INSTANCE.getMaxTextLength();
                case 6:
                    return ChatSettings.INSTANCE.getMaxAudioSeconds();
                case 7:
                    return ChatSettings.INSTANCE.getMaxRecentChats();
                case 8:
                    return ChatSettings.INSTANCE.getRetryLimit();
                case 9:
                    return ChatSettings.INSTANCE.getMaxGroupMembers();
                case 10:
                    return ChatSettings.INSTANCE.getMaxReactions();
                default:
                    break;
            }
        }
        return ChatSettings.INSTANCE.getZero();
    }

    public final void updateStatus(Message2 message, Object awemeOrFilter) {
        if (PatchProxy.proxy(new Object[]{message, awemeOrFilter}, this, changeQuickRedirect, false, 14517).isSupported) {
            return;
        }
        long timestamp = System.currentTimeMillis();
        // The timestamp is written first, and ExpiryMessageFilter measures the entry's age from
        // this value.
        message.getLocalExt().put(infoUpdateTimeKey, String.valueOf(timestamp));
        message.getLocalExt().put(stateKey, String.valueOf(instance.getStatusCode(awemeOrFilter)));
        boolean isAweme = awemeOrFilter instanceof Aweme;
        Integer shareState = instance.resolvePrivacyCode(isAweme ? (Aweme) awemeOrFilter : null);
        // When no share state resolves, any share state stored earlier stays on the message.
        if (shareState != null) {
            message.getLocalExt().put(shareStateKey, String.valueOf(shareState.intValue()));
        }
        if (isAweme) {
            message.getLocalExt().put(legalTitleKey, ((Aweme) awemeOrFilter).getDesc());
        }
        // This runs once after all entries are written, so the persisted message carries every
        // value set above.
        MessageUtils.updateMessage(message);
    }
}
