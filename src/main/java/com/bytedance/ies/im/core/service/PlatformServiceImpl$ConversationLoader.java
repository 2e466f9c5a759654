/*
 * Background task that resolves a conversation into a holder it shares with its callback. If the
 * holder is empty, it fills it from the conversation cache. For a group chat that is local or
 * still waiting for info, it fills in a missing name both in memory and in storage. The value that
 * onRun returns is what the executor hands to the update callback.
 */
package com.bytedance.ies.im.core.service;

import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.ConversationDao;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;

import kotlin.jvm.internal.Ref;

public final class PlatformServiceImpl$ConversationLoader<T> implements AsyncTask2<T> {
        /**
         * The same holder object is given to the update callback, so whatever this task stores
         * here is what the callback later broadcasts.
         */
        public final Ref.ObjectRef<Conversation> holder;
        public final String conversationId;
        public final String name;

        public PlatformServiceImpl$ConversationLoader(Ref.ObjectRef<Conversation> holder, String conversationId, String name) {
            this.holder = holder;
            this.conversationId = conversationId;
            this.name = name;
        }

        /**
         * Returns null when neither the holder nor the cache yields a conversation, and leaves the
         * holder null in that case.
         */
        public final Conversation loadConversation() {
            if (this.holder.element == null) {
                this.holder.element = ConversationCache.queryConversation(this.conversationId);
            }
            if (this.holder.element == null) {
                return null;
            }
            // Only local or still-waiting group chats get the given name filled in.
            if (this.holder.element.isGroupChat() && (this.holder.element.isLocal() || this.holder.element.isWaitingInfo())) {
                // Only a name that passes isNotEmptyString is applied, so a null or empty name
                // never changes anything.
                if (ImUtils.isNotEmptyString(this.name)) {
                    Conversation current = this.holder.element;
                    ConversationCoreInfo coreInfo = current.getCoreInfo();
                    // Core info is created on demand so the name has somewhere to live.
                    if (coreInfo == null) {
                        coreInfo = new ConversationCoreInfo();
                        current.setCoreInfo(coreInfo);
                    }
                    CharSequence name = coreInfo.getName();
                    // An existing non-empty name is never overwritten, and the in-memory info and
                    // the stored row are updated together so that they agree.
                    if (name == null || name.length() == 0) {
                        coreInfo.setName(this.name);
                        ConversationDao.updateName(this.conversationId, this.name);
                    }
                }
            }
            return this.holder.element;
        }

        @Override
        public T onRun() {
            // Unchecked cast; the only use in the code has T = Conversation.
            return (T) loadConversation();
        }
    }
