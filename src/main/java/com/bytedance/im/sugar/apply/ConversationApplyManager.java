/*
 * Serves the join requests in GroupApplyManager's list as pages and answers single requests. Every
 * read or write of that list holds the GroupApplyManager instance's lock, the same lock its
 * synchronized methods use. The cursor remembers where the last page ended, so loadMore continues
 * from the previous call. An answered request is replaced in the list by a rebuilt copy carrying
 * the new status.
 */
package com.bytedance.im.sugar.apply;

import android.util.Pair;

import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.ApplyStatusCode;
import com.bytedance.im.core.proto.ConversationApplyInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pages through the join requests GroupApplyManager holds and answers them: agreeing adds the
 * applicant to the group through the IM core, refusing only marks the request.
 */
public final class ConversationApplyManager {
    private static final ConversationApplyManager INSTANCE = new ConversationApplyManager();

    /**
     * How many requests the pages handed out so far hold.
     */
    private int cursor;

    private ConversationApplyManager() {
    }

    public static ConversationApplyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Answers the first page; the pair holds whether more follow, then the page.
     */
    public void fetchNewest(int count, ResultCallback2<Pair<Boolean, List<ConversationApplyInfo>>> callback) {
        answerPage(0, count, callback);
    }

    /**
     * Answers the page after the ones already handed out.
     */
    public void loadMore(int count, ResultCallback2<Pair<Boolean, List<ConversationApplyInfo>>> callback) {
        answerPage(cursor, count, callback);
    }

    private void answerPage(int from, int count, ResultCallback2<Pair<Boolean, List<ConversationApplyInfo>>> callback) {
        List<ConversationApplyInfo> page;
        boolean hasMore;
        GroupApplyManager store = GroupApplyManager.getInstance();
        synchronized (store) {
            // Both bounds are clamped to the list size, so a large offset or count gives a short
            // or empty page, not an exception. For example, with 5 requests, from 4 and count 3:
            // start is 4, end is 5, one item is returned, and hasMore is false.
            int start = Math.min(from, store.applies.size());
            int end = Math.min(start + count, store.applies.size());
            // The sublist is copied so the page stays fixed after the lock is released.
            page = new ArrayList<>(store.applies.subList(start, end));
            hasMore = end < store.applies.size();
            cursor = end;
        }
        // The callback runs outside the lock, so it may call these managers again.
        callback.onSuccess(new Pair<>(hasMore, page));
    }

    /**
     * A request no longer waiting is answered as it stands. Agreeing adds the applicant to the
     * group, which must be loaded in the IM core.
     */
    public void handleApply(long applyId, boolean agree, final ResultCallback2<ConversationApplyInfo> callback) {
        final ConversationApplyInfo info = find(applyId);
        if (info == null) {
            callback.onFailure(ImError.newBuilder().code(-1015).message("apply not found").error);
            return;
        }
        // A request already agreed or denied is returned unchanged, so answering it twice changes
        // nothing.
        if (info.apply_status != ApplyStatusCode.APPLYING) {
            callback.onSuccess(info);
            return;
        }
        if (!agree) {
            callback.onSuccess(replace(info, ApplyStatusCode.DENY));
            return;
        }
        // The group is looked up in memory by the request's short id; a request without one, or a
        // group that is not loaded, fails with -1015.
        Conversation conversation = info.conv_short_id != null ? ConversationManager.getInstance().getConversationById(info.conv_short_id) : null;
        if (conversation == null) {
            callback.onFailure(ImError.newBuilder().code(-1015).message("conversation not loaded").error);
            return;
        }
        ConversationMemberManager.getConversation(conversation.getConversationId()).addParticipants(conversation.getConversationShortId(),
                Collections.singletonList(String.valueOf(info.user_id)), null, new ResultCallback2<List<ConversationParticipant>>() {
            @Override
            public void onSuccess(List<ConversationParticipant> result) {
                // The status changes only after the member is added; on failure the request stays
                // applying and can be answered again.
                callback.onSuccess(replace(info, ApplyStatusCode.AGREE));
            }

            @Override
            public void onFailure(ImError error) {
                callback.onFailure(error);
            }
        });
    }

    private ConversationApplyInfo find(long applyId) {
        GroupApplyManager store = GroupApplyManager.getInstance();
        synchronized (store) {
            for (ConversationApplyInfo info : store.applies) {
                if (info.apply_id != null && info.apply_id == applyId) {
                    return info;
                }
            }
        }
        return null;
    }

    private ConversationApplyInfo replace(ConversationApplyInfo info, ApplyStatusCode status) {
        ConversationApplyInfo handled = info.newBuilder().apply_status(status).build();
        GroupApplyManager store = GroupApplyManager.getInstance();
        synchronized (store) {
            // If the entry is no longer in the list, the rebuilt copy is returned but not stored.
            int index = store.applies.indexOf(info);
            if (index >= 0) {
                store.applies.set(index, handled);
            }
        }
        return handled;
    }
}
