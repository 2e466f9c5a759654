/*
 * Picks how text size is set: MATCH_PARENT with code 0 or DIMENSION with code 1, read through
 * getMode. An empty Companion is created once in the static block.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public enum TextSizeMode {
    MATCH_PARENT(0),
    DIMENSION(1);
    
    public static final Companion Companion;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The int code for each mode. Code that stores or compares modes as ints relies on 0 and 1
     * staying as they are.
     */
    public final int mode;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final int getMode() {
        return this.mode;
    }

    private TextSizeMode(int i) {
        this.mode = i;
    }

    static {
        Companion = new Companion(null);
    }
}
