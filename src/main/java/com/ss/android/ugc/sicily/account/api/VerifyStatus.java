/*
 * Verification states for getUserAuthStatus, each carrying an int code and a display string.
 */
package com.ss.android.ugc.sicily.account.api;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum VerifyStatus {
    NOT_VERIFY(0, "未认证"),
    VERIFIED(1, "已认证"),
    VERIFYING(2, "认证中");
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String displayName;
    /**
     * The code equals the ordinal, 0 to 2, but is stored separately, so reordering the constants
     * changes ordinal() and not value.
     */
    public final int value;

    public final String getDisplayName() {
        return this.displayName;
    }

    public final int getValue() {
        return this.value;
    }

    VerifyStatus(int i, String str) {
        this.value = i;
        this.displayName = str;
    }
}
