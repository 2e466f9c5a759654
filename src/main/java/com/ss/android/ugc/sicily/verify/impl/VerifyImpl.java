/*
 * Lazily builds a_2 state and uses it to start a verify request over an activity. init subscribes
 * to device id changes and, on the first non-blank id, runs initInternal once. initInternal
 * assembles a config from app info, device and install ids, VerifyEventLogger,
 * VerifyActivityProvider and the app context, then stores the result of a_2.a().a(config) in
 * bdTuringApi. showVerifyDialog needs that value. It refreshes the ids and challenge code, then
 * starts the request with a VerifyResultCallback that reports back to the caller's listener.
 */
package com.ss.android.ugc.sicily.verify.impl;

import android.app.Activity;
import android.os.Bundle;

import io.reactivex.functions.Consumer;

import com.bytedance.bdturing.a_2;
import com.bytedance.bdturing.c_2;
import com.bytedance.bdturing.g.a.VerifyWrapper;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.common.adapter.ItemListener;
import com.ss.android.ugc.sicily.common.utils.RxUtilsKt;
import com.ss.android.ugc.sicily.verify.api.IVerify;

import kotlin.Metadata;
import kotlin.text.StringsKt;

import org.json.JSONObject;

@Metadata
public final class VerifyImpl
        implements IVerify
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until initInternal has run; showVerifyDialog treats null as not ready.
     */
    public a_2 bdTuringApi;
    /**
     * Set to true before initInternal runs, so later device id emissions never rerun it.
     */
    public boolean hasInit;

    // Returns the registered IVerify service, or else a lazily created shared VerifyImpl.
    public static IVerify createIVerifybyMonsterPlugin(boolean debounce) {
        // The debounce flag is only forwarded to ServiceLookup.getService; a service found there
        // takes precedence over VerifyImpl.
        Object service = ServiceLookup.getService(IVerify.class, debounce);
        if (service != null) {
            return (IVerify) service;
        }
        if (ServiceLookup.verifyInstance == null) {
            // Double-checked locking on IVerify.class makes concurrent first callers share a
            // single VerifyImpl.
            synchronized (IVerify.class) {
                if (ServiceLookup.verifyInstance == null) {
                    ServiceLookup.verifyInstance = new VerifyImpl();
                }
            }
        }
        return (VerifyImpl) ServiceLookup.verifyInstance;
    }

    private final void initInternal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68166).isSupported) {
            return;
        }
        c_2 config = (new c_2.a_2())
                .a(String.valueOf(AppInfo2.instance.getType()))
                .b(AppInfo2.instance.getAppName()).c(AppInfo2.instance.getVersionName())
                .d(AppInfo2.instance.getLanguage()).e(AppInfo2.instance.getChannel())
                .g(ApplogDelegate.INSTANCE.getDeviceID())
                .f(ApplogDelegate.INSTANCE.getInstallID())
                .a(VerifyEventLogger.instance)
                .a(VerifyActivityProvider.instance).a(AppInfo2.instance.getContext());
        com.bytedance.bdturing.ttnet.a_2.b();
        this.bdTuringApi = a_2.a().a(config);
    }

    // Initializes the verify SDK once the first non-blank device id arrives.
    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68167).isSupported) {
            return;
        }
        // Emissions are delivered on the main thread with errors ignored, so hasInit is only read
        // and written on that thread.
        RxUtilsKt.release(RxUtilsKt.subscribeIgnoreError(ApplogDelegate.INSTANCE.onDeviceIDChanged().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), new Consumer<String>() {
     public static ChangeQuickRedirect changeQuickRedirect;

     @Override
     public final void accept(String deviceId) {
         if (PatchProxy.proxy(new Object[]{deviceId}, this, changeQuickRedirect, false, 68159).isSupported) {
             return;
         }
         if (!VerifyImpl.this.hasInit) {
             // Null or blank ids such as "  " are ignored and leave hasInit false, so a later
             // non-blank id can still trigger initialization.
             if (deviceId != null && !StringsKt.isBlank(deviceId)) {
                 VerifyImpl verifyImpl = VerifyImpl.this;
                 verifyImpl.hasInit = true;
                 verifyImpl.initInternal();
             }
         }

     }
 }));
    }

 @Override
 public void showVerifyDialog(Bundle params, ItemListener<JSONObject> callback) {
     if (PatchProxy.proxy(new Object[]{params, callback}, this, changeQuickRedirect, false, 68170).isSupported) {
         return;
     }
     if (this.bdTuringApi == null) {
         init();
         // init only subscribes, and initInternal runs later when a device id is delivered on the
         // main thread. bdTuringApi can therefore still be null here, in which case the caller
         // gets onItemRemoved(null) and no request starts.
         if (this.bdTuringApi == null) {
             callback.onItemRemoved(null);
             return;
         }
     }

     Activity activity = ActivityTracker.Companion.getInstance().getBottomActivity();
     // With no bottom activity, the request is answered at once with onItemRemoved(null), the same
     // reply as the not-ready case.
     if (activity == null) {
         callback.onItemRemoved(null);
     } else {
         // Missing keys fall back to a challengeCode of 0 and a decisionConf of "".
         int challengeCode = params.getInt("challengeCode", 0);
         String decisionConf = params.getString("decisionConf", "");

         c_2 config = this.bdTuringApi.a;
         // When bdTuringApi.a is non-null, the current device id, install id and challengeCode are
         // passed to it on every call, before the request starts.
         if (config != null) {
             config.b(ApplogDelegate.INSTANCE.getDeviceID());
             config.a(ApplogDelegate.INSTANCE.getInstallID());
             config.c(challengeCode);
         }

         // Results come back through VerifyResultCallback, whose a and b methods map to
         // onItemRemoved and onItemAdded on the caller's listener.
         VerifyResultCallback callbackWrapper = new VerifyResultCallback(callback);
         VerifyWrapper verifyContext = new VerifyWrapper(decisionConf);
         this.bdTuringApi.a(activity, verifyContext, callbackWrapper);
     }

 }
}
