/*
 * Zero-argument Kotlin function object that reports whether teen mode is currently on, as read
 * from ComplianceProxy. TimonInitTask registers its INSTANCE as the teen-mode provider for
 * TimonManager.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.compliance.api.ComplianceProxy;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class TeenModeCheck extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final TeenModeCheck INSTANCE = new TeenModeCheck();

    public TeenModeCheck() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Returns the boolean from isTeenMode boxed, to match the Object return type of Function0.
        return isTeenMode();
    }

    public final boolean isTeenMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50073);
        // A supported proxy result is unboxed and returned instead of asking ComplianceProxy.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return ComplianceProxy.instance.isCurrentTeenMode();
    }
}
