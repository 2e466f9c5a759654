/*
 * Supplies NewFansStyleFlags.styleLazy. invoke boxes loadValue, which reads the integer settings
 * entry keyed by the NewFansStyleFlags class.
 */
package com.ss.android.ugc.aweme.notice.api.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NewFansStyleLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NewFansStyleLoader INSTANCE = new NewFansStyleLoader();

    public NewFansStyleLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Boxed as Integer because NewFansStyleFlags.getStyleValue casts the cached value to
        // Number.
        return Integer.valueOf(loadValue());
    }

    public final int loadValue() {
        // A supported PatchProxy result is returned instead of reading the settings.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33453);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return AbSettingsManager.getInstance().getInt(NewFansStyleFlags.class);
    }
}
