/*
 * Supplies a shared zero-argument function that returns 0 boxed as an Integer, used as the
 * horizontal container offset when none is configured.
 */
package com.ss.android.ugc.tools.sticker.config;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Default containerDeltaX provider.
@Metadata
public final class StickerContainerConfig$1 extends Lambda implements Function0 {
    /**
     * Single shared instance, referenced by StickerContainerConfig when the containerDeltaX
     * argument is defaulted.
     */
    public static final StickerContainerConfig$1 INSTANCE = new StickerContainerConfig$1();

    public StickerContainerConfig$1() {
        super(0);
    }

    public final int defaultContainerDeltaX() {
        return 0;
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(defaultContainerDeltaX());
    }
}
