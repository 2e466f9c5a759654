/*
 * Forwarding ILocalTestService that hands each call to the implementation ServiceLocator2 returns
 * for ILocalTestService.class. Callers go through the static instance. Each method first calls
 * PatchProxy.proxy with its arguments; when that reports isSupported, the method returns the
 * redirected result, or simply returns if it is void, and does not call the delegate.
 */
package com.ss.android.ugc.sicily.localtest.api;

import android.content.Context;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator2;
import com.ss.android.ugc.sicily.localtest.api.data.CrashReportInfo;

import kotlin.Metadata;

@Metadata
public final class LocalTestServiceProxy implements ILocalTestService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created during class initialization, so the service lookup in the field below also runs at
     * that time, once.
     */
    public static final LocalTestServiceProxy instance = new LocalTestServiceProxy();

    /**
     * Resolved once per instance and kept final; the methods call it without a null check, so the
     * locator has to return a service.
     */
    public final ILocalTestService service = ServiceLocator2.getInstance().getService(ILocalTestService.class);

    @Override
    public void goLocalTestPage(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 53437).isSupported) {
            return;
        }
        service.goLocalTestPage(context);
    }

    @Override
    public boolean openFeedDebug() {
        // Methods with no parameters pass an empty argument array to PatchProxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53433);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The delegate's flag is returned only when PatchProxy did not supply a Boolean.
        return service.openFeedDebug();
    }

    @Override
    public void setOpenFeedDebug(boolean open) {
        // The boolean is boxed as a Byte for the argument array, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 53435).isSupported) {
            return;
        }
        service.setOpenFeedDebug(open);
    }

    @Override
    public boolean settingsDebugOpened() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53434);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return service.settingsDebugOpened();
    }

    @Override
    public void goCrashReportActivity(Context context, CrashReportInfo crashReportInfo) {
        if (PatchProxy.proxy(new Object[]{context, crashReportInfo}, this, changeQuickRedirect, false, 53432).isSupported) {
            return;
        }
        // Both arguments are passed on unchanged to the delegate, which decides what happens for a
        // null report.
        service.goCrashReportActivity(context, crashReportInfo);
    }

    @Override
    public void showDebugInfo(Context context, String title) {
        if (PatchProxy.proxy(new Object[]{context, title}, this, changeQuickRedirect, false, 53436).isSupported) {
            return;
        }
        service.showDebugInfo(context, title);
    }

    @Override
    public Observable<Boolean> getObservable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53431);
        if (result.isSupported) {
            // A patched result is cast to Observable<Boolean> without a check.
            return (Observable<Boolean>) result.result;
        }
        return service.getObservable();
    }

}
