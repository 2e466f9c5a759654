/*
 * A stateless singleton zero-argument function that ChatStateViewModel gives to LazyKt.lazy to
 * build its Boolean LiveData. super(0) sets the Lambda arity to zero arguments.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BooleanLiveDataFactory
        extends Lambda<MutableLiveData<Boolean>>
        implements Function0<MutableLiveData<Boolean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final BooleanLiveDataFactory INSTANCE =
            new BooleanLiveDataFactory();

    public BooleanLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {}, this,
                changeQuickRedirect, false, 12106);
        if (result.isSupported) {
            return (MutableLiveData) result.result;
        } else {

            return new MutableLiveData();
        }
    }
}
