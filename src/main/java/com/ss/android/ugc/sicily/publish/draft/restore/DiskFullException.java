/*
 * An IOException for disk-full failures, plus a static test that decides from an error message
 * whether the disk ran out of space. isDiskFull goes through the shared Companion instance to
 * checkDiskFull. Both first ask PatchProxy.proxy and return its boxed result when isSupported is
 * set; otherwise they run the local string check. errorHandlerName is a mutable field that can be
 * set after construction.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class DiskFullException extends IOException {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String errorHandlerName;

    public final String getErrorHandlerName() {
        return errorHandlerName;
    }

    public final void setErrorHandlerName(String str) {
        this.errorHandlerName = str;
    }

    public DiskFullException(String message) {
        super(message);
    }

    public DiskFullException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final boolean checkDiskFull(String str) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55678);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            // Case-sensitive substring match on either phrase, and null yields false. For example,
            // "write failed: No space left on device" gives true, while the lower-case "no space
            // left on device" gives false.
            return str != null && (StringsKt.contains((CharSequence) str, (CharSequence) "disk is full", false)
                    || StringsKt.contains((CharSequence) str, (CharSequence) "No space left on device", false));
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final boolean isDiskFull(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 55679);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return Companion.checkDiskFull(str);
    }
}
