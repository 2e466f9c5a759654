package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

/**
 * Sorts the user into a numeric experiment group and answers membership questions about it.
 * getGroup reads a Lazy that asks ExperimentGroupProvider once for the integer stored under this
 * class's key, so every later check in the process sees the same number. Each predicate first lets
 * PatchProxy supply a replacement answer, and otherwise compares getGroup against fixed constants.
 */
@Metadata
public final class ExperimentGroup {
    public static ChangeQuickRedirect quickRedirect;
    public static final ExperimentGroup instance = new ExperimentGroup();
    public static final Lazy groupProvider;

    public ExperimentGroup() {
    }

    public static final int getGroup() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10471);
        // Unboxes the Integer; a replacement result from PatchProxy must also be an Integer, or
        // the cast throws.
        return (Integer) (result.isSupported ? result.result : groupProvider.getValue());
    }

    public final boolean isNotGroupOne() {
        boolean b = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10474);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: group 1 gives false, and any other value, including 0, gives true.
        if (getGroup() != 1) {
            b = true;
        }
        return b;
    }

    public final boolean isGroupThreeOrSix() {
        boolean b = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10472);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Calls getGroup twice, but the Lazy caches, so both reads see one value; group 3 or 6
        // gives true, and 4 gives false.
        if (getGroup() == 3 || getGroup() == 6) {
            b = true;
        }
        return b;
    }

    public final boolean isGroupSix() {
        boolean b = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10473);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (getGroup() == 6) {
            b = true;
        }
        return b;
    }

    public final boolean isGroupFour() {
        boolean b = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10475);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (getGroup() == 4) {
            b = true;
        }
        return b;
    }

    public final boolean isNotGroupFive() {
        boolean b = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10476);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: group 5 gives false; groups 0, 1 and 6 all give true.
        if (getGroup() != 5) {
            b = true;
        }
        return b;
    }

    static {
        groupProvider = LazyKt.lazy(ExperimentGroupProvider.INSTANCE);
    }
}
