/*
 * Singleton IIMService that forwards every call unchanged to one implementation object. Each
 * method first offers the call to PatchProxy; if that reports isSupported, its result is returned
 * and impl is not touched. Otherwise impl handles the call and its result is returned as is.
 */
package com.ss.android.ugc.core.im_api;

import android.content.Context;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.ImLightenConfig;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasImShareService;
import com.ss.android.ugc.core.im.ImServiceImpl;

import java.util.Map;

public final class IMServiceProxy implements IIMService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final IMServiceProxy instance = new IMServiceProxy();
    /**
     * Created once, when instance is built, by
     * ImServiceImpl.createIIMServicebyMonsterPlugin(false), so every user of instance shares the
     * same implementation.
     */
    public final IIMService impl = ImServiceImpl.createIIMServicebyMonsterPlugin(false);

    private IMServiceProxy() {
    }

    @Override // com.ss.android.ugc.core.im_api.IIMService
    public ImLightenConfig getImLightenConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42484);
        if (proxy.isSupported) {
            return (ImLightenConfig) proxy.result;
        }
        // Reference-returning getters hand back whatever impl returns, including null, without
        // wrapping it.
        return this.impl.getImLightenConfig();
    }

    @Override // com.ss.android.ugc.core.im_api.IIMService
    public int getLatestUnreadCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42490);
        if (proxy.isSupported) {
            // The proxy result is cast to Integer and unboxed, so a handled call must supply a
            // non-null Integer or this line throws.
            return ((Integer) proxy.result).intValue();
        }
        return this.impl.getLatestUnreadCount();
    }

    @Override // com.ss.android.ugc.core.im_api.IIMService
    public ISaasImShareService getShareService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42485);
        if (proxy.isSupported) {
            return (ISaasImShareService) proxy.result;
        }
        return this.impl.getShareService();
    }

    @Override // com.ss.android.ugc.core.im_api.IIMService
    public LiveData<Boolean> getTeenModeLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42486);
        if (proxy.isSupported) {
            return (LiveData) proxy.result;
        }
        return this.impl.getTeenModeLiveData();
    }

    @Override // com.ss.android.ugc.core.im_api.IIMService
    public boolean hasImInitFinished() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42491);
        if (proxy.isSupported) {
            // Same rule as the int getter: a handled call must supply a non-null Boolean to unbox.
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.impl.hasImInitFinished();
    }

    @Override // com.ss.android.ugc.core.im_api.IIMService
    public void initIm(Context context) {
        // Void methods just return when the proxy handles them; otherwise the context goes to impl
        // as given.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 42489).isSupported) {
            return;
        }
        this.impl.initIm(context);
    }

    @Override // com.ss.android.ugc.core.im_api.IIMService
    public Observable<Integer> observeUnreadCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42492);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // The Observable comes straight from impl, so its emissions and threading are whatever
        // impl provides.
        return this.impl.observeUnreadCount();
    }

    @Override // com.ss.android.ugc.core.im_api.IIMService
    public boolean shouldShowDouyinImEntrance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42487);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.impl.shouldShowDouyinImEntrance();
    }

    @Override // com.ss.android.ugc.core.im_api.IIMService
    public void startConversationListPage(Context context, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{context, map}, this, changeQuickRedirect, false, 42488).isSupported) {
            return;
        }
        this.impl.startConversationListPage(context, map);
    }

    @Override // com.ss.android.ugc.core.im_api.IIMService
    public void startConversationPage(Context context, String str, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{context, str, map}, this, changeQuickRedirect, false, 42493).isSupported) {
            return;
        }
        // The string and the map are forwarded to impl unchanged.
        this.impl.startConversationPage(context, str, map);
    }
}
