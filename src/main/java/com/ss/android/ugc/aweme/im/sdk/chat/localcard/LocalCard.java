/*
 * Base for a card that, when its isVisible check passes, draws itself into a given ViewGroup using
 * the request params it was built with.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.localcard;

import android.view.ViewGroup;

import kotlin.Metadata;

@Metadata
public abstract class LocalCard implements LocalCardItem {
    public final LocalCardRequestParams params;

    public abstract void render(ViewGroup viewGroup);

    public LocalCard(LocalCardRequestParams localCardRequestParams) {
        this.params = localCardRequestParams;
    }
}
