/*
 * Single entry point, instance, for compliance state: the recommendation switch and teen mode.
 * Every method asks PatchProxy first and returns its result when that result is supported.
 * Otherwise it forwards to impl, which ComplianceImpl.createICompliancebyMonsterPlugin(false)
 * builds once when the class loads. Nothing is cached here, so each read goes to impl again.
 */
package com.ss.android.ugc.sicily.compliance.api;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.compliance.impl.ComplianceImpl;

import kotlin.Metadata;

@Metadata
public final class ComplianceProxy implements ICompliance {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ComplianceProxy instance = new ComplianceProxy();
    /**
     * It is final, so unless a patch result is supported, the switch values and both streams come
     * from this one object.
     */
    public final ICompliance impl = ComplianceImpl.createICompliancebyMonsterPlugin(false);

    @Override
    public boolean enableRecommend() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49849);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // enableRecommend and getRecommendSwitch are forwarded separately, so how the boolean
        // relates to the int is decided entirely by impl.
        return impl.enableRecommend();
    }

    @Override
    public int getRecommendSwitch() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49851);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return impl.getRecommendSwitch();
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49850).isSupported) {
            return;
        }
        impl.init();
    }

    @Override
    public boolean isCurrentTeenMode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49854);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return impl.isCurrentTeenMode();
    }

    @Override
    public Observable<Boolean> observeRecommendSwitch() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49852);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return impl.observeRecommendSwitch();
    }

    @Override
    public Observable<Boolean> teenModeObservable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49853);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return impl.teenModeObservable();
    }
}
