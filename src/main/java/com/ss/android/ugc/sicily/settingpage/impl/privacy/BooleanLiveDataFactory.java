/*
 * Lazy initializer for the view model's loading flag: PrivacyViewModel hands INSTANCE to
 * LazyKt.lazy, which calls invoke once, on the first read, to build the MutableLiveData<Boolean>.
 */
package com.ss.android.ugc.sicily.settingpage.impl.privacy;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BooleanLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final BooleanLiveDataFactory INSTANCE = new BooleanLiveDataFactory();

    public BooleanLiveDataFactory() {
        super(0);
    }

    /**
     * Yields a new holder with no value yet. When the PatchProxy result reports isSupported, its
     * result is returned instead.
     */
    @Override
    public final MutableLiveData<Boolean> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66516);
        return proxy.isSupported ? (MutableLiveData) proxy.result : new MutableLiveData<>();
    }
}
