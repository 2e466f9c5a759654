/*
 * Kotlin zero-argument function that reports whether the app's channel is the in-house channel.
 * AbConfigImpl wraps it in a lazy value so the comparison runs once. invoke boxes the boolean that
 * isInhouseChannel returns.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class InhouseCheck extends Lambda implements Function0 {
    public static final InhouseCheck INSTANCE = new InhouseCheck();
    public static ChangeQuickRedirect changeQuickRedirect;

    public InhouseCheck() {
        // 0 is the function's arity, matching Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return isInhouseChannel();
    }

    public final boolean isInhouseChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50095);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Compares the current channel from AppInfo2 with one fixed channel name; any other
        // channel gives false.
        return StringUtils.equal(AppInfo2.instance.getChannel(), "lark_inhouse");
    }
}
