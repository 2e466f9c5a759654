/*
 * Starts the LuckyDog SDK and ties it to the host app's device id, privacy consent, login state
 * and settings. init initialises the facade at once and subscribes to device-id changes; the first
 * id builds a LuckyDogConfig from the luckydog adapters, passes it to initWithCallBack, forwards
 * the id and then calls onInit to add the remaining subscriptions. Later ids are only forwarded.
 * The configured flag is the state shared between init's listener and those later calls, and
 * createILuckyServicebyMonsterPlugin hands out one lazily built instance when no plugin supplies
 * one.
 */
package com.ss.android.ugc.sicily.lucky;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.interceptor.IInterceptor;
import com.bytedance.ug.sdk.luckydog.api.config.LuckyDogConfig;
import com.bytedance.ug.sdk.luckydog.api.LuckyDogFacade;
import com.ss.android.ugc.ServiceHolder;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.lucky.intercept.LuckyRouteInterceptor;
import com.ss.android.ugc.sicily.lucky.luckydog.ClipboardAdapter;
import com.ss.android.ugc.sicily.lucky.luckydog.CommonParamsProvider;
import com.ss.android.ugc.sicily.lucky.luckydog.CurrentUidProvider;
import com.ss.android.ugc.sicily.lucky.luckydog.LuckyEventReporter;
import com.ss.android.ugc.sicily.lucky.luckydog.LuckyHostAdapter;
import com.ss.android.ugc.sicily.lucky.api.ILuckyService;
import com.ss.android.ugc.sicily.settings.SettingsServiceImpl;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Metadata;

@Metadata
public final class LuckyServiceImpl implements ILuckyService {
    /**
     * When PatchProxy reports a call as supported through this field, each method returns early,
     * with the proxy's result where it has one, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts false and is only ever set to true, on the first device id, which is what makes the
     * config build and onInit happen in the else branch rather than on every id.
     */
    public final AtomicBoolean configured = new AtomicBoolean(false);

    @Override
    public IInterceptor schemaInterceptor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53459);
        if (result.isSupported) {
            return (IInterceptor) result.result;
        }
        // A new interceptor is created on every call rather than reused.
        return new LuckyRouteInterceptor();
    }

    private final void onInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53456).isSupported) {
            return;
        }
        // Registers PrivacyInitAction to run once the user agrees to the privacy policy; that
        // action tells the SDK privacy is ok.
        PrivacyPolicyAgreementProxy.instance.doWhenUserAgreePrivacyPolicy(true, PrivacyInitAction.INSTANCE);
        // Login changes go to LoginStatusConsumer; errors on that stream go to
        // UserStatusErrorConsumer.
        AccountProxy2.shared.userStatusChange().subscribe(LoginStatusConsumer.INSTANCE, UserStatusErrorConsumer.INSTANCE);
        // Each successful settings update goes as a JsonObject to SettingsJsonConsumer, and stream
        // errors to SettingsErrorConsumer.
        SettingsServiceImpl.createISettingsServicebyMonsterPlugin(false).observeSettingsV3Success().subscribe(SettingsJsonConsumer.INSTANCE, SettingsErrorConsumer.INSTANCE);
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53458).isSupported) {
            return;
        }
        // The facade gets the Application here, but its full config is only supplied later, once
        // the first device id arrives.
        LuckyDogFacade.init(AppInfo2.instance.getApplication());
        ApplogDelegate.INSTANCE.onDeviceIDChanged().subscribe(new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object value) {
                onDeviceIdChanged((String) value);
            }

            public final void onDeviceIdChanged(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 53449).isSupported) return;

                // The SDK is configured on the first device id; later ids are only forwarded.
                if (configured.get()) {
                    LuckyDogFacade.onDeviceIdUpdate2(str);
                } else {
                    configured.set(true);
                    // The builder wires in the five adapters (uid provider, host adapter,
                    // clipboard adapter, event reporter, common-params resolver), and its config
                    // field is read directly.
                    LuckyDogConfig config = new LuckyDogConfig.ConfigBuilder().withDeviceInfo(new CurrentUidProvider()).withHostEnvironment(new LuckyHostAdapter()).withWordMatcher(new ClipboardAdapter()).withLogger(new LuckyEventReporter()).withStringResolver(new CommonParamsProvider()).config;
                    LuckyDogFacade.initWithCallBack(AppInfo2.instance.getApplication(), config);

                    // Forwarding the id after initWithCallBack gives the newly configured SDK the
                    // first id too, the same call later ids get in the other branch.
                    LuckyDogFacade.onDeviceIdUpdate2(str);
                    // onInit runs last, so privacy, login and settings events only start reaching
                    // the SDK after it has its config.
                    onInit();
                }
            }
        }, InitErrorConsumer.INSTANCE);
    }

    // Prefers an implementation supplied by a plugin, otherwise a lazily created shared instance.
    public static ILuckyService createILuckyServicebyMonsterPlugin(boolean flag) {
        Object service = ServiceHolder.getService(ILuckyService.class, flag);
        if (service != null) {
            return (ILuckyService) service;
        }
        // The second check inside the lock keeps a thread that waited for the lock from replacing
        // an instance another thread has just created.
        if (ServiceHolder.luckyService == null) {
            synchronized (ILuckyService.class) {
                if (ServiceHolder.luckyService == null) {
                    ServiceHolder.luckyService = new LuckyServiceImpl();
                }
            }
        }
        return (LuckyServiceImpl) ServiceHolder.luckyService;
    }
}
