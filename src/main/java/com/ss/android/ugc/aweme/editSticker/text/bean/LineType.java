/*
 * Lists line styles, NONE (0) and LINEAR (1), each with an int code that getType returns. A
 * stateless Companion is created once at class load.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public enum LineType {
    NONE(0),
    LINEAR(1);
    
    public static final Companion Companion;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The int code for each style. The values follow declaration order, so inserting a constant
     * before the others would change what each code means.
     */
    public final int type;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final int getType() {
        return this.type;
    }

    private LineType(int i) {
        this.type = i;
    }

    static {
        Companion = new Companion(null);
    }
}
