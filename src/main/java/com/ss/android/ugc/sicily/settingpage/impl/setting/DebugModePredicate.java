/*
 * Answers whether debug-only settings should be shown, returning true when DebugUtils reports a
 * debug build or its second check holds. SettingFragment hands INSTANCE to the debug group's
 * setVisibility, so the check runs each time that predicate is invoked, not at the moment the
 * group is configured.
 */
package com.ss.android.ugc.sicily.settingpage.impl.setting;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DebugModePredicate extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DebugModePredicate INSTANCE = new DebugModePredicate();

    public DebugModePredicate() {
        // Arity 0 marks this as a no-argument Kotlin lambda, matching Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return isDebugEnabled();
    }

    public final boolean isDebugEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66565);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Short-circuit: isLarkInhouse() is asked only when isDebug() is false.
        return DebugUtils.isDebug() || DebugUtils.isLarkInhouse();
    }
}
