/*
 * Reads an integer status for this class's experiment key and caches it in a Lazy filled by
 * StatusProvider. The checks compare it against the group constants statusOne, statusTwo and
 * statusThree. getDefaultStatus returns defaultStatus, which StatusProvider uses when the lookup
 * throws. Each check first lets PatchProxy supply a replacement answer.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class StatusCodes {
    public static ChangeQuickRedirect quickRedirect;
    @Group(isDefault = true)
    public static final int defaultStatus = 0;
    public static final StatusCodes instance = new StatusCodes();
    @Group
    public static int statusOne = 1;
    @Group
    public static int statusTwo = 2;
    @Group
    public static int statusThree = 3;
    public static final Lazy statusLazy;

    public StatusCodes() {
    }

    public final int getDefaultStatus() {
        return defaultStatus;
    }

    public final int getStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10481);
        // Unboxes the cached Integer, so every call after the first returns the same status
        // without asking the client again.
        return (Integer) (result.isSupported ? result.result : statusLazy.getValue());
    }

    public final boolean isStatusOneOrTwo() {
        boolean b = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10480);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // getStatus is read twice, but the Lazy caches, so both reads agree; for example, status 2
        // gives true and status 3 gives false.
        if (getStatus() == statusOne || getStatus() == statusTwo) {
            b = true;
        }
        return b;
    }

    public final boolean isStatusOneOrThree() {
        boolean b = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10482);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: status 3 gives true and status 2 gives false; the default 0 gives false here
        // and in isStatusOneOrTwo.
        if (getStatus() == statusOne || getStatus() == statusThree) {
            b = true;
        }
        return b;
    }

    static {
        statusOne = 1;
        statusTwo = 2;
        statusThree = 3;
        statusLazy = LazyKt.lazy(StatusProvider.INSTANCE);
    }
}
