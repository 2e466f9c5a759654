/*
 * Gives callers one fixed entry point, instance, to the privacy policy agreement manager. Each
 * method first asks PatchProxy and returns its result when that result is supported. Otherwise it
 * forwards the call unchanged to impl, so behavior is whatever the object in impl does. No state
 * is kept here beyond that reference.
 */
package com.ss.android.ugc.sicily.common.utils.privacy;

import android.app.Activity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.homepage.privacy.PrivacyPolicyAgreementManagerImpl;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class PrivacyPolicyAgreementProxy implements IPrivacyPolicyAgreementManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Creating this instance when the class loads also creates impl, so the first use of the class
     * triggers the factory call.
     */
    public static final PrivacyPolicyAgreementProxy instance = new PrivacyPolicyAgreementProxy();
    /**
     * Fetched once at construction and final, so every forwarded call through instance reaches the
     * same object.
     */
    public final IPrivacyPolicyAgreementManager impl = PrivacyPolicyAgreementManagerImpl.createIPrivacyPolicyAgreementManagerbyMonsterPlugin(false);

    @Override
    public void agreePrivacyPolicy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49824).isSupported) {
            return;
        }
        impl.agreePrivacyPolicy();
    }

    @Override
    public boolean checkUserAgreePrivacyPolicyAndTrigger(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 49820);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return impl.checkUserAgreePrivacyPolicyAndTrigger(activity);
    }

    @Override
    public Disposable doWhenUserAgreePrivacyPolicy(boolean z, Function0<Unit> function0) {
        // The boolean is boxed as a Byte for the argument array, 1 for true and 0 for false. The
        // original z, not the byte, is what gets forwarded.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0), function0}, this, changeQuickRedirect, false, 49821);
        if (proxy.isSupported) {
            return (Disposable) proxy.result;
        }
        return impl.doWhenUserAgreePrivacyPolicy(z, function0);
    }

    @Override
    public PrivacyPolicyDialogStatus getPrivacyPolicyDialogStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49822);
        if (proxy.isSupported) {
            return (PrivacyPolicyDialogStatus) proxy.result;
        }
        return impl.getPrivacyPolicyDialogStatus();
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49823).isSupported) {
            return;
        }
        // init is forwarded like any other call; this class neither tracks nor requires whether it
        // has already run.
        impl.init();
    }

    @Override
    public boolean isUserAgreePrivacyPolicy() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49826);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return impl.isUserAgreePrivacyPolicy();
    }

    @Override
    public Observable<Boolean> observeAgreePrivacyPolicy() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49825);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return impl.observeAgreePrivacyPolicy();
    }
}
