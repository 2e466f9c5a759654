/*
 * A like-list entry that carries only a count; it hands the base item a true flag, a blank user, a
 * blank member, the empty emoji and an empty string.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import com.bytedance.im.core.model.ConversationMember;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import com.ss.android.ugc.aweme.im.sdk.module.emoji.StaticEmoji;

import kotlin.Metadata;

@Metadata
public final class LikeCountItem extends DmLikeItem {

    public final int count;

    public LikeCountItem(int count) {
        super(true, new IMUser(), new ConversationMember(), StaticEmoji.Companion.getEmpty(), "");
        this.count = count;
    }
}
