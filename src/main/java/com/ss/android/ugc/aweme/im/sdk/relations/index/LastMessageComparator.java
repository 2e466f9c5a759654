/*
 * Gives ShareCandidates a comparator for sorting conversations before the filter passes in
 * getInsertCandidates. Each comparison reads both last messages and compares their creation times
 * with the arguments swapped, so larger times sort earlier.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.index;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;

import java.util.Comparator;

import kotlin.Metadata;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders conversations by the creation time of their last message, newest first.
 */
@Metadata
public final class LastMessageComparator<T> implements Comparator<Conversation> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LastMessageComparator INSTANCE = new LastMessageComparator();

    @Override
    public int compare(Conversation conversation, Conversation t1) {
        return compareByLastMessage(conversation, t1);
    }

    public final int compareByLastMessage(Conversation conversation, Conversation other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation, other}, this, changeQuickRedirect,
                false, 27491);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Message2 lastMessage = conversation.getLastMessage();
        // A conversation with no last message counts as time 0, so it sorts after any conversation
        // whose last message has a positive time.
        long l = lastMessage != null ? lastMessage.getCreatedAt() : 0;
        Message2 lastMessageOther = other.getLastMessage();
        // Arguments are reversed: for times 100 and 200, compareValues(200, 100) is positive, so
        // the 100 conversation sorts after the 200 one.
        return ComparisonsKt.compareValues(Long.valueOf(lastMessageOther != null  ?
                lastMessageOther.getCreatedAt() : 0), Long.valueOf(l));
    }

}
