/*
 * Reacts to conversation participant updates by copying each one-to-one participant's sec uid into
 * the IM user cache or, for users not cached, into SecUidManager's map. When a cached user is
 * matched, its conversation id is also dequeued from SecUidFetchQueue, so that conversation is no
 * longer part of the pending batch.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ParticipantUpdateListener;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class SecUidSyncListener implements ParticipantUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SecUidSyncListener INSTANCE;

    static {
        INSTANCE = new SecUidSyncListener();
    }

    @Override
    public final void onParticipantsUpdated(final List<ConversationParticipant> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16829).isSupported) {
            return;
        }
        for (final ConversationParticipant conversationParticipant : list) {
            // Only participants with a positive uid and a non-empty sec uid, outside group chats,
            // are processed.
            if (conversationParticipant.getUid() <= 0L || TextUtils.isEmpty((CharSequence)conversationParticipant.getSecUid()) || conversationParticipant.getConversationType() == ConversationType.GROUP_CHAT) {
                continue;
            }
            final IMUser userOrFetch = IMUserCache.getUser(String.valueOf(conversationParticipant.getUid()), conversationParticipant.getSecUid(), "SecUidOfIMUserManager");
            if (userOrFetch != null) {
                // An existing sec uid is kept; the participant's value is written and saved only
                // when the cached user has none.
                if (TextUtils.isEmpty((CharSequence)userOrFetch.getSecUid())) {
                    userOrFetch.setSecUid(conversationParticipant.getSecUid());
                    IMUserCache.cacheAndSaveUser(userOrFetch);
                }
                // Runs whether or not the sec uid was just filled, so any pending queue entry for
                // this user's conversation is dropped; an empty uuid is skipped.
                final String conversationUuid = ConversationMemberManager.Companion.getUuid(Long.parseLong(userOrFetch.getUid()));
                if (!TextUtils.isEmpty((CharSequence)conversationUuid)) {
                    SecUidFetchQueue.dequeue(conversationUuid);
                }
            }
            else {
                // Users unknown to the cache are recorded under their uid string, so a later
                // SecUidManager lookup can still find the sec uid.
                SecUidManager.getSecUidCache(SecUidManager.INSTANCE).put(String.valueOf(conversationParticipant.getUid()), conversationParticipant.getSecUid());
            }
        }
    }
}
