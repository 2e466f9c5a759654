/*
 * Lazy initializer for the view model's error holder: PrivacyViewModel passes INSTANCE to
 * LazyKt.lazy, which calls invoke on the first getError call to build the
 * MutableLiveData<Throwable> that the two setting requests report failures into.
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
public final class ErrorLiveDataFactory extends Lambda<MutableLiveData<Throwable>> implements Function0<MutableLiveData<Throwable>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ErrorLiveDataFactory INSTANCE = new ErrorLiveDataFactory();

    public ErrorLiveDataFactory() {
        super(0);
    }

    /**
     * Starts with no value, so observers see nothing until a request fails; a supported PatchProxy
     * result takes the place of the new holder.
     */
    @Override
    public final MutableLiveData<Throwable> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66510);
        return proxy.isSupported ? (MutableLiveData) proxy.result : new MutableLiveData<>();
    }
}
