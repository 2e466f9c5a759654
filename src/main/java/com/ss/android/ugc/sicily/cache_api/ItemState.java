/*
 * Immutable record of an item id, a status string and an integer code; all three are final fields
 * set once by the constructor, and the Companion has no members.
 */
package com.ss.android.ugc.sicily.cache_api;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ItemState {
    public static final Companion Companion = new Companion(null);
    public final int code;
    public final String itemId;
    public final String status;

    public ItemState(String str, String str2, int i) {
        this.itemId = str;
        this.status = str2;
        this.code = i;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
