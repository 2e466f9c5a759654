/*
 * Reports whether the integer setting keyed by this class equals flagValue, which is 1. Unlike the
 * lazy gates, isGateOpen queries AbSettingsManager on every call, so a change to the stored value
 * shows up on the next call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;

@Metadata
public final class ImFlagOneGate {
    public static ChangeQuickRedirect quickRedirect;
    @Group
    public static int flagValue;
    public static final ImFlagOneGate instance;

    public final boolean isGateOpen() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10348);
        // For example, a stored 1 opens the gate, while 0 or 2 keeps it closed.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AbSettingsManager.getInstance().getIntValue(ImFlagOneGate.class) == flagValue;
    }

    static {
        flagValue = 1;
        ImFlagOneGate imFlagOneGate = new ImFlagOneGate();
        instance = imFlagOneGate;
        flagValue = 1;
    }
}
