package com.ss.android.ugc.sicily.cache_api;

import kotlin.Metadata;

@Metadata
public interface Callback2<Item> {

    @Metadata
    public static final class DefaultImpls {
        public static <Item> void onComplete(Callback2<Item> callback2) {
        }

        public static <Item> void onError(Callback2<Item> callback2, Throwable th) {
        }
    }

    void onComplete();

    /**
     * Told when a network load begins; a callback that needs no notice keeps this default.
     */
    default void onStart() {
    }

    void onError(Throwable th);

    void onSuccess(Item item);
}
