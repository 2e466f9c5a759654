/*
 * Holds a static enabled flag, written through the shared instance's setEnabled, and a static
 * check that tells whether an error code is 12 or 13. The check first lets the hotfix redirect
 * answer, and otherwise compares the code according to its runtime type.
 */
package com.ss.android.ugc.aweme.location;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.text.StringsKt;

public final class ErrorCodeChecker {

    public static boolean enabled;

    public static final ErrorCodeChecker instance = new ErrorCodeChecker();

    public static ChangeQuickRedirect changeQuickRedirect;

    public final void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static final boolean isValidCode(final Object code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, null, changeQuickRedirect, true, 32194);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Null and every type other than Integer or String yield false. For example, Long 12L is
        // not an Integer and fails, while Integer 12 and the string "13" pass; " 12" with a space
        // fails the string comparison.
        if (code != null) {
            if (code instanceof Integer) {
                return code.equals(Integer.valueOf(12)) || code.equals(Integer.valueOf(13));
            } else if (code instanceof String) {
                return StringsKt.equals("12", (String) code, true) || StringsKt.equals("13", (String) code, true);
            } else {
                return false;
            }
        }
        return false;
    }
}
