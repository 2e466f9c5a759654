/*
 * RxJava observer for the auth-key network request. A received config is stamped with the current
 * time, passed to the success callback and then stored through AuthKeyCenter as the new cache. On
 * failure it falls back to the cached or stored config, and reports the error only when neither
 * exists.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class AuthKeyObserver
        implements io.reactivex.Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function1 onError;
    public final Function1 onSuccess;

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 64146).isSupported) {
            return;
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 64145).isSupported) {
            return;
        }
        AuthKeyCenter
                .logAuthKey(AuthKeyCenter.instance, "realRequestAuthKey onError " + throwable.getMessage());
        // Fall back to the locally stored config when the request fails.
        AuthKeyCenter.preloadConfig(AuthKeyCenter.instance);
        UploadAuthKeyConfig config = AuthKeyCenter.instance.getLocalConfigCache();
        // The fallback config keeps its earlier saveTime and is saved again through handleSuccess.
        if (config != null) {
            handleSuccess(config);
            return;
        }
        // Reached only when neither memory nor storage yields a config that can be read.
        this.onError.invoke(throwable);
    }

    @Override
    public void onNext(Object object) {
        onConfigReceived((UploadAuthKeyConfig) object);
    }

    public void onConfigReceived(UploadAuthKeyConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 64147).isSupported) {
            return;
        }
        AuthKeyCenter.logAuthKey(AuthKeyCenter.instance, "realRequestAuthKey onSuccess");
        // This timestamp is what the cache age check in AuthKeyCenter.requestAuthKey compares
        // against.
        config.saveTime = System.currentTimeMillis();
        handleSuccess(config);
    }

    public final void handleSuccess(UploadAuthKeyConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 64148).isSupported) {
            return;
        }
        // The caller receives the config before it is cached and written, so code inside onSuccess
        // still sees the previous cache.
        this.onSuccess.invoke(config);
        AuthKeyCenter.updateLocalConfig(AuthKeyCenter.instance, config);
    }

    public AuthKeyObserver(Function1 onError, Function1 onSuccess) {

        this.onError = onError;
        this.onSuccess = onSuccess;
    }
}
