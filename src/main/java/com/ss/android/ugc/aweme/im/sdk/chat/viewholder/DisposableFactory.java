/*
 * Supplies a new, empty CompositeDisposable each time invoke runs; ChatRoomLiveStateManager hands
 * the shared INSTANCE to LazyKt.lazy, so its container is only built on first use. If the patch
 * hook reports the call as supported, the hook's result is returned instead.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisposableFactory extends Lambda<io.reactivex.disposables.CompositeDisposable> implements Function0<io.reactivex.disposables.CompositeDisposable> {

    public static final DisposableFactory INSTANCE = new DisposableFactory();

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final io.reactivex.disposables.CompositeDisposable invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15145);
        if (proxy.isSupported) {
            return (io.reactivex.disposables.CompositeDisposable) proxy.result;
        }
        return new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Arity 0 matches Function0's no-argument invoke.
     */
    public DisposableFactory() {
        super(0);
    }
}
