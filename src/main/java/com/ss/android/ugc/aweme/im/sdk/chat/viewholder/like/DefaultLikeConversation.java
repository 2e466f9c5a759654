/*
 * A DmLikeItem built from fixed values: true, a new IMUser, a new ConversationMember,
 * StaticEmoji.Companion.create() and an empty string.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import com.bytedance.im.core.model.ConversationMember;

import com.ss.android.ugc.aweme.im.sdk.module.emoji.StaticEmoji;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;

@Metadata
public final class DefaultLikeConversation extends DmLikeItem {
    public DefaultLikeConversation() {
        super(true, new IMUser(), new ConversationMember(), StaticEmoji.Companion.create(), "");
    }
}
