/*
 * Provides a Function0 singleton that SettingViewModel's stateLazy calls to build an empty
 * MutableLiveData<Boolean>. It runs only when that lazy is first read, and later reads reuse the
 * stored instance.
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
public final class StateLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final StateLiveDataFactory INSTANCE = new StateLiveDataFactory();

    public StateLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66594);
        // Returns the PatchProxy result when supported, otherwise a new live data with no value
        // set.
        return proxy.isSupported ? (MutableLiveData) proxy.result : new MutableLiveData<>();
    }
}
