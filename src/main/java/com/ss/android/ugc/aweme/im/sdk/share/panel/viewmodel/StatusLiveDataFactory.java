/*
 * Creates the status LiveData for ShareStatusViewModel's lazy property. The new MutableLiveData
 * holds no value, so observers receive nothing until a value is set or posted. The shared INSTANCE
 * has no state, and each call yields a separate LiveData unless the patch proxy answers first.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class StatusLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final StatusLiveDataFactory INSTANCE = new StatusLiveDataFactory();

    public StatusLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28340);
        if (proxyResult.isSupported) {
            return (MutableLiveData) proxyResult.result;
        }
        return new MutableLiveData<>();
    }
}
