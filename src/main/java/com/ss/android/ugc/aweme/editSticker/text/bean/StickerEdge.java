/*
 * Names the four sides of a sticker, each with an int value that getGravity returns. A stateless
 * Companion is built once at class load.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public enum StickerEdge {
    /**
     * Each value is a distinct power of two, so several edges can share one int mask without
     * overlap. For example, LEFT | TOP gives 3, and 3 & RIGHT gives 0.
     */
    LEFT(1),
    TOP(2),
    RIGHT(4),
    BOTTOM(8);
    
    public static final Companion Companion;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int gravity;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final int getGravity() {
        return this.gravity;
    }

    private StickerEdge(int i) {
        this.gravity = i;
    }

    static {
        Companion = new Companion(null);
    }
}
