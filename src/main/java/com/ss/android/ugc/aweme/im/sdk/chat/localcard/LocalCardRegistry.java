/*
 * Builds the ordered list of bottom cards, contact bubble first and contact card second, each
 * given the same request params; the manager renders only the first visible one.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.localcard;

import com.ss.android.ugc.aweme.im.sdk.chat.session.card.ContactBubbleHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.session.card.ContactCardHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class LocalCardRegistry {
    public final List<LocalCard> cards;
    public final LocalCardRequestParams params;

    public LocalCardRegistry(LocalCardRequestParams localCardRequestParams) {
        this.params = localCardRequestParams;
        this.cards = new ArrayList();
        // Order matters: findFirstVisible picks the earliest visible entry, so the bubble wins
        // when both cards are visible.
        this.cards.add(new ContactBubbleHolder(this.params));
        this.cards.add(new ContactCardHolder(this.params));
    }
}
