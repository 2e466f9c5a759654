/*
 * Loads the ImImageMonitorConfig cached by ImImageMonitorSwitch.configLazy from AbTestClient,
 * keyed by the ImImageMonitorSwitch class. Unlike the half-chat loaders, it handles null
 * separately from exceptions, but both paths end in ImImageMonitorSwitch.getConfig, the fixed
 * default (3, 100, 30), so the lazy never holds null.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImImageMonitorSwitchLoader extends Lambda<ImImageMonitorConfig> implements Function0<ImImageMonitorConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImImageMonitorSwitchLoader INSTANCE = new ImImageMonitorSwitchLoader();
    
    public ImImageMonitorSwitchLoader() {
        super(0);
    }
    
    @Override
    public final ImImageMonitorConfig invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10435);
        if (result.isSupported) {
            return (ImImageMonitorConfig) result.result;
        } else {
            ImImageMonitorConfig config;
            try {
                // A stored object of another type fails this cast with ClassCastException, which
                // is caught below like any read error.
                config = (ImImageMonitorConfig) AbTestClient.getInstance().getObjectValue(ImImageMonitorSwitch.class);
            } catch (Throwable e) {
                config = ImImageMonitorSwitch.instance.getConfig();
            }
            // A missing experiment value also falls back to the default config.
            return config == null ? ImImageMonitorSwitch.instance.getConfig() : config;
        }
    }
}
