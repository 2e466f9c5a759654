/*
 * Classifies IM messages as story messages and keeps a cached story state in each message's local
 * extension map. The static methods on StoryMessageHelper forward to the shared
 * StoryMessageChecker. The checker reads message types, one tag slot, and the keys
 * "l:story_data_type" and "l:story_update_time". markStoryNull writes both keys and persists the
 * message. needsStoryUpdate reads that time back, so it reports false for ten minutes after a
 * message is marked.
 */
package com.ss.android.ugc.aweme.im.sdk.story;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ForwardStoryContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.StoryMessageContent;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.story.api.model.StoryInfo;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public final class StoryMessageHelper {
    public static final StoryMessageChecker Companion = new StoryMessageChecker(null);
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final boolean isStoryMessage(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 28802);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return Companion.isStoryMessage(obj);
    }

    /**
     * A story message whose story is gone (marked "story_null"); the chat list leaves it out.
     */
    public static final boolean isStoryMessageForDisplay(Message2 message) {
        // A null message gives false, because the type check fails first and getLocalExt is never
        // reached.
        return Companion.isStoryMsgType(message)
                && Intrinsics.areEqual(message.getLocalExt().get("l:story_data_type"), (Object) "story_null");
    }

    public static final void markStoryState(Message2 message, StoryInfo storyInfo) {
        if (PatchProxy.proxy(new Object[]{message, storyInfo}, null, changeQuickRedirect, true, 28801).isSupported) {
            return;
        }
        Companion.markStoryNull(message, storyInfo);
    }

    @Metadata
    public static final class StoryMessageChecker {
        public static ChangeQuickRedirect changeQuickRedirect;

        public StoryMessageChecker() {
        }

        public StoryMessageChecker(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean hasTag(Message2 message, String tag) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{message, tag}, this, changeQuickRedirect, false, 28794);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Reads the same tag slot that setStoryTag writes. A null tag matches only a slot that
            // returns null.
            return Intrinsics.areEqual((Object) tag, message.getTag(220224));
        }

        public final void setStoryTag(Message2 message, String tag) {
            if (!PatchProxy.proxy(new Object[]{message, tag}, this, changeQuickRedirect, false, 28796).isSupported) {
                // Setting "story_state_checking" here makes needsStoryUpdate return false for this
                // message.
                message.setTag(220224, tag);
            }
        }

        public final boolean isStoryMessage(Object obj) {
            // instanceof is false for null, so a null object is not a story message.
            return (obj instanceof StoryMessageContent) || (obj instanceof ForwardStoryContent);
        }

        public final boolean isStoryMsgType(Message2 message) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 28787);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // True only for message types 32 and 53. A null message gives false.
            if ((message == null || message.getMsgType() != 32) && (message == null || message.getMsgType() != 53)) {
                return false;
            }
            return true;
        }

        public final boolean needsStoryUpdate(Message2 message) {
            Long updateTime;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 28788);
            if (result.isSupported) {
                return (Boolean) result.result;
            } else if (hasTag(message, "story_state_checking")) {
                return false;
            } else {
                String updateTimeText = message.getLocalExt().get("l:story_update_time");
                // A missing or empty stored time means no state was recorded, so an update is
                // needed.
                if (updateTimeText == null || updateTimeText.length() == 0) {
                    return true;
                }
                // toLongOrNull gives null for text that is not a number, which also forces an
                // update. Example: a stored 1000000 and a current 1700000 differ by 700000, which
                // is above the limit, so the result is true. At a current 1500000 the result is
                // false.
                updateTime = StringsKt.toLongOrNull(updateTimeText);
                // stored state older than ten minutes is refreshed
                if (updateTime == null || System.currentTimeMillis() - updateTime.longValue() > 600000) {
                    return true;
                }
                return false;
            }
        }

        public final void markStoryNull(Message2 message, StoryInfo storyInfo) {
            if (!PatchProxy.proxy(new Object[]{message, storyInfo}, this, changeQuickRedirect, false, 28790).isSupported) {
                // needsStoryUpdate compares the time written here against its ten-minute limit.
                message.getLocalExt().put("l:story_update_time", String.valueOf(System.currentTimeMillis()));
                message.getLocalExt().put("l:story_data_type", "story_null");
                MessageUtils.updateMessage(message);
            }
        }

        public final boolean hasStoryDataType(Message2 message) {
            boolean matches = true;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 28791);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            Object obj = message.getLocalExt().get("l:story_data_type");
            // True only when the stored data type is exactly "2" or "0". A missing key or
            // "story_null" gives false.
            if (!Intrinsics.areEqual(obj, (Object) "2") && !Intrinsics.areEqual(obj, (Object) "0")) {
                matches = false;
            }
            return matches;
        }
    }
}
