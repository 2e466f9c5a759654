/*
 * Lists the two layout directions, VERTICAL with code 0 and HORIZONTAL with code 1, read through
 * getOrientation. An empty Companion object is created once in the static block.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public enum Orientation {
    VERTICAL(0),
    HORIZONTAL(1);
    
    public static final Companion Companion;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * VERTICAL is 0 and HORIZONTAL is 1, which reverses the order the names might suggest, so
     * compare against the enum rather than a literal.
     */
    public final int orientation;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final int getOrientation() {
        return this.orientation;
    }

    private Orientation(int i) {
        this.orientation = i;
    }

    static {
        Companion = new Companion(null);
    }
}
