/*
 * Produces a new, empty MutableLiveData holding a Pair of String and Boolean as a Function0, used
 * by LikeViewModel's lazy pairLiveData delegate behind getPairLiveData.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PairLiveDataFactory extends Lambda<MutableLiveData<Pair<String, Boolean>>> implements Function0<MutableLiveData<Pair<String, Boolean>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PairLiveDataFactory INSTANCE = new PairLiveDataFactory();

    @Override
    public final MutableLiveData<Pair<String, Boolean>> invoke() {
        // Returns the proxy's result when isSupported; otherwise each invocation yields a separate
        // holder, so the lazy delegate must be what keeps one instance per ViewModel.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16008);
        return proxy.isSupported ? (MutableLiveData) proxy.result : new MutableLiveData<>();
    }

    public PairLiveDataFactory() {
        // Arity 0 matches the no-argument invoke.
        super(0);
    }
}
