/*
 * Maps three named states to the int codes passed to View.setVisibility; 0, 4 and 8 are the values
 * of View.VISIBLE, INVISIBLE and GONE.
 */
package com.ss.android.ugc.sicily.publish.utils;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum Visibility {
    VISIBLE(0),
    INVISIBLE(4),
    GONE(8);
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int visibility;

    public final int getVisibility() {
        return this.visibility;
    }

    Visibility(int visibility) {
        this.visibility = visibility;
    }
}
