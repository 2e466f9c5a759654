/*
 * Turns the IM conversation list into contacts for a loader chain. loadItems filters the
 * conversations, passes the survivors to the optional list mapper, converts each to a contact,
 * then filters and maps the contacts in the same way. The Builder fills the optional hooks before
 * use. BaseLoader.nextPage calls loadItems on the first read after a reset; initialItems, used on
 * any later read, gives nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.contacts;

import android.text.TextUtils;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The contacts of the conversation list, in its order: a group chat gives its conversation, a
 * single chat the peer user found in the local user cache. Conversations pass the conversation
 * predicate and mapper first, the resulting contacts the contact predicate and mapper. It gives
 * everything in one page. cachedUids is the owner's view of the uids it last listed from here.
 */
public final class ContactDataSource extends BaseLoader<IMContact, IMContact> {
    /**
     * Set once at construction; this class stores and exposes it but never reads it.
     */
    public final String sessionId;
    /**
     * A supplier rather than a list, so each getCachedUids call sees the owner's current list.
     */
    private Function0<? extends List<String>> cachedUids;
    private Function1<? super Conversation, Boolean> conversationPredicate;
    private Function1<? super List<Conversation>, ? extends List<? extends Conversation>> conversationMapper;
    private Function1<? super IMContact, Boolean> contactPredicate;
    private Function1<? super List<IMContact>, ? extends List<? extends IMContact>> contactMapper;

    /**
     * loadItems already yields contacts, so conversion is identity; nextPage still drops any null
     * that the contact mapper lets through.
     */
    private static final Function1<IMContact, IMContact> CONVERTER = new Function1<IMContact, IMContact>() {
        @Override
        public IMContact invoke(IMContact contact) {
            return contact;
        }
    };

    private ContactDataSource(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Null when no supplier was set.
     */
    public List<String> getCachedUids() {
        return cachedUids != null ? cachedUids.invoke() : null;
    }

    @Override
    public Function1<IMContact, IMContact> getConverter() {
        return CONVERTER;
    }

    @Override
    public List<IMContact> loadItems() {
        List<Conversation> conversations = new ArrayList<>();
        List<Conversation> all = ConversationManager.getInstance().getConversations();
        if (all != null) {
            for (Conversation conversation : all) {
                // Null entries are skipped first, so the predicate never receives null.
                if (conversation != null && (conversationPredicate == null || conversationPredicate.invoke(conversation))) {
                    conversations.add(conversation);
                }
            }
        }
        if (conversationMapper != null) {
            // Copying makes the mapper's result, which may be read-only or typed as a subtype
            // list, a mutable List<Conversation> for the loop below.
            conversations = new ArrayList<Conversation>(conversationMapper.invoke(conversations));
        }
        List<IMContact> contacts = new ArrayList<>();
        for (Conversation conversation : conversations) {
            IMContact contact = toContact(conversation);
            if (contact != null && (contactPredicate == null || contactPredicate.invoke(contact))) {
                contacts.add(contact);
            }
        }
        // Contacts are copied the same way; without a mapper the filtered list is returned as it
        // is.
        return contactMapper != null ? new ArrayList<IMContact>(contactMapper.invoke(contacts)) : contacts;
    }

    @Override
    public List<IMContact> initialItems() {
        // Empty, so once hasMore turns false the chain gets nothing more from this source even if
        // nextPage is called again.
        return new ArrayList<>();
    }

    private static IMContact toContact(Conversation conversation) {
        if (conversation.isGroupChat()) {
            IMConversation imConversation = new IMConversation();
            imConversation.setConversationId(conversation.getConversationId());
            imConversation.setConversationType(conversation.getConversationType());
            imConversation.setConversationMemberCount(conversation.getMemberCount());
            imConversation.setStickTop(conversation.isStickTop());
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                // The name is left unset when the conversation has no core info.
                imConversation.setConversationName(coreInfo.getName());
            }
            imConversation.setType(1);
            return imConversation;
        }
        // A single chat without member ids gives no contact, and loadItems skips it.
        List<Long> memberIds = conversation.getMemberIds();
        if (memberIds == null) {
            return null;
        }
        String self = ImUserUtils.getCurrentUid();
        for (Long memberId : memberIds) {
            // String.valueOf on a null Long yields "null" without throwing; the null check on the
            // next line then skips that entry.
            String uid = String.valueOf(memberId);
            // Returns on the first member who is not the current user, so only one peer is used.
            // Example: members [self, 42] look up "42"; a chat holding only self gives null.
            if (memberId != null && !TextUtils.equals(uid, self)) {
                // Whatever the local cache returns is passed back; loadItems drops a null result.
                IMUser user = IMUserCache.getLocalUser(uid, null);
                return user;
            }
        }
        return null;
    }

    /**
     * Every setter overwrites the previous hook, and build returns the same instance each time, so
     * setters called after build still change that source.
     */
    public static final class Builder {
        private final ContactDataSource source;

        private Builder(String sessionId) {
            this.source = new ContactDataSource(sessionId);
        }

        public static Builder create(String sessionId) {
            return new Builder(sessionId);
        }

        public Builder cachedUids(Function0<? extends List<String>> cachedUids) {
            source.cachedUids = cachedUids;
            return this;
        }

        public Builder conversationPredicate(Function1<? super Conversation, Boolean> predicate) {
            source.conversationPredicate = predicate;
            return this;
        }

        public Builder conversationMapper(Function1<? super List<Conversation>, ? extends List<? extends Conversation>> mapper) {
            source.conversationMapper = mapper;
            return this;
        }

        public Builder contactPredicate(Function1<? super IMContact, Boolean> predicate) {
            source.contactPredicate = predicate;
            return this;
        }

        public Builder contactMapper(Function1<? super List<IMContact>, ? extends List<? extends IMContact>> mapper) {
            source.contactMapper = mapper;
            return this;
        }

        public ContactDataSource build() {
            return source;
        }
    }
}
