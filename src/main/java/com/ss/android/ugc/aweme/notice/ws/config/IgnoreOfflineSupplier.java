/*
 * Supplies the initial value of IgnoreOfflineExperiment's lazy flag as a stateless singleton
 * Kotlin function. invoke delegates to fetchEnabled, which queries the A/B settings manager and
 * logs the value it got.
 */
package com.ss.android.ugc.aweme.notice.ws.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class IgnoreOfflineSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final IgnoreOfflineSupplier INSTANCE = new IgnoreOfflineSupplier();

    public IgnoreOfflineSupplier() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return fetchEnabled();
    }

    public final boolean fetchEnabled() {
        // When PatchProxy reports isSupported, its boxed Boolean replaces the settings lookup and
        // nothing is logged.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33961);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The experiment is looked up by the IgnoreOfflineExperiment class object rather than by a
        // string key.
        boolean enabled = AbSettingsManager.getInstance().getBooleanValue(IgnoreOfflineExperiment.class);
        ImLog.logDebug("WsTTNetIgnoreOfflineExperiment", "enable: " + enabled);
        return enabled;
    }
}
