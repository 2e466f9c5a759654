/*
 * Fallback ICompliance that reports fixed values: teen mode off, recommend switch 0,
 * recommendation disabled, and an init that does nothing.
 */
package com.ss.android.ugc.sicily.compliance.api;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ComplianceServiceDefault implements ICompliance {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isCurrentTeenMode() {
        return false;
    }

    @Override
    public int getRecommendSwitch() {
        return 0;
    }

    @Override
    public boolean enableRecommend() {
        return false;
    }

    @Override
    public Observable<Boolean> observeRecommendSwitch() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49855);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Returns a new PublishSubject on each call that this class never feeds, so subscribers
        // get no items and each caller gets a separate stream.
        return io.reactivex.subjects.PublishSubject.create();
    }

    @Override
    public Observable<Boolean> teenModeObservable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49856);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Created without an initial value, so subscribers get nothing on subscribe. Each call
        // again returns a fresh subject.
        return io.reactivex.subjects.BehaviorSubject.create();
    }

    @Override
    public void init() {
    }
}
