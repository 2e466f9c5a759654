/*
 * Supplies the DB crash config to a Lazy by asking the A/B test client for the object stored under
 * ImAbTestConfigHolder. It falls back to that holder's default config when the lookup returns null
 * or throws.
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
public final class ConfigLoader extends Lambda<DBCrashConfig> implements Function0<DBCrashConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ConfigLoader INSTANCE = new ConfigLoader();

    public ConfigLoader() {
        super(0);
    }

    @Override
    public final DBCrashConfig invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10193);
        if (proxy.isSupported) {
            return (DBCrashConfig) proxy.result;
        }
        try {
            // A stored object of another type makes this cast throw, and the Throwable catch also
            // routes that case to the default.
            DBCrashConfig dBCrashConfig = (DBCrashConfig) AbTestClient.getInstance().getObjectValue(ImAbTestConfigHolder.class);
            if (dBCrashConfig != null) {
                return dBCrashConfig;
            }
            return ImAbTestConfigHolder.INSTANCE.getConfig();
        } catch (Throwable th) {
            return ImAbTestConfigHolder.INSTANCE.getConfig();
        }
    }
}
