/*
 * Mock callback for the experiment mock SDK. It reports collected event names to
 * AbVersionReporter, serves ConfigMock, and names itself after the current account uid. It turns
 * on only in debug builds or in builds on the in-house channel. The in-house result is computed
 * once through a lazy InhouseCheck and then reused.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.NoOpAbMockCallback;
import com.bytedance.ies.abmock.datacenter.config.AbMockConfig;
import com.bytedance.ies.abmock.debugtool.mock.ConfigMock;
import com.ss.android.common.applog.AbVersionReporter;
import com.ss.android.ugc.sicily.account.impl.AccountImpl;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class AbConfigImpl extends NoOpAbMockCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * PUBLICATION mode lets several threads run InhouseCheck at the same time, but the first
     * stored value is the one every caller then sees; extra runs only repeat the channel read.
     */
    public final Lazy lazyInhouse = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, InhouseCheck.INSTANCE);

    @Override
    public void eventCollector(String name) {
        if (!PatchProxy.proxy(new Object[]{name}, this, patchRedirect, false, 50096).isSupported) {
            AbVersionReporter.report(name);
        }
    }

    @Override
    public AbMockConfig getConfig() {
        return ConfigMock.INSTANCE;
    }

    @Override
    public boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 50098);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // isDebug is checked first, so the lazy channel check runs only when the build is not a
        // debug build.
        return DebugUtils.isDebug() || isInhouse();
    }

    @Override
    public String name() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 50100);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The uid can be empty when no account is signed in; it is returned unchanged.
        return AccountImpl.createIAccountbyMonsterPlugin(false).currentUid();
    }

    private final boolean isInhouse() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 50099);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Unboxes the Boolean that InhouseCheck.invoke boxed.
        return ((Boolean) this.lazyInhouse.getValue()).booleanValue();
    }
}
