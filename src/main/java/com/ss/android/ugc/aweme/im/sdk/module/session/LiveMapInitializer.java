/*
 * Supplies the lazy initializer for the view model's live room LiveData. Its shared INSTANCE is
 * passed to LazyKt.lazy, and invoke builds a new MutableLiveData unless the patch proxy returns
 * one.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LiveMapInitializer extends Lambda<MutableLiveData<Map<String, ? extends String>>> implements Function0<MutableLiveData<Map<String, ? extends String>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LiveMapInitializer INSTANCE = new LiveMapInitializer();

    public LiveMapInitializer() {
        super(0);
    }

    @Override
    public final MutableLiveData<Map<String, ? extends String>> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22164);
        // The new LiveData holds null until a map is posted, which is why readers check getValue
        // for null.
        return proxy.isSupported ? (MutableLiveData) proxy.result : new MutableLiveData<>();
    }
}
