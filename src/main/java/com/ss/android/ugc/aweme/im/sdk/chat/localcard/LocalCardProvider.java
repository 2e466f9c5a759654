/*
 * Base for a card provider that has a priority and a bind step taking a CardListener, plus a reset
 * that does nothing unless overridden.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.localcard;

import kotlin.Metadata;

@Metadata
public abstract class LocalCardProvider implements LocalCardItem {
    public abstract void bindCard(CardListener cardListener);

    public abstract int getPriority();

    public void reset() {
    }

    @Metadata
    public interface CardListener {
    }
}
