/*
 * Supplies VcdToastConfig's cached text by reading the string setting message_vcd_toast through
 * SettingsManager.
 */
package com.ss.android.ugc.sicily.message.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.SettingsManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class VcdToastSupplier extends Lambda<String> implements Function0<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final VcdToastSupplier INSTANCE = new VcdToastSupplier();

    public VcdToastSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        // Unlike the other suppliers, invoke returns String directly and holds the read itself.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53720);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A fixed non-empty string is passed as the fallback argument of the setting read.
        return SettingsManager.getInstance().getString("message_vcd_toast", "可前往抖音火山版查看");
    }
}
