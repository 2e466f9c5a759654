/*
 * Reads two bit flags from the integer AbTestManager holds for ImPanelFlags, re-reading it on
 * every call without caching.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;

import imsaas.com.bytedance.abtest.client.AbTestManager;
import kotlin.Metadata;

@Metadata
public final class ImPanelFlags {
    public static ChangeQuickRedirect quickRedirect;
    public static int flagOne = 1;
    public static int flagTwo = 2;
    public static final ImPanelFlags instance = new ImPanelFlags();
    /**
     * flagAll is computed once at class load as flagOne | flagTwo = 3, so later changes to the
     * mutable flagOne or flagTwo do not update it.
     */
    @AbGroup
    public static final int flagAll;

    public final boolean isFlagOneSet() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10191);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Masking with flagOne leaves 0 or 1 while flagOne is 1; value 3 gives 3 & 1 = 1, true,
        // and value 2 gives 0, false.
        if ((AbTestManager.get().getIntValue(ImPanelFlags.class) & flagOne) == 1) {
            return true;
        }
        return false;
    }

    public final boolean isFlagTwoSet() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10190);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Value 2 or 3 leaves 2, true; value 1 leaves 0, false.
        if ((AbTestManager.get().getIntValue(ImPanelFlags.class) & flagTwo) != 0) {
            return true;
        }
        return false;
    }

    static {
        // both bits enabled
        flagAll = flagOne | flagTwo;
    }
}
