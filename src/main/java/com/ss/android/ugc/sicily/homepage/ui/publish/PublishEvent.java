/*
 * Immutable pair of a publish tag and its task's creation payload for PublishViewModel observers.
 */
package com.ss.android.ugc.sicily.homepage.ui.publish;

import kotlin.Metadata;

@Metadata
public final class PublishEvent {
    public final String publishTag;
    public final Object payload;

    public PublishEvent(String str, Object obj) {
        this.publishTag = str;
        this.payload = obj;
    }
}
