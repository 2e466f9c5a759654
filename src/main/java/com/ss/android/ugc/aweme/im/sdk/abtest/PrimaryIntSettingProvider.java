/*
 * Loads the integer stored under the PrimaryIntSetting class from SettingsReader for
 * PrimaryIntSetting's lazy holder.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.core.SettingsReader;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PrimaryIntSettingProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PrimaryIntSettingProvider INSTANCE = new PrimaryIntSettingProvider();

    public final int loadValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10176);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // No fallback: an exception from SettingsReader propagates out of the Lazy, and since a
        // failed Lazy initializer is retried, the next access reads again.
        return SettingsReader.get().getIntValue(PrimaryIntSetting.class);
    }

    /**
     * Boxes the int for the Lazy holder.
     */
    @Override
    public Object invoke() {
        return Integer.valueOf(loadValue());
    }

    public PrimaryIntSettingProvider() {
        super(0);
    }
}
