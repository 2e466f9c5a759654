/*
 * Names what started a cert flow as a scene string plus a mode string; the only constant,
 * USER_REQUEST, has scene "user_request" and mode "0".
 */
package com.ss.android.ugc.sicily.account.api.cert;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public enum CertTrigger {
    USER_REQUEST("user_request", null, 2, null);
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String scene;
    public final String mode;

    public final String getMode() {
        return this.mode;
    }

    public final String getScene() {
        return this.scene;
    }

    private CertTrigger(String str, String str2) {
        this.scene = str;
        this.mode = str2;
    }

    /**
     * Mask bit 2 requests the default mode: USER_REQUEST passes 2 and null, so (2 & 2) != 0
     * selects "0" instead of the null argument.
     */
    CertTrigger(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, (i & 2) != 0 ? "0" : str2);
    }
}
