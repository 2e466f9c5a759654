/*
 * Provides a Function0 singleton that builds an empty MutableLiveData<Throwable>. SettingViewModel
 * passes it to a lazy, so the error live data is built the first time errorLiveData is called and
 * that same instance is returned from then on.
 */
package com.ss.android.ugc.sicily.settingpage.impl.setting;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ErrorLiveDataFactory extends Lambda<MutableLiveData<Throwable>> implements Function0<MutableLiveData<Throwable>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ErrorLiveDataFactory INSTANCE = new ErrorLiveDataFactory();

    public ErrorLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Throwable> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66593);
        // A new live data is built on each invoke; the lazy wrapping it is what makes one instance
        // be reused.
        return proxy.isSupported ? (MutableLiveData) proxy.result : new MutableLiveData<>();
    }
}
