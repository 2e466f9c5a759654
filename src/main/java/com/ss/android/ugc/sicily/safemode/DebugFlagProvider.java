/*
 * Supplies the app's debug flag as a parameterless Kotlin function object, so it can be handed to
 * a lazy initializer; one shared INSTANCE is built when the class loads.
 */
package com.ss.android.ugc.sicily.safemode;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DebugFlagProvider extends Lambda implements Function0 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final DebugFlagProvider INSTANCE;

    /**
     * Returns the patched result when PatchProxy reports one is supported, otherwise whatever
     * DebugUtils.isDebug() returns.
     */
    public final boolean isDebugEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65541);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return DebugUtils.isDebug();
    }

    @Override
    public Object invoke() {
        return isDebugEnabled();
    }

    static {
        INSTANCE = new DebugFlagProvider();
    }

    public DebugFlagProvider() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }
}
