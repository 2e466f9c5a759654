/*
 * Builds, for one keyword, a single list with matching users first and matching conversations
 * after them, and emits it once on subscribe. Users come from the full-text contact table, each
 * tagged with a search type taken from its hit type. Conversations come from chat-history name
 * matches and are filled in from ConversationManager and GroupManager. onComplete is never called,
 * and an exception thrown here reaches the subscriber's error callback through Observable.create.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.bytedance.ies.im.core.api.conversation.ChatHistoryManager;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.search.fts.ContactResult;
import com.ss.android.ugc.aweme.im.search.fts.FtsContactDao;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata
final class ContactSearchSource implements ObservableOnSubscribe<List<IMContact>> {
    private final String keyword;

    @Override
    public final void subscribe(ObservableEmitter<List<IMContact>> nVar) {
        List<ContactResult> query = FtsContactDao.INSTANCE.queryContacts(this.keyword);
        List<IMContact> arrayList = new ArrayList();
        for (ContactResult contact : query) {
            // Entries with no user or an invalid uid are skipped entirely, not tagged with -1.
            if (contact.imUser != null && !IMUser.isInvalidUser(contact.imUser.getUid())) {
                int hitType = contact.hitType;
                IMUser iMUser = contact.imUser;
                if (iMUser == null) {
                    Intrinsics.throwNpe();
                }
                // The search type is set on the IMUser instance from the DAO result itself: 0
                // gives 5, 1 gives 3, 2 gives 1, and any other value gives -1.
                if (hitType == 0) {
                    iMUser.setSearchType(5);
                } else if (hitType == 1) {
                    iMUser.setSearchType(3);
                } else if (hitType == 2) {
                    iMUser.setSearchType(1);
                } else {
                    iMUser.setSearchType(-1);
                }
                arrayList.add(iMUser);
            }
        }
        List<ConversationCoreInfo> queryByName = ChatHistoryManager.Companion.getInstance().getMessages(this.keyword);
        List<IMConversation> arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(queryByName, 10));
        for (ConversationCoreInfo conversationCoreInfo2 : queryByName) {
            Conversation conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(conversationCoreInfo2.getConversationId());
            // Only member conversations that are not banned keep their real type
            boolean z = conversationByConvId != null && conversationByConvId.isMember() && !GroupMemberManager.isBannedSession(conversationByConvId.getConversationId());
            IMConversation iMConversation = new IMConversation();
            iMConversation.setConversationId(conversationCoreInfo2.getConversationId());
            // A conversation not found locally still gets an entry, with -1 for short id, type and
            // member count.
            iMConversation.setConversationShortId(conversationByConvId != null ? conversationByConvId.getConversationShortId() : -1L);
            iMConversation.setConversationType((conversationByConvId == null || !z) ? -1 : conversationByConvId.getConversationType());
            iMConversation.setConversationName(conversationCoreInfo2.getName());
            iMConversation.setConversationMemberCount(conversationByConvId != null ? conversationByConvId.getMemberCount() : -1);
            iMConversation.setConversationAvatar(GroupManager.Companion.getInstance().getConversationAvatar(conversationByConvId));
            arrayList2.add(iMConversation);
        }
        List<IMConversation> arrayList3 = new ArrayList();
        for (IMConversation iMConversation2 : arrayList2) {
            // A type above 0 keeps the entry, so conversations that are missing, non-member or
            // banned (all set to -1) are dropped here, as is any real type of 0 or below.
            if (iMConversation2.getConversationType() > 0) {
                arrayList3.add(iMConversation2);
            }
        }
        // Users come before conversations in the one mutable list emitted.
        nVar.onNext(CollectionsKt.toMutableList((Collection) CollectionsKt.plus(arrayList, (Iterable) arrayList3)));
    }

    public ContactSearchSource(String str) {
        this.keyword = str;
    }
}
