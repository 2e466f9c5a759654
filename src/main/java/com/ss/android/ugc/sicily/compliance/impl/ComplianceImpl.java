/*
 * Implements ICompliance by forwarding each call to MinorModeManager or RecommendSwitchStore.
 * Every instance method first calls PatchProxy.proxy with its own numeric id. When the result
 * reports isSupported, the method returns that result instead of running its body. A static
 * factory prefers a service found through ServiceLookup. Otherwise it creates one ComplianceImpl
 * kept in ServiceLookup.complianceInstance, so callers share it.
 */
package com.ss.android.ugc.sicily.compliance.impl;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.compliance.api.ICompliance;
import com.ss.android.ugc.sicily.compliance.impl.minor.MinorModeManager;
import com.ss.android.ugc.sicily.compliance.impl.recommend.RecommendSwitchStore;

import kotlin.Metadata;

@Metadata
public final class ComplianceImpl implements ICompliance {
    /**
     * Passed to PatchProxy.proxy by every instance method here; it is the only state this class
     * holds.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.sicily.compliance.api.ICompliance
    public int getRecommendSwitch() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49859);
        // Returns the raw stored status, unlike enableRecommend, which reduces it to a boolean.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : RecommendSwitchStore.getSwitchStatus();
    }

    @Override // com.ss.android.ugc.sicily.compliance.api.ICompliance
    public void init() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49858).isSupported) {
            MinorModeManager.INSTANCE.init();
        }
    }

    @Override // com.ss.android.ugc.sicily.compliance.api.ICompliance
    public boolean isCurrentTeenMode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49862);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : MinorModeManager.INSTANCE.isMinorModeOpen();
    }

    @Override // com.ss.android.ugc.sicily.compliance.api.ICompliance
    public Observable<Boolean> observeRecommendSwitch() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49860);
        return proxy.isSupported ? (Observable) proxy.result : RecommendSwitchStore.getSwitchSubject();
    }

    @Override // com.ss.android.ugc.sicily.compliance.api.ICompliance
    public Observable<Boolean> teenModeObservable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49861);
        return proxy.isSupported ? (Observable) proxy.result : MinorModeManager.INSTANCE.observeMinorMode();
    }

    @Override // com.ss.android.ugc.sicily.compliance.api.ICompliance
    public boolean enableRecommend() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49857);
        // Only a status of exactly 1 enables recommendations; 0, 2 or any other value gives false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : RecommendSwitchStore.getSwitchStatus() == 1;
    }

    /**
     * lookupFlag is passed straight to ServiceLookup.getService, and a registered service wins
     * over the local instance.
     */
    public static ICompliance createICompliancebyMonsterPlugin(boolean lookupFlag) {
        Object service = ServiceLookup.getService(ICompliance.class, lookupFlag);
        if (service != null) {
            return (ICompliance) service;
        }
        // Falls back to a lazily created shared instance.
        if (ServiceLookup.complianceInstance == null) {
            synchronized (ICompliance.class) {
                // Checked again under the lock so that two threads that both saw null before
                // locking create only one instance.
                if (ServiceLookup.complianceInstance == null) {
                    ServiceLookup.complianceInstance = new ComplianceImpl();
                }
            }
        }
        return (ComplianceImpl) ServiceLookup.complianceInstance;
    }
}
