/*
 * Lists the text alignment choices, each with a fixed int code that getGravity returns.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum Alignment {
    CENTER(0),
    START(1),
    END(2);
    
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The int code set by each constant, in declaration order 0, 1 and 2.
     */
    public final int gravity;

    public final int getGravity() {
        return this.gravity;
    }

    private Alignment(int i) {
        this.gravity = i;
    }
}
